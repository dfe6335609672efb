/*
 * Binds the fragment_decoration_bill_item layout, which holds a loading view, a RecyclerView and
 * an included layout that is exposed as its own ItemDecorationDiaryEmptyBinding rather than as a
 * raw view. bind looks up the three children by ID in order and throws a NullPointerException
 * naming the first one missing; the inflate overloads inflate the layout and hand the root to
 * bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentDecorationBillItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HHZLoadingView loadingView;
    /**
     * A nested binding for the included layout, so its inner views are reached through
     * mainLayout's own fields.
     */
    @NonNull
    public final ItemDecorationDiaryEmptyBinding mainLayout;
    @NonNull
    public final RecyclerView rv;

    private FragmentDecorationBillItemBinding(@NonNull RelativeLayout rootView,
            @NonNull HHZLoadingView loadingView,
            @NonNull ItemDecorationDiaryEmptyBinding mainLayout,
            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.mainLayout = mainLayout;
        this.rv = rv;
    }


    @Override
    @NonNull
    public RelativeLayout getRoot() {

        return this.rootView;
    }


    @NonNull
    public static FragmentDecorationBillItemBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }


    @NonNull
    public static FragmentDecorationBillItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Inflated without attaching; addView below attaches the root only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_decoration_bill_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static FragmentDecorationBillItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            // Found as a plain View first, since only its presence is checked here before it is
            // wrapped.
            View mainLayout = ViewBindings.findChildViewById(rootView, R.id.mainLayout);
            if (mainLayout == null) {
                break missingId;
            }
            // The nested bind runs before the rv lookup, so any failure it raises comes before rv
            // is checked.
            ItemDecorationDiaryEmptyBinding binding = ItemDecorationDiaryEmptyBinding.bind(mainLayout);

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
            if (rv == null) {
                break missingId;
            }

            // Stores the nested binding, not the raw mainLayout view; the root cast requires a
            // RelativeLayout.
            return new FragmentDecorationBillItemBinding((RelativeLayout) rootView, loadingView, binding,
                    rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
