/*
 * Binds a layout with a plain view, two recycler views, two text views and a web view under a
 * RelativeLayout root. inflate builds the tree from R.layout.activity_cutlong and bind looks up
 * the six children in declaration order, returning a binding only when all exist and otherwise
 * throwing with the first missing ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityCutlongBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final View dividerV;
    @NonNull
    public final RecyclerView otherRlv;
    @NonNull
    public final RecyclerView shareRlv;
    @NonNull
    public final TextView shareTitle;
    @NonNull
    public final TextView tvCancle;
    /**
     * Typed with the imported SDK WebView class, not android.webkit.WebView, so the layout must
     * declare that class for wbCapture or the cast in bind fails.
     */
    @NonNull
    public final WebView wbCapture;

    private ActivityCutlongBinding(@NonNull RelativeLayout rootView, @NonNull View dividerV, @NonNull RecyclerView otherRlv, @NonNull RecyclerView shareRlv, @NonNull TextView shareTitle, @NonNull TextView tvCancle, @NonNull WebView wbCapture) {
        this.rootView = rootView;
        this.dividerV = dividerV;
        this.otherRlv = otherRlv;
        this.shareRlv = shareRlv;
        this.shareTitle = shareTitle;
        this.tvCancle = tvCancle;
        this.wbCapture = wbCapture;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCutlongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCutlongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens through addView below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_cutlong, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCutlongBinding bind(@NonNull View rootView) {
        // IDs here mix snake_case (divider_v, other_rlv, share_rlv, share_title) and camelCase
        // (tvCancle, wbCapture); each must match the layout exactly as written.
        int id = R.id.divider_v;
        // dividerV stays a plain View, so any view type under divider_v passes.
        View dividerV = ViewBindings.findChildViewById(rootView, R.id.divider_v);
        if (dividerV != null) {
            id = R.id.other_rlv;
            RecyclerView otherRlv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.other_rlv);
            if (otherRlv != null) {
                id = R.id.share_rlv;
                RecyclerView shareRlv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.share_rlv);
                if (shareRlv != null) {
                    id = R.id.share_title;
                    TextView shareTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.share_title);
                    if (shareTitle != null) {
                        id = R.id.tvCancle;
                        TextView tvCancle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCancle);
                        if (tvCancle != null) {
                            id = R.id.wbCapture;
                            // The web view is looked up last, so a layout missing it fails only
                            // after the other five are found.
                            WebView wbCapture = (WebView) ViewBindings.findChildViewById(rootView, R.id.wbCapture);
                            if (wbCapture != null) {
                                return new ActivityCutlongBinding((RelativeLayout) rootView, dividerV, otherRlv, shareRlv, shareTitle, tvCancle, wbCapture);
                            }
                        }
                    }
                }
            }
        }
        // The message names the ID that was being sought when lookup stopped.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
