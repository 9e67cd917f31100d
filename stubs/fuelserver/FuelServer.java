// Stand-in for the app's server: the two hosts api.fuelmall.example and api.fuelapp.example.
// The app (or a test JVM) reaches it as its proxy. As the HTTP proxy (http.proxyHost /
// http.proxyPort) it gets requests in absolute form and serves images only; as the https proxy
// (https.proxyHost / https.proxyPort) it relays each CONNECT to its TLS side, which serves the
// API too. Its key for both hosts is made once by the JDK's keytool, and asProxy() has this JVM
// trust it (javax.net.ssl.trustStore). Every answer is computed from the data file (data.json)
// and the request's parameters (filtering, paging, lookup by uid / pid); nothing is canned.
package fuelserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class FuelServer {
    static final String MALL = "api.fuelmall.example";
    static final String APP = "api.fuelapp.example";
    private static final char[] PASSWORD = "fuelserver".toCharArray();
    /** The key store holding the key and certificate of both hosts, made once. */
    private static File keys;

    private final JSONObject data;
    private final HttpServer server;
    private final HttpsServer secure;
    private final ServerSocket tunnel;
    private final ExecutorService executor;

    private FuelServer(String dataJson) throws Exception {
        System.setProperty("java.awt.headless", "true");
        data = JSON.parseObject(dataJson, Feature.OrderedField);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "fuelserver");
                t.setDaemon(true);
                return t;
            }
        });
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    serve(ex);
                } catch (Exception e) {
                    e.printStackTrace();
                    send(ex, 500, "text/plain; charset=utf-8", ("server error: " + e).getBytes(StandardCharsets.UTF_8));
                } finally {
                    ex.close();
                }
            }
        };
        server.createContext("/", handler);
        server.setExecutor(executor);
        secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tls()));
        secure.createContext("/", handler);
        secure.setExecutor(executor);
        tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    }

    /** Starts on free ports of 127.0.0.1, serving the given data (the text of a data file like data.json). */
    public static FuelServer start(String dataJson) throws Exception {
        final FuelServer s = new FuelServer(dataJson);
        s.server.start();
        s.secure.start();
        s.executor.execute(new Runnable() {
            @Override
            public void run() {
                s.tunnel();
            }
        });
        return s;
    }

    /**
     * Points this JVM's HTTP and https proxies (http.proxyHost / http.proxyPort, https.proxyHost /
     * https.proxyPort system properties) at this server, and has it trust the server's certificate.
     */
    public FuelServer asProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", keys.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() throws IOException {
        server.stop(0);
        secure.stop(0);
        tunnel.close();
        executor.shutdownNow();
    }

    /** The TLS side's key and certificate, for both hosts; the key store is made the first time. */
    private static synchronized SSLContext tls() throws Exception {
        if (keys == null) {
            File file = File.createTempFile("fuelserver", ".p12");
            file.delete();
            file.deleteOnExit();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", file.getPath(), "-storetype", "PKCS12", "-storepass", new String(PASSWORD),
                    "-alias", "fuelserver", "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=" + MALL,
                    "-ext", "SAN=dns:" + MALL + ",dns:" + APP)
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (keytool.waitFor() != 0) throw new IOException("keytool could not make the server's key");
            keys = file;
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        return tls;
    }

    /** The https proxy: answers each CONNECT, then relays its bytes to and from the TLS side. */
    private void tunnel() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                Socket tls = new Socket(InetAddress.getByName("127.0.0.1"), secure.getAddress().getPort());
                InputStream in = client.getInputStream();
                // the CONNECT request ends with an empty line
                for (int matched = 0, b; matched < 4 && (b = in.read()) >= 0; ) {
                    matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                relay(client, tls);
                relay(tls, client);
            } catch (IOException e) {
                // the tunnel is closed, or a client left before its CONNECT was answered
            }
        }
    }

    /** Copies what arrives on one socket to the other until either one ends, then closes both. */
    private void relay(final Socket from, final Socket to) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = from.getInputStream();
                    OutputStream out = to.getOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                } catch (IOException e) {
                    // the other direction closed both sockets
                } finally {
                    try {
                        from.close();
                        to.close();
                    } catch (IOException e) {
                        // already closed
                    }
                }
            }
        });
    }

    // ---- request handling ----

    private void serve(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost();
        if (host == null) {
            host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "";
            int colon = host.indexOf(':');
            if (colon >= 0) host = host.substring(0, colon);
        }
        host = host.toLowerCase();
        String path = uri.getPath() == null ? "" : uri.getPath();
        boolean known = MALL.equals(host) || APP.equals(host);

        if (known && (path.endsWith(".png") || path.endsWith(".jpg")) && "GET".equals(ex.getRequestMethod())) {
            send(ex, 200, "image/png", image(path));
            return;
        }
        if (!(ex instanceof HttpsExchange)) {
            send(ex, 403, "text/plain; charset=utf-8", "the API answers over https only".getBytes(StandardCharsets.UTF_8));
            return;
        }

        Map<String, String> p = params(ex, uri);
        Object answer = null;
        if (MALL.equals(host)) answer = mall(path, p);
        else if (APP.equals(host)) answer = app(path, p);
        if (answer == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("not found: " + host + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String json = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect);
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** api.fuelmall.example: {success, errorCode, map}; null for an unknown path. */
    private Object mall(String path, Map<String, String> p) {
        String uid = p.get("uid");
        JSONObject user = user(uid);
        boolean unknownUid = uid != null && !uid.isEmpty() && user == null;
        JSONObject map = new JSONObject(true);

        if ("/index/index.dos".equals(path)) {
            if (unknownUid) return mallError("9998");
            JSONArray banners = new JSONArray();
            for (JSONObject b : objects(data, "banners")) banners.add(pick(b, "title", "location", "imgUrl"));
            map.put("banner", banners);
            map.put("hostProduct", products("1"));
        } else if ("/index/urgentNotice.dos".equals(path)) {
            if (unknownUid) return mallError("9998");
            List<JSONObject> notices = objects(data, "notices");
            int limit = num(p.get("limit"), notices.size());
            JSONArray out = new JSONArray();
            for (int i = 0; i < notices.size() && i < limit; i++) out.add(pick(notices.get(i), "arti_id", "title"));
            if (!notices.isEmpty()) map.put("urgentNotice", out);
        } else if ("/shop/hotList.dos".equals(path)) {
            if (unknownUid) return mallError("9998");
            JSONArray out = new JSONArray();
            for (JSONObject b : page(objects(data, "middleBanners"), num(p.get("page"), 1), num(p.get("rows"), 10))) {
                out.add(pick(b, "title", "location"));
            }
            map.put("middlebanner", out);
        } else if ("/product/getPorductList.dos".equals(path)) {
            if (unknownUid) return mallError("9998");
            map.put("list", products(p.get("type")));
        } else if ("/activity/getAllActivity.dos".equals(path)) {
            // the same for every user, and answered without the wrapper, so an unknown uid is no error
            List<JSONObject> matching = new ArrayList<JSONObject>();
            for (JSONObject a : objects(data, "activities")) {
                if (same(a.get("status"), p.get("status"))) matching.add(pick(a, "id", "title", "appUrl", "status"));
            }
            int pageOn = num(p.get("pageOn"), 1);
            int pageSize = num(p.get("pageSize"), 10);
            JSONObject page = new JSONObject(true);
            page.put("pageOn", pageOn);
            page.put("total", matching.size());
            page.put("totalPage", pageSize > 0 ? (matching.size() + pageSize - 1) / pageSize : 0);
            page.put("rows", page(matching, pageOn, pageSize));
            JSONObject answer = new JSONObject(true);
            answer.put("page", page);
            return answer;
        } else if ("/product/detail.dos".equals(path)) {
            if (user == null) return mallError("9998");
            JSONObject product = null;
            for (JSONObject pr : objects(data, "products")) if (same(pr.get("id"), p.get("pid"))) product = pr;
            if (product == null) return mallError("9999");
            map.put("info", pick(product, "rate", "activityRate", "surplusAmount", "expireDate",
                    "increasAmount", "fullName", "leastaAmount", "deadline"));
            map.put("balance", user.get("balance"));
            map.put("isRoundOff", product.get("isRoundOff"));
            map.put("roundOffMoney", product.get("roundOffMoney"));
            JSONArray coupons = new JSONArray();
            for (JSONObject c : objects(user, "coupons")) if (same(c.get("status"), "0")) coupons.add(c.clone());
            map.put("couponList", coupons);
        } else if ("/memberSetting/bankInfo.dos".equals(path)) {
            if (user == null) return mallError("9998");
            JSONObject bank = user.getJSONObject("bank");
            if (bank != null) map = pick(bank, "bankId", "bankName", "bankNum", "singleQuotaJYT", "dayQuotaJYT");
        } else if ("/sms/sendCode.dos".equals(path)) {
            if (user == null) return mallError("9998");
            map.put("phone", user.getString("uid"));
        } else {
            return null;
        }
        JSONObject answer = new JSONObject(true);
        answer.put("success", true);
        answer.put("errorCode", "0000");
        answer.put("map", map);
        return answer;
    }

    private static JSONObject mallError(String code) {
        JSONObject answer = new JSONObject(true);
        answer.put("success", false);
        answer.put("errorCode", code);
        answer.put("map", new JSONObject(true));
        return answer;
    }

    /** api.fuelapp.example: {errorCode, errorMessage, data}; null for an unknown path. */
    private Object app(String path, Map<String, String> p) {
        if (!path.equals("/accountIndex/info.dos") && !path.equals("/member/myFuelCard.dos")
                && !path.equals("/activity/index.dos") && !path.equals("/memberSetting/index.dos")) {
            return null;
        }
        JSONObject user = user(p.get("uid"));
        JSONObject answer = new JSONObject(true);
        if (user == null) {
            answer.put("errorCode", 1);
            answer.put("errorMessage", "用户不存在");
            answer.put("data", null);
            return answer;
        }
        Object result;
        if (path.equals("/accountIndex/info.dos")) {
            JSONArray arr = new JSONArray();
            arr.add(pick(user, "username", "avatarUr", "friendCount", "totalBalance", "amount", "totalCommission"));
            result = arr;
        } else if (path.equals("/member/myFuelCard.dos")) {
            JSONArray arr = new JSONArray();
            for (JSONObject c : objects(user, "fuelCards")) arr.add(pick(c, "cardNum", "rebate"));
            result = arr;
        } else if (path.equals("/activity/index.dos")) {
            int n = 0;
            for (JSONObject c : objects(user, "coupons")) {
                if (same(c.get("status"), p.get("status")) && same(c.get("type"), p.get("type"))) n++;
            }
            JSONObject coupon = new JSONObject(true);
            coupon.put("num", n);
            JSONObject obj = new JSONObject(true);
            obj.put("coupon", coupon);
            result = obj;
        } else {
            JSONObject st = new JSONObject(true);
            st.put("status", user.getJSONObject("bank") != null ? 1 : 0);
            JSONArray arr = new JSONArray();
            arr.add(st);
            result = arr;
        }
        answer.put("errorCode", 0);
        answer.put("errorMessage", "");
        answer.put("data", result);
        return answer;
    }

    // ---- data helpers ----

    /** The objects of the array parent[key] (empty when missing). */
    private static List<JSONObject> objects(JSONObject parent, String key) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        JSONArray a = parent.getJSONArray(key);
        if (a != null) for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    private JSONObject user(String uid) {
        if (uid == null || uid.isEmpty()) return null;
        for (JSONObject u : objects(data, "users")) if (uid.equals(u.getString("uid"))) return u;
        return null;
    }

    /** Products whose type equals the given one, each {id, title}. */
    private JSONArray products(String type) {
        JSONArray out = new JSONArray();
        for (JSONObject pr : objects(data, "products")) {
            if (same(pr.get("type"), type)) {
                JSONObject o = new JSONObject(true);
                o.put("id", pr.getIntValue("id"));
                o.put("title", pr.get("title"));
                out.add(o);
            }
        }
        return out;
    }

    /** A copy of the given keys that the object has, in the given order. */
    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) if (from.containsKey(k)) o.put(k, from.get(k));
        return o;
    }

    /** Page pageOn (1-based) of size pageSize. */
    private static List<JSONObject> page(List<JSONObject> all, int pageOn, int pageSize) {
        if (pageOn < 1 || pageSize < 1) return new ArrayList<JSONObject>();
        long from = Math.min((long) (pageOn - 1) * pageSize, all.size());
        long to = Math.min(from + pageSize, all.size());
        return all.subList((int) from, (int) to);
    }

    private static boolean same(Object value, String param) {
        return value != null && param != null && String.valueOf(value).equals(param.trim());
    }

    private static int num(String s, int fallback) {
        try {
            return s == null || s.trim().isEmpty() ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- HTTP helpers ----

    private static Map<String, String> params(HttpExchange ex, URI uri) throws IOException {
        Map<String, String> p = new HashMap<String, String>();
        parseForm(uri.getRawQuery(), p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && (type == null || type.toLowerCase().contains("application/x-www-form-urlencoded"))) {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** A 64x32 PNG of one solid colour picked from the path. */
    private static byte[] image(String path) throws IOException {
        int rgb = (path.hashCode() * 0x9E3779B1) & 0xFFFFFF;
        BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 32; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
