/*
 * Binds the item_whole_content layout by keeping typed references to its LinearLayout root and
 * thirteen named child views, so callers use fields instead of repeated findViewById calls. Both
 * inflate overloads end in bind, and bind can also be called on a view inflated elsewhere. bind is
 * the only place an instance is built. It either finds every required child and returns a complete
 * binding, or throws a NullPointerException naming the first ID it could not find, so a returned
 * binding never holds a null field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.WaterfallImgNumView;
import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemWholeContentBinding implements ViewBinding {
    /**
     * Root of the layout, exposed only through getRoot as the ViewBinding interface requires; the
     * child fields below all live somewhere inside this view's tree.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView answerContentTv;

    @NonNull
    public final RelativeLayout baseUserInfo;

    @NonNull
    public final HhzImageView ivAnswerBg;

    @NonNull
    public final ImageView ivGoods;

    @NonNull
    public final HhzImageView ivPhoto;

    @NonNull
    public final CheckBox ivSelected;

    @NonNull
    public final HhzImageView ivShadowBg;

    @NonNull
    public final HhzImageView ivUIcon;

    @NonNull
    public final LinearLayout linPhoto;

    @NonNull
    public final TextView tvAdvance;

    @NonNull
    public final TextView tvContent;

    /**
     * The declared type matters: the lookup for R.id.tv_prise is an unchecked generic call, so a
     * view of another class carrying that ID fails with a ClassCastException when it is assigned
     * in bind.
     */
    @NonNull
    public final WaterfallImgNumView tvPrise;

    @NonNull
    public final UserNameTextView tvUName;

    /**
     * Private, so bind is the only way to get an instance; it stores views that bind has already
     * checked for null and does no checks of its own.
     */
    private ItemWholeContentBinding(@NonNull LinearLayout rootView, @NonNull TextView answerContentTv,
            @NonNull RelativeLayout baseUserInfo, @NonNull HhzImageView ivAnswerBg, @NonNull ImageView ivGoods,
            @NonNull HhzImageView ivPhoto, @NonNull CheckBox ivSelected, @NonNull HhzImageView ivShadowBg,
            @NonNull HhzImageView ivUIcon, @NonNull LinearLayout linPhoto, @NonNull TextView tvAdvance,
            @NonNull TextView tvContent, @NonNull WaterfallImgNumView tvPrise, @NonNull UserNameTextView tvUName) {
        this.rootView = rootView;
        this.answerContentTv = answerContentTv;
        this.baseUserInfo = baseUserInfo;
        this.ivAnswerBg = ivAnswerBg;
        this.ivGoods = ivGoods;
        this.ivPhoto = ivPhoto;
        this.ivSelected = ivSelected;
        this.ivShadowBg = ivShadowBg;
        this.ivUIcon = ivUIcon;
        this.linPhoto = linPhoto;
        this.tvAdvance = tvAdvance;
        this.tvContent = tvContent;
        this.tvPrise = tvPrise;
        this.tvUName = tvUName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build LayoutParams from, so the root's
     * layout_ attributes are dropped and the caller must attach the view and give it params.
     */
    @NonNull
    public static ItemWholeContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to LayoutInflater only so the root's layout_ attributes become LayoutParams
     * for that parent type. Attaching is done separately, and when attachToParent is true, parent
     * must be non-null or the addView call throws.
     */
    @NonNull
    public static ItemWholeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps the return value as the inflated root; with true,
        // LayoutInflater would return the parent instead, and bind would then look up children
        // from the wrong view.
        View root = inflater.inflate(R.layout.item_whole_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the root is already added to
        // parent.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds every ID below, but rootView itself must be a
     * LinearLayout or the cast in the final constructor call throws a ClassCastException.
     */
    @NonNull
    public static ItemWholeContentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends the lookup with its ID.
        int id;
        missingId: {
            id = R.id.answer_content_tv;
            TextView answerContentTv = ViewBindings.findChildViewById(rootView, id);
            if (answerContentTv == null) {
                break missingId;
            }

            id = R.id.base_user_info;
            RelativeLayout baseUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (baseUserInfo == null) {
                break missingId;
            }

            id = R.id.iv_answer_bg;
            HhzImageView ivAnswerBg = ViewBindings.findChildViewById(rootView, id);
            if (ivAnswerBg == null) {
                break missingId;
            }

            id = R.id.iv_goods;
            ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
            if (ivGoods == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            CheckBox ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.iv_shadow_bg;
            HhzImageView ivShadowBg = ViewBindings.findChildViewById(rootView, id);
            if (ivShadowBg == null) {
                break missingId;
            }

            id = R.id.iv_u_icon;
            HhzImageView ivUIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivUIcon == null) {
                break missingId;
            }

            id = R.id.lin_photo;
            LinearLayout linPhoto = ViewBindings.findChildViewById(rootView, id);
            if (linPhoto == null) {
                break missingId;
            }

            id = R.id.tv_advance;
            TextView tvAdvance = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvance == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_prise;
            WaterfallImgNumView tvPrise = ViewBindings.findChildViewById(rootView, id);
            if (tvPrise == null) {
                break missingId;
            }

            id = R.id.tv_u_name;
            UserNameTextView tvUName = ViewBindings.findChildViewById(rootView, id);
            if (tvUName == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null.
            return new ItemWholeContentBinding((LinearLayout) rootView, answerContentTv, baseUserInfo, ivAnswerBg,
                    ivGoods, ivPhoto, ivSelected, ivShadowBg, ivUIcon, linPhoto, tvAdvance, tvContent, tvPrise,
                    tvUName);
        }
        // id still holds the ID of the failed lookup, because each step assigns it before
        // searching. getResourceName turns it into a package:type/entry name, for example one
        // ending in id/tv_u_name when only the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
