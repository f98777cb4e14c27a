/*
 * Runs one Robolectric test as an ordinary program. main hands the nested Show test to JUnitCore.
 * Show starts the bank server, launches MainActivity and waits until a fragment other than the
 * splash fills the frame container. It then prints that fragment's class name and the visible
 * texts, and tries to save a PNG of the whole window. The exit status is 0 only when the test
 * passed.
 */
package uz.fido_biznes.mobile.client.savdogar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import uz.fido_biznes.mobile.client.savdogar.ui.activity.MainActivity;

/**
 * The start command (README): starts the stand-in bank server, creates the app's Application and
 * MainActivity under Robolectric, lets the handshake run, and prints the screen that shows with its
 * visible texts; writes target/screen.png where native graphics load.
 */
public class StartApp {
    public static void main(String[] args) {
        // Running through JUnitCore lets the Robolectric runner set up the Android environment,
        // which a plain main method would not have.
        Result result = new JUnitCore().run(Show.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        // A non-zero status lets a calling script tell a failed run from a passed one.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode is what lets the window be drawn into real pixels for the screenshot
     * below.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Show {
        @Test
        public void show() throws Exception {
            AppRun.startServer();
            MainActivity activity = AppRun.launchMain();
            // The splash comes first, so waiting only for a non-null fragment would print the
            // splash instead of the screen reached after the handshake.
            AppRun.waitFor("the first screen after the handshake", () -> {
                Fragment f = AppRun.shownFragment(activity, R.id.frameContainer);
                return f != null && !f.getClass().getSimpleName().equals("Splash");
            });
            Fragment shown = AppRun.shownFragment(activity, R.id.frameContainer);
            System.out.println("Screen: " + shown.getClass().getSimpleName());
            for (String text : AppRun.visibleTexts(activity)) System.out.println("  " + text);
            // Any Throwable is caught, including link errors where native graphics cannot load, so
            // a missing screenshot only prints a line and the test still passes.
            try {
                View root = activity.getWindow().getDecorView();
                // The bitmap takes the decor view's laid-out size; a zero width or height makes
                // createBitmap throw, which lands in the catch below.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // The path is relative to the working directory, so the target directory must
                // already exist there.
                try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Screenshot: target/screen.png");
            } catch (Throwable e) {
                System.out.println("No screenshot: " + e);
            }
        }
    }
}
