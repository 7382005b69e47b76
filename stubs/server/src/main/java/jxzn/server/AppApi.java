package jxzn.server;

import com.alibaba.fastjson.JSONObject;

/** The app as a whole: start and home page data, the version check (MainActivity, HomeFragment). */
final class AppApi extends Api {

    AppApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
        routes.add("/ashx/APPfix/appnewFix.ashx", this::appnewFix);
    }

    /** The newest of "appVersions" (highest appCompare, the version code); its appDownloadAdress names the APK. */
    private Object appnewFix(Request r) throws ApiException {
        JSONObject newest = null;
        for (JSONObject version : store.where("appVersions", v -> true)) {
            if (newest == null || version.getIntValue("appCompare") > newest.getIntValue("appCompare")) {
                newest = version;
            }
        }
        if (newest == null) {
            throw new ApiException("no version is published");
        }
        return newest;
    }
}
