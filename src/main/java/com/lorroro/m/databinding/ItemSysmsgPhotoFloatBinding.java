/*
 * Binds the views of the item_sysmsg_photo_float layout to typed fields. The inflate methods turn
 * the layout resource into a view tree and pass its root to bind. bind looks up nine required
 * descendants by id and stores them with the root in one immutable holder. Callers reach the views
 * through the public final fields and the whole tree through getRoot. Nothing is cached, so each
 * inflate or bind call returns a new holder over whatever tree it was given.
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

import com.alvolia.commonui.widget.textview.HhzTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemSysmsgPhotoFloatBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; every public field below points into this
     * tree.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout framePhoto;

    @NonNull
    public final ImageView ivCelebrateImg;

    @NonNull
    public final HhzImageView ivPhoto;

    @NonNull
    public final RelativeLayout relaFloat;

    @NonNull
    public final RelativeLayout rlDetail;

    @NonNull
    public final TextView tvFloat;

    @NonNull
    public final HhzTextView tvUArea;

    @NonNull
    public final TextView tvUName;

    @NonNull
    public final TextView tvUTime;

    /**
     * Private, so only bind creates an instance, and bind reaches this call only after all nine
     * lookups returned non-null.
     */
    private ItemSysmsgPhotoFloatBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout framePhoto,
            @NonNull ImageView ivCelebrateImg, @NonNull HhzImageView ivPhoto, @NonNull RelativeLayout relaFloat,
            @NonNull RelativeLayout rlDetail, @NonNull TextView tvFloat, @NonNull HhzTextView tvUArea,
            @NonNull TextView tvUName, @NonNull TextView tvUTime) {
        this.rootView = rootView;
        this.framePhoto = framePhoto;
        this.ivCelebrateImg = ivCelebrateImg;
        this.ivPhoto = ivPhoto;
        this.relaFloat = relaFloat;
        this.rlDetail = rlDetail;
        this.tvFloat = tvFloat;
        this.tvUArea = tvUArea;
        this.tvUName = tvUName;
        this.tvUTime = tvUTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSysmsgPhotoFloatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSysmsgPhotoFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is passed as false so that inflate returns the layout's own root rather
        // than parent, while parent still supplies layout params. The root is added by hand below
        // only when asked. If attachToParent is true, parent must be non-null, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.item_sysmsg_photo_float, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSysmsgPhotoFloatBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error below.
        int id;
        // id is set just before each lookup, so after a break it holds the first missing view. For
        // example, if frame_photo is found but iv_celebrate_img is not, the error names
        // iv_celebrate_img and the seven later lookups never run.
        missingId: {
            id = R.id.frame_photo;
            // findChildViewById searches the root's descendants and does not match the root view
            // itself.
            FrameLayout framePhoto = ViewBindings.findChildViewById(rootView, id);
            if (framePhoto == null) {
                break missingId;
            }

            id = R.id.iv_celebrate_img;
            ImageView ivCelebrateImg = ViewBindings.findChildViewById(rootView, id);
            if (ivCelebrateImg == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.rela_float;
            RelativeLayout relaFloat = ViewBindings.findChildViewById(rootView, id);
            if (relaFloat == null) {
                break missingId;
            }

            id = R.id.rl_detail;
            RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
            if (rlDetail == null) {
                break missingId;
            }

            id = R.id.tv_float;
            TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
            if (tvFloat == null) {
                break missingId;
            }

            id = R.id.tv_u_area;
            HhzTextView tvUArea = ViewBindings.findChildViewById(rootView, id);
            if (tvUArea == null) {
                break missingId;
            }

            id = R.id.tv_u_name;
            TextView tvUName = ViewBindings.findChildViewById(rootView, id);
            if (tvUName == null) {
                break missingId;
            }

            id = R.id.tv_u_time;
            TextView tvUTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUTime == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemSysmsgPhotoFloatBinding((LinearLayout) rootView, framePhoto, ivCelebrateImg, ivPhoto,
                    relaFloat, rlDetail, tvFloat, tvUArea, tvUName, tvUTime);
        }
        // Reached only through a break. getResourceName turns the int id into its full
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
