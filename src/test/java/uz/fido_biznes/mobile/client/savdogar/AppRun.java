package uz.fido_biznes.mobile.client.savdogar;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import bankstub.BankServer;
import uz.fido_biznes.mobile.client.savdogar.db.LoginPasswordDBHelper;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.MainActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ConfirmSms;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.MainFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.PinLockFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.SignIn;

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
        // ButterKnife's tap debounce is a static flag that a post to the main looper turns back on;
        // a test that ended right after a tap leaves it off (Robolectric drops that post), and
        // every @OnClick tap of the later tests would be ignored.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        return server;
    }

    /** Launches MainActivity as Android does, after the user allowed the phone-state permission. */
    public static MainActivity launchMain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Idles the main looper until the condition holds (background replies arrive on their own).
     * The looper's clock moves on with the real time waited, so the app's delayed posts (the
     * PIN screen's 250 ms, MainActivity's 1 s before it hands a reply on, HomeActivity's 200 ms
     * fragment switch) run as they would on a device.
     */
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Waits until the activity's container shows a fragment of this type, and returns it. */
    public static <T extends Fragment> T waitForScreen(FragmentActivity activity, int containerId, Class<T> type) {
        waitFor(type.getSimpleName() + " in the container", () -> {
            Fragment f = shownFragment(activity, containerId);
            return type.isInstance(f) && f.getView() != null;
        });
        return type.cast(shownFragment(activity, containerId));
    }

    /** The view with this id on the fragment's screen; it must be shown (the user can see it). */
    public static <V extends View> V view(Fragment screen, int id) {
        V view = screen.requireView().findViewById(id);
        if (view == null) throw new AssertionError("no view " + screen.getResources().getResourceEntryName(id)
                + " on " + screen.getClass().getSimpleName());
        if (!view.isShown()) throw new AssertionError(screen.getResources().getResourceEntryName(id) + " is not shown");
        return view;
    }

    /** Taps the view with this id on the fragment's screen, then lets the main looper run. */
    public static void click(Fragment screen, int id) {
        view(screen, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the field with this id (replacing what it held), as the keyboard would. */
    public static void type(Fragment screen, int id, String text) {
        TextView field = view(screen, id);
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap at (x, y) on the view (the window's decor view takes window coordinates). */
    public static void tapAt(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses keys of an on-screen keypad (the PinLockAdapter grid of ConfirmSms and
     * PinLockFragment, a RecyclerView with this id), one per character of keys: the cell whose
     * text is that character is tapped.
     */
    public static void pressKeys(Fragment screen, int keypadId, String keys) {
        for (char key : keys.toCharArray()) {
            String label = String.valueOf(key);
            waitFor("keypad key " + label, () -> keyCell(view(screen, keypadId), label) != null);
            keyCell(view(screen, keypadId), label).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View keyCell(RecyclerView keypad, String label) {
        for (int i = 0; i < keypad.getChildCount(); i++) {
            View cell = keypad.getChildAt(i);
            TextView text = cell.findViewById(R.id.textView);
            if (text != null && text.isShown() && label.contentEquals(text.getText())) return cell;
        }
        return null;
    }

    /**
     * First sign-in of a client the stand-in knows, through the real screens, as a user does it:
     * launchMain() (handshake, no PIN on the device) → SignIn: the phone (12 digits, e.g.
     * "998901234567") typed into et_phone, the password into et_password, btnSignIN →
     * GET_SIGN_IN_SMS → ConfirmSms("sign_in"): the code the stand-in "sent"
     * ({@link BankServer#getLastSmsCode}) pressed on its keypad, btn_confirm → SIGN_IN →
     * PinLockFragment("sign_in"): the 4-digit PIN pressed twice → CHANGE_PIN → SIGN_IN →
     * HomeActivity, created from the intent PinLockFragment started, once its MainFragment shows.
     * Call {@link #startServer()} first. Afterwards the device holds the phone and PIN (as the app
     * stores them) and the stand-in the client's new PIN; the session key is Digest(SMS code).
     * Seeded client: "998901234567" / "Qwerty12" (stubs/resources/bankstub/seed.json).
     */
    public static HomeActivity signIn(String phone, String password, String pin) {
        MainActivity main = launchMain();
        SignIn signIn = waitForScreen(main, R.id.frameContainer, SignIn.class);
        type(signIn, R.id.et_phone, phone);
        type(signIn, R.id.et_password, password);
        click(signIn, R.id.btnSignIN);

        ConfirmSms confirm = waitForScreen(main, R.id.frameContainer, ConfirmSms.class);
        String code = server.getLastSmsCode(phone);
        if (code == null) throw new AssertionError("the stand-in sent no SMS code to " + phone);
        pressKeys(confirm, R.id.recyclerView, code);
        click(confirm, R.id.btn_confirm);

        PinLockFragment pinScreen = waitForScreen(main, R.id.frameContainer, PinLockFragment.class);
        pressKeys(pinScreen, R.id.rv_left_menu, pin);
        String repeat = main.getString(R.string.repeat_pin);
        waitFor("the PIN screen asking to repeat the PIN", () ->
                repeat.contentEquals(((TextView) view(pinScreen, R.id.tv_pin_text)).getText()));
        pressKeys(pinScreen, R.id.rv_left_menu, pin);
        return home(main);
    }

    /**
     * Returning user: the device holds what a first sign-in leaves there (the phone, the PIN and a
     * fingerprint state, here "off"), the stand-in's client has that PIN. launchMain() → INIT_PIN
     * → PinLockFragment("pin_sign_in"): the PIN pressed once → SIGN_IN → HomeActivity (as in
     * {@link #signIn}). The session key is then Digest(PIN).
     */
    public static HomeActivity signInWithPin(String phone, String pin) {
        LoginPasswordDBHelper db = new LoginPasswordDBHelper(RuntimeEnvironment.getApplication());
        db.insertLoginData(phone);
        db.insertPin(pin);
        db.changeFingerprintState("off");
        MainActivity main = launchMain();
        PinLockFragment pinScreen = waitForScreen(main, R.id.frameContainer, PinLockFragment.class);
        pressKeys(pinScreen, R.id.rv_left_menu, pin);
        return home(main);
    }

    /** Creates the HomeActivity that the activity started (as Android would) once its main screen shows. */
    public static HomeActivity home(Activity starter) {
        waitFor("HomeActivity to be started", () -> {
            Intent next = shadowOf(starter).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(HomeActivity.class.getName());
        });
        Intent intent = shadowOf(starter).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        waitForScreen(home, R.id.homeContainer, MainFragment.class);
        return home;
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
        if (view instanceof com.google.android.material.textfield.TextInputLayout) {
            CharSequence hint = ((com.google.android.material.textfield.TextInputLayout) view).getHint();
            if (hint != null && hint.length() > 0) texts.add("[" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** The texts of the visible text views under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The shown row of the list that shows this text, or null (the list is not scrolled). */
    public static View shownRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.isShown() && texts(child).contains(text)) return child;
        }
        return null;
    }

    /** Scrolls the list to the row showing this text and returns it. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            list.scrollToPosition(position);
            waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            if (texts(row).contains(text)) return row;
        }
        throw new AssertionError("no row showing " + text);
    }

    /** Scrolls the list to the row showing this text and taps it. */
    public static void tapRow(RecyclerView list, String text) {
        row(list, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
