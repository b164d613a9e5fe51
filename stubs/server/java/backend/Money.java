// Stands in for the app's backend server: money (wallet ledger, payments for posts, tips and
// subscriptions, cards, bank accounts, withdrawals, referral earnings, documents, premium check).
// Card and PayPal charges belong to a billing service that answers unpaid unless a test has
// told Store otherwise (allowCardPayments, markPaypalPaid).
package backend;

final class Money {
    private Money() { }

    static void register(BackendServer s) {
    }
}
