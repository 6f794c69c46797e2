/*
 * Checks the launch screen's routing and the login screen against Backend. Without a saved user
 * the start screen goes to LoginActivity, and after Backend.logIn it goes to MainActivity; a newer
 * version without force still routes on, while a forced one holds the screen on its dialog. Login
 * saves user and role in UserUtil, and the role decides how many tabs MainActivity shows.
 */
package com.caltara.firefighting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caltara.firefighting.Backend;
import com.caltara.firefighting.MainActivity;
import com.caltara.firefighting.R;
import com.caltara.firefighting.ui.activity.LoginActivity;
import com.caltara.firefighting.ui.activity.StartActivity;
import com.caltara.firefighting.utils.UserUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndLoginTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    /**
     * Returns the class name of the activity the start screen launched, as reported by
     * Backend.next.
     */
    private static String next(StartActivity start) {
        return Backend.next(start).getComponent().getClassName();
    }

    @Test
    public void launcherRoutesToLoginOrToMainWithSavedUser() {
        assertEquals(LoginActivity.class.getName(), next(Robolectric.buildActivity(StartActivity.class).setup().get()));
        Backend.logIn("dispatcher");
        // The second launch finds the user saved by Backend.logIn.
        assertEquals(MainActivity.class.getName(), next(Robolectric.buildActivity(StartActivity.class).setup().get()));
    }

    @Test
    public void launcherHoldsForForcedUpdateAndRoutesPastOptionalOne() {
        JsonObject version = Backend.server.data.getAsJsonObject("version");
        // A higher versionCode alone, with force unset, still lets the start screen route to
        // login.
        version.addProperty("versionCode", 7);
        assertEquals(LoginActivity.class.getName(), next(Robolectric.buildActivity(StartActivity.class).setup().get()));

        version.addProperty("force", true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Backend.await(() -> start.getFragmentManager().findFragmentByTag("MyDialogFragment") != null);
        // A forced update hides the dialog's next button, starts nothing and leaves the start
        // screen open.
        assertEquals(View.GONE, Backend.dialog(start, R.id.tv_next).getVisibility());
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(start.isFinishing());
    }

    /**
     * Counts only direct children of ll_tab that are VISIBLE, so GONE and INVISIBLE tabs are left
     * out.
     */
    private static int visibleTabs(Intent main) {
        LinearLayout bar = Robolectric.buildActivity(MainActivity.class, main).setup().get().findViewById(R.id.ll_tab);
        int count = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            count += bar.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return count;
    }

    @Test
    public void loginStoresUserAndRoleAndOpensTabsOfRole() {
        Intent main = Backend.logIn("dispatcher");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("dispatcher", UserUtil.getUser());
        assertEquals(1, UserUtil.getRole());
        // Role 1 shows four tabs.
        assertEquals(4, visibleTabs(main));

        // The saved user is cleared before logging in as the commander, whose role 3 shows five
        // tabs.
        UserUtil.saveUserBean(null);
        assertEquals(5, visibleTabs(Backend.logIn("commander")));
        assertEquals(3, UserUtil.getRole());
    }

    @Test
    public void wrongPasswordShowsToastAndStays() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText("dispatcher");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("000000");
        login.findViewById(R.id.tv_login).performClick();
        Backend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A rejected login saves no user.
        assertNull(UserUtil.getUserBean());
    }

    @Test
    public void loginButtonUnclickableWhileAFieldIsEmpty() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(R.id.tv_login);
        ((EditText) login.findViewById(R.id.et_name)).setText("dispatcher");
        assertFalse(button.isClickable());
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        assertTrue(button.isClickable());
        ((EditText) login.findViewById(R.id.et_name)).setText("  ");
        assertFalse(button.isClickable());
    }
}
