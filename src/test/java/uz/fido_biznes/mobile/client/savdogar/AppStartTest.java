/*
 * Starts the app under Robolectric and checks which screen follows the splash. With nothing stored
 * it is the sign-in form, and with a saved login and PIN it is the PIN lock. One test also checks
 * that a background task keeps the request lambda it was given. Each test gets a fresh server from
 * the @Before method.
 */
package uz.fido_biznes.mobile.client.savdogar;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uz.fido_biznes.mobile.client.savdogar.db.LoginPasswordDBHelper;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.MainActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.PinLockFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.SignIn;

import static org.junit.Assert.assertTrue;

/** Starting the app: a real handshake with the stand-in, then the sign-in or the PIN screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void server() throws Exception {
        AppRun.startServer();
    }

    private static Fragment firstScreen(MainActivity activity) {
        // Polls until the container holds a fragment other than the splash, where a null fragment
        // counts as not ready. The fragment is read again after the wait, so the caller gets the
        // one shown at that moment.
        AppRun.waitFor("the screen after the splash", () -> {
            Fragment f = AppRun.shownFragment(activity, R.id.frameContainer);
            return f != null && !f.getClass().getSimpleName().equals("Splash");
        });
        return AppRun.shownFragment(activity, R.id.frameContainer);
    }

    @Test
    public void aRequestStillRunsAfterAGarbageCollection() {
        // Activities hand their request to the task as a lambda that nothing else holds.
        java.util.concurrent.atomic.AtomicBoolean sent = new java.util.concurrent.atomic.AtomicBoolean();
        TopLevelAsyncTask.CustomAsyncTask task = new TopLevelAsyncTask.CustomAsyncTask(() -> sent.set(true));
        // The task is the only holder of the lambda. If the task kept it only weakly, these two
        // collections could clear it and the flag would stay false.
        System.gc();
        System.gc();
        task.doInBackground(new Object[0]);
        assertTrue(sent.get());
    }

    @Test
    public void withoutStoredPinTheSignInScreenShows() {
        MainActivity activity = AppRun.launchMain();
        assertTrue(firstScreen(activity) instanceof SignIn);
    }

    @Test
    public void withStoredPinThePinScreenShows() {
        LoginPasswordDBHelper db = new LoginPasswordDBHelper(RuntimeEnvironment.getApplication());
        // The login, PIN and fingerprint state are written before launch, so MainActivity finds
        // them when it starts.
        db.insertLoginData("998901234567");
        db.insertPin("1234");
        db.changeFingerprintState("off");
        MainActivity activity = AppRun.launchMain();
        assertTrue(firstScreen(activity) instanceof PinLockFragment);
    }
}
