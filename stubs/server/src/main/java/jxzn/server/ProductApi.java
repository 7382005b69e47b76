package jxzn.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Products: the mall page's lists, hot and saved search words, categories, brands, the product search with its side
 * filter, product details and share texts. "categories" is one tree (classId, className, parentId 0 for the first
 * level, recommended 1 for the mall page's tabs); "products" hold the list model's fields (intPRoID, strJ_ProName,
 * ...) with proclassId (a third-level class), probrandId, supplierID ("0": self-operated) and the details' texts.
 */
final class ProductApi extends Api {

    static final int PAGE_SIZE = 10;

    ProductApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
        routes.add("/ashx/index/IndexTuijianClass.ashx", r -> classes(c -> c.getIntValue("recommended") == 1));
        routes.add("/ashx/index/WeininTuijian.ashx", this::weininTuijian);
        routes.add("/ashx/index/hotbrandimgArea.ashx", this::hotbrandimgArea);
        routes.add("/ashx/index/X_rexiaoshangpin.ashx", this::rexiaoshangpin);
        routes.add("/ashx/search/hotKeyword_Ad.ashx", this::hotKeyword);
        routes.add("/ashx/search/saveSearchKey.ashx", this::saveSearchKey);
        routes.add("/ashx/proclass/ReturnTopproClass.ashx", this::topClasses);
        routes.add("/ashx/proclass/erSanProClass.ashx", this::erSanProClass);
        routes.add("/ashx/brand/allbrand.ashx", this::allbrand);
        routes.add("/ashx/products/leftShaiXuandata.ashx", this::leftShaiXuandata);
        routes.add("/ashx/products/loadallProducts.ashx", this::loadallProducts);
        routes.add("/ashx/products/proDetial.ashx", this::proDetial);
        routes.add("/api/new/share/info", this::shareInfo);
    }

    /** The classes that pass the test, as RecommendedClassificationGetModel (classId, className). */
    private Object classes(Predicate<JSONObject> test) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : store.where("categories", test)) {
            JSONObject item = new JSONObject();
            item.put("classId", c.getString("classId"));
            item.put("className", c.getString("className"));
            list.add(item);
        }
        return list;
    }

    /** The recommended products ("recommended" 1), with the user's collection marks. */
    private Object weininTuijian(Request r) {
        String user = r.param("pongobossUserId");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : store.where("products", p -> p.getIntValue("recommended") == 1)) {
            list.add(item(p, user));
        }
        return list;
    }

    /** The best sellers: the products by "sales", most first. */
    private Object rexiaoshangpin(Request r) {
        String user = r.param("pongobossUserId");
        List<JSONObject> products = store.where("products", p -> p.getIntValue("sales") > 0);
        products.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("sales")).reversed());
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : Store.page(products, 1, PAGE_SIZE)) {
            list.add(item(p, user));
        }
        return list;
    }

    /** The brands that have a picture for the mall page's hot brand area (bannimgurl). */
    private Object hotbrandimgArea(Request r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject b : store.where("brands", b -> b.getString("bannimgurl") != null)) {
            JSONObject item = new JSONObject();
            item.put("ad_id", b.getString("brandId"));
            item.put("brandId", b.getString("brandId"));
            item.put("adbrandname", b.getString("brandName"));
            item.put("bannimgurl", b.getString("bannimgurl"));
            list.add(item);
        }
        return list;
    }

    /** The seeded hot words, then the most saved search words, at most ten. */
    private Object hotKeyword(Request r) {
        Map<String, JSONObject> words = new LinkedHashMap<>();
        for (JSONObject w : store.where("hotWords", w -> true)) {
            words.put(w.getString("hotKeyword").toLowerCase(), w);
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject k : store.where("searchKeys", k -> true)) {
            counts.merge(k.getString("keyvalue"), 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> searched = new ArrayList<>(counts.entrySet());
        searched.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        for (Map.Entry<String, Integer> e : searched) {
            if (!words.containsKey(e.getKey().toLowerCase())) {
                JSONObject w = new JSONObject();
                w.put("hotKeyword", e.getKey());
                words.put(e.getKey().toLowerCase(), w);
            }
        }
        return Store.page(new ArrayList<>(words.values()), 1, 10);
    }

    /** Keeps one search word of a user (SearchSetModel: keyvalue, pongoUserID "-1" when signed out). */
    private Object saveSearchKey(Request r) throws ApiException {
        JSONObject key = new JSONObject();
        key.put("keyvalue", r.require("keyvalue", "the search word is missing").trim());
        key.put("pongoUserID", r.param("pongoUserID"));
        key.put("pongoUserAccount", r.param("pongoUserAccount"));
        store.add("searchKeys", null, key);
        return tips("saved");
    }

    /** The first-level classes as ClassificationGetModel (topClassId, topClassName). */
    private Object topClasses(Request r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : children("0")) {
            JSONObject item = new JSONObject();
            item.put("topClassId", c.getString("classId"));
            item.put("topClassName", c.getString("className"));
            list.add(item);
        }
        return list;
    }

    /** The second-level classes under topProClassId, each with its third-level classes (sanClasList). */
    private Object erSanProClass(Request r) throws ApiException {
        String top = r.require("topProClassId", "the class is missing");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject er : children(top)) {
            JSONArray san = new JSONArray();
            for (JSONObject c : children(er.getString("classId"))) {
                JSONObject item = new JSONObject();
                item.put("sanClassId", c.getString("classId"));
                item.put("sanClassName", c.getString("className"));
                san.add(item);
            }
            JSONObject item = new JSONObject();
            item.put("erClassID", er.getString("classId"));
            item.put("erClassName", er.getString("className"));
            item.put("sanClasList", san);
            list.add(item);
        }
        return list;
    }

    /** Every brand (BrandGetModel), ordered by initial letter (brandZimu), then name. */
    private Object allbrand(Request r) {
        List<JSONObject> brands = store.where("brands", b -> true);
        brands.sort(Comparator.comparing((JSONObject b) -> b.getString("brandZimu")).thenComparing(b -> b.getString("brandName")));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject b : brands) {
            JSONObject item = new JSONObject();
            for (String field : new String[]{"brandId", "brandZimu", "brandName", "brandimg"}) {
                item.put(field, b.getString(field));
            }
            list.add(item);
        }
        return list;
    }

    /**
     * The side filter's choices: the brands of the products in searchClassId (0: all classes), and the suppliers of
     * those in that brand too (searchBrandId -1: all brands); the self-operated supplier "0" is the app's own entry.
     */
    private Object leftShaiXuandata(Request r) {
        String classId = r.param("searchClassId");
        String brandId = r.param("searchBrandId");
        Map<String, JSONObject> brands = new LinkedHashMap<>();
        Map<String, JSONObject> suppliers = new LinkedHashMap<>();
        for (JSONObject p : store.where("products", p -> inClass(p, classId))) {
            JSONObject brand = new JSONObject();
            brand.put("brandid", p.getString("probrandId"));
            brand.put("brandname", p.getString("strJ_brandname"));
            brands.putIfAbsent(brand.getString("brandid"), brand);
            if (!all(brandId, "-1") && !brandId.equals(p.getString("probrandId")) || "0".equals(p.getString("supplierID"))) {
                continue;
            }
            JSONObject supplier = new JSONObject();
            supplier.put("supplierId", p.getString("supplierID"));
            supplier.put("supplierName", p.getString("strJ_gongyingshangName"));
            suppliers.putIfAbsent(supplier.getString("supplierId"), supplier);
        }
        JSONObject data = new JSONObject();
        data.put("brandList", new ArrayList<>(brands.values()));
        data.put("supplierList", new ArrayList<>(suppliers.values()));
        return data;
    }

    /**
     * One page (proDataPage, from 1) of the products that match SearchResultSetModel: searchkeyword in the name,
     * model, number or brand (isjingZhunP 1: the whole name, model or number), proclassId (0: all, else the class or
     * one under it), probrandId and supplierId (-1: all), gongyingshangRZ (-2: all, else the supplier's
     * certification type), isXianhuo 1 (in stock) and isKezuling 1 (leasable).
     */
    private Object loadallProducts(Request r) {
        String word = r.param("searchkeyword") == null ? "" : r.param("searchkeyword").trim().toLowerCase();
        boolean exact = "1".equals(r.param("isjingZhunP"));
        String classId = r.param("proclassId");
        String brandId = r.param("probrandId");
        String supplierId = r.param("supplierId");
        String renZheng = r.param("gongyingshangRZ");
        boolean stock = "1".equals(r.param("isXianhuo"));
        boolean lease = "1".equals(r.param("isKezuling"));
        List<JSONObject> found = store.where("products", p -> matches(p, word, exact)
                && inClass(p, classId)
                && (all(brandId, "-1") || brandId.equals(p.getString("probrandId")))
                && (all(supplierId, "-1") || supplierId.equals(p.getString("supplierID")))
                && (all(renZheng, "-2") || renZheng.equals(p.getString("intGongyingShangUserRenZhengType")))
                && (!stock || "1".equals(p.getString("intJ_isXianhuo")))
                && (!lease || "1".equals(p.getString("intJ_proIsYesZuling"))));
        String user = r.param("pongobossUserId");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : Store.page(found, r.intParam("proDataPage", 1), PAGE_SIZE)) {
            list.add(item(p, user));
        }
        return list;
    }

    /** One product as ProductDetailsGetModel, found by proId (or else proNumber), with the user's collection mark. */
    private Object proDetial(Request r) throws ApiException {
        JSONObject p = product(r.param("proId"), r.param("proNumber"));
        JSONObject d = new JSONObject();
        d.put("strProname", p.getString("strJ_ProName"));
        d.put("strBrandname", p.getString("strJ_brandname"));
        d.put("strProXinghao", p.getString("strJ_proXinghao"));
        d.put("strGongyingShangname", p.getString("strJ_gongyingshangName"));
        d.put("intGongyingShangID", p.getString("supplierID"));
        d.put("intGongyingShangUserRenZhengType", p.getString("intGongyingShangUserRenZhengType"));
        d.put("strUnitname", p.getString("strJ_prounit"));
        d.put("strKunCun", p.getString("intJ_kucun"));
        d.put("strQidingLiang", p.getString("intJ_qidingliang"));
        d.put("intISXianhuo", p.getString("intJ_isXianhuo"));
        d.put("intFastTianshu", p.getString("intJ_huoqiKuaiTimie"));
        d.put("intWanTianshu", p.getString("intJ_huoqiWantime"));
        d.put("intIsKeZuling", p.getString("intJ_proIsYesZuling"));
        d.put("strJ_isXianhuoText", p.getString("strJ_isXianhuoText"));
        d.put("strJ_proIsYesZulingText", p.getString("strJ_proIsYesZulingText"));
        JSONObject c = store.find("categories", "classId", p.getString("proclassId"));
        d.put("strClassName", c == null ? null : c.getString("className"));
        for (String field : new String[]{"strProImgUrl", "strProDetailUrl", "strProContent", "strProQitaCanshu", "strPromark"}) {
            d.put(field, p.getString(field));
        }
        d.put("intProCurrCollectionStatic", collected(p, r.param("pongobossUserId")));
        return d;
    }

    /** The share texts (ShareSetModel) of a product (type 6) or a DIY article (type 3). */
    private Object shareInfo(Request r) throws ApiException {
        String id = r.require("id", "the shared object is missing");
        JSONObject share = new JSONObject();
        if ("6".equals(r.param("type"))) {
            JSONObject p = product(id, null);
            share.put("title", p.getString("strJ_ProName"));
            share.put("content", p.getString("strProContent"));
            share.put("picpath", p.getString("strJ_proImageurl"));
            share.put("url", store.base + "/share/product?pId=" + id + "&pNumber=" + p.getString("strJ_pronum"));
        } else if ("3".equals(r.param("type"))) {
            JSONObject a = store.find("articles", "c_articleid", id);
            if (a == null) {
                throw new ApiException("no such article");
            }
            share.put("title", a.getString("c_title"));
            share.put("content", a.getString("c_function_desc"));
            share.put("picpath", a.getString("c_pic"));
            share.put("url", store.base + "/share/article?articleId=" + id);
        } else {
            throw new ApiException("nothing of that type can be shared");
        }
        return share;
    }

    private JSONObject product(String id, String number) throws ApiException {
        JSONObject p = id == null || id.isBlank() ? store.find("products", "strJ_pronum", number) : store.find("products", "intPRoID", id);
        if (p == null) {
            throw new ApiException("no such product");
        }
        return p;
    }

    /** A product as MainClassificationGetModel: its list fields and the user's collection mark (collectionStatic). */
    private JSONObject item(JSONObject p, String user) {
        JSONObject item = new JSONObject();
        for (String field : p.keySet()) {
            if (field.startsWith("strJ_") || field.startsWith("intJ_") || field.equals("intPRoID")
                    || field.equals("supplierID") || field.equals("intGongyingShangUserRenZhengType")) {
                item.put(field, p.get(field));
            }
        }
        item.put("collectionStatic", collected(p, user));
        return item;
    }

    /** "1" when the user has collected the product (a "collections" record of colltionUserId and colltionPRoId). */
    private String collected(JSONObject p, String user) {
        return store.where("collections", c -> user != null && user.equals(c.getString("colltionUserId"))
                && p.getString("intPRoID").equals(c.getString("colltionPRoId"))).isEmpty() ? "0" : "1";
    }

    private boolean matches(JSONObject p, String word, boolean exact) {
        if (word.isEmpty()) {
            return true;
        }
        for (String field : new String[]{"strJ_ProName", "strJ_proXinghao", "strJ_pronum", "strJ_brandname"}) {
            String value = p.getString(field) == null ? "" : p.getString(field).toLowerCase();
            if (exact ? value.equals(word) && !field.equals("strJ_brandname") : value.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /** True when the product's class is classId or lies under it; classId 0 (or absent) takes every class. */
    private boolean inClass(JSONObject p, String classId) {
        if (all(classId, "0")) {
            return true;
        }
        String at = p.getString("proclassId");
        while (at != null && !"0".equals(at)) {
            if (at.equals(classId)) {
                return true;
            }
            JSONObject c = store.find("categories", "classId", at);
            at = c == null ? null : c.getString("parentId");
        }
        return false;
    }

    private List<JSONObject> children(String parentId) {
        return store.where("categories", c -> parentId.equals(c.getString("parentId")));
    }

    private static boolean all(String value, String allValue) {
        return value == null || value.isBlank() || allValue.equals(value.trim());
    }

    private static JSONObject tips(String text) {
        JSONObject tips = new JSONObject();
        tips.put("tips", text);
        return tips;
    }
}
