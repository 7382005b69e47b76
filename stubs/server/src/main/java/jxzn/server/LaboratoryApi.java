package jxzn.server;

import java.util.Map;

/**
 * Laboratories: lists, search, cities and regions. "cities" is the region tree (province, city, district as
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
    }
}
