// Part of the stand-in for the app's backend (see StubServer): the map services, place search,
// reverse geocoding and routes (also the app's absolute v4/direction URL, which the app sends here).
// Their answers are bare bodies, without the envelope.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

final class MapHandler implements StubServer.Handler {

    @Override
    public void handle(Exchange ex) throws IOException {
        if (ex.path.size() == 2 && ex.path.get(0).equals("v4") && ex.path.get(1).equals("direction")
                && ex.method.equals("GET")) direction(ex);
        else if (ex.is("GET", "suggest", "*")) suggest(ex);
        else if (ex.is("GET", "geocodeLatLng", "*", "*")) geocode(ex);
        else throw new Exchange.HttpError(404, "Not found.");
    }

    /** MapSearchResponse; location x = longitude, y = latitude. */
    private void suggest(Exchange ex) throws IOException {
        List<Places.Place> found = Places.search(ex.seg(1));
        JsonArray items = new JsonArray();
        for (Places.Place p : found) {
            JsonObject location = new JsonObject();
            location.addProperty("x", p.lng);
            location.addProperty("y", p.lat);
            location.addProperty("z", "");
            JsonObject item = new JsonObject();
            item.addProperty("address", p.address);
            item.addProperty("category", p.category);
            item.add("location", location);
            item.addProperty("region", p.region);
            item.addProperty("title", p.title);
            item.addProperty("type", "poi");
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("count", found.size());
        body.add("items", items);
        ex.bare(200, body);
    }

    /** Geocoding: {"formatted_address"}. */
    private void geocode(Exchange ex) throws IOException {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(ex.seg(1));
            lng = Double.parseDouble(ex.seg(2));
        } catch (NumberFormatException e) {
            throw new Exchange.HttpError(400, "The position must be two numbers.");
        }
        JsonObject body = new JsonObject();
        body.addProperty("formatted_address", Math.abs(lat) > 90 || Math.abs(lng) > 180 ? "null" : Places.describe(lat, lng));
        ex.bare(200, body);
    }

    /** GetRoutResponse with one route along the straight line, in one leg of one step. */
    private void direction(Exchange ex) throws IOException {
        double[] a = Places.point(ex.query.get("origin"));
        double[] b = Places.point(ex.query.get("destination"));
        if (a == null || b == null) throw new Exchange.HttpError(400, "origin and destination must be \"lat,lng\".");
        String points = Places.encodePolyline(Places.line(a, b, 10));
        double metres = Places.metres(a[0], a[1], b[0], b[1]);
        long seconds = Math.round(metres / 1000 / 30 * 3600);

        JsonObject distance = new JsonObject();
        distance.addProperty("text", Places.kilometresText(metres));
        distance.addProperty("value", Math.round(metres));
        JsonObject duration = new JsonObject();
        duration.addProperty("text", Places.durationText(seconds));
        duration.addProperty("value", seconds);
        String to = Places.describe(b[0], b[1]);

        JsonObject step = new JsonObject();
        step.addProperty("bearing_after", Places.bearing(a[0], a[1], b[0], b[1]));
        step.add("distance", distance);
        step.add("duration", duration);
        step.addProperty("exit", 0);
        step.addProperty("instruction", "Head " + Places.compass(a[0], a[1], b[0], b[1]) + " to " + to);
        step.addProperty("modifier", "straight");
        step.addProperty("name", to);
        step.addProperty("polyline", points);
        JsonArray start = new JsonArray();
        start.add(a[1]);
        start.add(a[0]);
        step.add("start_location", start);
        step.addProperty("type", "depart");
        JsonArray steps = new JsonArray();
        steps.add(step);

        JsonObject leg = new JsonObject();
        leg.add("distance", distance);
        leg.add("duration", duration);
        leg.add("steps", steps);
        leg.addProperty("summary", Places.describe(a[0], a[1]) + " to " + to);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject overview = new JsonObject();
        overview.addProperty("points", points);
        JsonObject route = new JsonObject();
        route.add("overview_polyline", overview);
        route.add("legs", legs);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject body = new JsonObject();
        body.add("routes", routes);
        ex.bare(200, body);
    }
}
