/*
 * Holds typed references to the LinearLayout root of the item_recommend_user_test layout and to
 * ten views beneath it, among them four HhzImageView picture slots, a UserNameTextView and an
 * AttentionView. Both inflate overloads build the view tree from the layout and pass it to bind.
 * bind looks up each child by ID and only then calls the private constructor, so every instance
 * holds all ten children non-null. A missing child stops binding with a NullPointerException that
 * names its resource, and a root that is not a LinearLayout fails the cast in bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemRecommendUserTestBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the same view object that bind received,
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AttentionView attentionView;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final HhzImageView ivAvatar;

    /**
     * ivPic1 to ivPic4 are four separate fields, each looked up by its own ID; bind checks them in
     * numeric order, so a layout lacking both ivPic3 and ivPic4 reports ivPic3.
     */
    @NonNull
    public final HhzImageView ivPic1;

    @NonNull
    public final HhzImageView ivPic2;

    @NonNull
    public final HhzImageView ivPic3;

    @NonNull
    public final HhzImageView ivPic4;

    @NonNull
    public final LinearLayout llPhoto;

    @NonNull
    public final UserNameTextView tvNick;

    @NonNull
    public final TextView tvReason;

    /**
     * Private, so bind is the only way to create an instance; it stores its arguments unchecked
     * and relies on bind having rejected every null lookup first.
     */
    private ItemRecommendUserTestBinding(@NonNull LinearLayout rootView, @NonNull AttentionView attentionView,
            @NonNull FrameLayout flBottom, @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivPic1,
            @NonNull HhzImageView ivPic2, @NonNull HhzImageView ivPic3, @NonNull HhzImageView ivPic4,
            @NonNull LinearLayout llPhoto, @NonNull UserNameTextView tvNick, @NonNull TextView tvReason) {
        this.rootView = rootView;
        this.attentionView = attentionView;
        this.flBottom = flBottom;
        this.ivAvatar = ivAvatar;
        this.ivPic1 = ivPic1;
        this.ivPic2 = ivPic2;
        this.ivPic3 = ivPic3;
        this.ivPic4 = ivPic4;
        this.llPhoto = llPhoto;
        this.tvNick = tvNick;
        this.tvReason = tvReason;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendUserTestBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has no container to build the root's layout parameters
        // from, and the returned root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendUserTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout parameters suited to it are built; attaching is
        // done by addView below rather than by the inflater, so the view handed to bind is the
        // inflated root and not the parent.
        View view = inflater.inflate(R.layout.item_recommend_user_test, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemRecommendUserTestBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the ID just
        // tried; reaching the return inside means all ten children were found.
        missingId: {
            id = R.id.attentionView;
            AttentionView attentionView = ViewBindings.findChildViewById(rootView, R.id.attentionView);
            if (attentionView == null) {
                break missingId;
            }

            id = R.id.fl_bottom;
            FrameLayout flBottom = ViewBindings.findChildViewById(rootView, R.id.fl_bottom);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivPic1;
            HhzImageView ivPic1 = ViewBindings.findChildViewById(rootView, R.id.ivPic1);
            if (ivPic1 == null) {
                break missingId;
            }

            id = R.id.ivPic2;
            HhzImageView ivPic2 = ViewBindings.findChildViewById(rootView, R.id.ivPic2);
            if (ivPic2 == null) {
                break missingId;
            }

            id = R.id.ivPic3;
            HhzImageView ivPic3 = ViewBindings.findChildViewById(rootView, R.id.ivPic3);
            if (ivPic3 == null) {
                break missingId;
            }

            id = R.id.ivPic4;
            HhzImageView ivPic4 = ViewBindings.findChildViewById(rootView, R.id.ivPic4);
            if (ivPic4 == null) {
                break missingId;
            }

            id = R.id.llPhoto;
            LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, R.id.llPhoto);
            if (llPhoto == null) {
                break missingId;
            }

            id = R.id.tvNick;
            UserNameTextView tvNick = ViewBindings.findChildViewById(rootView, R.id.tvNick);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tvReason;
            TextView tvReason = ViewBindings.findChildViewById(rootView, R.id.tvReason);
            if (tvReason == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root whose type is not
            // LinearLayout.
            return new ItemRecommendUserTestBinding((LinearLayout) rootView, attentionView, flBottom, ivAvatar,
                    ivPic1, ivPic2, ivPic3, ivPic4, llPhoto, tvNick, tvReason);
        }
        // getResourceName turns the numeric ID into its full resource name, so a missing tvNick
        // produces a message ending in id/tvNick.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
