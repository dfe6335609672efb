/*
 * View binding for dialog_decoration_editable_alert: a FrameLayout root with a LinearLayout
 * dialogLayout, an EditText and four TextViews found beneath it. inflate creates the tree and
 * passes the root to bind. bind looks up all six children in order and builds the binding only
 * when each one is present. Unlike the binding for dialog_decoration_alert, dialogLayout here is a
 * separate child found by id, so the root and dialogLayout are different views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogDecorationEditableAlertBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout dialogLayout;
    /**
     * The only editable view in this binding. The binding keeps no text state, so the entered
     * value must be read from this EditText.
     */
    @NonNull
    public final EditText etTask;
    @NonNull
    public final TextView tvEditDesc;
    @NonNull
    public final TextView tvEditLeft;
    @NonNull
    public final TextView tvEditRight;
    @NonNull
    public final TextView tvEditTitle;

    /**
     * Private: bind is the only caller, and it passes views already checked for null.
     */
    private DialogDecorationEditableAlertBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout dialogLayout,
            @NonNull EditText etTask, @NonNull TextView tvEditDesc, @NonNull TextView tvEditLeft,
            @NonNull TextView tvEditRight, @NonNull TextView tvEditTitle) {
        this.rootView = rootView;
        this.dialogLayout = dialogLayout;
        this.etTask = etTask;
        this.tvEditDesc = tvEditDesc;
        this.tvEditLeft = tvEditLeft;
        this.tvEditRight = tvEditRight;
        this.tvEditTitle = tvEditTitle;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogDecorationEditableAlertBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return DialogDecorationEditableAlertBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogDecorationEditableAlertBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attach false lets the inflater size the root for that parent
        // while still returning the root itself to bind.
        View inflate = layoutInflater.inflate(R.layout.dialog_decoration_editable_alert, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogDecorationEditableAlertBinding bind(@NonNull View view) {
        int i;
        // dialogLayout is checked first, before etTask and the four TextViews. For example, if
        // dialogLayout exists but etTask does not, i = R.id.etTask and no TextView lookup happens.
        LinearLayout dialogLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.dialogLayout);
        if (dialogLayout != null) {
            EditText etTask = (EditText)ViewBindings.findChildViewById(view, R.id.etTask);
            if (etTask != null) {
                TextView tvEditDesc = (TextView)ViewBindings.findChildViewById(view, R.id.tvEditDesc);
                if (tvEditDesc != null) {
                    TextView tvEditLeft = (TextView)ViewBindings.findChildViewById(view, R.id.tvEditLeft);
                    if (tvEditLeft != null) {
                        TextView tvEditRight = (TextView)ViewBindings.findChildViewById(view, R.id.tvEditRight);
                        if (tvEditRight != null) {
                            TextView tvEditTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tvEditTitle);
                            if (tvEditTitle != null) {
                                // Casting to FrameLayout throws ClassCastException if the layout
                                // root is some other type, even after all six children were found.
                                return new DialogDecorationEditableAlertBinding((FrameLayout)view, dialogLayout, etTask, tvEditDesc, tvEditLeft, tvEditRight, tvEditTitle);
                            }
                            i = R.id.tvEditTitle;
                        } else {
                            i = R.id.tvEditRight;
                        }
                    } else {
                        i = R.id.tvEditLeft;
                    }
                } else {
                    i = R.id.tvEditDesc;
                }
            } else {
                i = R.id.etTask;
            }
        } else {
            i = R.id.dialogLayout;
        }
        // Every failure path reaches this one throw with i set to the first absent id, so the
        // message names exactly one view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
