// Stands in for the app's backend server: accounts (configuration, sign-in, sign-up, session,
// passwords, static pages, referral codes, own profile).
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.User;

import java.time.LocalDateTime;
import java.util.*;

import static backend.BackendServer.m;
import static backend.BackendServer.ok;

final class Accounts {
    private Accounts() { }

    /** about, contact, help, privacy, terms: the order the app indexes them in. */
    static final String[][] PAGES = {
            {"about", "About us", "<p>A place where creators share posts with their fans and fans support them.</p>"},
            {"contact", "Contact us", "<p>Write to support through the Help section of the app.</p>"},
            {"help", "Help", "<p>Sign in, follow creators, subscribe, and manage your wallet from your profile.</p>"},
            {"privacy", "Privacy policy", "<p>We keep your account data to run the service and never sell it.</p>"},
            {"terms", "Terms and conditions", "<p>Post only content you own. Payments for creators' content are final.</p>"}};
    static final Set<String> PROFILE_FIELDS = Set.of("name", "about", "website", "amazon_wishlist", "instagram_link",
            "facebook_link", "twitter_link", "linkedin_link", "pinterest_link", "youtube_link", "twitch_link", "snapchat_link");

    static void register(BackendServer s) {
        s.open("configurations", q -> ok("", m("is_chat_asset_enabled", q.store.chatAssetsEnabled ? 1 : 0,
                "is_referral_wallet_enabled", q.store.referralWalletEnabled ? 1 : 0)));
        s.open("login", Accounts::login);
        s.open("register", Accounts::register);
        s.open("forgot_password", q -> {
            User u = q.store.byEmail(q.need("email", "Email"));
            if (u == null) throw new Fail("We could not find an account with that email address.");
            u.resetToken = Store.random(24);
            return ok("We have sent a password reset link to your email.");
        });
        s.open("static_pages", q -> {
            List<Object> pages = new ArrayList<>();
            for (String[] p : PAGES) pages.add(m("type", p[0], "title", p[1], "description", p[2]));
            return ok("", pages);
        });
        s.open("referral_code_validate", q -> {
            String code = q.need("referral_code", "Referral code");
            User owner = q.store.find(u -> u.referralCode.equalsIgnoreCase(code));
            if (owner == null) throw new Fail("Invalid referral code.");
            if (q.s("id").equals(String.valueOf(owner.id))) throw new Fail("You cannot use your own referral code.");
            q.store.referralUses.merge(owner.referralCode, 1, Integer::sum);
            return ok("Referral code applied.", owner.referralCode);
        });
        s.session("logout", q -> { q.me.token = Store.random(32); return ok("Logged out successfully."); });
        s.session("change_password", q -> {
            if (!q.store.checkPassword(q.me, q.s("old_password"))) throw new Fail("The old password is incorrect.");
            String p = checkedPassword(q.s("password"));
            if (!p.equals(q.s("password_confirmation"))) throw new Fail("The password confirmation does not match.");
            q.store.setPassword(q.me, p);
            return ok("Password changed successfully.");
        });
        s.session("delete_account", q -> {
            if (!q.store.checkPassword(q.me, q.s("password"))) throw new Fail("The password is incorrect.");
            q.store.deleteUser(q.me.id);
            return ok("Your account has been deleted.");
        });
        s.session("profile", q -> ok("", Views.user(q.store, q.me, q.me)));
        s.session("update_profile", Accounts::updateProfile);
    }

    static String checkedPassword(String p) {
        if (p.length() < 6) throw new Fail("The password must be at least 6 characters.");
        return p;
    }

    static void device(Req q, User u) {
        u.deviceType = q.s("device_type"); u.deviceToken = q.s("device_token");
        if (!q.s("timezone").isEmpty()) u.timezone = q.s("timezone");
    }

    static Object login(Req q) {
        User u = q.store.byEmail(q.need("email", "Email"));
        if (u == null) throw new Fail("No account found with this email address.");
        if (u.passwordHash == null) throw new Fail("This account signs in with " + u.loginBy + ".");
        if (!q.store.checkPassword(u, q.s("password"))) throw new Fail("The password you entered is incorrect.");
        device(q, u);
        return ok("Signed in successfully.", Views.user(q.store, u, u));
    }

    static Object register(Req q) {
        Store st = q.store;
        String email = q.need("email", "Email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("The email must be a valid email address.");
        User u;
        if (!q.s("social_unique_id").isEmpty()) {
            String social = q.s("social_unique_id"), by = q.s("login_by");
            u = st.find(x -> x.socialId.equals(social) && x.loginBy.equals(by));
            if (u == null) u = st.byEmail(email);
            if (u == null) {
                String base = email.substring(0, email.indexOf('@')).replaceAll("[^A-Za-z0-9]", ""), name = base;
                for (int i = 1; st.byUsername(name) != null; i++) name = base + i;
                u = st.addUser(email, null, q.s("name").isEmpty() ? name : q.s("name"), name);
                u.loginBy = by; u.picture = q.s("picture"); u.mobile = q.s("mobile");
            }
            u.socialId = social;
        } else {
            if (st.byEmail(email) != null) throw new Fail("The email has already been taken.");
            String username = q.need("username", "Username");
            if (st.byUsername(username) != null) throw new Fail("The username has already been taken.");
            u = st.addUser(email, checkedPassword(q.s("password")), q.need("name", "Name"), username);
            u.firstName = q.s("first_name"); u.lastName = q.s("last_name");
            if (q.file() != null) u.picture = st.save(q.file());
        }
        device(q, u);
        return ok("Welcome! Your account is ready.", Views.user(st, u, u));
    }

    static Object updateProfile(Req q) {
        User u = q.me;
        String username = q.s("username");
        if (!username.isEmpty() && !username.equalsIgnoreCase(u.username)) {
            if (q.store.byUsername(username) != null) throw new Fail("The username has already been taken.");
            u.username = username;
        }
        if (q.f.containsKey("monthly_amount") || q.f.containsKey("yearly_amount")) {
            if (!u.premium) throw new Fail("Subscriptions are available to premium accounts only.");
            u.monthlyAmount = price(q, "monthly_amount", u.monthlyAmount);
            u.yearlyAmount = price(q, "yearly_amount", u.yearlyAmount);
        }
        for (String k : PROFILE_FIELDS) {
            if (!q.f.containsKey(k)) continue;
            String v = q.s(k);
            switch (k) {
                case "name" -> { if (v.isEmpty()) throw new Fail("Name is required"); u.name = v; }
                case "about" -> u.about = v;
                case "website" -> u.website = v;
                case "amazon_wishlist" -> u.amazonWishlist = v;
                default -> u.links.put(k, v);
            }
        }
        if (q.files.containsKey("picture")) u.picture = q.store.save(q.files.get("picture"));
        if (q.files.containsKey("cover")) u.cover = q.store.save(q.files.get("cover"));
        u.updated = LocalDateTime.now();
        return ok("Profile updated successfully.", Views.user(q.store, u, u));
    }

    private static double price(Req q, String k, double old) {
        if (!q.f.containsKey(k)) return old;
        try {
            double d = Double.parseDouble(q.s(k));
            if (d >= 0) return d;
        } catch (NumberFormatException ignored) { }
        throw new Fail("Please enter a valid subscription amount.");
    }
}
