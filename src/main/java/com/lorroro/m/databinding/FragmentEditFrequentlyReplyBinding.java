/*
 * Binds the six child views of the fragment_edit_frequently_reply layout to final fields: two text
 * inputs, a back image, a HHZLoadingView and two text views. inflate builds the tree from that
 * layout and hands its root to bind. bind looks up each view by id and either returns a complete
 * instance or throws a NullPointerException that names the first id it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentEditFrequentlyReplyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final EditText etDesc;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final HHZLoadingView loadAnimationView;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvSave;

    /**
     * Called only from bind once all six lookups have returned non-null views, so the constructor
     * just stores them.
     */
    private FragmentEditFrequentlyReplyBinding(@NonNull FrameLayout rootView,
        @NonNull EditText etDesc, @NonNull EditText etName, @NonNull ImageView ivBack,
        @NonNull HHZLoadingView loadAnimationView, @NonNull TextView tvCount,
        @NonNull TextView tvSave) {
        this.rootLayout = rootView;
        this.etDesc = etDesc;
        this.etName = etName;
        this.ivBack = ivBack;
        this.loadAnimationView = loadAnimationView;
        this.tvCount = tvCount;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentEditFrequentlyReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditFrequentlyReplyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is the inflated FrameLayout and not the parent.
        // Attaching happens on the next lines, which need a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_edit_frequently_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditFrequentlyReplyBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out of this block with id still holding that lookup's id,
        // so the views after it are not looked up.
        missingId: {
            id = R.id.etDesc;
            EditText etDesc = ViewBindings.findChildViewById(rootView, id);
            if (etDesc == null) {
                break missingId;
            }

            id = R.id.etName;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.loadAnimationView;
            HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (loadAnimationView == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // rootView must be a FrameLayout here, matching the layout's top element, or this cast
            // throws ClassCastException.
            return new FragmentEditFrequentlyReplyBinding((FrameLayout) rootView, etDesc, etName,
                ivBack, loadAnimationView, tvCount, tvSave);
        }
        // Example: a layout lacking tvCount passes the first four lookups, breaks on R.id.tvCount,
        // and reports the name getResourceName returns for it, in package:id/tvCount form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
