/*
 * Binds the views of the fragment_designer_filter layout to typed fields, so callers reach its
 * filter list and its commit and reset text views without their own lookups. Either inflate
 * overload creates the layout and hands the root to bind. bind finds each child by ID, checks that
 * it is present and builds the instance. bind can also be called directly on a root that was
 * inflated elsewhere. Once built, every field refers to a view from that one hierarchy and is
 * never reassigned.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentDesignerFilterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HhzRecyclerView listFilter;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvReset;

    /**
     * Private, so instances come only from bind, which has already confirmed that every argument
     * is non-null.
     */
    private FragmentDesignerFilterBinding(@NonNull RelativeLayout rootView, @NonNull HhzRecyclerView listFilter,
                                          @NonNull TextView tvCommit, @NonNull TextView tvReset) {
        this.rootView = rootView;
        this.listFilter = listFilter;
        this.tvCommit = tvCommit;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDesignerFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDesignerFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attaching is wanted, so the parent only
        // supplies layout params here. With attach set to true, LayoutInflater would return the
        // parent rather than the layout root, and bind would then search the wrong view. Adding
        // the view by hand below avoids that.
        View root = inflater.inflate(R.layout.fragment_designer_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDesignerFilterBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.list_filter;
            HhzRecyclerView listFilter = ViewBindings.findChildViewById(rootView, id);
            if (listFilter == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            return new FragmentDesignerFilterBinding((RelativeLayout) rootView, listFilter, tvCommit, tvReset);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
