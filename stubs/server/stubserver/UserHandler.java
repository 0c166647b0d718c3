// Part of the stand-in for the app's backend (see StubServer): the signed-in user's profile, logout
// and push token, plus the app version check and the server options.
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;

final class UserHandler implements StubServer.Handler {

    private final State state;

    UserHandler(State state) {
        this.state = state;
    }

    @Override
    public void handle(Exchange ex) throws IOException {
        if (ex.is("GET", "me", "*")) profile(ex);
        else if (ex.is("PUT", "users", "*")) updateProfile(ex);
        else if (ex.is("POST", "logout")) logout(ex);
        else if (ex.is("POST", "user", "fcm_token")) fcmToken(ex);
        else if (ex.is("GET", "vc", "current_version", "*")) version(ex);
        else if (ex.is("GET", "options", "*")) option(ex);
        else throw new Exchange.HttpError(404, "Not found.");
    }

    /** The path names the Client fields to send, comma separated. */
    private void profile(Exchange ex) throws IOException {
        State.User u = ex.user();
        JsonObject data = new JsonObject();
        for (String field : ex.seg(1).split(",")) {
            switch (field.trim()) {
                case "charge": data.addProperty("charge", String.valueOf(u.balance)); break;
                case "fullname": data.addProperty("fullname", u.fullName); break;
                case "mobile": data.addProperty("mobile", u.mobile); break;
                case "image_url": data.addProperty("image_url", state.baseUrl() + "images/users/" + u.id + ".png"); break;
                case "email": data.addProperty("email", u.email); break;
                case "id": data.addProperty("id", String.valueOf(u.id)); break;
                default: break;
            }
        }
        ex.ok(data, null);
    }

    private void updateProfile(Exchange ex) throws IOException {
        State.User u = ex.user();
        if (!ex.seg(1).equals(String.valueOf(u.id))) throw new Exchange.Refusal(403, "You can only edit your own profile.");
        String fullName = ex.str("fullname");
        if (fullName == null || fullName.isEmpty()) throw new Exchange.Refusal(422, "Please enter your full name.");
        u.fullName = fullName;
        JsonObject data = new JsonObject();
        data.addProperty("id", String.valueOf(u.id));
        data.addProperty("fullname", u.fullName);
        ex.ok(data, "Your profile has been updated.");
    }

    private void logout(Exchange ex) throws IOException {
        State.User u = ex.user();
        state.tokens.values().removeIf(id -> id == u.id);
        ex.ok(null, "Logged out.");
    }

    private void fcmToken(Exchange ex) throws IOException {
        State.User u = ex.user();
        String token = ex.str("fcm_token") != null ? ex.str("fcm_token") : ex.str("token");
        if (token == null || token.isEmpty()) throw new Exchange.Refusal(422, "The push token is missing.");
        u.fcmToken = token;
        ex.ok(null, "The push token has been saved.");
    }

    /** AppVersion; the version is 56 (the installed one) unless StubServer.requestUpdate raised it. */
    private void version(Exchange ex) throws IOException {
        JsonObject data = new JsonObject();
        data.addProperty("current_version", String.valueOf(state.currentVersion));
        data.addProperty("download_url", "http://downloads.example/customer.apk");
        data.addProperty("force_update", state.forceUpdate ? 1 : 0);
        data.addProperty("force_version", String.valueOf(state.forceUpdate ? state.currentVersion : 0));
        data.addProperty("title", "Version " + state.currentVersion);
        data.addProperty("text", state.forceUpdate
                ? "Version " + state.currentVersion + " is required. Please update the app to keep using it."
                : "Version " + state.currentVersion + " is available.");
        data.addProperty("worker_cost_greater_3hours", state.workerCostGreater3Hours);
        data.addProperty("worker_cost_lower_3hours", state.workerCostLower3Hours);
        ex.ok(data, null);
    }

    private void option(Exchange ex) throws IOException {
        String key = ex.seg(1);
        String value = state.options.get(key);
        if (value == null) throw new Exchange.Refusal(404, "There is no option " + key + ".");
        JsonObject data = new JsonObject();
        data.addProperty("id", 1 + new java.util.ArrayList<>(state.options.keySet()).indexOf(key));
        data.addProperty("key", key);
        data.addProperty("value", value);
        data.addProperty("description", key.equals("support_tel") ? "Support phone number" : key);
        ex.ok(data, null);
    }
}
