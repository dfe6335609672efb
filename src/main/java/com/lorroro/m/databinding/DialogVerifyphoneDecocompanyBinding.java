/*
 * Binds the views of the dialog_verifyphone_decocompany layout to typed fields so callers can
 * reach them without repeated findViewById calls. A caller either uses one of the inflate methods,
 * which inflate the layout and hand the new root to bind, or passes an already inflated root
 * straight to bind. bind looks up eighteen child views by ID in a fixed order and stops at the
 * first one that is absent, throwing with that ID's resource name. Only when all eighteen are
 * present does it call the private constructor. The resulting object never changes, and getRoot
 * returns the ConstraintLayout that was bound.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogVerifyphoneDecocompanyBinding implements ViewBinding {
    /**
     * Private; callers reach the root through getRoot, which satisfies ViewBinding. Every public
     * field below is final and set once by the constructor, so none is null on a bound instance.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView couponContent;
    @NonNull
    public final ConstraintLayout couponLayout;
    @NonNull
    public final TextView couponTitle;
    @NonNull
    public final TextView encryptionHint;
    @NonNull
    public final EditText etTel;
    @NonNull
    public final EditText etVerifyCode;
    @NonNull
    public final ConstraintLayout getCodeLayout;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivMsg;
    @NonNull
    public final View line;
    @NonNull
    public final TextView noSellHint;
    @NonNull
    public final LinearLayoutCompat phoneLayout;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvPhoneText;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to build an instance. Arguments arrive in the same order
     * the lookups run in bind, and each is stored unchanged.
     */
    private DialogVerifyphoneDecocompanyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView couponContent, @NonNull ConstraintLayout couponLayout, @NonNull TextView couponTitle, @NonNull TextView encryptionHint, @NonNull EditText etTel, @NonNull EditText etVerifyCode, @NonNull ConstraintLayout getCodeLayout, @NonNull ImageView ivClose, @NonNull ImageView ivMsg, @NonNull View line, @NonNull TextView noSellHint, @NonNull LinearLayoutCompat phoneLayout, @NonNull TextView tvChange, @NonNull TextView tvGetCode, @NonNull TextView tvHint, @NonNull TextView tvPhoneText, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.couponContent = couponContent;
        this.couponLayout = couponLayout;
        this.couponTitle = couponTitle;
        this.encryptionHint = encryptionHint;
        this.etTel = etTel;
        this.etVerifyCode = etVerifyCode;
        this.getCodeLayout = getCodeLayout;
        this.ivClose = ivClose;
        this.ivMsg = ivMsg;
        this.line = line;
        this.noSellHint = noSellHint;
        this.phoneLayout = phoneLayout;
        this.tvChange = tvChange;
        this.tvGetCode = tvGetCode;
        this.tvHint = tvHint;
        this.tvPhoneText = tvPhoneText;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogVerifyphoneDecocompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerifyphoneDecocompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_verifyphone_decocompany, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerifyphoneDecocompanyBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so when a lookup returns null the fall-through
        // to the end reports exactly that view. For example, if coupon_content, coupon_layout,
        // coupon_title and encryption_hint are found but etTel is not, id is R.id.etTel at the
        // throw.
        int id = R.id.coupon_content;
        // findChildViewById searches the root's descendants, not the root itself. The result is
        // cast to the variable's type on assignment, so an element of another class under this ID
        // throws ClassCastException instead of returning null.
        TextView couponContent = ViewBindings.findChildViewById(rootView, R.id.coupon_content);
        if (couponContent != null) {
            id = R.id.coupon_layout;
            ConstraintLayout couponLayout = ViewBindings.findChildViewById(rootView, R.id.coupon_layout);
            if (couponLayout != null) {
                id = R.id.coupon_title;
                TextView couponTitle = ViewBindings.findChildViewById(rootView, R.id.coupon_title);
                if (couponTitle != null) {
                    id = R.id.encryption_hint;
                    TextView encryptionHint = ViewBindings.findChildViewById(rootView, R.id.encryption_hint);
                    if (encryptionHint != null) {
                        id = R.id.etTel;
                        EditText etTel = ViewBindings.findChildViewById(rootView, R.id.etTel);
                        if (etTel != null) {
                            id = R.id.etVerifyCode;
                            EditText etVerifyCode = ViewBindings.findChildViewById(rootView, R.id.etVerifyCode);
                            if (etVerifyCode != null) {
                                id = R.id.get_code_layout;
                                ConstraintLayout getCodeLayout = ViewBindings.findChildViewById(rootView, R.id.get_code_layout);
                                if (getCodeLayout != null) {
                                    id = R.id.ivClose;
                                    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
                                    if (ivClose != null) {
                                        id = R.id.ivMsg;
                                        ImageView ivMsg = ViewBindings.findChildViewById(rootView, R.id.ivMsg);
                                        if (ivMsg != null) {
                                            id = R.id.line;
                                            View line = ViewBindings.findChildViewById(rootView, R.id.line);
                                            if (line != null) {
                                                id = R.id.no_sell_hint;
                                                TextView noSellHint = ViewBindings.findChildViewById(rootView, R.id.no_sell_hint);
                                                if (noSellHint != null) {
                                                    id = R.id.phone_layout;
                                                    LinearLayoutCompat phoneLayout = ViewBindings.findChildViewById(rootView, R.id.phone_layout);
                                                    if (phoneLayout != null) {
                                                        id = R.id.tvChange;
                                                        TextView tvChange = ViewBindings.findChildViewById(rootView, R.id.tvChange);
                                                        if (tvChange != null) {
                                                            id = R.id.tvGetCode;
                                                            TextView tvGetCode = ViewBindings.findChildViewById(rootView, R.id.tvGetCode);
                                                            if (tvGetCode != null) {
                                                                id = R.id.tv_hint;
                                                                TextView tvHint = ViewBindings.findChildViewById(rootView, R.id.tv_hint);
                                                                if (tvHint != null) {
                                                                    id = R.id.tvPhoneText;
                                                                    TextView tvPhoneText = ViewBindings.findChildViewById(rootView, R.id.tvPhoneText);
                                                                    if (tvPhoneText != null) {
                                                                        id = R.id.tvSend;
                                                                        TextView tvSend = ViewBindings.findChildViewById(rootView, R.id.tvSend);
                                                                        if (tvSend != null) {
                                                                            id = R.id.tv_title;
                                                                            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                                            if (tvTitle != null) {
                                                                                // Reached only when all eighteen lookups succeeded;
                                                                                // the cast requires the layout's root element to be
                                                                                // a ConstraintLayout.
                                                                                return new DialogVerifyphoneDecocompanyBinding((ConstraintLayout) rootView, couponContent, couponLayout, couponTitle, encryptionHint, etTel, etVerifyCode, getCodeLayout, ivClose, ivMsg, line, noSellHint, phoneLayout, tvChange, tvGetCode, tvHint, tvPhoneText, tvSend, tvTitle);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any failed lookup. getResourceName turns the int ID into its
        // package:type/entry name, so the message ends with something like id/etTel rather than a
        // raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
