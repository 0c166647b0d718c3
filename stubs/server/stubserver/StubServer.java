// Stand-in for the app's backend: the REST server behind com/torvira/baarnet/data/remote/api/*ApiService.kt
// (api/v1/...) and the map direction service the app calls at https://api.belrotro.org/v4/direction
// (the app sends that URL here, as v4/direction). Neither can be had here. This is a small HTTP server
// on 127.0.0.1 that keeps its state in memory and computes each answer from the requests: sign-in
// codes are printed on stdout ("code for <mobile>: <code>"), orders get a driver and move through
// their trip, prices follow the trip, wallet and gift cards follow payments. The bank's payment page
// is not here: a wallet charge stays unpaid unless a test marks it paid (chargePaid).
//
// Start: java -cp <test classes>:<gson> stubserver.StubServer [port] [--update <versionCode>] [--force-update]
// (port 8765 by default). In-process: new StubServer().start(0), then baseUrl(), ..., stop().
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    public static final int DEFAULT_PORT = 8765;

    /** One group of endpoints. */
    interface Handler {
        void handle(Exchange ex) throws IOException;
    }

    private final State state = new State();
    private final Handler auth = new AuthHandler(state);
    private final Handler user = new UserHandler(state);
    private final Handler address = new AddressHandler(state);
    private final Handler map = new MapHandler();
    private final Handler order = new OrderHandler(state);
    private final Handler wallet = new WalletHandler(state);
    private final Handler notification = new NotificationHandler();
    private final Handler image = new ImageHandler(state);
    private HttpServer server;
    private ExecutorService executor;

    /** Starts listening on 127.0.0.1 at this port (0 = any free port). */
    public synchronized StubServer start(int port) throws IOException {
        if (server != null) throw new IllegalStateException("already started");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        synchronized (state) {
            state.setBaseUrl(baseUrl());
        }
        return this;
    }

    public synchronized int port() {
        if (server == null) throw new IllegalStateException("not started");
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the base URL for the app's Retrofit. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    /**
     * Makes the version check offer an update: current_version becomes versionCode (the installed
     * app is 56), and with force the update is required (force_update 1, force_version versionCode).
     */
    public void requestUpdate(int versionCode, boolean force) {
        synchronized (state) {
            state.currentVersion = versionCode;
            state.forceUpdate = force;
        }
    }

    /** How long a new order waits for its driver (5 s unless set). */
    public void setDriverDelayMillis(long millis) {
        synchronized (state) {
            state.driverDelayMillis = millis;
        }
    }

    /** Tests only: the bank's page paid the wallet charge prepared under this token. */
    public void chargePaid(String token) {
        synchronized (state) {
            WalletHandler.credit(state, token);
        }
    }

    /** The last code sent by SMS to this mobile, as its owner reads it (null if none). */
    public String sentCode(String mobile) {
        synchronized (state) {
            return state.sentCodes.get(mobile);
        }
    }

    /** The text of the last SMS sent to this mobile (null if none). */
    public String sentSms(String mobile) {
        synchronized (state) {
            return state.sentSms.get(mobile);
        }
    }

    /** The full name the server holds for this mobile (null if no one registered it). */
    public String fullName(String mobile) {
        synchronized (state) {
            State.User user = state.userByMobile(mobile);
            return user == null ? null : user.fullName;
        }
    }

    /**
     * A user who signed in earlier: registers the mobile (if new) and returns a token for it, as a
     * verified sign-in would.
     */
    public String signedIn(String mobile, String fullName) {
        synchronized (state) {
            State.User user = state.userByMobile(mobile);
            if (user == null) user = state.addUser(mobile, fullName, "Tehran", null);
            String token = state.newToken();
            state.tokens.put(token, user.id);
            return token;
        }
    }

    /** A message the server puts in this signed-in user's notification list, as it does for orders. */
    public void notifyUser(String mobile, String title, String message) {
        synchronized (state) {
            state.notify(state.userByMobile(mobile), title, message, "public", "0", "");
        }
    }

    /** The messaging token this user's app registered last ("" if none). */
    public String fcmToken(String mobile) {
        synchronized (state) {
            return state.userByMobile(mobile).fcmToken;
        }
    }

    private void serve(HttpExchange http) throws IOException {
        try {
            synchronized (state) {
                Exchange ex = new Exchange(http, state);
                try {
                    handlerFor(ex.path).handle(ex);
                } catch (Exchange.Refusal r) {
                    ex.refuse(r.result, r.getMessage());
                } catch (Exchange.HttpError e) {
                    JsonObject body = new JsonObject();
                    body.addProperty("message", e.getMessage());
                    ex.bare(e.code, body);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    JsonObject body = new JsonObject();
                    body.addProperty("message", "Server error: " + e);
                    ex.bare(500, body);
                }
            }
        } finally {
            http.close();
        }
    }

    private Handler handlerFor(List<String> path) {
        if (path.size() >= 1 && path.get(0).equals("v4")) return map;
        if (path.size() >= 1 && path.get(0).equals("images")) return image;
        if (path.size() < 3 || !path.get(0).equals("api") || !path.get(1).equals("v1")) {
            throw new Exchange.HttpError(404, "Not found.");
        }
        String second = path.size() > 3 ? path.get(3) : "";
        switch (path.get(2)) {
            case "login":
            case "signup":
                return auth;
            case "me":
            case "users":
            case "logout":
            case "vc":
            case "options":
                return user;
            case "user":
                return second.equals("giftcards") ? wallet : user;
            case "address":
                return address;
            case "suggest":
            case "geocodeLatLng":
                return map;
            case "map":
            case "orders":
            case "delivery":
                return order;
            case "transactions":
                return wallet;
            case "notifications":
                return notification;
            default:
                throw new Exchange.HttpError(404, "Not found.");
        }
    }

    /** Runs until killed: [port] [--update <versionCode>] [--force-update]. */
    public static void main(String[] args) throws IOException {
        int port = DEFAULT_PORT;
        int update = 0;
        boolean force = false;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--update") && i + 1 < args.length) update = Integer.parseInt(args[++i]);
            else if (args[i].equals("--force-update")) force = true;
            else port = Integer.parseInt(args[i]);
        }
        StubServer server = new StubServer().start(port);
        if (update > 0 || force) server.requestUpdate(update > 0 ? update : server.state.currentVersion + 1, force);
        System.out.println("stub server listening on " + server.baseUrl());
        System.out.flush();
        // The HTTP threads are daemons; keep the JVM up until it is killed.
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            server.stop();
        }
    }
}
