/*
 * Maps R.layout.item_exposure_layout onto eleven typed child fields plus its ConstraintLayout
 * root. inflate builds the tree, and bind resolves every child in a fixed order with one nested
 * null check per view. The holder exists only when all eleven children are found; the first
 * missing view ends the chain with a NullPointerException that names it. Several children use
 * library or app widget types, and each cast assumes the layout declares a compatible class at
 * that ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;
import com.noober.background.view.BLConstraintLayout;

public final class ItemExposureLayoutBinding implements ViewBinding {
    @NonNull
    public final BLConstraintLayout cslUp;
    @NonNull
    public final GridLayout gridlayoutExposure;
    @NonNull
    public final AppCompatImageView ivData;
    @NonNull
    public final JellyLayout jellyLayout;
    /**
     * Stored as a plain View because bind applies no cast to it, so any view class at R.id.line2
     * is accepted.
     */
    @NonNull
    public final View line2;
    /**
     * This class sets no adapter or layout manager on the RecyclerView; whoever holds the binding
     * supplies them.
     */
    @NonNull
    public final RecyclerView rvTaskList;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvAuthTitle;
    @NonNull
    public final TextView tvCommonTitle;
    @NonNull
    public final TextView tvExposureMore;
    @NonNull
    public final TextView tvMoreTask;
    /**
     * Also a plain View with no cast, so any view class at R.id.task_empty_view satisfies bind.
     */
    @NonNull
    public final View taskEmptyView;

    /**
     * The argument order must match the order in bind's final call. Several arguments share a
     * type, four TextViews and two Views, so swapping two of them would still compile but would
     * put the wrong widget in a field.
     */
    private ItemExposureLayoutBinding(@NonNull ConstraintLayout rootView2, @NonNull BLConstraintLayout cslUp2, @NonNull GridLayout gridlayoutExposure2, @NonNull AppCompatImageView ivData2, @NonNull JellyLayout jellyLayout2, @NonNull View line22, @NonNull RecyclerView rvTaskList2, @NonNull TextView tvAuthTitle2, @NonNull TextView tvCommonTitle2, @NonNull TextView tvExposureMore2, @NonNull TextView tvMoreTask2, @NonNull View taskEmptyView2) {
        this.rootView = rootView2;
        this.cslUp = cslUp2;
        this.gridlayoutExposure = gridlayoutExposure2;
        this.ivData = ivData2;
        this.jellyLayout = jellyLayout2;
        this.line2 = line22;
        this.rvTaskList = rvTaskList2;
        this.tvAuthTitle = tvAuthTitle2;
        this.tvCommonTitle = tvCommonTitle2;
        this.tvExposureMore = tvExposureMore2;
        this.tvMoreTask = tvMoreTask2;
        this.taskEmptyView = taskEmptyView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemExposureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExposureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here; a true attachToParent adds the root
        // below and needs that parent to be non-null.
        View root = inflater.inflate(R.layout.item_exposure_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExposureLayoutBinding bind(@NonNull View rootView2) {
        // Each step first moves id to the next view's identifier and then looks that view up. For
        // example, if cslUp, gridlayoutExposure and iv_data resolve but jellyLayout does not, id
        // holds R.id.jellyLayout when control reaches the final throw.
        int id = R.id.cslUp;
        BLConstraintLayout cslUp2 = (BLConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.cslUp);
        if (cslUp2 != null) {
            id = R.id.gridlayoutExposure;
            GridLayout gridlayoutExposure2 = (GridLayout) ViewBindings.findChildViewById(rootView2, R.id.gridlayoutExposure);
            if (gridlayoutExposure2 != null) {
                id = R.id.iv_data;
                AppCompatImageView ivData2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_data);
                if (ivData2 != null) {
                    id = R.id.jellyLayout;
                    JellyLayout jellyLayout2 = (JellyLayout) ViewBindings.findChildViewById(rootView2, R.id.jellyLayout);
                    if (jellyLayout2 != null) {
                        id = R.id.line2;
                        View line22 = ViewBindings.findChildViewById(rootView2, R.id.line2);
                        if (line22 != null) {
                            id = R.id.rv_task_list;
                            RecyclerView rvTaskList2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rv_task_list);
                            if (rvTaskList2 != null) {
                                id = R.id.tvAuthTitle;
                                TextView tvAuthTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvAuthTitle);
                                if (tvAuthTitle2 != null) {
                                    id = R.id.tvCommonTitle;
                                    TextView tvCommonTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvCommonTitle);
                                    if (tvCommonTitle2 != null) {
                                        id = R.id.tvExposureMore;
                                        TextView tvExposureMore2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvExposureMore);
                                        if (tvExposureMore2 != null) {
                                            id = R.id.tv_more_task;
                                            TextView tvMoreTask2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_more_task);
                                            if (tvMoreTask2 != null) {
                                                id = R.id.task_empty_view;
                                                View taskEmptyView2 = ViewBindings.findChildViewById(rootView2, R.id.task_empty_view);
                                                // The last lookup throws in place instead of falling
                                                // through to the shared throw at the end. The
                                                // message is built the same way, so both paths
                                                // report the missing ID in the same form.
                                                if (taskEmptyView2 == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
                                                }
                                                // The root cast requires a ConstraintLayout at the
                                                // top of the layout and throws ClassCastException
                                                // otherwise.
                                                return new ItemExposureLayoutBinding((ConstraintLayout) rootView2, cslUp2, gridlayoutExposure2, ivData2, jellyLayout2, line22, rvTaskList2, tvAuthTitle2, tvCommonTitle2, tvExposureMore2, tvMoreTask2, taskEmptyView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the first ten lookups fails; getResourceName turns the numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
