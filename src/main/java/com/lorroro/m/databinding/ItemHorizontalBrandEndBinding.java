/*
 * Binds the item_horizontal_brand_end layout, a LinearLayout root with one TextView, tvContent.
 * inflate builds the tree and bind finds tvContent inside it. bind returns a holder with the text
 * view and the root, or throws a NullPointerException that names the missing ID.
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

public final class ItemHorizontalBrandEndBinding implements ViewBinding {
    @NonNull
    public final TextView contentText;
    @NonNull
    private final LinearLayout root;

    @NonNull
    public static ItemHorizontalBrandEndBinding bind(@NonNull View rootView) {
        int id = R.id.tvContent;
        TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContent);
        // The LinearLayout cast is made only after tvContent is found, so a missing view is
        // reported before a wrong root type would be.
        if (tvContent != null) {

            return new ItemHorizontalBrandEndBinding(
                    (LinearLayout) rootView,
                    tvContent
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemHorizontalBrandEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHorizontalBrandEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added afterwards, which requires a non-null parent
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.item_horizontal_brand_end, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemHorizontalBrandEndBinding.bind(view);
    }

    private ItemHorizontalBrandEndBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView contentText
    ) {
        this.root = rootView;
        this.contentText = contentText;
    }

}
