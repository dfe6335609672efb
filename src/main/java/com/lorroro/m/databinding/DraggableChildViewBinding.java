/*
 * Binds the views of the draggable_child_view layout to typed final fields. The inflate overloads
 * create the tree and hand its root to bind. bind finds an image view, a frame, an icon view and a
 * text view by id, and casts the root to LinearLayout, which it stores again as labelWrapper. The
 * first failed lookup ends bind with a NullPointerException naming that id's resource.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class DraggableChildViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView centerImg;
    @NonNull
    public final FrameLayout flIcon;
    @NonNull
    public final HhzImageView ivIcon;
    /**
     * The root LinearLayout itself, not a child: bind passes the cast root, which it names rlRoot,
     * into this field.
     */
    @NonNull
    public final LinearLayout labelWrapper;
    @NonNull
    public final TextView summeryText;

    /**
     * Private, so an instance exists only after bind has found every child; the rlRoot argument
     * lands in labelWrapper.
     */
    private DraggableChildViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView centerImg, @NonNull FrameLayout flIcon, @NonNull HhzImageView ivIcon, @NonNull LinearLayout rlRoot, @NonNull TextView summeryText) {
        this.rootView = rootView;
        this.centerImg = centerImg;
        this.flIcon = flIcon;
        this.ivIcon = ivIcon;
        this.labelWrapper = rlRoot;
        this.summeryText = summeryText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DraggableChildViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DraggableChildViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the parent only shapes layout parameters, and a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.draggable_child_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DraggableChildViewBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id.
        int id;
        // Each step records its id first, so breaking out leaves id naming the missing view; for
        // example, an absent flIcon leaves R.id.flIcon even though centerImg was found.
        missingId: {
            id = R.id.centerImg;
            ImageView centerImg = ViewBindings.findChildViewById(rootView, id);
            if (centerImg == null) {
                break missingId;
            }

            id = R.id.flIcon;
            FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
            if (flIcon == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // The root is cast between lookups; if it is not a LinearLayout, ClassCastException is
            // thrown before summeryText is checked.
            LinearLayout rlRoot = (LinearLayout) rootView;

            id = R.id.summeryText;
            TextView summeryText = ViewBindings.findChildViewById(rootView, id);
            if (summeryText == null) {
                break missingId;
            }

            return new DraggableChildViewBinding((LinearLayout) rootView, centerImg, flIcon, ivIcon,
                    rlRoot, summeryText);
        }
        // Reached only through a break; the numeric id becomes a full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
