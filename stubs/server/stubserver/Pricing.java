// Part of the stand-in for the app's backend (see StubServer): the price of a trip (Toman), from its
// points, vehicle, package, insurance, return trip, workers and gift card.
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

final class Pricing {

    /** Vehicle name keywords (the app sends the vehicle's shown name) with base fare and price per km. */
    private static final String[][] VEHICLES = {
            {"pride", "150000", "9000"},
            {"pick", "170000", "10000"},
            {"mazda", "220000", "12000"},
            {"nissan", "280000", "14000"},
            {"khavar", "380000", "18000"},
            {"4 m", "450000", "21000"},
            {"6 m", "550000", "25000"},
    };
    private static final long[] OTHER_VEHICLE = {250_000, 13_000};
    /** Packages that need more care cost 15 % more, heavy ones 10 %. */
    private static final String[] FRAGILE = {"glass", "porcelain", "egg", "electronic", "medicine", "living", "alcohol", "petroleum"};
    private static final String[] HEAVY = {"industrial", "pipe", "furniture"};
    /**
     * Insurance in Toman per million of declared value, as the app's cargo value dialog tells it:
     * 1,500 for home furniture, 2,000 for these packages, 500 for the others.
     */
    private static final String[] INSURED_AT_2000 = {"medicine", "tobacco", "glass", "porcelain", "alcohol", "petroleum", "living", "egg"};
    private static final double AVERAGE_SPEED_KMH = 30;
    private static final long STOP_SECONDS = 15 * 60;
    private static final long FREE_SECONDS = 60 * 60;
    private static final long COST_PER_EXTRA_MINUTE = 1_000;
    private static final int COMMISSION_PERCENT = 15;
    private static final int TAX_PERCENT = 10;

    /** One computed price; toJson gives the app's CalculatePrice. */
    static final class Quote {
        long distanceMetres;
        long secs;
        long distancePrice;
        long workerPrice;
        long addedTimeCost;
        long insuranceCost;
        String insuranceCode;
        /** Everything before tax: what the app shows as the base (it adds the tax itself). */
        long cost;
        /** With tax, rounded down to 1000, before the gift card. */
        long total;
        long giftCardPrice;
        long sysCost;
        String vehicle;

        /** As the app's invoice shows it: with a gift card, the base less the card and no tax. */
        long finalCost() {
            return giftCardPrice > 0 ? Math.max(0, cost - giftCardPrice) : total;
        }

        JsonObject toJson(String signName, String signUrl) {
            JsonObject o = new JsonObject();
            o.addProperty("added_time_cost", addedTimeCost);
            o.addProperty("cost", cost);
            o.addProperty("distance_price", distancePrice);
            o.addProperty("final_cost", finalCost());
            o.addProperty("gift_card_price", giftCardPrice);
            o.addProperty("income", cost - sysCost);
            o.addProperty("income1", String.format(Locale.US, "%,d", cost - sysCost));
            o.addProperty("insurance_code", insuranceCode);
            o.addProperty("insurance_cost", insuranceCost);
            o.addProperty("secs", secs);
            o.addProperty("secs_text", Places.durationText(secs));
            o.addProperty("signName", signName);
            o.addProperty("signUrl", signUrl);
            o.addProperty("sys_cost", sysCost);
            o.addProperty("text", String.format(Locale.US, "%s, about %s by %s", Places.kilometresText(distanceMetres),
                    Places.durationText(secs), vehicle));
            o.addProperty("worker_price", workerPrice);
            return o;
        }
    }

    private Pricing() {
    }

    /**
     * @param origin       {lat, lng}
     * @param destinations in visiting order
     * @param hasInsurance 2 = yes, cargoValue is then the declared value insured
     * @param hasReturn    2 = the driver brings something back to the origin
     */
    static Quote quote(double[] origin, List<double[]> destinations, String vehicleType, String packageType,
                       int hasInsurance, int hasReturn, long cargoValue, int workers, long giftCardAmount, State state) {
        Quote q = new Quote();
        double metres = 0;
        double[] at = origin;
        for (double[] d : destinations) {
            metres += Places.metres(at[0], at[1], d[0], d[1]);
            at = d;
        }
        double returnMetres = hasReturn == 2 ? Places.metres(at[0], at[1], origin[0], origin[1]) : 0;
        q.distanceMetres = Math.round(metres + returnMetres);

        long[] rates = OTHER_VEHICLE;
        q.vehicle = vehicleType == null || vehicleType.isBlank() ? "any vehicle" : vehicleType;
        String v = q.vehicle.toLowerCase(Locale.ROOT);
        for (String[] row : VEHICLES) {
            if (v.contains(row[0])) rates = new long[]{Long.parseLong(row[1]), Long.parseLong(row[2])};
        }
        // The return trip is charged at half the rate.
        q.distancePrice = Math.round(metres / 1000 * rates[1] + returnMetres / 1000 * rates[1] / 2);

        String p = packageType == null ? "" : packageType.toLowerCase(Locale.ROOT);
        double care = containsAny(p, FRAGILE) ? 1.15 : containsAny(p, HEAVY) ? 1.10 : 1.0;

        q.secs = Math.round(q.distanceMetres / 1000.0 / AVERAGE_SPEED_KMH * 3600) + STOP_SECONDS * (1 + destinations.size());
        q.addedTimeCost = Math.max(0, q.secs - FREE_SECONDS) / 60 * COST_PER_EXTRA_MINUTE;
        q.workerPrice = (long) Math.max(0, workers)
                * (q.secs > 3 * 3600 ? state.workerCostGreater3Hours : state.workerCostLower3Hours);
        if (hasInsurance == 2 && cargoValue > 0) {
            long perMillion = p.contains("home furniture") ? 1_500 : containsAny(p, INSURED_AT_2000) ? 2_000 : 500;
            q.insuranceCost = roundUp((long) Math.ceil(cargoValue / 1_000_000.0 * perMillion));
            q.insuranceCode = String.format(Locale.US, "INS-%06d", Math.floorMod(cargoValue * 31 + q.distanceMetres, 1_000_000));
        }

        q.cost = roundUp(Math.round((rates[0] + q.distancePrice) * care) + q.addedTimeCost + q.workerPrice + q.insuranceCost);
        q.total = (q.cost + q.cost * TAX_PERCENT / 100) / 1000 * 1000;
        q.giftCardPrice = Math.min(Math.max(0, giftCardAmount), q.total);
        q.sysCost = q.cost * COMMISSION_PERCENT / 100;
        return q;
    }

    private static boolean containsAny(String text, String[] words) {
        for (String w : words) {
            if (text.contains(w)) return true;
        }
        return false;
    }

    private static long roundUp(long toman) {
        return (toman + 999) / 1000 * 1000;
    }
}
