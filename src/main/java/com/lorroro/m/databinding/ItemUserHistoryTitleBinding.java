/*
 * Binds the item_user_history_title layout to a title text view and a divider view under a
 * RelativeLayout root. The inflate overloads inflate the tree and pass it to bind. bind looks up
 * the title first and the line second, then builds the binding through the private constructor. A
 * missing view ends in a NullPointerException naming it.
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

import com.lorroro.base.R;

/**
 * Keeps the title and divider views of item_user_history_title. Here R refers to com.lorroro.base, so
 * the layout and vLine are qualified with com.lorroro.m.R.
 */
public final class ItemUserHistoryTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final TextView titleText;
    
    /**
     * Typed as plain View, so whatever view class carries vLine is accepted without a cast
     * failure.
     */
    @NonNull
    public final View lineView;

    private ItemUserHistoryTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
            @NonNull View lineView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserHistoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; the addView call below does that when asked, which requires
        // a non-null parent.
        View root = inflater.inflate(com.lorroro.m.R.layout.item_user_history_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserHistoryTitleBinding bind(@NonNull View rootView) {
        String missingId;
        // The break skips the return and lands on the throw; missingId then holds "tvTitle" or
        // "vLine", whichever lookup returned null first.
        missingId: {
            missingId = "tvTitle";
            TextView titleText = rootView.findViewById(R.id.tvTitle);
            if (titleText == null) {
                break missingId;
            }

            missingId = "vLine";
            View lineView = rootView.findViewById(com.lorroro.m.R.id.vLine);
            if (lineView == null) {
                break missingId;
            }

            // The RelativeLayout cast throws ClassCastException if the layout root has another
            // type.
            return new ItemUserHistoryTitleBinding((RelativeLayout) rootView, titleText, lineView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
