/*
 * Binds the dialog_common_new layout: a RelativeLayout root with ten required children, namely one
 * FrameLayout, two HhzImageViews, two ImageViews, a LinearLayout, a nested RelativeLayout and
 * three TextViews. inflate builds the tree and passes the root to bind. bind looks up the children
 * in a fixed order and builds the binding only if all ten exist. Otherwise the first missing ID is
 * named in a NullPointerException. After construction the fields never change.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class DialogCommonNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout flPic;
    @NonNull
    public final HhzImageView ivBg;
    @NonNull
    public final ImageView ivCloseB;
    @NonNull
    public final ImageView ivCloseR;
    @NonNull
    public final HhzImageView ivPic;
    @NonNull
    public final LinearLayout llButton;
    /**
     * Looked up and stored as a RelativeLayout; a view of any other class with the llPop ID fails
     * the lookup with ClassCastException.
     */
    @NonNull
    public final RelativeLayout llPop;
    @NonNull
    public final TextView tvBtnLeft;
    @NonNull
    public final TextView tvBtnRight;
    @NonNull
    public final TextView tvText;

    /**
     * No checks here; bind calls this only after every child has been found.
     */
    private DialogCommonNewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flPic, @NonNull HhzImageView ivBg, @NonNull ImageView ivCloseB, @NonNull ImageView ivCloseR, @NonNull HhzImageView ivPic, @NonNull LinearLayout llButton, @NonNull RelativeLayout llPop, @NonNull TextView tvBtnLeft, @NonNull TextView tvBtnRight, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.flPic = flPic;
        this.ivBg = ivBg;
        this.ivCloseB = ivCloseB;
        this.ivCloseR = ivCloseR;
        this.ivPic = ivPic;
        this.llButton = llButton;
        this.llPop = llPop;
        this.tvBtnLeft = tvBtnLeft;
        this.tvBtnRight = tvBtnRight;
        this.tvText = tvText;
    }

    @NonNull
    public static DialogCommonNewBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after leaving the block it identifies the child that was not
        // found.
        int id;
        missingId: {
            id = R.id.flPic;
            // Searches beneath rootView; the FrameLayout type comes from this assignment, not from
            // the ID.
            FrameLayout flPic = ViewBindings.findChildViewById(rootView, id);
            if (flPic != null) {
                id = R.id.ivBg;
                HhzImageView ivBg = ViewBindings.findChildViewById(rootView, id);
                if (ivBg != null) {
                    id = R.id.ivCloseB;
                    ImageView ivCloseB = ViewBindings.findChildViewById(rootView, id);
                    if (ivCloseB != null) {
                        id = R.id.ivCloseR;
                        ImageView ivCloseR = ViewBindings.findChildViewById(rootView, id);
                        if (ivCloseR != null) {
                            id = R.id.ivPic;
                            HhzImageView ivPic = ViewBindings.findChildViewById(rootView, id);
                            if (ivPic != null) {
                                id = R.id.llButton;
                                LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
                                if (llButton != null) {
                                    id = R.id.llPop;
                                    RelativeLayout llPop = ViewBindings.findChildViewById(rootView, id);
                                    if (llPop != null) {
                                        id = R.id.tvBtnLeft;
                                        TextView tvBtnLeft = ViewBindings.findChildViewById(rootView, id);
                                        if (tvBtnLeft != null) {
                                            id = R.id.tvBtnRight;
                                            TextView tvBtnRight = ViewBindings.findChildViewById(rootView, id);
                                            if (tvBtnRight != null) {
                                                id = R.id.tvText;
                                                TextView tvText = ViewBindings.findChildViewById(rootView, id);
                                                if (tvText != null) {
                                                    // rootView is cast to RelativeLayout only here,
                                                    // after all ten children were found, so a root of
                                                    // another class is reported only once every child is
                                                    // present.
                                                    return new DialogCommonNewBinding((RelativeLayout) rootView, flPic, ivBg, ivCloseB, ivCloseR, ivPic, llButton, llPop, tvBtnLeft, tvBtnRight, tvText);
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
            // Reached only after a null lookup; the remaining lookups in the chain are skipped.
            break missingId;
        }
        // For example, if flPic and ivBg are found but ivCloseB is not, id holds R.id.ivCloseB and
        // the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCommonNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout_ attributes are not applied as LayoutParams.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCommonNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so that bind receives the root of dialog_common_new.
        View root = inflater.inflate(R.layout.dialog_common_new, parent, false);
        if (attachToParent) {
            // Attaching with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
