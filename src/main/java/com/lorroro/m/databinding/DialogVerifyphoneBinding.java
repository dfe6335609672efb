/*
 * Holds typed references to the ten child views of the dialog_verifyphone layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of two overloads or hand an
 * existing root to bind, and both paths resolve every child by ID in a fixed order. The fields are
 * final, and bind throws rather than returning a binding with any reference missing, so code
 * holding one can use each field without null checks.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogVerifyphoneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Both input fields are EditText, so their contents are reached through the Editable that
     * getText returns.
     */
    @NonNull
    public final EditText etTel;
    @NonNull
    public final EditText etVerifyCode;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llTel;
    /**
     * Two RelativeLayout containers sit inside the RelativeLayout root; getRoot returns the outer
     * one, not rlHead or rlSendCode.
     */
    @NonNull
    public final RelativeLayout rlHead;
    @NonNull
    public final RelativeLayout rlSendCode;
    @NonNull
    public final TextView tvAreaNum;
    @NonNull
    public final TextView tvCodeDesc;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvSend;

    /**
     * Parameters arrive in the same order as the fields and are all non-null because bind checks
     * each one before calling.
     */
    private DialogVerifyphoneBinding(@NonNull RelativeLayout rootView, @NonNull EditText etTel, @NonNull EditText etVerifyCode, @NonNull ImageView ivClose, @NonNull LinearLayout llTel, @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlSendCode, @NonNull TextView tvAreaNum, @NonNull TextView tvCodeDesc, @NonNull TextView tvGetCode, @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.etTel = etTel;
        this.etVerifyCode = etVerifyCode;
        this.ivClose = ivClose;
        this.llTel = llTel;
        this.rlHead = rlHead;
        this.rlSendCode = rlSendCode;
        this.tvAreaNum = tvAreaNum;
        this.tvCodeDesc = tvCodeDesc;
        this.tvGetCode = tvGetCode;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; with no parent, the root's layout_
     * attributes from the XML are not applied.
     */
    @NonNull
    public static DialogVerifyphoneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogVerifyphoneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // false keeps LayoutInflater from attaching, so this returns the layout root; the
        // conditional addView below attaches it instead and needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.dialog_verifyphone, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerifyphoneBinding bind(@NonNull View view) {
        // id is reassigned before each of the ten lookups. If everything through rlHead is found
        // but rlSendCode is not, the deepest check reached is rlSendCode's and the message names
        // R.id.rlSendCode.
        int id = R.id.etTel;
        EditText etTel = (EditText) ViewBindings.findChildViewById(view, R.id.etTel);
        if (etTel != null) {
            id = R.id.etVerifyCode;
            EditText etVerifyCode = (EditText) ViewBindings.findChildViewById(view, R.id.etVerifyCode);
            if (etVerifyCode != null) {
                id = R.id.ivClose;
                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                if (ivClose != null) {
                    id = R.id.llTel;
                    LinearLayout llTel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llTel);
                    if (llTel != null) {
                        id = R.id.rlHead;
                        RelativeLayout rlHead = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlHead);
                        if (rlHead != null) {
                            id = R.id.rlSendCode;
                            RelativeLayout rlSendCode = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlSendCode);
                            if (rlSendCode != null) {
                                id = R.id.tvAreaNum;
                                TextView tvAreaNum = (TextView) ViewBindings.findChildViewById(view, R.id.tvAreaNum);
                                if (tvAreaNum != null) {
                                    id = R.id.tvCodeDesc;
                                    TextView tvCodeDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tvCodeDesc);
                                    if (tvCodeDesc != null) {
                                        id = R.id.tvGetCode;
                                        TextView tvGetCode = (TextView) ViewBindings.findChildViewById(view, R.id.tvGetCode);
                                        if (tvGetCode != null) {
                                            id = R.id.tvSend;
                                            TextView tvSend = (TextView) ViewBindings.findChildViewById(view, R.id.tvSend);
                                            if (tvSend != null) {
                                                // Reached only once all ten lookups are non-null;
                                                // the cast requires view to be the layout's
                                                // RelativeLayout root.
                                                return new DialogVerifyphoneBinding((RelativeLayout) view, etTel, etVerifyCode, ivClose, llTel, rlHead, rlSendCode, tvAreaNum, tvCodeDesc, tvGetCode, tvSend);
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
        // getResourceName turns the integer ID into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
