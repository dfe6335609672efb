/*
 * Binds the dialog_emblem layout, giving typed access to its checkbox, two HhzImageView images, a
 * RelativeLayout, a LinearLayout and three TextViews. All inflation paths end in bind, which
 * resolves the eight children in field order and returns the binding only once every one is found.
 * The first absent child ends the search, and its resource name goes into a NullPointerException.
 * Children after it are never checked.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class DialogEmblemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbChecked;

    /**
     * ivBg and ivEmblem are both HhzImageView and each is found by its own id, so swapping their
     * ids in the layout would swap the fields without any error.
     */
    @NonNull
    public final HhzImageView ivBg;

    @NonNull
    public final HhzImageView ivEmblem;

    @NonNull
    public final LinearLayout llSys;

    @NonNull
    public final RelativeLayout rlPic;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvObtain;

    private DialogEmblemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChecked,
            @NonNull HhzImageView ivBg, @NonNull HhzImageView ivEmblem,
            @NonNull LinearLayout llSys, @NonNull RelativeLayout rlPic,
            @NonNull TextView tvDescribe, @NonNull TextView tvName, @NonNull TextView tvObtain) {
        this.rootView = rootView;
        this.cbChecked = cbChecked;
        this.ivBg = ivBg;
        this.ivEmblem = ivEmblem;
        this.llSys = llSys;
        this.rlPic = rlPic;
        this.tvDescribe = tvDescribe;
        this.tvName = tvName;
        this.tvObtain = tvObtain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEmblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEmblemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters here; it gains the view only
        // through the addView below.
        View root = inflater.inflate(R.layout.dialog_emblem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEmblemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.cbChecked;
            // The search covers the views below rootView, not rootView itself, and the first match
            // for the id is returned.
            CheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
            if (cbChecked == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            HhzImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_emblem;
            HhzImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
            if (ivEmblem == null) {
                break missingId;
            }

            id = R.id.ll_sys;
            // This must be a LinearLayout at ll_sys. The generic lookup casts to the assigned
            // type, so a different view type at this id throws a ClassCastException rather than
            // the missing-view message.
            LinearLayout llSys = ViewBindings.findChildViewById(rootView, id);
            if (llSys == null) {
                break missingId;
            }

            id = R.id.rlPic;
            RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
            if (rlPic == null) {
                break missingId;
            }

            id = R.id.tv_describe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_obtain;
            TextView tvObtain = ViewBindings.findChildViewById(rootView, id);
            if (tvObtain == null) {
                break missingId;
            }

            return new DialogEmblemBinding((LinearLayout) rootView, cbChecked, ivBg, ivEmblem,
                    llSys, rlPic, tvDescribe, tvName, tvObtain);
        }
        // For example, if tv_name is absent, the five views found before it are discarded, the
        // message ends with id/tv_name, and tv_obtain is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
