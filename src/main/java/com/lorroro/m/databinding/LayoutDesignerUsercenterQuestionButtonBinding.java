/*
 * Looks up the three required views of the floating question button under a ConstraintLayout root
 * and keeps them in final fields. Callers read the public fields directly; the binding adds no
 * behavior of its own. A fresh layout comes only from the three-argument inflate, which always
 * ends in bind. Both fail with a NullPointerException naming the first id that is missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorroro.m.R;
import com.lorroro.m.widget.DesignerQuestionFloatView;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Holds the views of layout_designer_usercenter_question_button, the designer page's floating
 * quick-question button: the title bar with its arrow icon (child 0, which the question behavior
 * slides) and the question list (child 1).
 */
public final class LayoutDesignerUsercenterQuestionButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clQuestionTitle;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Typed as the app's DesignerQuestionFloatView, so the layout must declare that class under
     * question_detail_view; findChildViewById's generic result is cast at the assignment below,
     * and a view of another class fails there with ClassCastException.
     */
    @NonNull
    public final DesignerQuestionFloatView questionDetailView;

    private LayoutDesignerUsercenterQuestionButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clQuestionTitle, @NonNull ImageView ivIcon,
            @NonNull DesignerQuestionFloatView questionDetailView) {
        this.rootView = rootView;
        this.clQuestionTitle = clQuestionTitle;
        this.ivIcon = ivIcon;
        this.questionDetailView = questionDetailView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDesignerUsercenterQuestionButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams for the root here; adding it is left to the next
        // lines, so bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.layout_designer_usercenter_question_button, parent, false);
        if (attachToParent) {
            // attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDesignerUsercenterQuestionButtonBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so a break leaves id naming the view not found.
        // Lookups run title bar, icon, list, so when several are missing only the first in that
        // order is reported.
        missingId: {
            id = R.id.cl_question_title;
            ConstraintLayout clQuestionTitle = ViewBindings.findChildViewById(rootView, id);
            if (clQuestionTitle == null) {
                break missingId;
            }
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.question_detail_view;
            DesignerQuestionFloatView questionDetailView = ViewBindings.findChildViewById(rootView, id);
            if (questionDetailView == null) {
                break missingId;
            }
            // Assumes the layout root is a ConstraintLayout; another root type fails with
            // ClassCastException.
            return new LayoutDesignerUsercenterQuestionButtonBinding((ConstraintLayout) rootView, clQuestionTitle,
                    ivIcon, questionDetailView);
        }
        // getResourceName gives the form package:id/name, which makes the message name the missing
        // view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
