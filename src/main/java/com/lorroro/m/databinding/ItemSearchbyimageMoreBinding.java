/*
 * Wraps the item_searchbyimage_more layout, whose RelativeLayout root must contain a TextView with
 * id tvTitle. The inflate overloads inflate the layout and hand its root to bind. bind casts the
 * root and stores the title view, or throws if tvTitle is absent.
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

public final class ItemSearchbyimageMoreBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private ItemSearchbyimageMoreBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.tvTitle = textView;
    }

    @NonNull
    public static ItemSearchbyimageMoreBinding bind(@NonNull View view) {
        // With only one required child, no id tracking is needed: a null result goes straight to
        // the throw naming R.id.tvTitle.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (textView != null) {
            return new ItemSearchbyimageMoreBinding((RelativeLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvTitle)));
    }

    @NonNull
    public static ItemSearchbyimageMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSearchbyimageMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches on its own here; when attachToParent is true, the root is added
        // to viewGroup explicitly before binding.
        View root = layoutInflater.inflate(R.layout.item_searchbyimage_more, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
