/*
 * Binds R.layout.dialog_msg_decocompany: a LinearLayout root with a TextView tvDesc and an
 * ImageView ivClose, found through the snake_case ids tv_desc and iv_close. Inflation through
 * either overload flows into bind, which resolves both ids in order and throws a
 * NullPointerException naming the first missing one instead of returning a partly filled binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

/**
 * Binding for dialog_msg_decocompany: a decoration company's message dialog (the text and its close button).
 */
public final class DialogMsgDecocompanyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.tv_desc; the field name differs from the id's spelling, so look for
     * tv_desc, not tvDesc, in the layout.
     */
    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final ImageView ivClose;

    private DialogMsgDecocompanyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMsgDecocompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMsgDecocompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; attaching happens in the next step only when requested,
        // with parent required to be non-null.
        View root = inflater.inflate(R.layout.dialog_msg_decocompany, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMsgDecocompanyBinding bind(@NonNull View rootView) {
        // Set before each lookup; if tv_desc resolves but iv_close does not, id holds
        // R.id.iv_close and the message names it.
        int id;
        missingId: {
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            // Runs only when both views were found, and casts the root last.
            return new DialogMsgDecocompanyBinding((LinearLayout) rootView, tvDesc, ivClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
