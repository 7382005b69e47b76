package jxzn.server;

/** Supply and demand posts. */
final class SupplyDemandApi extends Api {

    SupplyDemandApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
    }
}
