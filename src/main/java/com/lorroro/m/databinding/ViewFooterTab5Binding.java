/*
 * Binds the view_footer_tab5 layout, a LinearLayout holding a logo image and a logo label, to
 * typed fields. inflate creates the tree and passes its root to bind, which resolves ivLogo then
 * tvLogo by id and throws a NullPointerException naming the first one absent.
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

import com.lorroro.m.R;

public final class ViewFooterTab5Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvLogo;

    private ViewFooterTab5Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
            @NonNull TextView tvLogo) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvLogo = tvLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFooterTab5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFooterTab5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached and added to the parent only when attachToParent is true,
        // so a true flag needs a non-null parent. The single-argument overload passes null and
        // false.
        View root = inflater.inflate(R.layout.view_footer_tab5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFooterTab5Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvLogo;
            TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
            if (tvLogo == null) {
                break missingId;
            }

            // The root is cast only once both children are found, so a root of the wrong type
            // surfaces as ClassCastException only after the lookups succeed.
            return new ViewFooterTab5Binding((LinearLayout) rootView, ivLogo, tvLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
