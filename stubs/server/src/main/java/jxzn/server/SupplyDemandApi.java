package jxzn.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Supply and demand posts ("supplyDemand", DemandSetModel's fields): c_publish_type 1 supply, 2 demand;
 * c_content_type 1 people, 2 matters; c_detailDesc the requirements joined with "#&"; c_imagePath the pictures
 * joined with ","; c_istop 1 for the home page. Newest first. c_isfocus is computed for the signed-in user from
 * "follows" (fromSite 5, written by GetAddOrCancelFocusEng).
 */
final class SupplyDemandApi extends Api {

    SupplyDemandApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
        routes.add("/api/new/supply/top", this::top);
        routes.add("/api/new/supply/list", this::list);
        routes.add("/api/new/supply/search", this::search);
        routes.add("/api/new/supply/info", this::info);
        routes.add("/api/new/supply/publish", this::publish);
    }

    private Object top(Request r) {
        return posts(r, p -> p.getIntValue("c_istop") == 1);
    }

    /** One page of one publish type. */
    private Object list(Request r) {
        Integer type = r.intParam("type", null);
        return paged(r, posts(r, p -> type == null || type.equals(p.getInteger("c_publish_type"))));
    }

    /** One page of one publish type whose title, requirements, company, city or contact hold the keyword. */
    private Object search(Request r) {
        Integer type = r.intParam("type", null);
        String keyword = r.param("keyword") == null ? "" : r.param("keyword").trim().toLowerCase();
        return paged(r, posts(r, p -> (type == null || type == 0 || type.equals(p.getInteger("c_publish_type")))
                && (p.getString("c_title") + " " + p.getString("c_detailDesc") + " " + p.getString("c_company") + " "
                + p.getString("c_city") + " " + p.getString("c_contact")).toLowerCase().contains(keyword)));
    }

    /** One post; each call counts a view. */
    private Object info(Request r) throws ApiException {
        JSONObject post = store.find("supplyDemand", "c_id", r.require("id", "the post is missing"));
        if (post == null) {
            throw new ApiException("no such post");
        }
        post.put("c_browerNum", post.getIntValue("c_browerNum") + 1);
        return view(r, post);
    }

    private Object publish(Request r) throws ApiException {
        String user = r.userId != null ? r.userId : r.param("c_membercode");
        if (user == null || store.find("users", "userID", user) == null) {
            throw new ApiException("please sign in first");
        }
        r.require("c_title", "the title is missing");
        Integer publishType = r.intParam("c_publish_type", null);
        if (publishType == null || publishType < 1 || publishType > 2) {
            throw new ApiException("the publish type is missing");
        }
        JSONObject post = new JSONObject();
        for (String field : new String[]{"c_publish_type", "c_content_type", "c_title", "c_city", "c_company",
                "c_contact", "c_contact_phone", "c_begintime", "c_endtime", "c_cost", "c_peopleNum", "c_detailDesc",
                "c_imagePath"}) {
            post.put(field, r.body.get(field));
        }
        post.put("c_membercode", user);
        post.put("c_istop", 0);
        post.put("c_istense", 0);
        post.put("c_consultNum", 0);
        post.put("c_browerNum", 0);
        store.add("supplyDemand", "c_id", post);
        return new Routes.Reply(String.valueOf(post.get("c_id")), "published");
    }

    /** The posts that pass the test, newest first, each with c_isfocus for the signed-in user. */
    private List<JSONObject> posts(Request r, Predicate<JSONObject> test) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject post : store.where("supplyDemand", test)) {
            found.add(view(r, post));
        }
        found.sort(Comparator.comparing((JSONObject p) -> p.getIntValue("c_id")).reversed());
        return found;
    }

    private JSONObject view(Request r, JSONObject post) {
        JSONObject copy = (JSONObject) post.clone();
        String id = post.getString("c_id");
        copy.put("c_isfocus", store.follows(r.userId, 5, id) ? 1 : 0);
        return copy;
    }

    private static Object paged(Request r, List<JSONObject> all) {
        return Map.of("items", Store.page(all, r.intParam("pageIndex", 1), r.intParam("pageSize", 10)));
    }
}
