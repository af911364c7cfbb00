package com.welvalio.alphabet;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric, the app's host, launches the manifest's launcher
 * activity. This does only the host's part: runs the main looper and timers, gives media info to
 * MediaPlayer, launches each activity a screen starts (pausing and stopping the screen below),
 * finishes each screen that finishes (handing its result to the screen that started it for one, and
 * resuming the screen below) and prints each screen's views as it comes up. -Dtaps=a,b,c taps, in
 * turn, the view whose id name or text is given (in the top dialog, else the top screen); the entry
 * "back" presses Back; "name=text" types text into the field whose id name or hint is name, and
 * "name=@sms:PHONE" the code the SMS stand-in last sent to PHONE.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** For a screen started for a result: the screen that started it, and its request. */
    private final Map<Activity, Request> requests = new HashMap<>();
    private ActivityController<? extends Activity> resumed;
    private int depth;

    private record Request(Activity caller, Intent intent) {}

    @Test
    public void launch() throws Exception {
        localserver.LocalServer.start();
        // The manifest's content providers start with the process, as on a device.
        Context app = ApplicationProvider.getApplicationContext();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            ContentProviderController.of(Class.forName(provider.name).asSubclass(ContentProvider.class).getConstructor().newInstance()).create(provider);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ApplicationProvider.getApplicationContext().getPackageName());
        List<ResolveInfo> launchers = ApplicationProvider.getApplicationContext().getPackageManager().queryIntentActivities(main, 0);
        start(Robolectric.buildActivity(Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class), main));
        String taps = System.getProperty("taps", "");
        for (String tap : taps.split(",")) {
            if (tap.isBlank()) continue;
            Activity top = top();
            Dialog dialog = topDialog();
            View root = dialog != null ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
            if (tap.equals("back")) {
                System.out.println("== Back");
                top.onBackPressed();
            } else if (tap.indexOf('=') > 0) {
                String name = tap.substring(0, tap.indexOf('=')), text = tap.substring(tap.indexOf('=') + 1);
                // Not interactive: the user reads the code the SMS stand-in sent to the phone.
                if (text.startsWith("@sms:")) text = localserver.AccountRoutes.lastCode(text.substring(5));
                View field = field(root, name);
                if (field == null) throw new AssertionError("no field named " + name);
                System.out.println("== Type " + name + " \"" + text + "\"");
                ((EditText) field).setText(text);
            } else {
                View target = find(root, tap);
                if (target == null) throw new AssertionError("nothing to tap named " + tap);
                // A tap on a text inside a row reaches the row's listener, as a touch would.
                View hit = target;
                while (!hit.hasOnClickListeners() && hit.getParent() instanceof View) hit = (View) hit.getParent();
                if (hit.hasOnClickListeners()) target = hit;
                System.out.println("== Tap " + tap);
                target.performClick();
            }
            settle();
        }
    }

    private Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return started.get(started.size() - 1).get();
    }

    /** The showing dialog of the top screen (or of no screen), if any. */
    private Dialog topDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        Context owner = dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        return !(owner instanceof Activity) || owner == top() ? dialog : null;
    }

    private void start(ActivityController<? extends Activity> controller) {
        ActivityController<? extends Activity> below = resumed;
        if (below != null) below.pause();
        started.add(controller);
        controller.setup();
        resumed = controller;
        if (below != null) below.stop();
        System.out.println("== Screen " + controller.get().getClass().getName());
        settle();
    }

    /** Ends a finishing screen: its result goes to the screen that asked for it; the one below resumes. */
    private void finish(ActivityController<? extends Activity> controller) {
        Activity screen = controller.get();
        Request request = requests.remove(screen);
        boolean top = controller == resumed;
        if (top) {
            controller.pause();
            resumed = null;
            for (int i = started.size() - 1; i >= 0 && resumed == null; i--) {
                Activity a = started.get(i).get();
                if (a != screen && !a.isFinishing() && !a.isDestroyed()) resumed = started.get(i);
            }
            if (resumed != null) resumed.restart(); // onRestart, onStart
        }
        if (request != null && !request.caller().isFinishing() && !request.caller().isDestroyed()) {
            System.out.println("== Result " + shadowOf(screen).getResultCode() + " to " + request.caller().getClass().getSimpleName());
            shadowOf(request.caller()).receiveResult(request.intent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        }
        if (top && resumed != null) resumed.resume();
        if (top) controller.stop();
        controller.destroy();
    }

    /** Runs the looper and timers for a while, launches what was started, then prints the top screen. */
    private void settle() {
        depth++;
        for (int round = 0; round < 60; round++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Real time too, for the app's own timer threads (the splash waits 500 ms on one).
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000);
            // Robolectric's queue of started activities is global, latest first: each start was made
            // by the screen then on top.
            List<ShadowActivity.IntentForResult> starts = new ArrayList<>();
            for (ShadowActivity.IntentForResult s; (s = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
                shadowOf(top()).getNextStartedActivity(); // the same start, in the plain list
                starts.add(0, s);
            }
            for (ShadowActivity.IntentForResult s : starts) {
                Intent next = s.intent;
                Activity caller = resumed == null ? null : resumed.get();
                if (next.getComponent() != null) {
                    try {
                        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next);
                        if (s.requestCode >= 0 && caller != null) requests.put(controller.get(), new Request(caller, next));
                        start(controller);
                    } catch (ClassNotFoundException e) {
                        System.out.println("== Not in the build: " + next.getComponent().getClassName());
                    }
                } else {
                    System.out.println("== Intent " + next);
                }
            }
            for (int i = started.size() - 1; i >= 0; i--) {
                if (started.get(i).get().isFinishing() && !started.get(i).get().isDestroyed()) finish(started.get(i));
            }
        }
        if (--depth > 0) return; // the outermost settle prints, once
        Dialog dialog = topDialog();
        if (dialog != null) {
            System.out.println("-- dialog");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        System.out.println("-- " + top().getClass().getSimpleName());
        print(top().getWindow().getDecorView(), "  ");
    }

    private static View find(View v, String name) {
        if (v.getId() != View.NO_ID && idName(v).equals(name)) return v;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(name)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), name);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The text field with that id name or hint. */
    private static View field(View v, String name) {
        if (v instanceof EditText && ((v.getId() != View.NO_ID && idName(v).equals(name))
                || name.equals(String.valueOf(((EditText) v).getHint())))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = field(((ViewGroup) v).getChildAt(i), name);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static String idName(View v) {
        if ((v.getId() >>> 24) == 0) return String.valueOf(v.getId()); // a generated id, no resource
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v.getId());
        }
    }

    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) line.append(" #").append(idName(v));
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText().toString().replace('\n', ' ')).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
