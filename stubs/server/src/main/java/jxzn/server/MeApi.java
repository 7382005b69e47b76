package jxzn.server;

/** Me pages: user information, head picture, e-mail, feedback. */
final class MeApi extends Api {

    MeApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
    }
}
