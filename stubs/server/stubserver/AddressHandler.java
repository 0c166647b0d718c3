// Part of the stand-in for the app's backend (see StubServer): each user's favourite addresses.
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;

final class AddressHandler implements StubServer.Handler {

    private final State state;

    AddressHandler(State state) {
        this.state = state;
    }

    @Override
    public void handle(Exchange ex) throws IOException {
        if (ex.is("GET", "address", "favorites", "*", "*")) list(ex);
        else if (ex.is("POST", "address", "favorites")) add(ex);
        else if (ex.is("DELETE", "address", "favorites", "*")) delete(ex);
        else throw new Exchange.HttpError(404, "Not found.");
    }

    /** GetFavoriteAddressResponse: {"addresses":[Address]}, from an item offset, at most count of them. */
    private void list(Exchange ex) throws IOException {
        State.User u = ex.user();
        ex.page(u.favourites, ex.intSeg(2), ex.intSeg(3), items -> {
            JsonObject data = new JsonObject();
            data.add("addresses", items);
            return data;
        });
    }

    private void add(Exchange ex) throws IOException {
        State.User u = ex.user();
        Double lat = ex.number("lat");
        Double lng = ex.number("lng");
        String title = ex.str("title");
        String address = ex.str("address");
        if (lat == null || lng == null) throw new Exchange.Refusal(422, "The address has no position on the map.");
        if (title == null || title.isEmpty()) throw new Exchange.Refusal(422, "Please give the address a title.");
        JsonObject a = new JsonObject();
        int id = state.newAddressId();
        a.addProperty("id", id);
        a.addProperty("title", title);
        a.addProperty("name", orEmpty(ex.str("name")));
        a.addProperty("mobile", orEmpty(ex.str("mobile")));
        a.addProperty("address", address == null || address.isEmpty() ? Places.describe(lat, lng) : address);
        a.addProperty("comment", orEmpty(ex.str("comment")));
        a.addProperty("lat", lat);
        a.addProperty("lng", lng);
        a.addProperty("type", 0);
        a.addProperty("users_", u.id);
        u.favourites.add(a);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        ex.ok(data, "The address has been saved.");
    }

    private void delete(Exchange ex) throws IOException {
        State.User u = ex.user();
        int id = ex.intSeg(2);
        if (!u.favourites.removeIf(a -> a.get("id").getAsInt() == id)) {
            throw new Exchange.Refusal(404, "There is no such favourite address.");
        }
        ex.ok(null, "The address has been deleted.");
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
