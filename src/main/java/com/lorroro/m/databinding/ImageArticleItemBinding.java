/*
 * Binds the image_article_item resource, a LinearLayout root wrapping a single HhzImageView with
 * ID imgView. inflate builds the tree and passes it to bind, which returns the binding when that
 * child is found and throws a NullPointerException naming the ID when it is not.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Uses the same imgView ID as ImageDiscoverItemBinding, so bind of either class accepts any
 * LinearLayout-rooted tree that has that child; the lookup does not tell which layout the tree
 * came from.
 */
public final class ImageArticleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HhzImageView imgView;

    private ImageArticleItemBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView imgView) {
        this.rootView = rootView;
        this.imgView = imgView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageArticleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_article_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageArticleItemBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup the labeled block only routes a missing view to the error path
        // below.
        missingId: {
            id = R.id.imgView;
            HhzImageView imgView = ViewBindings.findChildViewById(rootView, id);
            if (imgView == null) {
                break missingId;
            }

            return new ImageArticleItemBinding((LinearLayout) rootView, imgView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
