/*
 * Binds the fragment_course_sub_list layout: a LinearLayout root holding a RecyclerView and an
 * included evaluation block, which is wrapped in its own ItemCourseEvaluationBinding. Both inflate
 * methods end in bind, which resolves the two children in order and throws, naming the id, at the
 * first one that is missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentCourseSubListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the included layout; its child views are reached through this object
     * rather than as fields of this class.
     */
    @NonNull
    public final ItemCourseEvaluationBinding clEvaluation;

    @NonNull
    public final RecyclerView rvChapter;

    private FragmentCourseSubListBinding(@NonNull LinearLayout rootView,
            @NonNull ItemCourseEvaluationBinding clEvaluation, @NonNull RecyclerView rvChapter) {
        this.rootView = rootView;
        this.clEvaluation = clEvaluation;
        this.rvChapter = rvChapter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCourseSubListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseSubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand, so the returned root is the layout's own view; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_course_sub_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourseSubListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.clEvaluation;
        // The included layout is first found as a plain View and only then handed to
        // ItemCourseEvaluationBinding.bind, which builds the nested binding from it.
        View clEvaluation = ViewBindings.findChildViewById(rootView, id);
        if (clEvaluation != null) {
            ItemCourseEvaluationBinding binding_clEvaluation = ItemCourseEvaluationBinding.bind(clEvaluation);
            id = R.id.rvChapter;
            RecyclerView rvChapter = ViewBindings.findChildViewById(rootView, id);
            if (rvChapter != null) {
                return new FragmentCourseSubListBinding((LinearLayout) rootView, binding_clEvaluation, rvChapter);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
