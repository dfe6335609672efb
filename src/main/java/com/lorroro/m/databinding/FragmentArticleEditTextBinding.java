/*
 * Binds the fragment_article_edit_text layout: an EditText etText, a LinearLayout head, the
 * ImageView ivBack and the TextViews tvSave and tvTitle under a ConstraintLayout root. Either
 * entry point, inflating fresh or wrapping an existing root, ends in bind, which verifies all five
 * children in order before constructing the binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentArticleEditTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final EditText etText;
    @NonNull
    public final LinearLayout head;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views bind found; private so no binding exists with a missing field.
     */
    private FragmentArticleEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etText, @NonNull LinearLayout head, @NonNull ImageView ivBack, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etText = etText;
        this.head = head;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentArticleEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArticleEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false here stops the inflater from returning parent; the root itself is needed for bind,
        // and adding it happens only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_article_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArticleEditTextBinding bind(@NonNull View rootView) {
        // id is moved forward before every lookup; if etText and head exist but ivBack does not,
        // id ends as R.id.ivBack and the exception names it.
        int id = R.id.etText;
        EditText etText = (EditText) ViewBindings.findChildViewById(rootView, R.id.etText);
        if (etText != null) {
            id = R.id.head;
            // head is located anywhere below the root, not only among direct children of the
            // ConstraintLayout.
            LinearLayout head = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.head);
            if (head != null) {
                id = R.id.ivBack;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
                if (ivBack != null) {
                    id = R.id.tvSave;
                    TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSave);
                    if (tvSave != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                        if (tvTitle != null) {
                            // A root that is not a ConstraintLayout makes this cast throw
                            // ClassCastException.
                            return new FragmentArticleEditTextBinding((ConstraintLayout) rootView, etText, head, ivBack, tvSave, tvTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
