package jxzn.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Laboratories: lists, search, cities and regions. "laboratories" holds LaboratoryGetInfo records (labid, city,
 * coordinates as text, the owner's userID) with their laboratoryServiceList (serviceId, serviceName and the
 * laboratoryitemList of LaboratoryGetInfo3 items, whose serviceParentID is the service); "instruments" holds
 * InstrumentGetModel records by service_id. "cities" is the region tree (province, city, district as
 * RegionGetModel: text and children), each level in pinyin order; "hotCities" holds province and city.
 */
final class LaboratoryApi extends Api {

    LaboratoryApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
        routes.add("/ashx/PCityArea/pcityareadataList.ashx", r -> Map.of("areas", store.list("cities")));
        routes.add("/ashx/APPhotCity/hotCity.ashx", r -> store.list("hotCities"));
        routes.add("/ashx/LaboratoryInfo/laboratoryInfoList.ashx", this::infoList);
        routes.add("/api/new/laboratory/service/list", r -> new ArrayList<>(serviceNames()));
        routes.add("/api/new/laboratory/service/info", this::serviceInfo);
        routes.add("/api/new/laboratory/list", this::list);
        routes.add("/api/new/laboratory/search", this::search);
        routes.add("/api/new/laboratory/info", r -> view(r, lab(r.require("id", "the laboratory is missing"))));
        routes.add("/api/new/instrument/list", this::instruments);
    }

    /** The laboratories of a city (all without one) as flat rows (LaboraoryDatGetModel). */
    private Object infoList(Request r) {
        String city = r.param("labCityName");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject lab : store.where("laboratories", l -> city == null || city.isBlank() || city.equals(l.getString("labCity")))) {
            JSONObject row = new JSONObject();
            row.put("intLaboratoryInfoID", lab.getString("labid"));
            row.put("intLaboratoryInfoName", lab.getString("laboratoryName"));
            row.put("title", lab.getString("laboratoryName"));
            row.put("strLabSolgan", lab.getString("laboratorySolgan"));
            row.put("strserviceName", String.join(",", names(lab)));
            row.put("strKezuoServiceItemCount", lab.getString("labServiceItems"));
            row.put("strLabSore", lab.getString("labScore"));
            row.put("strLabDefaultPic", lab.getString("labdefaultPic").split(",")[0]);
            row.put("strLong", lab.getString("labLongValue"));
            row.put("strLat", lab.getString("labLatitude"));
            row.put("strIsRecomend", lab.getString("labIsRecommend"));
            row.put("strRoomNeiD", lab.getString("roomin"));
            row.put("strRoomWaiD", lab.getString("roomout"));
            rows.add(row);
        }
        return rows;
    }

    /** A laboratory's services as ProjectIdentificationModel, ticked as the signed-in user last saved them. */
    private Object serviceInfo(Request r) throws ApiException {
        JSONObject lab = lab(r.require("id", "the laboratory is missing"));
        List<JSONObject> saved = store.where("labConsultations", c -> lab.getString("labid").equals(c.getString("laboratoryID"))
                && r.userId != null && r.userId.equals(c.getString("userID")));
        JSONArray chosen = saved.isEmpty() ? new JSONArray() : saved.get(0).getJSONArray("services");
        List<JSONObject> services = new ArrayList<>();
        for (Object o : lab.getJSONArray("laboratoryServiceList")) {
            JSONObject service = (JSONObject) o;
            JSONObject model = new JSONObject();
            model.put("serviceId", service.get("serviceId"));
            model.put("laboratoryID", lab.get("labid"));
            model.put("serviceName", service.get("serviceName"));
            model.put("isCheck", 0);
            JSONArray subs = new JSONArray();
            for (Object i : service.getJSONArray("laboratoryitemList")) {
                JSONObject item = (JSONObject) i;
                JSONObject sub = new JSONObject();
                sub.put("serviceId", service.get("serviceId"));
                sub.put("laboratoryID", lab.get("labid"));
                sub.put("serviceName", item.get("serviceName"));
                sub.put("subId", item.get("strid"));
                sub.put("isCheck", 0);
                subs.add(sub);
            }
            model.put("subItemList", subs);
            model.put("serviceRoomType", service.getJSONArray("laboratoryitemList").isEmpty() ? null
                    : service.getJSONArray("laboratoryitemList").getJSONObject(0).get("serviceRoomType"));
            for (Object c : chosen) {
                if (service.getString("serviceId").equals(((JSONObject) c).getString("serviceId"))) {
                    model.put("isCheck", ((JSONObject) c).get("isCheck"));
                    model.put("subItemList", ((JSONObject) c).get("subItemList"));
                }
            }
            services.add(model);
        }
        return services;
    }

    /** The laboratories of the city that offer any of the named services (every one when none is named). */
    private Object list(Request r) {
        String city = r.param("city");
        List<String> projects = r.bodyArray.toJavaList(String.class);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject lab : store.where("laboratories", l -> city == null || city.isBlank() || city.equals(l.getString("labCity")))) {
            JSONObject view = matching(r, lab, projects);
            if (view != null) {
                found.add(view);
            }
        }
        return found;
    }

    /**
     * One page of the laboratories whose name, slogan or services hold the keyword and that offer any of the named
     * services; searchType 1 with the matching service names when the keyword names services.
     */
    private Object search(Request r) {
        String keyword = r.param("keyword") == null ? "" : r.param("keyword").trim().toLowerCase();
        List<String> projects = r.bodyArray.toJavaList(String.class);
        List<String> services = new ArrayList<>();
        for (String name : serviceNames()) {
            if (!keyword.isEmpty() && name.toLowerCase().contains(keyword)) {
                services.add(name);
            }
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject lab : store.where("laboratories", l -> true)) {
            String text = (lab.getString("laboratoryName") + " " + lab.getString("laboratorySolgan") + " "
                    + String.join(" ", names(lab))).toLowerCase();
            JSONObject view = text.contains(keyword) ? matching(r, lab, projects) : null;
            if (view != null) {
                found.add(view);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("searchType", services.isEmpty() ? 0 : 1);
        answer.put("serviceList", services);
        answer.put("laboratoryList", Store.page(found, r.intParam("pageIndex", 1), r.intParam("pageSize", 10)));
        return answer;
    }

    /**
     * The instruments of a service; an item's id (strid, as the parameter dialog sends it) gives those of the
     * item's service.
     */
    private Object instruments(Request r) throws ApiException {
        String id = r.require("serviceId", "the service is missing");
        Set<String> services = new LinkedHashSet<>(List.of(id));
        for (JSONObject lab : store.where("laboratories", l -> true)) {
            for (Object s : lab.getJSONArray("laboratoryServiceList")) {
                for (Object i : ((JSONObject) s).getJSONArray("laboratoryitemList")) {
                    if (id.equals(((JSONObject) i).getString("strid"))) {
                        services.add(((JSONObject) i).getString("serviceParentID"));
                    }
                }
            }
        }
        return store.where("instruments", i -> services.contains(i.getString("service_id")));
    }

    /** The laboratory as the list shows it, with matchServiceList, or null when it offers none of the projects. */
    private JSONObject matching(Request r, JSONObject lab, List<String> projects) {
        List<JSONObject> matches = new ArrayList<>();
        for (String name : names(lab)) {
            if (projects.contains(name)) {
                JSONObject match = new JSONObject();
                match.put("serviceName", name);
                matches.add(match);
            }
        }
        if (!projects.isEmpty() && matches.isEmpty()) {
            return null;
        }
        JSONObject view = view(r, lab);
        List<JSONObject> services = new ArrayList<>();
        for (String name : names(lab)) {
            JSONObject service = new JSONObject();
            service.put("serviceName", name);
            services.add(service);
        }
        view.put("laboratoryServiceList", services);
        view.put("matchServiceList", matches);
        return view;
    }

    /** A copy of the laboratory with isFcous for the signed-in user (a follow with fromSite 1). */
    private JSONObject view(Request r, JSONObject lab) {
        JSONObject view = (JSONObject) lab.clone();
        String id = lab.getString("labid");
        view.put("isFcous", store.follows(r.userId, 1, id) ? 1 : 0);
        return view;
    }

    private JSONObject lab(String id) throws ApiException {
        JSONObject lab = store.find("laboratories", "labid", id);
        if (lab == null) {
            throw new ApiException("no such laboratory");
        }
        return lab;
    }

    private static List<String> names(JSONObject lab) {
        List<String> names = new ArrayList<>();
        for (Object s : lab.getJSONArray("laboratoryServiceList")) {
            names.add(((JSONObject) s).getString("serviceName"));
        }
        return names;
    }

    /** Every service name the laboratories offer, in the order first met. */
    private Set<String> serviceNames() {
        Set<String> names = new LinkedHashSet<>();
        for (JSONObject lab : store.where("laboratories", l -> true)) {
            names.addAll(names(lab));
        }
        return names;
    }
}
