package com.caltara.firefighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.caltara.base.utils.AppHelper;
import com.caltara.firefighting.net.NetModel;
import com.caltara.firefighting.ui.activity.LoginActivity;
import com.caltara.firefighting.utils.UserUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import server.FireServer;

/**
 * The server stand-in for tests: started once, with its seed loaded again for every test, and the
 * app pointed at it the way the start command does.
 */
public final class Backend {
    /**
     * Public and assignable so a test that restarts the server on the same port can put the new
     * one here.
     */
    public static FireServer server;

    public static FireServer start() throws IOException {
        // One server serves the whole JVM. Later calls only reload the seed, so the URL set once
        // stays valid.
        if (server == null) {
            server = FireServer.start(0);
            NetModel.setUrl(server.url());
        } else {
            server.reset();
        }
        // Runs for every test because Robolectric gives each test a new application, and UserUtil
        // reaches storage through AppHelper's context.
        AppHelper.init(RuntimeEnvironment.getApplication());
        return server;
    }

    /**
     * Logs in on the login screen as a user does and waits until the main screen is started and
     * the user info and device tree are stored; returns the main screen's intent.
     */
    public static Intent logIn(String account) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        // Drains starts recorded before the click, so the wait below sees only what logging in
        // starts.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // intents other screens started before
        }
        login.findViewById(R.id.tv_login).performClick();
        Intent[] main = new Intent[1];
        await(() -> {
            // Discards started activities other than MainActivity and keeps the first MainActivity
            // found.
            for (Intent next; main[0] == null && (next = shadowOf(login).getNextStartedActivity()) != null; ) {
                main[0] = next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            // Also waits for the stored user info and device tree, which need not be saved by the
            // time the main screen starts.
            return main[0] != null && UserUtil.getUserInfo() != null && UserUtil.getDeviceInfo() != null;
        });
        return main[0];
    }

    /**
     * Waits for the next activity that from starts and returns its intent.
     */
    public static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        // Consumes the intent; calling again waits for a further start.
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Waits for the activity's permission request and answers every permission in it with no.
     */
    public static void deny(Activity screen) {
        await(() -> shadowOf(screen).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // One result per requested permission, all PERMISSION_DENIED.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
    }

    /**
     * A finger's tap at (x, y) in the view, which clicks only what is clickable; the main looper
     * then runs what the tap posted.
     */
    public static void tap(View view, float x, float y) {
        long time = SystemClock.uptimeMillis();
        // Down and up come at the same point and time, so the view reads a tap rather than a long
        // press or a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        // View posts its click on ACTION_UP; idling runs it before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the next activity the app starts, checks that it is cls, and opens it.
     */
    public static <T extends Activity> T open(Class<T> cls) {
        Intent[] next = new Intent[1];
        // Reads the application's queue, so a start from any screen is seen; it consumes the
        // intent.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /**
     * A view of the update or confirm dialog the activity shows.
     */
    public static View dialog(Activity activity, int id) {
        // Showing the dialog commits a pending transaction; executing it lets findFragmentByTag
        // find it. The tag must match the one the app uses.
        activity.getFragmentManager().executePendingTransactions();
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag("MyDialogFragment")).getView().findViewById(id);
    }

    /**
     * Runs the main looper, its clock going on, until the condition holds, while requests finish
     * on their own threads.
     */
    public static void await(BooleanSupplier done) {
        // 30 seconds of wall time, not looper time.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // The looper runs before every check, so each check sees what was posted since the
            // last one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
