/*
 * Collects the views of the layout_function_guide layout into one object that exposes each named
 * child as a field. Both inflate overloads build the tree from that layout and hand its root to
 * bind. bind finds the six children by id and passes them, with the root, to the private
 * constructor. bind also works on a tree inflated elsewhere if that tree has the same ids and view
 * types.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class LayoutFunctionGuideBinding implements ViewBinding {
    @NonNull
    public final View bgGuideView;
    @NonNull
    public final HhzImageView ivGuideIcon;
    @NonNull
    public final RelativeLayout relaGuide;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvGuideButton;
    @NonNull
    public final TextView tvGuideSubTitle;
    @NonNull
    public final TextView tvGuideTitle;

    /**
     * Private, so instances come only from bind, after every lookup has returned a view.
     */
    private LayoutFunctionGuideBinding(@NonNull RelativeLayout relativeLayout, @NonNull View bgGuideView2, @NonNull HhzImageView ivGuideIcon2, @NonNull RelativeLayout relaGuide2, @NonNull TextView tvGuideButton2, @NonNull TextView tvGuideSubTitle2, @NonNull TextView tvGuideTitle2) {
        this.rootView = relativeLayout;
        this.bgGuideView = bgGuideView2;
        this.ivGuideIcon = ivGuideIcon2;
        this.relaGuide = relaGuide2;
        this.tvGuideButton = tvGuideButton2;
        this.tvGuideSubTitle = tvGuideSubTitle2;
        this.tvGuideTitle = tvGuideTitle2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFunctionGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFunctionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout's own root rather than the parent,
        // while a non-null parent still lets the inflater build layout params for it.
        View root = inflater.inflate(R.layout.layout_function_guide, parent, false);
        // Attaching needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFunctionGuideBinding bind(@NonNull View rootView2) {
        int missingId;
        // Lookups run in a fixed order and stop at the first miss: if relaGuide and tvGuideTitle
        // were both absent, only relaGuide would be reported.
        View bgGuideView2 = ViewBindings.findChildViewById(rootView2, R.id.bgGuideView);
        if (bgGuideView2 != null) {
            HhzImageView ivGuideIcon2 = (HhzImageView) ViewBindings.findChildViewById(rootView2, R.id.ivGuideIcon);
            if (ivGuideIcon2 != null) {
                RelativeLayout relaGuide2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.relaGuide);
                if (relaGuide2 != null) {
                    TextView tvGuideButton2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvGuideButton);
                    if (tvGuideButton2 != null) {
                        TextView tvGuideSubTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvGuideSubTitle);
                        if (tvGuideSubTitle2 != null) {
                            TextView tvGuideTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvGuideTitle);
                            if (tvGuideTitle2 != null) {
                                // The root must itself be a RelativeLayout; otherwise this cast
                                // fails with a ClassCastException instead of the exception below.
                                return new LayoutFunctionGuideBinding((RelativeLayout) rootView2, bgGuideView2, ivGuideIcon2, relaGuide2, tvGuideButton2, tvGuideSubTitle2, tvGuideTitle2);
                            }
                            missingId = R.id.tvGuideTitle;
                        } else {
                            missingId = R.id.tvGuideSubTitle;
                        }
                    } else {
                        missingId = R.id.tvGuideButton;
                    }
                } else {
                    missingId = R.id.relaGuide;
                }
            } else {
                missingId = R.id.ivGuideIcon;
            }
        } else {
            missingId = R.id.bgGuideView;
        }
        // Turns the numeric id into its full resource name for the message.
        String resourceName = rootView2.getResources().getResourceName(missingId);
        // Fails fast with the full resource name, such as "com.lorroro.m:id/tvGuideTitle", instead of
        // leaving a field null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
