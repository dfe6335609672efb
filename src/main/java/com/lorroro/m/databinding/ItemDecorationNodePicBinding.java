/*
 * Gives typed access to the views of the item_decoration_node_pic layout: a large image, two small
 * images and a count label under a LinearLayout root. Both inflate overloads build the view tree
 * and then pass it to bind. bind looks up each required child by ID and is the only place an
 * instance is created. If any child is missing, bind throws a NullPointerException that names the
 * first one it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDecorationNodePicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HhzImageView bigImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final HhzImageView smallImage1;

    @NonNull
    public final HhzImageView smallImage2;

    private ItemDecorationNodePicBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView bigImage,
                                         @NonNull HhzImageView smallImage1, @NonNull HhzImageView smallImage2, @NonNull TextView countText) {
        this.rootView = rootView;
        this.bigImage = bigImage;
        this.smallImage1 = smallImage1;
        this.smallImage2 = smallImage2;
        this.countText = countText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDecorationNodePicBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationNodePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing false lets the inflater use parent only to build layout params, so attaching is
        // done once, explicitly, by the next step.
        View root = inflater.inflate(R.layout.item_decoration_node_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDecorationNodePicBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing
        String missingId;
        // Each lookup sets missingId before searching, so a break leaves it naming the view that
        // failed; reaching the return means all four were found, and the order here decides which
        // name is reported.
        missingView: {
            missingId = "ivBig";
            HhzImageView bigImage = rootView.findViewById(R.id.iv_big);
            if (bigImage == null) {
                break missingView;
            }

            missingId = "ivSmall1";
            HhzImageView smallImage1 = rootView.findViewById(R.id.iv_small_1);
            if (smallImage1 == null) {
                break missingView;
            }

            missingId = "ivSmall2";
            HhzImageView smallImage2 = rootView.findViewById(R.id.iv_small_2);
            if (smallImage2 == null) {
                break missingView;
            }

            missingId = "tvCount";
            TextView countText = rootView.findViewById(R.id.tv_count);
            if (countText == null) {
                break missingView;
            }

            // The cast expects the layout root to be a LinearLayout; any other root type would
            // fail here with a ClassCastException.
            return new ItemDecorationNodePicBinding((LinearLayout) rootView, bigImage, smallImage1, smallImage2,
                    countText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
