/*
 * Binds the item_water_fall_single_wiki layout, rooted at a LinearLayout. bind resolves seven
 * children from snake_case ids such as iv_avatar_1 into camelCase fields such as ivAvatar1, and
 * reuses the root as llBase. An instance exists only if all lookups succeed; otherwise bind
 * throws, naming the first absent id. The root is exposed through getRoot.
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

public final class ItemWaterFallSingleWikiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HhzImageView ivAvatar1;

    @NonNull
    public final HhzImageView ivAvatar2;

    @NonNull
    public final HhzImageView ivAvatar3;

    @NonNull
    public final HhzImageView ivBg;

    @NonNull
    public final LinearLayout llBase;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind, so every argument has already been found and checked.
     */
    private ItemWaterFallSingleWikiBinding(@NonNull LinearLayout rootView,
            @NonNull HhzImageView ivAvatar1, @NonNull HhzImageView ivAvatar2,
            @NonNull HhzImageView ivAvatar3, @NonNull HhzImageView ivBg,
            @NonNull LinearLayout llBase, @NonNull TextView tvCount, @NonNull TextView tvTag,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.ivAvatar3 = ivAvatar3;
        this.ivBg = ivBg;
        this.llBase = llBase;
        this.tvCount = tvCount;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWaterFallSingleWikiBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not applied as LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWaterFallSingleWikiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attaching false gives the root proper LayoutParams and returns
        // the item root itself for bind.
        View root = inflater.inflate(R.layout.item_water_fall_single_wiki, parent, false);
        // Requires a non-null parent when true. The root becomes the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up views in field order. The first null stops the search, so a layout missing both
     * iv_bg and tv_tag reports iv_bg.
     */
    @NonNull
    public static ItemWaterFallSingleWikiBinding bind(@NonNull View rootView) {
        // Tracks the id of the first missing view so it can be named in the error.
        int id;
        // Breaking out of this block means one lookup returned null, and id still holds that
        // lookup's id for the message below.
        missingId: {
            id = R.id.iv_avatar_1;
            // findChildViewById searches below rootView, and the assignment casts to HhzImageView,
            // so a view of another type under this id throws ClassCastException rather than
            // returning null.
            HhzImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar1 == null) {
                break missingId;
            }

            id = R.id.iv_avatar_2;
            HhzImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar2 == null) {
                break missingId;
            }

            id = R.id.iv_avatar_3;
            HhzImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar3 == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            HhzImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            // The root itself is the view bound as llBase, because child searches never return the
            // root. llBase and rootView are the same object, and a root that is not a LinearLayout
            // throws ClassCastException.
            LinearLayout llBase = (LinearLayout) rootView;

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All seven lookups succeeded. The root appears twice, as rootView and as llBase.
            return new ItemWaterFallSingleWikiBinding((LinearLayout) rootView, ivAvatar1, ivAvatar2,
                    ivAvatar3, ivBg, llBase, tvCount, tvTag, tvTitle);
        }
        // Only reached via break. getResourceName converts the failing id to its package:type/name
        // form for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
