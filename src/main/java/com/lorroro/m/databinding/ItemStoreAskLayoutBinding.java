/*
 * Holds the ConstraintLayout root and four child views of item_store_ask_layout. Both inflate
 * overloads end in bind, which finds each child by id in a fixed order and builds the instance
 * only when all four exist. Otherwise it throws a NullPointerException naming the first one
 * missing. The fields are named differently from the lookups that fill them: parentLayout comes
 * from clParent, askLogo from ivAskLogo, askTitle from tvAskTitle and toAskText from tvToAsk.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemStoreAskLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout parentLayout;
    @NonNull
    public final AppCompatImageView askLogo;
    @NonNull
    public final AppCompatTextView askTitle;
    @NonNull
    public final AppCompatTextView toAskText;

    private ItemStoreAskLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout parentLayout, @NonNull AppCompatImageView askLogo, @NonNull AppCompatTextView askTitle, @NonNull AppCompatTextView toAskText) {
        this.rootView = rootView;
        this.parentLayout = parentLayout;
        this.askLogo = askLogo;
        this.askTitle = askTitle;
        this.toAskText = toAskText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreAskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreAskLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The view is attached by addView below, and only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_store_ask_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreAskLayoutBinding bind(@NonNull View rootView) {
        // Each step records the view's name first, so a missing view can be reported by it.
        String missingId;
        missingId: {
            missingId = "clParent";
            ConstraintLayout clParent = rootView.findViewById(R.id.clParent);
            if (clParent == null) {
                break missingId;
            }

            missingId = "ivAskLogo";
            AppCompatImageView ivAskLogo = rootView.findViewById(R.id.ivAskLogo);
            if (ivAskLogo == null) {
                break missingId;
            }

            missingId = "tvAskTitle";
            AppCompatTextView tvAskTitle = rootView.findViewById(R.id.tvAskTitle);
            if (tvAskTitle == null) {
                break missingId;
            }

            missingId = "tvToAsk";
            AppCompatTextView tvToAsk = rootView.findViewById(R.id.tvToAsk);
            if (tvToAsk == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout, since all
            // four lookups have already passed by this point.
            return new ItemStoreAskLayoutBinding((ConstraintLayout) rootView, clParent, ivAskLogo,
                    tvAskTitle, tvToAsk);
        }
        // The reported name is the lookup's local name, for example clParent rather than the field
        // name parentLayout, so search the layout file for that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
