// Stands in for the app's backend server: money (wallet ledger, payments for posts, tips and
// subscriptions, cards, bank accounts, withdrawals, referral earnings, documents, premium check).
// Card and PayPal charges belong to a billing service that answers unpaid unless a test has
// told Store otherwise (allowCardPayments, markPaypalPaid); wallet payments move the ledger.
// The billing service's card tokens (billing/payment_methods, what the payment SDK's
// createPaymentMethod calls) are issued here too: a checked card gives a one-time token that
// cards_add redeems; issuing a token charges nothing.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.*;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.*;

import static backend.BackendServer.m;
import static backend.BackendServer.ok;

final class Money {
    private Money() { }
    static final String[] DOCUMENTS = {"Identity card (front)", "Identity card (back)", "Proof of address"};
    static final String[] BANK_FIELDS = {"nickname", "bank_name", "account_holder_name", "account_number", "ifsc_code",
            "swift_code", "iban_number", "route_number"};

    static void register(BackendServer s) {
        Map<String, String> methods = new HashMap<>(); // the billing service's issued tokens: id -> last four digits
        s.open("billing/payment_methods", q -> {
            String number = q.s("number").replace(" ", ""), month = q.s("exp_month"), year = q.s("exp_year");
            // Any non-empty key is accepted here, unlike Stripe, which rejects a publishable key
            // it does not recognise.
            if (q.s("key").isEmpty() || !number.matches("\\d{12,19}") || !luhn(number) || !q.s("cvc").matches("\\d{3,4}")
                    || !month.matches("0?[1-9]|1[0-2]") || !year.matches("\\d{4}")
                    || YearMonth.of(Integer.parseInt(year), Integer.parseInt(month)).isBefore(YearMonth.now()))
                throw new Fail("Your card was declined: check the number, expiry date and CVC.");
            String id = "pm_" + Store.random(24);
            methods.put(id, number.substring(number.length() - 4));
            // Only the id and the last four digits come back, unlike Stripe, whose payment method
            // object keeps last4 inside its card field together with the brand and the expiry
            // date.
            return m("id", id, "last4", methods.get(id));
        });
        for (String method : new String[]{"stripe", "wallet", "paypal"}) {
            s.session("posts_payment_by_" + method, q -> {
                Post p = Feed.post(q);
                if (p.amount <= 0) throw new Fail("This post is not for sale.");
                if (p.userId == q.me.id || q.store.purchases.contains(q.me.id + ":" + p.id)) throw new Fail("You already have this post.");
                pay(q, method, p.amount, p.userId, "post");
                q.store.purchases.add(q.me.id + ":" + p.id);
                return ok("Payment successful. The post is unlocked.", Views.post(q.store, p, q.me));
            });
            s.session("tips_payment_by_" + method, q -> {
                User to = People.other(q);
                pay(q, method, q.amount("amount"), to.id, "tip");
                return ok("Tip sent to " + to.name + ".");
            });
            s.session("user_subscriptions_payment_by_" + method, q -> {
                User c = q.store.byUnique(q.s("user_unique_id"));
                if (c == null || c.id == q.me.id || q.store.blocked(c.id, q.me.id)) throw new Fail("User not found.");
                boolean yearly = q.s("plan_type").equals("yearly");
                double price = yearly ? c.yearlyAmount : c.monthlyAmount;
                if (!q.store.paidCreator(c) || price <= 0) throw new Fail(c.name + " has no " + (yearly ? "yearly" : "monthly") + " plan.");
                if (q.store.subscriber(q.me.id, c)) throw new Fail("You are already subscribed to " + c.name + ".");
                pay(q, method, price, c.id, "subscription");
                q.store.follows.removeIf(f -> f.from == q.me.id && f.to == c.id);
                Follow f = new Follow(); f.from = q.me.id; f.to = c.id;
                f.expires = yearly ? LocalDateTime.now().plusYears(1) : LocalDateTime.now().plusMonths(1);
                q.store.follows.add(f);
                return ok("You are now subscribed to " + c.name + ".");
            });
        }
        s.session("wallets_send_money", q -> {
            q.f.put("user_id", q.s("to_user_id"));
            User to = People.other(q);
            pay(q, "wallet", q.amount("amount"), to.id, "transfer");
            return ok("Money sent to " + to.name + ".");
        });
        s.session("wallets_add_money_by_stripe", q -> {
            double a = q.amount("amount");
            card(q);
            q.store.record(q.me.id, "add", a, 0, "Money added to wallet", "card");
            return ok(Store.money(a) + " added to your wallet.", wallet(q));
        });
        s.session("wallets_index", q -> ok("", wallet(q)));
        s.session("wallets_history", q -> history(q, ""));
        s.session("wallets_history_for_sent", q -> history(q, "sent"));
        s.session("wallets_history_for_received", q -> history(q, "received"));
        s.session("wallets_history_for_add", q -> history(q, "add"));
        s.session("withdrawals_index", q -> {
            List<Object> r = new ArrayList<>();
            for (Withdrawal w : q.store.withdrawals.values()) if (w.userId == q.me.id) r.add(0, withdrawal(q.store, w));
            return ok("", m("history", r));
        });
        s.session("withdrawals_view", q -> ok("", m("user_withdrawal", withdrawal(q.store, mine(q)))));
        s.session("withdrawals_send_request", q -> {
            double a = q.amount("requested_amount");
            Bank b = q.store.banks.get(q.i("user_billing_account_id"));
            if (b == null || b.userId != q.me.id) throw new Fail("Please add a bank account.");
            if (a < Store.MIN_WITHDRAWAL) throw new Fail("The minimum withdrawal amount is " + Store.money(Store.MIN_WITHDRAWAL) + ".");
            if (a > q.store.balance(q.me.id)) throw new Fail("Insufficient wallet balance.");
            Withdrawal w = new Withdrawal();
            w.id = q.store.next(); w.uniqueId = "w" + w.id; w.userId = q.me.id; w.bankId = b.id; w.amount = a;
            q.store.withdrawals.put(w.id, w);
            return ok("Withdrawal requested.", m("user_withdrawal", withdrawal(q.store, w)));
        });
        s.session("withdrawals_cancel_request", q -> {
            Withdrawal w = mine(q);
            if (w.status != 0) throw new Fail("Only pending withdrawals can be cancelled.");
            w.status = 2; w.cancelReason = q.s("cancel_reason");
            return ok("Withdrawal cancelled. The amount is back in your wallet.");
        });
        s.session("billing_accounts_list", q -> {
            List<Object> r = new ArrayList<>();
            for (Bank b : q.store.banks.values()) if (b.userId == q.me.id) r.add(bank(b));
            return ok("", m("billing_accounts", r));
        });
        s.session("billing_accounts_save", q -> {
            Bank b = new Bank();
            for (String k : BANK_FIELDS) b.f.put(k, q.s(k));
            q.need("account_holder_name", "Account holder name"); q.need("nickname", "Nickname"); q.need("account_number", "Account number");
            b.id = q.store.next(); b.uniqueId = "b" + b.id; b.userId = q.me.id;
            b.isDefault = q.store.banks.values().stream().noneMatch(x -> x.userId == q.me.id);
            q.store.banks.put(b.id, b);
            return ok("Bank account added.", bank(b));
        });
        s.session("billing_accounts_default", q -> {
            Bank b = bank(q);
            q.store.banks.values().forEach(x -> { if (x.userId == q.me.id) x.isDefault = x == b; });
            return ok(b.f.get("nickname") + " is now your default account.", bank(b));
        });
        s.session("billing_accounts_delete", q -> {
            Bank b = bank(q);
            if (b.isDefault) throw new Fail("The default account cannot be deleted.");
            if (q.store.withdrawals.values().stream().anyMatch(w -> w.bankId == b.id && w.status == 0))
                throw new Fail("This account has a pending withdrawal.");
            q.store.banks.remove(b.id);
            return ok("Bank account deleted.");
        });
        s.session("cards_list", q -> {
            List<Object> r = new ArrayList<>();
            for (Card c : q.store.cards.values()) if (c.userId == q.me.id)
                r.add(m("user_card_id", c.id, "last_four", c.lastFour, "is_default", c.isDefault ? "1" : "0"));
            return ok("", m("cards", r));
        });
        s.session("cards_add", q -> {
            String last4 = methods.remove(q.need("card_token", "Card token"));
            if (last4 == null) throw new Fail("Invalid card token.");
            Card c = new Card();
            c.id = q.store.next(); c.userId = q.me.id; c.token = q.s("card_token"); c.lastFour = last4;
            c.isDefault = q.store.cards.values().stream().noneMatch(x -> x.userId == q.me.id);
            q.store.cards.put(c.id, c);
            return ok("Card added.");
        });
        s.session("cards_default", q -> {
            Card c = card(q, q.i("user_card_id"));
            q.store.cards.values().forEach(x -> { if (x.userId == q.me.id) x.isDefault = x == c; });
            return ok("Default card changed.");
        });
        s.session("cards_delete", q -> {
            Card c = card(q, q.i("user_card_id"));
            q.store.cards.remove(c.id);
            if (c.isDefault) q.store.cards.values().stream().filter(x -> x.userId == q.me.id).findFirst().ifPresent(x -> x.isDefault = true);
            return ok("Card deleted.");
        });
        s.session("referral_code", q -> {
            double earned = 0;
            for (Tx t : q.store.ledger) if (t.userId == q.me.id && t.kind.equals("referral")) earned += t.amount;
            return ok("", m("referral_code", q.me.referralCode, "total_referrals",
                    String.valueOf(q.store.referralUses.getOrDefault(q.me.referralCode, 0)),
                    "share_message", "Join me and use my referral code " + q.me.referralCode + " when you sign up.",
                    "referral_earnings_formatted", Store.money(earned), "remaining_formatted", Store.money(earned)));
        });
        s.session("documents_list", Money::documents);
        s.session("documents_save", q -> {
            int type = q.i("document_id");
            if (type < 1 || type > DOCUMENTS.length) throw new Fail("Unknown document.");
            if (q.me.verified) throw new Fail("Your documents are already verified.");
            Upload up = q.file();
            if (up == null) throw new Fail("Please choose a document file.");
            q.store.documents.values().removeIf(d -> d.userId == q.me.id && d.documentId == type);
            Document d = new Document();
            d.id = q.store.next(); d.uniqueId = "d" + d.id; d.userId = q.me.id; d.documentId = type; d.file = q.store.save(up);
            q.store.documents.put(d.id, d);
            return ok("Document uploaded.");
        });
        s.session("documents_delete", q -> {
            Document d = q.store.documents.get(q.i("user_document_id"));
            if (d == null || d.userId != q.me.id || d.verified) throw new Fail("Document not found.");
            q.store.documents.remove(d.id);
            return ok("Document deleted.");
        });
        s.session("user_premium_account_check", q -> {
            if (!q.me.premium) throw new Fail("Upgrade to a premium account to post photos, videos and paid content.");
            return ok("Premium account.");
        });
    }

    /** Takes the amount from the payer by wallet, card or PayPal and credits the receiver's wallet. */
    static void pay(Req q, String method, double amount, int to, String what) {
        switch (method) {
            case "wallet" -> {
                if (q.store.balance(q.me.id) < amount) throw new Fail("Insufficient wallet balance. Please add money to your wallet.");
                q.store.record(q.me.id, "sent", amount, to, "Paid for " + what, "wallet");
            }
            case "paypal" -> {
                if (!q.store.takePaypal(q.need("payment_id", "Payment id")))
                    throw new Fail("Payment declined: the PayPal payment could not be verified.");
            }
            default -> card(q);
        }
        q.store.record(to, "received", amount, q.me.id, "Received for " + what, method.equals("stripe") ? "card" : method);
        q.store.notify(q.me.id, to, q.me.name + " paid you " + Store.money(amount) + " for a " + what + ".", "payments");
    }

    /** A charge on the default card: the billing service must accept it. */
    static void card(Req q) {
        if (q.store.cards.values().stream().noneMatch(c -> c.userId == q.me.id && c.isDefault))
            throw new Fail("Please add a card first.");
        if (!q.store.cardPaymentsAllowed(q.me.id)) throw new Fail("Payment declined: card payments are not available.");
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? d : d * 2 > 9 ? d * 2 - 9 : d * 2;
        }
        return sum % 10 == 0;
    }

    static Map<String, Object> wallet(Req q) {
        int id = q.me.id;
        return m("user_wallet", m("user_id", id, "user_wallet_id", String.valueOf(id), "user_wallet_unique_id", "wallet" + id,
                        "total", q.store.credited(id), "used", q.store.used(id), "remaining", q.store.balance(id),
                        "total_formatted", Store.money(q.store.credited(id)), "used_formatted", Store.money(q.store.used(id)),
                        "remaining_formatted", Store.money(q.store.balance(id))),
                "user_withdrawals_min_amount", (int) Store.MIN_WITHDRAWAL,
                "user_withdrawals_min_amount_formatted", Store.money(Store.MIN_WITHDRAWAL));
    }

    static Object history(Req q, String kind) {
        List<Object> r = new ArrayList<>();
        for (Tx t : q.store.ledger) {
            if (t.userId != q.me.id || !(kind.isEmpty() || t.kind.equals(kind))) continue;
            User o = q.store.user(t.otherId);
            String name = o == null ? "" : o.username;
            boolean sent = t.kind.equals("sent"), got = t.kind.equals("received");
            r.add(0, m("user_id", t.userId, "user_wallet_payment_id", String.valueOf(t.id), "payment_mode", t.mode,
                    "paid_amount", t.amount, "paid_amount_formatted", (sent ? "- " : "+ ") + Store.money(t.amount),
                    "user_amount", t.amount, "user_amount_formatted", Store.money(t.amount), "currency", "$",
                    "paid_date", Store.time(t.created), "created", Store.time(t.created), "message", t.message,
                    "to_user_id", sent ? t.otherId : 0, "username", sent ? name : "",
                    "received_from_user_id", got ? t.otherId : 0, "received_from_username", got ? name : ""));
        }
        return ok("", m("history", r));
    }

    static Withdrawal mine(Req q) {
        Withdrawal w = q.store.withdrawals.get(q.i("user_withdrawal_id"));
        if (w == null || w.userId != q.me.id) throw new Fail("Withdrawal not found.");
        return w;
    }

    static Map<String, Object> withdrawal(Store st, Withdrawal w) {
        Bank b = st.banks.get(w.bankId);
        return m("user_id", w.userId, "user_withdrawal_id", String.valueOf(w.id), "user_withdrawal_unique_id", w.uniqueId,
                "requested_amount", Views.num(w.amount), "requested_amount_formatted", Store.money(w.amount),
                "status", w.status, "status_formatted", new String[]{"Requested", "Paid", "Cancelled"}[w.status],
                "billing_account", b == null ? null : bank(b), "billing_account_name", b == null ? "" : b.f.get("nickname"),
                "created", Store.time(w.created), "cancel_btn_status", w.status == 0 ? 1 : 0,
                "is_cancelled", w.status == 2 ? "1" : "0", "cancelled_reason", w.cancelReason, "payment_mode", "bank");
    }

    static Bank bank(Req q) {
        Bank b = q.s("user_billing_account_id").matches("\\d+") ? q.store.banks.get(q.i("user_billing_account_id")) : null;
        if (b == null || b.userId != q.me.id) throw new Fail("Bank account not found.");
        return b;
    }

    static Map<String, Object> bank(Bank b) {
        Map<String, Object> r = m("user_id", b.userId, "user_billing_account_id", String.valueOf(b.id),
                "user_billing_account_unique_id", b.uniqueId, "is_default", b.isDefault ? 1 : 0);
        r.putAll(b.f);
        return r;
    }

    static Card card(Req q, int id) {
        Card c = q.store.cards.get(id);
        if (c == null || c.userId != q.me.id) throw new Fail("Card not found.");
        return c;
    }

    static Object documents(Req q) {
        List<Object> r = new ArrayList<>();
        boolean any = false;
        for (int i = 1; i <= DOCUMENTS.length; i++) {
            Document d = null;
            for (Document x : q.store.documents.values()) if (x.userId == q.me.id && x.documentId == i) d = x;
            any |= d != null;
            r.add(m("document_id", String.valueOf(i), "name", DOCUMENTS[i - 1], "image_type", "image",
                    "is_user_uploaded", d == null ? "0" : "1", "is_delete_edit_option", d == null || d.verified ? "0" : "1",
                    "user_document", m("document_id", String.valueOf(i), "document_file", d == null ? "" : d.file,
                            "is_verified", d != null && d.verified ? "1" : "0", "user_document_id", d == null ? "" : String.valueOf(d.id),
                            "user_document_unique_id", d == null ? "" : d.uniqueId)));
        }
        int status = q.me.verified ? 2 : any ? 1 : 0;
        String text = new String[]{"Please upload your documents.", "Your documents are waiting for review.", "Your documents are verified."}[status];
        return ok("", m("documents", r, "is_document_verified", status, "document_status_text_formatted", text,
                "document_status_formatted", text));
    }
}
