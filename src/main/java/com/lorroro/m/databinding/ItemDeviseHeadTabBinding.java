/*
 * Holds typed references to the item_devise_head_tab layout: two HhzImageView children, three
 * TextView children and the RelativeLayout root. The root is exposed both through getRoot and
 * through findDesignerLayout. inflate builds the view tree and delegates to bind. bind checks the
 * children in a fixed order and throws on the first one that is absent.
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

public final class ItemDeviseHeadTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final HhzImageView bgImage;

    @NonNull
    public final HhzImageView iconImage;

    /**
     * Same object as rootLayout; bind assigns it from the root itself and does not look it up by
     * id.
     */
    @NonNull
    public final RelativeLayout findDesignerLayout;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    private ItemDeviseHeadTabBinding(@NonNull RelativeLayout rootView,
            @NonNull HhzImageView ivBg, @NonNull HhzImageView ivIcon,
            @NonNull RelativeLayout rlFindDesingerFromReal, @NonNull TextView tvContent,
            @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootLayout = rootView;
        this.bgImage = ivBg;
        this.iconImage = ivIcon;
        this.findDesignerLayout = rlFindDesingerFromReal;
        this.contentText = tvContent;
        this.descText = tvDesc;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemDeviseHeadTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviseHeadTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root, not the parent, reaches bind; addView then needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_devise_head_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviseHeadTabBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the error
        // path, with id set to the child just looked up.
        missingId: {
            id = R.id.ivBg;
            HhzImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // No lookup happens here, so this step cannot set id or break out; it fails only with
            // ClassCastException when the root is not a RelativeLayout.
            RelativeLayout rlFindDesingerFromReal = (RelativeLayout) rootView;

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the root appears twice, once as
            // the binding root and once as findDesignerLayout.
            return new ItemDeviseHeadTabBinding((RelativeLayout) rootView, ivBg,
                    ivIcon, rlFindDesingerFromReal, tvContent, tvDesc, tvTitle);
        }
        // If ivBg and ivIcon exist but tvContent does not, id equals R.id.tvContent here and its
        // full resource name goes into the message; tvDesc and tvTitle are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
