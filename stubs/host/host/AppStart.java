package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.messaging.RemoteMessage;
import com.torvira.baarnet.services.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (the README's start command): Android itself can't be had here, so Robolectric
 * hosts the app. This starts the replacement server at the address the app is given
 * (baarnet.server_url), launches the manifest's launcher activity as Android would and follows
 * the activities it starts (and the one below when one finishes, with its result). For each screen
 * it prints the texts it shows (and the toasts) and saves a screenshot under target/start/ (or
 * -Dstart.dir).
 *
 * -Dstart.steps="step;step;..." is what a user does, in turn, each step as soon as the screen
 * allows it: tap:TEXT (the shown view with this text, or #id for a view by its id's name),
 * type:HINT=TEXT (into the shown field with this hint, or #id), pick:#id=ITEM (chooses the item
 * shown as ITEM in that list or spinner), code:MOBILE (types the code of a new
 * SMS the server sent to this mobile, as its owner read it, into the field with focus or else the
 * first field), back (also from another app the app opened, such as a browser),
 * shot (prints and saves the screen now), wait:SECONDS, push:RESULT=DATA (hands the app's
 * messaging service a message with this result code and data, as Firebase would; the host prints
 * the notifications posted), notification:TITLE (taps the posted notification with this title).
 * The run ends -Dstart.seconds (8 by
 * default) after the last step. -Dstart.update=VERSION (and -Dstart.forceUpdate=true) makes the
 * server offer that version of the app; -Dstart.driverDelay=SECONDS sets how long a new order
 * waits for its driver (5 s).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen; Robolectric's default (320x470) cuts the drawer's menu short
public class AppStart {

    private StubServer server;
    private Activity activity;
    /** The app's screens under the one shown, which show again when it finishes. */
    private final Deque<Activity> below = new ArrayDeque<>();
    /** The app's screens that run, each with what drives its lifecycle. */
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    /** The app's screen that another app the app opened (with data for it) covers, until back. */
    private ActivityController<? extends Activity> away;
    private Toast toast;
    private final Set<Notification> posted = new HashSet<>();
    private int screen;
    private Canvas frame;
    /** The last SMS code seen and when it came, and the last one typed. */
    private String smsCode;
    private long smsAt;
    private String typedCode;

    @Test
    public void start() throws Exception {
        server = new StubServer().start(URI.create(System.getProperty("baarnet.server_url")).getPort());
        if (Long.getLong("start.driverDelay") != null) {
            server.setDriverDelayMillis(1000 * Long.getLong("start.driverDelay"));
        }
        if (Integer.getInteger("start.update") != null) {
            server.requestUpdate(Integer.getInteger("start.update"), Boolean.getBoolean("start.forceUpdate"));
        }
        try {
            Application app = RuntimeEnvironment.getApplication();
            activity = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            List<String> steps = new ArrayList<>(Arrays.asList(System.getProperty("start.steps", "").split(";")));
            steps.removeIf(String::isBlank);
            long seconds = Long.getLong("start.seconds", 8);
            long end = System.currentTimeMillis() + 1000 * seconds;
            long giveUp = System.currentTimeMillis() + 20_000;
            // the whole screen: a drawing clipped smaller skips the views outside it
            frame = new Canvas(Bitmap.createBitmap(app.getResources().getDisplayMetrics().widthPixels,
                    app.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888));
            while (!steps.isEmpty() || System.currentTimeMillis() < end) {
                frame();
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    show();
                    if (!activity.isFinishing()) {
                        // the new screen comes over this one, which Android pauses and stops
                        below.push(activity);
                        // Android pauses this screen before the new one is created but stops it
                        // only after the new one resumes. Here it is paused and stopped before the
                        // launch.
                        leave(activity);
                    }
                    activity = launch(next);
                } else if (next != null) {
                    System.out.println("== the app asks Android to open " + next + (next.getData() != null ? " " + next.getDataString() : ""));
                    if (next.getData() != null && away == null) {
                        // that app (a browser, a viewer, the dialer) comes over the app's screen until back
                        away = controllerOf(activity);
                        leave(activity);
                    }
                } else if (activity.isFinishing() && !below.isEmpty()) {
                    show();
                    Activity finished = activity;
                    activity = below.pop();
                    System.out.println("== back on " + activity.getClass().getSimpleName());
                    controllerOf(activity).restart();
                    try {
                        shadowOf(activity).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // started without asking for a result
                    }
                    controllerOf(activity).resume();
                }
                // Android destroys a screen the app finished, which ends its timers and polls
                running.removeIf(each -> each.get().isFinishing() && each.get() != activity && leave(each.get()).destroy() != null);
                if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toast) {
                    toast = ShadowToast.getLatestToast();
                    System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
                }
                for (Notification each : notifications()) {
                    if (posted.add(each)) {
                        System.out.println("== notification: " + each.extras.get(Notification.EXTRA_TITLE) + ": " + each.extras.get(Notification.EXTRA_TEXT));
                    }
                }
                if (!steps.isEmpty()) {
                    String step = steps.get(0).trim();
                    if (perform(step)) {
                        System.out.println("== " + step);
                        steps.remove(0);
                        end = System.currentTimeMillis() + 1000 * seconds;
                        giveUp = System.currentTimeMillis() + 20_000;
                    } else if (System.currentTimeMillis() > giveUp) {
                        System.out.println("== could not do \"" + step + "\" on " + activity.getClass().getSimpleName());
                        break;
                    }
                }
            }
            show();
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("== started " + type.getSimpleName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        running.add(controller);
        return controller.get();
    }

    /** The app runs a moment, and the screen is drawn. */
    private void frame() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
        // Robolectric draws no frames; a device does (the screen and a dialog over it), and some views (a drawer, an image fading in) move as they are drawn
        for (View window : windows()) window.draw(frame);
    }

    private ActivityController<? extends Activity> controllerOf(Activity screen) {
        return running.stream().filter(each -> each.get() == screen).findFirst().orElseThrow();
    }

    /** Pauses and stops the screen (as far as it still runs): it no longer shows. */
    private ActivityController<? extends Activity> leave(Activity screen) {
        ActivityController<? extends Activity> controller = controllerOf(screen);
        Lifecycle.State state = ((LifecycleOwner) screen).getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause();
        if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop();
        return controller;
    }

    /** Does the step if the screen allows it now. */
    private boolean perform(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(verb.length()).replaceFirst("^:", "");
        switch (verb) {
            case "tap": {
                View shown = find(arg, false);
                View view = shown;
                while (view != null && !view.isClickable()) {
                    ViewParent parent = view.getParent();
                    view = parent instanceof View ? (View) parent : null;
                }
                if (view != null) {
                    view.performClick();
                    return true;
                }
                if (shown == null) return false;
                // nothing clickable there (an overlay that takes touches): a finger touches it where it shows
                int[] at = new int[2];
                shown.getLocationInWindow(at);
                float x = at[0] + shown.getWidth() / 2f;
                float y = at[1] + shown.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                if (!shown.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))) return false;
                shown.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                return true;
            }
            case "type": {
                View field = find(arg.substring(0, arg.indexOf('=')), true);
                if (!(field instanceof EditText)) return false;
                field.requestFocus();
                ((EditText) field).setText(arg.substring(arg.indexOf('=') + 1));
                return true;
            }
            case "pick": {
                View list = find(arg.substring(0, arg.indexOf('=')), false);
                if (!(list instanceof android.widget.AbsSpinner)) return false;
                AdapterView<?> adapterView = (AdapterView<?>) list;
                for (int i = 0; i < adapterView.getCount(); i++) {
                    if (String.valueOf(adapterView.getItemAtPosition(i)).equals(arg.substring(arg.indexOf('=') + 1))) {
                        ((android.widget.AbsSpinner) adapterView).setSelection(i, false);
                        return true;
                    }
                }
                return false;
            }
            case "code": {
                String code = server.sentCode(arg);
                // each SMS's code is a string of its own, even with the digits of an earlier one
                if (code != smsCode) {
                    smsCode = code;
                    smsAt = System.currentTimeMillis();
                }
                // the owner types a new SMS's code a moment after it comes, once the app has shown where it goes
                if (code == null || code == typedCode || System.currentTimeMillis() - smsAt < 1000) return false;
                View field = activity.getCurrentFocus() instanceof EditText ? activity.getCurrentFocus() : firstField();
                if (field == null) return false;
                ((EditText) field).setText(code);
                typedCode = code;
                return true;
            }
            case "back":
                if (away != null) {
                    // back from the other app to the app's screen
                    away.restart().resume();
                    away = null;
                    return true;
                }
                Dialog over = ShadowDialog.getLatestDialog();
                if (over != null && over.isShowing()) {
                    // a dialog over the screen takes the back key first
                    over.onBackPressed();
                    return true;
                }
                ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
                return true;
            case "shot":
                show();
                return true;
            case "push": {
                Bundle message = new Bundle();
                message.putString("result", arg.substring(0, arg.indexOf('=')));
                message.putString("data", arg.substring(arg.indexOf('=') + 1));
                Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
                return true;
            }
            case "notification":
                for (Notification each : notifications()) {
                    if (arg.equals(String.valueOf(each.extras.get(Notification.EXTRA_TITLE)))) {
                        each.contentIntent.send();
                        return true;
                    }
                }
                return false;
            case "wait":
                long until = System.currentTimeMillis() + 1000 * Long.parseLong(arg);
                while (System.currentTimeMillis() < until) {
                    frame();
                }
                return true;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    private List<Notification> notifications() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The shown view (in a dialog over the screen first) with this text, hint or #id name. */
    private View find(String what, boolean field) {
        for (View root : windows()) {
            List<View> found = new ArrayList<>();
            find(root, what, field, found);
            // the first that no later one (drawn over it, as a screen stacked on another) covers
            for (int i = 0; i < found.size(); i++) {
                if (!drawnOver(found, i)) return found.get(i);
            }
        }
        return null;
    }

    private static boolean drawnOver(List<View> found, int i) {
        Rect area = onScreen(found.get(i));
        for (int j = i + 1; j < found.size(); j++) {
            if (Rect.intersects(area, onScreen(found.get(j)))) return true;
        }
        return false;
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private void find(View view, String what, boolean field, List<View> found) {
        if (!view.isShown()) return;
        if (what.startsWith("#")) {
            if ((view.getId() >>> 24) == 0x7f && what.substring(1).equals(view.getResources().getResourceEntryName(view.getId()))) {
                found.add(view);
            }
        } else if (view instanceof TextView) {
            CharSequence text = field ? ((TextView) view).getHint() : ((TextView) view).getText();
            if (text != null && what.equalsIgnoreCase(text.toString())) found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), what, field, found);
            }
        }
    }

    private View firstField() {
        for (View root : windows()) {
            View found = firstField(root);
            if (found != null) return found;
        }
        return null;
    }

    private static View firstField(View view) {
        if (!view.isShown()) return null;
        if (view instanceof EditText) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstField(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts here, unlike Android, where every showing dialog has a
        // window over the screen.
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /** Prints the texts of the screen (and of a dialog over it) and saves its picture. */
    private void show() throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("-- " + activity.getClass().getSimpleName() + " shows:");
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- and a dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        File dir = new File(System.getProperty("start.dir", "target/start"));
        dir.mkdirs();
        File file = new File(dir, ++screen + "-" + activity.getClass().getSimpleName() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        if (dialog != null && dialog.isShowing()) {
            View over = dialog.getWindow().getDecorView();
            Canvas canvas = new Canvas(bitmap);
            canvas.translate((root.getWidth() - over.getWidth()) / 2f, (root.getHeight() - over.getHeight()) / 2f);
            over.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getPath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                System.out.println("   " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("   [" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
