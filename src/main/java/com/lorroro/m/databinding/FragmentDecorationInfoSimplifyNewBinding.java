/*
 * Binds the views of the fragment_decoration_info_simplify_new layout to typed final fields,
 * including a nested ViewHeaderNewBinding built from the title_bar view. inflate inflates the
 * layout and passes its root to bind. bind looks up each required id in a fixed order, throws at
 * the first one that is missing, and otherwise hands every view to the private constructor. The
 * object holds nothing beyond these references, and getRoot returns the bound root.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.LastInputEditText;
import com.lorroro.m.R;

/**
 * Three fields are LastInputEditText rather than plain TextView: houseNameEdit, houseArea and
 * houseBudgetEdit. houseArea keeps the tv-style id tv_house_area even though its type is
 * LastInputEditText.
 */
public final class FragmentDecorationInfoSimplifyNewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout cityDiv;
    @NonNull
    public final RelativeLayout endTimeDiv;
    @NonNull
    public final RelativeLayout houseAreaDiv;
    @NonNull
    public final RelativeLayout houseBudgetDiv;
    @NonNull
    public final LastInputEditText houseNameEdit;
    @NonNull
    public final RelativeLayout houseNameDiv;
    @NonNull
    public final RelativeLayout startTimeDiv;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Filled from id textView4.
     */
    @NonNull
    public final TextView caption;
    /**
     * A nested binding rather than a view: ViewHeaderNewBinding.bind builds it from the view with
     * id title_bar, so its contents come from that class's own lookups.
     */
    @NonNull
    public final ViewHeaderNewBinding titleBar;
    @NonNull
    public final TextView city;
    @NonNull
    public final TextView endTime;
    @NonNull
    public final LastInputEditText houseArea;
    @NonNull
    public final TextView houseAreaSuffix;
    /**
     * houseBudget (id tvHouseBudget, a TextView) and houseBudgetEdit (id tv_house_budget, a
     * LastInputEditText) are separate views whose ids differ only in naming style. Reading one id
     * into the other's variable in bind would throw ClassCastException whenever the classes
     * differ.
     */
    @NonNull
    public final TextView houseBudget;
    @NonNull
    public final LastInputEditText houseBudgetEdit;
    @NonNull
    public final TextView houseBudgetSuffix;
    @NonNull
    public final TextView houseTitle;
    @NonNull
    public final TextView startTime;

    /**
     * Private and called only from bind, with arguments in exactly this order. tvHouseBudget and
     * tvHouseBudget2 are different views, stored in houseBudget and houseBudgetEdit respectively,
     * and textView4 becomes caption.
     */
    private FragmentDecorationInfoSimplifyNewBinding(@NonNull RelativeLayout rootView,
                                                     @NonNull LastInputEditText etHouseName,
                                                     @NonNull RelativeLayout rlCity,
                                                     @NonNull RelativeLayout rlEndTime,
                                                     @NonNull RelativeLayout rlHouseArea,
                                                     @NonNull RelativeLayout rlHouseBudget,
                                                     @NonNull RelativeLayout rlHouseName,
                                                     @NonNull RelativeLayout rlStartTime,
                                                     @NonNull ScrollView scrollView,
                                                     @NonNull TextView textView4,
                                                     @NonNull ViewHeaderNewBinding titleBar,
                                                     @NonNull TextView tvCity,
                                                     @NonNull TextView tvEndTime,
                                                     @NonNull LastInputEditText tvHouseArea,
                                                     @NonNull TextView tvHouseAreaSuffix,
                                                     @NonNull TextView tvHouseBudget,
                                                     @NonNull LastInputEditText tvHouseBudget2,
                                                     @NonNull TextView tvHouseBudgetSuffix,
                                                     @NonNull TextView tvHouseTitle,
                                                     @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.houseNameEdit = etHouseName;
        this.cityDiv = rlCity;
        this.endTimeDiv = rlEndTime;
        this.houseAreaDiv = rlHouseArea;
        this.houseBudgetDiv = rlHouseBudget;
        this.houseNameDiv = rlHouseName;
        this.startTimeDiv = rlStartTime;
        this.scrollView = scrollView;
        this.caption = textView4;
        this.titleBar = titleBar;
        this.city = tvCity;
        this.endTime = tvEndTime;
        this.houseArea = tvHouseArea;
        this.houseAreaSuffix = tvHouseAreaSuffix;
        this.houseBudget = tvHouseBudget;
        this.houseBudgetEdit = tvHouseBudget2;
        this.houseBudgetSuffix = tvHouseBudgetSuffix;
        this.houseTitle = tvHouseTitle;
        this.startTime = tvStartTime;
    }

    /**
     * Resolves each required view in a fixed order and stops at the first missing one. For
     * example, a layout lacking both rl_city and tv_city fails naming only rl_city. The title bar
     * is the exception to the pattern: it is fetched as a plain View and handed to its own binding
     * class before the remaining lookups run.
     */
    @NonNull
    public static FragmentDecorationInfoSimplifyNewBinding bind(@NonNull View rootView) {
        int id = R.id.etHouseName;
        LastInputEditText etHouseName = ViewBindings.findChildViewById(rootView, id);
        if (etHouseName == null) {
            return getDefFragmentDecorationInfoSimplifyNewBinding(rootView, id);
        }

        id = R.id.rl_city;
        RelativeLayout rlCity = ViewBindings.findChildViewById(rootView, id);
        if (rlCity == null) {
            return getDefFragmentDecorationInfoSimplifyNewBinding(rootView, id);
        }

        id = R.id.rl_end_time;
        RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
        if (rlEndTime == null) {
            return getDefFragmentDecorationInfoSimplifyNewBinding(rootView, id);
        }

        id = R.id.rl_house_area;
        RelativeLayout rlHouseArea = ViewBindings.findChildViewById(rootView, id);
        if (rlHouseArea == null) {
            return getDefFragmentDecorationInfoSimplifyNewBinding(rootView, id);
        }

        id = R.id.rl_house_budget;
        RelativeLayout rlHouseBudget = ViewBindings.findChildViewById(rootView, id);
        if (rlHouseBudget == null) {
            return getDefFragmentDecorationInfoSimplifyNewBinding(rootView, id);
        }

        id = R.id.rlHouseName;
        RelativeLayout rlHouseName = ViewBindings.findChildViewById(rootView, id);
        if (rlHouseName == null) {
            return getDefFragmentDecorationInfoSimplifyNewBinding(rootView, id);
        }

        id = R.id.rl_start_time;
        RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
        if (rlStartTime == null) {
            return getDefFragmentDecorationInfoSimplifyNewBinding(rootView, id);
        }

        id = R.id.scroll_view;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return getDefFragmentDecorationInfoSimplifyNewBinding(rootView, id);
        }

        id = R.id.textView4;
        TextView textView4 = ViewBindings.findChildViewById(rootView, id);
        if (textView4 == null) {
            return getDefFragmentDecorationInfoSimplifyNewBinding(rootView, id);
        }

        id = R.id.title_bar;
        // Fetched as View rather than a widget class, because only ViewHeaderNewBinding.bind below
        // interprets it.
        View titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            return getDefFragmentDecorationInfoSimplifyNewBinding(rootView, id);
        }

        // Runs as soon as title_bar is found, so anything this nested bind throws ends the outer
        // bind before tv_city and the later ids are checked.
        ViewHeaderNewBinding binding = ViewHeaderNewBinding.bind(titleBar);

        id = R.id.tv_city;
        TextView tvCity = ViewBindings.findChildViewById(rootView, id);
        if (tvCity == null) {
            return getDefFragmentDecorationInfoSimplifyNewBinding(rootView, id);
        }

        id = R.id.tv_end_time;
        TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
        if (tvEndTime == null) {
            return getDefFragmentDecorationInfoSimplifyNewBinding(rootView, id);
        }

        id = R.id.tv_house_area;
        // The view with id tv_house_area must be a LastInputEditText, or the assignment throws
        // ClassCastException.
        LastInputEditText tvHouseArea = ViewBindings.findChildViewById(rootView, id);
        if (tvHouseArea == null) {
            return getDefFragmentDecorationInfoSimplifyNewBinding(rootView, id);
        }

        id = R.id.tv_house_area_suffix;
        TextView tvHouseAreaSuffix = ViewBindings.findChildViewById(rootView, id);
        if (tvHouseAreaSuffix == null) {
            return getDefFragmentDecorationInfoSimplifyNewBinding(rootView, id);
        }

        id = R.id.tvHouseBudget;
        TextView tvHouseBudget = ViewBindings.findChildViewById(rootView, id);
        if (tvHouseBudget == null) {
            return getDefFragmentDecorationInfoSimplifyNewBinding(rootView, id);
        }

        id = R.id.tv_house_budget;
        // tv_house_budget is a different id from tvHouseBudget above. This view must be a
        // LastInputEditText, and it ends up in houseBudgetEdit.
        LastInputEditText tvHouseBudget2 = ViewBindings.findChildViewById(rootView, id);
        if (tvHouseBudget2 == null) {
            return getDefFragmentDecorationInfoSimplifyNewBinding(rootView, id);
        }

        id = R.id.tv_house_budget_suffix;
        TextView tvHouseBudgetSuffix = ViewBindings.findChildViewById(rootView, id);
        if (tvHouseBudgetSuffix == null) {
            return getDefFragmentDecorationInfoSimplifyNewBinding(rootView, id);
        }

        id = R.id.tvHouseTitle;
        TextView tvHouseTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvHouseTitle == null) {
            return getDefFragmentDecorationInfoSimplifyNewBinding(rootView, id);
        }

        id = R.id.tv_start_time;
        TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
        if (tvStartTime == null) {
            return getDefFragmentDecorationInfoSimplifyNewBinding(rootView, id);
        }

        // The nested binding is passed instead of the raw title_bar view, and the cast requires
        // the layout root to be a RelativeLayout.
        return new FragmentDecorationInfoSimplifyNewBinding((RelativeLayout) rootView,
                etHouseName, rlCity, rlEndTime, rlHouseArea, rlHouseBudget, rlHouseName, rlStartTime, scrollView, textView4, binding,
                tvCity, tvEndTime, tvHouseArea, tvHouseAreaSuffix, tvHouseBudget, tvHouseBudget2, tvHouseBudgetSuffix, tvHouseTitle, tvStartTime);
    }

    /**
     * Always throws, never returns: the NullPointerException's message carries the resource name
     * of id, resolved through getResourceName.
     */
    private static FragmentDecorationInfoSimplifyNewBinding getDefFragmentDecorationInfoSimplifyNewBinding(@NonNull View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentDecorationInfoSimplifyNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that LayoutInflater returns the layout root itself rather than
     * parent, then attaches with addView if asked; attachToParent true therefore needs a non-null
     * parent.
     */
    @NonNull
    public static FragmentDecorationInfoSimplifyNewBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_decoration_info_simplify_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the RelativeLayout that bind cast, the same object that was given to bind.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
