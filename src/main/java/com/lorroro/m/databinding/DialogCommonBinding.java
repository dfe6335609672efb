/*
 * Binds the dialog_common layout, whose FrameLayout root is itself exposed as flBase next to
 * twelve required children: two HhzImageViews, two ImageViews, a LinearLayout, two
 * RelativeLayouts, four TextViews and one plain View. inflate builds the tree and passes its root
 * to bind. bind takes flBase straight from the root, then looks up the children one by one. It
 * constructs the binding only if none is missing, and otherwise reports the first absent ID in a
 * NullPointerException.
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

public final class DialogCommonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Refers to the same object as rootView; bind fills both from the one root view.
     */
    @NonNull
    public final FrameLayout flBase;
    /**
     * Only the class is checked by the lookup; nothing about HhzImageView beyond that is used
     * here.
     */
    @NonNull
    public final HhzImageView ivBanner;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivCloseBottom;
    @NonNull
    public final HhzImageView ivInnerBanner;
    @NonNull
    public final LinearLayout llButton;
    @NonNull
    public final RelativeLayout rlBase;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final TextView tvButtonL;
    @NonNull
    public final TextView tvButtonR;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;
    /**
     * A plain View, so whatever widget carries the view_bg ID is accepted.
     */
    @NonNull
    public final View viewBg;

    /**
     * Takes the root twice, once as rootView and once as flBase; bind always passes the same
     * object for both.
     */
    private DialogCommonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBase, @NonNull HhzImageView ivBanner, @NonNull ImageView ivClose, @NonNull ImageView ivCloseBottom, @NonNull HhzImageView ivInnerBanner, @NonNull LinearLayout llButton, @NonNull RelativeLayout rlBase, @NonNull RelativeLayout rlContent, @NonNull TextView tvButtonL, @NonNull TextView tvButtonR, @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View viewBg) {
        this.rootView = rootView;
        this.flBase = flBase;
        this.ivBanner = ivBanner;
        this.ivClose = ivClose;
        this.ivCloseBottom = ivCloseBottom;
        this.ivInnerBanner = ivInnerBanner;
        this.llButton = llButton;
        this.rlBase = rlBase;
        this.rlContent = rlContent;
        this.tvButtonL = tvButtonL;
        this.tvButtonR = tvButtonR;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }

    @NonNull
    public static DialogCommonBinding bind(@NonNull View rootView) {
        // Keeps the last ID tried, so after the break it names the child that was not found.
        int id;
        missingId: {
            // Unlike the other children, flBase is not looked up. The root itself is cast, so a
            // non-FrameLayout root fails here with ClassCastException before any child is checked.
            FrameLayout flBase = (FrameLayout) rootView;
            id = R.id.ivBanner;
            // Searches beneath rootView; a view with this ID of an unrelated class fails at this
            // assignment with ClassCastException.
            HhzImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner != null) {
                id = R.id.ivClose;
                ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                if (ivClose != null) {
                    id = R.id.ivCloseBottom;
                    ImageView ivCloseBottom = ViewBindings.findChildViewById(rootView, id);
                    if (ivCloseBottom != null) {
                        id = R.id.ivInnerBanner;
                        HhzImageView ivInnerBanner = ViewBindings.findChildViewById(rootView, id);
                        if (ivInnerBanner != null) {
                            id = R.id.ll_button;
                            // ll_button, rl_base and rl_content are looked up as containers; their
                            // own children are not bound here.
                            LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
                            if (llButton != null) {
                                id = R.id.rl_base;
                                RelativeLayout rlBase = ViewBindings.findChildViewById(rootView, id);
                                if (rlBase != null) {
                                    id = R.id.rl_content;
                                    RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
                                    if (rlContent != null) {
                                        id = R.id.tvButtonL;
                                        TextView tvButtonL = ViewBindings.findChildViewById(rootView, id);
                                        if (tvButtonL != null) {
                                            id = R.id.tvButtonR;
                                            TextView tvButtonR = ViewBindings.findChildViewById(rootView, id);
                                            if (tvButtonR != null) {
                                                id = R.id.tvDesc;
                                                TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
                                                if (tvDesc != null) {
                                                    id = R.id.tvTitle;
                                                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTitle != null) {
                                                        id = R.id.view_bg;
                                                        View viewBg = ViewBindings.findChildViewById(rootView, id);
                                                        if (viewBg != null) {
                                                            // rootView is cast again and passed next to flBase,
                                                            // so getRoot() and flBase return the same
                                                            // FrameLayout.
                                                            return new DialogCommonBinding((FrameLayout) rootView, flBase, ivBanner, ivClose, ivCloseBottom, ivInnerBanner, llButton, rlBase, rlContent, tvButtonL, tvButtonR, tvDesc, tvTitle, viewBg);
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
                }
            }
            // Reached only when a lookup returned null; the cast of the root above has already
            // succeeded by then.
            break missingId;
        }
        // For example, if ivBanner through ivInnerBanner are found but ll_button is not, id holds
        // R.id.ll_button and the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout_ attributes get no LayoutParams at this stage.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
        // requires.
        View root = inflater.inflate(R.layout.dialog_common, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
