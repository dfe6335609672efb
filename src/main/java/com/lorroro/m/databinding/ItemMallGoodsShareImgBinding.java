/*
 * Holds the views of the item_mall_goods_share_img layout: a LinearLayout root with two
 * HhzImageView images, a span text view for the description and a plain name text view. inflate
 * builds the layout and defers to bind, which checks the four ids in the order iv_bg, iv_icon,
 * tv_desc, tv_name and throws on the first that is absent.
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

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemMallGoodsShareImgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final HhzImageView bgImage;

    @NonNull
    public final HhzImageView icon;

    @NonNull
    public final SimpleDraweeSpanTextView desc;

    @NonNull
    public final TextView name;

    private ItemMallGoodsShareImgBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView bgImage,
            @NonNull HhzImageView icon, @NonNull SimpleDraweeSpanTextView desc, @NonNull TextView name) {
        this.root = rootView;
        this.bgImage = bgImage;
        this.icon = icon;
        this.desc = desc;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMallGoodsShareImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallGoodsShareImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attachToParent is true, because the explicit
        // addView below does the attaching; the parent's layout params reach the root either way.
        View root = inflater.inflate(R.layout.item_mall_goods_share_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallGoodsShareImgBinding bind(@NonNull View rootView) {
        // Fails with the name of the first required view that is missing.
        String missingId;
        missingId: {
            HhzImageView bgImage = rootView.findViewById(R.id.iv_bg);
            if (bgImage == null) {
                missingId = "ivBg";
                break missingId;
            }

            HhzImageView icon = rootView.findViewById(R.id.iv_icon);
            if (icon == null) {
                missingId = "ivIcon";
                break missingId;
            }

            // desc is typed as a SimpleDraweeSpanTextView, so the view under tv_desc must be that
            // class or a subclass, or this assignment fails with ClassCastException.
            SimpleDraweeSpanTextView desc = rootView.findViewById(R.id.tv_desc);
            if (desc == null) {
                missingId = "tvDesc";
                break missingId;
            }

            TextView name = rootView.findViewById(R.id.tv_name);
            if (name == null) {
                missingId = "tvName";
                break missingId;
            }

            return new ItemMallGoodsShareImgBinding((LinearLayout) rootView, bgImage, icon, desc,
                    name);
        }
        // The message names the layout id in camel case, such as ivBg for bgImage, so search the
        // layout for that name rather than for the field name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
