/*
 * Wraps the item_designer_note_layout tree and holds its RecyclerView and two text views for
 * direct access. Inflation always goes through bind, which resolves the three children by id in a
 * fixed order. The first child not found aborts with a NullPointerException naming that id, and no
 * binding is returned. The root must be a ConstraintLayout, or construction fails on the cast.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemDesignerNoteLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvBottomMore;

    @NonNull
    public final TextView tvTitle;

    private ItemDesignerNoteLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvBottomMore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvBottomMore = tvBottomMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDesignerNoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerNoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root instead of the parent. Attaching is then
        // done by hand, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_designer_note_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks recycler_view, then tvBottomMore, then tvTitle. Each lookup searches only the
     * descendants of rootView, never rootView itself. A found view of the wrong class throws
     * ClassCastException on assignment instead of taking the missing-id path.
     */
    @NonNull
    public static ItemDesignerNoteLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvBottomMore;
            TextView tvBottomMore = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomMore == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast fixes the root type: a root of any class other than ConstraintLayout throws
            // ClassCastException after all lookups succeeded.
            return new ItemDesignerNoteLayoutBinding((ConstraintLayout) rootView, recyclerView,
                    tvBottomMore, tvTitle);
        }
        // Turns the numeric id of the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
