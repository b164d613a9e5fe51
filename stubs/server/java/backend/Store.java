// Stands in for the app's backend server: its database, kept in memory. The endpoints in
// Accounts, Feed, People, Money and ChatLive read and change it; tests may call the methods
// marked "test-facing" (the billing service, premium accounts, admin steps).
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public final class Store {
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final double MIN_WITHDRAWAL = 10;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static final class User {
        public int id;
        public String uniqueId, email, name, firstName = "", lastName = "", username, token, salt, passwordHash;
        public String picture = "", cover = "", mobile = "", deviceType = "", deviceToken = "", timezone = "";
        public String gender = "", loginBy = "manual", socialId = "", about = "", website = "", amazonWishlist = "";
        public String referralCode, resetToken = "";
        public final Map<String, String> links = new TreeMap<>();
        public double monthlyAmount, yearlyAmount, videoCallAmount;
        public int pushNotify = 1, emailNotify = 1;
        public boolean premium, verified;
        public LocalDateTime updated = LocalDateTime.now();
    }
    public static final class Follow { public int from, to; public LocalDateTime expires; }
    public static final class Post {
        public int id, userId; public String uniqueId, content = ""; public double amount;
        public final List<Integer> files = new ArrayList<>(); public LocalDateTime created = LocalDateTime.now();
    }
    public static final class PostFile { public int id, userId, postId; public String type, url; }
    public static final class Comment {
        public int id, postId, userId, commentId; public String text; public final Set<Integer> likes = new HashSet<>();
    }
    public static final class Note { public int id, from, to; public String message, actionUrl; public LocalDateTime created = LocalDateTime.now(); }
    public static final class Fav { public int id, userId, favUserId; }
    public static final class Tx {
        public int id, userId, otherId; public String kind, message, mode; public double amount;
        public LocalDateTime created = LocalDateTime.now();
    }
    public static final class Card { public int id, userId; public String lastFour, token; public boolean isDefault; }
    public static final class Bank { public int id, userId; public String uniqueId; public final Map<String, String> f = new HashMap<>(); public boolean isDefault; }
    public static final class Withdrawal {
        public int id, userId, bankId, status; public String uniqueId, cancelReason = ""; public double amount;
        public LocalDateTime created = LocalDateTime.now();
    }
    public static final class Message {
        public int id, from, to, callId; public String uniqueId, text = "", fileType = "", file = "";
        public LocalDateTime created = LocalDateTime.now();
    }
    public static final class Live {
        public int id, userId, paymentStatus; public String uniqueId, title, description, type, virtualId, agoraToken;
        public boolean running = true;
    }
    public static final class CallRequest {
        public int id, userId, modelId, status = 1; public String startTime, virtualId = "", agoraToken = "";
        public double amount; public boolean paid;
    }
    public static final class Document { public int id, userId, documentId; public String uniqueId, file; public boolean verified; }
    public static final class Retweet { public int id, userId, postId; public String uniqueId; }
    public static final class Upload { public String name, type; public byte[] bytes; }

    public String baseUrl = "http://localhost/", badgeUrl = "";
    public boolean chatAssetsEnabled = true, referralWalletEnabled = true;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final List<Follow> follows = new ArrayList<>();
    public final Map<Integer, Post> posts = new LinkedHashMap<>();
    public final Map<Integer, PostFile> postFiles = new HashMap<>();
    public final Set<String> likes = new HashSet<>(), purchases = new HashSet<>(), reports = new LinkedHashSet<>();
    public final List<String> bookmarks = new ArrayList<>();
    public final Map<Integer, Comment> comments = new LinkedHashMap<>();
    public final List<Note> notes = new ArrayList<>();
    public final List<int[]> blocks = new ArrayList<>();
    public final List<Fav> favs = new ArrayList<>();
    public final List<Tx> ledger = new ArrayList<>();
    public final Map<Integer, Card> cards = new LinkedHashMap<>();
    public final Map<Integer, Bank> banks = new LinkedHashMap<>();
    public final Map<Integer, Withdrawal> withdrawals = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final Map<Integer, Live> lives = new LinkedHashMap<>();
    public final Map<Integer, CallRequest> calls = new LinkedHashMap<>();
    public final Map<Integer, Document> documents = new LinkedHashMap<>();
    public final Map<Integer, Retweet> retweets = new LinkedHashMap<>();
    public final Map<Integer, Upload> uploads = new HashMap<>();
    public final Map<String, Integer> referralUses = new HashMap<>(), hashtags = new LinkedHashMap<>();
    /** The billing service's answers: users whose card charges go through, PayPal ids it confirms. */
    private final Set<Integer> cardBilling = new HashSet<>();
    private final Set<String> paypalPaid = new HashSet<>();
    private int seq = 100;

    public synchronized int next() { return ++seq; }
    public static String random(int n) {
        String a = "abcdefghijklmnopqrstuvwxyz0123456789"; StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(a.charAt(RANDOM.nextInt(a.length())));
        return b.toString();
    }
    public static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
    public static String money(double v) { return String.format(Locale.US, "$%.2f", v); }
    public static String time(LocalDateTime t) { return t.format(TIME); }

    // ---- users -------------------------------------------------------------------------------
    /** Test-facing too: registers a user with a password and returns it. */
    public synchronized User addUser(String email, String password, String name, String username) {
        User u = new User();
        u.id = next(); u.uniqueId = "u" + u.id + random(6); u.email = email; u.name = name; u.username = username;
        u.token = random(32); u.salt = random(12); u.referralCode = username.toUpperCase(Locale.ROOT) + u.id;
        if (password != null) u.passwordHash = hash(u.salt, password);
        users.put(u.id, u);
        return u;
    }
    public boolean checkPassword(User u, String password) {
        return u.passwordHash != null && password != null && u.passwordHash.equals(hash(u.salt, password));
    }
    public void setPassword(User u, String password) { u.passwordHash = hash(u.salt, password); }
    public User user(int id) { return users.get(id); }
    public User find(java.util.function.Predicate<User> p) {
        for (User u : users.values()) if (p.test(u)) return u;
        return null;
    }
    public User byUnique(String uniqueId) { return find(u -> u.uniqueId.equals(uniqueId)); }
    public User byEmail(String email) { return find(u -> u.email.equalsIgnoreCase(email)); }
    public User byUsername(String name) { return find(u -> u.username.equalsIgnoreCase(name)); }
    public Post find(String postUniqueId) {
        for (Post p : posts.values()) if (p.uniqueId.equals(postUniqueId)) return p;
        return null;
    }
    public String fileUrl(int uploadId) { return baseUrl + "files/" + uploadId + "/" + uploads.get(uploadId).name; }
    public String save(Upload up) { int id = next(); uploads.put(id, up); return fileUrl(id); }

    /** Deletes a user with everything that hangs on them. */
    public void deleteUser(int id) {
        users.remove(id);
        follows.removeIf(f -> f.from == id || f.to == id);
        likes.removeIf(k -> k.startsWith(id + ":"));
        bookmarks.removeIf(k -> k.startsWith(id + ":"));
        posts.values().removeIf(p -> p.userId == id);
        blocks.removeIf(b -> b[0] == id || b[1] == id);
        favs.removeIf(f -> f.userId == id || f.favUserId == id);
        comments.values().removeIf(c -> c.userId == id || !posts.containsKey(c.postId));
        cards.values().removeIf(c -> c.userId == id);
        banks.values().removeIf(b -> b.userId == id);
        lives.values().removeIf(l -> l.userId == id);
    }

    // ---- relations ---------------------------------------------------------------------------
    public Follow follow(int from, int to) {
        for (Follow f : follows) if (f.from == from && f.to == to) return f;
        return null;
    }
    public boolean active(Follow f) { return f != null && (f.expires == null || f.expires.isAfter(LocalDateTime.now())); }
    public boolean follows(int from, int to) { return active(follow(from, to)); }
    public boolean blocked(int a, int b) {
        for (int[] x : blocks) if ((x[0] == a && x[1] == b) || (x[0] == b && x[1] == a)) return true;
        return false;
    }
    public boolean hasBlocked(int a, int b) {
        for (int[] x : blocks) if (x[0] == a && x[1] == b) return true;
        return false;
    }
    /** A premium account with a subscription price: followers must pay. */
    public boolean paidCreator(User u) { return u.premium && (u.monthlyAmount > 0 || u.yearlyAmount > 0); }
    public boolean subscriber(int viewer, User creator) {
        Follow f = follow(viewer, creator.id);
        return active(f) && f.expires != null;
    }
    public Fav fav(int userId, int favUserId) {
        for (Fav f : favs) if (f.userId == userId && f.favUserId == favUserId) return f;
        return null;
    }
    public void notify(int from, int to, String message, String actionUrl) {
        if (from == to) return;
        Note n = new Note(); n.id = next(); n.from = from; n.to = to; n.message = message; n.actionUrl = actionUrl;
        notes.add(n);
    }

    /** Keeps a chat message (callId 0) or a video-call chat line; for the socket stand-ins too. */
    public synchronized Message addMessage(int from, int to, int callId, String text) {
        Message msg = new Message();
        msg.id = next(); msg.uniqueId = "m" + msg.id; msg.from = from; msg.to = to; msg.callId = callId; msg.text = text;
        messages.add(msg);
        return msg;
    }

    // ---- wallet ledger -----------------------------------------------------------------------
    public Tx record(int userId, String kind, double amount, int otherId, String message, String mode) {
        Tx t = new Tx(); t.id = next(); t.userId = userId; t.kind = kind; t.amount = amount; t.otherId = otherId;
        t.message = message; t.mode = mode; ledger.add(t);
        return t;
    }
    public double credited(int userId) {
        double s = 0;
        for (Tx t : ledger) if (t.userId == userId && !t.kind.equals("sent")) s += t.amount;
        return s;
    }
    public double used(int userId) {
        double s = 0;
        for (Tx t : ledger) if (t.userId == userId && t.kind.equals("sent")) s += t.amount;
        for (Withdrawal w : withdrawals.values()) if (w.userId == userId && w.status != 2) s += w.amount;
        return s;
    }
    public double balance(int userId) { return credited(userId) - used(userId); }

    // ---- test-facing: the billing service and admin steps ------------------------------------
    /** The card processor accepts this user's cards and charges from now on. */
    public synchronized void allowCardPayments(int userId) { cardBilling.add(userId); }
    public synchronized boolean cardPaymentsAllowed(int userId) { return cardBilling.contains(userId); }
    /** PayPal confirms this payment id (once). */
    public synchronized void markPaypalPaid(String paymentId) { paypalPaid.add(paymentId); }
    public synchronized boolean takePaypal(String paymentId) { return paypalPaid.remove(paymentId); }
    /** Makes the user a premium (creator) account. */
    public synchronized void makePremium(int userId) { users.get(userId).premium = true; }
    /** Puts money in the user's wallet, as if added by card. */
    public synchronized void addWalletMoney(int userId, double amount) { record(userId, "add", amount, 0, "Money added", "card"); }
    /** The admin approves the user's uploaded documents: the account gets its verified badge. */
    public synchronized void verifyDocuments(int userId) {
        for (Document d : documents.values()) if (d.userId == userId) d.verified = true;
        users.get(userId).verified = true;
    }
}
