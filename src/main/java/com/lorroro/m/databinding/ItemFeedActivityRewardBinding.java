/*
 * Binds a ConstraintLayout item to typed fields: a top FrameLayout, a reward HhzImageView, a line
 * view, a title text and a FeedUserInfoView. inflate feeds R.layout.item_feed_activity_reward into
 * bind. bind looks up the five children in order and builds the binding only when each exists;
 * otherwise it throws with the first missing id's name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.FeedUserInfoView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFeedActivityRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Field names are camel-case forms of the layout ids, for example R.id.fl_top to flTop and
     * R.id.tv_title to tvTitle. The constants in bind must match the ids in the layout, not the
     * field names.
     */
    @NonNull
    public final FrameLayout flTop;

    @NonNull
    public final HhzImageView ivReward;

    /**
     * Typed only as View, so bind stores whatever view sits under R.id.tv_line without a cast.
     */
    @NonNull
    public final View tvLine;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final FeedUserInfoView userView;

    private ItemFeedActivityRewardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull HhzImageView hhzImageView, @NonNull View view, @NonNull TextView textView, @NonNull FeedUserInfoView feedUserInfoView) {
        this.root = constraintLayout;
        this.flTop = frameLayout;
        this.ivReward = hhzImageView;
        this.tvLine = view;
        this.tvTitle = textView;
        this.userView = feedUserInfoView;
    }

    @NonNull
    public static ItemFeedActivityRewardBinding bind(@NonNull View view) {
        // Each id is written to i before its lookup. If userView is the only missing child, the
        // four earlier checks pass, i reaches R.id.userView, the lookup returns null and the throw
        // names it.
        int i = R.id.fl_top;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_top);
        if (frameLayout != null) {
            i = R.id.ivReward;
            HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivReward);
            if (hhzImageView != null) {
                i = R.id.tv_line;
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.tv_line);
                if (findChildViewById != null) {
                    i = R.id.tv_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (textView != null) {
                        i = R.id.userView;
                        FeedUserInfoView feedUserInfoView = (FeedUserInfoView) ViewBindings.findChildViewById(view, R.id.userView);
                        if (feedUserInfoView != null) {
                            // The root cast happens only after all five lookups succeed.
                            return new ItemFeedActivityRewardBinding((ConstraintLayout) view, frameLayout, hhzImageView, findChildViewById, textView, feedUserInfoView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemFeedActivityRewardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemFeedActivityRewardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params. A true attachToParent adds the view once through
        // addView and then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_feed_activity_reward, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
