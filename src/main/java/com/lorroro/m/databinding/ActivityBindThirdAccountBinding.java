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

/**
 * Holds the views of R.layout.activity_bind_third_account. Each public field is set once by bind
 * and is never null, because bind throws before constructing if any child is absent.
 */
public final class ActivityBindThirdAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final RelativeLayout qqLayout;

    @NonNull
    public final RelativeLayout sinaLayout;

    @NonNull
    public final RelativeLayout taobaoLayout;

    @NonNull
    public final RelativeLayout weixinLayout;

    @NonNull
    public final TextView qqText;

    @NonNull
    public final TextView sinaText;

    @NonNull
    public final TextView taobaoText;

    @NonNull
    public final TextView weixinText;

    /**
     * Private so that bind is the only caller, which guarantees that every argument was found.
     */
    private ActivityBindThirdAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull RelativeLayout rlQQ, @NonNull RelativeLayout rlSina, @NonNull RelativeLayout rlTaobao,
            @NonNull RelativeLayout rlWeixin, @NonNull TextView tvQQ, @NonNull TextView tvSina,
            @NonNull TextView tvTaobao, @NonNull TextView tvWeixin) {
        this.root = rootView;
        this.backIcon = ivBack;
        this.qqLayout = rlQQ;
        this.sinaLayout = rlSina;
        this.taobaoLayout = rlTaobao;
        this.weixinLayout = rlWeixin;
        this.qqText = tvQQ;
        this.sinaText = tvSina;
        this.taobaoText = tvTaobao;
        this.weixinText = tvWeixin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityBindThirdAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindThirdAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching is done
        // separately below, so the view is added to the parent at most once.
        View root = inflater.inflate(R.layout.activity_bind_third_account, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindThirdAccountBinding bind(@NonNull View rootView) {
        // Resolve each required child; break out with the ID of the first one missing.
        int id;
        // Lookups run in this fixed order and stop at the first absent child. If several are
        // missing, only the earliest one in the sequence is reported.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rlQQ;
            RelativeLayout rlQQ = ViewBindings.findChildViewById(rootView, id);
            if (rlQQ == null) {
                break missingId;
            }

            id = R.id.rlSina;
            RelativeLayout rlSina = ViewBindings.findChildViewById(rootView, id);
            if (rlSina == null) {
                break missingId;
            }

            id = R.id.rlTaobao;
            RelativeLayout rlTaobao = ViewBindings.findChildViewById(rootView, id);
            if (rlTaobao == null) {
                break missingId;
            }

            id = R.id.rlWeixin;
            RelativeLayout rlWeixin = ViewBindings.findChildViewById(rootView, id);
            if (rlWeixin == null) {
                break missingId;
            }

            id = R.id.tvQQ;
            TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
            if (tvQQ == null) {
                break missingId;
            }

            id = R.id.tvSina;
            TextView tvSina = ViewBindings.findChildViewById(rootView, id);
            if (tvSina == null) {
                break missingId;
            }

            id = R.id.tvTaobao;
            TextView tvTaobao = ViewBindings.findChildViewById(rootView, id);
            if (tvTaobao == null) {
                break missingId;
            }

            id = R.id.tvWeixin;
            TextView tvWeixin = ViewBindings.findChildViewById(rootView, id);
            if (tvWeixin == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityBindThirdAccountBinding((LinearLayout) rootView, ivBack, rlQQ, rlSina, rlTaobao,
                    rlWeixin, tvQQ, tvSina, tvTaobao, tvWeixin);
        }
        // Reached only through a break, so id still holds the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
