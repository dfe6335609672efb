/*
 * Wraps a RelativeLayout-rooted layout combining title bar views, a loading view, a tab layout and
 * a ViewPager. bind resolves eight children in a fixed order, throwing NullPointerException with
 * the label of the first one missing, then builds the binding through the private constructor. The
 * inflate overloads inflate the layout and route the result through bind. Fields are final and
 * hold the exact view instances found, so callers can wire the tabs and the pager straight from
 * them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.xtablayout.XTabLayout;
import com.noober.background.R;

public final class ActivityRecommendUserV19Binding implements ViewBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final View lineView;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final RelativeLayout titleBarLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final XTabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Returned by getRoot; it is the same view that was passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    private ActivityRecommendUserV19Binding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
            @NonNull View lineView, @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout titleLayout,
            @NonNull RelativeLayout titleBarLayout, @NonNull XTabLayout tabLayout, @NonNull TextView titleText,
            @NonNull ViewPager viewPager) {
        this.rootLayout = rootView;
        this.backImage = backImage;
        this.lineView = lineView;
        this.loadingView = loadingView;
        this.titleLayout = titleLayout;
        this.titleBarLayout = titleBarLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityRecommendUserV19Binding bind(@NonNull View rootView) {
        String missingId;
        // findViewById walks the root and its descendants and returns the first match, so a
        // duplicate id elsewhere in the tree could be bound instead.
        ImageView backImage = (ImageView) rootView.findViewById(2131362833);
        if (backImage == null) {
            missingId = "ivBack";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // This id comes from the R class of the imported com.noober.background library rather than
        // from a numeric literal, so the layout must use that same id for this view.
        View lineView = rootView.findViewById(R.id.line);
        if (lineView == null) {
            missingId = "line";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Cast to the project's HHZLoadingView; if the layout declares another class under this
        // id, the cast throws ClassCastException before any later check runs.
        HHZLoadingView loadingView = (HHZLoadingView) rootView.findViewById(2131363752);
        if (loadingView == null) {
            missingId = "loadingView";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(2131364163);
        if (titleLayout == null) {
            missingId = "rlTitle";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        RelativeLayout titleBarLayout = (RelativeLayout) rootView.findViewById(2131364164);
        if (titleBarLayout == null) {
            missingId = "rlTitleBar";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The tab layout and the view pager are both required, so a layout that drops either one
        // fails here at bind time rather than when it is first used.
        XTabLayout tabLayout = (XTabLayout) rootView.findViewById(2131364546);
        if (tabLayout == null) {
            missingId = "tabLayout";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView titleText = (TextView) rootView.findViewById(2131365472);
        if (titleText == null) {
            missingId = "tvTitle";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ViewPager viewPager = (ViewPager) rootView.findViewById(2131366070);
        if (viewPager == null) {
            missingId = "viewPager";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Arguments must follow the constructor's order; titleLayout and titleBarLayout share the
        // RelativeLayout type, so the compiler would not catch a swap between them.
        return new ActivityRecommendUserV19Binding((RelativeLayout) rootView, backImage, lineView, loadingView,
                titleLayout, titleBarLayout, tabLayout, titleText, viewPager);
    }

    @NonNull
    public static ActivityRecommendUserV19Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecommendUserV19Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the inflater returns the new root; attaching it by hand
        // afterwards requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(2131558505, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
