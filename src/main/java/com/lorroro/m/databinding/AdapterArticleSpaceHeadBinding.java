/*
 * Binds a layout with a LinearLayout root to a single required TextView found by the ID tv_hint.
 * inflate always routes through bind, so a missing tv_hint fails at inflation time with a message
 * naming that ID.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterArticleSpaceHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvHint;

    private AdapterArticleSpaceHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterArticleSpaceHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterArticleSpaceHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_article_space_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterArticleSpaceHeadBinding bind(@NonNull View rootView) {
        // With only one lookup, i never changes, so any failure here reports tv_hint.
        int i = R.id.tv_hint;
        TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_hint);
        if (tvHint != null) {
            // The root is cast to LinearLayout only after the lookup succeeds. A root of another
            // type therefore passes the ID check and then fails with ClassCastException.
            return new AdapterArticleSpaceHeadBinding((LinearLayout) rootView, tvHint);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
