/*
 * Connects the store-search layout to typed view fields. inflate builds the tree from
 * R.layout.fragment_search_store, adds it to a parent only on request, and hands it to bind. bind
 * finds ten required views by id and passes them, with the root, to the private constructor. bind
 * can also be used on a tree that was inflated elsewhere. The object keeps no state beyond these
 * final references, which point at the views of one specific tree.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentSearchStoreBinding implements ViewBinding {
    @NonNull
    public final ImageView cancelView;
    @NonNull
    public final ImageView clearView;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final ConstraintLayout openGpsLayout;
    @NonNull
    public final TextView openGpsDescription;
    @NonNull
    public final ImageView openGpsView;
    @NonNull
    public final TextView openGpsTitle;
    @NonNull
    public final HhzRecyclerView recyclerView;
    @NonNull
    public final AutoCompleteTextView searchEdit;
    @NonNull
    public final RelativeLayout titleBar;
    /**
     * Kept private and exposed through getRoot. That method narrows the return type from View to
     * ConstraintLayout, so callers do not need a cast.
     */
    @NonNull
    private final ConstraintLayout root;

    private FragmentSearchStoreBinding(@NonNull ConstraintLayout root, @NonNull ImageView cancelView,
            @NonNull ImageView clearView, @NonNull HHZLoadingView loadingView,
            @NonNull ConstraintLayout openGpsLayout, @NonNull TextView openGpsDescription,
            @NonNull ImageView openGpsView, @NonNull TextView openGpsTitle,
            @NonNull HhzRecyclerView recyclerView, @NonNull AutoCompleteTextView searchEdit,
            @NonNull RelativeLayout titleBar) {
        this.root = root;
        this.cancelView = cancelView;
        this.clearView = clearView;
        this.loadingView = loadingView;
        this.openGpsLayout = openGpsLayout;
        this.openGpsDescription = openGpsDescription;
        this.openGpsView = openGpsView;
        this.openGpsTitle = openGpsTitle;
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSearchStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it. If it
     * is false, parent may be null.
     */
    @NonNull
    public static FragmentSearchStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false stops the inflater from attaching the root, while a non-null parent still supplies
        // its layout params. Attaching happens once, just below, and only on request.
        View root = inflater.inflate(R.layout.fragment_search_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout that holds every id below. findViewById searches
     * rootView and its descendants, and the final cast throws ClassCastException for any other
     * root type.
     */
    @NonNull
    public static FragmentSearchStoreBinding bind(@NonNull View rootView) {
        // Required views are looked up in order; the first missing one is reported.
        String missingId;
        // Each failed check leaves the block with break missing, skips the return and reaches the
        // throw with the last name set. The checks run in alphabetical order of those names, not
        // in field order. Example: if et_search and tvOpenGps are both absent, ctlOpenGps passes,
        // etSearch fails first, and only "etSearch" is reported.
        missing: {
            missingId = "ctlOpenGps";
            ConstraintLayout openGpsLayout = rootView.findViewById(R.id.ctlOpenGps);
            if (openGpsLayout == null) {
                break missing;
            }

            missingId = "etSearch";
            AutoCompleteTextView searchEdit = rootView.findViewById(R.id.et_search);
            if (searchEdit == null) {
                break missing;
            }

            missingId = "ivCancel";
            ImageView cancelView = rootView.findViewById(R.id.iv_cancel);
            if (cancelView == null) {
                break missing;
            }

            missingId = "ivClear";
            ImageView clearView = rootView.findViewById(R.id.ivClear);
            if (clearView == null) {
                break missing;
            }

            missingId = "ivOpenGps";
            ImageView openGpsView = rootView.findViewById(R.id.ivOpenGps);
            if (openGpsView == null) {
                break missing;
            }

            missingId = "loadingView";
            HHZLoadingView loadingView = rootView.findViewById(R.id.loadingView);
            if (loadingView == null) {
                break missing;
            }

            missingId = "recyclerView";
            HhzRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missing;
            }

            missingId = "titleBar";
            RelativeLayout titleBar = rootView.findViewById(R.id.titleBar);
            if (titleBar == null) {
                break missing;
            }

            missingId = "tvOpenGps";
            TextView openGpsTitle = rootView.findViewById(R.id.tvOpenGps);
            if (openGpsTitle == null) {
                break missing;
            }

            missingId = "tvOpenGpsDescrip";
            TextView openGpsDescription = rootView.findViewById(R.id.tvOpenGpsDescrip);
            if (openGpsDescription == null) {
                break missing;
            }

            // The arguments follow the constructor's parameter order, not the lookup order. This
            // cast is the only place where the root's type is checked.
            return new FragmentSearchStoreBinding((ConstraintLayout) rootView, cancelView, clearView,
                    loadingView, openGpsLayout, openGpsDescription, openGpsView, openGpsTitle,
                    recyclerView, searchEdit, titleBar);
        }
        // The message uses the camel-case name set above, not the resource name. For example, a
        // missing R.id.et_search is reported as "etSearch".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
