// Part of the stand-in for the app's backend (see StubServer): the wallet (charge, transactions) and
// gift cards. The bank's payment page is not here, so a prepared charge stays unpaid; only a test
// marks one paid (StubServer.chargePaid).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class WalletHandler implements StubServer.Handler {

    private static final int PAGE = 30;

    private final State state;

    WalletHandler(State state) {
        this.state = state;
    }

    @Override
    public void handle(Exchange ex) throws IOException {
        if (ex.is("POST", "transactions", "prepare")) prepare(ex);
        else if (ex.is("GET", "transactions", "*")) transactions(ex);
        else if (ex.is("GET", "user", "giftcards")) giftCards(ex);
        else if (ex.is("POST", "user", "giftcards", "verify")) verify(ex);
        else throw new Exchange.HttpError(404, "Not found.");
    }

    /** {"amount", "type"} in, ChargeRequestResponse {"token"} out; the charge waits unpaid under its token. */
    private void prepare(Exchange ex) throws IOException {
        State.User u = ex.user();
        Double amount = ex.number("amount");
        if (amount == null || amount <= 0 || amount != Math.floor(amount)) {
            throw new Exchange.Refusal(422, "The amount must be a whole number of Toman above zero.");
        }
        String token = state.newToken();
        state.charges.put(token, new State.Charge(u, amount.longValue()));
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        ex.ok(data, null);
    }

    /** The bank paid this prepared charge: the amount is credited, logged and notified. */
    static void credit(State state, String token) {
        State.Charge c = state.charges.remove(token);
        if (c == null) throw new IllegalArgumentException("No unpaid charge has the token " + token);
        c.user.balance += c.amount;
        JsonObject t = state.addTransaction(c.user, c.amount, State.TRANSACTION_INCREASE_CREDIT, "Wallet charge", null, token);
        state.notify(c.user, "Wallet charged", String.format(Locale.US, "%,d Toman has been added to your wallet.",
                c.amount), "transaction", t.get("id").getAsString(), "");
    }

    /** List of Transaction, newest first, from an item offset. */
    private void transactions(Exchange ex) throws IOException {
        State.User u = ex.user();
        List<JsonObject> newestFirst = new ArrayList<>(u.transactions);
        java.util.Collections.reverse(newestFirst);
        ex.page(newestFirst, ex.intSeg(1), PAGE, items -> items);
    }

    /** The user's cards that can still pay; with none, result 400 (the app then shows its empty view). */
    private void giftCards(Exchange ex) throws IOException {
        State.User u = ex.user();
        long now = state.now() / 1000;
        JsonArray list = new JsonArray();
        for (State.GiftCard c : u.giftCards) {
            if (c.usable(now)) list.add(c.toJson(now));
        }
        if (list.isEmpty()) throw new Exchange.Refusal(400, "You have no gift cards.");
        ex.ok(list, null);
    }

    /** {"code"} in: registers one of the server's gift codes for the user, GiftCard out. */
    private void verify(Exchange ex) throws IOException {
        State.User u = ex.user();
        String code = ex.str("code");
        State.GiftCode found = null;
        for (State.GiftCode g : state.giftCodes) {
            if (g.code.equalsIgnoreCase(code == null ? "" : code)) found = g;
        }
        long now = state.now() / 1000;
        if (found == null) throw new Exchange.Refusal(404, "This gift code is not valid.");
        if (now >= found.expireTime) throw new Exchange.Refusal(400, "This gift code has expired.");
        for (State.GiftCard c : u.giftCards) {
            if (c.code == found) throw new Exchange.Refusal(400, "You have already registered this gift code.");
        }
        State.GiftCard card = new State.GiftCard(state.newGiftCardId(), found, u, now);
        u.giftCards.add(card);
        ex.ok(card.toJson(now), "The gift card has been added.");
    }
}
