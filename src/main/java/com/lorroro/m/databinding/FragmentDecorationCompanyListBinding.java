/*
 * Wraps the fragment_decoration_company_list layout, a ConstraintLayout root with one required
 * child, an HhzRecyclerView under company_list_view. The inflate overloads build the layout and
 * hand its root to bind, which checks for that child.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentDecorationCompanyListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HhzRecyclerView companyListView;

    private FragmentDecorationCompanyListBinding(@NonNull ConstraintLayout rootView,
            @NonNull HhzRecyclerView companyListView) {
        this.rootView = rootView;
        this.companyListView = companyListView;
    }

    @NonNull
    public static FragmentDecorationCompanyListBinding bind(@NonNull View rootView) {
        // A single lookup, so no viewId variable is tracked; null means no view under the root
        // carries this ID, and a view of another class fails the cast with ClassCastException.
        HhzRecyclerView view = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.company_list_view);
        if (view == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.company_list_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast only after the child was found, so a root of another type fails here
        // with ClassCastException.
        return new FragmentDecorationCompanyListBinding((ConstraintLayout) rootView, view);
    }

    @NonNull
    public static FragmentDecorationCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDecorationCompanyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout's own root is returned; attaching when asked requires a
        // non-null parent.
        View view = inflater.inflate(R.layout.fragment_decoration_company_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
