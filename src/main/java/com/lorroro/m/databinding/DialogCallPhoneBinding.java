/*
 * Binds the tvCancel and tvPhone text views of the dialog_call_phone layout, whose root is a
 * ConstraintLayout. The inflate methods inflate that layout and hand the root to bind, which
 * returns the binding only when both IDs are found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogCallPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvPhone;

    private DialogCallPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvPhone = tvPhone;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCallPhoneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing a null parent means the root's layout_* attributes are not applied, so the
        // caller provides layout params where the root is placed.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogCallPhoneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns the dialog root for bind; when attachToParent
        // is true, viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.dialog_call_phone, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogCallPhoneBinding bind(@NonNull View view) {
        // tvCancel is looked up first, so when both views are absent the error names tvCancel
        // rather than tvPhone.
        int i = R.id.tvCancel;
        TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
        if (tvCancel != null) {
            i = R.id.tvPhone;
            TextView tvPhone = (TextView) ViewBindings.findChildViewById(view, R.id.tvPhone);
            if (tvPhone != null) {
                // The root is cast to ConstraintLayout, so a root of another type throws
                // ClassCastException.
                return new DialogCallPhoneBinding((ConstraintLayout) view, tvCancel, tvPhone);
            }
        }
        // If tvCancel exists but tvPhone does not, i is R.id.tvPhone and its full resource name
        // ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
