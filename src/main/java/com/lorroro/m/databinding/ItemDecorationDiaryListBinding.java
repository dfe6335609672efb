/*
 * Binds a diary list item: an avatar image, a picture container, and subscribe, name and title
 * texts under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind casts
 * the root first and then resolves five children by id, throwing on the first that is absent.
 * rootLayout and the view from getRoot are the same object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDecorationDiaryListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final LinearLayoutCompat llPics;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvIsSubscribe;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitle;

    /**
     * The second parameter is named clRoot but is stored in rootLayout; it is the same object as
     * rootView.
     */
    private ItemDecorationDiaryListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull HhzImageView ivAvatar, @NonNull LinearLayoutCompat llPics, @NonNull TextView tvIsSubscribe, @NonNull TextView tvName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rootLayout = clRoot;
        this.ivAvatar = ivAvatar;
        this.llPics = llPics;
        this.tvIsSubscribe = tvIsSubscribe;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDecorationDiaryListBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemDecorationDiaryListBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationDiaryListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated item root, and parent only supplies layout
        // parameters unless attachToParent adds the root to it below.
        View root = inflater.inflate(R.layout.item_decoration_diary_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemDecorationDiaryListBinding.bind(root);
    }

    @NonNull
    public static ItemDecorationDiaryListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        missingId: {
            // The root doubles as rootLayout with no lookup, so this cast is the first check made,
            // and a non-ConstraintLayout root throws ClassCastException before any id is searched.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.iv_avatar;
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_pics;
            // llPics must be a LinearLayoutCompat; a view of another class under ll_pics fails
            // with ClassCastException rather than with the missing-view error.
            LinearLayoutCompat llPics = ViewBindings.findChildViewById(rootView, id);
            if (llPics == null) {
                break missingId;
            }

            id = R.id.tv_is_subscribe;
            TextView tvIsSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvIsSubscribe == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The binding is built only after all five children are found, with the root passed
            // twice: once as the root and once as rootLayout.
            return new ItemDecorationDiaryListBinding((ConstraintLayout) rootView, clRoot, ivAvatar,
                                                      llPics, tvIsSubscribe, tvName, tvTitle);
        }
        // Each step sets id before its search and the block is left without returning only by
        // break, so getResourceName names exactly the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
