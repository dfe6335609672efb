/*
 * Binds the item_water_fall_other_action layout, whose root is a LinearLayout. bind resolves three
 * children by id, and both the rootView and relaOtherPraise fields point at that same root.
 * Construction succeeds only if every lookup does; otherwise bind throws, naming the missing id.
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

public final class ItemWaterFallOtherActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivOtherPraise;

    @NonNull
    public final LinearLayout relaOtherPraise;

    @NonNull
    public final TextView tvOtherAction;

    @NonNull
    public final TextView tvOtherNick;

    private ItemWaterFallOtherActionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivOtherPraise, @NonNull LinearLayout relaOtherPraise,
            @NonNull TextView tvOtherAction, @NonNull TextView tvOtherNick) {
        this.rootView = rootView;
        this.ivOtherPraise = ivOtherPraise;
        this.relaOtherPraise = relaOtherPraise;
        this.tvOtherAction = tvOtherAction;
        this.tvOtherNick = tvOtherNick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWaterFallOtherActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWaterFallOtherActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only. Attaching happens below, so the inflater returns
        // the item root rather than the parent.
        View root = inflater.inflate(R.layout.item_water_fall_other_action, parent, false);
        // A null parent here fails at addView, so attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWaterFallOtherActionBinding bind(@NonNull View rootView) {
        // Tracks the id of the first missing view so it can be named in the error.
        int id;
        // A break jumps past the return to the throw, with id left at the view that was not found.
        missingId: {
            id = R.id.ivOtherPraise;
            ImageView ivOtherPraise = ViewBindings.findChildViewById(rootView, id);
            if (ivOtherPraise == null) {
                break missingId;
            }

            // findChildViewById does not match the root itself, so this view is taken by casting
            // the root. relaOtherPraise and rootView are therefore the same object, and a root
            // that is not a LinearLayout throws ClassCastException.
            LinearLayout relaOtherPraise = (LinearLayout) rootView;

            id = R.id.tvOtherAction;
            TextView tvOtherAction = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherAction == null) {
                break missingId;
            }

            id = R.id.tvOtherNick;
            TextView tvOtherNick = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherNick == null) {
                break missingId;
            }

            // Lookups succeeded. The root is passed twice: once as rootView and once as
            // relaOtherPraise.
            return new ItemWaterFallOtherActionBinding((LinearLayout) rootView, ivOtherPraise,
                    relaOtherPraise, tvOtherAction, tvOtherNick);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
