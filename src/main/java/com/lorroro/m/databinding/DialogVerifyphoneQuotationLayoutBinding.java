/*
 * Binds the views of the dialog_verifyphone_quotation_layout layout, rooted in a ConstraintLayout,
 * to typed fields. Three of those fields are project or library widget types: HHZLoadingView,
 * CountDownTextView and BLTextView. inflate creates the view tree and defers to bind, which looks
 * up nine child IDs in order and throws with the name of the first missing one. Once bound, every
 * field is final and non-null.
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
import com.lorroro.m.ui.decoration.tab2.company.widget.CountDownTextView;
import com.lorroro.m.widget.HHZLoadingView;
import com.noober.background.view.BLTextView;

public final class DialogVerifyphoneQuotationLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final EditText etTel;
    @NonNull
    public final View line;
    /**
     * The types of loadingView, timer and tvConfirm must match the element classes in the layout,
     * since each lookup result is cast to its field type on assignment.
     */
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final CountDownTextView timer;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final BLTextView tvConfirm;
    @NonNull
    public final TextView tvPhoneText;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVerifyCode;

    /**
     * Private; bind supplies each argument in lookup order, and each is stored unchanged.
     */
    private DialogVerifyphoneQuotationLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTel, @NonNull View line, @NonNull HHZLoadingView loadingView, @NonNull CountDownTextView timer, @NonNull TextView tvCancel, @NonNull BLTextView tvConfirm, @NonNull TextView tvPhoneText, @NonNull TextView tvTitle, @NonNull TextView tvVerifyCode) {
        this.rootView = rootView;
        this.etTel = etTel;
        this.line = line;
        this.loadingView = loadingView;
        this.timer = timer;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvPhoneText = tvPhoneText;
        this.tvTitle = tvTitle;
        this.tvVerifyCode = tvVerifyCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogVerifyphoneQuotationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerifyphoneQuotationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_verifyphone_quotation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerifyphoneQuotationLayoutBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so a missing view is reported by its own ID. For
        // example, with etTel and line present but loadingView absent, the throw names
        // loadingView.
        int id = R.id.etTel;
        EditText etTel = ViewBindings.findChildViewById(rootView, R.id.etTel);
        if (etTel != null) {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, R.id.line);
            if (line != null) {
                id = R.id.loadingView;
                HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
                if (loadingView != null) {
                    id = R.id.timer;
                    CountDownTextView timer = ViewBindings.findChildViewById(rootView, R.id.timer);
                    if (timer != null) {
                        id = R.id.tv_cancel;
                        TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
                        if (tvCancel != null) {
                            id = R.id.tv_confirm;
                            BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
                            if (tvConfirm != null) {
                                id = R.id.tvPhoneText;
                                TextView tvPhoneText = ViewBindings.findChildViewById(rootView, R.id.tvPhoneText);
                                if (tvPhoneText != null) {
                                    id = R.id.tv_title;
                                    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                    if (tvTitle != null) {
                                        id = R.id.tv_verify_code;
                                        TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, R.id.tv_verify_code);
                                        if (tvVerifyCode != null) {
                                            // Runs only after all nine lookups return views; it
                                            // casts the root, which must be a ConstraintLayout.
                                            return new DialogVerifyphoneQuotationLayoutBinding((ConstraintLayout) rootView, etTel, line, loadingView, timer, tvCancel, tvConfirm, tvPhoneText, tvTitle, tvVerifyCode);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package:type/entry form of the failing ID, which becomes the
        // tail of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
