/*
 * Binds the fragment_search_user layout, rooted in a RelativeLayout, to a list, a loading view, a
 * LinearLayout container and five TextViews. inflate creates the tree from the layout resource and
 * hands it to bind, while bind alone can wrap a tree that already exists. bind checks all eight
 * children in declaration order before it constructs the binding, so an instance never carries a
 * null field, and a layout missing any child fails before any field is set.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentSearchUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final BetterRecyclerView list;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final LinearLayout selectUserTypeLl;
    @NonNull
    public final TextView tvTypeUserAll;
    @NonNull
    public final TextView tvTypeUserBrand;
    @NonNull
    public final TextView tvTypeUserCommon;
    @NonNull
    public final TextView tvTypeUserCompany;
    @NonNull
    public final TextView tvTypeUserDesigner;
    /**
     * The constructor is private, so every instance comes from bind after each argument has passed
     * its null check.
     */
    private FragmentSearchUserBinding(@NonNull RelativeLayout rootView, @NonNull BetterRecyclerView list,
            @NonNull HHZLoadingView loadingView, @NonNull LinearLayout selectUserTypeLl,
            @NonNull TextView tvTypeUserAll, @NonNull TextView tvTypeUserBrand, @NonNull TextView tvTypeUserCommon,
            @NonNull TextView tvTypeUserCompany, @NonNull TextView tvTypeUserDesigner) {
        this.rootView = rootView;
        this.list = list;
        this.loadingView = loadingView;
        this.selectUserTypeLl = selectUserTypeLl;
        this.tvTypeUserAll = tvTypeUserAll;
        this.tvTypeUserBrand = tvTypeUserBrand;
        this.tvTypeUserCommon = tvTypeUserCommon;
        this.tvTypeUserCompany = tvTypeUserCompany;
        this.tvTypeUserDesigner = tvTypeUserDesigner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload uses no parent and attaches nothing; the caller must add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach, so root is always the layout's root and not
        // parent. If attachToParent is true while parent is null, the call fails at addView.
        View root = inflater.inflate(R.layout.fragment_search_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchUserBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its ID for the error message.
        int id;
        missingId: {
            id = R.id.list;
            // ViewBindings.findChildViewById searches the views below the root, not the root
            // itself, so a match may sit at any depth beneath the RelativeLayout.
            BetterRecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.select_user_type_ll;
            LinearLayout selectUserTypeLl = ViewBindings.findChildViewById(rootView, id);
            if (selectUserTypeLl == null) {
                break missingId;
            }

            // Each of the five TextViews is required on its own. A layout that drops
            // tvTypeUserBrand but keeps the others still fails, and the message names
            // tvTypeUserBrand.
            id = R.id.tvTypeUserAll;
            TextView tvTypeUserAll = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeUserAll == null) {
                break missingId;
            }

            id = R.id.tvTypeUserBrand;
            TextView tvTypeUserBrand = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeUserBrand == null) {
                break missingId;
            }

            id = R.id.tvTypeUserCommon;
            TextView tvTypeUserCommon = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeUserCommon == null) {
                break missingId;
            }

            id = R.id.tvTypeUserCompany;
            TextView tvTypeUserCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeUserCompany == null) {
                break missingId;
            }

            id = R.id.tvTypeUserDesigner;
            TextView tvTypeUserDesigner = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeUserDesigner == null) {
                break missingId;
            }

            return new FragmentSearchUserBinding((RelativeLayout) rootView, list, loadingView, selectUserTypeLl,
                    tvTypeUserAll, tvTypeUserBrand, tvTypeUserCommon, tvTypeUserCompany, tvTypeUserDesigner);
        }
        // getResourceName turns the numeric ID into its full resource name, in the form
        // package:id/entry. That is easier to trace in a crash report than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
