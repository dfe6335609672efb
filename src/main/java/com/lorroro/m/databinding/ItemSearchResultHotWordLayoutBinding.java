/*
 * Gives typed access to the single required TextView of the item_search_result_hot_word_layout
 * layout, whose root must be a RelativeLayout. inflate builds the layout, and bind finds
 * tv_hot_word below the root, failing with a NullPointerException that names the id if it is
 * absent.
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

public final class ItemSearchResultHotWordLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvHotWord;

    private ItemSearchResultHotWordLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvHotWord) {
        this.rootView = rootView;
        this.tvHotWord = tvHotWord;
    }

    @NonNull
    public static ItemSearchResultHotWordLayoutBinding bind(@NonNull View view) {
        // With only one lookup no tracking variable is needed; the failure message reuses
        // R.id.tv_hot_word directly.
        TextView tvHotWord = (TextView) ViewBindings.findChildViewById(view, R.id.tv_hot_word);
        if (tvHotWord != null) {
            // A root that is not a RelativeLayout throws ClassCastException here.
            return new ItemSearchResultHotWordLayoutBinding((RelativeLayout) view, tvHotWord);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_hot_word)));
    }

    @NonNull
    public static ItemSearchResultHotWordLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSearchResultHotWordLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns the root, not viewGroup; attachToParent true
        // with a null viewGroup throws NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.item_search_result_hot_word_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
