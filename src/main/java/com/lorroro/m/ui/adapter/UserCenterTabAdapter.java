/*
 * Supplies the five user-centre tab fragments to a pager and remembers each fragment the pager
 * attaches, by position. instantiateItem records whatever fragment the base class returns, whether
 * new or already held by the FragmentManager, so getFragment can reach the live page. destroyItem
 * does nothing, so entries are never removed. The tabs array sets both the page count and each
 * title.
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
import com.lorroro.m.ui.fragment.QuestionFragment;

public class UserCenterTabAdapter extends FragmentPagerAdapter {

    private HZUserInfo userInfo;

    /**
     * Maps position to fragment. It is filled only by instantiateItem, so getFragment returns null
     * for a page not yet instantiated.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<>();

    private String[] tabs;

    public UserCenterTabAdapter(FragmentManager fm, HZUserInfo userInfo) {
        super(fm);
        this.userInfo = userInfo;
    }

    public UserCenterTabAdapter(FragmentManager fragmentManager, String[] tabs, HZUserInfo userInfo) {
        super(fragmentManager);
        this.userInfo = userInfo;
        this.tabs = tabs;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    // Fragments are kept alive; nothing is destroyed here
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Fragment getItem(int position) {

        // Positions 0 to 4 map to tabs. Any higher position, which can be reached when tabs has
        // more than five entries, yields null.
        switch (position) {
            // The built photo and answer tabs (the older copies stay out) list the signed-in user's.
            case 0: return PhotoFragment.newInstance();
            case 1: return ArticleFragment.newInstance(userInfo);
            case 2: return IdeaFragment.newInstance(userInfo);
            case 3: return UserAnswerFragment.Companion.newInstance();
            case 4: return QuestionFragment.newInstance(userInfo);
            default: return null;
        }
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    public Fragment getFragment(int postion) {
        return registeredFragments.get(postion);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the bounds of tabs throws ArrayIndexOutOfBoundsException.
        return tabs[position];
    }
}
