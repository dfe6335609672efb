/*
 * Binds the item_usercenter_answer layout, with a FrameLayout root, to a content image, a
 * RelativeLayout, and content and title text views. The inflate overloads create the tree and
 * defer to bind. bind resolves the four children by id in a fixed order and gives them, with the
 * cast root, to the private constructor. The first id not found stops binding with a
 * NullPointerException naming that view, so later lookups never run.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemUsercenterAnswerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public final HhzImageView contentImage;
    
    /**
     * The thrown message uses the name "rl" for this view, matching its id.
     */
    @NonNull
    public final RelativeLayout relativeLayout;
    
    @NonNull
    public final TextView contentText;
    
    @NonNull
    public final TextView titleText;

    private ItemUsercenterAnswerBinding(@NonNull FrameLayout rootView,
            @NonNull HhzImageView contentImage, @NonNull RelativeLayout relativeLayout,
            @NonNull TextView contentText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentImage = contentImage;
        this.relativeLayout = relativeLayout;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUsercenterAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUsercenterAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is left to addView below; the parent argument only shapes layout params, and
        // a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_usercenter_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUsercenterAnswerBinding bind(@NonNull View rootView) {
        String missingId;
        // Each step sets missingId and then tests its lookup; a tree with no iv_content fails at
        // once with "Missing required view with ID: ivContent", without trying the other ids.
        missingId: {
            missingId = "ivContent";
            HhzImageView contentImage = rootView.findViewById(R.id.iv_content);
            if (contentImage == null) {
                break missingId;
            }

            missingId = "rl";
            RelativeLayout relativeLayout = rootView.findViewById(R.id.rl);
            if (relativeLayout == null) {
                break missingId;
            }

            missingId = "tvContent";
            TextView contentText = rootView.findViewById(R.id.tv_content);
            if (contentText == null) {
                break missingId;
            }

            missingId = "tvTitle";
            // tv_title comes from the com.lorroro.base R class, while the other ids come from this
            // module's R.
            TextView titleText = rootView.findViewById(com.lorroro.base.R.id.tv_title);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, the type returned by getRoot; any other root class
            // throws ClassCastException here.
            return new ItemUsercenterAnswerBinding((FrameLayout) rootView, contentImage, relativeLayout,
                    contentText, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
