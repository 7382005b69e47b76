package jxzn.server;

/** Chat: sessions, messages, files, voice and images. */
final class ChatApi extends Api {

    ChatApi(Store store, Push push) {
        super(store, push);
    }

    @Override
    void register(Routes routes) {
    }
}
