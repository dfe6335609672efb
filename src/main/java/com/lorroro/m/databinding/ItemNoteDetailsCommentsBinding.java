/*
 * Binds the note detail comment item layout, whose root is a RelativeLayout, to fields for the
 * author's avatar, name and area, the comment text, a like count and two nested reply blocks.
 * inflate builds the view and returns bind's result. bind resolves each child id in order under
 * the root and builds the object only when all are present. A missing id ends in a
 * NullPointerException that names it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemNoteDetailsCommentsBinding implements ViewBinding {
    /**
     * The root is a RelativeLayout here, unlike the ConstraintLayout roots of the other comment
     * bindings, so getRoot and the casts in bind use that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AvatarWithIconView userIcon;

    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final LinearLayout replyLayout;

    @NonNull
    public final LinearLayout secondReplyLayout;

    /**
     * bind fills this with the root itself, so it and rootView are one object.
     */
    @NonNull
    public final RelativeLayout commentContainer;

    @NonNull
    public final RelativeLayout replyContainer;

    @NonNull
    public final SimpleDraweeSpanTextView commentText;

    @NonNull
    public final PraiseNumImgView likeNum;

    @NonNull
    public final TextView replyHeadText;

    @NonNull
    public final SimpleDraweeSpanTextView secondReplyText;

    @NonNull
    public final TextView userArea;

    @NonNull
    public final UserNameTextView userName;

    private ItemNoteDetailsCommentsBinding(@NonNull RelativeLayout rootView,
        @NonNull AvatarWithIconView userIcon, @NonNull LinearLayout commentLayout,
        @NonNull LinearLayout replyLayout, @NonNull LinearLayout secondReplyLayout,
        @NonNull RelativeLayout commentContainer, @NonNull RelativeLayout replyContainer,
        @NonNull SimpleDraweeSpanTextView commentText, @NonNull PraiseNumImgView likeNum,
        @NonNull TextView replyHeadText, @NonNull SimpleDraweeSpanTextView secondReplyText,
        @NonNull TextView userArea, @NonNull UserNameTextView userName) {
        this.rootView = rootView;
        this.userIcon = userIcon;
        this.commentLayout = commentLayout;
        this.replyLayout = replyLayout;
        this.secondReplyLayout = secondReplyLayout;
        this.commentContainer = commentContainer;
        this.replyContainer = replyContainer;
        this.commentText = commentText;
        this.likeNum = likeNum;
        this.replyHeadText = replyHeadText;
        this.secondReplyText = secondReplyText;
        this.userArea = userArea;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoteDetailsCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root stays detached and its XML layout_ attributes
        // have no parent to apply against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoteDetailsCommentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the root instead of the parent.
        // The optional addView below does the attaching, and requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_note_details_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoteDetailsCommentsBinding bind(@NonNull View rootView) {
        // Tracks which id is being resolved, so a failure after the labeled block can report it by
        // name.
        int id;
        missingId: {
            id = R.id.iv_u_icon;
            // The iv_u_icon id maps to an AvatarWithIconView in this layout, while other layouts
            // bind the same id name as an HhzImageView. The type comes from this lookup's target.
            AvatarWithIconView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            id = R.id.ll_comment;
            LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) {
                break missingId;
            }

            id = R.id.ll_re_comment;
            LinearLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
            if (replyLayout == null) {
                break missingId;
            }

            id = R.id.ll_second_re_comment;
            LinearLayout secondReplyLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondReplyLayout == null) {
                break missingId;
            }

            // The root is taken as the container without a lookup, and the cast throws
            // ClassCastException if the layout's root is not a RelativeLayout.
            RelativeLayout commentContainer = (RelativeLayout) rootView;

            id = R.id.rl_re_comment;
            RelativeLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
            if (replyContainer == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            SimpleDraweeSpanTextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            // The like count is bound as a PraiseNumImgView, not a TextView, so callers use that
            // class's own API to show the number.
            id = R.id.tv_like_num;
            PraiseNumImgView likeNum = ViewBindings.findChildViewById(rootView, id);
            if (likeNum == null) {
                break missingId;
            }

            id = R.id.tvReCommentHead;
            TextView replyHeadText = ViewBindings.findChildViewById(rootView, id);
            if (replyHeadText == null) {
                break missingId;
            }

            id = R.id.tv_second_re_comment;
            SimpleDraweeSpanTextView secondReplyText = ViewBindings.findChildViewById(rootView, id);
            if (secondReplyText == null) {
                break missingId;
            }

            id = R.id.tv_u_area;
            TextView userArea = ViewBindings.findChildViewById(rootView, id);
            if (userArea == null) {
                break missingId;
            }

            id = R.id.tv_u_name;
            UserNameTextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // The root is cast once more for rootView, so commentContainer and getRoot return the
            // same view.
            return new ItemNoteDetailsCommentsBinding((RelativeLayout) rootView, userIcon,
                commentLayout, replyLayout, secondReplyLayout, commentContainer, replyContainer,
                commentText, likeNum, replyHeadText, secondReplyText, userArea, userName);
        }
        // Only a break leads here. getResourceName turns the stored numeric id into its full
        // resource name, such as the tv_u_name entry when the user name view is the first one
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
