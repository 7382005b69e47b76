package jxzn.server;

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
        routes.add("/stand-in/sms", this::sms);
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
