// Stands in for the app's backend server (the REST API behind ApiInterface): a small HTTP server
// on localhost that reads the app's form and multipart requests, keeps its data in Store and
// answers JSON in the shapes the app's Gson models read. Uploaded files are served back under
// /files/. Endpoints live in the domain classes Accounts, Feed, People, Money and ChatLive; the
// socket.io events in LiveSockets; under /billing/ it also answers for the billing service's card
// tokens (Money).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class BackendServer {
    public static final String DEMO_EMAIL = "demo@example.com", DEMO_PASSWORD = "demo1234";

    public interface Handler { Object handle(Req q); }

    /** Thrown by a handler: answered as {success:false, error:message}. */
    public static final class Fail extends RuntimeException {
        public Fail(String message) { super(message); }
    }

    /** One API request: its fields, uploaded files and (for session calls) the signed-in user. */
    public static final class Req {
        public final Map<String, String> f = new HashMap<>();
        public final Map<String, Store.Upload> files = new HashMap<>();
        public final Store store;
        public Store.User me;
        Req(Store store) { this.store = store; }
        public String s(String k) { String v = f.get(k); return v == null ? "" : v.trim(); }
        public String need(String k, String what) {
            if (s(k).isEmpty()) throw new Fail(what + " is required");
            return s(k);
        }
        public int i(String k) {
            try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { throw new Fail("Invalid " + k); }
        }
        public double amount(String k) {
            try {
                double d = Double.parseDouble(s(k));
                if (d > 0 && !Double.isInfinite(d)) return d;
            } catch (NumberFormatException ignored) { }
            throw new Fail("Please enter a valid amount");
        }
        /** The first uploaded file (the app names its parts differently per endpoint). */
        public Store.Upload file() { return files.isEmpty() ? null : files.values().iterator().next(); }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    public final Store store = new Store();
    private final Map<String, Handler> open = new HashMap<>(), session = new HashMap<>();
    private LiveSockets sockets;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::serve);
        store.baseUrl = "http://localhost:" + http.getAddress().getPort() + "/";
        store.badgeUrl = store.save(badge());
        Accounts.register(this);
        Feed.register(this);
        People.register(this);
        Money.register(this);
        ChatLive.register(this);
    }

    /** Starts the server on the port (0 = a free one) with the demo user registered. */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.store.addUser(DEMO_EMAIL, DEMO_PASSWORD, "Demo User", "demo");
        s.http.start();
        s.sockets = new LiveSockets(s.store);
        return s;
    }
    public String apiUrl() { return store.baseUrl + "api/"; }
    /** The socket.io server of live comments and video-call chat. */
    public String socketUrl() { return sockets.url; }
    public void stop() { http.stop(0); sockets.stop(); }

    /** An endpoint that needs no session. */
    public void open(String name, Handler h) { open.put(name, h); }
    /** An endpoint that checks the fields id and token against a signed-in user. */
    public void session(String name, Handler h) { session.put(name, h); }

    // ---- JSON helpers shared by the domain classes --------------------------------------------
    public static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }
    public static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> r = m("success", true, "message", message, "error", "");
        if (data != null) r.put("data", data);
        return r;
    }
    public static Map<String, Object> ok(String message) { return ok(message, null); }

    // ---- HTTP ----------------------------------------------------------------------------------
    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) { serveFile(ex, path); return; }
            boolean api = path.startsWith("/api/");
            if (!api && !path.startsWith("/billing/")) { send(ex, 404, "text/plain", "not found".getBytes()); return; }
            String name = path.substring(api ? 5 : 1); // the billing service's calls keep their "billing/" prefix
            Req q = new Req(store);
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) parseForm(query, q.f);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            if (type.startsWith("multipart/form-data")) parseMultipart(body, type, q);
            else parseForm(new String(body, StandardCharsets.UTF_8), q.f);
            Object out;
            synchronized (store) {
                out = dispatch(name, q);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object dispatch(String name, Req q) {
        Handler h = open.get(name), s = session.get(name);
        if (h == null && s == null) return m("success", false, "message", "", "error", "Unknown endpoint " + name);
        try {
            if (s != null) {
                Store.User u = q.s("id").matches("\\d+") ? store.user(Integer.parseInt(q.s("id"))) : null;
                if (u == null || !u.token.equals(q.s("token"))) throw new Fail("Your session has expired. Please sign in again.");
                q.me = u;
                return s.handle(q);
            }
            return h.handle(q);
        } catch (Fail e) {
            return m("success", false, "message", "", "error", e.getMessage());
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String[] p = path.split("/");
        Store.Upload up;
        synchronized (store) {
            up = p.length > 2 && p[2].matches("\\d+") ? store.uploads.get(Integer.parseInt(p[2])) : null;
        }
        if (up == null) send(ex, 404, "text/plain", "not found".getBytes());
        else send(ex, 200, up.type, up.bytes);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts become fields, parts with a filename become uploads. */
    static void parseMultipart(byte[] body, String type, Req q) {
        String b = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = header(head, "name"), filename = header(head, "filename");
            if (filename == null) q.f.put(name, new String(content, StandardCharsets.UTF_8));
            else {
                Store.Upload up = new Store.Upload();
                up.name = filename.replaceAll("[^A-Za-z0-9._-]", "_");
                String ct = head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
                up.type = ct.equals(head) ? "application/octet-stream" : ct.trim();
                up.bytes = content;
                q.files.put(name, up);
            }
            pos = next;
        }
    }
    private static String header(String head, String key) {
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return mt.find() ? mt.group(1) : null;
    }
    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The verified-badge picture: a plain blue disc. */
    private static Store.Upload badge() throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(24, 24, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0x1D9BF0)); g.fillOval(0, 0, 24, 24); g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        Store.Upload up = new Store.Upload(); up.name = "verified.png"; up.type = "image/png"; up.bytes = out.toByteArray();
        return up;
    }

    /** Runs the server on the port in args[0] (default 8080) until the process is stopped. */
    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend running at " + s.apiUrl() + ", socket.io at " + s.socketUrl());
        System.out.println("Registered user: email " + DEMO_EMAIL + ", password " + DEMO_PASSWORD);
    }
}
