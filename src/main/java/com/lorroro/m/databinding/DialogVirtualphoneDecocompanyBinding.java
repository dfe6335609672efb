/*
 * Binds the views of the dialog_virtualphone_decocompany layout to typed fields on an object that
 * does not change after construction. It holds two ConstraintLayout containers,
 * defaultPhoneNumberDiv and setPhoneNumberDiv, along with the layout's text, input and image
 * views. The inflate methods inflate the layout and pass its root to bind. bind resolves eleven
 * child IDs in order, throwing with the resource name of the first absent one, and otherwise calls
 * the private constructor. getRoot returns the bound ConstraintLayout root.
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

public final class DialogVirtualphoneDecocompanyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Both container fields are typed ConstraintLayout, so their elements in the layout must be
     * ConstraintLayout or a subclass for bind to succeed.
     */
    @NonNull
    public final ConstraintLayout defaultPhoneNumberDiv;
    @NonNull
    public final EditText etTel;
    @NonNull
    public final TextView hintContent;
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

    /**
     * Reachable only from bind, which passes the views in the same order it looked them up.
     */
    private DialogVirtualphoneDecocompanyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout defaultPhoneNumberDiv, @NonNull EditText etTel, @NonNull TextView hintContent, @NonNull ImageView ivClose, @NonNull ImageView ivHead, @NonNull ConstraintLayout setPhoneNumberDiv, @NonNull TextView tvCall, @NonNull TextView tvChange, @NonNull TextView tvPhone, @NonNull TextView tvSetPhoneText, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.defaultPhoneNumberDiv = defaultPhoneNumberDiv;
        this.etTel = etTel;
        this.hintContent = hintContent;
        this.ivClose = ivClose;
        this.ivHead = ivHead;
        this.setPhoneNumberDiv = setPhoneNumberDiv;
        this.tvCall = tvCall;
        this.tvChange = tvChange;
        this.tvPhone = tvPhone;
        this.tvSetPhoneText = tvSetPhoneText;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogVirtualphoneDecocompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVirtualphoneDecocompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_virtualphone_decocompany, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVirtualphoneDecocompanyBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception names the first absent view. For
        // example, if defaultPhoneNumberDiv, etTel and hint_content exist but ivClose does not, id
        // is R.id.ivClose when control falls to the throw.
        int id = R.id.defaultPhoneNumberDiv;
        // Searches below the root, so an ID set on the root element itself is not found here and
        // counts as missing.
        ConstraintLayout defaultPhoneNumberDiv = ViewBindings.findChildViewById(rootView, R.id.defaultPhoneNumberDiv);
        if (defaultPhoneNumberDiv != null) {
            id = R.id.etTel;
            EditText etTel = ViewBindings.findChildViewById(rootView, R.id.etTel);
            if (etTel != null) {
                id = R.id.hint_content;
                TextView hintContent = ViewBindings.findChildViewById(rootView, R.id.hint_content);
                if (hintContent != null) {
                    id = R.id.ivClose;
                    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
                    if (ivClose != null) {
                        id = R.id.ivHead;
                        ImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.ivHead);
                        if (ivHead != null) {
                            id = R.id.setPhoneNumberDiv;
                            ConstraintLayout setPhoneNumberDiv = ViewBindings.findChildViewById(rootView, R.id.setPhoneNumberDiv);
                            if (setPhoneNumberDiv != null) {
                                id = R.id.tvCall;
                                TextView tvCall = ViewBindings.findChildViewById(rootView, R.id.tvCall);
                                if (tvCall != null) {
                                    id = R.id.tvChange;
                                    TextView tvChange = ViewBindings.findChildViewById(rootView, R.id.tvChange);
                                    if (tvChange != null) {
                                        id = R.id.tvPhone;
                                        TextView tvPhone = ViewBindings.findChildViewById(rootView, R.id.tvPhone);
                                        if (tvPhone != null) {
                                            id = R.id.tvSetPhoneText;
                                            TextView tvSetPhoneText = ViewBindings.findChildViewById(rootView, R.id.tvSetPhoneText);
                                            if (tvSetPhoneText != null) {
                                                id = R.id.tvText;
                                                TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tvText);
                                                if (tvText != null) {
                                                    // All eleven views were found; the root cast
                                                    // requires a ConstraintLayout root element.
                                                    return new DialogVirtualphoneDecocompanyBinding((ConstraintLayout) rootView, defaultPhoneNumberDiv, etTel, hintContent, ivClose, ivHead, setPhoneNumberDiv, tvCall, tvChange, tvPhone, tvSetPhoneText, tvText);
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
        }
        // Reports the failing ID by resource name, for example ending in id/ivClose, inside a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
