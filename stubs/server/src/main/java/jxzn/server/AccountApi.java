package jxzn.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Random;

/** Account: verification codes, sign-in, registration and passwords (the login screens). */
final class AccountApi extends Api {

    private final Random random = new SecureRandom();

    AccountApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
        routes.add("/ashx/user/userGetTeleCode.ashx", this::userGetTeleCode);
        routes.add("/ashx/user/userTeleLoing.ashx", this::userTeleLoing);
        routes.add("/ashx/user/userEmailLogin.ashx", this::userEmailLogin);
        routes.add("/ashx/user/userReg.ashx", this::userReg);
        routes.add("/ashx/user/findpwd.ashx", this::findpwd);
        routes.add("/stand-in/sms", this::sms);
    }

    /** Signs in with the phone and the code sent to it (VerificationLoginSetModel: userTele, qcode). */
    private Object userTeleLoing(Request r) throws ApiException {
        String tele = r.require("userTele", "the phone number is missing");
        useCode(tele, r.param("qcode"));
        JSONObject user = store.find("users", "userTele", tele);
        if (user == null) {
            throw new ApiException("no account has the phone number " + tele);
        }
        return signedIn(user);
    }

    /** Signs in with e-mail and password (VerificationEmailLoginSetModel: uemail, upwd). */
    private Object userEmailLogin(Request r) throws ApiException {
        String email = r.require("uemail", "the e-mail address is missing");
        String pwd = r.require("upwd", "the password is missing");
        JSONObject user = store.find("users", "userEmail", email);
        if (user == null || !pwd.equals(user.getString("userPwd"))) {
            throw new ApiException("wrong e-mail address or password");
        }
        return signedIn(user);
    }

    /** Registers a new user (VerificationRegSetModel: qTelenum, qcode, qemial, qpwd). */
    private Object userReg(Request r) throws ApiException {
        String tele = r.require("qTelenum", "the phone number is missing");
        String email = r.require("qemial", "the e-mail address is missing");
        String pwd = r.require("qpwd", "the password is missing");
        if (store.find("users", "userTele", tele) != null) {
            throw new ApiException("the phone number " + tele + " is registered already");
        }
        if (store.find("users", "userEmail", email) != null) {
            throw new ApiException("the e-mail address " + email + " is registered already");
        }
        useCode(tele, r.param("qcode"));
        JSONObject user = new JSONObject();
        user.put("userEnterAccount", email);
        user.put("userEmail", email);
        user.put("userTele", tele);
        user.put("userPwd", pwd);
        user.put("userName", email);
        store.add("users", "userID", user);
        return tips("registered");
    }

    /** Sets a new password for the user of the phone and e-mail (ChangePasswordSetModel: qTelenum, qcode, qemial, qpwd). */
    private Object findpwd(Request r) throws ApiException {
        String tele = r.require("qTelenum", "the phone number is missing");
        String pwd = r.require("qpwd", "the password is missing");
        JSONObject user = store.find("users", "userTele", tele);
        if (user == null || !r.require("qemial", "the e-mail address is missing").equals(user.getString("userEmail"))) {
            throw new ApiException("no account has this phone number and e-mail address");
        }
        useCode(tele, r.param("qcode"));
        user.put("userPwd", pwd);
        return new JSONArray();
    }

    /** Checks the code last sent to the phone; a code is used once. */
    private void useCode(String tele, String code) throws ApiException {
        JSONObject sent = store.find("teleCodes", "userTele", tele);
        if (sent == null || !sent.getString("code").equals(code)) {
            throw new ApiException("wrong verification code");
        }
        store.remove("teleCodes", "userTele", tele);
    }

    private static JSONObject signedIn(JSONObject user) {
        JSONObject answer = new JSONObject();
        answer.put("userID", user.getString("userID"));
        answer.put("userEnterAccount", user.getString("userEnterAccount"));
        return answer;
    }

    static JSONObject tips(String tips) {
        JSONObject answer = new JSONObject();
        answer.put("tips", tips);
        return answer;
    }

    /** Sends a new code to the phone (VerificationSetModel: userTele): kept in "teleCodes", one per phone. */
    private Object userGetTeleCode(Request r) throws ApiException {
        String tele = r.require("userTele", "the phone number is missing");
        store.remove("teleCodes", "userTele", tele);
        JSONObject record = new JSONObject();
        record.put("userTele", tele);
        record.put("code", String.format("%06d", random.nextInt(1_000_000)));
        store.add("teleCodes", null, record);
        return new Routes.Reply(new JSONObject(), "the verification code has been sent");
    }

    /** Stands in for the phone that receives the SMS: the last code sent to userTele. */
    private Object sms(Request r) throws ApiException {
        String tele = r.require("userTele", "the phone number is missing");
        JSONObject record = store.find("teleCodes", "userTele", tele);
        if (record == null) {
            throw new ApiException("no code was sent to " + tele);
        }
        return record;
    }
}
