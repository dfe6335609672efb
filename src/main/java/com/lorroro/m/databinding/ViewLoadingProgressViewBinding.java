/*
 * Wraps the progress-view layout, whose RelativeLayout root holds one ProgressBar. Both inflate
 * overloads funnel into bind, which resolves that single child or throws.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ViewLoadingProgressViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ProgressBar progressBar;

    private ViewLoadingProgressViewBinding(@NonNull RelativeLayout relativeLayout, @NonNull ProgressBar progressBar) {
        this.rootView = relativeLayout;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ViewLoadingProgressViewBinding bind(@NonNull View view) {
        // There is only one required child, so there is no missingId bookkeeping. The exception
        // message always names progressBar.
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
        if (progressBar != null) {
            return new ViewLoadingProgressViewBinding((RelativeLayout) view, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progressBar)));
    }

    @NonNull
    public static ViewLoadingProgressViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewLoadingProgressViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, then added by hand only when asked. A
        // true flag with a null viewGroup throws from addView.
        View inflate = layoutInflater.inflate(R.layout.view_loading_progress_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
