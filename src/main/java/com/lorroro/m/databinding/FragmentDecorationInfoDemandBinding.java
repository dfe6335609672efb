/*
 * Gives typed, null-checked access to the views of the fragment_decoration_info_demand layout. The
 * two inflate overloads both inflate that layout and pass its root to bind, which can also be
 * called directly with an existing hierarchy. bind checks eighteen child ids in a fixed order,
 * stops at the first one missing, and otherwise passes all of them plus the root to the private
 * constructor. Each resulting instance only refers to views of the hierarchy it was bound to; no
 * state is shared between instances.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.lib.widget.LastInputEditText;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

/**
 * Only bind can build an instance because the constructor is private; the nineteen stored
 * references are final and never change after construction.
 */
public final class FragmentDecorationInfoDemandBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Comes from the flStyle id; a FlexboxLayout from the Google flexbox library rather than a
     * platform view group.
     */
    @NonNull
    public final FlexboxLayout styleFlexLayout;

    @NonNull
    public final LinearLayout styleLayout;

    @NonNull
    public final HHZLoadingView loadView;

    @NonNull
    public final RelativeLayout cityLayout;

    @NonNull
    public final RelativeLayout houseAreaLayout;

    @NonNull
    public final RelativeLayout houseBudgetLayout;

    @NonNull
    public final RelativeLayout houseStatusLayout;

    @NonNull
    public final RelativeLayout titleBarLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView cityText;

    /**
     * Found under the tv_house_area id but typed LastInputEditText; because findViewById's generic
     * result is cast on assignment, a view of any other class at that id fails with
     * ClassCastException in bind, not with the missing-view message.
     */
    @NonNull
    public final LastInputEditText houseAreaEdit;

    @NonNull
    public final TextView houseAreaSuffixText;

    /**
     * Same as houseAreaEdit: the tv_house_budget id must hold a LastInputEditText or a subclass of
     * it.
     */
    @NonNull
    public final LastInputEditText houseBudgetEdit;

    @NonNull
    public final TextView houseBudgetSuffixText;

    @NonNull
    public final TextView houseStatusText;

    @NonNull
    public final TextView saveText;

    /**
     * Looked up directly from the root by vh_iv_back; findViewById searches the whole subtree, so
     * this view may sit inside titleBarLayout without being found through it.
     */
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order must match the argument order of the single call in bind, since eleven of
     * the parameters share the types TextView or RelativeLayout and a swap would still compile.
     */
    private FragmentDecorationInfoDemandBinding(@NonNull RelativeLayout rootLayout,
            @NonNull FlexboxLayout styleFlexLayout, @NonNull LinearLayout styleLayout,
            @NonNull HHZLoadingView loadView, @NonNull RelativeLayout cityLayout,
            @NonNull RelativeLayout houseAreaLayout, @NonNull RelativeLayout houseBudgetLayout,
            @NonNull RelativeLayout houseStatusLayout, @NonNull RelativeLayout titleBarLayout,
            @NonNull ScrollView scrollView, @NonNull TextView cityText,
            @NonNull LastInputEditText houseAreaEdit, @NonNull TextView houseAreaSuffixText,
            @NonNull LastInputEditText houseBudgetEdit, @NonNull TextView houseBudgetSuffixText,
            @NonNull TextView houseStatusText, @NonNull TextView saveText, @NonNull ImageView backImage,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.styleFlexLayout = styleFlexLayout;
        this.styleLayout = styleLayout;
        this.loadView = loadView;
        this.cityLayout = cityLayout;
        this.houseAreaLayout = houseAreaLayout;
        this.houseBudgetLayout = houseBudgetLayout;
        this.houseStatusLayout = houseStatusLayout;
        this.titleBarLayout = titleBarLayout;
        this.scrollView = scrollView;
        this.cityText = cityText;
        this.houseAreaEdit = houseAreaEdit;
        this.houseAreaSuffixText = houseAreaSuffixText;
        this.houseBudgetEdit = houseBudgetEdit;
        this.houseBudgetSuffixText = houseBudgetSuffixText;
        this.houseStatusText = houseStatusText;
        this.saveText = saveText;
        this.backImage = backImage;
        this.titleText = titleText;
    }

    /**
     * Returns the cast root given to bind, typed as RelativeLayout instead of plain View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentDecorationInfoDemandBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout attributes are not converted for any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDecorationInfoDemandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so it returns the inflated root instead of parent; when
        // attachToParent is true the caller must supply a non-null parent, because addView is then
        // called on it.
        View root = inflater.inflate(R.layout.fragment_decoration_info_demand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDecorationInfoDemandBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by name.
        String missingId;
        // Any break missing exits this block and reaches the throw; the return at the end runs
        // only if all eighteen lookups succeed.
        missing: {
            missingId = "flStyle";
            FlexboxLayout styleFlexLayout = rootView.findViewById(R.id.flStyle);
            if (styleFlexLayout == null) {
                break missing;
            }

            // Example: with flStyle present and llStyle absent, missingId is llStyle when the
            // break fires. If several ids are missing, only the earliest in this order is
            // reported, so with both rl_city and tv_save absent the message names rlCity.
            missingId = "llStyle";
            LinearLayout styleLayout = rootView.findViewById(R.id.llStyle);
            if (styleLayout == null) {
                break missing;
            }

            missingId = "loadView";
            HHZLoadingView loadView = rootView.findViewById(R.id.loadView);
            if (loadView == null) {
                break missing;
            }

            missingId = "rlCity";
            RelativeLayout cityLayout = rootView.findViewById(R.id.rl_city);
            if (cityLayout == null) {
                break missing;
            }

            missingId = "rlHouseArea";
            RelativeLayout houseAreaLayout = rootView.findViewById(R.id.rl_house_area);
            if (houseAreaLayout == null) {
                break missing;
            }

            missingId = "rlHouseBudget";
            RelativeLayout houseBudgetLayout = rootView.findViewById(R.id.rl_house_budget);
            if (houseBudgetLayout == null) {
                break missing;
            }

            missingId = "rlHouseStatus";
            RelativeLayout houseStatusLayout = rootView.findViewById(R.id.rl_house_status);
            if (houseStatusLayout == null) {
                break missing;
            }

            missingId = "rlTitleBar";
            RelativeLayout titleBarLayout = rootView.findViewById(R.id.rlTitleBar);
            if (titleBarLayout == null) {
                break missing;
            }

            missingId = "scrollView";
            ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
            if (scrollView == null) {
                break missing;
            }

            missingId = "tvCity";
            TextView cityText = rootView.findViewById(R.id.tv_city);
            if (cityText == null) {
                break missing;
            }

            missingId = "tvHouseArea";
            // If this view exists but is not a LastInputEditText, the cast throws
            // ClassCastException here rather than the missing-view error.
            LastInputEditText houseAreaEdit = rootView.findViewById(R.id.tv_house_area);
            if (houseAreaEdit == null) {
                break missing;
            }

            missingId = "tvHouseAreaSuffix";
            TextView houseAreaSuffixText = rootView.findViewById(R.id.tv_house_area_suffix);
            if (houseAreaSuffixText == null) {
                break missing;
            }

            missingId = "tvHouseBudget";
            LastInputEditText houseBudgetEdit = rootView.findViewById(R.id.tv_house_budget);
            if (houseBudgetEdit == null) {
                break missing;
            }

            missingId = "tvHouseBudgetSuffix";
            TextView houseBudgetSuffixText = rootView.findViewById(R.id.tv_house_budget_suffix);
            if (houseBudgetSuffixText == null) {
                break missing;
            }

            missingId = "tvHouseStatus";
            TextView houseStatusText = rootView.findViewById(R.id.tv_house_status);
            if (houseStatusText == null) {
                break missing;
            }

            missingId = "tvSave";
            TextView saveText = rootView.findViewById(R.id.tv_save);
            if (saveText == null) {
                break missing;
            }

            // Both title bar children are checked separately from rlTitleBar, so each must exist
            // on its own for bind to succeed.
            missingId = "vhIvBack";
            ImageView backImage = rootView.findViewById(R.id.vh_iv_back);
            if (backImage == null) {
                break missing;
            }

            missingId = "vhTvTitle";
            TextView titleText = rootView.findViewById(R.id.vh_tv_title);
            if (titleText == null) {
                break missing;
            }

            // The root is cast, not looked up; a root that is not a RelativeLayout fails with
            // ClassCastException after all child checks pass.
            return new FragmentDecorationInfoDemandBinding((RelativeLayout) rootView, styleFlexLayout,
                    styleLayout, loadView, cityLayout, houseAreaLayout, houseBudgetLayout,
                    houseStatusLayout, titleBarLayout, scrollView, cityText, houseAreaEdit,
                    houseAreaSuffixText, houseBudgetEdit, houseBudgetSuffixText, houseStatusText,
                    saveText, backImage, titleText);
        }
        // missingId is a required name here because every break happens after an assignment to it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
