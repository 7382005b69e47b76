package jxzn.server;

/** Products: categories, brands, search, product details. */
final class ProductApi extends Api {

    ProductApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
    }
}
