/*
 * Binds the SKU activity description dialog, whose root is a RelativeLayout with a title bar, a
 * close icon and one description text. inflate builds the tree and passes its root to bind. bind
 * checks the three views and throws naming the first one missing. The title and close ids are the
 * same names as in the activity dialog binding, and they are read from com.lorroro.m.R here too.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class DialogSkuActivityDescBinding implements ViewBinding {
    /**
     * As in the activity dialog, the tv_close id must belong to an ImageView, or the cast in bind
     * throws.
     */
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView descText;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Arguments follow lookup order, title, close, description, so a change to the lookups in bind
     * must be matched here.
     */
    private DialogSkuActivityDescBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout titleLayout, @NonNull ImageView closeIcon, @NonNull TextView descText) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.closeIcon = closeIcon;
        this.descText = descText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSkuActivityDescBinding bind(@NonNull View rootView) {
        String missingId;
        // Unlike the list dialog, the title is checked first here. With rl_title and tvDesc both
        // missing, only rlTitle is reported.
        RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(R.id.rl_title);
        if (titleLayout != null) {
            ImageView closeIcon = (ImageView) rootView.findViewById(R.id.tv_close);
            if (closeIcon != null) {
                TextView descText = (TextView) rootView.findViewById(R.id.tvDesc);
                if (descText != null) {
                    // The root must be a RelativeLayout for this cast to succeed.
                    return new DialogSkuActivityDescBinding((RelativeLayout) rootView, titleLayout, closeIcon, descText);
                }
                missingId = "tvDesc";
            } else {
                missingId = "tvClose";
            }
        } else {
            missingId = "rlTitle";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSkuActivityDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSkuActivityDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without being attached, so bind gets the layout root
        // and not the parent.
        View root = inflater.inflate(R.layout.dialog_sku_activity_desc, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
