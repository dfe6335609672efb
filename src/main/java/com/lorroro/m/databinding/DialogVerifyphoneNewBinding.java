/*
 * Binds the views of the dialog_verifyphone_new layout, whose root is a RelativeLayout, to typed
 * final fields. Either inflate method inflates the layout and passes the root to bind, or a caller
 * binds an existing root directly. bind checks ten child IDs in order and throws, naming the first
 * absent one. If all ten are found, it builds the instance through the private constructor.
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

public final class DialogVerifyphoneNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditText etTel;
    @NonNull
    public final EditText etVerifyCode;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llTel;
    @NonNull
    public final RelativeLayout rlHead;
    /**
     * Held as LinearLayout despite its rl prefix, matching the type bind casts the lookup to; a
     * RelativeLayout under rlSendCode would fail with ClassCastException.
     */
    @NonNull
    public final LinearLayout rlSendCode;
    @NonNull
    public final TextView tvAreaNum;
    @NonNull
    public final TextView tvCodeDesc;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvSend;

    /**
     * Only bind calls this; it stores the root and the ten looked-up views unchanged.
     */
    private DialogVerifyphoneNewBinding(@NonNull RelativeLayout rootView, @NonNull EditText etTel, @NonNull EditText etVerifyCode, @NonNull ImageView ivClose, @NonNull LinearLayout llTel, @NonNull RelativeLayout rlHead, @NonNull LinearLayout rlSendCode, @NonNull TextView tvAreaNum, @NonNull TextView tvCodeDesc, @NonNull TextView tvGetCode, @NonNull TextView tvSend) {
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

    @NonNull
    public static DialogVerifyphoneNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerifyphoneNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_verifyphone_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerifyphoneNewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failure it names the view that was
        // missing. For instance, if the first seven are present and tvCodeDesc is not, the
        // exception names tvCodeDesc.
        int id = R.id.etTel;
        EditText etTel = ViewBindings.findChildViewById(rootView, R.id.etTel);
        if (etTel != null) {
            id = R.id.etVerifyCode;
            EditText etVerifyCode = ViewBindings.findChildViewById(rootView, R.id.etVerifyCode);
            if (etVerifyCode != null) {
                id = R.id.ivClose;
                ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
                if (ivClose != null) {
                    id = R.id.llTel;
                    LinearLayout llTel = ViewBindings.findChildViewById(rootView, R.id.llTel);
                    if (llTel != null) {
                        id = R.id.rlHead;
                        RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, R.id.rlHead);
                        if (rlHead != null) {
                            id = R.id.rlSendCode;
                            LinearLayout rlSendCode = ViewBindings.findChildViewById(rootView, R.id.rlSendCode);
                            if (rlSendCode != null) {
                                id = R.id.tvAreaNum;
                                TextView tvAreaNum = ViewBindings.findChildViewById(rootView, R.id.tvAreaNum);
                                if (tvAreaNum != null) {
                                    id = R.id.tvCodeDesc;
                                    TextView tvCodeDesc = ViewBindings.findChildViewById(rootView, R.id.tvCodeDesc);
                                    if (tvCodeDesc != null) {
                                        id = R.id.tvGetCode;
                                        TextView tvGetCode = ViewBindings.findChildViewById(rootView, R.id.tvGetCode);
                                        if (tvGetCode != null) {
                                            id = R.id.tvSend;
                                            TextView tvSend = ViewBindings.findChildViewById(rootView, R.id.tvSend);
                                            if (tvSend != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // layout's root element must be a RelativeLayout for
                                                // this cast to pass.
                                                return new DialogVerifyphoneNewBinding((RelativeLayout) rootView, etTel, etVerifyCode, ivClose, llTel, rlHead, rlSendCode, tvAreaNum, tvCodeDesc, tvGetCode, tvSend);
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
        // Converts the int ID into its resource name, so the message reads like "Missing required
        // view with ID: ...:id/tvCodeDesc" rather than showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
