/*
 * Stands in for the server's certification routes and keeps every record in the shared Store. Each
 * certification, supplier or laboratory submission first removes the user's earlier record of that
 * kind, then adds the new one, so latest() normally finds one record per user. The expert profile
 * is a single "engineers" record per user whose three section lists are changed in place. derive()
 * recomputes its summary fields after each change to the base information or the sections. The
 * /api/new routes take the user from r.userId, while the .ashx routes read the user from a body
 * field.
 */
package jxzn.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * Certification and supplier applications, laboratory accreditation and the signed-in user's expert profile.
 * States: certifications and laboratory accreditations 3 under review, 1 passed, 2 refused (0, none, when the
 * user has no record); supplier applications 0 waiting, 1 passed, 2 refused; the expert profile (the user's
 * record in "engineers") the same as certifications. /stand-in/certification/decide passes or refuses one and
 * pushes typeStatus 1 (passed) or -1 (refused), or 2 for a supplier application, to the user.
 */
final class CertificationApi extends Api {

    /** The sections of an expert profile, each a list in the user's "engineers" record. */
    private static final String[] SECTIONS = {"eduinfo", "expinfo", "honorinfo"};

    CertificationApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
        routes.add("/ashx/user/saveRenZhengImg.ashx", this::saveRenZhengImg);
        routes.add("/ashx/user/saveuserShenQingRenZheng.ashx", this::saveShenQingRenZheng);
        routes.add("/ashx/user/saveUserSupplierappli.ashx", this::saveSupplierappli);
        routes.add("/ashx/user/userSupplierappliInfo.ashx", this::supplierappliInfo);
        routes.add("/api/new/laboratory/auth", this::laboratoryAuth);
        routes.add("/api/new/auth/realname", r -> state(latest("certifications", "quserId", user(r))));
        routes.add("/api/new/auth/laboratory", r -> state(latest("labAccreditations", "membercode", user(r))));
        routes.add("/api/new/auth/engineer", r -> state(store.find("engineers", "membercode", user(r))));
        routes.add("/api/new/user/info", this::myInfo);
        routes.add("/api/new/engineer/apply", this::engineerApply);
        routes.add("/api/new/engineer/base/update", this::updateBase);
        routes.add("/api/new/engineer/service/update", this::updateService);
        routes.add("/api/new/engineer/edu/save", r -> saveEntries(r, "eduinfo"));
        routes.add("/api/new/engineer/experience/save", r -> saveEntries(r, "expinfo"));
        routes.add("/api/new/engineer/honor/save", r -> saveEntries(r, "honorinfo"));
        routes.add("/api/new/engineer/edu/update", r -> updateEntry(r, "eduinfo"));
        routes.add("/api/new/engineer/experience/update", r -> updateEntry(r, "expinfo"));
        routes.add("/api/new/engineer/honor/update", r -> updateEntry(r, "honorinfo"));
        routes.add("/api/new/engineer/edu/delete", r -> deleteEntry(r, "eduinfo"));
        routes.add("/api/new/engineer/experience/delete", r -> deleteEntry(r, "expinfo"));
        routes.add("/api/new/engineer/honor/delete", r -> deleteEntry(r, "honorinfo"));
        routes.add("/stand-in/certification/decide", this::decide);
    }

    /** Keeps an uploaded certificate picture (part file1) and gives its URL as renZhengPic. */
    private Object saveRenZhengImg(Request r) throws ApiException {
        Request.Upload file = r.file("no picture was uploaded");
        JSONObject answer = new JSONObject();
        answer.put("renZhengPic", store.saveFile(file.fileName(), file.bytes()));
        return answer;
    }

    /** A company (qRenZhengType 2) or personal (1) certification: replaces the user's earlier one, under review. */
    private Object saveShenQingRenZheng(Request r) throws ApiException {
        String userId = r.require("quserId", "please sign in first");
        r.require("qRenzhengName", "the name is missing");
        r.require("qRenzhengNumber", "the certificate number is missing");
        r.require("qRenzhengZhengPic", "the front of the ID card is missing");
        r.require("qRenzhengFanPic", "the back of the ID card is missing");
        if ("2".equals(r.param("qRenZhengType"))) {
            r.require("qRenzhengZzScPic", "the business licence is missing");
        }
        store.remove("certifications", "quserId", userId);
        JSONObject record = copy(r.body);
        record.put("state", 3);
        store.add("certifications", "id", record);
        return tips("the certification has been submitted");
    }

    /** A supplier application (SupplierApplySetModel): waiting (0) until decided. */
    private Object saveSupplierappli(Request r) throws ApiException {
        String userId = r.require("appliUserid", "please sign in first");
        r.require("supProDesc", "the products are missing");
        r.require("supProBrandDesc", "the brands are missing");
        r.require("supcontactname", "the contact is missing");
        r.require("supcontactTele", "the contact's phone is missing");
        store.remove("supplierApplications", "appliUserid", userId);
        JSONObject record = copy(r.body);
        record.put("gongyingShangSQStatic", "0");
        record.put("gongyingShangKaitongStatic", "0");
        store.add("supplierApplications", "id", record);
        return tips("the application has been submitted");
    }

    /** The user's supplier application, or an empty one (no status) when there is none. */
    private Object supplierappliInfo(Request r) throws ApiException {
        JSONObject record = latest("supplierApplications", "appliUserid", r.require("quserId", "please sign in first"));
        return record == null ? new JSONObject() : record;
    }

    /** A laboratory accreditation (LaboratoryAccreditationSetModel), under review. */
    private Object laboratoryAuth(Request r) throws ApiException {
        String userId = user(r);
        r.require("contactname", "the contact is missing");
        r.require("contactphone", "the phone is missing");
        r.require("email", "the email is missing");
        r.require("mark", "the company is missing");
        store.remove("labAccreditations", "membercode", userId);
        JSONObject record = copy(r.body);
        record.put("membercode", userId);
        record.put("state", 3);
        store.add("labAccreditations", "id", record);
        return "submitted";
    }

    /** UserInformationModel: the user, the state of the certification and the user's counts in the other lists. */
    private Object myInfo(Request r) throws ApiException {
        String userId = user(r);
        JSONObject user = store.find("users", "userID", userId);
        if (user == null) {
            throw new ApiException("no such user");
        }
        JSONObject certification = latest("certifications", "quserId", userId);
        JSONObject engineer = store.find("engineers", "membercode", userId);
        JSONObject info = new JSONObject();
        info.put("membercode", userId);
        info.put("userHeadPic", user.get("userHeadPic"));
        info.put("userTelenumber", user.get("userTele"));
        int state = certification == null ? 0 : certification.getIntValue("state");
        info.put("renZhengQiyeOrUName", state == 1 ? certification.get("qRenzhengName") : user.get("userName"));
        info.put("intRenZhengStatic", state);
        info.put("intRenZhengType", certification == null ? 0 : certification.getIntValue("qRenZhengType"));
        info.put("isspecialist", engineer != null && engineer.getIntValue("state") == 1 ? 1 : 0);
        info.put("collectionNum", count("collections", userId));
        info.put("focusNum", count("follows", userId));
        info.put("dynamicNum", store.where("articles", a -> userId.equals(a.getString("c_membercode"))).size());
        List<JSONObject> orders = store.where("orders", o -> owns(o, userId));
        info.put("orderNum", orders.size());
        String[] byStatus = {"orderTalkNum", "ordersignNum", "ordersignedNum", "orderserviceNum", "orderendNum"};
        for (int i = 0; i < byStatus.length; i++) {
            int status = i + 1;
            info.put(byStatus[i], (int) orders.stream().filter(o -> o.getIntValue("status") == status).count());
        }
        return info;
    }

    /**
     * The certification flow's submission (EngineerInformationSetModel): the user's record in "engineers" gets the
     * base information and the three sections, under review.
     */
    private Object engineerApply(Request r) throws ApiException {
        String userId = user(r);
        JSONObject base = r.body.getJSONObject("baseInfo");
        if (base == null) {
            throw new ApiException("the base information is missing");
        }
        JSONObject engineer = engineer(userId);
        engineer.putAll(base);
        engineer.put("membercode", userId);
        for (String section : SECTIONS) {
            JSONArray entries = new JSONArray();
            engineer.put(section, entries);
            JSONArray given = r.body.getJSONArray(section);
            for (int i = 0; given != null && i < given.size(); i++) {
                entries.add(entry(userId, given.getJSONObject(i)));
            }
        }
        engineer.put("state", 3);
        engineer.remove("reason");
        derive(engineer);
        return "submitted";
    }

    /** Base information of the profile (EngineerListItemBean): the given fields replace the stored ones. */
    private Object updateBase(Request r) throws ApiException {
        JSONObject engineer = profile(user(r));
        for (Map.Entry<String, Object> field : r.body.entrySet()) {
            if (field.getValue() != null && !field.getKey().equals("membercode") && !List.of(SECTIONS).contains(field.getKey())) {
                engineer.put(field.getKey(), field.getValue());
            }
        }
        derive(engineer);
        return "saved";
    }

    /** The profile's service areas, a JSON text. */
    private Object updateService(Request r) throws ApiException {
        profile(user(r)).put("service", r.require("service", "no service area was chosen"));
        return "saved";
    }

    /** Adds the entries of the body (a list) to one section of the profile. */
    private Object saveEntries(Request r, String section) throws ApiException {
        String userId = user(r);
        JSONObject engineer = profile(userId);
        if (r.bodyArray.isEmpty()) {
            throw new ApiException("nothing to save");
        }
        for (int i = 0; i < r.bodyArray.size(); i++) {
            engineer.getJSONArray(section).add(entry(userId, r.bodyArray.getJSONObject(i)));
        }
        derive(engineer);
        return "saved";
    }

    /** Replaces the fields of one entry (by id) of a section with the given ones. */
    private Object updateEntry(Request r, String section) throws ApiException {
        JSONObject engineer = profile(user(r));
        JSONObject entry = find(engineer, section, r.param("id"));
        for (Map.Entry<String, Object> field : r.body.entrySet()) {
            if (field.getValue() != null && !field.getKey().equals("id") && !field.getKey().equals("membercode")) {
                entry.put(field.getKey(), field.getValue());
            }
        }
        derive(engineer);
        return "saved";
    }

    private Object deleteEntry(Request r, String section) throws ApiException {
        JSONObject engineer = profile(user(r));
        engineer.getJSONArray(section).remove(find(engineer, section, r.param("id")));
        derive(engineer);
        return "deleted";
    }

    /**
     * Stand-in for the back office: passes (pass=1) or refuses (pass=0, with a reason) the user's (userID) record of
     * a kind: realname, laboratory, engineer or supplier; then pushes the result to the user.
     */
    private Object decide(Request r) throws ApiException {
        String userId = r.require("userID", "the user is missing");
        String kind = r.require("kind", "the kind is missing");
        boolean pass = "1".equals(r.param("pass"));
        String reason = pass ? null : r.param("reason");
        JSONObject record = switch (kind) {
            case "realname" -> latest("certifications", "quserId", userId);
            case "laboratory" -> latest("labAccreditations", "membercode", userId);
            case "engineer" -> store.find("engineers", "membercode", userId);
            case "supplier" -> latest("supplierApplications", "appliUserid", userId);
            default -> throw new ApiException("unknown kind " + kind);
        };
        if (record == null || (record.get("state") == null && record.get("gongyingShangSQStatic") == null)) {
            throw new ApiException("the user has no " + kind + " record");
        }
        JSONObject data = new JSONObject();
        int typeStatus;
        if (kind.equals("supplier")) {
            record.put("gongyingShangSQStatic", pass ? "1" : "2");
            record.put("gongyingShangKaitongStatic", pass ? "1" : "0");
            if (pass) {
                JSONObject user = store.find("users", "userID", userId);
                record.put("gongyinsupenterEnterName", user == null ? "supplier" + userId : user.getString("userEnterAccount"));
                record.put("gongyinsupenterPWD", String.format("%06d", (record.getIntValue("id") * 7919) % 1_000_000));
            }
            typeStatus = 2;
        } else {
            record.put("state", pass ? 1 : 2);
            record.put("reason", reason);
            typeStatus = pass ? 1 : -1;
        }
        data.put("renZhengTitle", kind + (pass ? " passed" : " refused"));
        data.put("renZhengContent", pass ? "Your " + kind + " application has passed." : "Refused: " + reason);
        push.toUser(userId, typeStatus, data);
        return record;
    }

    /** The user that RxNewHttp names in its header. */
    private static String user(Request r) throws ApiException {
        if (r.userId == null || r.userId.isBlank()) {
            throw new ApiException("please sign in first");
        }
        return r.userId;
    }

    private JSONObject latest(String kind, String userField, String userId) {
        List<JSONObject> found = store.where(kind, c -> userId.equals(c.getString(userField)));
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** WhetherAuthenticationModel of a record: its state and reason, state 0 when there is none. */
    private static JSONObject state(JSONObject record) {
        JSONObject state = new JSONObject();
        state.put("state", record == null ? 0 : record.getIntValue("state"));
        state.put("reason", record == null ? null : record.get("reason"));
        return state;
    }

    private static JSONObject copy(JSONObject given) {
        JSONObject copy = new JSONObject();
        copy.putAll(given);
        return copy;
    }

    private static JSONObject tips(String tips) {
        JSONObject answer = new JSONObject();
        answer.put("tips", tips);
        return answer;
    }

    private int count(String kind, String userId) {
        return store.where(kind, o -> owns(o, userId)).size();
    }

    private static boolean owns(JSONObject record, String userId) {
        for (String field : new String[]{"userID", "userId", "membercode"}) {
            if (userId.equals(record.getString(field))) {
                return true;
            }
        }
        return false;
    }

    /** The user's record in "engineers", created (with empty sections) when missing. */
    private JSONObject engineer(String userId) {
        JSONObject engineer = store.find("engineers", "membercode", userId);
        if (engineer == null) {
            JSONObject user = store.find("users", "userID", userId);
            engineer = new JSONObject();
            engineer.put("membercode", userId);
            engineer.put("name", user == null ? null : user.get("userName"));
            engineer.put("image", user == null ? null : user.get("userHeadPic"));
            store.add("engineers", null, engineer);
        }
        for (String section : SECTIONS) {
            if (engineer.getJSONArray(section) == null) {
                engineer.put(section, new JSONArray());
            }
        }
        return engineer;
    }

    /** The user's existing expert profile. */
    private JSONObject profile(String userId) throws ApiException {
        if (store.find("engineers", "membercode", userId) == null) {
            throw new ApiException("there is no expert profile yet");
        }
        return engineer(userId);
    }

    /** A new entry of a section, with the next id over every engineer's sections. */
    private JSONObject entry(String userId, JSONObject given) {
        int max = 0;
        for (JSONObject engineer : store.where("engineers", e -> true)) {
            for (String section : SECTIONS) {
                JSONArray entries = engineer.getJSONArray(section);
                for (int i = 0; entries != null && i < entries.size(); i++) {
                    max = Math.max(max, entries.getJSONObject(i).getIntValue("id"));
                }
            }
        }
        JSONObject entry = copy(given);
        entry.put("id", max + 1);
        entry.put("membercode", userId);
        return entry;
    }

    private static JSONObject find(JSONObject engineer, String section, String id) throws ApiException {
        JSONArray entries = engineer.getJSONArray(section);
        for (int i = 0; i < entries.size(); i++) {
            if (entries.getJSONObject(i).getString("id").equals(id)) {
                return entries.getJSONObject(i);
            }
        }
        throw new ApiException("no such entry " + id);
    }

    /** The list fields that follow from the sections: highest education, honours, age. */
    private static void derive(JSONObject engineer) {
        JSONObject highest = null;
        JSONArray edu = engineer.getJSONArray("eduinfo");
        for (int i = 0; i < edu.size(); i++) {
            if (highest == null || edu.getJSONObject(i).getIntValue("educationid") > highest.getIntValue("educationid")) {
                highest = edu.getJSONObject(i);
            }
        }
        engineer.put("edu_max_desc", highest == null ? null : highest.get("education"));
        engineer.put("honor_count", engineer.getJSONArray("honorinfo").size());
        String birth = engineer.getString("birthdate");
        if (birth != null && birth.matches("\\d{4}.*")) {
            engineer.put("age", LocalDate.now().getYear() - Integer.parseInt(birth.substring(0, 4)));
        }
    }
}
