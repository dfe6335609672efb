/*
 * Wraps item_im_row_push_attention, a LinearLayout root with TextViews for the ids timestamp and
 * tvOpen. inflate inflates the layout and calls bind. bind looks up timestamp first, then tvOpen,
 * and builds the instance only if both exist; otherwise it throws with the missing id's name.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemImRowPushAttentionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView timestamp;
    @NonNull
    public final TextView tvOpen;

    private ItemImRowPushAttentionBinding(@NonNull LinearLayout rootView, @NonNull TextView timestamp, @NonNull TextView tvOpen) {
        this.rootView = rootView;
        this.timestamp = timestamp;
        this.tvOpen = tvOpen;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemImRowPushAttentionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemImRowPushAttentionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_im_row_push_attention, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemImRowPushAttentionBinding bind(@NonNull View view) {
        int i = R.id.timestamp;
        TextView timestamp = (TextView) ViewBindings.findChildViewById(view, R.id.timestamp);
        if (timestamp != null) {
            i = R.id.tvOpen;
            TextView tvOpen = (TextView) ViewBindings.findChildViewById(view, R.id.tvOpen);
            if (tvOpen != null) {
                return new ItemImRowPushAttentionBinding((LinearLayout) view, timestamp, tvOpen);
            }
        }
        // Example: if timestamp is present but tvOpen is not, i has already been moved to
        // R.id.tvOpen, so the message names tvOpen.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
