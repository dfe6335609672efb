/*
 * Holds typed references to the views of the dialog_virtualphone_designer layout. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up ten required children by ID and
 * only then calls the private constructor, so every public field of a returned instance is
 * non-null. bind also works on a tree inflated elsewhere, as long as its root is a
 * ConstraintLayout holding all ten IDs.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogVirtualphoneDesignerBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout so getRoot can return a narrower type than the
     * View that ViewBinding declares; bind supplies it by casting its argument.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout defaultPhoneNumberDiv;
    @NonNull
    public final EditText etTel;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ConstraintLayout setPhoneNumberDiv;
    @NonNull
    public final TextView tvCall;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSetPhoneText;
    @NonNull
    public final TextView tvText;

    private DialogVirtualphoneDesignerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout defaultPhoneNumberDiv, @NonNull EditText etTel, @NonNull ImageView ivClose, @NonNull ImageView ivHead, @NonNull ConstraintLayout setPhoneNumberDiv, @NonNull TextView tvCall, @NonNull TextView tvChange, @NonNull TextView tvPhone, @NonNull TextView tvSetPhoneText, @NonNull TextView tvText) {
        this.root = rootView;
        this.defaultPhoneNumberDiv = defaultPhoneNumberDiv;
        this.etTel = etTel;
        this.ivClose = ivClose;
        this.ivHead = ivHead;
        this.setPhoneNumberDiv = setPhoneNumberDiv;
        this.tvCall = tvCall;
        this.tvChange = tvChange;
        this.tvPhone = tvPhone;
        this.tvSetPhoneText = tvSetPhoneText;
        this.tvText = tvText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogVirtualphoneDesignerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root is returned detached and the caller must add
        // getRoot wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVirtualphoneDesignerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. Attaching
        // is done with addView below, so root stays the layout's own top view instead of the
        // parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.dialog_virtualphone_designer, parent, false);
        // parent is nullable in the signature, but passing true with a null parent throws a
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVirtualphoneDesignerBinding bind(@NonNull View rootView) {
        // id always holds the ID about to be looked up, so a failed lookup falls through the
        // nested ifs to the throw with that ID. For instance, if ivHead is absent, id is
        // R.id.ivHead and the message names that resource.
        int id = R.id.defaultPhoneNumberDiv;
        // Lookups run in a fixed order and stop at the first missing view, so a layout missing
        // several IDs reports only the earliest one in this chain.
        ConstraintLayout defaultPhoneNumberDiv = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.defaultPhoneNumberDiv);
        if (defaultPhoneNumberDiv != null) {
            id = R.id.etTel;
            EditText etTel = (EditText) ViewBindings.findChildViewById(rootView, R.id.etTel);
            if (etTel != null) {
                id = R.id.ivClose;
                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClose);
                if (ivClose != null) {
                    id = R.id.ivHead;
                    ImageView ivHead = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivHead);
                    if (ivHead != null) {
                        id = R.id.setPhoneNumberDiv;
                        ConstraintLayout setPhoneNumberDiv = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.setPhoneNumberDiv);
                        if (setPhoneNumberDiv != null) {
                            id = R.id.tvCall;
                            TextView tvCall = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCall);
                            if (tvCall != null) {
                                id = R.id.tvChange;
                                TextView tvChange = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvChange);
                                if (tvChange != null) {
                                    id = R.id.tvPhone;
                                    TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPhone);
                                    if (tvPhone != null) {
                                        id = R.id.tvSetPhoneText;
                                        TextView tvSetPhoneText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSetPhoneText);
                                        if (tvSetPhoneText != null) {
                                            id = R.id.tvText;
                                            TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvText);
                                            if (tvText != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // cast throws ClassCastException if rootView is not
                                                // a ConstraintLayout.
                                                return new DialogVirtualphoneDesignerBinding((ConstraintLayout) rootView, defaultPhoneNumberDiv, etTel, ivClose, ivHead, setPhoneNumberDiv, tvCall, tvChange, tvPhone, tvSetPhoneText, tvText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name in package:type/entry form, so the message shows the
        // ID's name rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
