/*
 * Holds the views of the item_header_cooper_view layout: a FrameCropImageView inside a
 * FrameLayout, a rotate ImageView, a RelativeLayout cut area and an adjust label. inflate creates
 * the tree from the layout and passes it to bind. bind finds each child by ID in a fixed order and
 * builds one holder whose fields never change, and any missing ID stops it with an exception
 * naming that ID. photoFrame is not looked up; it is the root itself, so photoFrame and getRoot()
 * return the same RelativeLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.yalantis.ucrop.view.FrameCropImageView;

public final class ItemHeaderCooperViewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout cropFrame;

    @NonNull
    public final FrameCropImageView cropView;

    @NonNull
    public final RelativeLayout cutLayout;

    @NonNull
    public final TextView adjustLabel;

    @NonNull
    public final RelativeLayout photoFrame;

    @NonNull
    public final ImageView rotateIcon;

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public static ItemHeaderCooperViewBinding bind(@NonNull View rootView) {
        // Lookups run cropImageView, flCorp, iv_turn, rlCut, tv_Adjust, and id is updated before
        // each one, so the exception names the first missing view in that order.
        int id = R.id.cropImageView;
        FrameCropImageView cropImageView = (FrameCropImageView) ViewBindings.findChildViewById(rootView, R.id.cropImageView);
        if (cropImageView != null) {
            id = R.id.flCorp;
            FrameLayout flCorp = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flCorp);
            if (flCorp != null) {
                // The root is cast here rather than found, so a layout whose root is not a
                // RelativeLayout throws ClassCastException before the remaining lookups run.
                RelativeLayout frameLayout = (RelativeLayout) rootView;
                id = R.id.iv_turn;
                ImageView ivTurn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_turn);
                if (ivTurn != null) {
                    id = R.id.rlCut;
                    RelativeLayout rlCut = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlCut);
                    if (rlCut != null) {
                        id = R.id.tv_Adjust;
                        TextView tvAdjust = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_Adjust);
                        if (tvAdjust != null) {

                            // Arguments are matched by position and two of them are
                            // RelativeLayouts, so the order must match the constructor: the root
                            // cast goes to photoFrame and rlCut goes to cutLayout; swapping them
                            // would still compile.
                            return new ItemHeaderCooperViewBinding(
                                    (RelativeLayout) rootView,
                                    cropImageView,
                                    flCorp,
                                    frameLayout,
                                    ivTurn,
                                    rlCut,
                                    tvAdjust
                            );
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemHeaderCooperViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHeaderCooperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout params here; attaching is done by addView so that
        // bind gets the item view and not the parent, and attachToParent true needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.item_header_cooper_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemHeaderCooperViewBinding.bind(view);
    }

    private ItemHeaderCooperViewBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameCropImageView cropView,
            @NonNull FrameLayout cropFrame,
            @NonNull RelativeLayout photoFrame,
            @NonNull ImageView rotateIcon,
            @NonNull RelativeLayout cutLayout,
            @NonNull TextView adjustLabel
    ) {
        this.root = rootView;
        this.cropView = cropView;
        this.cropFrame = cropFrame;
        this.photoFrame = photoFrame;
        this.rotateIcon = rotateIcon;
        this.cutLayout = cutLayout;
        this.adjustLabel = adjustLabel;
    }

}
