package jxzn.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Engineers and their DIY articles (EngineerActivity, EngineerDetailsActivity, KillerDiy*, the home page's DIY
 * section and the me page's DynamicActivity), and the dictionaries.
 * "dictionaries" holds {dickey, parent_key, value, type}: type 1 service fields (a sub-field names its field in
 * parent_key), 3 skills, 4 education, 5 DIY topics. "engineers" holds EngineerListItemBean's fields (service: the
 * chosen fields as JSON text, or as a JSON array in the data file) with the profile sections eduinfo, expinfo and
 * honorinfo; only a record whose state is 1 (a certified expert; 2 refused, 3 under review) is listed. "articles"
 * holds DiyListSetModel's fields, with "ups" the ids of the users who liked it; "comments" holds
 * CommentSetListModel's fields, with "ups" likewise. Follows are CollectionApi's "follows" {userId, objectId,
 * fromSite}: 2 engineers by membercode, 3 articles by c_articleid.
 */
final class EngineerApi extends Api {

    EngineerApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
        routes.add("/api/new/dictionary/list", this::dictionaries);
        routes.add("/api/new/dictionary/service", this::serviceDictionaries);
        routes.add("/api/new/engineer/list", this::engineerList);
        routes.add("/api/new/engineer/info", this::engineerInfo);
        routes.add("/api/new/article/list", this::articleList);
        routes.add("/api/new/article/top", this::topArticles);
        routes.add("/api/new/article/mine", this::myArticles);
        routes.add("/api/new/article/mine/sum", this::myArticleSum);
        routes.add("/api/new/article/publish", this::publish);
        routes.add("/api/new/article/info", this::articleInfo);
        routes.add("/api/new/article/up/list", this::articleUpList);
        routes.add("/api/new/article/up", this::articleUp);
        routes.add("/api/new/article/comment/list", this::commentList);
        routes.add("/api/new/article/comment/add", this::insertComment);
        routes.add("/api/new/article/comment/up", this::commentUp);
    }

    /** The entries of one dictionary type, in stored order. */
    private Object dictionaries(Request r) throws ApiException {
        String type = r.require("type", "the dictionary type is missing");
        return store.where("dictionaries", d -> type.equals(d.getString("type")));
    }

    /** The service fields (type 1) as a tree: each field with its sub-fields in fieldList. */
    private Object serviceDictionaries(Request r) {
        List<JSONObject> tree = new ArrayList<>();
        List<JSONObject> all = store.where("dictionaries", d -> "1".equals(d.getString("type")));
        for (JSONObject field : all) {
            if (field.getIntValue("parent_key") == 0) {
                JSONArray subFields = new JSONArray();
                for (JSONObject sub : all) {
                    if (sub.getIntValue("parent_key") == field.getIntValue("dickey")) {
                        subFields.add(area(sub));
                    }
                }
                JSONObject node = area(field);
                node.put("fieldList", subFields);
                tree.add(node);
            }
        }
        return tree;
    }

    private static JSONObject area(JSONObject dictionary) {
        JSONObject node = new JSONObject();
        node.put("dickey", dictionary.getInteger("dickey"));
        node.put("value", dictionary.getString("value"));
        return node;
    }

    /**
     * One page of the listed engineers, recommended (istop "1") first, that offer one of the fields in the body:
     * a field whose fieldList is empty matches on the field, else on one of the sub-fields listed. No field: all.
     */
    private Object engineerList(Request r) {
        List<JSONObject> found = store.where("engineers", e -> listed(e) && offers(e, r.bodyArray));
        found.sort(Comparator.comparing(e -> !"1".equals(e.getString("istop"))));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject engineer : Store.page(found, r.intParam("pageIndex", 1), r.intParam("pageSize", 10))) {
            items.add(baseInfo(engineer, r.userId));
        }
        JSONObject answer = new JSONObject();
        answer.put("items", items);
        return answer;
    }

    private static boolean listed(JSONObject engineer) {
        return engineer.getIntValue("state") == 1;
    }

    private static boolean offers(JSONObject engineer, JSONArray wanted) {
        if (wanted.isEmpty()) {
            return true;
        }
        List<String> keys = new ArrayList<>();
        for (Object field : services(engineer)) {
            JSONObject f = (JSONObject) field;
            keys.add(f.getString("dickey"));
            JSONArray subs = f.getJSONArray("fieldList");
            for (int i = 0; subs != null && i < subs.size(); i++) {
                keys.add(f.getString("dickey") + "/" + subs.getJSONObject(i).getString("dickey"));
            }
        }
        for (Object field : wanted) {
            JSONObject f = (JSONObject) field;
            JSONArray subs = f.getJSONArray("fieldList");
            if (subs == null || subs.isEmpty()) {
                if (keys.contains(f.getString("dickey"))) {
                    return true;
                }
            } else {
                for (int i = 0; i < subs.size(); i++) {
                    if (keys.contains(f.getString("dickey") + "/" + subs.getJSONObject(i).getString("dickey"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static JSONArray services(JSONObject engineer) {
        Object service = engineer.get("service");
        if (service instanceof JSONArray) {
            return (JSONArray) service;
        }
        return service == null || service.toString().isBlank() ? new JSONArray() : JSON.parseArray(service.toString());
    }

    /** EngineerListItemBean of a record: its own fields with the honour count and the user's follow. */
    private JSONObject baseInfo(JSONObject engineer, String userId) {
        JSONObject base = (JSONObject) engineer.clone();
        base.remove("eduinfo");
        base.remove("expinfo");
        base.remove("honorinfo");
        base.put("service", services(engineer).toJSONString());
        base.put("honor_count", section(engineer, "honorinfo").size());
        base.put("isfocus", store.follows(userId, 2, engineer.get("membercode")) ? 1 : 0);
        return base;
    }

    private static JSONArray section(JSONObject engineer, String name) {
        JSONArray list = engineer.getJSONArray(name);
        return list == null ? new JSONArray() : list;
    }

    /** The engineer's profile (EngineerInformationInfoModel) by membercode. */
    private Object engineerInfo(Request r) throws ApiException {
        JSONObject engineer = store.find("engineers", "membercode", r.require("userId", "the engineer is missing"));
        if (engineer == null) {
            throw new ApiException("no such engineer");
        }
        JSONObject answer = new JSONObject();
        answer.put("baseInfo", baseInfo(engineer, r.userId));
        answer.put("eduinfo", section(engineer, "eduinfo"));
        answer.put("expinfo", section(engineer, "expinfo"));
        answer.put("honorinfo", section(engineer, "honorinfo"));
        return answer;
    }

    /** One page of a topic's articles (topicId 0: every topic), newest first. */
    private Object articleList(Request r) {
        int topic = r.intParam("topicId", 0);
        return paged(r, newest(store.where("articles", a -> topic == 0 || a.getIntValue("c_topicid") == topic)));
    }

    /** The signed-in user's articles, newest first. */
    private Object myArticles(Request r) throws ApiException {
        String user = signedIn(r);
        return paged(r, newest(store.where("articles", a -> user.equals(a.getString("c_membercode")))));
    }

    /** The home page's choice: the four most liked articles. */
    private Object topArticles(Request r) {
        List<JSONObject> all = newest(store.where("articles", a -> true));
        all.sort(Comparator.comparing(a -> -ups(a).size()));
        List<JSONObject> top = new ArrayList<>();
        for (JSONObject article : Store.page(all, 1, 4)) {
            top.add(article(article, r.userId));
        }
        return top;
    }

    private static List<JSONObject> newest(List<JSONObject> articles) {
        articles.sort(Comparator.comparing(a -> -a.getIntValue("c_articleid")));
        return articles;
    }

    private Object paged(Request r, List<JSONObject> articles) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject article : Store.page(articles, r.intParam("pageIndex", 1), r.intParam("pageSize", 10))) {
            items.add(article(article, r.userId));
        }
        JSONObject answer = new JSONObject();
        answer.put("items", items);
        return answer;
    }

    /** DiyListSetModel of a record: its fields with the counts and the user's follows of it and its author. */
    private JSONObject article(JSONObject record, String userId) {
        JSONObject article = (JSONObject) record.clone();
        article.remove("ups");
        Object id = record.get("c_articleid");
        article.put("c_up_count", ups(record).size());
        article.put("c_focus_count", store.where("follows", f -> f.getIntValue("fromSite") == 3
                && id.toString().equals(f.getString("objectId"))).size());
        article.put("c_isfocus", store.follows(userId, 3, id) ? 1 : 0);
        article.put("c_ismembercodefocus", store.follows(userId, 2, record.get("c_membercode")) ? 1 : 0);
        return article;
    }

    private static JSONArray ups(JSONObject record) {
        JSONArray ups = record.getJSONArray("ups");
        if (ups == null) {
            ups = new JSONArray();
            record.put("ups", ups);
        }
        return ups;
    }

    /** The signed-in user's counts: articles, comments on them, and their likes and shares. */
    private Object myArticleSum(Request r) throws ApiException {
        String user = signedIn(r);
        int comments = 0, ups = 0, shares = 0;
        for (JSONObject article : store.where("articles", a -> user.equals(a.getString("c_membercode")))) {
            comments += store.where("comments", c -> same(c.get("c_diy_articleid"), article.get("c_articleid"))).size();
            ups += ups(article).size();
            shares += article.getIntValue("c_share_count");
        }
        JSONObject answer = new JSONObject();
        answer.put("dynamicNum", store.where("articles", a -> user.equals(a.getString("c_membercode"))).size());
        answer.put("commentNum", comments);
        answer.put("c_up_count", ups);
        answer.put("c_share_count", shares);
        return answer;
    }

    /** Publishes a KillerDiySetModel by the signed-in user under its topic. */
    private Object publish(Request r) throws ApiException {
        String user = signedIn(r);
        String title = r.require("c_title", "the title is missing");
        JSONObject topic = store.where("dictionaries", d -> "5".equals(d.getString("type"))
                && same(d.get("dickey"), r.param("c_topicid"))).stream().findFirst().orElse(null);
        if (topic == null) {
            throw new ApiException("no such topic");
        }
        JSONObject author = store.find("users", "userID", user);
        JSONObject article = new JSONObject();
        article.put("c_membercode", user);
        article.put("c_username", author == null ? null : author.getString("userName"));
        article.put("c_image", author == null ? null : author.getString("userHeadPic"));
        article.put("c_title", title);
        article.put("c_topicid", topic.getInteger("dickey"));
        article.put("c_topic", topic.getString("value"));
        for (String field : new String[]{"c_function_desc", "c_apply_field", "c_product_value", "c_pic", "c_file", "c_filename"}) {
            article.put(field, r.param(field));
        }
        article.put("c_browse_count", 0);
        article.put("c_share_count", 0);
        article.put("c_create", new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
        article.put("c_active_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        article.put("ups", new JSONArray());
        store.add("articles", "c_articleid", article);
        return new Routes.Reply(String.valueOf(article.get("c_articleid")), "published");
    }

    /** One article for the signed-in user; each call counts a view. */
    private Object articleInfo(Request r) throws ApiException {
        JSONObject article = findArticle(r);
        article.put("c_browse_count", article.getIntValue("c_browse_count") + 1);
        return article(article, r.userId);
    }

    private JSONObject findArticle(Request r) throws ApiException {
        JSONObject article = store.find("articles", "c_articleid", r.require("articleId", "the article is missing"));
        if (article == null) {
            throw new ApiException("no such article");
        }
        return article;
    }

    /** The avatars of the users who liked the article, latest first. */
    private Object articleUpList(Request r) throws ApiException {
        JSONArray ups = ups(findArticle(r));
        List<String> avatars = new ArrayList<>();
        for (int i = ups.size() - 1; i >= 0; i--) {
            JSONObject user = store.find("users", "userID", ups.get(i));
            avatars.add(user == null ? null : user.getString("userHeadPic"));
        }
        return avatars;
    }

    /** The signed-in user likes the article, once. */
    private Object articleUp(Request r) throws ApiException {
        like(ups(findArticle(r)), signedIn(r));
        return "liked";
    }

    private static void like(JSONArray ups, String user) throws ApiException {
        if (ups.contains(user)) {
            throw new ApiException("already liked");
        }
        ups.add(user);
    }

    /** The article's comments, newest first, with their like counts. */
    private Object commentList(Request r) throws ApiException {
        Object id = findArticle(r).get("c_articleid");
        List<JSONObject> comments = new ArrayList<>();
        for (JSONObject comment : store.where("comments", c -> same(c.get("c_diy_articleid"), id))) {
            JSONObject answer = (JSONObject) comment.clone();
            answer.remove("ups");
            answer.put("upcount", ups(comment).size());
            comments.add(answer);
        }
        comments.sort(Comparator.comparing(c -> -c.getIntValue("c_id")));
        return comments;
    }

    /** Adds a CommentSetModel by the signed-in user to an article. */
    private Object insertComment(Request r) throws ApiException {
        String user = signedIn(r);
        String text = r.require("c_comment", "the comment is empty");
        JSONObject article = store.find("articles", "c_articleid", r.require("c_diy_articleid", "the article is missing"));
        if (article == null) {
            throw new ApiException("no such article");
        }
        JSONObject author = store.find("users", "userID", user);
        JSONObject comment = new JSONObject();
        comment.put("c_diy_articleid", article.getInteger("c_articleid"));
        comment.put("c_membercode", user);
        comment.put("c_username", author == null ? null : author.getString("userName"));
        comment.put("c_membercode_image", author == null ? null : author.getString("userHeadPic"));
        comment.put("c_comment", text);
        comment.put("c_create", new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
        comment.put("ups", new JSONArray());
        store.add("comments", "c_id", comment);
        return "commented";
    }

    /** The signed-in user likes a comment, once. */
    private Object commentUp(Request r) throws ApiException {
        JSONObject comment = store.find("comments", "c_id", r.require("commentId", "the comment is missing"));
        if (comment == null) {
            throw new ApiException("no such comment");
        }
        like(ups(comment), signedIn(r));
        return "liked";
    }

    private static String signedIn(Request r) throws ApiException {
        if (r.userId == null || r.userId.isBlank()) {
            throw new ApiException("please sign in");
        }
        return r.userId;
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && a.toString().equals(b.toString());
    }
}
