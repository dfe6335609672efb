/*
 * Binds the item_choose_circle layout: inflate creates the view tree, and bind looks up five
 * children by id in a fixed order before building the holder. The root must be a ConstraintLayout,
 * and each view found must match its field type, or a ClassCastException is thrown. A missing
 * child stops binding with a NullPointerException that names that child's resource, so callers
 * never receive a binding with a null field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.circleWidget.commonTitle.CircleCommonHeader;

public final class ItemChooseCircleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final CircleCommonHeader circleHeader;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView groupTitle;
    @NonNull
    public final TextView subDescription;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final View topDividerLine;

    private ItemChooseCircleBinding(@NonNull ConstraintLayout rootView, @NonNull CircleCommonHeader circleCommonHeader, @NonNull ConstraintLayout clContainer, @NonNull TextView tvGroupTitle, @NonNull TextView tvSubDes, @NonNull View viewLine, @NonNull View viewTopLine) {
        this.rootLayout = rootView;
        this.circleHeader = circleCommonHeader;
        this.containerLayout = clContainer;
        this.groupTitle = tvGroupTitle;
        this.subDescription = tvSubDes;
        this.dividerLine = viewLine;
        this.topDividerLine = viewTopLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemChooseCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root that bind needs; when
        // attachToParent is true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_choose_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseCircleBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path while id still
        // holds the resource that was not found. For example, if tv_sub_des is absent, id is
        // R.id.tv_sub_des at the break and the exception names it.
        missingId: {
            id = R.id.circleCommonHeader;
            CircleCommonHeader circleCommonHeader = ViewBindings.findChildViewById(rootView, id);
            if (circleCommonHeader == null) {
                break missingId;
            }

            // The cast runs only after the header lookup succeeds, so a layout without
            // circleCommonHeader reports that missing id before any cast can fail.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            id = R.id.tv_group_title;
            TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupTitle == null) {
                break missingId;
            }

            id = R.id.tv_sub_des;
            TextView tvSubDes = ViewBindings.findChildViewById(rootView, id);
            if (tvSubDes == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_top_line;
            View viewTopLine = ViewBindings.findChildViewById(rootView, id);
            if (viewTopLine == null) {
                break missingId;
            }

            return new ItemChooseCircleBinding((ConstraintLayout) rootView, circleCommonHeader, clContainer,
                    tvGroupTitle, tvSubDes, viewLine, viewTopLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
