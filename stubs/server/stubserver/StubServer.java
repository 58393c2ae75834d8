/*
 * Stand-in for the shop's REST server, for tests and local runs (the real one can't be had). It
 * listens on 127.0.0.1 on a free port, keeps its state in memory seeded from stubs/server/seed.json
 * and answers the app's endpoints from one map: path -> handler(request) -> reply. Shop endpoints
 * sit under /api/ (the app's base URL), the WeChat OAuth calls under /wechat/.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StubServer {

    private final Map<String, Function<Request, Reply>> routes = new HashMap<>();
    private final ShopState state;
    private HttpServer server;
    private ExecutorService executor;

    public StubServer() {
        this(ShopState.load());
    }

    public StubServer(ShopState state) {
        this.state = state;
        AccountEndpoints.register(this, state);
        HomeEndpoints.register(this, state);
        CatalogEndpoints.register(this, state);
        CartEndpoints.register(this, state);
        PayEndpoints.register(this, state);
        OrderEndpoints.register(this, state);
        MyEndpoints.register(this, state);
        AddressEndpoints.register(this, state);
        PointsEndpoints.register(this, state);
        ShipEndpoints.register(this, state);
        StoreEndpoints.register(this, state);
        ServiceEndpoints.register(this, state);
    }

    public void route(String path, Function<Request, Reply> handler) {
        routes.put(path, handler);
    }

    public StubServer start() throws IOException {
        return start(0);
    }

    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String baseUrl() {
        return rootUrl() + "api/";
    }

    public String weChatUrl() {
        return rootUrl() + "wechat/";
    }

    public ShopState state() {
        return state;
    }

    /** The last SMS code sent to the phone, or null. */
    public String lastCode(String phone) {
        synchronized (state) {
            ShopState.SmsCode code = state.codes.get(phone);
            return code == null ? null : code.code;
        }
    }

    /** The token the user with this phone holds now, or null. */
    public String tokenOf(String phone) {
        synchronized (state) {
            ShopState.User user = state.byPhone(phone);
            return user == null || user.token.isEmpty() ? null : user.token;
        }
    }

    /** Makes a token expire now, so the next login-required call answers that the login ran out. */
    public void expireToken(String token) {
        synchronized (state) {
            for (ShopState.User user : state.users) {
                if (user.token.equals(token)) {
                    user.tokenExpiresAt = 0;
                }
            }
        }
    }

    /**
     * Pays the order (or pay order) with this ID, as the payment service would report it; only
     * tests call this. The app's status polling then shows it paid.
     */
    public void settle(String orderId) {
        synchronized (state) {
            PayEndpoints.settle(state, orderId);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            Function<Request, Reply> handler = routes.get(request.path);
            if (handler == null) {
                reply = Reply.notFound(request.path);
            } else {
                synchronized (state) {
                    reply = handler.apply(request);
                }
            }
        } catch (RuntimeException e) {
            reply = Reply.raw(400, Map.of("StatusCode", 400, "IsOK", false, "Msg", "请求格式错误：" + e.getMessage()));
        }
        byte[] body = reply.json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.httpStatus, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer stub = new StubServer().start(Integer.getInteger("stub.port", 0));
        System.out.println(stub.baseUrl());
        System.out.println("WeChat OAuth: " + stub.weChatUrl() + "sns/oauth2/access_token , " + stub.weChatUrl() + "sns/userinfo");
        Thread.currentThread().join();
    }
}
