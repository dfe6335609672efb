/*
 * View binding for the dialog_contact_us layout: inflate builds the view tree and hands its root
 * to bind. bind resolves four TextViews by id under a LinearLayout root and wraps them in a holder
 * whose fields are final. If any of the four is absent, bind throws NullPointerException naming it
 * instead of returning a partly filled binding.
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

public final class DialogContactUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvOne;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTwo;

    private DialogContactUsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOne, @NonNull TextView tvPhone,
            @NonNull TextView tvTime, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.tvOne = tvOne;
        this.tvPhone = tvPhone;
        this.tvTime = tvTime;
        this.tvTwo = tvTwo;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogContactUsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shortcut with no parent: the view is inflated without parent layout params and stays
        // detached.
        return DialogContactUsBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogContactUsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false and then adding the view by hand keeps the returned view the
        // layout root, which bind needs. The inflater's own attach mode would return the parent
        // instead.
        View inflate = layoutInflater.inflate(R.layout.dialog_contact_us, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogContactUsBinding bind(@NonNull View view) {
        int i;
        // The order tv_one, tv_phone, tv_time, tv_two decides which id is reported when several
        // are missing: only the first absent one is named.
        TextView tvOne = (TextView)ViewBindings.findChildViewById(view, R.id.tv_one);
        if (tvOne != null) {
            TextView tvPhone = (TextView)ViewBindings.findChildViewById(view, R.id.tv_phone);
            if (tvPhone != null) {
                TextView tvTime = (TextView)ViewBindings.findChildViewById(view, R.id.tv_time);
                if (tvTime != null) {
                    TextView tvTwo = (TextView)ViewBindings.findChildViewById(view, R.id.tv_two);
                    if (tvTwo != null) {
                        return new DialogContactUsBinding((LinearLayout)view, tvOne, tvPhone, tvTime, tvTwo);
                    }
                    i = R.id.tv_two;
                } else {
                    i = R.id.tv_time;
                }
            } else {
                i = R.id.tv_phone;
            }
        } else {
            i = R.id.tv_one;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
