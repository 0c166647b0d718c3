// Part of the stand-in for the app's backend (see StubServer): the user's notification list (what the
// server told the user about orders, payments and the account).
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class NotificationHandler implements StubServer.Handler {

    @Override
    public void handle(Exchange ex) throws IOException {
        if (ex.is("GET", "notifications", "internal", "user")) list(ex);
        else throw new Exchange.HttpError(404, "Not found.");
    }

    /** List of Notification, newest first: page number page (from 1) of perpage items each. */
    private void list(Exchange ex) throws IOException {
        State.User u = ex.user();
        int perPage = number(ex, "perpage", 50);
        int page = number(ex, "page", 1);
        if (perPage < 1 || page < 1) throw new Exchange.Refusal(422, "perpage and page must be 1 or more.");
        List<JsonObject> newestFirst = new ArrayList<>(u.notifications);
        Collections.reverse(newestFirst);
        ex.page(newestFirst, (page - 1) * perPage, perPage, items -> items);
    }

    private static int number(Exchange ex, String key, int otherwise) {
        String s = ex.query.get(key);
        if (s == null || s.isEmpty()) return otherwise;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new Exchange.Refusal(422, key + " must be a number.");
        }
    }
}
