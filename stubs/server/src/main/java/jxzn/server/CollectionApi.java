package jxzn.server;

/** Collections and follows. */
final class CollectionApi extends Api {

    CollectionApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
    }
}
