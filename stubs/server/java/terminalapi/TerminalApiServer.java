// Stand-in for the payment API server the card-terminal library talks to (a billing service: it
// cannot be had here). A small local HTTP server on this machine, answering the endpoints the
// library calls from what it is sent and keeping everything in memory. It answers unpaid: a
// confirmed PaymentIntent stays "processing" until a test's own call to markPaid says otherwise.
package terminalapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers each path through one handler on a loopback port the system picks, and logs every
 * request in requests before answering it under a lock on this server, so that changes to
 * PaymentIntents happen one at a time. A connection token from createConnectionToken must first be
 * activated to get a session token, and every payment call after that needs that session token.
 * Intents then go from requires_payment_method to processing on confirm, and to canceled on
 * cancel.
 */
public class TerminalApiServer {
    /** One request as received: method, path, bearer token and form fields. */
    public static class Request {
        public final String method;
        public final String path;
        public final String token;
        public final Map<String, String> form;

        Request(String method, String path, String token, Map<String, String> form) {
            this.method = method;
            this.path = path;
            this.token = token;
            this.form = form;
        }
    }

    private static final Pattern INTENT_PATH = Pattern.compile("/v1/payment_intents/([^/]+)(/confirm|/cancel)?");
    private static final String ACCOUNT = "acct_local";

    private final Gson gson = new Gson();
    private final HttpServer server;
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Map<String, Object>> paymentIntents = new ConcurrentHashMap<>();
    public final Map<String, Map<String, Object>> paymentMethods = new ConcurrentHashMap<>();
    /** Reader id by serial number, given at activation. */
    public final Map<String, String> readers = new ConcurrentHashMap<>();
    private final Set<String> connectionTokens = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> sessionTokens = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> expiredSessionTokens = Collections.synchronizedSet(new HashSet<>());
    private int requestCount;

    public TerminalApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to give the library (no trailing slash). */
    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** What the app's own backend does for its ConnectionTokenProvider: have a token made. */
    public String createConnectionToken() {
        String token = "pst_local_" + random();
        connectionTokens.add(token);
        return token;
    }

    /** Test call: every session token given so far expires. */
    public void expireSessions() {
        expiredSessionTokens.addAll(sessionTokens);
        sessionTokens.clear();
    }

    /** Test call: the payment behind a processing PaymentIntent went through. */
    public void markPaid(String intentId) {
        Map<String, Object> intent = paymentIntents.get(intentId);
        if (intent != null && "processing".equals(intent.get("status"))) {
            intent.put("status", "succeeded");
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        form.putAll(parseForm(exchange.getRequestURI().getRawQuery()));
        requests.add(new Request(method, path, token, form));

        Object[] answer;
        synchronized (this) {
            answer = answer(method, path, token, form);
        }
        byte[] body = gson.toJson(answer[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("request-id", "req_" + (++requestCount));
        exchange.sendResponseHeaders((Integer) answer[0], body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Returns {status, body}. */
    private Object[] answer(String method, String path, String token, Map<String, String> form) {
        if (path.equals("/v1/terminal/connection_tokens/generate_pos_rpc_session")
                || path.equals("/v1/terminal/connection_tokens/activate")) {
            if (!connectionTokens.contains(token)) {
                return error(401, "invalid_request_error", null, "Invalid connection token.");
            }
            if (path.endsWith("generate_pos_rpc_session")) {
                return ok(map("rpc_session_token", "rpc_" + random()));
            }
            String session = "sst_" + random();
            sessionTokens.add(session);
            String serial = form.getOrDefault("device_serial_number", "unknown");
            String readerId = readers.computeIfAbsent(serial, s -> "tmr_" + random());
            return ok(map("account_id", ACCOUNT, "stripe_session_token", session, "reader_id", readerId));
        }
        if (expiredSessionTokens.contains(token)) {
            return error(401, "invalid_request_error", "api_key_expired", "The session has expired.");
        }
        if (!sessionTokens.contains(token)) {
            return error(401, "invalid_request_error", null, "Invalid session token.");
        }
        if (method.equals("POST") && path.equals("/v1/payment_intents")) {
            return createIntent(form);
        }
        if (path.equals("/v1/terminal/read_card_payment_method") && method.equals("POST")) {
            return createPaymentMethod(form);
        }
        Matcher m = INTENT_PATH.matcher(path);
        if (!m.matches() || !paymentIntents.containsKey(m.group(1))) {
            return error(404, "invalid_request_error", "resource_missing", "No such resource: " + path);
        }
        Map<String, Object> intent = paymentIntents.get(m.group(1));
        String action = m.group(2);
        String status = (String) intent.get("status");
        if (action == null && method.equals("GET")) {
            return intent.get("client_secret").equals(form.get("client_secret")) ? ok(intent)
                    : error(404, "invalid_request_error", "resource_missing", "No such payment_intent.");
        }
        if ("/confirm".equals(action)) {
            if (!status.equals("requires_payment_method")) {
                return unexpectedState(intent);
            }
            if (!"card_present".equals(form.get("payment_method_data[type]"))) {
                return error(400, "invalid_request_error", "parameter_missing", "Missing payment_method_data.");
            }
            intent.put("payment_method_data", cardPresent(form));
            intent.put("status", "processing");
            return ok(intent);
        }
        if ("/cancel".equals(action)) {
            if (status.equals("succeeded") || status.equals("canceled")) {
                return unexpectedState(intent);
            }
            intent.put("status", "canceled");
            return ok(intent);
        }
        return error(404, "invalid_request_error", null, "Unrecognized request URL.");
    }

    private Object[] createIntent(Map<String, String> form) {
        long amount;
        try {
            amount = Long.parseLong(form.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            return error(400, "invalid_request_error", "parameter_invalid_integer", "Invalid amount.");
        }
        if (amount <= 0 || form.get("currency") == null) {
            return error(400, "invalid_request_error", "parameter_missing", "Amount and currency are required.");
        }
        String id = "pi_" + random();
        Map<String, Object> intent = map("id", id, "object", "payment_intent", "amount", amount,
                "currency", form.get("currency"), "status", "requires_payment_method",
                "created", System.currentTimeMillis() / 1000, "client_secret", id + "_secret_" + random(),
                "description", form.get("description"));
        paymentIntents.put(id, intent);
        return ok(intent);
    }

    /** A card-present payment method from the card data read: last4 from the card number. */
    private Object[] createPaymentMethod(Map<String, String> form) {
        if (!"card_present".equals(form.get("payment_method_data[type]"))) {
            return error(400, "invalid_request_error", "parameter_missing", "Missing payment_method_data.");
        }
        Map<String, Object> card = cardPresent(form);
        String pan = tlvValue(String.valueOf(card.get("emv_data")), "5A");
        // livemode is always false in this stub, whereas the real service sets it from the mode of
        // the account the key belongs to.
        Map<String, Object> method = map("id", "pm_" + random(), "object", "payment_method", "type", "card_present",
                "created", System.currentTimeMillis() / 1000, "customer", form.get("customer"), "livemode", false,
                "card", map("last4", pan == null ? null : pan.substring(pan.length() - 4),
                        "brand", pan != null && pan.startsWith("4") ? "visa" : null));
        paymentMethods.put((String) method.get("id"), method);
        return ok(method);
    }

    private static Map<String, Object> cardPresent(Map<String, String> form) {
        Map<String, Object> card = new LinkedHashMap<>();
        String prefix = "payment_method_data[card_present][";
        form.forEach((k, v) -> {
            if (k.startsWith(prefix)) {
                card.put(k.substring(prefix.length(), k.length() - 1), v);
            }
        });
        return card;
    }

    /** The value of a tag in hex BER-TLV data with one-byte lengths, or null. */
    static String tlvValue(String tlv, String wanted) {
        int i = 0;
        while (i + 4 <= tlv.length()) {
            int tagLen = (Integer.parseInt(tlv.substring(i, i + 2), 16) & 0x1F) == 0x1F ? 4 : 2;
            String tag = tlv.substring(i, i + tagLen);
            int len = Integer.parseInt(tlv.substring(i + tagLen, i + tagLen + 2), 16) * 2;
            int start = i + tagLen + 2;
            if (start + len > tlv.length()) {
                return null;
            }
            if (tag.equalsIgnoreCase(wanted)) {
                return tlv.substring(start, start + len);
            }
            i = start + len;
        }
        return null;
    }

    private static Object[] unexpectedState(Map<String, Object> intent) {
        return error(400, "invalid_request_error", "payment_intent_unexpected_state",
                "This PaymentIntent's status is " + intent.get("status") + ".");
    }

    private static Object[] ok(Object body) {
        return new Object[] {200, body};
    }

    private static Object[] error(int status, String type, String code, String message) {
        return new Object[] {status, map("error", map("type", type, "code", code, "message", message))};
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) {
            return form;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }
}
