/*
 * Binds the item_horizontal_brand layout: a LinearLayout root with an avatar HhzImageView, a brand
 * name and a description. inflate builds the tree from the layout and passes it to bind. bind
 * finds ivAvatar, tvBrandName and tvDesc in that order and wraps them with the root in a holder
 * whose fields never change. It throws with the resource name of the first ID it cannot find.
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

public final class ItemHorizontalBrandBinding implements ViewBinding {
    @NonNull
    public final HhzImageView avatar;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView brandName;
    @NonNull
    public final TextView descText;

    @NonNull
    public static ItemHorizontalBrandBinding bind(@NonNull View rootView) {
        // Each nested check sets id first, so a failure after ivAvatar is found reports
        // tvBrandName, and a failure after both are found reports tvDesc.
        int id = R.id.ivAvatar;
        HhzImageView ivAvatar = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
        if (ivAvatar != null) {
            id = R.id.tvBrandName;
            TextView tvBrandName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBrandName);
            if (tvBrandName != null) {
                id = R.id.tvDesc;
                TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesc);
                if (tvDesc != null) {

                    // brandName and descText are both TextViews, so swapping tvBrandName and
                    // tvDesc here would compile and put each text in the other's view.
                    return new ItemHorizontalBrandBinding(
                            (LinearLayout) rootView,
                            ivAvatar,
                            tvBrandName,
                            tvDesc
                    );
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemHorizontalBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHorizontalBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView after inflating, so bind always gets the item view; passing
        // attachToParent true with a null parent fails there.
        View view = inflater.inflate(R.layout.item_horizontal_brand, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemHorizontalBrandBinding.bind(view);
    }

    private ItemHorizontalBrandBinding(
            @NonNull LinearLayout rootView,
            @NonNull HhzImageView avatar,
            @NonNull TextView brandName,
            @NonNull TextView descText
    ) {
        this.root = rootView;
        this.avatar = avatar;
        this.brandName = brandName;
        this.descText = descText;
    }

}
