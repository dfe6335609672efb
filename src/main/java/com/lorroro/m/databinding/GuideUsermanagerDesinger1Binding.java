/*
 * Holds the image and next-text views of the guide_usermanager_desinger_1 layout under a
 * ConstraintLayout root. inflate produces the layout's root and passes it to bind. bind finds the
 * iv and tvNext children by id, in that order, and fails with a NullPointerException naming the
 * first id it cannot find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class GuideUsermanagerDesinger1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView nextText;

    /**
     * Private, so only bind creates instances; the parameters iv and tvNext are stored as image
     * and nextText.
     */
    private GuideUsermanagerDesinger1Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iv, @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.image = iv;
        this.nextText = tvNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideUsermanagerDesinger1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideUsermanagerDesinger1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false here, the returned root is always the layout's own view;
        // when attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.guide_usermanager_desinger_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideUsermanagerDesinger1Binding bind(@NonNull View rootView) {
        // On a missing view, breaks out with id holding that view's id.
        int id;
        missingId: {
            // The search covers only rootView's descendants, so views with the same iv or tvNext
            // ids in other layouts elsewhere in the window are not picked up.
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout; any other root type fails here
            // with ClassCastException.
            return new GuideUsermanagerDesinger1Binding((ConstraintLayout) rootView, iv, tvNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
