// Part of the stand-in for the app's backend (see StubServer): everything the server knows, kept in
// memory for as long as it runs.
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class State {

    /** Transaction types: money in (a wallet charge) and money out (a payment from the wallet). */
    static final int TRANSACTION_INCREASE_CREDIT = 1;
    static final int TRANSACTION_DECHARGE = 2;
    static final int TRANSACTION_SUCCESSFUL = 1;

    static final class User {
        final int id;
        final String mobile;
        String fullName;
        final String province;
        final String referrerCode;
        String email = "";
        String fcmToken = "";
        long balance;
        final List<JsonObject> favourites = new ArrayList<>();
        final List<GiftCard> giftCards = new ArrayList<>();
        /** Oldest first; lists show them newest first. */
        final List<JsonObject> transactions = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();

        User(int id, String mobile, String fullName, String province, String referrerCode) {
            this.id = id;
            this.mobile = mobile;
            this.fullName = fullName;
            this.province = province;
            this.referrerCode = referrerCode;
        }
    }

    /** A sign-up waiting for its code. */
    static final class PendingSignup {
        final String id;
        final String mobile;
        final String fullName;
        final String province;
        final String referrerCode;
        final String code;

        PendingSignup(String id, String mobile, String fullName, String province, String referrerCode, String code) {
            this.id = id;
            this.mobile = mobile;
            this.fullName = fullName;
            this.province = province;
            this.referrerCode = referrerCode;
            this.code = code;
        }
    }

    /** A gift code the server hands out: each user who registers it gets a card of its worth. */
    static final class GiftCode {
        final int id;
        final String code;
        final long eachPrice;
        final int uses;
        final int daysAfterRegistration;
        final long expireTime;

        GiftCode(int id, String code, long eachPrice, int uses, int daysAfterRegistration, long expireTime) {
            this.id = id;
            this.code = code;
            this.eachPrice = eachPrice;
            this.uses = uses;
            this.daysAfterRegistration = daysAfterRegistration;
            this.expireTime = expireTime;
        }
    }

    /** A gift code registered by one user; count is how many orders it may still pay towards. */
    static final class GiftCard {
        final int id;
        final GiftCode code;
        final User user;
        final long time;
        int count;

        GiftCard(int id, GiftCode code, User user, long time) {
            this.id = id;
            this.code = code;
            this.user = user;
            this.time = time;
            this.count = code.uses;
        }

        boolean usable(long nowSeconds) {
            return count > 0 && nowSeconds < Math.min(code.expireTime, time + code.daysAfterRegistration * 86400L);
        }

        JsonObject toJson(long nowSeconds) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("code", code.code);
            o.addProperty("count", count);
            o.addProperty("each_price", code.eachPrice);
            o.addProperty("expire_time", code.expireTime);
            o.addProperty("expire_time_after_registration", time + code.daysAfterRegistration * 86400L);
            o.addProperty("gift_cards_", code.id);
            o.addProperty("province", user.province);
            o.addProperty("status", usable(nowSeconds) ? 1 : 0);
            o.addProperty("time", time);
            o.addProperty("users_", user.id);
            o.addProperty("users", user.fullName);
            return o;
        }
    }

    /** A wallet charge prepared for the bank's page and not paid yet. */
    static final class Charge {
        final User user;
        final long amount;

        Charge(User user, long amount) {
            this.user = user;
            this.amount = amount;
        }
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** The last code sent to each mobile for a login. */
    final Map<String, String> loginCodes = new HashMap<>();
    final Map<String, PendingSignup> signups = new HashMap<>();
    /** The last code "sent by SMS" to each mobile, as its owner reads it. */
    final Map<String, String> sentCodes = new HashMap<>();
    /** The last SMS text sent to each mobile, as the phone receives it. */
    final Map<String, String> sentSms = new HashMap<>();
    /** Unpaid wallet charges by their token. */
    final Map<String, Charge> charges = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<GiftCode> giftCodes = new ArrayList<>();
    final Map<String, String> options = new LinkedHashMap<>();

    /** What the version check answers; 56 is the installed versionCode, so no update by default. */
    int currentVersion = 56;
    boolean forceUpdate;
    /** Cost of one worker for a job under / over three hours (Toman), also sent with the version. */
    final int workerCostLower3Hours = 150_000;
    final int workerCostGreater3Hours = 250_000;
    /** How long after its creation a new order gets its driver. */
    long driverDelayMillis = 5_000;

    private String baseUrl = "http://127.0.0.1/";
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;
    private int nextSignupId = 1;
    private int nextOrderId = 1001;
    private int nextAddressId = 1;
    private int nextTransactionId = 1;
    private int nextNotificationId = 1;
    private int nextGiftCardId = 1;
    private int nextRateId = 1;

    State() {
        long in90Days = now() / 1000 + 90 * 86400L;
        giftCodes.add(new GiftCode(1, "WELCOME50", 50_000, 1, 30, in90Days));
        giftCodes.add(new GiftCode(2, "BAAR100", 100_000, 1, 14, in90Days));
        giftCodes.add(new GiftCode(3, "FREIGHT3X", 30_000, 3, 60, in90Days));
        options.put("support_tel", "02191001234");
    }

    long now() {
        return System.currentTimeMillis();
    }

    String baseUrl() {
        return baseUrl;
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    String newCode() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    String newToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 40; i++) sb.append(Character.forDigit(random.nextInt(16), 16));
        return sb.toString();
    }

    User userOfToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    User addUser(String mobile, String fullName, String province, String referrerCode) {
        User u = new User(nextUserId++, mobile, fullName, province, referrerCode);
        users.put(u.id, u);
        return u;
    }

    String newSignupId() {
        return String.valueOf(nextSignupId++);
    }

    String newOrderId() {
        return String.valueOf(nextOrderId++);
    }

    int newAddressId() {
        return nextAddressId++;
    }

    int newGiftCardId() {
        return nextGiftCardId++;
    }

    int newRateId() {
        return nextRateId++;
    }

    /** Logs a transaction in the user's history (the balance is changed by the caller). */
    JsonObject addTransaction(User u, long amount, int type, String comment, String orderId, String token) {
        long now = now();
        JsonObject t = new JsonObject();
        t.addProperty("id", nextTransactionId++);
        t.addProperty("amount", amount);
        t.addProperty("type", type);
        t.addProperty("status", TRANSACTION_SUCCESSFUL);
        t.addProperty("ref_id", String.valueOf(100_000_000L + random.nextInt(900_000_000)));
        t.addProperty("token", token);
        t.addProperty("comment", comment);
        t.addProperty("show_time", date(now));
        t.addProperty("hm_time", hm(now));
        t.addProperty("time", now / 1000);
        t.addProperty("order_id", orderId);
        t.addProperty("users_", u.id);
        t.addProperty("admin_id", 0);
        t.addProperty("discounts_", 0);
        u.transactions.add(t);
        return t;
    }

    /** Puts a message in the user's notification list (the app reads it there; no push is sent). */
    void notify(User u, String title, String message, String modelType, String modelId, String vehicleType) {
        long now = now();
        long expires = now + 30 * 86400_000L;
        JsonObject n = new JsonObject();
        n.addProperty("id", String.valueOf(nextNotificationId++));
        n.addProperty("title", title);
        n.addProperty("message", message);
        n.addProperty("model_type", modelType);
        n.addProperty("model_id", modelId);
        n.addProperty("vehicle_type", vehicleType);
        n.addProperty("created_at", stamp(now));
        n.addProperty("expires_at", stamp(expires));
        n.addProperty("created_at_date", date(now));
        n.addProperty("expires_at_date", date(expires));
        u.notifications.add(n);
    }

    static String hm(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(millis));
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date(millis));
    }

    static String stamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** "just now", "5 minutes ago", "2 hours ago", "3 days ago". */
    static String ago(long millis, long now) {
        long minutes = Math.max(0, (now - millis) / 60_000);
        if (minutes < 1) return "just now";
        if (minutes < 60) return minutes + (minutes == 1 ? " minute ago" : " minutes ago");
        long hours = minutes / 60;
        if (hours < 24) return hours + (hours == 1 ? " hour ago" : " hours ago");
        long days = hours / 24;
        return days + (days == 1 ? " day ago" : " days ago");
    }
}
