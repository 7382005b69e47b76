package jxzn.server;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

/**
 * Stand-in for the app's backend: serves both HTTP APIs that the app calls (the /ashx/... API declared in
 * SyncServerService and the /api/new/... API of RxNewHttp) on 127.0.0.1, from an in-memory Store seeded from
 * data.json, serves stored and uploaded files under /files/, and publishes the MQTT pushes that MainActivity
 * handles through Push. Port: the first argument or -Dport (default 8089); -Ddata=<file> seeds from another data
 * file; -Dmqtt=<url> names the broker (default tcp://127.0.0.1:1883).
 */
public final class Server {

    private Server() {
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8089);
        String base = "http://127.0.0.1:" + port;
        Store store = Store.load(System.getProperty("data"), base);
        Push push = new Push(System.getProperty("mqtt", "tcp://127.0.0.1:1883"));

        // One class per area; each registers the routes of its own screens.
        Routes routes = new Routes();
        new AppApi(store, push).register(routes);
        new AccountApi(store, push).register(routes);
        new ProductApi(store, push).register(routes);
        new CollectionApi(store, push).register(routes);
        new OrderApi(store, push).register(routes);
        new ChatApi(store, push).register(routes);
        new MeApi(store, push).register(routes);
        new CertificationApi(store, push).register(routes);
        new SupplyDemandApi(store, push).register(routes);
        new LaboratoryApi(store, push).register(routes);
        new EngineerApi(store, push).register(routes);

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new Http(routes, store));
        http.start();
        System.out.println("server stand-in listening on " + base);
    }
}
