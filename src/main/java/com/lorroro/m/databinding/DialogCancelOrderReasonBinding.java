/*
 * Binds the title text, reason RecyclerView and submit text of the dialog_cancel_order_reason
 * layout, whose root is a RelativeLayout. Either inflate method inflates the layout and passes its
 * root to bind, or bind can be called on a root that is already inflated. bind checks three IDs in
 * order and either builds the binding or throws naming the first missing one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogCancelOrderReasonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView cancelOrderDialogTitleTv;
    @NonNull
    public final RecyclerView cancelReasonList;
    @NonNull
    public final TextView submitTv;

    private DialogCancelOrderReasonBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelOrderDialogTitleTv, @NonNull RecyclerView cancelReasonList, @NonNull TextView submitTv) {
        this.rootView = rootView;
        this.cancelOrderDialogTitleTv = cancelOrderDialogTitleTv;
        this.cancelReasonList = cancelReasonList;
        this.submitTv = submitTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCancelOrderReasonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The root is inflated with no parent, so its layout_* attributes are ignored until the
        // caller supplies layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogCancelOrderReasonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, inflate returns the dialog root, which bind expects; a true
        // attachToParent then requires a non-null viewGroup for addView.
        View inflate = layoutInflater.inflate(R.layout.dialog_cancel_order_reason, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogCancelOrderReasonBinding bind(@NonNull View view) {
        // The lookup order is cancel_order_dialog_title_tv, cancel_reason_list, then submit_tv,
        // and i is updated before each one so the throw can name whichever fails first.
        int i = R.id.cancel_order_dialog_title_tv;
        TextView cancelOrderDialogTitleTv = (TextView) ViewBindings.findChildViewById(view, R.id.cancel_order_dialog_title_tv);
        if (cancelOrderDialogTitleTv != null) {
            i = R.id.cancel_reason_list;
            RecyclerView cancelReasonList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.cancel_reason_list);
            if (cancelReasonList != null) {
                i = R.id.submit_tv;
                TextView submitTv = (TextView) ViewBindings.findChildViewById(view, R.id.submit_tv);
                if (submitTv != null) {
                    // Both casting the root to RelativeLayout and the child casts above throw
                    // ClassCastException if a view has a different type.
                    return new DialogCancelOrderReasonBinding((RelativeLayout) view, cancelOrderDialogTitleTv, cancelReasonList, submitTv);
                }
            }
        }
        // Example: with the title and list present but submit_tv absent, i is R.id.submit_tv and
        // getResourceName supplies its full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
