/*
 * Binds the sent text-message chat row: a LinearLayout root holding a RelativeLayout bubble, an
 * HhzImageView head image, a status ImageView, a ProgressBar, a timestamp and a
 * ControlClickSpanTextView for the message text. Both inflate overloads load
 * R.layout.item_im_row_sent_message and pass its root to bind, and bind can also be called
 * directly on a row view built elsewhere. Six lookups run in sequence, and the first one that
 * returns null ends binding with a NullPointerException carrying that view's resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.ControlClickSpanTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemImRowSentMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout bubble;
    @NonNull
    public final HhzImageView ivUserhead;
    @NonNull
    public final ImageView msgStatus;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView timestamp;
    /**
     * findChildViewById returns its result through an unchecked generic cast. The view under
     * R.id.tvChatContent must therefore be a ControlClickSpanTextView or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ControlClickSpanTextView tvChatContent;

    private ItemImRowSentMessageBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bubble,
            @NonNull HhzImageView ivUserhead, @NonNull ImageView msgStatus, @NonNull ProgressBar progressBar,
            @NonNull TextView timestamp, @NonNull ControlClickSpanTextView tvChatContent) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.ivUserhead = ivUserhead;
        this.msgStatus = msgStatus;
        this.progressBar = progressBar;
        this.timestamp = timestamp;
        this.tvChatContent = tvChatContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImRowSentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root's layout attributes do not become
        // layout params until the caller adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImRowSentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here, and addView attaches it on request.
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_im_row_sent_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImRowSentMessageBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // The lookup order decides which id is reported. When several children are missing, the
        // message names the earliest in this sequence, so bubble is checked first and
        // tvChatContent last.
        missingId: {
            id = R.id.bubble;
            RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
            if (bubble == null) {
                break missingId;
            }

            id = R.id.ivUserhead;
            HhzImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
            if (ivUserhead == null) {
                break missingId;
            }

            id = R.id.msgStatus;
            ImageView msgStatus = ViewBindings.findChildViewById(rootView, id);
            if (msgStatus == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.tvChatContent;
            ControlClickSpanTextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
            if (tvChatContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout, even after
            // every child was found.
            return new ItemImRowSentMessageBinding((LinearLayout) rootView, bubble, ivUserhead, msgStatus, progressBar,
                    timestamp, tvChatContent);
        }
        // The id left from the failed lookup is turned into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
