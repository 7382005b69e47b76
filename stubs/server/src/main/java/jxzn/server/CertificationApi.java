package jxzn.server;

/** Certification and supplier applications. */
final class CertificationApi extends Api {

    CertificationApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
    }
}
