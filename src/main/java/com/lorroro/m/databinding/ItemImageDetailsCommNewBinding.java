/*
 * Wraps a row whose root is a LinearLayout and exposes two RelativeLayout containers and two
 * TextViews. The inflate overloads build R.layout.item_image_details_comm_new and end in bind.
 * bind fills all four fields or throws NullPointerException naming the first child it could not
 * find. Callers then reach the children through the public final fields and the root through
 * getRoot.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemImageDetailsCommNewBinding implements ViewBinding {
    /**
     * Private and returned only through getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout llType;
    @NonNull
    public final RelativeLayout rlComment;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvType;

    private ItemImageDetailsCommNewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llType, @NonNull RelativeLayout rlComment, @NonNull TextView tvComment, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.llType = llType;
        this.rlComment = rlComment;
        this.tvComment = tvComment;
        this.tvType = tvType;
    }

    @NonNull
    public static ItemImageDetailsCommNewBinding bind(@NonNull View view) {
        // Children are checked in the order llType, rlComment, tvComment, tvType; with rl_comment
        // and tv_type both absent, the message reads "Missing required view with ID: rlComment".
        RelativeLayout llType = (RelativeLayout) view.findViewById(R.id.llType);
        String missingId;
        if (llType != null) {
            RelativeLayout rlComment = (RelativeLayout) view.findViewById(R.id.rl_comment);
            if (rlComment != null) {
                TextView tvComment = (TextView) view.findViewById(R.id.tv_comment);
                if (tvComment != null) {
                    TextView tvType = (TextView) view.findViewById(R.id.tv_type);
                    if (tvType != null) {
                        // The cast requires the root itself to be a LinearLayout, or
                        // ClassCastException is thrown after all four lookups succeed.
                        return new ItemImageDetailsCommNewBinding((LinearLayout) view, llType, rlComment, tvComment, tvType);
                    }
                    missingId = "tvType";
                } else {
                    missingId = "tvComment";
                }
            } else {
                missingId = "rlComment";
            }
        } else {
            missingId = "llType";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemImageDetailsCommNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching, so the returned root has no parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemImageDetailsCommNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_image_details_comm_new, viewGroup, false);
        // attachToParent true requires a non-null viewGroup because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
