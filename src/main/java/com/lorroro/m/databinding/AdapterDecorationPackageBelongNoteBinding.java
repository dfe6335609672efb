/*
 * Binds the views of one inflated item layout to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind checks the four
 * required children in a fixed order and returns a binding only if every one is present. All
 * fields are final and set once in the private constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterDecorationPackageBelongNoteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HhzImageView ivActivityIcon;
    @NonNull
    public final HhzImageView ivWiki;
    @NonNull
    public final RelativeLayout rlItem;
    @NonNull
    public final TextView tvWikiDesc;
    @NonNull
    public final TextView tvWikiPrice;

    private AdapterDecorationPackageBelongNoteBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView ivActivityIcon, @NonNull HhzImageView ivWiki, @NonNull RelativeLayout rlItem, @NonNull TextView tvWikiDesc, @NonNull TextView tvWikiPrice) {
        this.rootView = rootView;
        this.ivActivityIcon = ivActivityIcon;
        this.ivWiki = ivWiki;
        this.rlItem = rlItem;
        this.tvWikiDesc = tvWikiDesc;
        this.tvWikiPrice = tvWikiPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterDecorationPackageBelongNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, so
        // layout attributes on the root element are dropped.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static AdapterDecorationPackageBelongNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while the parent is still used to build
        // the root's layout parameters. Attaching is done by hand below, so attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.adapter_decoration_package_belong_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDecorationPackageBelongNoteBinding bind(@NonNull View rootView) {
        // id is set to each view's ID just before that view is looked up, so when a lookup returns
        // null it still holds the first missing ID for the exception below.
        int id = R.id.ivActivityIcon;
        HhzImageView ivActivityIcon = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivActivityIcon);
        if (ivActivityIcon != null) {
            id = R.id.iv_wiki;
            HhzImageView ivWiki = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_wiki);
            if (ivWiki != null) {
                RelativeLayout rlItem = (RelativeLayout) rootView;
                id = R.id.tv_wiki_desc;
                TextView tvWikiDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_wiki_desc);
                if (tvWikiDesc != null) {
                    id = R.id.tv_wiki_price;
                    TextView tvWikiPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_wiki_price);
                    if (tvWikiPrice != null) {
                        return new AdapterDecorationPackageBelongNoteBinding((RelativeLayout) rootView, ivActivityIcon, ivWiki, rlItem, tvWikiDesc, tvWikiPrice);
                    }
                }
            }
        }
        // Reached when any lookup above returns null. For example, if iv_wiki is absent, id is
        // R.id.iv_wiki and the message ends with a name of the form package:id/iv_wiki.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
