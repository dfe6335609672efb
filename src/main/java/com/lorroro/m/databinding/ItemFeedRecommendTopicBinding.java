/*
 * Binds the item_feed_recommend_topic layout: under a LinearLayout root it keeps four HhzImageView
 * children, three TextViews and one plain View. bind checks eight IDs one after another in a
 * nested chain and returns a binding only when each is found, so a caller never receives a partly
 * filled binding; inflate inflates the layout and feeds its root to bind. The three avatar views
 * and the photo view share one type, so swapping their IDs in the layout would not be caught by
 * the casts.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFeedRecommendTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HhzImageView ivAvatar1;
    @NonNull
    public final HhzImageView ivAvatar2;
    @NonNull
    public final HhzImageView ivAvatar3;
    @NonNull
    public final HhzImageView ivPhoto;
    @NonNull
    public final TextView tvAnswerCount;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final View tvLine;
    @NonNull
    public final TextView tvTitle;

    private ItemFeedRecommendTopicBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivAvatar1, @NonNull HhzImageView ivAvatar2, @NonNull HhzImageView ivAvatar3, @NonNull HhzImageView ivPhoto, @NonNull TextView tvAnswerCount, @NonNull TextView tvFollow, @NonNull View tvLine, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.ivAvatar3 = ivAvatar3;
        this.ivPhoto = ivPhoto;
        this.tvAnswerCount = tvAnswerCount;
        this.tvFollow = tvFollow;
        this.tvLine = tvLine;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFeedRecommendTopicBinding bind(@NonNull View rootView) {
        // The eight lookups run in field order, each only after the previous one succeeded; id is
        // reassigned before each so it names the most recent attempt, for example
        // R.id.tvAnswerCount if the four image views were found but that text view was not.
        int id = R.id.ivAvatar1;
        HhzImageView ivAvatar1 = ((HhzImageView) ViewBindings.findChildViewById(rootView, id));
        if (ivAvatar1 != null) {
            id = R.id.ivAvatar2;
            HhzImageView ivAvatar2 = ((HhzImageView) ViewBindings.findChildViewById(rootView, id));
            if (ivAvatar2 != null) {
                id = R.id.ivAvatar3;
                HhzImageView ivAvatar3 = ((HhzImageView) ViewBindings.findChildViewById(rootView, id));
                if (ivAvatar3 != null) {
                    id = R.id.iv_photo;
                    HhzImageView ivPhoto = ((HhzImageView) ViewBindings.findChildViewById(rootView, id));
                    if (ivPhoto != null) {
                        id = R.id.tvAnswerCount;
                        TextView tvAnswerCount = ((TextView) ViewBindings.findChildViewById(rootView, id));
                        if (tvAnswerCount != null) {
                            id = R.id.tvFollow;
                            TextView tvFollow = ((TextView) ViewBindings.findChildViewById(rootView, id));
                            if (tvFollow != null) {
                                id = R.id.tv_line;
                                // tv_line is read as a bare View with no cast, so any view type
                                // carrying that ID satisfies this lookup.
                                View tvLine = ViewBindings.findChildViewById(rootView, id);
                                if (tvLine != null) {
                                    id = R.id.tvTitle;
                                    TextView tvTitle = ((TextView) ViewBindings.findChildViewById(rootView, id));
                                    if (tvTitle != null) {
                                        // The constructor takes the views in the order the fields
                                        // are declared; since every argument is non-null at this
                                        // point, every public field of the result is non-null.
                                        return new ItemFeedRecommendTopicBinding(((LinearLayout) rootView), ivAvatar1, ivAvatar2, ivAvatar3, ivPhoto, tvAnswerCount, tvFollow, tvLine, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The last ID tried is the first one missing, so the message points at exactly one view
        // even if later ones are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFeedRecommendTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedRecommendTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_feed_recommend_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
