package jxzn.server;

/**
 * Base of the area classes (AccountApi, ProductApi, ...): each holds the Store and the Push publisher and
 * registers the routes of its area in register(); Server lists every area.
 */
abstract class Api {

    protected final Store store;
    protected final Push push;

    Api(Store store, Push push) {
        this.store = store;
        this.push = push;
    }

    abstract void register(Routes routes);
}
