/*
 * Binds the activity_new_evaluate_publish layout by finding fifteen required views under its
 * RelativeLayout root and storing them in public final fields. Three of them (basic_layout,
 * detailed_layout and view_head) are handed to their own binding classes, so those fields hold
 * bindings rather than raw views. inflate creates the view tree and delegates to bind. bind checks
 * each id in a fixed order and either returns a complete binding or throws NullPointerException
 * naming the first id it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class ActivityNewEvaluatePublishBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LayoutEvaluatePublishBasicBinding basicLayout;

    @NonNull
    public final View centerLine;

    @NonNull
    public final LayoutEvaluatePublishDetailedBinding detailedLayout;

    @NonNull
    public final TextView inputItem1;

    @NonNull
    public final TextView inputItem2;

    @NonNull
    public final TextView inputItem3;

    @NonNull
    public final TextView inputItem4;

    @NonNull
    public final ConstraintLayout inputTabLayout;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final RecyclerView rvDesignerList;

    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final CheckBox switchSync;

    @NonNull
    public final LinearLayout switchSyncLayout;

    @NonNull
    public final LinearLayout syncDesignerList;

    @NonNull
    public final ViewHeaderEvaluatePublishBinding viewHead;

    private ActivityNewEvaluatePublishBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutEvaluatePublishBasicBinding basicLayout, @NonNull View centerLine,
            @NonNull LayoutEvaluatePublishDetailedBinding detailedLayout, @NonNull TextView inputItem1,
            @NonNull TextView inputItem2, @NonNull TextView inputItem3, @NonNull TextView inputItem4,
            @NonNull ConstraintLayout inputTabLayout, @NonNull HHZLoadingView loadingView,
            @NonNull RecyclerView rvDesignerList, @NonNull ScrollView scrollview, @NonNull CheckBox switchSync,
            @NonNull LinearLayout switchSyncLayout, @NonNull LinearLayout syncDesignerList,
            @NonNull ViewHeaderEvaluatePublishBinding viewHead) {
        this.rootView = rootView;
        this.basicLayout = basicLayout;
        this.centerLine = centerLine;
        this.detailedLayout = detailedLayout;
        this.inputItem1 = inputItem1;
        this.inputItem2 = inputItem2;
        this.inputItem3 = inputItem3;
        this.inputItem4 = inputItem4;
        this.inputTabLayout = inputTabLayout;
        this.loadingView = loadingView;
        this.rvDesignerList = rvDesignerList;
        this.scrollview = scrollview;
        this.switchSync = switchSync;
        this.switchSyncLayout = switchSyncLayout;
        this.syncDesignerList = syncDesignerList;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewEvaluatePublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewEvaluatePublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. Attaching is done by addView below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_new_evaluate_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewEvaluatePublishBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checks run in the written order, so when several views are missing the error names
            // the earliest one. For example, if both input_item_2 and scrollview are absent, the
            // break happens at the fifth step and the message names input_item_2.
            id = R.id.basic_layout;
            View basicLayout = ViewBindings.findChildViewById(rootView, id);
            if (basicLayout == null) {
                break missingId;
            }
            // This sub-binding is built as soon as basic_layout is found, before the later ids are
            // checked. If a later id is missing, the sub-binding is simply discarded when the
            // exception is thrown.
            LayoutEvaluatePublishBasicBinding binding_basicLayout = LayoutEvaluatePublishBasicBinding.bind(basicLayout);

            id = R.id.center_line;
            View centerLine = ViewBindings.findChildViewById(rootView, id);
            if (centerLine == null) {
                break missingId;
            }

            id = R.id.detailed_layout;
            View detailedLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailedLayout == null) {
                break missingId;
            }
            LayoutEvaluatePublishDetailedBinding binding_detailedLayout = LayoutEvaluatePublishDetailedBinding.bind(detailedLayout);

            id = R.id.input_item_1;
            TextView inputItem1 = ViewBindings.findChildViewById(rootView, id);
            if (inputItem1 == null) {
                break missingId;
            }

            id = R.id.input_item_2;
            TextView inputItem2 = ViewBindings.findChildViewById(rootView, id);
            if (inputItem2 == null) {
                break missingId;
            }

            id = R.id.input_item_3;
            TextView inputItem3 = ViewBindings.findChildViewById(rootView, id);
            if (inputItem3 == null) {
                break missingId;
            }

            id = R.id.input_item_4;
            TextView inputItem4 = ViewBindings.findChildViewById(rootView, id);
            if (inputItem4 == null) {
                break missingId;
            }

            id = R.id.input_tab_layout;
            ConstraintLayout inputTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputTabLayout == null) {
                break missingId;
            }

            id = R.id.loading_view;
            // The generic lookup is cast to the declared type on assignment. A view with this id
            // that is not an HHZLoadingView therefore fails with ClassCastException, not with the
            // missing-view error.
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rv_designer_list;
            RecyclerView rvDesignerList = ViewBindings.findChildViewById(rootView, id);
            if (rvDesignerList == null) {
                break missingId;
            }

            id = R.id.scrollview;
            ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.switch_sync;
            CheckBox switchSync = ViewBindings.findChildViewById(rootView, id);
            if (switchSync == null) {
                break missingId;
            }

            id = R.id.switch_sync_layout;
            LinearLayout switchSyncLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchSyncLayout == null) {
                break missingId;
            }

            id = R.id.sync_designer_list;
            LinearLayout syncDesignerList = ViewBindings.findChildViewById(rootView, id);
            if (syncDesignerList == null) {
                break missingId;
            }

            id = R.id.view_head;
            View viewHead = ViewBindings.findChildViewById(rootView, id);
            if (viewHead == null) {
                break missingId;
            }
            // view_head is the last check, so its sub-binding exists only once every other
            // required view has been found.
            ViewHeaderEvaluatePublishBinding binding_viewHead = ViewHeaderEvaluatePublishBinding.bind(viewHead);

            // The root is cast to RelativeLayout only after all fifteen lookups succeed, so a root
            // of another type is detected last, with ClassCastException.
            return new ActivityNewEvaluatePublishBinding((RelativeLayout) rootView, binding_basicLayout, centerLine,
                    binding_detailedLayout, inputItem1, inputItem2, inputItem3, inputItem4, inputTabLayout, loadingView,
                    rvDesignerList, scrollview, switchSync, switchSyncLayout, syncDesignerList, binding_viewHead);
        }
        // This point is reached only through a break. id still holds the value of the failed
        // lookup, and getResourceName turns it into the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
