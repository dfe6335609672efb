/*
 * Binds the discovery_card_activity layout, rooted at a LinearLayout, to eight typed fields: a
 * FrameLayout, three HhzImageView pictures, one ImageView and three text views. inflate creates
 * the tree without attaching, adds it to parent only when attachToParent is true, and hands it to
 * bind. bind walks the eight IDs in a fixed order, each lookup nested inside the last success. It
 * calls the private constructor only at the innermost level, so no field of a returned binding is
 * null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class DiscoveryCardActivityBinding implements ViewBinding {
    /**
     * Set only from the cast in bind; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final FrameLayout flJoinUsers;
    @NonNull
    public final HhzImageView ivActivityPicBig;
    @NonNull
    public final HhzImageView ivActivityPicSmall1;
    @NonNull
    public final HhzImageView ivActivityPicSmall2;
    @NonNull
    public final ImageView ivIsReward;
    @NonNull
    public final TextView tvActivityJoinNum;
    @NonNull
    public final TextView tvActivityTitle;
    @NonNull
    public final TextView tvGo;

    /**
     * Argument order must match the order in which bind passes the found views. Three HhzImageView
     * parameters sit side by side, so swapping ivActivityPicSmall1 and ivActivityPicSmall2 would
     * still compile and silently bind the wrong views.
     */
    private DiscoveryCardActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flJoinUsers, @NonNull HhzImageView ivActivityPicBig, @NonNull HhzImageView ivActivityPicSmall1, @NonNull HhzImageView ivActivityPicSmall2, @NonNull ImageView ivIsReward, @NonNull TextView tvActivityJoinNum, @NonNull TextView tvActivityTitle, @NonNull TextView tvGo) {
        this.root = rootView;
        this.flJoinUsers = flJoinUsers;
        this.ivActivityPicBig = ivActivityPicBig;
        this.ivActivityPicSmall1 = ivActivityPicSmall1;
        this.ivActivityPicSmall2 = ivActivityPicSmall2;
        this.ivIsReward = ivIsReward;
        this.tvActivityJoinNum = tvActivityJoinNum;
        this.tvActivityTitle = tvActivityTitle;
        this.tvGo = tvGo;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DiscoveryCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the returned root has no parent and the caller must
        // attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoveryCardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns this layout's top view; a non-null parent is
        // still used to build the root's layout params.
        View root = inflater.inflate(R.layout.discovery_card_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoveryCardActivityBinding bind(@NonNull View rootView) {
        // IDs mix camelCase and underscores (iv_is_reward) and must match the layout exactly. id
        // is set before each lookup so the error message names the lookup that failed.
        int id = R.id.flJoinUsers;
        FrameLayout flJoinUsers = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flJoinUsers);
        if (flJoinUsers != null) {
            id = R.id.ivActivityPicBig;
            // HhzImageView lookups are cast before the null check, so a view of another type under
            // these IDs throws ClassCastException rather than reaching the throw at the end.
            HhzImageView ivActivityPicBig = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivActivityPicBig);
            if (ivActivityPicBig != null) {
                id = R.id.ivActivityPicSmall1;
                HhzImageView ivActivityPicSmall1 = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivActivityPicSmall1);
                if (ivActivityPicSmall1 != null) {
                    id = R.id.ivActivityPicSmall2;
                    HhzImageView ivActivityPicSmall2 = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivActivityPicSmall2);
                    if (ivActivityPicSmall2 != null) {
                        id = R.id.iv_is_reward;
                        ImageView ivIsReward = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_is_reward);
                        if (ivIsReward != null) {
                            id = R.id.tvActivityJoinNum;
                            TextView tvActivityJoinNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvActivityJoinNum);
                            if (tvActivityJoinNum != null) {
                                id = R.id.tvActivityTitle;
                                TextView tvActivityTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvActivityTitle);
                                if (tvActivityTitle != null) {
                                    id = R.id.tvGo;
                                    TextView tvGo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGo);
                                    if (tvGo != null) {
                                        return new DiscoveryCardActivityBinding((LinearLayout) rootView, flJoinUsers, ivActivityPicBig, ivActivityPicSmall1, ivActivityPicSmall2, ivIsReward, tvActivityJoinNum, tvActivityTitle, tvGo);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout with every view but tvGo passes seven checks, sets id to R.id.tvGo,
        // gets null, and falls out of every nested block to this throw.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
