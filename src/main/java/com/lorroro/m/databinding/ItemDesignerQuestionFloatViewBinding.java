/*
 * Wraps the item_designer_question_float_view tree, whose root is a BLConstraintLayout holding one
 * required TextView. Both inflate overloads end in bind, which finds question_title among the
 * root's descendants. When it is absent, bind throws a NullPointerException naming that id and
 * returns nothing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.noober.background.view.BLConstraintLayout;

public final class ItemDesignerQuestionFloatViewBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final TextView questionTitle;

    private ItemDesignerQuestionFloatViewBinding(@NonNull BLConstraintLayout rootView,
            @NonNull TextView questionTitle) {
        this.rootView = rootView;
        this.questionTitle = questionTitle;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDesignerQuestionFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerQuestionFloatViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the call return the layout root, which bind needs. A
        // true attachToParent with a null parent throws in addView.
        View root = inflater.inflate(R.layout.item_designer_question_float_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDesignerQuestionFloatViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is missing.
        int id;
        missingId: {
            id = R.id.question_title;
            // Only descendants are searched, so a root carrying the question_title id does not
            // count. A found view that is not a TextView throws ClassCastException.
            TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
            if (questionTitle == null) {
                break missingId;
            }

            // The root must be a BLConstraintLayout, or this cast throws.
            return new ItemDesignerQuestionFloatViewBinding((BLConstraintLayout) rootView, questionTitle);
        }
        // Reached only when question_title was not found, so id still names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
