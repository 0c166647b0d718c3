// Part of the stand-in for the app's backend (see StubServer): one order, its driver and its trip.
// A new order gets a driver some seconds after it was made; each time the app asks for the driver's
// state, the trip moves one step on, until the order is finished.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Order {

    /** Order statuses. */
    static final int NEW = 2;
    static final int DRIVER_WORKING = 3;
    static final int CANCELLED = 5;
    static final int FINISHED = 7;
    static final int CARGO_ANNOUNCEMENT = 733;

    /** Trip statuses (DeliveriesStatus.status). */
    static final int TO_ORIGIN = 2;
    static final int AT_ORIGIN = 3;
    static final int LOADED = 5;
    static final int AT_DESTINATION = 7;
    static final int UNLOADED = 11;
    static final int RETURNING = 13;
    static final int BACK_AT_ORIGIN = 17;
    static final int RETURNED_CARGO = 19;
    static final int TO_DESTINATION = 43;
    static final int TRIP_FINISHED = 71;
    private static final int[] TO_DESTINATION_N = {23, 29, 31, 37, 41};
    private static final int[] AT_DESTINATION_N = {47, 53, 59, 61, 67};
    private static final String[] NTH = {"first", "second", "third", "fourth", "fifth"};

    static final class Driver {
        final int id;
        final String name;
        final String mobile;
        final String plate;
        final int rating;
        final String imageUrl;

        Driver(int id, String name, String mobile, String plate, int rating, String imageUrl) {
            this.id = id;
            this.name = name;
            this.mobile = mobile;
            this.plate = plate;
            this.rating = rating;
            this.imageUrl = imageUrl;
        }
    }

    private static final String[] DRIVER_NAMES = {"Reza Ahmadi", "Ali Karimi", "Hossein Moradi", "Mehdi Rahimi", "Saeed Jafari"};

    /** A step still ahead: the status it reports and where the driver goes for it. */
    private static final class Step {
        final int status;
        final String text;
        /** -1 = the origin, 0.. = that destination, -2 = stays where he is. */
        final int target;
        /** true: the driver is at the target; false: half way there. */
        final boolean arrives;

        Step(int status, String text, int target, boolean arrives) {
            this.status = status;
            this.text = text;
            this.target = target;
            this.arrives = arrives;
        }
    }

    final String id;
    final String code;
    final State.User user;
    int status;
    final JsonObject source;
    final List<JsonObject> destinations;
    /** The order details as the app sent them (NewOrderDetails), for what is only stored and shown. */
    final JsonObject details;
    final Pricing.Quote quote;
    /** What the customer owes before the gift card: the total with tax, or the price he offered. */
    final long cost;
    final State.GiftCard giftCard;
    final long createdAt;
    /** When the search for a driver (re)started: the creation, or the last reorder. */
    long searchSince;
    int paymentType;
    long paidFromWallet;
    boolean paid;
    String cancelReason;
    Integer rate;
    String rateComment = "";
    Driver driver;
    double driverLat;
    double driverLng;
    private final List<JsonObject> statuses = new ArrayList<>();
    private final List<Step> plan = new ArrayList<>();
    private int nextStatusId = 1;

    Order(String id, State.User user, int status, JsonObject source, List<JsonObject> destinations, JsonObject details,
          Pricing.Quote quote, long cost, State.GiftCard giftCard, long createdAt) {
        this.id = id;
        this.code = "BN-" + id;
        this.user = user;
        this.status = status;
        this.source = source;
        this.destinations = destinations;
        this.details = details;
        this.quote = quote;
        this.cost = cost;
        this.giftCard = giftCard;
        this.createdAt = createdAt;
        this.searchSince = createdAt;
        this.paymentType = intOf(details, "payment_type");
    }

    static double[] pointOf(JsonObject address) {
        return new double[]{address.get("lat").getAsDouble(), address.get("lng").getAsDouble()};
    }

    static String strOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int intOf(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? (int) o.get(key).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    long giftCardPrice() {
        return Math.min(quote.giftCardPrice, cost);
    }

    long finalCost() {
        return cost - giftCardPrice();
    }

    boolean scheduled() {
        return !strOf(details, "scheduled_on").isEmpty();
    }

    /** Gives a waiting order its driver once the delay has passed. Returns true if it did. */
    boolean assignDriverIfDue(State state) {
        if (status != NEW || driver != null || state.now() - searchSince < state.driverDelayMillis) return false;
        int n = Integer.parseInt(id);
        String name = DRIVER_NAMES[n % DRIVER_NAMES.length];
        int driverId = 101 + n % DRIVER_NAMES.length;
        driver = new Driver(driverId, name, String.format(Locale.US, "0912%07d", driverId * 7919 % 10_000_000),
                String.format(Locale.US, "%02d B %03d - %02d", 10 + n % 89, 100 + n * 37 % 900, 10 + n % 80),
                4 + n % 2, state.baseUrl() + "images/drivers/" + driverId + ".png");
        // He starts about 1.5 km away from the origin.
        double[] origin = pointOf(source);
        double angle = Math.toRadians(n * 73 % 360);
        driverLat = origin[0] + 0.0135 * Math.cos(angle);
        driverLng = origin[1] + 0.0165 * Math.sin(angle);
        status = DRIVER_WORKING;
        planTrip();
        advance(state.now());
        state.notify(user, "Driver found", name + " accepted your order " + code + ".", "order", id, strOf(details, "vehicle_type"));
        return true;
    }

    private void planTrip() {
        plan.add(new Step(TO_ORIGIN, "The driver is on the way to the origin", -1, false));
        plan.add(new Step(AT_ORIGIN, "The driver has reached the origin", -1, true));
        plan.add(new Step(LOADED, "The cargo has been loaded", -1, true));
        int count = Math.min(destinations.size(), TO_DESTINATION_N.length);
        if (count == 1) {
            plan.add(new Step(TO_DESTINATION, "The driver is on the way to the destination", 0, false));
            plan.add(new Step(AT_DESTINATION, "The driver has reached the destination", 0, true));
        } else {
            for (int i = 0; i < count; i++) {
                plan.add(new Step(TO_DESTINATION_N[i], "The driver is on the way to the " + NTH[i] + " destination", i, false));
                plan.add(new Step(AT_DESTINATION_N[i], "The driver has reached the " + NTH[i] + " destination", i, true));
            }
        }
        plan.add(new Step(UNLOADED, "The cargo has been unloaded", -2, true));
        if (Order.intOf(details, "has_return") == 2) {
            plan.add(new Step(RETURNING, "The driver is returning to the origin", -1, false));
            plan.add(new Step(BACK_AT_ORIGIN, "The driver is back at the origin", -1, true));
            plan.add(new Step(RETURNED_CARGO, "The driver has handed the returned cargo over at the origin", -1, true));
        }
        plan.add(new Step(TRIP_FINISHED, "The order is finished", -2, true));
    }

    /** Moves the trip one step on; the last step finishes the order. Returns the new trip status, or 0. */
    int advance(long now) {
        if (status != DRIVER_WORKING || plan.isEmpty()) return 0;
        Step step = plan.remove(0);
        if (step.target != -2) {
            double[] target = step.target == -1 ? pointOf(source) : pointOf(destinations.get(step.target));
            driverLat = step.arrives ? target[0] : (driverLat + target[0]) / 2;
            driverLng = step.arrives ? target[1] : (driverLng + target[1]) / 2;
        }
        JsonObject s = new JsonObject();
        s.addProperty("id", nextStatusId++);
        s.addProperty("orders_", Integer.parseInt(id));
        s.addProperty("status", step.status);
        s.addProperty("status_text", step.text);
        s.addProperty("hm_time", State.hm(now));
        s.addProperty("show_time", State.date(now));
        s.addProperty("time", now / 1000);
        statuses.add(s);
        if (step.status == TRIP_FINISHED) status = FINISHED;
        return step.status;
    }

    int tripStatus() {
        return statuses.isEmpty() ? 0 : statuses.get(statuses.size() - 1).get("status").getAsInt();
    }

    /** GetDriverStatusResponse: the order's status and the driver's position, the trip's statuses newest first. */
    JsonObject driverStatusJson() {
        JsonObject o = new JsonObject();
        o.addProperty("order_status", status);
        o.addProperty("lat", driverLat);
        o.addProperty("lng", driverLng);
        JsonArray list = new JsonArray();
        for (int i = statuses.size() - 1; i >= 0; i--) list.add(statuses.get(i));
        o.add("delivery_statuses", list);
        return o;
    }

    /** Who signed for the cargo at the last destination, once the order is finished. */
    String signName() {
        if (status != FINISHED) return null;
        String name = strOf(destinations.get(destinations.size() - 1), "name");
        return name.isEmpty() ? "Receiver" : name;
    }

    String signUrl(String baseUrl) {
        return status == FINISHED ? baseUrl + "images/signatures/" + id + ".png" : null;
    }

    /** The app's Order. */
    JsonObject toJson(long now, String baseUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("code", code);
        o.addProperty("status", status);
        o.addProperty("users_", user.id);
        o.addProperty("fullname", user.fullName);
        o.addProperty("user_fullname", user.fullName);
        o.addProperty("mobile", user.mobile);
        o.addProperty("user_mobile", user.mobile);
        o.addProperty("username", user.mobile);
        o.addProperty("province", user.province);
        o.addProperty("fcm_token", user.fcmToken);
        o.addProperty("time", createdAt / 1000);
        o.addProperty("create_time", createdAt / 1000);
        o.addProperty("show_time", State.ago(createdAt, now));
        o.addProperty("hm_time", State.date(createdAt) + " " + State.hm(createdAt));
        o.addProperty("scheduled_on", strOf(details, "scheduled_on"));

        double[] origin = pointOf(source);
        o.add("source_address", source);
        JsonArray dest = new JsonArray();
        destinations.forEach(dest::add);
        o.add("destination_addresses", dest);
        o.addProperty("source", strOf(source, "address"));
        o.addProperty("lat", String.valueOf(origin[0]));
        o.addProperty("lng", String.valueOf(origin[1]));
        o.addProperty("location", origin[0] + "," + origin[1]);
        o.addProperty("distance", String.format(Locale.US, "%.1f", quote.distanceMetres / 1000.0));

        o.addProperty("vehicle_type", strOf(details, "vehicle_type"));
        o.addProperty("package_type", strOf(details, "package_type"));
        o.addProperty("category", strOf(details, "category"));
        o.addProperty("comment", strOf(details, "comment"));
        o.addProperty("description", strOf(details, "comment"));
        o.addProperty("device_type", intOf(details, "device_type"));
        o.addProperty("workers_count", strOf(details, "workers_count").isEmpty() ? "0" : strOf(details, "workers_count"));
        o.addProperty("workers_", String.valueOf(intOf(details, "workers_")));
        o.addProperty("has_insurance", intOf(details, "has_insurance"));
        o.addProperty("has_return", intOf(details, "has_return"));
        o.addProperty("package_price", intOf(details, "package_price"));
        o.addProperty("insurance_code", quote.insuranceCode == null ? "" : quote.insuranceCode);
        o.addProperty("insurance_comment", strOf(details, "insurance_comment"));
        o.addProperty("pure_insurance", quote.insuranceCost);
        o.addProperty("who_payed", intOf(details, "who_payed"));

        o.addProperty("cost", cost);
        o.addProperty("sys_cost", quote.sysCost);
        o.addProperty("payment_type", paymentType);
        o.addProperty("charge", paidFromWallet);
        o.addProperty("gift_card_code", giftCard == null ? null : giftCard.code.code);
        o.addProperty("gift_card_price", giftCardPrice());
        o.addProperty("gift_cards_users_", giftCard == null ? 0 : giftCard.id);
        o.addProperty("discount_code", strOf(details, "discount_code").isEmpty() ? null : strOf(details, "discount_code"));
        o.addProperty("discounts_", 0);
        o.addProperty("cancel_reason", cancelReason);

        o.addProperty("deliveries_", driver == null ? "0" : String.valueOf(driver.id));
        o.addProperty("deliveries_id", driver == null ? 0 : driver.id);
        o.addProperty("deliveries_fullname", driver == null ? "" : driver.name);
        o.addProperty("deliveries_mobile", driver == null ? "" : driver.mobile);
        o.addProperty("deliveries_number", driver == null ? "" : driver.plate);
        o.addProperty("delivery_vehicle_number", driver == null ? "" : driver.plate);
        o.addProperty("deliveries_image_url", driver == null ? "" : driver.imageUrl);
        o.addProperty("deliveries_lat", driver == null ? "" : String.valueOf(driverLat));
        o.addProperty("deliveries_lng", driver == null ? "" : String.valueOf(driverLng));
        o.addProperty("deliveries_status", tripStatus());
        o.addProperty("delivery_statuses", statuses.isEmpty() ? null
                : statuses.get(statuses.size() - 1).get("status_text").getAsString());

        o.addProperty("rate", rate == null ? null : String.valueOf(rate));
        o.addProperty("rate_comment", rateComment);
        o.addProperty("feedback_score", rate);
        o.addProperty("feedback_comment", rateComment);
        o.addProperty("signature_owner", signName() == null ? "" : signName());
        o.addProperty("signature_image_url", status == FINISHED ? signUrl(baseUrl) : "");
        return o;
    }
}
