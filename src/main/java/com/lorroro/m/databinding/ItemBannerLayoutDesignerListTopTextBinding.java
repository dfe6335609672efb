/*
 * Binds the item_banner_layout_designer_list_top_text layout, whose root is a RelativeLayout, to
 * the root as container and to a child text view. inflate creates the tree and passes the root to
 * bind. bind casts the root, finds text by id, and throws NullPointerException naming the id if
 * text is absent.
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

public final class ItemBannerLayoutDesignerListTopTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as the root, not a looked-up child.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView text;

    /**
     * rootView_ is kept as the private root, and the parameter named rootView becomes container.
     * bind passes one view for both.
     */
    private ItemBannerLayoutDesignerListTopTextBinding(@NonNull RelativeLayout rootView_, @NonNull RelativeLayout rootView, @NonNull TextView text) {
        this.rootView = rootView_;
        this.container = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBannerLayoutDesignerListTopTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerLayoutDesignerListTopTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so root is the layout itself. Adding it by hand needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_banner_layout_designer_list_top_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerLayoutDesignerListTopTextBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Runs before id is first assigned. A wrong root type throws ClassCastException here,
            // so the missing-view exit is never reached with id unset.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ItemBannerLayoutDesignerListTopTextBinding((RelativeLayout) rootView, container,
                    text);
        }
        // text is the only lookup, so the message always names R.id.text.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
