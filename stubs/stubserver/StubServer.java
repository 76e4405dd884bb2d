// Stand-in for the app's HTTP server (the real one can't be had): a plain server on 127.0.0.1 that
// serves the navigation map and answers each endpoint key in the app's envelope
// {code, dataInfo, timestamp} from the in-memory Store seeded from /stubserver/seed.json; under img/ it
// serves the pictures users uploaded.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class StubServer {

    /** Answers one endpoint key; returns the dataInfo or throws Fail for a non-zero code. */
    public interface Handler {
        JsonElement handle(Req r) throws Fail;
    }

    /** A non-zero envelope code, optionally with a dataInfo payload. */
    public static class Fail extends Exception {
        public final int code;
        public final JsonElement dataInfo;

        public Fail(int code) {
            this(code, null);
        }

        public Fail(int code, JsonElement dataInfo) {
            super("code " + code);
            this.code = code;
            this.dataInfo = dataInfo;
        }
    }

    /** One request: its key and its query, form and multipart text fields merged; the files sent. */
    public static class Req {
        public final String key;
        public final Map<String, String> params;
        /** multipart file parts by field name: the file's name and bytes. */
        final Map<String, Map.Entry<String, byte[]>> files;
        final Store store;

        Req(String key, Map<String, String> params, Store store) {
            this(key, params, new LinkedHashMap<>(), store);
        }

        Req(String key, Map<String, String> params, Map<String, Map.Entry<String, byte[]>> files, Store store) {
            this.key = key;
            this.params = params;
            this.files = files;
            this.store = store;
        }

        /** First non-empty value among the given names, or "". */
        public String str(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return "";
        }

        public int num(String... names) {
            String v = str(names);
            try {
                return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public String token() {
            return str("_token");
        }

        /** The user of the token (active now); 20002 (no account / logged out) when there is none. */
        public JsonObject me() throws Fail {
            JsonObject u = store.userOfToken(token());
            if (u == null) {
                throw new Fail(Codes.NO_ACCOUNT);
            }
            u.addProperty("lastActiveTime", System.currentTimeMillis());
            return u;
        }

        public int meId() throws Fail {
            return me().get("userId").getAsInt();
        }
    }

    /** Error codes the app checks for (jobs.md 1.5 and 3.5; GiftPanelDialog, LoginPresenter). */
    public static final class Codes {
        public static final int OK = 0;
        public static final int NO_ACCOUNT = 20002;
        public static final int BLACKLISTED = 20020;
        public static final int WRONG_SMS_CODE = 20025;
        public static final int BALANCE_INSUFFICIENT = 60003;
        public static final int RELATION_EXISTS = 130003;

        private Codes() {
        }
    }

    private static final Gson GSON = new Gson();
    /** A 4x4 PNG, the picture of every gift. */
    private static final String PICTURE = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAYAAACp8Z5+AAAAEklEQVR4nGP4z8DwHxkzkC4AADxAH+HggXe0AAAAAElFTkSuQmCC";

    private final int requestedPort;
    private final Store store;
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final Map<String, JsonElement> neutral = new LinkedHashMap<>();
    private final Set<String> unknownKeys = Collections.synchronizedSet(new LinkedHashSet<String>());
    private HttpServer server;

    /** port 0 picks a free port. */
    public StubServer(int port) {
        this.requestedPort = port;
        this.store = Store.fromResource("/stubserver/seed.json");
        Endpoints.register(this);
    }

    public StubServer() {
        this(0);
    }

    public synchronized StubServer start() {
        if (server != null) {
            return this;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not bind 127.0.0.1:" + requestedPort, e);
        }
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        store.baseUrl = baseUrl();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server == null ? requestedPort : server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The navigation URL to store under the app's setting ACTIVE_HOST_URLguiguimj_product10100. */
    public String navigationUrl() {
        return baseUrl() + "/nav";
    }

    /** The HostUrlBean JSON {version, ip, navs}, also usable as the plugin's navigation asset. */
    public String navigationJson() {
        return GSON.toJson(store.navigation());
    }

    public Store store() {
        return store;
    }

    /** Keys the app called that have no handler (answered with an empty object). */
    public Set<String> unknownKeys() {
        return unknownKeys;
    }

    void on(String key, Handler h) {
        handlers.put(key, h);
        store.keys.add(key);
    }

    /** A key answered with a fixed neutral dataInfo ("[]", "{}", "0", "\"\""). */
    void fixed(String json, String... keys) {
        for (String k : keys) {
            neutral.put(k, GSON.fromJson(json, JsonElement.class));
            store.keys.add(k);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            String key = path.startsWith("/") ? path.substring(1) : path;
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Map.Entry<String, byte[]>> files = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] raw = readAll(ex.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8);
            if (text.startsWith("--")) {
                parseMultipart(new String(raw, StandardCharsets.ISO_8859_1), params, files);
            } else if (!text.isEmpty()) {
                parseForm(text, params);
            }
            if (key.isEmpty() || key.equals("nav")) {
                body = envelope(0, store.navigation());
            } else if (key.startsWith("h5/")) {
                type = "text/html; charset=utf-8";
                body = "<html><body><h3>" + key.substring(3) + "</h3></body></html>";
            } else if (key.startsWith("img/gift/")) {
                // the gifts' pictures: one small placeholder image (the graffiti panel draws with it)
                type = "image/png";
                body = null;
            } else if (key.startsWith("img/")) {
                // an uploaded picture as it was sent; no other picture is kept
                byte[] picture;
                synchronized (store) {
                    picture = store.pictures.get(key.substring(4));
                }
                if (picture != null) {
                    send(ex, 200, "image/jpeg", picture);
                    return;
                }
                status = 404;
                body = "";
            } else {
                body = answer(key, params, files);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = envelope(-1, null);
        }
        byte[] out = body == null ? java.util.Base64.getDecoder().decode(PICTURE) : body.getBytes(StandardCharsets.UTF_8);
        send(ex, status, type, out);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Answers one key as the envelope JSON; usable without HTTP from tests (a user's own app, e.g. _token). */
    public String answer(String key, Map<String, String> params) {
        return answer(key, params, new LinkedHashMap<>());
    }

    private String answer(String key, Map<String, String> params, Map<String, Map.Entry<String, byte[]>> files) {
        Handler h = handlers.get(key);
        synchronized (store) {
            try {
                if (h != null) {
                    JsonElement data = h.handle(new Req(key, params, files, store));
                    return envelope(0, data == null ? new JsonObject() : data);
                }
                JsonElement n = neutral.get(key);
                if (n == null) {
                    if (unknownKeys.add(key)) {
                        System.err.println("stubserver: unknown key " + key + " " + params.keySet());
                    }
                    n = new JsonObject();
                }
                return envelope(0, n.deepCopy());
            } catch (Fail f) {
                return envelope(f.code, f.dataInfo);
            }
        }
    }

    private static String envelope(int code, JsonElement dataInfo) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        if (dataInfo != null) {
            o.add("dataInfo", banned(dataInfo.deepCopy()));
        }
        o.addProperty("timestamp", System.currentTimeMillis());
        return GSON.toJson(o);
    }

    /** A user answered while a ban lasts (userBanTime, until) reads userState 2; the store keeps its own state. */
    private static JsonElement banned(JsonElement e) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(StubServer::banned);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("userBanTime") && o.get("userBanTime").getAsLong() > System.currentTimeMillis()) {
                o.addProperty("userState", 2);
            }
            o.entrySet().forEach(x -> banned(x.getValue()));
        }
        return e;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                into.put(k, v);
            }
        }
    }

    /**
     * Parts of a multipart body read byte for byte (ISO-8859-1): text parts into `into` (as UTF-8), file parts
     * into `files` (their name and bytes) and noted in `into` as "file".
     */
    static void parseMultipart(String text, Map<String, String> into, Map<String, Map.Entry<String, byte[]>> files) {
        int eol = text.indexOf("\r\n");
        if (eol < 0) {
            return;
        }
        String boundary = text.substring(0, eol);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!m.find()) {
                continue;
            }
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                files.put(m.group(1), new java.util.AbstractMap.SimpleEntry<>(file.group(1),
                        value.getBytes(StandardCharsets.ISO_8859_1)));
                into.put(m.group(1), "file");
            } else {
                into.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static JsonPrimitive num(long n) {
        return new JsonPrimitive(n);
    }

    static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split("[,\\[\\]\" ]")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out;
    }
}
