package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Binding for item_attent_inspriation. Field names differ from the layout ids: attention is
 * ivAttent, icon is ivIcon, lock is ivLock, sku is lin_sku, titleLayout is linTitle and
 * recommTitle is tvRecommTitle.
 */
public final class ItemAttentInspriationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AttentionView attention;
    @NonNull
    public final HhzImageView icon;
    @NonNull
    public final ImageView lock;
    @NonNull
    public final RelativeLayout sku;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView recommTitle;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final View viewNotify;

    @NonNull
    public static ItemAttentInspriationBinding bind(@NonNull View view) {
        // i tracks the id being looked up. Lookups run in the order below, and the first null
        // stops the chain, so the message names that id.
        int i = R.id.ivAttent;
        AttentionView attentionView = ViewBindings.findChildViewById(view, R.id.ivAttent);
        if (attentionView != null) {
            i = R.id.ivIcon;
            HhzImageView hhzImageView = ViewBindings.findChildViewById(view, R.id.ivIcon);
            if (hhzImageView != null) {
                i = R.id.ivLock;
                ImageView imageView = ViewBindings.findChildViewById(view, R.id.ivLock);
                if (imageView != null) {
                    i = R.id.lin_sku;
                    RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.lin_sku);
                    if (relativeLayout != null) {
                        i = R.id.linTitle;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.linTitle);
                        if (linearLayout != null) {
                            i = R.id.tvRecommTitle;
                            TextView textView = ViewBindings.findChildViewById(view, R.id.tvRecommTitle);
                            if (textView != null) {
                                i = R.id.tvSubTitle;
                                TextView textView2 = ViewBindings.findChildViewById(view, R.id.tvSubTitle);
                                if (textView2 != null) {
                                    i = R.id.tvTitle;
                                    TextView textView3 = ViewBindings.findChildViewById(view, R.id.tvTitle);
                                    if (textView3 != null) {
                                        i = R.id.viewNotify;
                                        View view2 = ViewBindings.findChildViewById(view, R.id.viewNotify);
                                        if (view2 != null) {
                                            // The root is cast only after all nine children are
                                            // found. A root that is not a LinearLayout throws
                                            // ClassCastException here.
                                            return new ItemAttentInspriationBinding((LinearLayout) view, attentionView, hhzImageView, imageView, relativeLayout, linearLayout, textView, textView2, textView3, view2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with i holding that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemAttentInspriationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no parent layout params and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAttentInspriationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. Adding to it happens in the next step.
        View inflate = layoutInflater.inflate(R.layout.item_attent_inspriation, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup when attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ItemAttentInspriationBinding(@NonNull LinearLayout linearLayout, @NonNull AttentionView attentionView, @NonNull HhzImageView hhzImageView, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view) {
        this.rootView = linearLayout;
        this.attention = attentionView;
        this.icon = hhzImageView;
        this.lock = imageView;
        this.sku = relativeLayout;
        this.titleLayout = linearLayout2;
        this.recommTitle = textView;
        this.subTitle = textView2;
        this.title = textView3;
        this.viewNotify = view;
    }
}
