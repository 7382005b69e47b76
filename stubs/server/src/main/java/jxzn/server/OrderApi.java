package jxzn.server;

/** Orders and purchase contracts. */
final class OrderApi extends Api {

    OrderApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
    }
}
