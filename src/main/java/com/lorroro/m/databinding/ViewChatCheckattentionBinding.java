/*
 * Binds a layout whose LinearLayout root holds a CheckBox and three TextViews, exposing them as
 * final typed fields. inflate builds the layout and hands it to bind. bind checks the four ids in
 * order and throws naming the first absent one, so any instance it returns has every field set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ViewChatCheckattentionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvTitle;

    private ViewChatCheckattentionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox, @NonNull TextView tvAction, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.tvAction = tvAction;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChatCheckattentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent; a given parent otherwise only supplies
     * layout params for the inflated root.
     */
    @NonNull
    public static ViewChatCheckattentionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_chat_checkattention, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewChatCheckattentionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups use the generated R.id constants, so each id, whether in underscore or
        // camel-case form, must exist in the layout exactly as named. For example, if tvConfirm is
        // absent, checkbox and tv_action pass, id stays R.id.tvConfirm, and the break skips the
        // constructor.
        missingId: {
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayout, even after all four
            // children were found.
            return new ViewChatCheckattentionBinding((LinearLayout) rootView, checkbox, tvAction,
                    tvConfirm, tvTitle);
        }
        // Turns the last id tried into its resource name, so the message identifies the missing
        // view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
