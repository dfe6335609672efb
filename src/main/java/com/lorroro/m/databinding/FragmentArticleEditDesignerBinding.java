/*
 * Binds the fragment_article_edit_designer layout, whose ConstraintLayout root holds the EditText
 * edDesigner, the HhzImageView ivAvatar with the ImageView ivAvatarDelete, the ImageView ivBack,
 * an HhzRecyclerView list, the TextViews tvConfirm and tvTitle, and a plain View etNameSplit.
 * Callers either inflate it through one of the inflate overloads or pass an existing root to bind;
 * both paths end in bind's ordered lookup of eight children. The public fields are final and fixed
 * at construction.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentArticleEditDesignerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final EditText edDesigner;
    @NonNull
    public final View etNameSplit;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final ImageView ivAvatarDelete;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final HhzRecyclerView list;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvTitle;

    /**
     * Nine arguments: the root first, then the children in the same order bind looks them up.
     */
    private FragmentArticleEditDesignerBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edDesigner, @NonNull View etNameSplit, @NonNull HhzImageView ivAvatar, @NonNull ImageView ivAvatarDelete, @NonNull ImageView ivBack, @NonNull HhzRecyclerView list, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.edDesigner = edDesigner;
        this.etNameSplit = etNameSplit;
        this.ivAvatar = ivAvatar;
        this.ivAvatarDelete = ivAvatarDelete;
        this.ivBack = ivBack;
        this.list = list;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentArticleEditDesignerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArticleEditDesignerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the root is added by hand below so bind
        // always receives the layout's root, never parent.
        View root = inflater.inflate(R.layout.fragment_article_edit_designer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArticleEditDesignerBinding bind(@NonNull View rootView) {
        // Each nested step sets id and then looks it up, so the first null leaves id pointing at
        // that view. For example a layout lacking ivBack fails at the fifth step, after
        // edDesigner, etNameSplit, ivAvatar and ivAvatarDelete were found, and reports ivBack.
        int id = R.id.edDesigner;
        EditText edDesigner = (EditText) ViewBindings.findChildViewById(rootView, R.id.edDesigner);
        if (edDesigner != null) {
            id = R.id.etNameSplit;
            // etNameSplit is taken as a plain View, so no cast is applied.
            View etNameSplit = ViewBindings.findChildViewById(rootView, R.id.etNameSplit);
            if (etNameSplit != null) {
                id = R.id.ivAvatar;
                HhzImageView ivAvatar = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
                if (ivAvatar != null) {
                    id = R.id.ivAvatarDelete;
                    ImageView ivAvatarDelete = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatarDelete);
                    if (ivAvatarDelete != null) {
                        id = R.id.ivBack;
                        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
                        if (ivBack != null) {
                            id = R.id.list;
                            HhzRecyclerView list = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
                            if (list != null) {
                                id = R.id.tvConfirm;
                                TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
                                if (tvConfirm != null) {
                                    id = R.id.tvTitle;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                    if (tvTitle != null) {
                                        // Only reached when all eight lookups succeeded; the root
                                        // cast assumes a ConstraintLayout at the top of the
                                        // layout.
                                        return new FragmentArticleEditDesignerBinding((ConstraintLayout) rootView, edDesigner, etNameSplit, ivAvatar, ivAvatarDelete, ivBack, list, tvConfirm, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the missing id for the message; the exception
        // type is NullPointerException, not an inflation error.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
