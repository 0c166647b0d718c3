package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (the README's start command): Android itself can't be had here, so Robolectric
 * hosts the app. This starts the replacement server at the address the app is given
 * (baarnet.server_url), launches the manifest's launcher activity as Android would and follows
 * the activities it starts. For each screen it prints the texts it shows and saves a screenshot
 * under target/start/.
 *
 * -Dstart.steps="step;step;..." is what a user does, in turn, each step as soon as the screen
 * allows it: tap:TEXT (the shown view with this text, or #id for a view by its id's name),
 * type:HINT=TEXT (into the shown field with this hint, or #id), pick:#id=ITEM (chooses the item
 * shown as ITEM in that list or spinner), code:MOBILE (types the code the
 * server sent by SMS to this mobile, as its owner read it, into the field with focus or else the
 * first field), back,
 * shot (prints and saves the screen now), wait:SECONDS. The run ends -Dstart.seconds (8 by
 * default) after the last step. -Dstart.update=VERSION (and -Dstart.forceUpdate=true) makes the
 * server offer that version of the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private StubServer server;
    private Activity activity;
    private int screen;

    @Test
    public void start() throws Exception {
        server = new StubServer().start(URI.create(System.getProperty("baarnet.server_url")).getPort());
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
            while (!steps.isEmpty() || System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    show();
                    activity = launch(next);
                } else if (next != null) {
                    System.out.println("== the app asks Android to open " + next);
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
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("== started " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Does the step if the screen allows it now. */
    private boolean perform(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(verb.length()).replaceFirst("^:", "");
        switch (verb) {
            case "tap": {
                View view = find(arg, false);
                while (view != null && !view.isClickable()) {
                    ViewParent parent = view.getParent();
                    view = parent instanceof View ? (View) parent : null;
                }
                if (view == null) return false;
                view.performClick();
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
                View field = activity.getCurrentFocus() instanceof EditText ? activity.getCurrentFocus() : firstField();
                if (code == null || field == null) return false;
                ((EditText) field).setText(code);
                return true;
            }
            case "back":
                ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
                return true;
            case "shot":
                show();
                return true;
            case "wait":
                long until = System.currentTimeMillis() + 1000 * Long.parseLong(arg);
                while (System.currentTimeMillis() < until) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(50);
                }
                return true;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /** The shown view (in a dialog over the screen first) with this text, hint or #id name. */
    private View find(String what, boolean field) {
        for (View root : windows()) {
            View found = find(root, what, field);
            if (found != null) return found;
        }
        return null;
    }

    private View find(View view, String what, boolean field) {
        if (!view.isShown()) return null;
        if (what.startsWith("#")) {
            if ((view.getId() >>> 24) == 0x7f && what.substring(1).equals(view.getResources().getResourceEntryName(view.getId()))) {
                return view;
            }
        } else if (view instanceof TextView) {
            CharSequence text = field ? ((TextView) view).getHint() : ((TextView) view).getText();
            if (text != null && what.equalsIgnoreCase(text.toString())) return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), what, field);
                if (found != null) return found;
            }
        }
        return null;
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
        File dir = new File("target/start");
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
