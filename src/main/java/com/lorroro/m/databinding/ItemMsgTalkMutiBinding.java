/*
 * Wraps the item_msg_talk_muti layout, a LinearLayout root with two TextViews, so callers reach
 * the children through typed fields instead of repeated ID lookups. Both inflate overloads inflate
 * the layout and then call bind. bind checks each child in turn and throws if one is absent, so a
 * returned instance never holds a null reference.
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

public final class ItemMsgTalkMutiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvHappenTime;
    @NonNull
    public final TextView tvLine;

    private ItemMsgTalkMutiBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHappenTime, @NonNull TextView tvLine) {
        this.rootView = rootView;
        this.tvHappenTime = tvHappenTime;
        this.tvLine = tvLine;
    }

    @NonNull
    public static ItemMsgTalkMutiBinding bind(@NonNull View view) {
        // i follows the lookup order, tv_happen_time and then tv_line, so the failure message
        // names the first missing child.
        int i = R.id.tv_happen_time;
        TextView tvHappenTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_happen_time);
        if (tvHappenTime != null) {
            i = R.id.tv_line;
            TextView tvLine = (TextView) ViewBindings.findChildViewById(view, R.id.tv_line);
            if (tvLine != null) {
                return new ItemMsgTalkMutiBinding((LinearLayout) view, tvHappenTime, tvLine);
            }
        }
        // getResourceName turns the int ID back into its package:type/name text. For example, if
        // tv_happen_time is found but tv_line is not, the message ends with the tv_line entry
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemMsgTalkMutiBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout params are not resolved against any container, and the
        // view is left unattached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMsgTalkMutiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is applied by addView below rather than by the inflater, so true needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_msg_talk_muti, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
