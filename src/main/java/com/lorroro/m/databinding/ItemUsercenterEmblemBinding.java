/*
 * Holds references to the item_usercenter_emblem layout: a LinearLayout llEmblem and two TextViews
 * inside a LinearLayout root. The inflate overloads inflate the layout and call bind, which checks
 * three ids in order and throws at the first one absent. A built object therefore always has all
 * three fields set. Only one of the layout ids matches its field name exactly, so renaming an id
 * in the layout means editing the R.id references here.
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

public final class ItemUsercenterEmblemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llEmblem;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvGroupTitle;

    private ItemUsercenterEmblemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmblem,
            @NonNull TextView tvAll, @NonNull TextView tvGroupTitle) {
        this.rootView = rootView;
        this.llEmblem = llEmblem;
        this.tvAll = tvAll;
        this.tvGroupTitle = tvGroupTitle;
    }

    @NonNull
    public static ItemUsercenterEmblemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // The field llEmblem reads the id ll_emblem, and tvAll below reads tv_all, while
            // tvGroupTitle keeps its own name; the field names do not have to match the ids.
            id = R.id.ll_emblem;
            LinearLayout llEmblem = ViewBindings.findChildViewById(rootView, id);
            if (llEmblem == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tvGroupTitle;
            TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupTitle == null) {
                break missingId;
            }

            // Both the root and llEmblem are LinearLayouts, but they are separate views: llEmblem
            // is found among the root's children, and the root is only cast.
            return new ItemUsercenterEmblemBinding((LinearLayout) rootView, llEmblem, tvAll, tvGroupTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if ll_emblem is present but tv_all is absent, id holds R.id.tv_all and the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemUsercenterEmblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUsercenterEmblemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching; attachToParent true then adds the
        // view, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.item_usercenter_emblem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
