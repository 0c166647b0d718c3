// Part of the stand-in for the app's backend (see StubServer): prices, orders, the driver's trip,
// payment, the bill as PDF and the driver's rating.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

final class OrderHandler implements StubServer.Handler {

    private static final int PAGE = 10;
    private static final String[] ADDRESS_KEYS = {"address", "comment", "department", "mobile", "name", "number", "tel"};

    private final State state;

    OrderHandler(State state) {
        this.state = state;
    }

    @Override
    public void handle(Exchange ex) throws IOException {
        if (ex.is("POST", "map", "price")) price(ex);
        else if (ex.is("POST", "orders")) create(ex);
        else if (ex.is("GET", "orders", "scheduled", "processing", "*")) list(ex, ex.intSeg(3),
                o -> o.status == Order.NEW || o.status == Order.DRIVER_WORKING);
        else if (ex.is("GET", "orders", "get_property", "*", "*")) property(ex);
        else if (ex.is("GET", "orders", "current", "delivery", "info", "*")) driverStatus(ex);
        else if (ex.is("GET", "orders", "print_order", "*")) print(ex);
        else if (ex.is("POST", "orders", "cancel", "*")) cancel(ex);
        else if (ex.is("POST", "orders", "reorder", "*")) reorder(ex);
        else if (ex.is("GET", "orders", "*", "*")) listByStatus(ex);
        else if (ex.is("GET", "orders", "*")) get(ex);
        else if (ex.is("PUT", "orders", "*")) pay(ex);
        else if (ex.is("DELETE", "orders", "*")) delete(ex);
        else if (ex.is("POST", "delivery", "add_order_rate")) rate(ex);
        else throw new Exchange.HttpError(404, "Not found.");
    }

    /** CalculatePrice of a planned trip, or with "order" the figures of an existing order. */
    private void price(Exchange ex) throws IOException {
        State.User u = ex.user();
        String orderId = ex.str("order");
        if (orderId != null && !orderId.isEmpty()) {
            Order o = own(u, orderId);
            JsonObject data = o.quote.toJson(o.signName(), o.signUrl(state.baseUrl()));
            data.addProperty("gift_card_price", o.giftCardPrice());
            data.addProperty("final_cost", o.finalCost());
            ex.ok(data, null);
            return;
        }
        double[] origin = Places.point(ex.str("origin"));
        List<double[]> destinations = new ArrayList<>();
        JsonElement d = ex.body().get("destination");
        if (d != null && d.isJsonObject()) {
            // keys "0", "1", ... in their number order
            Map<Integer, String> sorted = new TreeMap<>();
            for (Map.Entry<String, JsonElement> e : d.getAsJsonObject().entrySet()) {
                try {
                    sorted.put(Integer.parseInt(e.getKey()), e.getValue().getAsString());
                } catch (RuntimeException ignored) {
                    throw new Exchange.Refusal(422, "Each destination must be \"lat,lng\" under its number.");
                }
            }
            for (String text : sorted.values()) {
                double[] p = Places.point(text);
                if (p == null) throw new Exchange.Refusal(422, "Each destination must be \"lat,lng\".");
                destinations.add(p);
            }
        }
        if (origin == null || destinations.isEmpty()) {
            throw new Exchange.Refusal(422, "A price needs an origin and at least one destination.");
        }
        long gift = 0;
        String giftCode = ex.str("gift_card_code");
        if (giftCode != null && !giftCode.isEmpty()) gift = usableCard(u, giftCode).code.eachPrice;
        Double cargoValue = ex.number("price");
        Integer workers = ex.integer("workers_count");
        Pricing.Quote q = Pricing.quote(origin, destinations, ex.str("vehicle_type"), ex.str("package_type"),
                orZero(ex.integer("has_insurance")), orZero(ex.integer("has_return")),
                cargoValue == null ? 0 : cargoValue.longValue(), orZero(workers), gift, state);
        ex.ok(q.toJson(null, null), null);
    }

    /** NewOrderRequest in, AddNewOrderResponse {"id"} out. */
    private void create(Exchange ex) throws IOException {
        State.User u = ex.user();
        JsonObject body = ex.body();
        JsonObject source = address(body.get("source"));
        List<JsonObject> destinations = new ArrayList<>();
        JsonElement d = body.get("destination");
        if (d != null && d.isJsonArray()) {
            for (JsonElement e : d.getAsJsonArray()) {
                JsonObject a = address(e);
                if (a != null) destinations.add(a);
            }
        }
        if (source == null || destinations.isEmpty()) {
            throw new Exchange.Refusal(422, "An order needs an origin and at least one destination on the map.");
        }
        JsonElement details = body.get("order");
        Order o = place(u, source, destinations, details != null && details.isJsonObject()
                ? details.getAsJsonObject().deepCopy() : new JsonObject());
        JsonObject data = new JsonObject();
        data.addProperty("id", o.id);
        ex.ok(data, "Your order has been registered.");
    }

    private Order place(State.User u, JsonObject source, List<JsonObject> destinations, JsonObject details) {
        int status = Order.intOf(details, "order_status") == Order.CARGO_ANNOUNCEMENT ? Order.CARGO_ANNOUNCEMENT : Order.NEW;
        String giftCode = Order.strOf(details, "gift_card_code");
        State.GiftCard card = giftCode.isEmpty() ? null : usableCard(u, giftCode);
        List<double[]> points = new ArrayList<>();
        destinations.forEach(a -> points.add(Order.pointOf(a)));
        int workers;
        try {
            workers = Integer.parseInt(Order.strOf(details, "workers_count").trim());
        } catch (NumberFormatException e) {
            workers = 0;
        }
        Pricing.Quote q = Pricing.quote(Order.pointOf(source), points, Order.strOf(details, "vehicle_type"),
                Order.strOf(details, "package_type"), Order.intOf(details, "has_insurance"), Order.intOf(details, "has_return"),
                Order.intOf(details, "package_price"), workers, card == null ? 0 : card.code.eachPrice, state);
        // A price the customer offered counts when it is above the computed one. With a gift card
        // the app's invoice drops the tax (the card comes off the base), and so does the order.
        long cost = card == null ? q.total : q.cost;
        boolean hasBid = details.has("has_bid") && !details.get("has_bid").isJsonNull() && details.get("has_bid").getAsBoolean();
        if (hasBid && Order.intOf(details, "bid") > cost) cost = Order.intOf(details, "bid");
        if (card != null) card.count--;
        Order o = new Order(state.newOrderId(), u, status, source, destinations, details, q, cost, card, state.now());
        state.orders.put(o.id, o);
        return o;
    }

    /** An OrderAddress as stored: its texts, lat/lng, and an address text from the map when it has none. */
    private static JsonObject address(JsonElement e) {
        if (e == null || !e.isJsonObject()) return null;
        JsonObject in = e.getAsJsonObject();
        double lat;
        double lng;
        try {
            lat = in.get("lat").getAsDouble();
            lng = in.get("lng").getAsDouble();
        } catch (RuntimeException ex) {
            return null;
        }
        if (lat == 0 && lng == 0) return null;
        JsonObject a = new JsonObject();
        for (String key : ADDRESS_KEYS) a.addProperty(key, Order.strOf(in, key));
        if (Order.strOf(in, "address").isEmpty()) a.addProperty("address", Places.describe(lat, lng));
        a.addProperty("lat", lat);
        a.addProperty("lng", lng);
        a.addProperty("type", Order.intOf(in, "type"));
        return a;
    }

    /** The user's order, after giving it its driver if that is due. */
    private Order own(State.User u, String id) {
        Order o = state.orders.get(id);
        if (o == null || o.user != u) throw new Exchange.Refusal(404, "There is no such order.");
        o.assignDriverIfDue(state);
        return o;
    }

    private State.GiftCard usableCard(State.User u, String code) {
        for (State.GiftCard c : u.giftCards) {
            if (c.code.code.equalsIgnoreCase(code) && c.usable(state.now() / 1000)) return c;
        }
        throw new Exchange.Refusal(400, "The gift card " + code + " can't be used.");
    }

    /** status is a comma separated set, e.g. "7" or "5,7". */
    private void listByStatus(Exchange ex) throws IOException {
        List<Integer> wanted = new ArrayList<>();
        for (String s : ex.seg(2).split(",")) {
            try {
                wanted.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException e) {
                throw new Exchange.Refusal(422, "The status must be a list of numbers.");
            }
        }
        list(ex, ex.intSeg(1), o -> wanted.contains(o.status));
    }

    /** GetOrdersResponse {"orders":[Order]}, newest first, from an item offset. */
    private void list(Exchange ex, int offset, Predicate<Order> filter) throws IOException {
        State.User u = ex.user();
        long now = state.now();
        List<JsonObject> found = new ArrayList<>();
        List<Order> all = new ArrayList<>(state.orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Order o = all.get(i);
            if (o.user != u) continue;
            o.assignDriverIfDue(state);
            if (filter.test(o)) found.add(o.toJson(now, state.baseUrl()));
        }
        ex.page(found, offset, PAGE, items -> {
            JsonObject data = new JsonObject();
            data.add("orders", items);
            return data;
        });
    }

    /** GetOrderDetailsResponse {"order":Order}. */
    private void get(Exchange ex) throws IOException {
        Order o = own(ex.user(), ex.seg(1));
        JsonObject data = new JsonObject();
        data.add("order", o.toJson(state.now(), state.baseUrl()));
        ex.ok(data, null);
    }

    /** One field of the Order (the app asks for deliveries_, "0" while no driver has taken it). */
    private void property(Exchange ex) throws IOException {
        Order o = own(ex.user(), ex.seg(2));
        String name = ex.seg(3);
        JsonObject order = o.toJson(state.now(), state.baseUrl());
        if (!order.has(name)) throw new Exchange.Refusal(404, "An order has no property " + name + ".");
        JsonObject data = new JsonObject();
        data.addProperty("id", o.id);
        data.add(name, order.get(name));
        ex.ok(data, null);
    }

    /** GetDriverStatusResponse; each call moves the trip one step on. */
    private void driverStatus(Exchange ex) throws IOException {
        State.User u = ex.user();
        Order o = state.orders.get(ex.seg(4));
        if (o == null || o.user != u) throw new Exchange.Refusal(404, "There is no such order.");
        boolean justAssigned = o.assignDriverIfDue(state);
        if (o.driver == null) throw new Exchange.Refusal(404, "No driver has taken this order yet.");
        if (!justAssigned && o.advance(state.now()) == Order.TRIP_FINISHED) {
            // Not paid by then: the driver took the fare in cash.
            if (!o.paid) {
                o.paymentType = 2;
                o.paid = true;
            }
            state.notify(u, "Order finished", "Your order " + o.code + " has been delivered.", "order", o.id,
                    Order.strOf(o.details, "vehicle_type"));
        }
        ex.ok(o.driverStatusJson(), null);
    }

    /** OrderPdf {"file": base64 of the order's bill as PDF}. */
    private void print(Exchange ex) throws IOException {
        Order o = own(ex.user(), ex.seg(2));
        List<String> lines = new ArrayList<>();
        lines.add("Order: " + o.code + "    Date: " + State.date(o.createdAt) + " " + State.hm(o.createdAt));
        lines.add("Status: " + statusText(o.status));
        lines.add("Customer: " + o.user.fullName + " (" + o.user.mobile + ")");
        lines.add("Origin: " + Order.strOf(o.source, "address"));
        for (int i = 0; i < o.destinations.size(); i++) {
            JsonObject a = o.destinations.get(i);
            String who = (Order.strOf(a, "name") + " " + Order.strOf(a, "mobile")).trim();
            lines.add("Destination " + (i + 1) + ": " + Order.strOf(a, "address") + (who.isEmpty() ? "" : " - " + who));
        }
        lines.add("Vehicle: " + Order.strOf(o.details, "vehicle_type") + "    Package: " + Order.strOf(o.details, "package_type"));
        lines.add(String.format(Locale.US, "Distance: %s    Estimated time: %s", Places.kilometresText(o.quote.distanceMetres),
                Places.durationText(o.quote.secs)));
        lines.add("Workers: " + Order.intOf(o.details, "workers_count") + "    Return trip: "
                + (Order.intOf(o.details, "has_return") == 2 ? "yes" : "no"));
        lines.add(o.quote.insuranceCode == null ? "Insurance: none" : String.format(Locale.US,
                "Insurance: %s, declared value %,d Toman, premium %,d Toman", o.quote.insuranceCode,
                Order.intOf(o.details, "package_price"), o.quote.insuranceCost));
        lines.add(String.format(Locale.US, "Cost: %,d Toman    Gift card: %,d Toman    Payable: %,d Toman", o.cost,
                o.giftCardPrice(), o.finalCost()));
        lines.add("Payment: " + (!o.paid ? "not paid yet" : o.paymentType == 3 ? "from the wallet" : "cash"));
        if (o.driver != null) {
            lines.add("Driver: " + o.driver.name + ", " + o.driver.mobile + ", plate " + o.driver.plate);
        }
        if (o.signName() != null) lines.add("Received and signed by: " + o.signName());
        if (o.rate != null) lines.add("Rating: " + o.rate + " of 5" + (o.rateComment.isEmpty() ? "" : " - " + o.rateComment));
        JsonObject data = new JsonObject();
        data.addProperty("file", Base64.getEncoder().encodeToString(Pdf.page("Bill of lading " + o.code, lines)));
        ex.ok(data, null);
    }

    private void cancel(Exchange ex) throws IOException {
        State.User u = ex.user();
        Order o = own(u, ex.seg(2));
        if (o.status != Order.NEW && o.status != Order.DRIVER_WORKING && o.status != Order.CARGO_ANNOUNCEMENT) {
            throw new Exchange.Refusal(400, "This order is already " + statusText(o.status).toLowerCase(Locale.ROOT)
                    + " and can't be cancelled.");
        }
        o.status = Order.CANCELLED;
        o.cancelReason = "Cancelled by the customer";
        state.notify(u, "Order cancelled", "Your order " + o.code + " has been cancelled.", "order", o.id,
                Order.strOf(o.details, "vehicle_type"));
        ex.ok(null, "Your order has been cancelled.");
    }

    /** The same order searches for a driver again (after its search ran out and it was cancelled). */
    private void reorder(Exchange ex) throws IOException {
        State.User u = ex.user();
        Order o = own(u, ex.seg(2));
        if (o.status != Order.CANCELLED && o.status != Order.NEW) {
            throw new Exchange.Refusal(400, "This order is already " + statusText(o.status).toLowerCase(Locale.ROOT)
                    + " and can't be searched for again.");
        }
        o.status = Order.NEW;
        o.cancelReason = null;
        o.searchSince = state.now();
        JsonObject data = new JsonObject();
        data.addProperty("id", o.id);
        ex.ok(data, "We are searching for a driver again.");
    }

    /** {"payment_type"}: 2 = cash, 3 = from the wallet (the payable amount is taken off at once). */
    private void pay(Exchange ex) throws IOException {
        State.User u = ex.user();
        Order o = own(u, ex.seg(1));
        Integer type = ex.integer("payment_type");
        if (type == null || (type != 2 && type != 3)) throw new Exchange.Refusal(422, "payment_type must be 2 (cash) or 3 (credit).");
        if (o.status == Order.CANCELLED) throw new Exchange.Refusal(400, "A cancelled order can't be paid.");
        if (o.paid) throw new Exchange.Refusal(400, "This order has already been paid.");
        if (type == 3) {
            long amount = o.finalCost();
            if (u.balance < amount) {
                throw new Exchange.Refusal(400, String.format(Locale.US,
                        "Your credit (%,d Toman) is not enough to pay %,d Toman.", u.balance, amount));
            }
            u.balance -= amount;
            o.paidFromWallet = amount;
            state.addTransaction(u, amount, State.TRANSACTION_DECHARGE, "Payment of order " + o.code, o.id, "");
        }
        o.paymentType = type;
        o.paid = true;
        JsonObject data = new JsonObject();
        data.addProperty("id", o.id);
        data.addProperty("payment_type", type);
        data.addProperty("charge", String.valueOf(u.balance));
        ex.ok(data, "The payment has been registered.");
    }

    private void delete(Exchange ex) throws IOException {
        Order o = own(ex.user(), ex.seg(1));
        if (o.status == Order.DRIVER_WORKING) throw new Exchange.Refusal(400, "An order in progress can't be deleted.");
        state.orders.remove(o.id);
        ex.ok(null, "The order has been deleted.");
    }

    /** {"orders_", "rate", "rate_comment"} in, DriverScoreResult {"id"} out. */
    private void rate(Exchange ex) throws IOException {
        State.User u = ex.user();
        String id = ex.str("orders_");
        Order o = own(u, id == null ? "" : id);
        Integer rate = ex.integer("rate");
        if (rate == null || rate < 1 || rate > 5) throw new Exchange.Refusal(422, "The rating must be from 1 to 5.");
        if (o.driver == null) throw new Exchange.Refusal(400, "This order has no driver to rate.");
        if (o.rate != null) throw new Exchange.Refusal(400, "You have already rated this order.");
        o.rate = rate;
        String comment = ex.str("rate_comment");
        o.rateComment = comment == null ? "" : comment;
        JsonObject data = new JsonObject();
        data.addProperty("id", state.newRateId());
        ex.ok(data, "Thank you for your rating.");
    }

    private static String statusText(int status) {
        switch (status) {
            case Order.NEW: return "Waiting for a driver";
            case Order.DRIVER_WORKING: return "In progress";
            case Order.CANCELLED: return "Cancelled";
            case Order.FINISHED: return "Finished";
            case Order.CARGO_ANNOUNCEMENT: return "On the cargo board";
            default: return "Status " + status;
        }
    }

    private static int orZero(Integer i) {
        return i == null ? 0 : i;
    }
}
