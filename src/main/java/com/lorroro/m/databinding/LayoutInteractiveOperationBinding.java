/*
 * Holds direct references to the views of the layout_interactive_operation layout so callers can
 * reach them without repeated lookups. The layout has a RelativeLayout root and sixteen required
 * child views. Either inflate overload inflates the layout and hands its root to bind. bind looks
 * up each child by id in a fixed order and constructs the object only once every lookup has
 * succeeded. The constructor is private, so bind is the only way to get an instance, and every
 * public field is final and non-null once one exists.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.m.R;

public final class LayoutInteractiveOperationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ConstraintLayout clEditComment;
    @NonNull
    public final LottieAnimationView collectAnimation;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final ImageView ivComment;
    @NonNull
    public final ImageView ivPraise;
    @NonNull
    public final LinearLayout llAction;
    @NonNull
    public final LottieAnimationView privateAnimation;
    @NonNull
    public final RelativeLayout rlCollect;
    @NonNull
    public final RelativeLayout rlComment;
    @NonNull
    public final RelativeLayout rlPraise;
    @NonNull
    public final TextView tvCollect;
    /**
     * Bound to the id tvComment, while tvComment1 is bound to tv_comment, so these are two
     * separate views despite their similar names.
     */
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvComment1;
    @NonNull
    public final TextView tvPraise;
    @NonNull
    public final TextView tvShare;
    /**
     * Typed as a plain View because bind reads it without any cast.
     */
    @NonNull
    public final View viewBlock;

    /**
     * Only stores the references it receives. All null checks happen in bind before this runs, so
     * no argument here is null.
     */
    private LayoutInteractiveOperationBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clEditComment, @NonNull LottieAnimationView collectAnimation, @NonNull ImageView ivCollect, @NonNull ImageView ivComment, @NonNull ImageView ivPraise, @NonNull LinearLayout llAction, @NonNull LottieAnimationView privateAnimation, @NonNull RelativeLayout rlCollect, @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlPraise, @NonNull TextView tvCollect, @NonNull TextView tvComment, @NonNull TextView tvComment1, @NonNull TextView tvPraise, @NonNull TextView tvShare, @NonNull View viewBlock) {
        this.rootView = rootView;
        this.clEditComment = clEditComment;
        this.collectAnimation = collectAnimation;
        this.ivCollect = ivCollect;
        this.ivComment = ivComment;
        this.ivPraise = ivPraise;
        this.llAction = llAction;
        this.privateAnimation = privateAnimation;
        this.rlCollect = rlCollect;
        this.rlComment = rlComment;
        this.rlPraise = rlPraise;
        this.tvCollect = tvCollect;
        this.tvComment = tvComment;
        this.tvComment1 = tvComment1;
        this.tvPraise = tvPraise;
        this.tvShare = tvShare;
        this.viewBlock = viewBlock;
    }

    @NonNull
    public static LayoutInteractiveOperationBinding bind(@NonNull View view) {
        // missingId is set before each lookup, so when a lookup returns null it still holds the id
        // that failed. For example, if ivComment is absent, missingId equals R.id.ivComment when
        // the exception below is built.
        int missingId = R.id.cl_edit_comment;
        // findChildViewById searches below the given view rather than matching the view itself, so
        // every id must belong to a descendant of the root.
        ConstraintLayout clEditComment = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_edit_comment);
        if (clEditComment != null) {
            missingId = R.id.collectAnimation;
            LottieAnimationView collectAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.collectAnimation);
            if (collectAnimation != null) {
                missingId = R.id.ivCollect;
                ImageView ivCollect = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCollect);
                if (ivCollect != null) {
                    missingId = R.id.ivComment;
                    ImageView ivComment = (ImageView) ViewBindings.findChildViewById(view, R.id.ivComment);
                    if (ivComment != null) {
                        missingId = R.id.ivPraise;
                        ImageView ivPraise = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPraise);
                        if (ivPraise != null) {
                            missingId = R.id.ll_action;
                            LinearLayout llAction = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_action);
                            if (llAction != null) {
                                missingId = R.id.privateAnimation;
                                LottieAnimationView privateAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.privateAnimation);
                                if (privateAnimation != null) {
                                    missingId = R.id.rlCollect;
                                    RelativeLayout rlCollect = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlCollect);
                                    if (rlCollect != null) {
                                        missingId = R.id.rlComment;
                                        RelativeLayout rlComment = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlComment);
                                        if (rlComment != null) {
                                            missingId = R.id.rlPraise;
                                            RelativeLayout rlPraise = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlPraise);
                                            if (rlPraise != null) {
                                                missingId = R.id.tvCollect;
                                                TextView tvCollect = (TextView) ViewBindings.findChildViewById(view, R.id.tvCollect);
                                                if (tvCollect != null) {
                                                    missingId = R.id.tvComment;
                                                    TextView tvComment = (TextView) ViewBindings.findChildViewById(view, R.id.tvComment);
                                                    if (tvComment != null) {
                                                        missingId = R.id.tv_comment;
                                                        // Uses tv_comment, a different id from the tvComment
                                                        // lookup just above, and both views must be present.
                                                        TextView tvComment1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_comment);
                                                        if (tvComment1 != null) {
                                                            missingId = R.id.tvPraise;
                                                            TextView tvPraise = (TextView) ViewBindings.findChildViewById(view, R.id.tvPraise);
                                                            if (tvPraise != null) {
                                                                missingId = R.id.tvShare;
                                                                TextView tvShare = (TextView) ViewBindings.findChildViewById(view, R.id.tvShare);
                                                                if (tvShare != null) {
                                                                    missingId = R.id.view_block;
                                                                    View viewBlock = ViewBindings.findChildViewById(view, R.id.view_block);
                                                                    if (viewBlock != null) {
                                                                        // The cast requires the root passed to bind to be a
                                                                        // RelativeLayout. Any other root type throws
                                                                        // ClassCastException even when all sixteen children
                                                                        // were found.
                                                                        return new LayoutInteractiveOperationBinding((RelativeLayout) view, clEditComment, collectAnimation, ivCollect, ivComment, ivPraise, llAction, privateAnimation, rlCollect, rlComment, rlPraise, tvCollect, tvComment, tvComment1, tvPraise, tvShare, viewBlock);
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
        // Reached as soon as any lookup fails, so only the first absent view in lookup order is
        // reported and later ones are never checked. getResourceName turns the numeric id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutInteractiveOperationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutInteractiveOperationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent while keeping attachToRoot false lets the inflater build layout
        // params for that parent without adding the view. The add below then stays under the
        // caller's control, and bind always receives the inflated root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.layout_interactive_operation, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, or this call throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        // Binding runs after any attach, so a missing child view throws only once the view is
        // already in the parent.
        return bind(inflate);
    }
}
