/*
 * Binds the dialog_edit_release_at_tip layout, whose LinearLayout root holds two TextViews for a
 * title and a second line. Inflation goes through bind, which looks up tv_title and then tv_two
 * and builds the binding only when both exist.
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

public final class DialogEditReleaseAtTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTwo;

    private DialogEditReleaseAtTipBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTitle, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditReleaseAtTipBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as inflating with no parent and no attach, so the root comes back
        // detached and without layout parameters taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditReleaseAtTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit_release_at_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditReleaseAtTipBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            // The root itself is cast, not looked up, so only the two children can cause the
            // missing-view exception.
            return new DialogEditReleaseAtTipBinding((LinearLayout) rootView, tvTitle, tvTwo);
        }
        // If tv_title is absent, the search stops before tv_two, so at most one id is reported
        // even when both are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
