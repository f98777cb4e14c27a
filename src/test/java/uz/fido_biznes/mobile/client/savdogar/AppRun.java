package uz.fido_biznes.mobile.client.savdogar;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import bankstub.BankServer;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: runs the app under Robolectric against the stand-in bank server. */
public final class AppRun {
    public static BankServer server;

    private AppRun() {
    }

    /** Starts a fresh stand-in bank server and points the app at it (never at Consts' address). */
    public static BankServer startServer() throws Exception {
        if (server != null) server.stop();
        server = new BankServer();
        server.start();
        AppPreferences.setServerAddressHost("127.0.0.1");
        AppPreferences.setServerAddressIp("127.0.0.1");
        AppPreferences.setSelectedServerAdress("127.0.0.1");
        AppPreferences.setServerPort(server.getPort());
        return server;
    }

    /** Launches MainActivity as Android does, after the user allowed the phone-state permission. */
    public static MainActivity launchMain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Idles the main looper until the condition holds (background replies arrive on their own). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The fragment shown in the activity's container, or null. */
    public static Fragment shownFragment(FragmentActivity activity, int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    /** The texts of the visible text views (buttons and fields included) under the activity's window. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
            else if (hint != null && hint.length() > 0) texts.add("[" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
