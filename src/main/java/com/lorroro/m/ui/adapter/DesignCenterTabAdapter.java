/*
 * Supplies the pages of a tabbed view, one fragment per tab title. Positions 0 to 3 map to the
 * article, photo, idea and answer fragments. instantiateItem records every page it returns in
 * registeredFragments, so getFragment can reach a live page by position. destroyItem is left
 * empty, so pages stay attached.
 */
package com.lorroro.m.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.ui.homepage.me.answer.UserAnswerFragment;
import com.lorroro.m.ui.fragment.ArticleFragment;
import com.lorroro.m.ui.fragment.IdeaFragment;
import com.lorroro.m.ui.homepage.me.photo.PhotoFragment;

public class DesignCenterTabAdapter extends FragmentPagerAdapter {
    private String[] tabs;
    private HZUserInfo userInfo;
    /**
     * Keyed by page position and only ever added to, since destroyItem removes nothing.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    public DesignCenterTabAdapter(FragmentManager fm, String[] tabs, HZUserInfo mUserInfo) {
        super(fm);
        this.tabs = tabs;
        userInfo = mUserInfo;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    /**
     * Skipping super.destroyItem keeps the fragment attached, so registeredFragments never holds a
     * detached page.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are kept attached instead of being destroyed
    }

    @Override
    public Fragment getItem(int position) {
        // Positions above 3 return null, and getCount is tabs.length, so a tabs array longer than
        // four reaches that case.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = ArticleFragment.newInstance(userInfo);
                break;
            case 1:
                // The built photo and answer tabs (the older copies stay out) list the signed-in user's.
                fragment = PhotoFragment.newInstance();
                break;
            case 2:
                fragment = IdeaFragment.newInstance(userInfo);
                break;
            case 3:
                fragment = UserAnswerFragment.Companion.newInstance();
                break;
            default:
                break;
        }
        return fragment;
    }


    @Override
    public int getCount() {
        return tabs.length;
    }

    /**
     * Returns null for a position whose page has not been instantiated yet.
     */
    public Fragment getFragment(int postion) {
        return registeredFragments.get(postion);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }
}
