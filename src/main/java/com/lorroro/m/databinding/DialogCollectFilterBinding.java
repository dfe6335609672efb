/*
 * Binds the dialog_collect_filter layout, a LinearLayout root with four required TextViews.
 * inflate builds the view tree and hands its root to bind, which looks up each TextView in turn
 * and returns a binding only if all four exist. The first missing ID ends the lookups and is named
 * in a NullPointerException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogCollectFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvAllHouse;
    @NonNull
    public final TextView tvAnswer;
    @NonNull
    public final TextView tvBlank;
    @NonNull
    public final TextView tvPhoto;

    private DialogCollectFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAllHouse, @NonNull TextView tvAnswer, @NonNull TextView tvBlank, @NonNull TextView tvPhoto) {
        this.rootView = rootView;
        this.tvAllHouse = tvAllHouse;
        this.tvAnswer = tvAnswer;
        this.tvBlank = tvBlank;
        this.tvPhoto = tvPhoto;
    }

    @NonNull
    public static DialogCollectFilterBinding bind(@NonNull View rootView) {
        // Holds the ID last tried, which is the failing one once control leaves the block below.
        int id;
        missingId: {
            id = R.id.tvAllHouse;
            // A view with this ID but not of the TextView class fails with ClassCastException, not
            // with the missing-view message.
            TextView tvAllHouse = ViewBindings.findChildViewById(rootView, id);
            if (tvAllHouse != null) {
                id = R.id.tvAnswer;
                TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
                if (tvAnswer != null) {
                    id = R.id.tvBlank;
                    TextView tvBlank = ViewBindings.findChildViewById(rootView, id);
                    if (tvBlank != null) {
                        id = R.id.tvPhoto;
                        TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
                        if (tvPhoto != null) {
                            // The root cast to LinearLayout happens only after all four lookups
                            // succeed.
                            return new DialogCollectFilterBinding((LinearLayout) rootView, tvAllHouse, tvAnswer, tvBlank, tvPhoto);
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if tvAllHouse and tvAnswer are found but tvBlank is not, the message names
        // tvBlank and the tvPhoto lookup is never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCollectFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCollectFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that bind gets the layout root. Attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.dialog_collect_filter, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }
}
