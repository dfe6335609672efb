/*
 * Binds the item_mypoints_newbie_task layout, a RelativeLayout root holding an HhzImageView and
 * three TextViews. Both inflate overloads end in bind, which resolves the four children by ID in
 * declaration order. A binding is built only if all four are found; otherwise the field name of
 * the first missing one is reported in a NullPointerException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemMypointsNewbieTaskBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HhzImageView taskPicIv;
    @NonNull
    public final TextView taskPointsTv;
    @NonNull
    public final TextView taskStateTv;
    @NonNull
    public final TextView taskTitleTv;

    private ItemMypointsNewbieTaskBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView taskPicIv, @NonNull TextView taskPointsTv, @NonNull TextView taskStateTv, @NonNull TextView taskTitleTv) {
        this.rootView = rootView;
        this.taskPicIv = taskPicIv;
        this.taskPointsTv = taskPointsTv;
        this.taskStateTv = taskStateTv;
        this.taskTitleTv = taskTitleTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMypointsNewbieTaskBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMypointsNewbieTaskBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here so that adding to viewGroup happens only through the explicit
        // addView when the caller asks for it.
        View root = layoutInflater.inflate(R.layout.item_mypoints_newbie_task, viewGroup, false);
        // A true flag with a null viewGroup reaches addView on null, so callers that attach must
        // supply the parent.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMypointsNewbieTaskBinding bind(@NonNull View view) {
        String missingId;
        // findViewById searches the given view and its descendants. A null result at any step
        // skips the later lookups. For example, a layout without task_state_tv yields the message
        // ending "taskStateTv" and never looks for task_title_tv.
        HhzImageView taskPicIv = (HhzImageView) view.findViewById(R.id.task_pic_iv);
        if (taskPicIv != null) {
            TextView taskPointsTv = (TextView) view.findViewById(R.id.task_points_tv);
            if (taskPointsTv != null) {
                TextView taskStateTv = (TextView) view.findViewById(R.id.task_state_tv);
                if (taskStateTv != null) {
                    TextView taskTitleTv = (TextView) view.findViewById(R.id.task_title_tv);
                    if (taskTitleTv != null) {
                        // All four children exist at this point; the cast requires the passed view
                        // to be a RelativeLayout.
                        return new ItemMypointsNewbieTaskBinding((RelativeLayout) view, taskPicIv, taskPointsTv, taskStateTv, taskTitleTv);
                    }
                    missingId = "taskTitleTv";
                } else {
                    missingId = "taskStateTv";
                }
            } else {
                missingId = "taskPointsTv";
            }
        } else {
            missingId = "taskPicIv";
        }
        // The message names the Java field held in missingId rather than the layout ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
