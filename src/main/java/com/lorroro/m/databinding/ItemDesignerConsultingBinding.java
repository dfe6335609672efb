/*
 * Binds the item_designer_consulting layout to a holder with typed references to seven child views
 * under a ConstraintLayout root: a BLView, four TextViews, an inner ConstraintLayout and an
 * HhzImageView. inflate creates the tree and passes it to bind, which looks each id up in a fixed
 * order. The first id that is not found stops the lookup and is reported in a
 * NullPointerException. Otherwise every view is passed positionally to the private constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLView;

public final class ItemDesignerConsultingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLView blView;

    @NonNull
    public final TextView feedback;

    @NonNull
    public final ConstraintLayout headLayout;

    @NonNull
    public final TextView houseMessage;

    @NonNull
    public final HhzImageView icon;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final TextView state;

    /**
     * Two parameters are renamed when stored: btnFeedback becomes feedback and ivIcon becomes
     * icon. Callers must use the field names.
     */
    private ItemDesignerConsultingBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull BLView blView, @NonNull TextView btnFeedback, @NonNull ConstraintLayout headLayout,
                                          @NonNull TextView houseMessage, @NonNull HhzImageView ivIcon, @NonNull TextView nickName,
                                          @NonNull TextView state) {
        this.rootView = rootView;
        this.blView = blView;
        this.feedback = btnFeedback;
        this.headLayout = headLayout;
        this.houseMessage = houseMessage;
        this.icon = ivIcon;
        this.nickName = nickName;
        this.state = state;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDesignerConsultingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerConsultingBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching happens afterwards
        // through addView, which throws if attachToParent is true and the parent is null.
        View root = inflater.inflate(R.layout.item_designer_consulting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDesignerConsultingBinding bind(@NonNull View rootView) {
        // Id of the first missing view, reported in the exception below.
        int id;
        // The break statements jump past the return to the throw, so the throw is reached only
        // when a lookup fails. For example, if btn_feedback and state are both absent, the lookup
        // stops at btn_feedback and only that id is named.
        missingId: {
            BLView blView = ViewBindings.findChildViewById(rootView, R.id.bl_view);
            if (blView == null) {
                id = R.id.bl_view;
                break missingId;
            }

            TextView btnFeedback = ViewBindings.findChildViewById(rootView, R.id.btn_feedback);
            if (btnFeedback == null) {
                id = R.id.btn_feedback;
                break missingId;
            }

            ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, R.id.head_layout);
            if (headLayout == null) {
                id = R.id.head_layout;
                break missingId;
            }

            TextView houseMessage = ViewBindings.findChildViewById(rootView, R.id.house_message);
            if (houseMessage == null) {
                id = R.id.house_message;
                break missingId;
            }

            // The lookup returns whatever type the variable asks for. A view with this id that is
            // not an HhzImageView causes a ClassCastException here instead of the missing-view
            // message.
            HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
            if (ivIcon == null) {
                id = R.id.iv_icon;
                break missingId;
            }

            TextView nickName = ViewBindings.findChildViewById(rootView, R.id.nick_name);
            if (nickName == null) {
                id = R.id.nick_name;
                break missingId;
            }

            TextView state = ViewBindings.findChildViewById(rootView, R.id.state);
            if (state == null) {
                id = R.id.state;
                break missingId;
            }

            // The order of the arguments must match the constructor. Several of them are
            // TextViews, so swapping two of them would still compile but would bind the wrong
            // views.
            return new ItemDesignerConsultingBinding((ConstraintLayout) rootView, blView,
                    btnFeedback, headLayout, houseMessage, ivIcon, nickName, state);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
