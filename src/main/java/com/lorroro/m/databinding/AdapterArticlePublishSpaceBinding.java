/*
 * Binds a layout with a ConstraintLayout root to typed fields for nine child views and the root.
 * Both inflate overloads end in bind, and a view that is already inflated can go straight to bind.
 * bind looks up each child by ID in a fixed order and builds the binding only when all nine exist.
 * Otherwise it throws, naming the first ID it could not find. The fields are final and set once,
 * so a binding always refers to one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterArticlePublishSpaceBinding implements ViewBinding {
    /**
     * This is the view that was passed to bind, cast to ConstraintLayout, and it is the only field
     * not located by ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivEditPic;

    @NonNull
    public final HhzImageView ivImg;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvPicNum;

    @NonNull
    public final TextView tvSpaceName;

    /**
     * The constructor is private, so every instance comes from bind, which passes no argument
     * until it has been checked as non-null.
     */
    private AdapterArticlePublishSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull ImageView ivEditPic, @NonNull HhzImageView ivImg, @NonNull View line, @NonNull LinearLayout llBottom, @NonNull TextView tvAdd, @NonNull TextView tvDesc, @NonNull TextView tvPicNum, @NonNull TextView tvSpaceName) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivEditPic = ivEditPic;
        this.ivImg = ivImg;
        this.line = line;
        this.llBottom = llBottom;
        this.tvAdd = tvAdd;
        this.tvDesc = tvDesc;
        this.tvPicNum = tvPicNum;
        this.tvSpaceName = tvSpaceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterArticlePublishSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterArticlePublishSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so the layout's own root is
        // returned rather than the parent. The parent still supplies the root's layout params, and
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.adapter_article_publish_space, parent, false);
        if (attachToParent) {
            // This line runs only when attachToParent is true, so that case needs a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterArticlePublishSpaceBinding bind(@NonNull View rootView) {
        // i is updated before each lookup, so when the nested checks stop it holds the ID of the
        // first view that was missing.
        int i = R.id.clContent;
        // findChildViewById searches below the root, not the root itself, and gives null for an
        // absent ID, which skips to the throw.
        ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clContent);
        if (clContent != null) {
            i = R.id.ivEditPic;
            ImageView ivEditPic = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivEditPic);
            if (ivEditPic != null) {
                i = R.id.ivImg;
                HhzImageView ivImg = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivImg);
                if (ivImg != null) {
                    i = R.id.line;
                    View line = ViewBindings.findChildViewById(rootView, R.id.line);
                    if (line != null) {
                        i = R.id.llBottom;
                        LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llBottom);
                        if (llBottom != null) {
                            i = R.id.tvAdd;
                            TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAdd);
                            if (tvAdd != null) {
                                i = R.id.tvDesc;
                                TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesc);
                                if (tvDesc != null) {
                                    i = R.id.tvPicNum;
                                    TextView tvPicNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPicNum);
                                    if (tvPicNum != null) {
                                        i = R.id.tvSpaceName;
                                        TextView tvSpaceName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSpaceName);
                                        if (tvSpaceName != null) {
                                            // The root is cast only here, so a root of another
                                            // type fails with ClassCastException after all nine
                                            // lookups have succeeded.
                                            return new AdapterArticlePublishSpaceBinding((ConstraintLayout) rootView, clContent, ivEditPic, ivImg, line, llBottom, tvAdd, tvDesc, tvPicNum, tvSpaceName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvDesc is absent, i is still R.id.tvDesc, getResourceName returns its
        // package:type/entry name, and that name ends the exception message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
