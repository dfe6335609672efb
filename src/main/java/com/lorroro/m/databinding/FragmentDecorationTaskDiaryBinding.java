/*
 * Binds the fragment_decoration_task_diary layout, whose RelativeLayout root holds an app bar,
 * header, title and progress containers, a row of budget and cost text views, a bookkeeping image
 * button, a bill-detail text, progress views and a loading view. Either inflate overload builds
 * the tree and passes its root to bind. bind resolves twenty-three children by id in a fixed
 * sequence and calls the private constructor only when every one is found and castable. Any
 * failure throws before a binding exists, so callers never see a partly filled instance, and each
 * binding stays tied to the single tree it was built from.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorroro.lib.widget.RoundImageView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentDecorationTaskDiaryBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view handed to bind itself, not one of the looked-up
     * children.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final ConstraintLayout clProgress;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageView ivBack;
    /**
     * Typed as AppCompatImageView, so the layout must use that class or a subclass under
     * R.id.ivRoomDetail or the cast in bind fails.
     */
    @NonNull
    public final AppCompatImageView ivRoomDetail;
    /**
     * A ConstraintLayout despite the ll prefix; bind casts the view under R.id.llTitle to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout llTitle;
    @NonNull
    public final HHZLoadingView loadingView;
    /**
     * Found by searching the root's children, so it is a RelativeLayout inside rootView rather
     * than the root itself.
     */
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView tvBillDetail;
    /**
     * An ImageButton, not a TextView, despite the tv prefix. The field of the same name in
     * FragmentDecorationTaskDetailBinding is a TextView, so code written against one binding
     * cannot use this field the same way.
     */
    @NonNull
    public final ImageButton tvBookkeeping;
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
     * tvCostEnd and tvDesc are AppCompatTextView. A plain TextView under their ids fails the cast
     * in bind.
     */
    @NonNull
    public final AppCompatTextView tvCostEnd;
    /**
     * An ImageView bound from R.id.tv_CostsHeader. The id keeps the underscore the field name
     * drops, so searching the layout for the field name does not find it.
     */
    @NonNull
    public final ImageView tvCostsHeader;
    @NonNull
    public final AppCompatTextView tvDesc;
    @NonNull
    public final TextView tvTitle;
    /**
     * RoundImageView comes from com.lorroro.lib.widget. bind casts to it, so the layout must
     * declare that class under R.id.viewProgress.
     */
    @NonNull
    public final RoundImageView viewProgress;
    /**
     * A plain View with no cast; only its presence is checked.
     */
    @NonNull
    public final View viewProgressBg;

    /**
     * Takes the views in the order bind resolves them and stores them unchanged, with no checks of
     * its own.
     */
    private FragmentDecorationTaskDiaryBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clProgress, @NonNull View divider, @NonNull FrameLayout fl, @NonNull ImageView ivBack, @NonNull AppCompatImageView ivRoomDetail, @NonNull ConstraintLayout llTitle, @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout relativeLayout, @NonNull TextView tvBillDetail, @NonNull ImageButton tvBookkeeping, @NonNull TextView tvBudgetNum, @NonNull TextView tvBudgetTitle, @NonNull TextView tvCanUseNum, @NonNull TextView tvCanUseTitle, @NonNull TextView tvCost, @NonNull AppCompatTextView tvCostEnd, @NonNull ImageView tvCostsHeader, @NonNull AppCompatTextView tvDesc, @NonNull TextView tvTitle, @NonNull RoundImageView viewProgress, @NonNull View viewProgressBg) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.clHeader = clHeader;
        this.clProgress = clProgress;
        this.divider = divider;
        this.fl = fl;
        this.ivBack = ivBack;
        this.ivRoomDetail = ivRoomDetail;
        this.llTitle = llTitle;
        this.loadingView = loadingView;
        this.relativeLayout = relativeLayout;
        this.tvBillDetail = tvBillDetail;
        this.tvBookkeeping = tvBookkeeping;
        this.tvBudgetNum = tvBudgetNum;
        this.tvBudgetTitle = tvBudgetTitle;
        this.tvCanUseNum = tvCanUseNum;
        this.tvCanUseTitle = tvCanUseTitle;
        this.tvCost = tvCost;
        this.tvCostEnd = tvCostEnd;
        this.tvCostsHeader = tvCostsHeader;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.viewProgress = viewProgress;
        this.viewProgressBg = viewProgressBg;
    }

    /**
     * Typed as RelativeLayout, matching the cast bind applies to the root it receives.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDecorationTaskDiaryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand with no parent; the returned root is detached until the caller adds it
        // somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentDecorationTaskDiaryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // inflate with false returns the layout's own root, which is what bind must receive. A
        // non-null parent still contributes layout params.
        View root = layoutInflater.inflate(R.layout.fragment_decoration_task_diary, viewGroup, false);
        // A true flag needs a non-null viewGroup; with null, addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDecorationTaskDiaryBinding bind(@NonNull View view) {
        // i is overwritten just before each lookup. For example, if appBar and clHeader are found
        // but clProgress is not, two lookups have succeeded, i equals R.id.clProgress, and the
        // exception names that id.
        int i = R.id.appBar;
        // Casting the lookup result happens before the null check. A missing view casts harmlessly
        // as null and reaches the check, while a present view of the wrong class throws
        // ClassCastException here.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBar != null) {
            i = R.id.clHeader;
            ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (clHeader != null) {
                i = R.id.clProgress;
                ConstraintLayout clProgress = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (clProgress != null) {
                    i = R.id.divider;
                    // No cast, so any view class with this id satisfies the check.
                    View divider = ViewBindings.findChildViewById(view, i);
                    if (divider != null) {
                        i = R.id.fl;
                        FrameLayout fl = (FrameLayout) ViewBindings.findChildViewById(view, i);
                        if (fl != null) {
                            i = R.id.ivBack;
                            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (ivBack != null) {
                                i = R.id.ivRoomDetail;
                                AppCompatImageView ivRoomDetail = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                if (ivRoomDetail != null) {
                                    i = R.id.llTitle;
                                    ConstraintLayout llTitle = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                    if (llTitle != null) {
                                        i = R.id.loadingView;
                                        HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(view, i);
                                        if (loadingView != null) {
                                            i = R.id.relativeLayout;
                                            // The lookup searches beneath the root, which is why a
                                            // nested RelativeLayout can be bound separately from
                                            // rootView.
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                            if (relativeLayout != null) {
                                                i = R.id.tvBillDetail;
                                                TextView tvBillDetail = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (tvBillDetail != null) {
                                                    i = R.id.tvBookkeeping;
                                                    ImageButton tvBookkeeping = (ImageButton) ViewBindings.findChildViewById(view, i);
                                                    if (tvBookkeeping != null) {
                                                        i = R.id.tvBudgetNum;
                                                        TextView tvBudgetNum = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (tvBudgetNum != null) {
                                                            i = R.id.tvBudgetTitle;
                                                            TextView tvBudgetTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (tvBudgetTitle != null) {
                                                                i = R.id.tvCanUseNum;
                                                                TextView tvCanUseNum = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (tvCanUseNum != null) {
                                                                    i = R.id.tvCanUseTitle;
                                                                    TextView tvCanUseTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (tvCanUseTitle != null) {
                                                                        i = R.id.tvCost;
                                                                        TextView tvCost = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (tvCost != null) {
                                                                            i = R.id.tvCostEnd;
                                                                            AppCompatTextView tvCostEnd = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                            if (tvCostEnd != null) {
                                                                                // This is the only id in the sequence written with
                                                                                // an underscore, and the field it fills is named
                                                                                // without one.
                                                                                i = R.id.tv_CostsHeader;
                                                                                ImageView tvCostsHeader = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                if (tvCostsHeader != null) {
                                                                                    i = R.id.tvDesc;
                                                                                    AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (tvDesc != null) {
                                                                                        i = R.id.tvTitle;
                                                                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (tvTitle != null) {
                                                                                            i = R.id.viewProgress;
                                                                                            RoundImageView viewProgress = (RoundImageView) ViewBindings.findChildViewById(view, i);
                                                                                            if (viewProgress != null) {
                                                                                                i = R.id.viewProgressBg;
                                                                                                View viewProgressBg = ViewBindings.findChildViewById(view, i);
                                                                                                if (viewProgressBg != null) {
                                                                                                    // Reached only after all twenty-three children pass
                                                                                                    // their checks. The root is cast to RelativeLayout,
                                                                                                    // so a root of another class throws
                                                                                                    // ClassCastException even when every child was
                                                                                                    // found.
                                                                                                    return new FragmentDecorationTaskDiaryBinding((RelativeLayout) view, appBar, clHeader, clProgress, divider, fl, ivBack, ivRoomDetail, llTitle, loadingView, relativeLayout, tvBillDetail, tvBookkeeping, tvBudgetNum, tvBudgetTitle, tvCanUseNum, tvCanUseTitle, tvCost, tvCostEnd, tvCostsHeader, tvDesc, tvTitle, viewProgress, viewProgressBg);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // NullPointerException is used to report a missing view. The message carries the full
        // resource name, for example "com.lorroro.m:id/tvCost" when tvCost was the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
