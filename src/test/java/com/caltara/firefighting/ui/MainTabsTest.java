/*
 * Checks MainActivity's bottom tabs: a click shows the tab's fragment and marks its tab view
 * selected. After recreation, a role-3 main still has DispatchFragment under tag "1" and
 * OperateFragment under tag "2".
 */
package com.caltara.firefighting.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.caltara.base.base.BaseFragment;
import com.caltara.firefighting.Backend;
import com.caltara.firefighting.MainActivity;
import com.caltara.firefighting.R;
import com.caltara.firefighting.ui.fragment.DispatchFragment;
import com.caltara.firefighting.ui.fragment.MonitorFragment;
import com.caltara.firefighting.ui.fragment.OperateFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    /**
     * Returns the first non-hidden BaseFragment in manager order, or null; fragments that aren't
     * BaseFragments are ignored.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void tappingATabShowsItsFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Backend.logIn("dispatcher")).setup().get();
        // Right after login, the monitor tab's fragment is the one shown.
        assertTrue(shown(main) instanceof MonitorFragment);
        main.findViewById(R.id.tv_dispatch).performClick();
        Backend.await(() -> shown(main) instanceof DispatchFragment);
        assertTrue(main.findViewById(R.id.tv_dispatch).isSelected());
        assertFalse(main.findViewById(R.id.tv_monitor).isSelected());
    }

    @Test
    public void recreatedRole3MainKeepsDispatchAndOperate() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Backend.logIn("commander")).setup();
        // Both tabs are opened before recreate so both fragments exist under their tags.
        controller.get().findViewById(R.id.tv_dispatch).performClick();
        controller.get().findViewById(R.id.tv_operate).performClick();
        Backend.await(() -> shown(controller.get()) instanceof OperateFragment);

        // recreate tears the activity down and builds it again, so the lookups below run on the
        // new instance's fragment manager.
        controller.recreate();
        MainActivity main = controller.get();
        FragmentManager manager = main.getSupportFragmentManager();
        assertTrue(manager.findFragmentByTag("1") instanceof DispatchFragment);
        assertTrue(manager.findFragmentByTag("2") instanceof OperateFragment);
        main.findViewById(R.id.tv_dispatch).performClick();
        Backend.await(() -> shown(main) instanceof DispatchFragment);
    }
}
