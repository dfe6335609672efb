/*
 * Binds the views of the fragment_designer_filter_devise layout, holding the filter list, the
 * llCommit container and the commit and reset text views as typed fields. The two inflate
 * overloads inflate the layout and pass its root to bind. bind casts the root to RelativeLayout
 * and builds the instance through the private constructor. It uses the same list_filter, tv_commit
 * and tv_reset IDs as the plain filter layout's binding and adds llCommit.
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
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentDesignerFilterDeviseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HhzRecyclerView listFilter;

    @NonNull
    public final LinearLayout llCommit;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvReset;

    private FragmentDesignerFilterDeviseBinding(@NonNull RelativeLayout rootView,
                                                @NonNull HhzRecyclerView listFilter, @NonNull LinearLayout llCommit,
                                                @NonNull TextView tvCommit, @NonNull TextView tvReset) {
        this.rootView = rootView;
        this.listFilter = listFilter;
        this.llCommit = llCommit;
        this.tvCommit = tvCommit;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDesignerFilterDeviseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a parent and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDesignerFilterDeviseBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_designer_filter_devise, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, and that case needs a non-null parent for
            // this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDesignerFilterDeviseBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // After any break, id still holds the ID that was being looked up, so getResourceName
        // below turns it into a readable name. For example, when list_filter is found but llCommit
        // is not, the loop stops there and the exception names llCommit; tv_commit and tv_reset
        // are never searched.
        missingId: {
            id = R.id.list_filter;
            HhzRecyclerView listFilter = ViewBindings.findChildViewById(rootView, id);
            if (listFilter == null) {
                break missingId;
            }

            id = R.id.llCommit;
            LinearLayout llCommit = ViewBindings.findChildViewById(rootView, id);
            if (llCommit == null) {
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

            return new FragmentDesignerFilterDeviseBinding((RelativeLayout) rootView, listFilter, llCommit, tvCommit,
                    tvReset);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
