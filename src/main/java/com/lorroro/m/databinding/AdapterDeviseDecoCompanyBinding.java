/*
 * Gives typed access to the adapter_devise_deco_company layout: a RelativeLayout root with a
 * title, a subtitle and three HhzImageView pictures. The inflate overloads inflate the layout and
 * call bind. bind resolves the five children in alphabetical ID order (one_image, sub_title,
 * three_image, title, two_image), not in picture order. It throws, naming the first one absent.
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

public final class AdapterDeviseDecoCompanyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HhzImageView oneImage;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final HhzImageView threeImage;
    @NonNull
    public final TextView title;
    @NonNull
    public final HhzImageView twoImage;

    private AdapterDeviseDecoCompanyBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView oneImage, @NonNull TextView subTitle, @NonNull HhzImageView threeImage, @NonNull TextView title, @NonNull HhzImageView twoImage) {
        this.rootView = rootView;
        this.oneImage = oneImage;
        this.subTitle = subTitle;
        this.threeImage = threeImage;
        this.title = title;
        this.twoImage = twoImage;
    }

    @NonNull
    public static AdapterDeviseDecoCompanyBinding bind(@NonNull View view) {
        // missingId always names the lookup in progress. For example, if one_image and sub_title
        // exist but three_image does not, the throw reports three_image, and title and two_image
        // are never searched.
        int missingId = R.id.one_image;
        HhzImageView oneImage = (HhzImageView) ViewBindings.findChildViewById(view, R.id.one_image);
        if (oneImage != null) {
            missingId = R.id.sub_title;
            TextView subTitle = (TextView) ViewBindings.findChildViewById(view, R.id.sub_title);
            if (subTitle != null) {
                missingId = R.id.three_image;
                HhzImageView threeImage = (HhzImageView) ViewBindings.findChildViewById(view, R.id.three_image);
                if (threeImage != null) {
                    missingId = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        missingId = R.id.two_image;
                        HhzImageView twoImage = (HhzImageView) ViewBindings.findChildViewById(view, R.id.two_image);
                        if (twoImage != null) {
                            // Reached only when all five lookups succeed. The root is cast to
                            // RelativeLayout at this point, so a different root type raises
                            // ClassCastException.
                            return new AdapterDeviseDecoCompanyBinding((RelativeLayout) view, oneImage, subTitle, threeImage, title, twoImage);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static AdapterDeviseDecoCompanyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root is left unattached and gets no parent-derived layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterDeviseDecoCompanyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup must be non-null when attachToParent is true, because addView is called on it
        // after inflation.
        View root = layoutInflater.inflate(R.layout.adapter_devise_deco_company, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
