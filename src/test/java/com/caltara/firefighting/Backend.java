package com.caltara.firefighting;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caltara.base.utils.AppHelper;
import com.caltara.firefighting.net.NetModel;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.FireServer;

/**
 * The server stand-in for tests: started once, with its seed loaded again for every test, and the
 * app pointed at it the way the start command does.
 */
public final class Backend {
    public static FireServer server;

    public static FireServer start() throws IOException {
        if (server == null) {
            server = FireServer.start(0);
            NetModel.setUrl(server.url());
        } else {
            server.reset();
        }
        AppHelper.init(RuntimeEnvironment.getApplication());
        return server;
    }

    /**
     * Runs the main looper until the condition holds, while requests finish on their own threads.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
