/*
 * Gives typed access to the views of the item_decoration_company_book_list_item layout: one
 * HhzImageView and four AppCompatTextView fields under a ConstraintLayout root. bind searches for
 * them in the order the fields are declared and builds the binding only if all five exist;
 * otherwise it throws, naming the missing id. Both inflate methods end in bind, so every instance
 * has passed the same checks.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDecorationCompanyBookListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Found under the id iv_book_view. The ids in this layout use underscores while the fields use
     * camel case, so error messages show the underscore form.
     */
    @NonNull
    public final HhzImageView ivBookView;
    @NonNull
    public final AppCompatTextView tvArea;
    @NonNull
    public final AppCompatTextView tvNotePhase;
    @NonNull
    public final AppCompatTextView tvNotePhaseTitle;
    @NonNull
    public final AppCompatTextView tvNoteTitle;

    /**
     * Private, so every instance comes through bind with all five views already found non-null.
     */
    private ItemDecorationCompanyBookListItemBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivBookView, @NonNull AppCompatTextView tvArea, @NonNull AppCompatTextView tvNotePhase, @NonNull AppCompatTextView tvNotePhaseTitle, @NonNull AppCompatTextView tvNoteTitle) {
        this.rootView = rootView;
        this.ivBookView = ivBookView;
        this.tvArea = tvArea;
        this.tvNotePhase = tvNotePhase;
        this.tvNotePhaseTitle = tvNotePhaseTitle;
        this.tvNoteTitle = tvNoteTitle;
    }

    @NonNull
    public static ItemDecorationCompanyBookListItemBinding bind(@NonNull View rootView) {
        // id of the view being looked up, named in the error if it is missing
        int id = R.id.iv_book_view;
        // Each cast assumes the id refers to that view type. A view of another type under the id
        // fails with ClassCastException rather than reaching the null check.
        HhzImageView ivBookView = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_book_view);
        if (ivBookView != null) {
            id = R.id.tv_area;
            AppCompatTextView tvArea = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_area);
            if (tvArea != null) {
                id = R.id.tv_note_phase;
                AppCompatTextView tvNotePhase = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_note_phase);
                if (tvNotePhase != null) {
                    id = R.id.tv_note_phase_title;
                    AppCompatTextView tvNotePhaseTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_note_phase_title);
                    if (tvNotePhaseTitle != null) {
                        id = R.id.tv_note_title;
                        // This is the last lookup. If tv_note_title alone is missing, the four
                        // earlier views were found and the message names tv_note_title.
                        AppCompatTextView tvNoteTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_note_title);
                        if (tvNoteTitle != null) {
                            return new ItemDecorationCompanyBookListItemBinding((ConstraintLayout) rootView, ivBookView, tvArea, tvNotePhase, tvNotePhaseTitle, tvNoteTitle);
                        }
                    }
                }
            }
        }
        // Reached on the first null. id was set just before that lookup, so it names exactly the
        // view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemDecorationCompanyBookListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationCompanyBookListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout's ConstraintLayout root, not parent, is
        // returned and cast in bind. Passing parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.item_decoration_company_book_list_item, parent, false);
        // Requires a non-null parent when true. The view is added before bind, so a failing bind
        // leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
