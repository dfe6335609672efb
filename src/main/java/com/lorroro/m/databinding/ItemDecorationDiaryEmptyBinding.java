/*
 * Binds an empty-state layout: an image, a hint text and a text with a budget id, under a
 * LinearLayout root. inflate creates the tree and hands it to bind, which resolves the children by
 * id and throws naming the first missing one. mainLayout and the view returned by getRoot are one
 * and the same object.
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

public final class ItemDecorationDiaryEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnSetBudget;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final TextView tvHint;

    private ItemDecorationDiaryEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSetBudget, @NonNull ImageView ivEmpty, @NonNull LinearLayout mainLayout, @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.btnSetBudget = btnSetBudget;
        this.ivEmpty = ivEmpty;
        this.mainLayout = mainLayout;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDecorationDiaryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent and attaches nothing.
        return ItemDecorationDiaryEmptyBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationDiaryEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false keeps the parent's layout parameters and returns
        // the item root for bind.
        View root = inflater.inflate(R.layout.item_decoration_diary_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemDecorationDiaryEmptyBinding.bind(root);
    }

    @NonNull
    public static ItemDecorationDiaryEmptyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.btn_set_budget;
            TextView btnSetBudget = ViewBindings.findChildViewById(rootView, id);
            if (btnSetBudget == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            // mainLayout is the root itself and needs no lookup; because this cast sits between
            // lookups, a wrong root type fails only after btn_set_budget and iv_empty have been
            // found.
            LinearLayout mainLayout = (LinearLayout) rootView;

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            return new ItemDecorationDiaryEmptyBinding((LinearLayout) rootView, btnSetBudget,
                                                       ivEmpty, mainLayout, tvHint);
        }
        // Reached only by break, so id is the id whose lookup returned null, and getResourceName
        // gives its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
