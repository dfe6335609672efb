/*
 * Binds view_collect_photo_edit_bottom, a RelativeLayout root holding three TextViews, to typed
 * fields. inflate builds the tree, and bind finds tvAddToOtherIdeabook, tvDelete and
 * tvSelectPhotoCount by ID in that order. It creates the binding only when all three exist,
 * otherwise it throws naming the first one missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ViewCollectPhotoEditBottomBinding implements ViewBinding {
    @NonNull
    public final TextView tvAddToOtherIdeabook;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvSelectPhotoCount;
    /**
     * Typed RelativeLayout to match the cast in bind; getRoot returns it with that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    private ViewCollectPhotoEditBottomBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAddToOtherIdeabook, @NonNull TextView tvDelete, @NonNull TextView tvSelectPhotoCount) {
        this.rootView = rootView;
        this.tvAddToOtherIdeabook = tvAddToOtherIdeabook;
        this.tvDelete = tvDelete;
        this.tvSelectPhotoCount = tvSelectPhotoCount;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewCollectPhotoEditBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params for the root, so the caller attaches the returned root
        // and supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCollectPhotoEditBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_collect_photo_edit_bottom, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCollectPhotoEditBottomBinding bind(@NonNull View rootView) {
        int i = R.id.tvAddToOtherIdeabook;
        TextView tvAddToOtherIdeabook = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (tvAddToOtherIdeabook != null) {
            i = R.id.tvDelete;
            TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (tvDelete != null) {
                i = R.id.tvSelectPhotoCount;
                TextView tvSelectPhotoCount = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvSelectPhotoCount != null) {
                    // The root cast here throws ClassCastException if the layout's top view is not
                    // a RelativeLayout, and it runs only after all three children were found.
                    return new ViewCollectPhotoEditBottomBinding((RelativeLayout) rootView, tvAddToOtherIdeabook, tvDelete, tvSelectPhotoCount);
                }
            }
        }
        // Example: if only tvSelectPhotoCount is absent, i equals R.id.tvSelectPhotoCount and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
