/*
 * Gives typed access to the item_decoration_company_consult_item layout, whose root is a
 * BLLinearLayout holding a cover image and a description text. The inflate overloads inflate the
 * layout and pass its root to bind. bind requires both children and throws with the missing view's
 * resource name otherwise.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLLinearLayout;

public final class ItemDecorationCompanyConsultItemBinding implements ViewBinding {
    @NonNull
    private final BLLinearLayout rootView;
    @NonNull
    public final HhzImageView ivCover;
    @NonNull
    public final TextView tvDesc;

    private ItemDecorationCompanyConsultItemBinding(@NonNull BLLinearLayout rootView, @NonNull HhzImageView ivCover, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationCompanyConsultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationCompanyConsultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root for bind. Attaching is done by
        // the separate addView call, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_decoration_company_consult_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDecorationCompanyConsultItemBinding bind(@NonNull View rootView) {
        // Looks up ivCover first and then tvDesc. id holds the current ID so a failure reports the
        // right one.
        int id = R.id.ivCover;
        HhzImageView ivCover = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivCover);
        if (ivCover != null) {
            id = R.id.tvDesc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesc);
            if (tvDesc != null) {
                // bind needs the root to be a BLLinearLayout. Any other root type makes this cast
                // throw ClassCastException, even when both children exist.
                return new ItemDecorationCompanyConsultItemBinding((BLLinearLayout) rootView, ivCover, tvDesc);
            }
        }
        // For example, if ivCover exists but tvDesc does not, id is R.id.tvDesc here and the
        // message ends with that ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
