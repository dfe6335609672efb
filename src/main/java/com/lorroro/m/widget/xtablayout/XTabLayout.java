package com.lorroro.m.widget.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * The app's tab strip: a material TabLayout whose tabs are XTabLayout.Tab (with access to the
 * label's TextView) and whose listeners receive them.
 */
public class XTabLayout extends TabLayout {

    /**
     * Index of the tab whose label carries a trailing count (see setTabIndicatorOffsetIndex); -1
     * for none.
     */
    private int tabIndicatorOffsetIndex = -1;

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Run after each horizontal scroll of the strip (e.g. to report the tabs that came into view). */
    private Runnable scrollChangeListener;

    public void setScrollChangeListener(Runnable listener) {
        scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) scrollChangeListener.run();
    }

    @NonNull
    @Override
    public Tab newTab() {
        return (Tab) super.newTab();
    }

    @NonNull
    @Override
    protected TabLayout.Tab createTabFromPool() {
        // The pool only holds tabs that this layout created, so each one is an XTabLayout.Tab.
        return new Tab();
    }

    @Nullable
    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        super.addOnTabSelectedListener(listener);
    }

    public void removeOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        super.removeOnTabSelectedListener(listener);
    }

    /**
     * Marks the tab whose label gets a count appended after the title; when its label changes,
     * the tabs are laid out again so the indicator follows the new label width.
     */
    public void setTabIndicatorOffsetIndex(int index) {
        tabIndicatorOffsetIndex = index;
        Tab tab = getTabAt(index);
        if (tab != null && tab.view != null) {
            tab.view.requestLayout();
        }
    }

    public int getTabIndicatorOffsetIndex() {
        return tabIndicatorOffsetIndex;
    }

    /**
     * Ties the tabs to a ViewPager2, one tab per page, labelled with the title at its position.
     */
    public void setupWithViewPager(@NonNull ViewPager2 viewPager, @NonNull List<String> titles) {
        new TabLayoutMediator(this, viewPager, (tab, position) -> tab.setText(titles.get(position))).attach();
    }

    public static class Tab extends TabLayout.Tab {

        /**
         * The TextView that shows the label: the custom view's own TextView when one is set,
         * else the tab's default label.
         */
        @Nullable
        public TextView getTextView() {
            View custom = getCustomView();
            if (custom != null) {
                TextView text = findTextView(custom);
                if (text != null) {
                    return text;
                }
            }
            return view == null ? null : findTextView(view);
        }

        @Nullable
        private static TextView findTextView(View view) {
            if (view instanceof TextView) {
                return (TextView) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    TextView text = findTextView(group.getChildAt(i));
                    if (text != null) {
                        return text;
                    }
                }
            }
            return null;
        }
    }

    public interface OnTabSelectedListener extends TabLayout.BaseOnTabSelectedListener<Tab> {
        @Override
        void onTabSelected(Tab tab);

        @Override
        void onTabUnselected(Tab tab);

        @Override
        void onTabReselected(Tab tab);
    }
}
