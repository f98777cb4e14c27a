/*
 * Signs in with the PIN and opens the branches screen from the navigation drawer. It then checks
 * the screen's pager pages: the map page at child index 0 and the category list at index 1. It
 * also checks a point's detail dialog and the navigation intent that the dialog's button starts.
 * Location permission is granted before the screen opens, and one test withdraws it and delivers
 * the denial itself. The helpers poll the fragment manager and the RecyclerView because pages and
 * rows appear only after the main looper runs.
 */
package uz.fido_biznes.mobile.client.savdogar;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.branches.BranchFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.branches.BranchMapFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.branches.BranchesListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Branches: the drawer's item → the list of the stand-in's points, the map page, details and route. */
@RunWith(RobolectricTestRunner.class)
public class BranchesTest {
    private HomeActivity home;

    @Before
    public void signIn() throws Exception {
        AppRun.startServer();
        home = AppRun.signInWithPin("998901234567", "1234");
        // Granted before the drawer tap, so the screen can load without waiting for a permission
        // answer. The denial test withdraws it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // HomeActivity attaches the drawer's listener 700 ms after it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // Runs the drawer item's action as a tap would. This only has an effect once the listener
        // is attached, which the idle above allows for.
        drawer.getMenu().performIdentifierAction(R.id.nav_branches, 0);
    }

    private BranchesListFragment listPage() {
        BranchFragment branches = AppRun.waitForScreen(home, R.id.homeContainer, BranchFragment.class);
        // The pager's page fragments live in the branch fragment's child manager, so an empty list
        // means no page exists yet.
        AppRun.waitFor("the branch pages", () -> !branches.getChildFragmentManager().getFragments().isEmpty());
        ViewPager pager = branches.requireView().findViewById(R.id.viewPager);
        // Page 1 is the list. The test waits for a second child fragment, then picks the list out
        // by type rather than by its position in the manager.
        pager.setCurrentItem(1);
        AppRun.waitFor("the list page", () -> branches.getChildFragmentManager().getFragments().size() == 2);
        for (Object f : branches.getChildFragmentManager().getFragments())
            if (f instanceof BranchesListFragment) return (BranchesListFragment) f;
        throw new AssertionError("no list page");
    }

    /** The row at this position, scrolled into view as the user would. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView binds holders only for rows on screen, so the row is scrolled to first and
        // then polled until its holder exists.
        list.scrollToPosition(position);
        AppRun.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listShowsFourCategoriesWithTheirCounts() {
        RecyclerView categories = listPage().requireView().findViewById(R.id.recyclerView);
        AppRun.waitFor("four categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 4);
        // seed: two branches, one minibank, two ATMs, one exchange office
        String[] counts = {"2", "1", "2", "1"};
        // Row i must show counts[i], so the check depends on the adapter's category order and not
        // only on the totals.
        for (int i = 0; i < 4; i++)
            assertEquals(counts[i], ((TextView) row(categories, i).findViewById(R.id.tvCount)).getText().toString());
    }

    @Test
    public void aPointShowsItsDetailsAndItsFabStartsTheRoute() {
        RecyclerView categories = listPage().requireView().findViewById(R.id.recyclerView);
        AppRun.waitFor("four categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 4);
        // Row 3 is the exchange office category, and tapping it expands the category's own nested
        // list of points.
        row(categories, 3).performClick();
        AppRun.waitFor("the exchange office", () -> {
            // The row is looked up again on each poll because the expansion may rebind its holder.
            // The nested list counts as ready only when it is visible and holds its single point.
            RecyclerView points = row(categories, 3).findViewById(R.id.recyclerView);
            return points.getVisibility() == View.VISIBLE && points.getChildCount() == 1;
        });
        RecyclerView points = row(categories, 3).findViewById(R.id.recyclerView);
        points.getChildAt(0).performClick();
        // Tapping the point opens a dialog, which ShadowDialog records as the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Обменный пункт Бродвей", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        dialog.findViewById(R.id.fab).performClick();
        // The route activity is started through the main looper, so the looper is idled before the
        // started intent is read. The URI carries the point's two coordinates with six decimals
        // each.
        shadowOf(Looper.getMainLooper()).idle();
        Intent route = shadowOf(home).getNextStartedActivity();
        assertEquals("google.navigation:q=41.305720,69.281990", route.getData().toString());
    }

    @Test
    public void theBranchesLoadWhenTheUserDeniesTheLocation() {
        // The screen opens 200 ms after the tap, so it still asks for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BranchFragment branches = AppRun.waitForScreen(home, R.id.homeContainer, BranchFragment.class);
        // Withdraws the grant made in signIn. The fragment's permission callback is then called
        // directly with request code 100 and one denied result for the one permission, and the
        // pages must still appear.
        branches.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        AppRun.waitFor("the branch pages", () -> !branches.getChildFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void mapPageShowsTheMapAndItsTwoFabs() {
        BranchFragment branches = AppRun.waitForScreen(home, R.id.homeContainer, BranchFragment.class);
        AppRun.waitFor("the map page", () -> !branches.getChildFragmentManager().getFragments().isEmpty());
        // Child index 0 must be the map page; if another fragment came first, this cast would
        // throw.
        BranchMapFragment map = (BranchMapFragment) branches.getChildFragmentManager().getFragments().get(0);
        assertTrue(map.requireView().findViewById(R.id.fabLocation).isShown());
        assertTrue(map.requireView().findViewById(R.id.fabMe).isShown());
    }
}
