/*
 * Holds references to the views of the adapter_mall_goods_detail layout under a LinearLayout root:
 * an HhzImageView, two TextViews and a WebView of the imported SDK type. Both inflate methods end
 * in bind, which resolves the four ids in order. It throws a NullPointerException naming the first
 * one missing.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.tencent.smtt.sdk.WebView;

public final class AdapterMallGoodsDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HhzImageView ivDesc;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * This WebView is the SDK class imported above, not android.webkit.WebView. The view with
     * web_view must be of that class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final WebView webView;

    private AdapterMallGoodsDetailBinding(@NonNull LinearLayout rootView,
            @NonNull HhzImageView ivDesc, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.ivDesc = ivDesc;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMallGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMallGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies the root's LayoutParams. With attachToParent true, addView
        // is called and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_mall_goods_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMallGoodsDetailBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            id = R.id.iv_desc;
            missingId = "ivDesc";
            HhzImageView ivDesc = rootView.findViewById(id);
            if (ivDesc == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            missingId = "tvDesc";
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            // tv_title is resolved from com.lorroro.base.R while the other ids come from
            // com.lorroro.m.R; the TextView must carry that id value.
            id = com.lorroro.base.R.id.tv_title;
            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.web_view;
            missingId = "webView";
            // This is the last lookup, so a missing web_view is reported only after the image view
            // and both TextViews were found.
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Reached only with all four views non-null. The cast needs rootView to be a
            // LinearLayout.
            return new AdapterMallGoodsDetailBinding((LinearLayout) rootView, ivDesc, tvDesc,
                    tvTitle, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
