/*
 * Binds the item_setmeal_head layout, exposing its flow layout, rule image and title text as final
 * fields held alongside the root LinearLayout. Inflation always goes through bind, which looks up
 * the three children in a fixed order and builds the binding only when every one is found.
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

import com.alvolia.commonui.widget.flowlayout.FlowLayout;
import com.lorroro.m.R;

public final class ItemSetmealHeadBinding implements ViewBinding {
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final ImageView ivRule;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private ItemSetmealHeadBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.ivRule = imageView;
        this.tvTitle = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSetmealHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSetmealHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params; attachment happens below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_setmeal_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSetmealHeadBinding bind(@NonNull View rootView) {
        // id always holds the lookup currently being tried, so the exception below can name the
        // first missing child: if flow_layout is found but iv_rule is not, id is iv_rule and the
        // message reports that name.
        int id = R.id.flow_layout;
        FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, R.id.flow_layout);
        if (flowLayout != null) {
            id = R.id.iv_rule;
            ImageView ivRule = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_rule);
            if (ivRule != null) {
                id = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                if (tvTitle != null) {
                    // The root is cast without a check, so a root that is not a LinearLayout
                    // raises ClassCastException here.
                    return new ItemSetmealHeadBinding((LinearLayout) rootView, flowLayout, ivRule, tvTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
