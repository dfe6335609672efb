/*
 * Binds the item_devise_question_title layout, a RelativeLayout root holding one BLTextView with
 * id question. inflate creates the tree and calls bind. bind looks up that single child and either
 * returns the holder or throws, naming the child's id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.noober.background.view.BLTextView;

public final class ItemDeviseQuestionTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Typed as BLTextView, so the view with id question must be that class; the generic result of
     * findChildViewById is cast on assignment and a different class throws ClassCastException.
     */
    @NonNull
    public final BLTextView questionText;

    private ItemDeviseQuestionTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull BLTextView question) {
        this.rootLayout = rootView;
        this.questionText = question;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemDeviseQuestionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviseQuestionTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind gets the layout root; when attachToParent is true the
        // caller must supply a non-null parent.
        View root = inflater.inflate(R.layout.item_devise_question_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviseQuestionTitleBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.question;
            BLTextView question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ItemDeviseQuestionTitleBinding((RelativeLayout) rootView, question);
        }
        // With a single lookup, this path can only ever report R.id.question.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
