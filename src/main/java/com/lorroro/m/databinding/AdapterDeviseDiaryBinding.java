/*
 * Maps the adapter_devise_diary layout, whose root is a LinearLayout, to fifteen typed child
 * fields: two ConstraintLayouts, two plain Views, a RoundImageView, two AppCompatTextViews and
 * eight TextViews. Both inflate overloads inflate the layout and delegate to bind. bind searches
 * for each child in a fixed sequence and builds the binding only after all fifteen are found. The
 * first absent ID stops the search and is reported in a NullPointerException, so later children
 * are never looked up.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.RoundImageView;
import com.lorroro.m.R;

public final class AdapterDeviseDiaryBinding implements ViewBinding {
    /**
     * The same object bind received, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final ConstraintLayout clProgress;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvBillDetail;
    @NonNull
    public final TextView tvBudgetNum;
    @NonNull
    public final TextView tvBudgetTitle;
    @NonNull
    public final TextView tvCanUseNum;
    @NonNull
    public final TextView tvCanUseTitle;
    @NonNull
    public final TextView tvCost;
    /**
     * tvCostEnd and tvDesc are typed as AppCompatTextView, while the other text fields are
     * TextView. bind casts to these exact types, so the layout must supply matching classes or
     * subclasses.
     */
    @NonNull
    public final AppCompatTextView tvCostEnd;
    @NonNull
    public final TextView tvCostsHeader;
    @NonNull
    public final AppCompatTextView tvDesc;
    @NonNull
    public final TextView tvDiary;
    @NonNull
    public final RoundImageView viewProgress;
    /**
     * Like divider, viewProgressBg is bound as a plain View without a cast, so any view type with
     * that ID satisfies bind.
     */
    @NonNull
    public final View viewProgressBg;

    /**
     * Private, and called only from bind with values that passed its null checks, so every public
     * field is non-null on any instance.
     */
    private AdapterDeviseDiaryBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clProgress, @NonNull View divider, @NonNull TextView tvBillDetail, @NonNull TextView tvBudgetNum, @NonNull TextView tvBudgetTitle, @NonNull TextView tvCanUseNum, @NonNull TextView tvCanUseTitle, @NonNull TextView tvCost, @NonNull AppCompatTextView tvCostEnd, @NonNull TextView tvCostsHeader, @NonNull AppCompatTextView tvDesc, @NonNull TextView tvDiary, @NonNull RoundImageView viewProgress, @NonNull View viewProgressBg) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.clProgress = clProgress;
        this.divider = divider;
        this.tvBillDetail = tvBillDetail;
        this.tvBudgetNum = tvBudgetNum;
        this.tvBudgetTitle = tvBudgetTitle;
        this.tvCanUseNum = tvCanUseNum;
        this.tvCanUseTitle = tvCanUseTitle;
        this.tvCost = tvCost;
        this.tvCostEnd = tvCostEnd;
        this.tvCostsHeader = tvCostsHeader;
        this.tvDesc = tvDesc;
        this.tvDiary = tvDiary;
        this.viewProgress = viewProgress;
        this.viewProgressBg = viewProgressBg;
    }

    @NonNull
    public static AdapterDeviseDiaryBinding bind(@NonNull View view) {
        // missingId is set before each lookup and left unchanged on success, so at the throw it
        // holds the ID whose search returned null. For example, if clHeader through tvCost are
        // present but tvCostEnd is missing, the message names tvCostEnd and tv_CostsHeader onward
        // is never searched.
        int missingId = R.id.clHeader;
        ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clHeader);
        if (clHeader != null) {
            missingId = R.id.clProgress;
            ConstraintLayout clProgress = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clProgress);
            if (clProgress != null) {
                missingId = R.id.divider;
                // No cast here, because findChildViewById already returns View, so divider only
                // needs to exist.
                View divider = ViewBindings.findChildViewById(view, R.id.divider);
                if (divider != null) {
                    missingId = R.id.tvBillDetail;
                    TextView tvBillDetail = (TextView) ViewBindings.findChildViewById(view, R.id.tvBillDetail);
                    if (tvBillDetail != null) {
                        missingId = R.id.tvBudgetNum;
                        TextView tvBudgetNum = (TextView) ViewBindings.findChildViewById(view, R.id.tvBudgetNum);
                        if (tvBudgetNum != null) {
                            missingId = R.id.tvBudgetTitle;
                            TextView tvBudgetTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvBudgetTitle);
                            if (tvBudgetTitle != null) {
                                missingId = R.id.tvCanUseNum;
                                TextView tvCanUseNum = (TextView) ViewBindings.findChildViewById(view, R.id.tvCanUseNum);
                                if (tvCanUseNum != null) {
                                    missingId = R.id.tvCanUseTitle;
                                    TextView tvCanUseTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvCanUseTitle);
                                    if (tvCanUseTitle != null) {
                                        missingId = R.id.tvCost;
                                        TextView tvCost = (TextView) ViewBindings.findChildViewById(view, R.id.tvCost);
                                        if (tvCost != null) {
                                            missingId = R.id.tvCostEnd;
                                            AppCompatTextView tvCostEnd = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvCostEnd);
                                            if (tvCostEnd != null) {
                                                // The ID is R.id.tv_CostsHeader, with an underscore
                                                // and a capital C, while the field is tvCostsHeader.
                                                // Renaming the ID in the layout or this reference
                                                // must keep the two in step.
                                                missingId = R.id.tv_CostsHeader;
                                                TextView tvCostsHeader = (TextView) ViewBindings.findChildViewById(view, R.id.tv_CostsHeader);
                                                if (tvCostsHeader != null) {
                                                    missingId = R.id.tvDesc;
                                                    AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvDesc);
                                                    if (tvDesc != null) {
                                                        missingId = R.id.tvDiary;
                                                        TextView tvDiary = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiary);
                                                        if (tvDiary != null) {
                                                            missingId = R.id.viewProgress;
                                                            RoundImageView viewProgress = (RoundImageView) ViewBindings.findChildViewById(view, R.id.viewProgress);
                                                            if (viewProgress != null) {
                                                                missingId = R.id.viewProgressBg;
                                                                View viewProgressBg = ViewBindings.findChildViewById(view, R.id.viewProgressBg);
                                                                if (viewProgressBg != null) {
                                                                    // The root is cast to LinearLayout only here, after
                                                                    // all fifteen children were found. A root of another
                                                                    // type therefore fails with ClassCastException, not
                                                                    // the missing-view exception.
                                                                    return new AdapterDeviseDiaryBinding((LinearLayout) view, clHeader, clProgress, divider, tvBillDetail, tvBudgetNum, tvBudgetTitle, tvCanUseNum, tvCanUseTitle, tvCost, tvCostEnd, tvCostsHeader, tvDesc, tvDiary, viewProgress, viewProgressBg);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built from getResourceName, so it shows the full name, such as
        // package:id/tvCost, rather than the numeric ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static AdapterDeviseDiaryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching; the caller adds getRoot to a container
        // itself if needed.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterDeviseDiaryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater make layout params from the
        // parent, while attachToParent below decides whether to attach. When attachToParent is
        // true, viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.adapter_devise_diary, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
