/*
 * Binds the views of the editable_alert layout, whose root is a FrameLayout, to typed final
 * fields. inflate builds the tree and passes its root to bind. bind finds the dialog layout, the
 * edit field and three text views by id in order, and throws a NullPointerException naming the
 * first one it cannot find. The root is cast only once all five lookups have succeeded, so a root
 * of the wrong type surfaces only after the children check out.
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

public final class EditableAlertBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * A looked-up child of the root, unlike the other bindings where the layout field aliases the
     * root.
     */
    @NonNull
    public final LinearLayout dialogLayout;
    @NonNull
    public final EditText etTask;
    @NonNull
    public final TextView tvEditLeft;
    @NonNull
    public final TextView tvEditRight;
    @NonNull
    public final TextView tvEditTitle;

    /**
     * Private so instances come only from bind; the etEditTask argument is stored in etTask.
     */
    private EditableAlertBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout dialogLayout, @NonNull EditText etEditTask, @NonNull TextView tvEditLeft, @NonNull TextView tvEditRight, @NonNull TextView tvEditTitle) {
        this.rootView = rootView;
        this.dialogLayout = dialogLayout;
        this.etTask = etEditTask;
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
    public static EditableAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditableAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout parameters; attachToParent decides the add
        // below, and a true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.editable_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditableAlertBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id.
        int id;
        // Lookups run in the order dialogLayout, etTask, tvEditLeft, tvEditRight, tvEditTitle, and
        // the break stops at the first missing one, so only that one is reported.
        missingId: {
            id = R.id.dialogLayout;
            LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogLayout == null) {
                break missingId;
            }

            id = R.id.etTask;
            EditText etEditTask = ViewBindings.findChildViewById(rootView, id);
            if (etEditTask == null) {
                break missingId;
            }

            id = R.id.tvEditLeft;
            TextView tvEditLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvEditLeft == null) {
                break missingId;
            }

            id = R.id.tvEditRight;
            TextView tvEditRight = ViewBindings.findChildViewById(rootView, id);
            if (tvEditRight == null) {
                break missingId;
            }

            id = R.id.tvEditTitle;
            TextView tvEditTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEditTitle == null) {
                break missingId;
            }

            // The root cast happens only here, so a wrong root type throws ClassCastException
            // after every child has been found.
            return new EditableAlertBinding((FrameLayout) rootView, dialogLayout, etEditTask,
                    tvEditLeft, tvEditRight, tvEditTitle);
        }
        // Reached only through a break, with id holding the missing view's id; for example, a
        // missing tvEditRight reports R.id.tvEditRight by resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
