package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.base.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Binding for item_mall_confrim_order_amount_struct, with the name spelled as the layout is. The
 * layout and the two text ids come from com.lorroro.m.R, but ivIcon is looked up through the imported
 * com.lorroro.base.R, so that id must be the one the layout uses.
 */
public final class ItemMallConfrimOrderAmountStructBinding implements ViewBinding {
    @NonNull
    public final HhzImageView ivIcon;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvAmountName;
    @NonNull
    public final TextView tvAmountValue;

    private ItemMallConfrimOrderAmountStructBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView ivIcon, @NonNull TextView tvAmountName, @NonNull TextView tvAmountValue) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvAmountName = tvAmountName;
        this.tvAmountValue = tvAmountValue;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMallConfrimOrderAmountStructBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallConfrimOrderAmountStructBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Fully qualified because the import points R at com.lorroro.base, while the layout itself
        // lives in com.lorroro.m.
        View v = inflater.inflate(com.lorroro.m.R.layout.item_mall_confrim_order_amount_struct, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static ItemMallConfrimOrderAmountStructBinding bind(@NonNull View rootView) {
        String missingId;
        HhzImageView ivIcon = (HhzImageView) rootView.findViewById(R.id.ivIcon);
        if (ivIcon == null) {
            missingId = "ivIcon";
        } else {
            TextView tvAmountName = (TextView) rootView.findViewById(com.lorroro.m.R.id.tvAmountName);
            if (tvAmountName == null) {
                missingId = "tvAmountName";
            } else {
                TextView tvAmountValue = (TextView) rootView.findViewById(com.lorroro.m.R.id.tvAmountValue);
                if (tvAmountValue != null) {
                    // The root must be a RelativeLayout here, unlike the LinearLayout-rooted
                    // bindings, or the cast throws ClassCastException.
                    return new ItemMallConfrimOrderAmountStructBinding((RelativeLayout) rootView, ivIcon, tvAmountName, tvAmountValue);
                }
                missingId = "tvAmountValue";
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
