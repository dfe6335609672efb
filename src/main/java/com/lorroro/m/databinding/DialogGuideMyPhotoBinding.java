/*
 * Gives typed access to the views of the dialog_guide_my_photo layout. The views are a
 * LinearLayout, a ViewPager, and confirm, subtitle and title text views, all under a
 * RelativeLayout root. inflate creates the tree from the layout resource and passes its root to
 * bind. bind finds the five required views below the root and stores them in a holder whose fields
 * never change. A missing view makes bind throw a NullPointerException with the view's resource
 * name, so callers never receive a holder with null fields.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorroro.m.R;

public final class DialogGuideMyPhotoBinding implements ViewBinding {
    /**
     * bind casts its argument to RelativeLayout, so the layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llPoint;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * The lookup result is cast to ViewPager on assignment, so the layout must use that class or a
     * subclass under this ID.
     */
    @NonNull
    public final ViewPager viewPager;

    private DialogGuideMyPhotoBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llPoint, @NonNull TextView tvConfirm,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.llPoint = llPoint;
        this.tvConfirm = tvConfirm;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGuideMyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no container layout parameters and is left detached for
        // the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGuideMyPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes the inflater return the layout root rather than parent; a non-null
        // parent is still used to build the root's layout parameters.
        View root = inflater.inflate(R.layout.dialog_guide_my_photo, parent, false);
        // When attachToParent is true, parent has to be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGuideMyPhotoBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // The order is ll_point, tv_confirm, tv_subtitle, tv_title, view_pager; for example,
            // when only tv_title is missing, three lookups succeed and the message names tv_title.
            id = R.id.ll_point;
            LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
            if (llPoint == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Runs only when all five views were found; a root of a different class fails here
            // with ClassCastException.
            return new DialogGuideMyPhotoBinding((RelativeLayout) rootView, llPoint, tvConfirm,
                    tvSubtitle, tvTitle, viewPager);
        }
        // Produces the full resource name of the missing ID for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
