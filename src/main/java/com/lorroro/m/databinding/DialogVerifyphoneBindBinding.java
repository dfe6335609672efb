/*
 * Collects the views of the dialog_verifyphone_bind layout, rooted in a RelativeLayout, into a
 * single holder of final fields. Inflation and direct binding both end in bind, which looks up
 * seven child views by ID in declaration order and returns the binding only if every one is
 * present. A missing view stops the search at once and raises an exception naming that view's
 * resource, so no partial binding is returned.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogVerifyphoneBindBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Typed as TextView, so bind casts this view only to TextView; an EditText in the layout would
     * also pass the cast because EditText extends TextView.
     */
    @NonNull
    public final TextView etTel;
    /**
     * A CheckBox, so its checked state is read and set through the standard CompoundButton
     * methods.
     */
    @NonNull
    public final CheckBox ivCheck;
    @NonNull
    public final LinearLayout llTel;
    @NonNull
    public final TextView tvAreaNum;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final TextView tvCodeDesc;
    @NonNull
    public final TextView tvSend;

    private DialogVerifyphoneBindBinding(@NonNull RelativeLayout rootView, @NonNull TextView etTel, @NonNull CheckBox ivCheck, @NonNull LinearLayout llTel, @NonNull TextView tvAreaNum, @NonNull TextView tvChange, @NonNull TextView tvCodeDesc, @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.etTel = etTel;
        this.ivCheck = ivCheck;
        this.llTel = llTel;
        this.tvAreaNum = tvAreaNum;
        this.tvChange = tvChange;
        this.tvCodeDesc = tvCodeDesc;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogVerifyphoneBindBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root is inflated detached and added to viewGroup only if attachToParent is true, in
     * which case viewGroup must be non-null; either way the layout root, not the parent, is bound.
     */
    @NonNull
    public static DialogVerifyphoneBindBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dialog_verifyphone_bind, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerifyphoneBindBinding bind(@NonNull View view) {
        // Lookups run as etTel, ivCheck, llTel, tvAreaNum, tv_change, tvCodeDesc, tvSend. If the
        // first four exist but tv_change does not, id equals R.id.tv_change when the nested checks
        // fall through, and that name appears in the message.
        int id = R.id.etTel;
        TextView etTel = (TextView) ViewBindings.findChildViewById(view, R.id.etTel);
        if (etTel != null) {
            id = R.id.ivCheck;
            CheckBox ivCheck = (CheckBox) ViewBindings.findChildViewById(view, R.id.ivCheck);
            if (ivCheck != null) {
                id = R.id.llTel;
                LinearLayout llTel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llTel);
                if (llTel != null) {
                    id = R.id.tvAreaNum;
                    TextView tvAreaNum = (TextView) ViewBindings.findChildViewById(view, R.id.tvAreaNum);
                    if (tvAreaNum != null) {
                        id = R.id.tv_change;
                        TextView tvChange = (TextView) ViewBindings.findChildViewById(view, R.id.tv_change);
                        if (tvChange != null) {
                            id = R.id.tvCodeDesc;
                            TextView tvCodeDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tvCodeDesc);
                            if (tvCodeDesc != null) {
                                id = R.id.tvSend;
                                TextView tvSend = (TextView) ViewBindings.findChildViewById(view, R.id.tvSend);
                                if (tvSend != null) {
                                    // view is cast to RelativeLayout, so bind must be given the
                                    // layout's root view.
                                    return new DialogVerifyphoneBindBinding((RelativeLayout) view, etTel, ivCheck, llTel, tvAreaNum, tvChange, tvCodeDesc, tvSend);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
