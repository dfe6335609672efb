/*
 * Binds the layout_tab_subtitle_version_3 layout to typed fields: a LinearLayout root holding an
 * icon, a subtitle, a title and a view named viewNotify. inflate builds the tree from that layout
 * and passes it to bind, which returns an instance only when all four children are found by id.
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

public final class LayoutTabSubtitleVersion3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView ivTabIcon;
    @NonNull
    public final TextView tvTabSubTitle;
    @NonNull
    public final TextView tvTabTitle;
    @NonNull
    public final View viewNotify;

    /**
     * Private, so instances come only from bind, after every lookup has returned a view.
     */
    private LayoutTabSubtitleVersion3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabIcon,
            @NonNull TextView tvTabSubTitle, @NonNull TextView tvTabTitle, @NonNull View viewNotify) {
        this.root = rootView;
        this.ivTabIcon = ivTabIcon;
        this.tvTabSubTitle = tvTabSubTitle;
        this.tvTabTitle = tvTabTitle;
        this.viewNotify = viewNotify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutTabSubtitleVersion3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabSubtitleVersion3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call and done by hand afterwards, so parent may be
        // null only when attachToParent is false.
        View root = inflater.inflate(R.layout.layout_tab_subtitle_version_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTabSubtitleVersion3Binding bind(@NonNull View rootView) {
        // The subtitle is looked up before the title, so if both are missing the message names
        // tvTabSubTitle. Each miss leaves id at the failed lookup's id and falls to the throw.
        int id = R.id.ivTabIcon;
        ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivTabIcon != null) {
            id = R.id.tvTabSubTitle;
            TextView tvTabSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTabSubTitle != null) {
                id = R.id.tvTabTitle;
                TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTabTitle != null) {
                    id = R.id.viewNotify;
                    View viewNotify = ViewBindings.findChildViewById(rootView, id);
                    if (viewNotify != null) {
                        // The root is cast to LinearLayout only after all four lookups succeed.
                        return new LayoutTabSubtitleVersion3Binding((LinearLayout) rootView, ivTabIcon, tvTabSubTitle, tvTabTitle, viewNotify);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
