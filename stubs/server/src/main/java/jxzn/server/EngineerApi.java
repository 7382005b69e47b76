package jxzn.server;

/** Engineers, their DIY articles and the engineer certification flow. */
final class EngineerApi extends Api {

    EngineerApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
    }
}
