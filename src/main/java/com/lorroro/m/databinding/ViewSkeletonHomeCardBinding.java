/*
 * Binds view_skeleton_home_card to typed fields: a CardView root plus five plain View children,
 * viewImg and viewLin1 through viewLin4. Both inflate overloads end in bind, which can also take a
 * root inflated elsewhere. bind looks up the five children in order and builds an instance only if
 * none is missing. The binding holds no state beyond these final view references.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ViewSkeletonHomeCardBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts the root to CardView, so a layout whose root is
     * another type fails there with a ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final View viewImg;

    @NonNull
    public final View viewLin1;

    @NonNull
    public final View viewLin2;

    @NonNull
    public final View viewLin3;

    @NonNull
    public final View viewLin4;

    private ViewSkeletonHomeCardBinding(@NonNull CardView rootView, @NonNull View viewImg, @NonNull View viewLin1,
            @NonNull View viewLin2, @NonNull View viewLin3, @NonNull View viewLin4) {
        this.rootView = rootView;
        this.viewImg = viewImg;
        this.viewLin1 = viewLin1;
        this.viewLin2 = viewLin2;
        this.viewLin3 = viewLin3;
        this.viewLin4 = viewLin4;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSkeletonHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSkeletonHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, and parent is given only so the inflater can create
        // matching layout params. Attaching, if asked, happens in the next step and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_skeleton_home_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSkeletonHomeCardBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first child view that is missing.
        int id;
        // Each failed lookup breaks out of this block, so execution skips the return and reaches
        // the exception with id set to the failed view.
        missingId: {
            id = R.id.view_img;
            View viewImg = ViewBindings.findChildViewById(rootView, id);
            if (viewImg == null) {
                break missingId;
            }

            id = R.id.view_lin1;
            View viewLin1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLin1 == null) {
                break missingId;
            }

            id = R.id.view_lin2;
            View viewLin2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLin2 == null) {
                break missingId;
            }

            id = R.id.view_lin3;
            View viewLin3 = ViewBindings.findChildViewById(rootView, id);
            if (viewLin3 == null) {
                break missingId;
            }

            id = R.id.view_lin4;
            View viewLin4 = ViewBindings.findChildViewById(rootView, id);
            if (viewLin4 == null) {
                break missingId;
            }

            return new ViewSkeletonHomeCardBinding((CardView) rootView, viewImg, viewLin1, viewLin2, viewLin3,
                    viewLin4);
        }
        // For a missing viewLin3, for example, this yields a name of the form package:id/view_lin3
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
