/*
 * Stand-in for the Android device that starts the app: under Robolectric it starts the stand-in servers on
 * 127.0.0.1, grants the permissions the manifest declares (as Android's installer would), launches the
 * launcher activity, lets the main looper run, starts each activity the app asks for, then prints the screen
 * that shows and its texts and saves a screenshot to target/screenshot.png.
 * Run: mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
package cricketstub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.ads_class.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.startAll(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            String[] permissions = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(permissions);

            Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Only 60 rounds of 250 ms of main-looper time (15 s) run, each followed by a 50 ms
            // real sleep, and then the run stops, whereas a device keeps the app going; a screen
            // started after that is never reached.
            for (int step = 0; step < 60; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(50);
                Intent next = shadowOf(app).getNextStartedActivity();
                // An implicit intent with no component is skipped here, unlike Android, which
                // resolves it to an app that matches.
                if (next != null && next.getComponent() != null) {
                    Class<? extends Activity> screen =
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    // The activity being left is not paused, stopped or finished here, unlike
                    // Android, which pauses it when another activity starts.
                    current = Robolectric.buildActivity(screen, next).setup().get();
                }
            }
            System.out.println("Screen: " + current.getClass().getName());
            StringBuilder texts = new StringBuilder();
            collectTexts(current.getWindow().getDecorView(), texts);
            System.out.println("Shows: " + texts);
            saveScreenshot(current.getWindow().getDecorView(), "target/screenshot.png");
        } finally {
            server.stop();
        }
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void saveScreenshot(View view, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + path);
    }
}
