/*
 * Binds the item_rolling_lantern_feed layout, whose root is a LinearLayout, to eight typed fields.
 * One field, linRollingLantern, is the root itself; the other seven are children found by id. The
 * inflate overloads inflate the layout and pass the root to bind. bind runs the lookups in field
 * order and constructs the binding only if none of them gives null. The binding holds only final
 * references, and rootView and linRollingLantern point to the same view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemRollingLanternFeedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HhzImageView ivIcon;

    @NonNull
    public final LinearLayout linRollingLantern;

    @NonNull
    public final LinearLayout llDot;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rollingLantern;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final View tvLine;

    private ItemRollingLanternFeedBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivIcon,
            @NonNull LinearLayout linRollingLantern, @NonNull LinearLayout llDot, @NonNull RelativeLayout rlTitle,
            @NonNull RecyclerView rollingLantern, @NonNull TextView title, @NonNull TextView tvGo,
            @NonNull View tvLine) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.linRollingLantern = linRollingLantern;
        this.llDot = llDot;
        this.rlTitle = rlTitle;
        this.rollingLantern = rollingLantern;
        this.title = title;
        this.tvGo = tvGo;
        this.tvLine = tvLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRollingLanternFeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRollingLanternFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params only. The root is added to it below when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_rolling_lantern_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRollingLanternFeedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before the lookup, so a break leaves the first absent id for the
        // message. For example, with ivIcon present and llDot absent, rl_title and the later ids
        // are never searched.
        missingId: {
            id = R.id.ivIcon;
            HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // findChildViewById skips the view it is called on, so the root's own id cannot be
            // found that way and this field is the cast root. A root that is not a LinearLayout
            // throws ClassCastException here, after ivIcon has been found.
            LinearLayout linRollingLantern = (LinearLayout) rootView;

            id = R.id.llDot;
            LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
            if (llDot == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rolling_lantern;
            // The assignment casts the found view to RecyclerView, so a view with this id of
            // another class throws ClassCastException rather than giving null.
            RecyclerView rollingLantern = ViewBindings.findChildViewById(rootView, id);
            if (rollingLantern == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvGo;
            TextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tv_line;
            View tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            return new ItemRollingLanternFeedBinding((LinearLayout) rootView, ivIcon, linRollingLantern, llDot,
                    rlTitle, rollingLantern, title, tvGo, tvLine);
        }
        // Reached only through a break. It builds the exception text from the full resource name
        // of id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
