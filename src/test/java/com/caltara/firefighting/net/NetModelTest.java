/*
 * Runs real NetModel requests against the local server through ObservableProxy and a recording
 * subscriber. It covers a successful login followed by a user info call, a rejected password, and
 * a stopped server. Each test waits with Backend.await until onFinish has run, so its assertions
 * see every callback that request produced.
 */
package com.caltara.firefighting.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.caltara.base.net.BaseEntity;
import com.caltara.base.net.ObservableProxy;
import com.caltara.base.net.subscriber.DialogSubscriber;
import com.caltara.firefighting.Backend;
import com.caltara.firefighting.bean.UserBean;
import com.caltara.firefighting.bean.UserInfoBean;
import com.caltara.firefighting.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import server.FireServer;

@RunWith(RobolectricTestRunner.class)
public class NetModelTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Reloads the seed data before each test; the bare activity is what DialogSubscriber's
        // constructor takes.
        Backend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Collects what a request's subscriber is told.
     */
    static class Probe<T> extends DialogSubscriber<T> {
        /**
         * Atomic holders, so values set inside callbacks are visible to the test thread that polls
         * them.
         */
        final AtomicReference<T> data = new AtomicReference<>();
        final AtomicBoolean success = new AtomicBoolean();
        final AtomicReference<String> bizError = new AtomicReference<>();
        final AtomicBoolean finished = new AtomicBoolean();

        Probe(Activity activity) {
            super(activity, true, true);
        }

        @Override
        protected void onCCSuccess(T t) {
            success.set(true);
            data.set(t);
        }

        @Override
        protected boolean onBizError(BaseEntity entity) {
            bizError.set(entity.code);
            // Records the code but still returns the base class's answer, so the default handling
            // of business errors stays in place.
            return super.onBizError(entity);
        }

        @Override
        protected void onFinish() {
            // This flag is what every test waits on; it is set whatever the outcome of the
            // request.
            finished.set(true);
            super.onFinish();
        }
    }

    @Test
    public void rightPasswordGivesTokenThatUserInfoAccepts() {
        Probe<UserBean> login = new Probe<>(activity);
        ObservableProxy.createProxy(NetModel.getInstance().login("dispatcher", "123456")).subscribe(login);
        Backend.await(login.finished::get);
        // Stores the login result where UserUtil.getToken reads it, before the user info request
        // is built.
        UserUtil.saveUserBean(login.data.get());

        Probe<UserInfoBean> info = new Probe<>(activity);
        ObservableProxy.createProxy(NetModel.getInstance().getUserInfo()).subscribe(info);
        Backend.await(info.finished::get);
        assertEquals("调度员", info.data.get().getUser().getUserName());
    }

    @Test
    public void wrongPasswordReachesBizErrorOnly() {
        Probe<UserBean> login = new Probe<>(activity);
        ObservableProxy.createProxy(NetModel.getInstance().login("dispatcher", "654321")).subscribe(login);
        Backend.await(login.finished::get);
        // The server's code for this rejection; success stays false because onCCSuccess never
        // runs.
        assertEquals("41004", login.bizError.get());
        assertFalse(login.success.get());
    }

    @Test
    public void deadServerReachesErrorPathAndFinish() throws Exception {
        int port = Integer.parseInt(Backend.server.url().replaceAll(".*:(\\d+)/.*", "$1"));
        Backend.server.stop();
        try {
            Probe<UserBean> login = new Probe<>(activity);
            ObservableProxy.createProxy(NetModel.getInstance().login("dispatcher", "123456")).subscribe(login);
            // With nothing listening, the request fails before any response, so neither success
            // nor a business error is recorded, yet onFinish must still fire or await times out.
            Backend.await(login.finished::get);
            assertFalse(login.success.get());
            assertNull(login.bizError.get());
        } finally {
            // Restarted on the same port because Backend.start only resets an existing server and
            // does not point NetModel at a new url.
            Backend.server = FireServer.start(port);
        }
    }
}
