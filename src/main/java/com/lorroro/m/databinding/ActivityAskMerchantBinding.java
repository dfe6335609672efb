/*
 * Binds the activity_ask_merchant layout: a root LinearLayout and five required children, namely
 * the content frame, send button, back image, title bar and title text. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves each child by ID and returns the
 * binding only if all five exist; otherwise it throws and names the first ID that is missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityAskMerchantBinding implements ViewBinding {
    /**
     * Returned by getRoot with its LinearLayout type, which matches the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Must be a FrameLayout in the layout; a view of another class under this ID makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout askMerchantContent;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView tvTitle;

    private ActivityAskMerchantBinding(@NonNull LinearLayout rootView,
                                       @NonNull FrameLayout askMerchantContent, @NonNull Button btnSend,
                                       @NonNull ImageView ivBack, @NonNull RelativeLayout titleBar,
                                       @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.askMerchantContent = askMerchantContent;
        this.btnSend = btnSend;
        this.ivBack = ivBack;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAskMerchantBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied; inflate against a
        // container with the other overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAskMerchantBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's root itself, which bind
        // expects; attaching to parent is done by hand below.
        View root = inflater.inflate(R.layout.activity_ask_merchant, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAskMerchantBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block.
        int id;
        // id always holds the ID just tried, so the error reports the first absent child in this
        // order: ask_merchant_content, btn_send, iv_back, title_bar, tv_title.
        missingId: {
            id = R.id.ask_merchant_content;
            FrameLayout askMerchantContent = ViewBindings.findChildViewById(rootView, id);
            if (askMerchantContent == null) {
                break missingId;
            }

            id = R.id.btn_send;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting rootView requires the layout's root to be a LinearLayout, or a
            // ClassCastException is thrown here.
            return new ActivityAskMerchantBinding((LinearLayout) rootView, askMerchantContent, btnSend, ivBack,
                    titleBar, tvTitle);
        }
        // Only reached through a break; the name is looked up so the message shows the ID's
        // resource name, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
