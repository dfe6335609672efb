/*
 * Binds the item_recomment_hot_word_layout layout, a RelativeLayout root holding one TextView, to
 * a small holder object. The inflate overloads build the tree and call bind, which requires the
 * tv_hot_word child and otherwise throws a NullPointerException naming that ID.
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

public final class ItemRecommentHotWordLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvHotWord;

    /**
     * Private, so bind is the only way to create an instance; by then tvHotWord is known to be
     * non-null.
     */
    private ItemRecommentHotWordLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvHotWord) {
        this.rootView = rootView;
        this.tvHotWord = tvHotWord;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommentHotWordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommentHotWordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only; the view is added to it by addView below,
        // and only when attachToParent is true.
        View view = inflater.inflate(R.layout.item_recomment_hot_word_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemRecommentHotWordLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // With a single child there is only one possible failure, so any thrown message names
            // tv_hot_word.
            id = R.id.tv_hot_word;
            TextView tvHotWord = ViewBindings.findChildViewById(rootView, R.id.tv_hot_word);
            if (tvHotWord == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException after the
            // child was found.
            return new ItemRecommentHotWordLayoutBinding((RelativeLayout) rootView, tvHotWord);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
