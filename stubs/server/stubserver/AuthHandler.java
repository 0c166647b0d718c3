// Part of the stand-in for the app's backend (see StubServer): sign-in and sign-up by mobile number
// and a code "sent by SMS" (printed on stdout as "code for <mobile>: <code>").
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;

final class AuthHandler implements StubServer.Handler {

    private final State state;

    AuthHandler(State state) {
        this.state = state;
    }

    @Override
    public void handle(Exchange ex) throws IOException {
        if (ex.is("POST", "login")) login(ex);
        else if (ex.is("POST", "login", "verify")) loginVerify(ex);
        else if (ex.is("POST", "signup", "temp")) signup(ex);
        else if (ex.is("POST", "signup")) signupVerify(ex);
        else throw new Exchange.HttpError(404, "Not found.");
    }

    private void login(Exchange ex) throws IOException {
        String mobile = mobile(ex);
        if (state.userByMobile(mobile) == null) {
            throw new Exchange.Refusal(404, "No account is registered with this number. Please sign up first.");
        }
        String code = state.newCode();
        state.loginCodes.put(mobile, code);
        sendSms(mobile, code);
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        ex.ok(data, "The verification code has been sent.");
    }

    private void loginVerify(Exchange ex) throws IOException {
        String mobile = mobile(ex);
        String code = ex.str("verify_code");
        State.User user = state.userByMobile(mobile);
        if (user == null || code == null || !code.equals(state.loginCodes.get(mobile))) {
            throw new Exchange.Refusal(400, "The verification code is wrong.");
        }
        state.loginCodes.remove(mobile);
        ex.ok(signIn(ex, user), "Signed in.");
    }

    private void signup(Exchange ex) throws IOException {
        String mobile = mobile(ex);
        String fullName = ex.str("fullname");
        if (fullName == null || fullName.isEmpty()) throw new Exchange.Refusal(422, "Please enter your full name.");
        if (state.userByMobile(mobile) != null) {
            throw new Exchange.Refusal(400, "This number is already registered. Please log in.");
        }
        String province = ex.str("province");
        State.PendingSignup pending = new State.PendingSignup(state.newSignupId(), mobile, fullName,
                province == null ? "" : province, ex.str("referrer_code"), state.newCode());
        state.signups.put(pending.id, pending);
        sendSms(mobile, pending.code);
        JsonObject data = new JsonObject();
        data.addProperty("id", pending.id);
        ex.ok(data, "The verification code has been sent.");
    }

    private void signupVerify(Exchange ex) throws IOException {
        String id = ex.str("id");
        State.PendingSignup pending = id == null ? null : state.signups.get(id);
        if (pending == null) throw new Exchange.Refusal(404, "This sign-up request is not known. Please sign up again.");
        if (!pending.code.equals(ex.str("verify_code"))) throw new Exchange.Refusal(400, "The verification code is wrong.");
        if (state.userByMobile(pending.mobile) != null) {
            throw new Exchange.Refusal(400, "This number is already registered. Please log in.");
        }
        state.signups.remove(id);
        State.User user = state.addUser(pending.mobile, pending.fullName, pending.province, pending.referrerCode);
        state.notify(user, "Welcome", "Welcome, " + user.fullName + ". Your account is ready.", "public", "0", "");
        ex.ok(signIn(ex, user), "Your account has been created.");
    }

    /** A new token for the user: VerifyResponse. */
    private JsonObject signIn(Exchange ex, State.User user) throws IOException {
        String fcmToken = ex.str("fcm_token");
        if (fcmToken != null) user.fcmToken = fcmToken;
        String token = state.newToken();
        state.tokens.put(token, user.id);
        JsonObject data = new JsonObject();
        data.addProperty("mobile", user.mobile);
        data.addProperty("token", token);
        return data;
    }

    private static String mobile(Exchange ex) throws IOException {
        String mobile = ex.str("mobile");
        if (mobile == null || !mobile.matches("\\+?\\d{10,13}")) {
            throw new Exchange.Refusal(422, "Please enter a valid mobile number.");
        }
        return mobile;
    }

    /** The SMS carries the code after the label the app's SMS reader looks for (SmsOtpReceiver). */
    private void sendSms(String mobile, String code) {
        state.sentCodes.put(mobile, code);
        state.sentSms.put(mobile, "کد تایید شما: " + code);
        System.out.println("code for " + mobile + ": " + code);
        System.out.flush();
    }
}
