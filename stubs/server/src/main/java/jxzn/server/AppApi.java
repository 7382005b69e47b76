package jxzn.server;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** The app as a whole: start and home page data, the version check, avatars (MainActivity and its pages). */
final class AppApi extends Api {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    AppApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
        routes.add("/ashx/APPfix/appnewFix.ashx", this::appnewFix);
        routes.add("/ashx/APPh5/h5url.ashx", r -> first("h5Links"));
        routes.add("/api/new/start", this::start);
        routes.add("/ashx/index/indexBanner.ashx", this::indexBanner);
        routes.add("/ashx/index/newCaitouGonggao.ashx", r -> store.where("notices", n -> true));
        routes.add("/ashx/user/savaUserHeadPic.ashx", this::saveUserHeadPic);
        routes.add("/stand-in/notice", this::notice);
        routes.add("/stand-in/starts", r -> store.where("startRecords", s -> true));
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

    private JSONObject first(String kind) throws ApiException {
        if (store.list(kind).isEmpty()) {
            throw new ApiException("no " + kind + " are stored");
        }
        return store.list(kind).getJSONObject(0);
    }

    /**
     * Records one start of the app (type, and the signed-in user when there is one) in "startRecords";
     * /stand-in/starts lists them, standing in for the back office's start statistics.
     */
    private Object start(Request r) {
        JSONObject record = new JSONObject();
        record.put("type", r.intParam("type", 0));
        record.put("userID", r.userId);
        record.put("startTime", LocalDateTime.now().format(TIME));
        store.add("startRecords", "id", record);
        return "success";
    }

    /** The banners of one place (BannerSetModel: typeId; 3 the home page, 1 its product cards, none the mall page). */
    private Object indexBanner(Request r) {
        int typeId = r.intParam("typeId", 0);
        return store.where("banners", b -> b.getIntValue("typeId") == typeId);
    }

    /** Keeps the uploaded picture (part file1) as the avatar of the user pongoUserID. */
    private Object saveUserHeadPic(Request r) throws ApiException {
        JSONObject user = store.find("users", "userID", r.require("pongoUserID", "the user is missing"));
        if (user == null) {
            throw new ApiException("no such user");
        }
        Request.Upload file = r.file("no picture was uploaded");
        user.put("userHeadPic", store.saveFile(file.fileName(), file.bytes()));
        JSONObject answer = new JSONObject();
        answer.put("userHeadPic", user.getString("userHeadPic"));
        return answer;
    }

    /**
     * Stand-in for the back office issuing a notice to every user: keeps it in "pushNotices" with its issue time as
     * its id (strTimeCC) and pushes it (typeStatus 9) on ZLB_Whole.
     */
    private Object notice(Request r) throws ApiException {
        JSONObject notice = new JSONObject();
        notice.put("strTimeCC", r.param("strTimeCC") != null ? r.param("strTimeCC") : LocalDateTime.now().format(TIME) + "." + System.nanoTime());
        notice.put("strUSerTitle", r.require("strUSerTitle", "the title is missing"));
        notice.put("strUserContent", r.require("strUserContent", "the content is missing"));
        notice.put("strUserLinkAddress", r.param("strUserLinkAddress"));
        store.add("pushNotices", null, notice);
        push.toAll(9, notice);
        return notice;
    }
}
