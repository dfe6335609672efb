/*
 * Holds direct references to the four required children of the fragment_choose_service_other_city
 * layout, plus its LinearLayout root. The two inflate overloads build the view tree and pass it to
 * bind. bind checks ivBack, rlTitleBar, rvOtherCitys and tvConfirm in that order and constructs
 * the object only when all of them are present. getRoot returns the root view captured when bind
 * ran.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentChooseServiceOtherCityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final RecyclerView rvOtherCitys;
    @NonNull
    public final TextView tvConfirm;

    private FragmentChooseServiceOtherCityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rvOtherCitys, @NonNull TextView tvConfirm) {
        this.rootLayout = rootView;
        this.ivBack = ivBack;
        this.rlTitleBar = rlTitleBar;
        this.rvOtherCitys = rvOtherCitys;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static FragmentChooseServiceOtherCityBinding bind(@NonNull View rootView) {
        // i is advanced before each lookup, so the failure message names the first missing child;
        // with ivBack and rlTitleBar present but rvOtherCitys absent, the exception reports the
        // rvOtherCitys resource name.
        int i = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (ivBack != null) {
            i = R.id.rlTitleBar;
            RelativeLayout rlTitleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlTitleBar);
            if (rlTitleBar != null) {
                i = R.id.rvOtherCitys;
                RecyclerView rvOtherCitys = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvOtherCitys);
                if (rvOtherCitys != null) {
                    i = R.id.tvConfirm;
                    TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
                    if (tvConfirm != null) {
                        // Requires the top-level view to be a LinearLayout; any other root type
                        // throws ClassCastException here, after all children were found.
                        return new FragmentChooseServiceOtherCityBinding((LinearLayout) rootView, ivBack, rlTitleBar, rvOtherCitys, tvConfirm);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentChooseServiceOtherCityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentChooseServiceOtherCityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The viewGroup supplies layout parameters only. Attachment happens in the next step, so
        // inflate returns the new view itself rather than the parent, and bind receives that view.
        View inflate = layoutInflater.inflate(R.layout.fragment_choose_service_other_city, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
