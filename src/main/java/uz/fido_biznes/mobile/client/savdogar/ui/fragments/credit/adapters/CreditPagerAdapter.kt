/*
 * Keeps an ordered list of fragments for a view pager. Callers add pages with addFragment before
 * the pager reads getCount and getItem, and with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
 * visible page reaches the resumed state.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.adapters

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment

internal class CreditPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val mFragmentList: ArrayList<BaseFragment> = ArrayList()

    fun addFragment(fragment: BaseFragment) {
        mFragmentList.add(fragment)
    }

    override fun getItem(position: Int): BaseFragment {
        return mFragmentList[position]
    }


    /**
     * Returns the live backing list rather than a copy, so changes made through it change the
     * pages.
     */
    fun getFragmentsList(): ArrayList<BaseFragment> {
        return mFragmentList
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    /**
     * Empties the list without telling the pager that its data changed.
     */
    fun clear() {
         mFragmentList.clear()
    }
}
