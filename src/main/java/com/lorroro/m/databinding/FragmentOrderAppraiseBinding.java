/*
 * Gives typed access to the order-appraise form: a text input, a back image, a loading view, a
 * rating bar and a submit text, all under a FrameLayout root. Each inflate overload funnels into
 * bind. bind looks up the five children in a fixed order and fails fast on the first one that is
 * absent, so a constructed object proves every field is present.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentOrderAppraiseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText etAppraise;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final HHZLoadingView loadAnimationView;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView tvSubmit;

    private FragmentOrderAppraiseBinding(@NonNull FrameLayout rootView, @NonNull EditText etAppraise, @NonNull ImageView ivBack, @NonNull HHZLoadingView loadAnimationView, @NonNull RatingBar ratingBar, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.etAppraise = etAppraise;
        this.ivBack = ivBack;
        this.loadAnimationView = loadAnimationView;
        this.ratingBar = ratingBar;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates with a null parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderAppraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that root is the form's own FrameLayout; attaching,
        // when requested, happens on the next lines.
        View root = inflater.inflate(R.layout.fragment_order_appraise, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderAppraiseBinding bind(@NonNull View rootView) {
        String missingId;
        EditText etAppraise = rootView.findViewById(R.id.etAppraise);
        if (etAppraise != null) {
            // Unlike the other lookups in this method, this one uses a literal resource id. If the
            // layout's back image carries any other id, bind fails with the name ivBack.
            ImageView ivBack = rootView.findViewById(2131363039);
            if (ivBack != null) {
                HHZLoadingView loadAnimationView = rootView.findViewById(R.id.loadAnimationView);
                if (loadAnimationView != null) {
                    RatingBar ratingBar = rootView.findViewById(R.id.ratingBar);
                    if (ratingBar != null) {
                        TextView tvSubmit = rootView.findViewById(R.id.tvSubmit);
                        if (tvSubmit != null) {
                            // Reached only after all five lookups succeed. The cast needs the root
                            // to be a FrameLayout or it throws ClassCastException.
                            return new FragmentOrderAppraiseBinding((FrameLayout) rootView, etAppraise, ivBack, loadAnimationView, ratingBar, tvSubmit);
                        }
                        missingId = "tvSubmit";
                    } else {
                        missingId = "ratingBar";
                    }
                } else {
                    missingId = "loadAnimationView";
                }
            } else {
                missingId = "ivBack";
            }
        } else {
            missingId = "etAppraise";
        }
        // The message carries the field name. For example, a layout that has every view except
        // tvSubmit yields "Missing required view with ID: tvSubmit".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
