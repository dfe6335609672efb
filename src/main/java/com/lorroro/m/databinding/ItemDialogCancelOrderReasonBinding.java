/*
 * Binds the item_dialog_cancel_order_reason layout, a RelativeLayout holding one TextView and one
 * CheckBox, to typed fields. The layout is inflated detached, optionally added to the parent by
 * hand, and then bound. Binding looks up the text first and the check box second, throwing on the
 * first id that is missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemDialogCancelOrderReasonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Looked up by the id cancle_reason_tv, whose spelling differs from the field name; renaming
     * the field leaves the lookup unchanged, while renaming the id in the layout breaks it.
     */
    @NonNull
    public final TextView cancelReasonText;

    @NonNull
    public final CheckBox selectStateBox;

    private ItemDialogCancelOrderReasonBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView textView, @NonNull CheckBox checkBox) {
        this.rootLayout = rootView;
        this.cancelReasonText = textView;
        this.selectStateBox = checkBox;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemDialogCancelOrderReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogCancelOrderReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root rather than the parent, so bind gets the right
        // view; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_dialog_cancel_order_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogCancelOrderReasonBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.cancle_reason_tv;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only after the text view was found, so a layout lacking both children
            // reports cancle_reason_tv.
            id = R.id.select_state_cb;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout's root is anything other than a
            // RelativeLayout.
            return new ItemDialogCancelOrderReasonBinding((RelativeLayout) rootView, textView,
                    checkBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
