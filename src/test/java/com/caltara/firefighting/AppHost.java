package com.caltara.firefighting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.caltara.firefighting.net.NetModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.FireServer;

/**
 * Starts the app the way its host does: the server stand-in on this machine, the app pointed at
 * it, the launcher activity of the manifest, then every activity the app starts in turn. Each
 * screen's name is printed and its screenshot written to target/screens/. Run it with
 * mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; url() reports the address in use.
        FireServer server = FireServer.start(0);
        NetModel.setUrl(server.url());
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The walk ends when a screen starts nothing within about 3 seconds (300 waits of 10 ms).
        for (int n = 1; intent != null; n++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            intent = null;
            for (int wait = 0; wait < 300 && intent == null; wait++) {
                // idleFor moves the paused looper's clock so delayed posts run. The sleep gives
                // request threads real time to finish.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            System.out.println("screen " + n + ": " + cls.getName());
            View root = activity.getWindow().getDecorView();
            // Uses the decor view's laid-out size; a zero width or height makes createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, n + "-" + cls.getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        server.stop();
    }
}
