/*
 * Binds the activity_evaluate_detail layout, whose root is a RelativeLayout, to typed fields. Two
 * of those fields are themselves bindings for sub-layouts held in views view_content and
 * view_head. bind resolves each child id in order. It wraps the two container views with
 * ItemEvaluateDesignerDetailBinding.bind and ViewHeaderNewBinding.bind, then builds the binding. A
 * missing id raises a NullPointerException that names it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.noober.background.view.BLTextView;

public final class ActivityEvaluateDetailBinding implements ViewBinding {
    /**
     * The layout's RelativeLayout root, returned by getRoot; it has a trailing underscore because
     * the public field rootView already holds the child with id rootView.
     */
    @NonNull
    private final RelativeLayout rootView_;
    @NonNull
    public final HHZLoadingView loadingView;
    /**
     * A NestedScrollView found by the id rootView inside the tree; it is not the root that getRoot
     * returns.
     */
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final TextView tvCheckFail;
    @NonNull
    public final BLTextView tvReply;
    /**
     * A binding for the sub-layout in the view with id view_content, created by bind rather than a
     * plain view.
     */
    @NonNull
    public final ItemEvaluateDesignerDetailBinding viewContent;
    @NonNull
    public final ViewHeaderNewBinding viewHead;

    private ActivityEvaluateDetailBinding(@NonNull RelativeLayout rootView_, @NonNull HHZLoadingView loadingView, @NonNull NestedScrollView rootView, @NonNull TextView tvCheckFail, @NonNull BLTextView tvReply, @NonNull ItemEvaluateDesignerDetailBinding viewContent, @NonNull ViewHeaderNewBinding viewHead) {
        this.rootView_ = rootView_;
        this.loadingView = loadingView;
        this.rootView = rootView;
        this.tvCheckFail = tvCheckFail;
        this.tvReply = tvReply;
        this.viewContent = viewContent;
        this.viewHead = viewHead;
    }

    @NonNull
    public static ActivityEvaluateDetailBinding bind(@NonNull View view) {
        int missingId = R.id.loading_view;
        HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(view, R.id.loading_view);
        if (loadingView != null) {
            missingId = R.id.rootView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.rootView);
            if (scrollView != null) {
                missingId = R.id.tv_check_fail;
                TextView tvCheckFail = (TextView) ViewBindings.findChildViewById(view, R.id.tv_check_fail);
                if (tvCheckFail != null) {
                    missingId = R.id.tvReply;
                    BLTextView tvReply = (BLTextView) ViewBindings.findChildViewById(view, R.id.tvReply);
                    if (tvReply != null) {
                        missingId = R.id.view_content;
                        // Found as a plain View and then passed to the nested binding's bind,
                        // which resolves that sub-layout's own children.
                        View viewContent = ViewBindings.findChildViewById(view, R.id.view_content);
                        if (viewContent != null) {
                            // The view_content binding is created before view_head is looked up,
                            // so anything it throws happens before a missing view_head would be
                            // reported.
                            ItemEvaluateDesignerDetailBinding viewContentBinding = ItemEvaluateDesignerDetailBinding.bind(viewContent);
                            missingId = R.id.view_head;
                            View viewHead = ViewBindings.findChildViewById(view, R.id.view_head);
                            if (viewHead != null) {
                                return new ActivityEvaluateDetailBinding((RelativeLayout) view, loadingView, scrollView, tvCheckFail, tvReply, viewContentBinding, ViewHeaderNewBinding.bind(viewHead));
                            }
                        }
                    }
                }
            }
        }
        // Names the missing id through its resource name; an error thrown inside a nested bind
        // call never reaches this line.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ActivityEvaluateDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView_;
    }

    @NonNull
    public static ActivityEvaluateDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with viewGroup only for layout params; the root is added by hand when
        // attachToParent is true and is bound either way.
        View root = layoutInflater.inflate(R.layout.activity_evaluate_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
