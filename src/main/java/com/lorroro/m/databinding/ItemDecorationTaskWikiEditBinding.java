/*
 * Binds the item_decoration_task_wiki_edit layout, whose root is a RelativeLayout, to typed
 * fields. inflate builds the tree and passes it to bind. bind looks up the child views in order
 * and throws naming the first one that is missing. The root itself doubles as the rlItem field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDecorationTaskWikiEditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final HhzImageView ivWiki;
    @NonNull
    public final RelativeLayout rlItem;
    @NonNull
    public final TextView tvWikiDesc;
    @NonNull
    public final TextView tvWikiPrice;
    @NonNull
    public final TextView tvWikiPriceStart;

    private ItemDecorationTaskWikiEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose, @NonNull HhzImageView ivWiki, @NonNull RelativeLayout rlItem, @NonNull TextView tvWikiDesc, @NonNull TextView tvWikiPrice, @NonNull TextView tvWikiPriceStart) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivWiki = ivWiki;
        this.rlItem = rlItem;
        this.tvWikiDesc = tvWikiDesc;
        this.tvWikiPrice = tvWikiPrice;
        this.tvWikiPriceStart = tvWikiPriceStart;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationTaskWikiEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationTaskWikiEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. The view is added by hand only when attachToParent is
        // true, which needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_decoration_task_wiki_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDecorationTaskWikiEditBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that the final exception reports exactly the first
        // child that returned null.
        int id = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClose);
        if (ivClose != null) {
            id = R.id.ivWiki;
            HhzImageView ivWiki = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivWiki);
            if (ivWiki != null) {
                // The root is cast here, after ivClose and ivWiki were found, so a root that is
                // not a RelativeLayout throws ClassCastException at this step. rlItem needs no
                // null check and never changes id.
                RelativeLayout rlItem = (RelativeLayout) rootView;
                id = R.id.tvWikiDesc;
                TextView tvWikiDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWikiDesc);
                if (tvWikiDesc != null) {
                    id = R.id.tvWikiPrice;
                    TextView tvWikiPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWikiPrice);
                    if (tvWikiPrice != null) {
                        id = R.id.tvWikiPriceStart;
                        TextView tvWikiPriceStart = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWikiPriceStart);
                        if (tvWikiPriceStart != null) {
                            // rlItem fills both the rootView and rlItem parameters, which makes
                            // getRoot and rlItem return one view.
                            return new ItemDecorationTaskWikiEditBinding(rlItem, ivClose, ivWiki, rlItem, tvWikiDesc, tvWikiPrice, tvWikiPriceStart);
                        }
                    }
                }
            }
        }
        // id holds whichever lookup failed, and getResourceName converts it to a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
