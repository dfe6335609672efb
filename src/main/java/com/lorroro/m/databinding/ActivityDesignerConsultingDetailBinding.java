/*
 * Gives typed access to the views of the designer consulting detail screen, whose root is a
 * ConstraintLayout. A screen is inflated and bound through inflate, or an existing root is passed
 * to bind, which looks up each required child by resource ID in a fixed order. For the included
 * question card, bind finds the card's root and wraps it in its own generated binding before
 * checking the rest. A missing ID stops the lookups and throws a NullPointerException that names
 * it. Once every lookup succeeds, the private constructor stores the views in final fields.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ActivityDesignerConsultingDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding object, not a View; its fields give access to the views inside the
     * included layout.
     */
    @NonNull
    public final LayoutImCardConsultQuestionBinding consultQuestionLayout;

    @NonNull
    public final ConstraintLayout decorationMessage;

    @NonNull
    public final LinearLayout headLayout;

    @NonNull
    public final TextView house;

    @NonNull
    public final ImageView ivCloseShare;

    @NonNull
    public final HhzImageView ivUser;

    /**
     * A custom widget, looked up and stored the same way as the standard views.
     */
    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView priceArea;

    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final TextView toChatView;

    @NonNull
    public final TextView wechat;

    /**
     * Reached only from bind after every lookup has succeeded, so all fields are non-null.
     */
    private ActivityDesignerConsultingDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutImCardConsultQuestionBinding consultQuestionLayout, @NonNull ConstraintLayout decorationMessage, @NonNull LinearLayout headLayout, @NonNull TextView house, @NonNull ImageView ivCloseShare, @NonNull HhzImageView ivUser, @NonNull HHZLoadingView loadingView, @NonNull TextView nickName, @NonNull TextView phone, @NonNull TextView priceArea, @NonNull ScrollView scrollview, @NonNull TextView toChatView, @NonNull TextView wechat) {
        this.rootView = rootView;
        this.consultQuestionLayout = consultQuestionLayout;
        this.decorationMessage = decorationMessage;
        this.headLayout = headLayout;
        this.house = house;
        this.ivCloseShare = ivCloseShare;
        this.ivUser = ivUser;
        this.loadingView = loadingView;
        this.nickName = nickName;
        this.phone = phone;
        this.priceArea = priceArea;
        this.scrollview = scrollview;
        this.toChatView = toChatView;
        this.wechat = wechat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDesignerConsultingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDesignerConsultingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_designer_consulting_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDesignerConsultingDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the ID that could not be found.
        int id;
        // Every failed lookup breaks out of this labeled block to the single throw at the end of
        // the method.
        missingId: {
            id = R.id.consult_question_layout;
            // Only the root of the included layout is checked here; it is typed as View because it
            // is handed on to the nested binding.
            View consultQuestionLayout = ViewBindings.findChildViewById(rootView, R.id.consult_question_layout);
            if (consultQuestionLayout == null) {
                break missingId;
            }
            // Builds the nested binding from the include root; whatever that call does with the
            // views inside the card is handled there, not by this method's missing-ID path.
            LayoutImCardConsultQuestionBinding binding_consultQuestionLayout = LayoutImCardConsultQuestionBinding.bind(consultQuestionLayout);

            id = R.id.decoration_message;
            ConstraintLayout decorationMessage = ViewBindings.findChildViewById(rootView, R.id.decoration_message);
            if (decorationMessage == null) {
                break missingId;
            }

            id = R.id.head_layout;
            LinearLayout headLayout = ViewBindings.findChildViewById(rootView, R.id.head_layout);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.house;
            TextView house = ViewBindings.findChildViewById(rootView, R.id.house);
            if (house == null) {
                break missingId;
            }

            id = R.id.ivCloseShare;
            ImageView ivCloseShare = ViewBindings.findChildViewById(rootView, R.id.ivCloseShare);
            if (ivCloseShare == null) {
                break missingId;
            }

            id = R.id.iv_user;
            HhzImageView ivUser = ViewBindings.findChildViewById(rootView, R.id.iv_user);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.loading_view;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.nick_name;
            TextView nickName = ViewBindings.findChildViewById(rootView, R.id.nick_name);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, R.id.phone);
            if (phone == null) {
                break missingId;
            }

            id = R.id.price_area;
            TextView priceArea = ViewBindings.findChildViewById(rootView, R.id.price_area);
            if (priceArea == null) {
                break missingId;
            }

            id = R.id.scrollview;
            ScrollView scrollview = ViewBindings.findChildViewById(rootView, R.id.scrollview);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.to_chat_view;
            TextView toChatView = ViewBindings.findChildViewById(rootView, R.id.to_chat_view);
            if (toChatView == null) {
                break missingId;
            }

            id = R.id.wechat;
            TextView wechat = ViewBindings.findChildViewById(rootView, R.id.wechat);
            if (wechat == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root view of another class fails here
            // with a ClassCastException.
            return new ActivityDesignerConsultingDetailBinding((ConstraintLayout) rootView,
                    binding_consultQuestionLayout, decorationMessage, headLayout, house, ivCloseShare,
                    ivUser, loadingView, nickName, phone, priceArea, scrollview, toChatView, wechat);
        }
        // Converts the failed ID into its resource name for the message; for example, a layout
        // without a wechat view passes every earlier check and reports the name of R.id.wechat.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
