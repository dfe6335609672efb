/*
 * Binds the adapter_find_commodity_note layout, giving callers a root ConstraintLayout plus an
 * inner ConstraintLayout, two HhzImageView views and two AppCompatTextView views. inflate reads
 * the resource and passes the tree to bind, which looks up the five children by id in field order
 * and feeds them to the private constructor. The first absent child aborts bind with a
 * NullPointerException that names it. Fields are final and set once, so a binding keeps referring
 * to the same views for its whole lifetime.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterFindCommodityNoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout parentLayout;
    @NonNull
    public final HhzImageView notePic;
    @NonNull
    public final HhzImageView userAvatar;
    @NonNull
    public final AppCompatTextView noteTitleText;
    @NonNull
    public final AppCompatTextView userNameText;

    /**
     * Called only from bind, after all five lookups succeed. rootLayout is the cast root passed
     * in, while parentLayout is whatever findViewById returned for clParent; that is the root
     * itself only if the root carries that id.
     */
    private AdapterFindCommodityNoteBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout parentLayout, @NonNull HhzImageView notePic, @NonNull HhzImageView userAvatar, @NonNull AppCompatTextView noteTitleText, @NonNull AppCompatTextView userNameText) {
        this.rootLayout = rootLayout;
        this.parentLayout = parentLayout;
        this.notePic = notePic;
        this.userAvatar = userAvatar;
        this.noteTitleText = noteTitleText;
        this.userNameText = userNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdapterFindCommodityNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterFindCommodityNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent without adding it. parent must be non-null if attachToParent is true, since
        // addView is then called on it.
        View root = inflater.inflate(R.layout.adapter_find_commodity_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterFindCommodityNoteBinding bind(@NonNull View rootView) {
        // Each missing view records its name and leaves the block to throw.
        String id;
        // Example: a layout with clParent and hivNotePic but no hivUserAvatar leaves the block at
        // the third check and throws "Missing required view with ID: hivUserAvatar".
        missingId: {
            ConstraintLayout clParent = rootView.findViewById(R.id.clParent);
            if (clParent == null) {
                id = "clParent";
                break missingId;
            }
            HhzImageView hivNotePic = rootView.findViewById(R.id.hivNotePic);
            if (hivNotePic == null) {
                id = "hivNotePic";
                break missingId;
            }
            HhzImageView hivUserAvatar = rootView.findViewById(R.id.hivUserAvatar);
            if (hivUserAvatar == null) {
                id = "hivUserAvatar";
                break missingId;
            }
            AppCompatTextView tvNoteTitle = rootView.findViewById(R.id.tvNoteTitle);
            if (tvNoteTitle == null) {
                id = "tvNoteTitle";
                break missingId;
            }
            AppCompatTextView tvUserName = rootView.findViewById(R.id.tvUserName);
            if (tvUserName == null) {
                id = "tvUserName";
                break missingId;
            }
            return new AdapterFindCommodityNoteBinding((ConstraintLayout) rootView, clParent, hivNotePic, hivUserAvatar,
                    tvNoteTitle, tvUserName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
