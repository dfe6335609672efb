/*
 * Binds the search_user_select_type_pw layout, whose RelativeLayout root contains four TextViews
 * exposed as typed final fields. The inflate overloads build the tree and delegate to bind. bind
 * looks up the four IDs in order and either constructs the binding or throws naming the first one
 * not found. getRoot returns the RelativeLayout for the caller to place on screen.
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

import com.lorroro.m.R;

public final class SearchUserSelectTypePwBinding implements ViewBinding {
    @NonNull
    public final TextView allTv;
    @NonNull
    public final TextView brandTv;
    @NonNull
    public final TextView designerTv;
    @NonNull
    public final TextView userTv;
    @NonNull
    private final RelativeLayout root;

    private SearchUserSelectTypePwBinding(@NonNull RelativeLayout rootView, @NonNull TextView allTv, @NonNull TextView brandTv, @NonNull TextView designerTv, @NonNull TextView userTv) {
        this.root = rootView;
        this.allTv = allTv;
        this.brandTv = brandTv;
        this.designerTv = designerTv;
        this.userTv = userTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SearchUserSelectTypePwBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching give a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchUserSelectTypePwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps the returned view as the inflated root. A non-null parent only
        // contributes layout params. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.search_user_select_type_pw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchUserSelectTypePwBinding bind(@NonNull View rootView) {
        // Lookups stop at the first miss. For example, all_tv and brand_tv present but designer_tv
        // absent gives "Missing required view with ID: designerTv", and user_tv is left unchecked.
        String missingId;
        TextView allTv = (TextView)rootView.findViewById(R.id.all_tv);
        if (allTv != null) {
            TextView brandTv = (TextView)rootView.findViewById(R.id.brand_tv);
            if (brandTv != null) {
                TextView designerTv = (TextView)rootView.findViewById(R.id.designer_tv);
                if (designerTv != null) {
                    TextView userTv = (TextView)rootView.findViewById(R.id.user_tv);
                    if (userTv != null) {
                        // All four children were found. The cast requires the layout's root to be
                        // a RelativeLayout.
                        return new SearchUserSelectTypePwBinding((RelativeLayout)rootView, allTv, brandTv, designerTv, userTv);
                    }
                    missingId = "userTv";
                } else {
                    missingId = "designerTv";
                }
            } else {
                missingId = "brandTv";
            }
        } else {
            missingId = "allTv";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
