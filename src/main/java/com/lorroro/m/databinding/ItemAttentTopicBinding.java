/*
 * Binds the item_attent_topic layout, a RelativeLayout root with an icon and three text views.
 * bind checks four ids in turn (ivIcon, tvHint, tvSubTitle and tvTitle) and updates i before each
 * lookup, so the exception names the first absent view. inflate creates the layout and delegates
 * to bind.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemAttentTopicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HhzImageView icon;
    /**
     * Not a separate child: bind passes the root RelativeLayout for both rootView and sku.
     */
    @NonNull
    public final RelativeLayout sku;
    @NonNull
    public final TextView hint;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;

    @NonNull
    public static ItemAttentTopicBinding bind(@NonNull View view) {
        int i = R.id.ivIcon;
        HhzImageView hhzImageView = ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (hhzImageView != null) {
            // The root is cast only after ivIcon is found. If ivIcon is missing, a root of another
            // type still yields the missing-view exception rather than ClassCastException.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            i = R.id.tvHint;
            TextView textView = ViewBindings.findChildViewById(view, R.id.tvHint);
            if (textView != null) {
                i = R.id.tvSubTitle;
                TextView textView2 = ViewBindings.findChildViewById(view, R.id.tvSubTitle);
                if (textView2 != null) {
                    i = R.id.tvTitle;
                    TextView textView3 = ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (textView3 != null) {
                        // Arguments follow the constructor's order: the root, the icon, the root
                        // again for sku, then the hint, subtitle and title text views.
                        return new ItemAttentTopicBinding(relativeLayout, hhzImageView, relativeLayout, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemAttentTopicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAttentTopicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_attent_topic, viewGroup, false);
        // viewGroup must be non-null here. The root is added before bind, so a binding failure
        // leaves it attached.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ItemAttentTopicBinding(@NonNull RelativeLayout relativeLayout, @NonNull HhzImageView hhzImageView, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = relativeLayout;
        this.icon = hhzImageView;
        this.sku = relativeLayout2;
        this.hint = textView;
        this.subTitle = textView2;
        this.title = textView3;
    }
}
