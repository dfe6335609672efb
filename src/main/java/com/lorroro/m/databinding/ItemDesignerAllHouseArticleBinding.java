/*
 * Binds the item_designer_all_house_article layout, whose LinearLayout root holds a cover frame,
 * an HhzImageView cover, a spacer View, two TextViews and an icon. inflate builds the tree and
 * calls bind. bind resolves the six children in a fixed order and throws naming the first one
 * missing.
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

public final class ItemDesignerAllHouseArticleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flCover;
    @NonNull
    public final HhzImageView ivCover;
    /**
     * Held as a plain View, so bind applies no cast to it and any view type with the space ID is
     * accepted.
     */
    @NonNull
    public final View space;
    @NonNull
    public final TextView tvDescribe;
    /**
     * Typed as ImageView despite the tv prefix. bind casts the tv_icon view to ImageView, so that
     * ID must belong to an ImageView or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ImageView tvIcon;
    @NonNull
    public final TextView tvTitle;

    private ItemDesignerAllHouseArticleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCover, @NonNull HhzImageView ivCover, @NonNull View space, @NonNull TextView tvDescribe, @NonNull ImageView tvIcon, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flCover = flCover;
        this.ivCover = ivCover;
        this.space = space;
        this.tvDescribe = tvDescribe;
        this.tvIcon = tvIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDesignerAllHouseArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerAllHouseArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. Attaching happens by hand when asked, and a null parent then
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_designer_all_house_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDesignerAllHouseArticleBinding bind(@NonNull View rootView) {
        // id holds the ID being looked up. Several resource IDs here use underscores, such as
        // iv_cover and tv_title, so failure messages show those names rather than the field names.
        int id = R.id.flCover;
        FrameLayout flCover = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flCover);
        if (flCover != null) {
            id = R.id.iv_cover;
            HhzImageView ivCover = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cover);
            if (ivCover != null) {
                id = R.id.space;
                View space = ViewBindings.findChildViewById(rootView, R.id.space);
                if (space != null) {
                    id = R.id.tv_describe;
                    TextView tvDescribe = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_describe);
                    if (tvDescribe != null) {
                        id = R.id.tv_icon;
                        ImageView tvIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tv_icon);
                        if (tvIcon != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                            if (tvTitle != null) {
                                // The root is cast to LinearLayout only after all six children
                                // were found.
                                return new ItemDesignerAllHouseArticleBinding((LinearLayout) rootView, flCover, ivCover, space, tvDescribe, tvIcon, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds the failing ID, whose resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
