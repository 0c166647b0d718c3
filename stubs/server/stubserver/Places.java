// Part of the stand-in for the app's backend (see StubServer): the few places the map search knows,
// and the geometry behind search, reverse geocoding, routes and prices.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Places {

    static final class Place {
        final String title;
        final String category;
        final String region;
        final String address;
        final double lat;
        final double lng;

        Place(String title, String category, String region, String address, double lat, double lng) {
            this.title = title;
            this.category = category;
            this.region = region;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
        }
    }

    static final List<Place> ALL = List.of(
            new Place("Azadi Square", "square", "Tehran", "Azadi Square, Azadi Street, Tehran", 35.6997, 51.3380),
            new Place("Enghelab Square", "square", "Tehran", "Enghelab Square, Enghelab Street, Tehran", 35.7010, 51.3910),
            new Place("Vanak Square", "square", "Tehran", "Vanak Square, Vali Asr Street, Tehran", 35.7575, 51.4098),
            new Place("Tajrish Square", "square", "Tehran", "Tajrish Square, Shemiran, Tehran", 35.8040, 51.4340),
            new Place("Tehran Grand Bazaar", "market", "Tehran", "15 Khordad Street, Tehran", 35.6750, 51.4200),
            new Place("Milad Tower", "landmark", "Tehran", "Hakim Expressway, Tehran", 35.7448, 51.3753),
            new Place("Mehrabad Airport", "airport", "Tehran", "Meraj Street, Tehran", 35.6892, 51.3134),
            new Place("Imam Khomeini Airport", "airport", "Tehran", "Tehran-Qom Freeway, Tehran", 35.4161, 51.1522),
            new Place("Karaj", "city", "Alborz", "Karaj, Alborz", 35.8400, 50.9391),
            new Place("Qom", "city", "Qom", "Qom", 34.6399, 50.8759),
            new Place("Naqsh-e Jahan Square", "square", "Isfahan", "Naqsh-e Jahan Square, Isfahan", 32.6575, 51.6776),
            new Place("Shiraz", "city", "Fars", "Shiraz, Fars", 29.5918, 52.5837),
            new Place("Mashhad", "city", "Razavi Khorasan", "Mashhad, Razavi Khorasan", 36.2605, 59.6168),
            new Place("Tabriz", "city", "East Azerbaijan", "Tabriz, East Azerbaijan", 38.0800, 46.2919));

    private Places() {
    }

    /** Places whose title, region or address hold the text, case ignored. */
    static List<Place> search(String text) {
        String t = text.trim().toLowerCase(Locale.ROOT);
        List<Place> found = new ArrayList<>();
        if (t.isEmpty()) return found;
        for (Place p : ALL) {
            if (p.title.toLowerCase(Locale.ROOT).contains(t) || p.region.toLowerCase(Locale.ROOT).contains(t)
                    || p.address.toLowerCase(Locale.ROOT).contains(t)) {
                found.add(p);
            }
        }
        return found;
    }

    static Place nearest(double lat, double lng) {
        Place best = ALL.get(0);
        for (Place p : ALL) {
            if (metres(lat, lng, p.lat, p.lng) < metres(lat, lng, best.lat, best.lng)) best = p;
        }
        return best;
    }

    /** An address text for a point: the place it is at, else its distance and direction from the nearest. */
    static String describe(double lat, double lng) {
        Place p = nearest(lat, lng);
        double m = metres(p.lat, p.lng, lat, lng);
        if (m < 300) return p.address;
        return String.format(Locale.US, "%s %s of %s (%.5f, %.5f)", kilometresText(m), compass(p.lat, p.lng, lat, lng),
                p.address, lat, lng);
    }

    /** Great-circle distance in metres (haversine). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6_371_000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static int bearing(double lat1, double lng1, double lat2, double lng2) {
        double y = Math.sin(Math.toRadians(lng2 - lng1)) * Math.cos(Math.toRadians(lat2));
        double x = Math.cos(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2))
                - Math.sin(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lng2 - lng1));
        return (int) Math.round((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    static String compass(double lat1, double lng1, double lat2, double lng2) {
        String[] names = {"north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest"};
        return names[(int) Math.round(bearing(lat1, lng1, lat2, lng2) / 45.0) % 8];
    }

    static String kilometresText(double metres) {
        return metres < 1000 ? Math.round(metres) + " m" : String.format(Locale.US, "%.1f km", metres / 1000);
    }

    /** "1 h 5 min" or "25 min". */
    static String durationText(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        return minutes < 60 ? minutes + " min" : minutes / 60 + " h " + minutes % 60 + " min";
    }

    /** A "lat,lng" text as {lat, lng}, or null. */
    static double[] point(String text) {
        if (text == null) return null;
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Points on the straight line from a to b, both ends included. */
    static List<double[]> line(double[] a, double[] b, int segments) {
        List<double[]> points = new ArrayList<>();
        for (int i = 0; i <= segments; i++) {
            double f = (double) i / segments;
            points.add(new double[]{a[0] + (b[0] - a[0]) * f, a[1] + (b[1] - a[1]) * f});
        }
        return points;
    }

    /** Google's encoded polyline format: 1e5 fixed point, deltas, zig-zag, 5-bit chunks + 63. */
    static String encodePolyline(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, sb);
            encodeValue(lng - lastLng, sb);
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    private static void encodeValue(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }
}
