/*
 * Inflates fragment_choose_location or wraps an already inflated copy, and keeps final references
 * to its root and four child views so callers need no repeated lookups. Both inflate overloads end
 * in bind, which searches for the four child ids in a fixed order. The binding is built only when
 * every view is found; otherwise bind throws a NullPointerException naming the first id that was
 * missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

/**
 * Holds the views of fragment_choose_location, the province and city picker dialog (two wheels, cancel and confirm).
 */
public final class FragmentChooseLocationBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout and handed back by getRoot; a root of another
     * type makes bind fail with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvProvince;

    @NonNull
    public final RecyclerView rvCity;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private FragmentChooseLocationBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvProvince, @NonNull RecyclerView rvCity, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.rvProvince = rvProvince;
        this.rvCity = rvCity;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment, so the root gets no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooseLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and addView below does the attaching, so
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_choose_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooseLocationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a null result breaks out with id
        // naming the absent view; if only rvCity is missing, id equals R.id.rvCity when the
        // message is built.
        missingId: {
            id = R.id.rvProvince;
            RecyclerView rvProvince = ViewBindings.findChildViewById(rootView, id);
            if (rvProvince == null) {
                break missingId;
            }

            id = R.id.rvCity;
            RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
            if (rvCity == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new FragmentChooseLocationBinding((LinearLayout) rootView, rvProvince, rvCity, tvCancel, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
