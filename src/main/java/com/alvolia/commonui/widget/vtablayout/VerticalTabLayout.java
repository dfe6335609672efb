/*
 * Holds the tabs in a vertical LinearLayout inside the ScrollView and keeps one of them checked.
 * addTab wires each tab's click to setTabSelected with the tab's index, and the first tab added
 * becomes selected without telling the listeners. setTabSelected unchecks the old tab, checks the
 * new one, scrolls it toward the middle and then calls the listeners; for the tab already selected
 * it changes nothing and calls onTabReselected.
 */
package com.alvolia.commonui.widget.vtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.alvolia.commonui.widget.vtablayout.vtabview.TabView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical, scrollable column of tabs (e.g. the decoration theme categories). Tapping a tab selects
 * it; the listeners hear onTabSelected, or onTabReselected when the tab was already selected.
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    /**
     * Single child of the ScrollView, holding the tabs in order; a child's index is its tab
     * position.
     */
    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * -1 while there are no tabs.
     */
    private int selectedPosition = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets the strip fill the height when the tabs are shorter than the view.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addTab(TabView tab) {
        // The index is fixed in the click listener, so it matches the child only while tabs are
        // added at the end and removed all at once.
        final int position = tabStrip.getChildCount();
        tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(v -> setTabSelected(position));
        // The first tab added is the selected one until another is chosen.
        if (selectedPosition < 0) {
            // No listener hears this first selection.
            selectedPosition = 0;
            tab.setChecked(true);
        }
    }

    public void removeAllTabs() {
        tabStrip.removeAllViews();
        // The next addTab checks its tab as the first again.
        selectedPosition = -1;
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public TabView getTabAt(int position) {
        return (TabView) tabStrip.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    public void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        // getChildAt gives null outside 0..count-1, so unknown positions, including -1, do
        // nothing.
        if (tab == null) return;
        boolean reselected = position == selectedPosition;
        if (!reselected) {
            // With selectedPosition at -1 there is no old tab to uncheck.
            TabView old = getTabAt(selectedPosition);
            if (old != null) old.setChecked(false);
            tab.setChecked(true);
            // The scroll below centres the tab: view height 800, tab top 1000 and tab height 100
            // scroll to 650; near the top it is clamped at 0.
            selectedPosition = position;
            // Keeps the selected tab in view.
            smoothScrollTo(0, Math.max(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2));
        }
        // Iterates a copy so a listener may add listeners during the call.
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // Null and repeated listeners are ignored.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }
}
