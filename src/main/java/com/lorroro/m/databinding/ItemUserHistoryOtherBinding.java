/*
 * Binds the item_user_history_other layout, with a LinearLayout root, to its photo, content, user
 * name, other and title views. The inflate overloads produce the tree and delegate to bind. bind
 * finds each view by id in a fixed order and passes the results to the private constructor. The
 * resulting binding holds final references only, so it never changes after construction. Any id
 * missing from the tree makes bind throw a NullPointerException with that view's name.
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
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemUserHistoryOtherBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final HhzImageView photoImage;
    
    @NonNull
    public final TextView contentText;
    
    @NonNull
    public final UserNameTextView userNameText;
    
    @NonNull
    public final TextView otherText;
    
    @NonNull
    public final TextView titleText;

    private ItemUserHistoryOtherBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView photoImage,
            @NonNull TextView contentText, @NonNull UserNameTextView userNameText, @NonNull TextView otherText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.photoImage = photoImage;
        this.contentText = contentText;
        this.userNameText = userNameText;
        this.otherText = otherText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserHistoryOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserHistoryOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; attachment happens through addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_user_history_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserHistoryOtherBinding bind(@NonNull View rootView) {
        String missingId;
        // A null result from any lookup breaks to the throw below. For example, if tv_other is
        // absent, the contentText and userNameText lookups have already succeeded, and the message
        // reads "Missing required view with ID: tvOther".
        missingId: {
            missingId = "ivPhoto";
            HhzImageView photoImage = rootView.findViewById(R.id.iv_photo);
            if (photoImage == null) {
                break missingId;
            }

            missingId = "tvContent";
            TextView contentText = rootView.findViewById(R.id.tv_content);
            if (contentText == null) {
                break missingId;
            }

            missingId = "tvNameUser";
            UserNameTextView userNameText = rootView.findViewById(R.id.tv_name_user);
            if (userNameText == null) {
                break missingId;
            }

            missingId = "tvOther";
            TextView otherText = rootView.findViewById(R.id.tv_other);
            if (otherText == null) {
                break missingId;
            }

            missingId = "tvTitle";
            // tv_title comes from the com.lorroro.base R class, not from this module's R.
            TextView titleText = rootView.findViewById(com.lorroro.base.R.id.tv_title);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, matching the type that getRoot returns; any other
            // class throws ClassCastException at this cast.
            return new ItemUserHistoryOtherBinding((LinearLayout) rootView, photoImage, contentText, userNameText,
                    otherText, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
