/*
 * Binds the adapter_publish_tools_example layout to its ConstraintLayout root and six TextViews:
 * tv1 to tv5 and tvTitle. The inflate overloads pass the inflated root to bind, which checks the
 * six IDs in a fixed order and constructs the binding only when all are present, so the
 * constructor never receives null views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterPublishToolsExampleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * tv1 through tv5 are separate fields rather than an array or list, so code that treats them
     * as a series must name each one.
     */
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tvTitle;

    private AdapterPublishToolsExampleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv1,
                                              @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
                                              @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPublishToolsExampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPublishToolsExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_publish_tools_example, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPublishToolsExampleBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump to the single error path below, with id
        // still set to that lookup's ID. Checks run tv1, tv2, tv3, tv4, tv5, then tvTitle. If tv3
        // and tvTitle were both absent, only R.id.tv3 is reported, because the block is left
        // before tvTitle is searched.
        missingId: {
            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This is reached only after all six lookups succeed. The root is cast to
            // ConstraintLayout, which throws ClassCastException for any other root type.
            return new AdapterPublishToolsExampleBinding((ConstraintLayout) rootView, tv1, tv2, tv3, tv4,
                    tv5, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
