/*
 * Binds the item_tab2_head_designer_top layout: a RelativeLayout root holding a background image,
 * a title text and a RecyclerView. inflate turns the resource into a view tree. bind checks the
 * three descendants in a fixed order, throws on the first one that is absent, and otherwise keeps
 * all of them with the root in an immutable holder. parentLayout and the root are the same view,
 * so callers can reach the root either way.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemTab2HeadDesignerTopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final HhzImageView titleBg;

    @NonNull
    public final TextView topTitle;

    @NonNull
    public final RecyclerView topVerticalList;

    /**
     * Only bind calls this, after every lookup succeeded, so none of the stored references is
     * null.
     */
    private ItemTab2HeadDesignerTopBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout parentLayout,
            @NonNull HhzImageView titleBg, @NonNull TextView topTitle, @NonNull RecyclerView topVerticalList) {
        this.rootView = rootView;
        this.parentLayout = parentLayout;
        this.titleBg = titleBg;
        this.topTitle = topTitle;
        this.topVerticalList = topVerticalList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTab2HeadDesignerTopBinding inflate(@NonNull LayoutInflater inflater) {
        // The root stays detached and receives no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTab2HeadDesignerTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is told not to attach, so it returns the layout's root instead of parent, and
        // bind always receives the right view. parent must be non-null whenever attachToParent is
        // true, because addView is called on it.
        View root = inflater.inflate(R.layout.item_tab2_head_designer_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTab2HeadDesignerTopBinding bind(@NonNull View rootView) {
        // The root is cast here because findChildViewById never matches the starting view. A root
        // that is not a RelativeLayout throws ClassCastException.
        RelativeLayout parentLayout = (RelativeLayout) rootView;

        // Each missing view breaks out with its id for the error below.
        int id;
        // The lookups run title_bg, top_title, then top_vertical_list. For example, a layout
        // lacking only top_title breaks here with id set to top_title, and the list is never
        // looked up.
        missingId: {
            id = R.id.title_bg;
            HhzImageView titleBg = ViewBindings.findChildViewById(rootView, id);
            if (titleBg == null) {
                break missingId;
            }

            id = R.id.top_title;
            TextView topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }

            id = R.id.top_vertical_list;
            RecyclerView topVerticalList = ViewBindings.findChildViewById(rootView, id);
            if (topVerticalList == null) {
                break missingId;
            }

            return new ItemTab2HeadDesignerTopBinding((RelativeLayout) rootView, parentLayout, titleBg, topTitle,
                    topVerticalList);
        }
        // getResourceName turns the int id into its package:type/name string for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
