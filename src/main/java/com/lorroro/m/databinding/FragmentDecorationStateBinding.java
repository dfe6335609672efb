/*
 * Binds the fragment_decoration_state layout, whose FrameLayout root holds a back icon, title and
 * confirm text views, a loading view and a RecyclerView field named rv. Either inflate overload
 * builds the tree and hands its root to bind. bind resolves the five children by id in a fixed
 * sequence and returns a binding only when all are present; otherwise it throws, naming the first
 * absent id. Fields are final and set once by the private constructor, so each binding belongs to
 * one inflated tree.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentDecorationStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvTitle;

    /**
     * Does no checks of its own and relies on bind to pass only views that passed their null
     * checks.
     */
    private FragmentDecorationStateBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull HHZLoadingView loadingView, @NonNull RecyclerView rv, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.loadingView = loadingView;
        this.rv = rv;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDecorationStateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentDecorationStateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With the flag fixed at false, inflate returns the layout's own root rather than the
        // parent, which is what bind expects. The parent, when given, only supplies layout params.
        View root = layoutInflater.inflate(R.layout.fragment_decoration_state, viewGroup, false);
        // Attaching requires a non-null viewGroup; a true flag with null reaches addView on null
        // and throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDecorationStateBinding bind(@NonNull View view) {
        // Lookups run in the order ivBack, loadingView, rv, tvConfirm, tvTitle. If ivBack and
        // loadingView exist but rv does not, the nesting stops with i equal to R.id.rv.
        int i = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, i);
        if (ivBack != null) {
            i = R.id.loadingView;
            HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(view, i);
            if (loadingView != null) {
                i = R.id.rv;
                RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (rv != null) {
                    i = R.id.tvConfirm;
                    TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view, i);
                    if (tvConfirm != null) {
                        i = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, i);
                        if (tvTitle != null) {
                            // Casting the passed view to FrameLayout means bind only accepts a
                            // root of that class; any other root throws ClassCastException after
                            // all child lookups have succeeded.
                            return new FragmentDecorationStateBinding((FrameLayout) view, ivBack, loadingView, rv, tvConfirm, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null. getResourceName turns the id stored in i
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
