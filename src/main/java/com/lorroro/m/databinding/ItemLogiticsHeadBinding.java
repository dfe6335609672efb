/*
 * Binds the item_logitics_head layout, whose LinearLayout root is also exposed as
 * linShopcatProduct, together with an image view and three text views for a copy action, a name
 * and a number. inflate creates the views without attaching them, optionally adds the root to a
 * parent, and calls bind. bind resolves the children by id and casts the root partway through the
 * lookups, so it either returns a complete binding or throws.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemLogiticsHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivLogisticsImage;
    /**
     * Same instance as getRoot(); bind fills it by casting the root, not by lookup.
     */
    @NonNull
    public final LinearLayout linShopcatProduct;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvLogisticsName;
    @NonNull
    public final TextView tvLogisticsNo;
    
    private ItemLogiticsHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogisticsImage, @NonNull LinearLayout linShopcatProduct, @NonNull TextView tvCopy, @NonNull TextView tvLogisticsName, @NonNull TextView tvLogisticsNo) {
        this.rootView = rootView;
        this.ivLogisticsImage = ivLogisticsImage;
        this.linShopcatProduct = linShopcatProduct;
        this.tvCopy = tvCopy;
        this.tvLogisticsName = tvLogisticsName;
        this.tvLogisticsNo = tvLogisticsNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLogiticsHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLogiticsHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes the call return the layout root itself, which is what bind
        // casts to LinearLayout.
        View root = inflater.inflate(R.layout.item_logitics_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLogiticsHeadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_logistics_image;
            ImageView ivLogisticsImage = ViewBindings.findChildViewById(rootView, id);
            if (ivLogisticsImage == null) {
                break missingId;
            }

            // The cast sits between the first and second lookups, so a root that is not a
            // LinearLayout throws ClassCastException only after iv_logistics_image is found and
            // before tv_copy is checked.
            LinearLayout linShopcatProduct = (LinearLayout) rootView;

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_logistics_name;
            TextView tvLogisticsName = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsName == null) {
                break missingId;
            }

            // tv_logistics_no is checked last, so it is named in the error only when every earlier
            // child was found.
            id = R.id.tv_logistics_no;
            TextView tvLogisticsNo = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsNo == null) {
                break missingId;
            }

            return new ItemLogiticsHeadBinding((LinearLayout) rootView, ivLogisticsImage,
                    linShopcatProduct, tvCopy, tvLogisticsName, tvLogisticsNo);
        }
        // The name is taken from whichever id was set last before the break, for example
        // "com.lorroro.m:id/tv_copy".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
