/*
 * Binds a section layout whose root ConstraintLayout also serves as the live field, together with
 * a content LinearLayout and two text views. inflate creates the layout detached, attaches it on
 * request and calls bind. bind checks three child ids in order and throws a NullPointerException
 * naming the first missing one; otherwise it builds the binding with the root passed twice.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemUserCenterDesignerLiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the root for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout live;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvAllLive;

    @NonNull
    public final TextView tvTitleLive;

    /**
     * The parameter named linearLayout is a ConstraintLayout and is stored into live.
     */
    private ItemUserCenterDesignerLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout linearLayout, @NonNull LinearLayout llContent, @NonNull TextView tvAllLive, @NonNull TextView tvTitleLive) {
        this.rootView = rootView;
        this.live = linearLayout;
        this.llContent = llContent;
        this.tvAllLive = tvAllLive;
        this.tvTitleLive = tvTitleLive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserCenterDesignerLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCenterDesignerLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added only if attachToParent is true, which needs a non-null
        // parent to avoid a NullPointerException.
        View root = inflater.inflate(R.layout.item_user_center_designer_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCenterDesignerLiveBinding bind(@NonNull View rootView) {
        // The root view itself is the bound "live" layout
        ConstraintLayout linearLayout = (ConstraintLayout) rootView;
        // Each lookup throws at once when it fails, so checks stop at the first missing id, in the
        // order llContent, tvAllLive, tvTitleLive.
        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llContent);
        if (linearLayout2 == null) {
            int id2 = R.id.llContent;
            // getResourceName turns the int id into a readable name for the exception message.
            String resourceName = rootView.getResources().getResourceName(id2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAllLive);
        if (textView == null) {
            int id4 = R.id.tvAllLive;
            String resourceName2 = rootView.getResources().getResourceName(id4);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
        TextView appCompatTextView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitleLive);
        if (appCompatTextView2 == null) {
            int id6 = R.id.tvTitleLive;
            String resourceName3 = rootView.getResources().getResourceName(id6);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        }
        // The root goes in twice, so live and getRoot return the same view; bind never looks for a
        // separate child for live.
        return new ItemUserCenterDesignerLiveBinding(linearLayout, linearLayout, linearLayout2, textView, appCompatTextView2);
    }
}
