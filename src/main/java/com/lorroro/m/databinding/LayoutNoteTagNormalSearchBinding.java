/*
 * Binds the views of R.layout.layout_note_tag_normal_search to typed fields, either by inflating
 * that layout and binding it or by binding a root that was inflated elsewhere. bind looks up the
 * loading view, the side bar and the list under the root in a fixed order. It builds the binding
 * only when all three are found; otherwise it throws a NullPointerException naming the first id
 * that was not found. The binding holds final references, so it reflects the view tree as it was
 * when bind ran.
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

import com.bigkoo.quicksidebar.QuickSideBarView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class LayoutNoteTagNormalSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Found under R.id.loading; the field name differs from that id.
     */
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final QuickSideBarView quickSideBarView;
    @NonNull
    public final HhzRecyclerView rlList;

    private LayoutNoteTagNormalSearchBinding(@NonNull RelativeLayout rootView, @NonNull HHZLoadingView loading, @NonNull QuickSideBarView quickSideBarView, @NonNull HhzRecyclerView rlList) {
        this.rootView = rootView;
        this.loadingView = loading;
        this.quickSideBarView = quickSideBarView;
        this.rlList = rlList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNoteTagNormalSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoteTagNormalSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params from it;
        // attaching is left to the addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_note_tag_normal_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoteTagNormalSearchBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.loading;
            HHZLoadingView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.quickSideBarView;
            // Checked only after the loading view was found, so if both quickSideBarView and
            // rlList are absent the message names quickSideBarView alone.
            QuickSideBarView quickSideBarView = ViewBindings.findChildViewById(rootView, id);
            if (quickSideBarView == null) {
                break missingId;
            }

            id = R.id.rlList;
            HhzRecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
            if (rlList == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type fails
            // here with a ClassCastException rather than the missing-view error.
            return new LayoutNoteTagNormalSearchBinding((RelativeLayout) rootView, loading,
                    quickSideBarView, rlList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
