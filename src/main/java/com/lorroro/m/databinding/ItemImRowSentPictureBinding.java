/*
 * Binds the sent-picture chat row, a LinearLayout root with two HhzImageView views (image and
 * ivUserhead), a status ImageView, a ProgressBar and a timestamp TextView. The inflate overloads
 * load R.layout.item_im_row_sent_picture and forward the root to bind, and bind also accepts a
 * root from any other source. Five children are looked up by id in order, and the binding is built
 * only if all of them exist; otherwise the first missing id is reported in a NullPointerException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemImRowSentPictureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * image and ivUserhead have the same type and are told apart only by their ids, R.id.image and
     * R.id.ivUserhead.
     */
    @NonNull
    public final HhzImageView image;
    @NonNull
    public final HhzImageView ivUserhead;
    @NonNull
    public final ImageView msgStatus;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView timestamp;

    private ItemImRowSentPictureBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView image,
            @NonNull HhzImageView ivUserhead, @NonNull ImageView msgStatus, @NonNull ProgressBar progressBar,
            @NonNull TextView timestamp) {
        this.rootView = rootView;
        this.image = image;
        this.ivUserhead = ivUserhead;
        this.msgStatus = msgStatus;
        this.progressBar = progressBar;
        this.timestamp = timestamp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImRowSentPictureBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so no layout params are derived from the root's layout attributes
        // and the row stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImRowSentPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is left to addView so that the parent can still shape the layout params. A
        // null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.item_im_row_sent_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImRowSentPictureBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // Each lookup sets id before searching, so a break leaves id at the first missing view.
        // For example, a layout without msgStatus reports R.id.msgStatus, and progressBar and
        // timestamp are never searched.
        missingId: {
            id = R.id.image;
            HhzImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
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

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemImRowSentPictureBinding((LinearLayout) rootView, image, ivUserhead, msgStatus, progressBar,
                    timestamp);
        }
        // The failing id is converted to its resource name before it is placed in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
