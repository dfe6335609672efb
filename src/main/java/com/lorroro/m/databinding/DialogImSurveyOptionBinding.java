/*
 * Gives typed access to the views of the dialog_im_survey_option layout. The layout holds four
 * check boxes and one text view under a RelativeLayout root. inflate builds the tree from the
 * layout resource and passes its root to bind. bind looks up the five required views and stores
 * them in a holder whose fields never change. The check boxes are found under the IDs textView1 to
 * textView4 but exposed as option1 to option4. A missing view stops binding with a
 * NullPointerException naming its resource ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogImSurveyOptionBinding implements ViewBinding {
    /**
     * bind casts the view it receives to RelativeLayout, so the layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the check box found under the textView1 ID; option2 to option4 follow textView2 to
     * textView4 in the same order.
     */
    @NonNull
    public final CheckBox option1;

    @NonNull
    public final CheckBox option2;

    @NonNull
    public final CheckBox option3;

    @NonNull
    public final CheckBox option4;

    @NonNull
    public final TextView tvTwo;

    /**
     * The textView1 to textView4 parameters line up with option1 to option4, so the argument order
     * in bind decides which check box lands in which field.
     */
    private DialogImSurveyOptionBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox textView1, @NonNull CheckBox textView2, @NonNull CheckBox textView3,
            @NonNull CheckBox textView4, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.option1 = textView1;
        this.option2 = textView2;
        this.option3 = textView3;
        this.option4 = textView4;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImSurveyOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImSurveyOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, the inflater returns the layout root, which bind needs; a non-null
        // parent is still used for the root's layout parameters.
        View root = inflater.inflate(R.layout.dialog_im_survey_option, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImSurveyOptionBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run textView1, textView2, textView3, textView4, tv_two; for example, with
            // textView3 missing, two lookups succeed and the message names textView3.
            id = R.id.textView1;
            // The lookup is generic, so a view under this ID that is not a CheckBox fails with
            // ClassCastException on assignment instead of reaching the null check.
            CheckBox textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            CheckBox textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            CheckBox textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            CheckBox textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; a root that is not a RelativeLayout
            // fails this cast with ClassCastException.
            return new DialogImSurveyOptionBinding((RelativeLayout) rootView, textView1, textView2,
                    textView3, textView4, tvTwo);
        }
        // Resolves the failing ID to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
