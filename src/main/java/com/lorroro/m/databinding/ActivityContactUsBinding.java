/*
 * Binds the activity_contact_us layout, whose LinearLayout root holds two FrameLayouts, email and
 * phone TextViews and a header view. bind looks up the five ids in order and stops at the first
 * absent one with an exception naming it. The header view is then wrapped in its own
 * ViewHeaderNewBinding, so its children are reached through viewHead rather than through this
 * class.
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

public final class ActivityContactUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvPhone;

    /**
     * Holds a nested binding built from the view_head view rather than the view itself.
     */
    @NonNull
    public final ViewHeaderNewBinding viewHead;

    private ActivityContactUsBinding(@NonNull LinearLayout rootView,
                                     @NonNull FrameLayout frameOne,
                                     @NonNull FrameLayout frameTwo,
                                     @NonNull TextView tvEmail,
                                     @NonNull TextView tvPhone,
                                     @NonNull ViewHeaderNewBinding viewHead) {
        this.rootView = rootView;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.tvEmail = tvEmail;
        this.tvPhone = tvPhone;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and only added to parent when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactUsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.frame_one;
            FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
            if (frameOne == null) {
                break missingId;
            }

            id = R.id.frame_two;
            FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
            if (frameTwo == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.view_head;
            // Looked up as a plain View because only ViewHeaderNewBinding.bind consumes it; that
            // call runs only after this null check, so a missing header still produces this
            // method's own message.
            View viewHead = ViewBindings.findChildViewById(rootView, id);
            if (viewHead == null) {
                break missingId;
            }
            ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

            return new ActivityContactUsBinding((LinearLayout) rootView, frameOne, frameTwo,
                    tvEmail, tvPhone, binding_viewHead);
        }
        // Shared exit for every break: id still holds the last id tried, e.g. with frame_one,
        // frame_two and tv_email present but tv_phone missing, the message names tv_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
