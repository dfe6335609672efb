/*
 * Binds the view_comment layout, a FrameLayout root holding an AvatarWithIconView, a
 * UserNameTextView, a PraiseNumImgView, two SimpleDraweeSpanTextView fields, plain TextViews and
 * several LinearLayout and RelativeLayout containers. Both inflate overloads inflate the layout
 * and pass it to bind, which resolves thirteen child views by ID in a fixed order and casts each
 * to its field type. The private constructor runs only when every one is found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.alvolia.commonui.widget.PraiseNumImgView;
import com.lorroro.m.R;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;

public final class ViewCommentBinding implements ViewBinding {
    @NonNull
    public final AvatarWithIconView ivUIcon;
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final LinearLayout llReComment;
    @NonNull
    public final LinearLayout llSecondReComment;
    @NonNull
    public final RelativeLayout relaComment;
    @NonNull
    public final RelativeLayout rlReComment;
    @NonNull
    private final FrameLayout rootView;
    /**
     * bind casts the tv_comment view to SimpleDraweeSpanTextView, so the layout must use that
     * class or a subclass for it; a plain TextView there would throw ClassCastException.
     */
    @NonNull
    public final SimpleDraweeSpanTextView tvComment;
    /**
     * bind casts the view with ID tv_like_num to PraiseNumImgView, so that ID must keep this type
     * in the layout.
     */
    @NonNull
    public final PraiseNumImgView tvLikeNum;
    @NonNull
    public final TextView tvReCommentHead;
    @NonNull
    public final SimpleDraweeSpanTextView tvSecondReComment;
    @NonNull
    public final TextView tvUArea;
    @NonNull
    public final UserNameTextView tvUName;
    /**
     * Held as a plain View, so any widget type with ID view passes bind without a cast.
     */
    @NonNull
    public final View view;

    /**
     * Private; bind calls it only after all thirteen lookups returned views, so no field is ever
     * null.
     */
    private ViewCommentBinding(@NonNull FrameLayout rootView, @NonNull AvatarWithIconView ivUIcon, @NonNull LinearLayout llComment, @NonNull LinearLayout llReComment, @NonNull LinearLayout llSecondReComment, @NonNull RelativeLayout relaComment, @NonNull RelativeLayout rlReComment, @NonNull SimpleDraweeSpanTextView tvComment, @NonNull PraiseNumImgView tvLikeNum, @NonNull TextView tvReCommentHead, @NonNull SimpleDraweeSpanTextView tvSecondReComment, @NonNull TextView tvUArea, @NonNull UserNameTextView tvUName, @NonNull View view) {
        this.rootView = rootView;
        this.ivUIcon = ivUIcon;
        this.llComment = llComment;
        this.llReComment = llReComment;
        this.llSecondReComment = llSecondReComment;
        this.relaComment = relaComment;
        this.rlReComment = rlReComment;
        this.tvComment = tvComment;
        this.tvLikeNum = tvLikeNum;
        this.tvReCommentHead = tvReCommentHead;
        this.tvSecondReComment = tvSecondReComment;
        this.tvUArea = tvUArea;
        this.tvUName = tvUName;
        this.view = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; the returned root has no parent layout
        // params until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives the root layout params built for the
        // parent's type, while the choice to attach stays with attachToParent.
        View root = inflater.inflate(R.layout.view_comment, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommentBinding bind(@NonNull View rootView) {
        // Lookups follow the order of the constructor's parameters; i is reassigned before each
        // one, so it always names the step that failed.
        int i = R.id.iv_u_icon;
        AvatarWithIconView ivUIcon = (AvatarWithIconView) ViewBindings.findChildViewById(rootView, i);
        if (ivUIcon != null) {
            i = R.id.ll_comment;
            LinearLayout llComment = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (llComment != null) {
                i = R.id.ll_re_comment;
                LinearLayout llReComment = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (llReComment != null) {
                    i = R.id.ll_second_re_comment;
                    LinearLayout llSecondReComment = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (llSecondReComment != null) {
                        i = R.id.rela_comment;
                        RelativeLayout relaComment = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                        if (relaComment != null) {
                            i = R.id.rl_re_comment;
                            RelativeLayout rlReComment = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                            if (rlReComment != null) {
                                i = R.id.tv_comment;
                                SimpleDraweeSpanTextView tvComment = (SimpleDraweeSpanTextView) ViewBindings.findChildViewById(rootView, i);
                                if (tvComment != null) {
                                    i = R.id.tv_like_num;
                                    PraiseNumImgView tvLikeNum = (PraiseNumImgView) ViewBindings.findChildViewById(rootView, i);
                                    if (tvLikeNum != null) {
                                        i = R.id.tvReCommentHead;
                                        TextView tvReCommentHead = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (tvReCommentHead != null) {
                                            i = R.id.tv_second_re_comment;
                                            SimpleDraweeSpanTextView tvSecondReComment = (SimpleDraweeSpanTextView) ViewBindings.findChildViewById(rootView, i);
                                            if (tvSecondReComment != null) {
                                                i = R.id.tv_u_area;
                                                TextView tvUArea = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (tvUArea != null) {
                                                    i = R.id.tv_u_name;
                                                    UserNameTextView tvUName = (UserNameTextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (tvUName != null) {
                                                        i = R.id.view;
                                                        // No cast here because the field is a plain View;
                                                        // only absence of this ID can fail.
                                                        View view = ViewBindings.findChildViewById(rootView, i);
                                                        if (view != null) {
                                                            // The FrameLayout cast of rootView comes after all
                                                            // child lookups, so a wrong root type is reported
                                                            // only when every child exists.
                                                            return new ViewCommentBinding((FrameLayout) rootView, ivUIcon, llComment, llReComment, llSecondReComment, relaComment, rlReComment, tvComment, tvLikeNum, tvReCommentHead, tvSecondReComment, tvUArea, tvUName, view);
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
        // Example: the first ten views are found but tv_u_area is missing, so i holds
        // R.id.tv_u_area and the message ends with the name of that resource.
        String missingId = rootView.getResources().getResourceName(i);
        // Later IDs are never checked once one is missing, so the message names only the first
        // absent view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
