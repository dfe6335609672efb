/*
 * Wraps the fragment_company_choose_service_area_or_scope layout, holding its back icon, title
 * bar, list and confirm text as typed fields. The inflate overloads create the view tree and hand
 * it to bind. bind finds all four children by ID and builds the binding only when none is missing;
 * otherwise it throws a NullPointerException with the resource name of the absent view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentCompanyChooseServiceAreaOrScopeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final RecyclerView rvServeciArea;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Callers cannot reach this; a binding is made through bind or inflate, so every field is a
     * resolved, non-null view.
     */
    private FragmentCompanyChooseServiceAreaOrScopeBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rvServeciArea,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rlTitleBar = rlTitleBar;
        this.rvServeciArea = rvServeciArea;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompanyChooseServiceAreaOrScopeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with no parent and no attach; the returned root is detached and the
        // caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCompanyChooseServiceAreaOrScopeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_company_choose_service_area_or_scope, parent, false);
        // The inflater was told not to attach, so it returned the layout root itself; passing true
        // with a null parent fails here at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompanyChooseServiceAreaOrScopeBinding bind(@NonNull View rootView) {
        // Holds the ID of the view being looked up, so the error path after the block can report
        // which one was missing.
        int id;
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.rvServeciArea;
            RecyclerView rvServeciArea = ViewBindings.findChildViewById(rootView, id);
            if (rvServeciArea == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all four lookups succeed; a root of
            // another type would throw ClassCastException here instead of the missing-view error.
            return new FragmentCompanyChooseServiceAreaOrScopeBinding((RelativeLayout) rootView, ivBack, rlTitleBar, rvServeciArea, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
