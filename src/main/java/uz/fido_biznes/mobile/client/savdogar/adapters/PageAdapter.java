package uz.fido_biznes.mobile.client.savdogar.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager of fragments added one by one with addFragment. The page order is the order of the
 * addFragment calls, and getItem returns the very instance that was added, so hosts can cast it to
 * the interfaces its fragment implements.
 */
public class PageAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Hosts pass their child fragment manager, so the pages live as long as the host does.
     */
    public PageAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Must be called before the adapter is set on the ViewPager.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
