/*
 * Binds the fragment_article_edit_space layout, a ConstraintLayout whose five required children
 * are all TextViews: tvBottom, tvCancle, tvDelete, tvEdit and tvTop. inflate creates the tree and
 * delegates to bind, which confirms each child in that order and returns a binding whose fields
 * can be used without null checks.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentArticleEditSpaceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvBottom;
    @NonNull
    public final TextView tvCancle;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvTop;

    /**
     * Only bind calls this, so each TextView argument is already known to be non-null.
     */
    private FragmentArticleEditSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBottom, @NonNull TextView tvCancle, @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvTop) {
        this.rootView = rootView;
        this.tvBottom = tvBottom;
        this.tvCancle = tvCancle;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvTop = tvTop;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentArticleEditSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached; add getRoot() to a container yourself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArticleEditSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still applies parent's layout params to the
        // root; attaching happens below only if asked.
        View root = inflater.inflate(R.layout.fragment_article_edit_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArticleEditSpaceBinding bind(@NonNull View rootView) {
        // Lookups run top to bottom and stop at the first miss; with tvBottom and tvCancle present
        // but tvDelete absent, id is R.id.tvDelete when control reaches the throw.
        int id = R.id.tvBottom;
        TextView tvBottom = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBottom);
        if (tvBottom != null) {
            id = R.id.tvCancle;
            TextView tvCancle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCancle);
            if (tvCancle != null) {
                id = R.id.tvDelete;
                TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDelete);
                if (tvDelete != null) {
                    id = R.id.tvEdit;
                    TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEdit);
                    if (tvEdit != null) {
                        id = R.id.tvTop;
                        // Last lookup; all five TextViews must resolve for a binding to be
                        // returned.
                        TextView tvTop = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTop);
                        if (tvTop != null) {
                            return new FragmentArticleEditSpaceBinding((ConstraintLayout) rootView, tvBottom, tvCancle, tvDelete, tvEdit, tvTop);
                        }
                    }
                }
            }
        }
        // Reports the missing view by its resource name rather than the raw int.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
