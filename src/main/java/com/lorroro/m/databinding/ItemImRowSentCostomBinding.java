/*
 * Binds the sent "costom" chat row layout and exposes its LinearLayout root and ten child views:
 * two RelativeLayout containers, two HhzImageView images, two ImageViews, a ProgressBar and three
 * TextViews. Both inflate overloads load R.layout.item_im_row_sent_costom and hand the root to
 * bind, which is also the entry point for a row view inflated elsewhere. bind resolves every child
 * by id in the order the fields are declared. It builds the binding only once all ten are present,
 * so none of the public fields is null after construction.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemImRowSentCostomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout bubble;
    /**
     * ivCover and ivUserhead share the HhzImageView type and are matched only by id, so swapping
     * their ids in the layout would still bind without any error.
     */
    @NonNull
    public final HhzImageView ivCover;
    @NonNull
    public final HhzImageView ivUserhead;
    @NonNull
    public final ImageView ivVideoIcon;
    @NonNull
    public final ImageView msgStatus;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rlCover;
    @NonNull
    public final TextView timestamp;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    private ItemImRowSentCostomBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bubble,
            @NonNull HhzImageView ivCover, @NonNull HhzImageView ivUserhead, @NonNull ImageView ivVideoIcon,
            @NonNull ImageView msgStatus, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlCover,
            @NonNull TextView timestamp, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.ivCover = ivCover;
        this.ivUserhead = ivUserhead;
        this.ivVideoIcon = ivVideoIcon;
        this.msgStatus = msgStatus;
        this.progressBar = progressBar;
        this.rlCover = rlCover;
        this.timestamp = timestamp;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImRowSentCostomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout attributes on the root are not turned into layout params, and
        // the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImRowSentCostomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and then calling addView keeps the parent's layout params while
        // making attachment a separate step. When attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.item_im_row_sent_costom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImRowSentCostomBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // The labeled block lets each failed lookup jump to the shared error path while id still
        // holds the id that failed. For example, if bubble and ivCover are found but ivUserhead is
        // not, id is R.id.ivUserhead when the block exits and no later lookup runs.
        missingId: {
            id = R.id.bubble;
            RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
            if (bubble == null) {
                break missingId;
            }

            id = R.id.ivCover;
            HhzImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivUserhead;
            HhzImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
            if (ivUserhead == null) {
                break missingId;
            }

            id = R.id.ivVideoIcon;
            ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoIcon == null) {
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

            id = R.id.rlCover;
            RelativeLayout rlCover = ViewBindings.findChildViewById(rootView, id);
            if (rlCover == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This line is reached only when all ten lookups succeed. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ItemImRowSentCostomBinding((LinearLayout) rootView, bubble, ivCover, ivUserhead, ivVideoIcon,
                    msgStatus, progressBar, rlCover, timestamp, tvContent, tvTitle);
        }
        // getResourceName turns the numeric id back into its resource name, so the exception
        // message names the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
