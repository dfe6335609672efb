/*
 * Binds item_manager_home_article, whose root is a SwipeLayout, to a check box, a delete image, a
 * photo, an inner swipe layout and title and description texts. Either inflate overload creates
 * the tree and defers to bind. bind resolves the six children in field order and throws on the
 * first missing one, so a returned binding has every field set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemManagerHomeArticleBinding implements ViewBinding {
    @NonNull
    private final SwipeLayout root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView deleteImage;

    @NonNull
    public final HhzImageView photo;

    /**
     * swipe is found under swipeSpacePic; because findViewById also tests the view it is called
     * on, it is the root itself when the root has that id, and otherwise a nested SwipeLayout.
     */
    @NonNull
    public final SwipeLayout swipe;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView title;

    private ItemManagerHomeArticleBinding(@NonNull SwipeLayout rootView,
            @NonNull CheckBox checkBox, @NonNull ImageView deleteImage, @NonNull HhzImageView photo,
            @NonNull SwipeLayout swipe, @NonNull TextView desc, @NonNull TextView title) {
        this.root = rootView;
        this.checkBox = checkBox;
        this.deleteImage = deleteImage;
        this.photo = photo;
        this.swipe = swipe;
        this.desc = desc;
        this.title = title;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemManagerHomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemManagerHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does so only when asked, and parent must be
        // non-null then.
        View root = inflater.inflate(R.layout.item_manager_home_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemManagerHomeArticleBinding bind(@NonNull View rootView) {
        // Fails with the name of the first required view that is missing.
        String missingId;
        missingId: {
            // Ids here are camel case, so each message string equals the id name, for example
            // ivDeleteSpacePic for the deleteImage field.
            CheckBox checkBox = rootView.findViewById(R.id.checkBox);
            if (checkBox == null) {
                missingId = "checkBox";
                break missingId;
            }

            ImageView deleteImage = rootView.findViewById(R.id.ivDeleteSpacePic);
            if (deleteImage == null) {
                missingId = "ivDeleteSpacePic";
                break missingId;
            }

            HhzImageView photo = rootView.findViewById(R.id.ivPhoto);
            if (photo == null) {
                missingId = "ivPhoto";
                break missingId;
            }

            SwipeLayout swipe = rootView.findViewById(R.id.swipeSpacePic);
            if (swipe == null) {
                missingId = "swipeSpacePic";
                break missingId;
            }

            TextView desc = rootView.findViewById(R.id.tvDesc);
            if (desc == null) {
                missingId = "tvDesc";
                break missingId;
            }

            // tvTitle is checked last, so a layout missing both tvDesc and tvTitle reports tvDesc.
            TextView title = rootView.findViewById(R.id.tvTitle);
            if (title == null) {
                missingId = "tvTitle";
                break missingId;
            }

            // The root must be a SwipeLayout; otherwise the cast throws ClassCastException, after
            // all six lookups have succeeded.
            return new ItemManagerHomeArticleBinding((SwipeLayout) rootView, checkBox, deleteImage,
                    photo, swipe, desc, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
