/*
 * Binds the activity_mapdepot layout, whose root is a CoordinatorLayout. It holds an app bar, a
 * tab strip, a header row with back, right-hand and title views, and a ViewPager. inflate creates
 * the tree and delegates to bind. bind resolves the eight views by ID in order and either returns
 * an instance holding all of them or throws a NullPointerException naming the first view it could
 * not find. The fields are final and set once in the private constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;

public final class ActivityMapdepotBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    
    @NonNull
    public final AppBarLayout appBar;
    
    /**
     * Nothing in this class connects tabLayout to viewPager; both are only exposed as found.
     */
    @NonNull
    public final TabLayout tabLayout;
    
    @NonNull
    public final ImageView backIcon;
    
    @NonNull
    public final ImageView rightIcon;
    
    @NonNull
    public final TextView rightText;
    
    @NonNull
    public final TextView titleText;
    
    /**
     * Bound to R.id.view_head. The vh_ views are searched from the root, not from this layout, so
     * bind finds them wherever they sit in the tree.
     */
    @NonNull
    public final RelativeLayout headerLayout;
    
    @NonNull
    public final ViewPager viewPager;

    private ActivityMapdepotBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull TabLayout tabLayout, @NonNull ImageView backIcon, @NonNull ImageView rightIcon,
            @NonNull TextView rightText, @NonNull TextView titleText,
            @NonNull RelativeLayout headerLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.tabLayout = tabLayout;
        this.backIcon = backIcon;
        this.rightIcon = rightIcon;
        this.rightText = rightText;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapdepotBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached, with its layout_ attributes unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapdepotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mapdepot, parent, false);
        // A true flag requires a non-null parent for the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapdepotBinding bind(@NonNull View rootView) {
        // Each lookup records the view name that is reported if the view is missing.
        int id;
        String missingId;
        // The order is appbar, tabLayout, the four vh_ header views, viewHead, then viewPager. A
        // layout missing only viewPager still runs all seven earlier lookups before throwing.
        missingId: {
            id = R.id.appbar;
            missingId = "appbar";
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            missingId = "tabLayout";
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // The message uses vhIvBack, the camel-case form of the resource name vh_iv_back; the
            // other vh_ names follow the same pattern.
            id = R.id.vh_iv_back;
            missingId = "vhIvBack";
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.vh_iv_right;
            missingId = "vhIvRight";
            ImageView rightIcon = rootView.findViewById(id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.vh_tv_right;
            missingId = "vhTvRight";
            TextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.vh_tv_title;
            missingId = "vhTvTitle";
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_head;
            missingId = "viewHead";
            RelativeLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            missingId = "viewPager";
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout, so the layout's top element must be that
            // class or this line throws ClassCastException.
            return new ActivityMapdepotBinding((CoordinatorLayout) rootView, appBar, tabLayout,
                    backIcon, rightIcon, rightText, titleText, headerLayout, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
