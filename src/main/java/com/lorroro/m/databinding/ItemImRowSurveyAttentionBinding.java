/*
 * Wraps a row whose root is a LinearLayout and exposes its two TextViews, timestamp and
 * tvAttention. inflate builds R.layout.item_im_row_survey_attention without attaching it, adds it
 * to the parent only on request, then calls bind. If either child is absent, bind throws
 * NullPointerException naming that child rather than returning a partial binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemImRowSurveyAttentionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView timestamp;
    @NonNull
    public final TextView tvAttention;

    private ItemImRowSurveyAttentionBinding(@NonNull LinearLayout rootView, @NonNull TextView timestamp, @NonNull TextView tvAttention) {
        this.rootView = rootView;
        this.timestamp = timestamp;
        this.tvAttention = tvAttention;
    }

    @NonNull
    public static ItemImRowSurveyAttentionBinding bind(@NonNull View view) {
        // timestamp is checked before tvAttention, so when both are missing the message names only
        // timestamp.
        TextView timestamp = (TextView) view.findViewById(R.id.timestamp);
        String missingId;
        if (timestamp != null) {
            TextView tvAttention = (TextView) view.findViewById(R.id.tv_attention);
            if (tvAttention != null) {
                // The root must be a LinearLayout; any other view class fails here with
                // ClassCastException.
                return new ItemImRowSurveyAttentionBinding((LinearLayout) view, timestamp, tvAttention);
            }
            missingId = "tvAttention";
        } else {
            missingId = "timestamp";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemImRowSurveyAttentionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the root's layout_ attributes have no container from which to build
        // LayoutParams, and the caller adds the row to a parent later.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemImRowSurveyAttentionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_im_row_survey_attention, viewGroup, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires viewGroup to be non-null.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
