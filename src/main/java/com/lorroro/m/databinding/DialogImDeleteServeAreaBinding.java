/*
 * Gives typed access to the views of the dialog_im_delete_serve_area layout. The layout holds
 * cancel, confirm, content and title text views under a RelativeLayout root. inflate turns the
 * layout resource into a tree and passes the root to bind. bind finds each required view and
 * bundles them in a holder whose fields never change. If any view is missing, bind throws a
 * NullPointerException naming its resource ID instead of returning a partial holder.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogImDeleteServeAreaBinding implements ViewBinding {
    /**
     * bind casts its argument to RelativeLayout, so the layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as TextView, so whatever sits under the cancel ID must be a TextView or a subclass.
     */
    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private DialogImDeleteServeAreaBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cancel, @NonNull TextView confirm, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImDeleteServeAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImDeleteServeAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater hands back the layout root instead of the parent; a
        // given parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_im_delete_serve_area, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImDeleteServeAreaBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // The order is cancel, confirm, tv_content, tv_title; for example, with confirm and
            // tv_title both missing, the block exits at confirm and only that name is reported.
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Built only after all four views were found; a root of another class fails this cast
            // with ClassCastException.
            return new DialogImDeleteServeAreaBinding((RelativeLayout) rootView, cancel, confirm,
                    tvContent, tvTitle);
        }
        // Resolves the numeric ID to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
