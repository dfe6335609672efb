/*
 * Wraps the item_construction_note layout and exposes a recycler of images plus five text views as
 * typed fields. inflate inflates the layout, optionally adds it to a parent and calls bind. bind
 * looks up the six children in a fixed order and stops at the first missing one. Because id is
 * overwritten before each lookup, the exception always names that first absent view.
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
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ItemConstructionNoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The lookup result is generic, so if the view under rv_images is not this custom recycler
     * type, the assignment in bind throws ClassCastException rather than the missing-view
     * exception.
     */
    @NonNull
    public final HhzRecyclerView rvImages;

    @NonNull
    public final AppCompatTextView tvArea;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvNotePhase;

    @NonNull
    public final AppCompatTextView tvNotePhaseTitle;

    @NonNull
    public final AppCompatTextView tvNoteTitle;

    private ItemConstructionNoteBinding(@NonNull ConstraintLayout rootView,
            @NonNull HhzRecyclerView rvImages, @NonNull AppCompatTextView tvArea,
            @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvNotePhase,
            @NonNull AppCompatTextView tvNotePhaseTitle,
            @NonNull AppCompatTextView tvNoteTitle) {
        this.rootView = rootView;
        this.rvImages = rvImages;
        this.tvArea = tvArea;
        this.tvContent = tvContent;
        this.tvNotePhase = tvNotePhase;
        this.tvNotePhaseTitle = tvNotePhaseTitle;
        this.tvNoteTitle = tvNoteTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConstructionNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConstructionNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the item root; attaching, when asked
        // for, is a separate addView call.
        View root = inflater.inflate(R.layout.item_construction_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConstructionNoteBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The lookup order decides which id is reported. For example, if both tv_area and
            // tv_note_title are absent, the block exits at tv_area, and id still holds tv_area's
            // value when the message is built.
            id = R.id.rv_images;
            HhzRecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.tv_area;
            AppCompatTextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_note_phase;
            AppCompatTextView tvNotePhase = ViewBindings.findChildViewById(rootView, id);
            if (tvNotePhase == null) {
                break missingId;
            }

            id = R.id.tv_note_phase_title;
            AppCompatTextView tvNotePhaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNotePhaseTitle == null) {
                break missingId;
            }

            id = R.id.tv_note_title;
            AppCompatTextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all six children are found, so
            // a wrongly typed root surfaces as ClassCastException at this point.
            return new ItemConstructionNoteBinding((ConstraintLayout) rootView, rvImages, tvArea,
                    tvContent, tvNotePhase, tvNotePhaseTitle, tvNoteTitle);
        }
        // Maps the id held when the block was left to its resource name, so the message identifies
        // the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
