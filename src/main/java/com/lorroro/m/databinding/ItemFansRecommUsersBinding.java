/*
 * Binds a ConstraintLayout row to typed fields: an AttentionView, an HhzImageView avatar, a tag
 * LinearLayout, a divider view and two text views. inflate creates the row from
 * R.layout.item_fans_recomm_users and hands it to bind. bind looks up each child by id and throws
 * if one is absent, so a returned binding has every field set. The root is stored twice, as root
 * and as baseUserInfo.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFansRecommUsersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout baseUserInfo;

    @NonNull
    public final AttentionView ivAttention;

    @NonNull
    public final HhzImageView ivAvatar;

    @NonNull
    public final LinearLayout linTags;

    @NonNull
    public final View split;

    @NonNull
    public final TextView tvBeLiked;

    @NonNull
    public final UserNameTextView tvName;

    private ItemFansRecommUsersBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull AttentionView attentionView, @NonNull HhzImageView hhzImageView, @NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TextView textView, @NonNull UserNameTextView userNameTextView) {
        this.root = constraintLayout;
        this.baseUserInfo = constraintLayout2;
        this.ivAttention = attentionView;
        this.ivAvatar = hhzImageView;
        this.linTags = linearLayout;
        this.split = view;
        this.tvBeLiked = textView;
        this.tvName = userNameTextView;
    }

    @NonNull
    public static ItemFansRecommUsersBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException rather than with the missing-view message.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i always holds the id about to be looked up. When a lookup returns null, the nested ifs
        // fall through with that id still in i. For example, with no tvBeLiked child the first
        // four checks pass, i is R.id.tvBeLiked, and the exception names it.
        int i = R.id.ivAttention;
        AttentionView attentionView = (AttentionView) ViewBindings.findChildViewById(view, R.id.ivAttention);
        if (attentionView != null) {
            i = R.id.ivAvatar;
            HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar);
            if (hhzImageView != null) {
                i = R.id.linTags;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linTags);
                if (linearLayout != null) {
                    i = R.id.split;
                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.split);
                    if (findChildViewById != null) {
                        i = R.id.tvBeLiked;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBeLiked);
                        if (textView != null) {
                            i = R.id.tvName;
                            UserNameTextView userNameTextView = (UserNameTextView) ViewBindings.findChildViewById(view, R.id.tvName);
                            if (userNameTextView != null) {
                                // The root goes in twice because the constructor takes it both for
                                // root and for baseUserInfo. Arguments map to fields purely by
                                // position.
                                return new ItemFansRecommUsersBinding(constraintLayout, constraintLayout, attentionView, hhzImageView, linearLayout, findChildViewById, textView, userNameTextView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName turns the id in i into its full
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemFansRecommUsersBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemFansRecommUsersBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent lets the inflater size the row for it. attachToRoot is false, so the
        // addView below is the only attachment, and a true attachToParent needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_fans_recomm_users, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
