/*
 * Binds the layout_note_tag_normal layout: a LinearLayout root holding a header LinearLayout, a
 * tag list and two text views for cancel and search. bind searches for llHead, rlTag, tvCancel and
 * tvSearch in that order and builds an instance only once all four are found. The first missing
 * view ends the search with an exception naming it. The inflate overloads inflate the layout and
 * pass its root to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class LayoutNoteTagNormalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llHead;
    /**
     * Typed as HhzRecyclerView. bind casts the view found under the rlTag id to this type, so a
     * different view type there throws ClassCastException.
     */
    @NonNull
    public final HhzRecyclerView rlTag;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSearch;

    private LayoutNoteTagNormalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHead, @NonNull HhzRecyclerView rlTag, @NonNull TextView tvCancel, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.llHead = llHead;
        this.rlTag = rlTag;
        this.tvCancel = tvCancel;
        this.tvSearch = tvSearch;
    }

    @NonNull
    public static LayoutNoteTagNormalBinding bind(@NonNull View view) {
        // missingId tracks the current lookup. For example, if llHead and rlTag exist but tvCancel
        // does not, the message names tvCancel and tvSearch is not checked.
        int missingId = R.id.llHead;
        LinearLayout llHead = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llHead);
        if (llHead != null) {
            missingId = R.id.rlTag;
            HhzRecyclerView rlTag = (HhzRecyclerView) ViewBindings.findChildViewById(view, R.id.rlTag);
            if (rlTag != null) {
                missingId = R.id.tvCancel;
                TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                if (tvCancel != null) {
                    missingId = R.id.tvSearch;
                    TextView tvSearch = (TextView) ViewBindings.findChildViewById(view, R.id.tvSearch);
                    if (tvSearch != null) {
                        // Requires the root to be a LinearLayout.
                        return new LayoutNoteTagNormalBinding((LinearLayout) view, llHead, rlTag, tvCancel, tvSearch);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutNoteTagNormalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false, so the view is inflated without a
        // container and returned unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutNoteTagNormalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_note_tag_normal, viewGroup, false);
        if (attachToParent) {
            // A true attachToParent with a null viewGroup throws NullPointerException here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
