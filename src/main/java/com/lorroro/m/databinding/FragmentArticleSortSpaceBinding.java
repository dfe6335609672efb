/*
 * Binds the fragment_article_sort_space layout, a LinearLayout holding an ImageView ivClose, an
 * HhzRecyclerView rlList, a LinearLayout title and the TextViews tvPre and tvSave. inflate hands
 * the new root to bind, which checks the five children in that order and throws on the first
 * absent one, so a returned binding has every field filled.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentArticleSortSpaceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final HhzRecyclerView rlList;
    @NonNull
    public final LinearLayout title;
    @NonNull
    public final TextView tvPre;
    @NonNull
    public final TextView tvSave;

    /**
     * Called only from bind with the root and the five verified children.
     */
    private FragmentArticleSortSpaceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull HhzRecyclerView rlList, @NonNull LinearLayout title, @NonNull TextView tvPre, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rlList = rlList;
        this.title = title;
        this.tvPre = tvPre;
        this.tvSave = tvSave;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentArticleSortSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload; the detached root still needs adding to a container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArticleSortSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false returns the layout's own root, which bind needs; parent
        // only contributes layout params unless attachToParent asks for the add below.
        View root = inflater.inflate(R.layout.fragment_article_sort_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArticleSortSpaceBinding bind(@NonNull View rootView) {
        // Lookup sequence: ivClose, rlList, title, tvPre, tvSave. Should rlList be missing, id
        // already equals R.id.rlList and the message names it; later views are not searched.
        int id = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClose);
        if (ivClose != null) {
            id = R.id.rlList;
            HhzRecyclerView rlList = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rlList);
            if (rlList != null) {
                id = R.id.title;
                LinearLayout title = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.title);
                if (title != null) {
                    id = R.id.tvPre;
                    TextView tvPre = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPre);
                    if (tvPre != null) {
                        id = R.id.tvSave;
                        TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSave);
                        if (tvSave != null) {
                            // The cast requires the inflated root to be a LinearLayout.
                            return new FragmentArticleSortSpaceBinding((LinearLayout) rootView, ivClose, rlList, title, tvPre, tvSave);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
