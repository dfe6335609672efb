/*
 * Binds the dialog_upload_pic_failed layout, a LinearLayout root with three TextView children.
 * inflate builds the tree and calls bind, which looks up tvCancel, tvDelete and tvReUpload in that
 * order and returns an instance only when all three exist.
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

public final class DialogUploadPicFailedBinding implements ViewBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView reUploadText;
    @NonNull
    private final LinearLayout root;

    /**
     * Private, so every instance comes from bind with all three views found.
     */
    private DialogUploadPicFailedBinding(@NonNull LinearLayout root, @NonNull TextView cancelText, @NonNull TextView deleteText, @NonNull TextView reUploadText) {
        this.root = root;
        this.cancelText = cancelText;
        this.deleteText = deleteText;
        this.reUploadText = reUploadText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogUploadPicFailedBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach; the caller must add
        // the root to a parent itself.
        return DialogUploadPicFailedBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUploadPicFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the layout root is returned; the parent only supplies layout params,
        // and it must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.dialog_upload_pic_failed, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return DialogUploadPicFailedBinding.bind(view);
    }

    @NonNull
    public static DialogUploadPicFailedBinding bind(@NonNull View rootView) {
        // Set to the name of the first missing view; with tvCancel present and tvDelete absent it
        // becomes "tvDelete", and tvReUpload is never checked.
        String missingId;
        TextView cancelText = (TextView) rootView.findViewById(R.id.tvCancel);
        if (cancelText == null) {
            missingId = "tvCancel";
        } else {
            TextView deleteText = (TextView) rootView.findViewById(R.id.tvDelete);
            if (deleteText == null) {
                missingId = "tvDelete";
            } else {
                TextView reUploadText = (TextView) rootView.findViewById(R.id.tvReUpload);
                if (reUploadText == null) {
                    missingId = "tvReUpload";
                } else {
                    return new DialogUploadPicFailedBinding((LinearLayout) rootView, cancelText, deleteText, reUploadText);
                }
            }
        }
        // Every null lookup ends here, with the recorded name appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
