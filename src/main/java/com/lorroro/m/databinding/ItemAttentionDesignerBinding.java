/*
 * Gives typed access to the eleven children of the item_attention_designer layout under a
 * LinearLayout root. inflate builds the layout, optionally adds it to a parent, and passes the
 * root to bind. bind resolves the children one after another, from fl_icon through tv_remark,
 * setting i before each lookup, so the NullPointerException thrown at the end names the first
 * absent id. An instance exists only once all eleven lookups have returned non-null views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.lib.widget.textbanner.TextBanner;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemAttentionDesignerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flIcon;
    @NonNull
    public final ImageView ivDesignerIcon;
    @NonNull
    public final HhzImageView ivIcon;
    @NonNull
    public final Flow2Layout listTag;
    @NonNull
    public final LinearLayout llAsk;
    @NonNull
    public final RelativeLayout rlDesignerCard;
    @NonNull
    public final TextBanner textBanner;
    @NonNull
    public final AppCompatTextView tvAskTitle;
    @NonNull
    public final TextView tvMail;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRemark;

    /**
     * Lookup order decides which id the error names. If both llAsk and tv_name are absent, the
     * chain stops at llAsk, so only llAsk is reported and tv_name is never searched.
     */
    @NonNull
    public static ItemAttentionDesignerBinding bind(@NonNull View view) {
        // i is set before each lookup, starting here, so a missing fl_icon is already named when
        // the chain stops.
        int i = R.id.fl_icon;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.fl_icon);
        if (frameLayout != null) {
            i = R.id.iv_designer_icon;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.iv_designer_icon);
            if (imageView != null) {
                i = R.id.iv_icon;
                HhzImageView hhzImageView = ViewBindings.findChildViewById(view, R.id.iv_icon);
                if (hhzImageView != null) {
                    i = R.id.list_tag;
                    Flow2Layout flow2Layout = ViewBindings.findChildViewById(view, R.id.list_tag);
                    if (flow2Layout != null) {
                        i = R.id.llAsk;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.llAsk);
                        if (linearLayout != null) {
                            i = R.id.rlDesignerCard;
                            RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.rlDesignerCard);
                            if (relativeLayout != null) {
                                i = R.id.textBanner;
                                // As with every lookup here, the result is cast to the variable's
                                // type. A view of another class under textBanner throws
                                // ClassCastException instead of the missing-view message.
                                TextBanner textBanner = ViewBindings.findChildViewById(view, R.id.textBanner);
                                if (textBanner != null) {
                                    i = R.id.tvAskTitle;
                                    AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, R.id.tvAskTitle);
                                    if (appCompatTextView != null) {
                                        i = R.id.tv_mail;
                                        TextView textView = ViewBindings.findChildViewById(view, R.id.tv_mail);
                                        if (textView != null) {
                                            i = R.id.tv_name;
                                            TextView textView2 = ViewBindings.findChildViewById(view, R.id.tv_name);
                                            if (textView2 != null) {
                                                i = R.id.tv_remark;
                                                TextView textView3 = ViewBindings.findChildViewById(view, R.id.tv_remark);
                                                if (textView3 != null) {
                                                    // The root is cast to LinearLayout as the last step,
                                                    // after all eleven lookups have passed.
                                                    return new ItemAttentionDesignerBinding((LinearLayout) view, frameLayout, imageView, hhzImageView, flow2Layout, linearLayout, relativeLayout, textBanner, appCompatTextView, textView, textView2, textView3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nesting. For example, if the first six views are
        // present and textBanner is absent, i equals R.id.textBanner.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemAttentionDesignerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as passing a null parent and false, so the root stays detached and gets no layout
        // params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAttentionDesignerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup supplies the root's layout params without attaching it. Attaching, if
        // requested, follows and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_attention_designer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Parameters map to fields in lookup order. The three TextViews go to tvMail, tvName and
     * tvRemark, matching tv_mail, tv_name and tv_remark in bind.
     */
    private ItemAttentionDesignerBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull HhzImageView hhzImageView, @NonNull Flow2Layout flow2Layout, @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout relativeLayout, @NonNull TextBanner textBanner, @NonNull AppCompatTextView appCompatTextView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.flIcon = frameLayout;
        this.ivDesignerIcon = imageView;
        this.ivIcon = hhzImageView;
        this.listTag = flow2Layout;
        this.llAsk = linearLayout2;
        this.rlDesignerCard = relativeLayout;
        this.textBanner = textBanner;
        this.tvAskTitle = appCompatTextView;
        this.tvMail = textView;
        this.tvName = textView2;
        this.tvRemark = textView3;
    }
}
