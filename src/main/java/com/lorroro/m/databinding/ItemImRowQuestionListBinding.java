/*
 * Wraps item_im_row_question_list, a ConstraintLayout root holding an ImageView with id close, a
 * RecyclerView and a TextView with id title. inflate inflates the layout and calls bind. bind
 * finds the three views in that order and passes them to the private constructor, throwing at the
 * first missing one with its resource name. The instance holds only these references and sets up
 * no adapter or layout manager for the RecyclerView.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemImRowQuestionListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView close;
    /**
     * Typed as the androidx RecyclerView, so the element with id question_recycle_view must be
     * that class or a subclass for the cast in bind.
     */
    @NonNull
    public final RecyclerView questionRecycleView;
    @NonNull
    public final TextView title;

    private ItemImRowQuestionListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull RecyclerView questionRecycleView, @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.questionRecycleView = questionRecycleView;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemImRowQuestionListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemImRowQuestionListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_im_row_question_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemImRowQuestionListBinding bind(@NonNull View view) {
        int i = R.id.close;
        ImageView close = (ImageView) ViewBindings.findChildViewById(view, R.id.close);
        if (close != null) {
            i = R.id.question_recycle_view;
            RecyclerView questionRecycleView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.question_recycle_view);
            if (questionRecycleView != null) {
                i = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    return new ItemImRowQuestionListBinding((ConstraintLayout) view, close, questionRecycleView, title);
                }
            }
        }
        // i holds the id of the lookup in progress (close, then question_recycle_view, then
        // title), so if only title is absent the message names title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
