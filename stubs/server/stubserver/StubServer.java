/*
 * Stand-in for the app's server: the API gateway (/app-gateway/...), the zones' /wechat/... hosts,
 * the news JSON host (/fzlm_12869/zcxwjson/...), the file host (/profile/...) and the H5 pages the
 * app opens (/h5/..., /web/..., /privacy/...). One JDK HttpServer on 127.0.0.1 does the real work on
 * an in-memory store seeded from seed.json (next to this file, or on the classpath).
 *
 * What it cannot check: passwords arrive RSA-encrypted with a public key whose private half the
 * code does not hold, so the server never reads them. It stores the cipher text it gets, requires
 * one to be present, and checks everything else it can: that the account exists, its lock state,
 * the SMS codes (per mobile and type, printed on the console), the request signature and the data.
 *
 * Start: StubServer.start(0) in tests (free port), or `mvn -B -q test-compile exec:java@server`
 * (main takes an optional port, default 8089). Accounts/e-voucher routes are in AccountApi, lists,
 * news, zones, files and pages in ContentApi.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    interface Route { Object handle(Req r) throws Exception; }

    /** A non-JSON answer. */
    record Raw(int status, String type, byte[] bytes, Map<String, String> headers) {
        Raw(int status, String type, byte[] bytes) { this(status, type, bytes, Map.of()); }
    }

    record Sms(String code, long until) {}

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();
    final String url;
    final JsonObject seed;
    final JsonArray users;
    final Map<String, Sms> codes = new HashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>(), drTokens = new HashMap<>(), certifies = new HashMap<>();
    final JsonArray feedback = new JsonArray();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Random random = new Random();
    boolean verbose;

    private StubServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        seed = JsonParser.parseString(readSeed().replace("${url}", url)).getAsJsonObject();
        users = seed.getAsJsonArray("users");
        AccountApi.register(this);
        ContentApi.register(this);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    private static String readSeed() throws Exception {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Path.of("stubs/server/stubserver/seed.json"));
    }

    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    public String url() { return url; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The SMS code last sent to this mobile for this type (null when none is pending). */
    public synchronized String smsCode(String mobile, String type) {
        Sms s = codes.get(mobile + "|" + type);
        return s == null ? null : s.code();
    }

    /** Stored feedback: {id, type, content, files[], createTime}; the files are served under /profile/upload/. */
    public synchronized JsonArray feedback() { return feedback.deepCopy(); }

    /** A copy of the stored user whose mobile or ID card number is given (null when none). */
    public synchronized JsonObject user(String mobileOrIdCard) {
        JsonObject u = userBy("mobile", mobileOrIdCard);
        if (u == null) u = userBy("idCard", mobileOrIdCard);
        return u == null ? null : u.deepCopy();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        s.verbose = true;
        System.out.println("StubServer running at " + s.url());
        new CountDownLatch(1).await();
    }

    void on(String method, String path, Route r) { routes.put(method + " " + path, r); }

    void onPrefix(String method, String prefix, Route r) { prefixes.put(method + " " + prefix, r); }

    private void serve(HttpExchange ex) {
        Object out;
        try {
            Req r = new Req(ex);
            Route route = routes.get(r.method + " " + r.path);
            if (route == null) {
                for (Map.Entry<String, Route> e : prefixes.entrySet())
                    if ((r.method + " " + r.path).startsWith(e.getKey())) { route = e.getValue(); break; }
            }
            synchronized (this) {
                if (route == null) out = new Raw(404, "text/plain", "Not Found".getBytes());
                else if (r.json().has("sign") && !signOk(r.json())) out = err("401", "签名错误");
                else out = route.handle(r);
            }
            if (verbose) System.out.println(r.method + " " + ex.getRequestURI() + (out instanceof Raw raw ? " -> " + raw.status() : " -> " + ((JsonElement) out).getAsJsonObject().get("code")));
        } catch (Exception e) {
            e.printStackTrace();
            out = new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        try (ex) {
            Raw raw = out instanceof Raw x ? x : new Raw(200, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            raw.headers().forEach(ex.getResponseHeaders()::set);
            ex.getResponseHeaders().set("Content-Type", raw.type());
            ex.sendResponseHeaders(raw.status(), raw.bytes().length == 0 ? -1 : raw.bytes().length);
            ex.getResponseBody().write(raw.bytes());
        } catch (Exception ignored) {
            // the client went away
        }
    }

    /** SETTINGS.md: SHA-256 (caType 2) or MD5 (caType 1) over the sorted `k=v&...&key=<signKey>`, upper-case hex. */
    static boolean signOk(JsonObject body) throws Exception {
        TreeMap<String, String> m = new TreeMap<>();
        body.entrySet().forEach(e -> {
            if (!e.getKey().equals("sign") && !e.getValue().isJsonNull())
                m.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        });
        StringBuilder sb = new StringBuilder();
        m.forEach((k, v) -> sb.append(sb.length() == 0 ? "" : "&").append(k).append('=').append(v));
        byte[] text = sb.append("&key=").append(System.getProperty("gxyb.signKey", "")).toString().getBytes(StandardCharsets.UTF_8);
        String sign = body.get("sign").getAsString();
        return sign.equals(hex(MessageDigest.getInstance("SHA-256").digest(text))) || sign.equals(hex(MessageDigest.getInstance("MD5").digest(text)));
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }

    // ---- store helpers --------------------------------------------------------------------------

    JsonObject userBy(String field, String value) {
        for (JsonElement e : users)
            if (!value.isEmpty() && s(e.getAsJsonObject(), field).equalsIgnoreCase(value)) return e.getAsJsonObject();
        return null;
    }

    void sendSms(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile + "|" + type, new Sms(code, System.currentTimeMillis() + 5 * 60_000));
        System.out.println("SMS " + mobile + " type=" + type + " code=" + code);
    }

    /** True when code is the pending one for mobile/type; consume drops it (it serves once). */
    boolean codeOk(String mobile, String type, String code, boolean consume) {
        Sms s = codes.get(mobile + "|" + type);
        boolean ok = s != null && s.code().equals(code) && s.until() > System.currentTimeMillis();
        if (ok && consume) codes.remove(mobile + "|" + type);
        return ok;
    }

    // ---- JSON helpers ---------------------------------------------------------------------------

    static JsonObject ok(Object data) { return obj("code", "200", "msg", "操作成功", "data", data); }

    static JsonObject err(String code, String msg) { return obj("code", code, "msg", msg, "data", null); }

    static JsonObject fail(String msg) { return err("500", msg); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String now(long plusMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusMillis));
    }

    static String id() { return UUID.randomUUID().toString().replace("-", ""); }

    /** Page pageNum (1-based; below 1 reads as 1, as the gateway's pager does) of pageSize items. */
    static JsonArray page(List<JsonElement> list, String pageNum, String pageSize) {
        int n = Math.max(1, toInt(pageNum, 1)), size = Math.max(1, toInt(pageSize, 10));
        JsonArray a = new JsonArray();
        for (int i = (n - 1) * size; i < Math.min(list.size(), n * size); i++) a.add(list.get(i));
        return a;
    }

    static int toInt(String v, int def) {
        try { return Integer.parseInt(v.trim()); } catch (RuntimeException e) { return def; }
    }

    static List<JsonElement> list(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        return l;
    }

    static String enc(String v) { return java.net.URLEncoder.encode(v, StandardCharsets.UTF_8); }

    /** A small HTML page (the H5 pages the app opens in its web views). */
    static Raw html(String title, String body) {
        String t = title.replace("&", "&amp;").replace("<", "&lt;");
        return new Raw(200, "text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + t + "</title></head>"
                + "<body><h3>" + t + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** One HTTP request: query parameters, headers, body and (when the body is a JSON object) its fields. */
    static final class Req {
        final String method, path;
        final Map<String, String> query;
        final byte[] body;
        final HttpExchange ex;
        private JsonObject json;

        Req(HttpExchange ex) throws Exception {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            query = form(ex.getRequestURI().getRawQuery());
            body = ex.getRequestBody().readAllBytes();
        }

        static Map<String, String> form(String raw) {
            Map<String, String> m = new HashMap<>();
            if (raw != null && !raw.isEmpty())
                for (String kv : raw.split("&")) {
                    int i = kv.indexOf('=');
                    m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                            i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            return m;
        }

        String q(String k) { return query.getOrDefault(k, ""); }

        String header(String k) { String v = ex.getRequestHeaders().getFirst(k); return v == null ? "" : v; }

        JsonObject json() {
            if (json == null) {
                try { json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject(); }
                catch (RuntimeException e) { json = new JsonObject(); }
            }
            return json;
        }

        /** A field of the JSON body as text ("" when absent). */
        String b(String k) { return s(json(), k); }

        /** Multipart parts as {name, filename, bytes}. */
        List<Object[]> parts() {
            List<Object[]> out = new ArrayList<>();
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(header("Content-Type"));
            if (!bm.find()) return out;
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + bm.group(1)))) {
                int h = part.indexOf("\r\n\r\n");
                if (part.startsWith("--") || h < 0) continue;
                String head = new String(part.substring(0, h).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String content = part.substring(h + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                out.add(new Object[]{find(head, "(?<![A-Za-z])name=\"([^\"]*)\""), find(head, "filename=\"([^\"]*)\""),
                        content.getBytes(StandardCharsets.ISO_8859_1)});
            }
            return out;
        }

        private static String find(String s, String regex) {
            Matcher m = Pattern.compile(regex).matcher(s);
            return m.find() ? m.group(1) : "";
        }
    }
}
