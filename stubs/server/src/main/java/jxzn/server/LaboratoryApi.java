package jxzn.server;

/** Laboratories: lists, search, cities and regions. */
final class LaboratoryApi extends Api {

    LaboratoryApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
    }
}
