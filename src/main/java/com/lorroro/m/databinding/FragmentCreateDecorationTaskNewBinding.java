/*
 * Binds the fragment_create_decoration_task_new layout: a LinearLayout root with a background
 * view, a task edit field, a tag container, an associate list and three text views. Either inflate
 * overload produces the root and calls bind. bind checks the seven children one after another and
 * builds the object only after all are found; the first absent child ends the call with a
 * NullPointerException naming its id. The fields are public and final, so callers read the views
 * directly and cannot reassign them.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentCreateDecorationTaskNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View bg;

    @NonNull
    public final EditText etTask;

    @NonNull
    public final LinearLayout llTag;

    @NonNull
    public final HhzRecyclerView rvAssociate;

    @NonNull
    public final TextView tvLimitNum;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    /**
     * bind passes the arguments in this order. tvLimitNum, tvSubmit and tvTitle share a type, so
     * keep their positions matched when editing.
     */
    private FragmentCreateDecorationTaskNewBinding(@NonNull LinearLayout rootView, @NonNull View bg,
            @NonNull EditText etTask, @NonNull LinearLayout llTag, @NonNull HhzRecyclerView rvAssociate,
            @NonNull TextView tvLimitNum, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bg = bg;
        this.etTask = etTask;
        this.llTag = llTag;
        this.rvAssociate = rvAssociate;
        this.tvLimitNum = tvLimitNum;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateDecorationTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, no attaching, and no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateDecorationTaskNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. When attachToParent is true, addView below
        // adds the root, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_create_decoration_task_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateDecorationTaskNewBinding bind(@NonNull View rootView) {
        // Updated before every lookup; for instance, if etTask is absent, id equals R.id.etTask
        // when control falls out of the nested checks.
        int id;
        id = R.id.bg;
        View bg = ViewBindings.findChildViewById(rootView, R.id.bg);
        if (bg != null) {
            id = R.id.etTask;
            EditText etTask = ViewBindings.findChildViewById(rootView, R.id.etTask);
            if (etTask != null) {
                id = R.id.llTag;
                LinearLayout llTag = ViewBindings.findChildViewById(rootView, R.id.llTag);
                if (llTag != null) {
                    id = R.id.rvAssociate;
                    HhzRecyclerView rvAssociate = ViewBindings.findChildViewById(rootView, R.id.rvAssociate);
                    if (rvAssociate != null) {
                        id = R.id.tvLimitNum;
                        TextView tvLimitNum = ViewBindings.findChildViewById(rootView, R.id.tvLimitNum);
                        if (tvLimitNum != null) {
                            id = R.id.tvSubmit;
                            TextView tvSubmit = ViewBindings.findChildViewById(rootView, R.id.tvSubmit);
                            if (tvSubmit != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                if (tvTitle != null) {
                                    // Reached only when all seven lookups succeeded; the root must
                                    // be a LinearLayout for this cast to pass.
                                    return new FragmentCreateDecorationTaskNewBinding((LinearLayout) rootView, bg, etTask,
                                            llTag, rvAssociate, tvLimitNum, tvSubmit, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure path for every missing child; the message is the fixed prefix joined with
        // the resource name of the id last tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
