/*
 * Binds a RelativeLayout-rooted layout holding a loading view, a recycler list, a text view and an
 * included header. bind checks the three direct children first, then the header view, and wraps
 * the header in a ViewHeaderNewBinding so its views are reached through viewHead. The first absent
 * view ends bind with a NullPointerException naming its label. The inflate overloads inflate the
 * layout and feed its root to bind.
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

import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentEvaluateDesignerBinding implements ViewBinding {
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final HhzRecyclerView evaluateRecycler;
    @NonNull
    public final TextView replyText;
    /**
     * A nested binding, not a view; callers go through it to reach the views it exposes.
     */
    @NonNull
    public final ViewHeaderNewBinding viewHead;
    @NonNull
    private final RelativeLayout rootLayout;

    private FragmentEvaluateDesignerBinding(@NonNull RelativeLayout rootView, @NonNull HHZLoadingView loadingView,
            @NonNull HhzRecyclerView evaluateRecycler, @NonNull TextView replyText,
            @NonNull ViewHeaderNewBinding viewHead) {
        this.rootLayout = rootView;
        this.loadingView = loadingView;
        this.evaluateRecycler = evaluateRecycler;
        this.replyText = replyText;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentEvaluateDesignerBinding bind(@NonNull View rootView) {
        String missingId;
        // Any of the four lookups failing throws before the binding exists, so callers never see a
        // partly filled instance.
        HHZLoadingView loadingView = (HHZLoadingView) rootView.findViewById(2131363754);
        if (loadingView == null) {
            missingId = "loadingView";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        HhzRecyclerView evaluateRecycler = (HhzRecyclerView) rootView.findViewById(2131364340);
        if (evaluateRecycler == null) {
            missingId = "rvEvaluate";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView replyText = (TextView) rootView.findViewById(2131365341);
        if (replyText == null) {
            missingId = "tvReply";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The header is checked last and found as a plain View, so only its presence is verified
        // before ViewHeaderNewBinding.bind takes it.
        View viewHead = rootView.findViewById(2131366095);
        if (viewHead == null) {
            missingId = "viewHead";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

        // The raw header view is not stored; only its binding is passed on.
        return new FragmentEvaluateDesignerBinding((RelativeLayout) rootView, loadingView, evaluateRecycler,
                replyText, binding_viewHead);
    }

    @NonNull
    public static FragmentEvaluateDesignerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvaluateDesignerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new root and not the parent;
        // addView then needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558969, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
