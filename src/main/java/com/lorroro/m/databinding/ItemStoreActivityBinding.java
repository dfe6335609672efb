package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.alibc.R;

/**
 * Holds the two text views of item_store_activity, whose root is a ConstraintLayout.
 */
public final class ItemStoreActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    private ItemStoreActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.lorroro.m.R.layout.item_store_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreActivityBinding bind(@NonNull View rootView) {
        // Each step records the view's name first, so a missing view can be reported by it.
        String missingId;
        missingId: {
            missingId = "tvContent";
            // The layout comes from com.lorroro.m.R, while tvContent is looked up through the
            // imported com.lorroro.alibc.R and tvTitle through com.lorroro.base.R. Each lookup succeeds
            // only if that constant equals the id set in the inflated layout.
            TextView tvContent = rootView.findViewById(R.id.tvContent);
            if (tvContent == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(com.lorroro.base.R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemStoreActivityBinding((ConstraintLayout) rootView, tvContent, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
