/*
 * Binds the fragment_binding_virtual_number layout under a ConstraintLayout root. Six direct views
 * are resolved by id, and the view with id view_head is wrapped in its own ViewHeaderNewBinding,
 * which becomes a nested holder field. inflate builds the tree and delegates to bind, which checks
 * ids in a fixed order and throws a NullPointerException naming the first missing one. The
 * resource ids are snake_case, such as tv_sub_title, while the fields are camelCase, so error
 * messages show resource names rather than field names.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentBindingVirtualNumberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final View line1;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * A nested binding object rather than a View, built from the view found under view_head.
     */
    @NonNull
    public final ViewHeaderNewBinding viewHead;

    private FragmentBindingVirtualNumberBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etPhoneNumber, @NonNull View line1, @NonNull HHZLoadingView loadingView,
            @NonNull TextView tvPhone, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
            @NonNull ViewHeaderNewBinding viewHead) {
        this.rootView = rootView;
        this.etPhoneNumber = etPhoneNumber;
        this.line1 = line1;
        this.loadingView = loadingView;
        this.tvPhone = tvPhone;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBindingVirtualNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBindingVirtualNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. Attachment, if asked for, is the explicit
        // addView below and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_binding_virtual_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBindingVirtualNumberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The assignment to id comes before each lookup, so a break leaves the missing id in
            // it.
            id = R.id.et_phoneNumber;
            EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.loading_view;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_head;
            // Looked up as a plain View first, and handed to ViewHeaderNewBinding.bind only after
            // this null check.
            View viewHead = ViewBindings.findChildViewById(rootView, id);
            if (viewHead == null) {
                break missingId;
            }
            // The views inside the included header are resolved by ViewHeaderNewBinding.bind, not
            // by the checks above.
            ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

            // The cast requires the tree's root to be a ConstraintLayout.
            return new FragmentBindingVirtualNumberBinding((ConstraintLayout) rootView, etPhoneNumber, line1,
                    loadingView, tvPhone, tvSubTitle, tvTitle, binding_viewHead);
        }
        // Example: if view_head is missing, id is R.id.view_head and the message ends in
        // id/view_head.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
