/*
 * Holds the views of the item_decoration_company_case layout: a nested title binding, a Guideline,
 * three HhzImageView images, a divider view, two TextView labels and a BLTextView button. bind
 * looks these up under the ConstraintLayout root one at a time, in declaration order, and builds
 * the binding only when all nine are present. The first missing view ends the search, and its id
 * is named in the thrown exception. The two inflate methods create the layout without attaching
 * it, optionally add it to parent, then bind it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLTextView;

public final class ItemDecorationCompanyCaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Wraps the clTitle child through ItemDecorationCompanyTitleBinding.bind; callers reach the
     * title's inner views through this object.
     */
    @NonNull
    public final ItemDecorationCompanyTitleBinding clTitle;
    /**
     * A Guideline is a ConstraintLayout helper view, so it must be found by id like any other
     * child for bind to succeed.
     */
    @NonNull
    public final Guideline guideline;
    /**
     * The three case images are separate fields in the order 1, 2, 3, which matches the lookup
     * order in bind.
     */
    @NonNull
    public final HhzImageView ivCase1;
    @NonNull
    public final HhzImageView ivCase2;
    @NonNull
    public final HhzImageView ivCase3;
    @NonNull
    public final View split;
    @NonNull
    public final TextView tvCaseSubtitle;
    @NonNull
    public final TextView tvCaseTitle;
    @NonNull
    public final BLTextView tvMoreBtn;

    /**
     * Private; the only caller is bind, which has checked every argument is non-null.
     */
    private ItemDecorationCompanyCaseBinding(@NonNull ConstraintLayout rootView, @NonNull ItemDecorationCompanyTitleBinding clTitle, @NonNull Guideline guideline, @NonNull HhzImageView ivCase1, @NonNull HhzImageView ivCase2, @NonNull HhzImageView ivCase3, @NonNull View split, @NonNull TextView tvCaseSubtitle, @NonNull TextView tvCaseTitle, @NonNull BLTextView tvMoreBtn) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.guideline = guideline;
        this.ivCase1 = ivCase1;
        this.ivCase2 = ivCase2;
        this.ivCase3 = ivCase3;
        this.split = split;
        this.tvCaseSubtitle = tvCaseSubtitle;
        this.tvCaseTitle = tvCaseTitle;
        this.tvMoreBtn = tvMoreBtn;
    }

    @NonNull
    public static ItemDecorationCompanyCaseBinding bind(@NonNull View rootView) {
        // id of the view being looked up, named in the error if it is missing
        int id = R.id.clTitle;
        // Lookups are nested so each runs only if all earlier ones succeeded. If ivCase2 is
        // missing, then clTitle, guideline and ivCase1 were found, id is R.id.ivCase2 when control
        // falls through, and ivCase3 onward are never searched.
        View clTitleView = ViewBindings.findChildViewById(rootView, R.id.clTitle);
        if (clTitleView != null) {
            ItemDecorationCompanyTitleBinding clTitleBinding = ItemDecorationCompanyTitleBinding.bind(clTitleView);
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
            if (guideline != null) {
                id = R.id.ivCase1;
                HhzImageView ivCase1 = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivCase1);
                if (ivCase1 != null) {
                    id = R.id.ivCase2;
                    HhzImageView ivCase2 = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivCase2);
                    if (ivCase2 != null) {
                        id = R.id.ivCase3;
                        HhzImageView ivCase3 = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivCase3);
                        if (ivCase3 != null) {
                            id = R.id.split;
                            View split = ViewBindings.findChildViewById(rootView, R.id.split);
                            if (split != null) {
                                id = R.id.tvCaseSubtitle;
                                TextView tvCaseSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCaseSubtitle);
                                if (tvCaseSubtitle != null) {
                                    id = R.id.tvCaseTitle;
                                    TextView tvCaseTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCaseTitle);
                                    if (tvCaseTitle != null) {
                                        id = R.id.tvMoreBtn;
                                        // tvMoreBtn is cast to BLTextView from the
                                        // com.noober.background library, so a plain TextView under
                                        // that id would fail the cast.
                                        BLTextView tvMoreBtn = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tvMoreBtn);
                                        if (tvMoreBtn != null) {
                                            // The root cast to ConstraintLayout is the last step,
                                            // so a root of another type throws ClassCastException
                                            // only after all nine children were found.
                                            return new ItemDecorationCompanyCaseBinding((ConstraintLayout) rootView, clTitleBinding, guideline, ivCase1, ivCase2, ivCase3, split, tvCaseSubtitle, tvCaseTitle, tvMoreBtn);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the saved id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemDecorationCompanyCaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationCompanyCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root, so bind receives the ConstraintLayout rather
        // than parent.
        View root = inflater.inflate(R.layout.item_decoration_company_case, parent, false);
        // parent must be non-null when attachToParent is true. The root is added before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
