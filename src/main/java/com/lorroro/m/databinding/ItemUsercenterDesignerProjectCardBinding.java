/*
 * Holds references to the views of the item_usercenter_designer_project_card layout: a divider
 * View named line and five TextViews, all inside a FrameLayout root. Both inflate overloads
 * inflate the layout and then call bind, and callers can also call bind on a tree they already
 * have. bind checks six ids in a fixed order, keeps the last one tried in id, and either builds
 * the object with every field set or throws naming that id. The object never changes after it is
 * built.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemUsercenterDesignerProjectCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View line;
    @NonNull
    public final TextView tvProjectArea;
    @NonNull
    public final TextView tvProjectDay;
    @NonNull
    public final TextView tvProjectName;
    @NonNull
    public final TextView tvProjectStatus;
    @NonNull
    public final TextView tvProjectStructure;

    private ItemUsercenterDesignerProjectCardBinding(@NonNull FrameLayout rootView, @NonNull View line,
            @NonNull TextView tvProjectArea, @NonNull TextView tvProjectDay, @NonNull TextView tvProjectName,
            @NonNull TextView tvProjectStatus, @NonNull TextView tvProjectStructure) {
        this.rootView = rootView;
        this.line = line;
        this.tvProjectArea = tvProjectArea;
        this.tvProjectDay = tvProjectDay;
        this.tvProjectName = tvProjectName;
        this.tvProjectStatus = tvProjectStatus;
        this.tvProjectStructure = tvProjectStructure;
    }

    @NonNull
    public static ItemUsercenterDesignerProjectCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // line is typed as a plain View, so any view type with this id passes. The TextView
            // lookups below fail with ClassCastException if their ids are on other view types.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // Each step first records its id, then searches, then breaks out on null. Keeping that
            // order lets the error below report the right name.
            id = R.id.tvProjectArea;
            TextView tvProjectArea = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectArea == null) {
                break missingId;
            }

            id = R.id.tvProjectDay;
            TextView tvProjectDay = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectDay == null) {
                break missingId;
            }

            id = R.id.tvProjectName;
            TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectName == null) {
                break missingId;
            }

            id = R.id.tvProjectStatus;
            TextView tvProjectStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectStatus == null) {
                break missingId;
            }

            id = R.id.tvProjectStructure;
            TextView tvProjectStructure = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectStructure == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root. It runs only after all six children are found,
            // so a wrong root type shows up as ClassCastException, not as a missing-view error.
            return new ItemUsercenterDesignerProjectCardBinding((FrameLayout) rootView, line, tvProjectArea,
                    tvProjectDay, tvProjectName, tvProjectStatus, tvProjectStructure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if line through tvProjectName are present but tvProjectStatus is absent, id
        // equals R.id.tvProjectStatus here, and the message carries that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemUsercenterDesignerProjectCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the card gets no parent layout params, and the
        // caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUsercenterDesignerProjectCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps its layout params, and the view is
        // added only on request. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_usercenter_designer_project_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
