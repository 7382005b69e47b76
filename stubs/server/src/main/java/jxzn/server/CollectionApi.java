package jxzn.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collections and follows, kept per user. "collections" holds {intcollectionID, colltionUserId, colltionPRoId,
 * colltionPRoNumber, supplierID}, joined to "products" by intPRoID; "follows" holds {userId, objectId, fromSite}
 * (fromSite 1 laboratory, 2 engineer, 3 article, 5 supply and demand), joined to "laboratories" by labid,
 * "engineers" by membercode, "articles" by c_articleid and "supplyDemand" by c_id.
 */
final class CollectionApi extends Api {

    CollectionApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
        routes.add("/ashx/Collection/userCollectionCount.ashx", this::userCollectionCount);
        routes.add("/ashx/user/mycollectionpros.ashx", this::myCollectionPros);
        routes.add("/ashx/user/saveUserCollectionPro.ashx", this::saveUserCollectionPro);
        routes.add("/ashx/user/userDeleCollectionPro.ashx", this::userDeleCollectionPro);
        routes.add("/api/new/focus/laboratory", r -> toggle(r, 1));
        routes.add("/api/new/focus/toggle", r -> toggle(r, r.intParam("fromSite", 0)));
        routes.add("/api/new/engineer/focus/list", r -> followed(r, 2, "engineers", "membercode", "isfocus"));
        routes.add("/api/new/laboratory/focus/list", r -> followed(r, 1, "laboratories", "labid", "isFcous"));
        routes.add("/api/new/supply/focus/list", r -> followed(r, 5, "supplyDemand", "c_id", "c_isfocus"));
        routes.add("/api/new/article/focus/list", r -> followed(r, 3, "articles", "c_articleid", "c_isfocus"));
    }

    /** The user's collection count and the service hotline (CollectionCountSetModel: pongoUserID). */
    private Object userCollectionCount(Request r) {
        String user = r.param("pongoUserID");
        JSONObject answer = new JSONObject();
        answer.put("userCollecionCount", String.valueOf(store.where("collections", c -> same(c.get("colltionUserId"), user)).size()));
        JSONObject hotline = store.list("hotlines").isEmpty() ? null : store.list("hotlines").getJSONObject(0);
        answer.put("cus400Tele", hotline == null ? null : hotline.getString("cus400Tele"));
        return answer;
    }

    /** The user's collected products grouped by supplier, in the order they were collected. */
    private Object myCollectionPros(Request r) throws ApiException {
        String user = r.require("collectionUserid", "please sign in first");
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject c : store.where("collections", c -> same(c.get("colltionUserId"), user))) {
            JSONObject product = store.find("products", "intPRoID", c.get("colltionPRoId"));
            JSONObject goods = product == null ? new JSONObject() : (JSONObject) product.clone();
            goods.put("intcollectionID", c.getString("intcollectionID"));
            goods.put("intPRoID", c.getString("colltionPRoId"));
            goods.putIfAbsent("strJ_pronum", c.getString("colltionPRoNumber"));
            String supplier = c.getString("supplierID") != null ? c.getString("supplierID") : goods.getString("supplierID");
            JSONObject group = groups.get(supplier);
            if (group == null) {
                group = new JSONObject();
                group.put("supplierId", supplier);
                group.put("collSupillerName", goods.getString("strJ_gongyingshangName"));
                group.put("supilerRenZhengType", goods.getString("intGongyingShangUserRenZhengType"));
                group.put("supiterCollectionProList", new JSONArray());
                groups.put(supplier, group);
            }
            group.getJSONArray("supiterCollectionProList").add(goods);
        }
        return new ArrayList<>(groups.values());
    }

    /** Collects a product for the user, or removes it when it is collected already (CollectionSetModel). */
    private Object saveUserCollectionPro(Request r) throws ApiException {
        String user = r.require("colltionUserId", "please sign in first");
        String product = r.require("colltionPRoId", "the product is missing");
        JSONObject answer = new JSONObject();
        List<JSONObject> mine = store.where("collections", c -> same(c.get("colltionUserId"), user) && same(c.get("colltionPRoId"), product));
        if (mine.isEmpty()) {
            JSONObject record = new JSONObject();
            record.put("colltionUserId", user);
            record.put("colltionPRoId", product);
            record.put("colltionPRoNumber", r.param("colltionPRoNumber"));
            record.put("supplierID", r.param("supplierID"));
            store.add("collections", "intcollectionID", record);
            answer.put("tips", "collected");
        } else {
            store.list("collections").removeAll(mine);
            answer.put("tips", "collection cancelled");
        }
        return answer;
    }

    /** Removes the user's collections whose ids are listed (CollectionListDeleSetModel: "7,9,12"). */
    private Object userDeleCollectionPro(Request r) throws ApiException {
        String user = r.require("collectionUserID", "please sign in first");
        List<String> ids = List.of(r.require("collectionIDLength", "nothing chosen").split(","));
        List<JSONObject> chosen = store.where("collections", c -> same(c.get("colltionUserId"), user) && ids.contains(c.getString("intcollectionID")));
        if (chosen.isEmpty()) {
            throw new ApiException("no such collection");
        }
        store.list("collections").removeAll(chosen);
        JSONObject answer = new JSONObject();
        answer.put("tips", "deleted");
        return answer;
    }

    /** Follows (isFocus 1) or unfollows (0) an object of one kind for the user. */
    private Object toggle(Request r, int fromSite) throws ApiException {
        String user = user(r, r.param("userId"));
        String object = r.require("objectId", "the object is missing");
        store.list("follows").removeIf(f -> isFollow((JSONObject) f, user, fromSite) && same(((JSONObject) f).get("objectId"), object));
        if (r.intParam("isFocus", 0) == 1) {
            JSONObject record = new JSONObject();
            record.put("userId", user);
            record.put("objectId", object);
            record.put("fromSite", fromSite);
            store.add("follows", null, record);
            return "followed";
        }
        return "unfollowed";
    }

    /** One page of the records of a kind that the signed-in user follows, each marked as followed. */
    private Object followed(Request r, int fromSite, String kind, String idField, String focusField) throws ApiException {
        String user = user(r, null);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject f : store.where("follows", f -> isFollow(f, user, fromSite))) {
            JSONObject record = store.find(kind, idField, f.get("objectId"));
            if (record != null) {
                JSONObject item = (JSONObject) record.clone();
                item.put(focusField, 1);
                found.add(item);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("items", Store.page(found, r.intParam("pageIndex", 1), r.intParam("pageSize", 10)));
        return answer;
    }

    private static String user(Request r, String given) throws ApiException {
        String user = given == null || given.isBlank() ? r.userId : given;
        if (user == null || user.isBlank()) {
            throw new ApiException("please sign in first");
        }
        return user;
    }

    private static boolean isFollow(JSONObject f, String user, int fromSite) {
        return same(f.get("userId"), user) && same(f.get("fromSite"), fromSite);
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && a.toString().equals(b.toString());
    }
}
