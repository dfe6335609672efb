/*
 * Binds the search_user_select_type layout, giving callers typed access to a LinearLayout and a
 * TextView under a RelativeLayout root. The inflate overloads create the view tree and hand its
 * root to bind, which performs both lookups and builds the immutable instance. Callers with an
 * already inflated view call bind directly.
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
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class SearchUserSelectTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout selectUserType;
    @NonNull
    public final TextView typeTv;
    @NonNull
    private final RelativeLayout root;

    private SearchUserSelectTypeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout selectUserType, @NonNull TextView typeTv) {
        this.root = rootView;
        this.selectUserType = selectUserType;
        this.typeTv = typeTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SearchUserSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchUserSelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately so the returned view is the inflated root, not parent.
        // attachToParent with a null parent cannot succeed.
        View root = inflater.inflate(R.layout.search_user_select_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchUserSelectTypeBinding bind(@NonNull View rootView) {
        // If select_user_type is absent the message names selectUserType, and type_tv is not
        // searched at all.
        String missingId;
        LinearLayout selectUserType = (LinearLayout)rootView.findViewById(R.id.select_user_type);
        if (selectUserType != null) {
            TextView typeTv = (TextView)rootView.findViewById(R.id.type_tv);
            if (typeTv != null) {
                // The layout's top view must be a RelativeLayout for this cast to succeed.
                return new SearchUserSelectTypeBinding((RelativeLayout)rootView, selectUserType, typeTv);
            }
            missingId = "typeTv";
        } else {
            missingId = "selectUserType";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
