package jxzn.server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** Me pages: user information, e-mail binding, feedback and the homepage cover. */
final class MeApi extends Api {

    private static final String[] STATE_TEXTS = {"not certified", "certified", "refused", "under review"};

    MeApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
        routes.add("/ashx/user/getUserEnterinfo.ashx", this::userEnterinfo);
        routes.add("/ashx/user/bindinguserEmail.ashx", this::bindingUserEmail);
        routes.add("/ashx/user/saveYijianFanKui.ashx", this::saveFeedback);
        routes.add("/api/new/homepage/info", this::homepageInfo);
        routes.add("/api/new/homepage/set", this::setHomepageInfo);
    }

    private JSONObject user(String userId) throws ApiException {
        JSONObject user = userId == null ? null : store.find("users", "userID", userId);
        if (user == null) {
            throw new ApiException("please sign in first");
        }
        return user;
    }

    /**
     * UserEnterinfoGetModel (UserEnterinfoSetModel: quserId): the user's phone, e-mail and head picture, and the
     * state of the user's latest certification in "certifications" (0 when there is none).
     */
    private Object userEnterinfo(Request r) throws ApiException {
        JSONObject user = user(r.param("quserId"));
        List<JSONObject> certifications = store.where("certifications", c -> user.getString("userID").equals(c.getString("quserId")));
        JSONObject info = new JSONObject();
        info.put("userHeadPic", user.get("userHeadPic"));
        info.put("userTelenumber", user.get("userTele"));
        info.put("userEmail", user.get("userEmail"));
        JSONObject certification = certifications.isEmpty() ? null : certifications.get(certifications.size() - 1);
        int state = certification == null ? 0 : certification.getIntValue("state");
        info.put("intRenZhengStatic", String.valueOf(state));
        info.put("RenZhengStaticText", state < STATE_TEXTS.length ? STATE_TEXTS[state] : "");
        if (certification != null) {
            String type = certification.getString("qRenZhengType");
            info.put("intRenZhengType", type);
            info.put("ShenQingRenZhengType", type);
            info.put("RenzhengTypeText", "2".equals(type) ? "company" : "personal");
            info.put("RenZhengQiyeOrUName", certification.get("qRenzhengName"));
            info.put("RenzhengQiyeOrNameNum", certification.get("qRenzhengNumber"));
        }
        return info;
    }

    /** Binds an e-mail address and its login password to the user (BindEmailSetModel). */
    private Object bindingUserEmail(Request r) throws ApiException {
        JSONObject user = user(r.param("pongoUserid"));
        String email = r.require("enterEmail", "the e-mail address is missing");
        String pwd = r.require("enterEmailPwd", "the password is missing");
        JSONObject holder = store.find("users", "userEmail", email);
        if (holder != null && holder != user) {
            throw new ApiException("the e-mail address " + email + " is bound to another account");
        }
        user.put("userEmail", email);
        user.put("userPwd", pwd);
        return AccountApi.tips("the e-mail address is bound");
    }

    /** Keeps a feedback (SuggestionFeedbackSetModel) of a type 1 to 4 in "feedback". */
    private Object saveFeedback(Request r) throws ApiException {
        user(r.param("curruserId"));
        int type = r.intParam("fankuiType", 0);
        if (type < 1 || type > 4) {
            throw new ApiException("unknown feedback type");
        }
        r.require("fankuiContent", "the feedback is empty");
        JSONObject record = new JSONObject();
        record.putAll(r.body);
        store.add("feedback", "id", record);
        return new JSONObject();
    }

    /** The URL of the signed-in user's homepage cover, or null when none is set. */
    private Object homepageInfo(Request r) throws ApiException {
        JSONObject homepage = store.find("homepages", "userID", user(r.userId).get("userID"));
        return homepage == null ? null : homepage.getString("picUrl");
    }

    /** Sets the signed-in user's homepage cover (picUrl). */
    private Object setHomepageInfo(Request r) throws ApiException {
        Object userId = user(r.userId).get("userID");
        String picUrl = r.require("picUrl", "the picture is missing");
        store.remove("homepages", "userID", userId);
        JSONObject homepage = new JSONObject();
        homepage.put("userID", userId);
        homepage.put("picUrl", picUrl);
        store.add("homepages", null, homepage);
        return picUrl;
    }
}
