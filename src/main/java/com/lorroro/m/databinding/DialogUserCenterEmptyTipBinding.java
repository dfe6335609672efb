/*
 * Wraps the dialog_user_center_empty_tip layout, whose root is a FrameLayout holding an inner
 * LinearLayout plus a description and a confirm text view. Both inflate overloads end in bind,
 * which resolves those three views by ID in order and builds the binding only when all exist. The
 * root itself stays private behind getRoot.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogUserCenterEmptyTipBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * The inner container, distinct from the FrameLayout root returned by getRoot.
     */
    @NonNull
    public final LinearLayout dialogLayout;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvDesc;

    private DialogUserCenterEmptyTipBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout dialogLayout, @NonNull TextView tvConfirm, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.dialogLayout = dialogLayout;
        this.tvConfirm = tvConfirm;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogUserCenterEmptyTipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true adds the new root to viewGroup and so needs viewGroup to be non-null;
     * with false the caller must attach it.
     */
    @NonNull
    public static DialogUserCenterEmptyTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dialog_user_center_empty_tip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserCenterEmptyTipBinding bind(@NonNull View view) {
        // Each step records the ID before looking it up, so the exception at the end names the
        // first of dialogLayout, tvConfirm and tvDesc that could not be found.
        int id = R.id.dialogLayout;
        LinearLayout dialogLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.dialogLayout);
        if (dialogLayout != null) {
            id = R.id.tvConfirm;
            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.tvConfirm);
            if (tvConfirm != null) {
                id = R.id.tvDesc;
                TextView tvDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tvDesc);
                if (tvDesc != null) {
                    return new DialogUserCenterEmptyTipBinding((FrameLayout) view, dialogLayout, tvConfirm, tvDesc);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
