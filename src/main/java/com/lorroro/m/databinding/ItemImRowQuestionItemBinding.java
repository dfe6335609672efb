/*
 * Wraps item_im_row_question_item, a layout whose root is itself a TextView with no children to
 * look up. bind only checks and casts that root, so it cannot fail for a missing child. inflate
 * inflates the layout and passes the root to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

import java.util.Objects;

public final class ItemImRowQuestionItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    /**
     * The same object as rootView, because bind passes the one TextView for both.
     */
    @NonNull
    public final TextView question;

    private ItemImRowQuestionItemBinding(@NonNull TextView rootView, @NonNull TextView question) {
        this.rootView = rootView;
        this.question = question;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemImRowQuestionItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemImRowQuestionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_im_row_question_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemImRowQuestionItemBinding bind(@NonNull View view) {
        // Throws NullPointerException with the message rootView when view is null. A root that is
        // not a TextView throws ClassCastException on the next line instead.
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        return new ItemImRowQuestionItemBinding(textView, textView);
    }
}
