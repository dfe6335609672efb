/*
 * Gives typed access to the four child views of the dialog_talk_reward layout, whose root is a
 * LinearLayout. The inflate overloads build that layout and hand its root to bind, which looks up
 * the banner, close icon and two text views by ID. It either returns a fully populated binding or
 * throws, naming the first absent view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class DialogTalkRewardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HhzImageView ivBanner;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvJoin;

    private DialogTalkRewardBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivBanner, @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView tvJoin) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvJoin = tvJoin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogTalkRewardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so the returned root is the layout itself; viewGroup, when given,
     * still supplies layout params, and must be non-null if attachToParent is true.
     */
    @NonNull
    public static DialogTalkRewardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dialog_talk_reward, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTalkRewardBinding bind(@NonNull View view) {
        // Lookups run in the order banner, close, content, join; id tracks the current one, so a
        // missing tv_content is reported as tv_content even though the first two were found.
        int id = R.id.iv_banner;
        HhzImageView ivBanner = (HhzImageView) ViewBindings.findChildViewById(view, R.id.iv_banner);
        if (ivBanner != null) {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
            if (ivClose != null) {
                id = R.id.tv_content;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
                if (tvContent != null) {
                    id = R.id.tv_join;
                    TextView tvJoin = (TextView) ViewBindings.findChildViewById(view, R.id.tv_join);
                    if (tvJoin != null) {
                        // The root cast requires view to be the LinearLayout at the top of
                        // dialog_talk_reward.
                        return new DialogTalkRewardBinding((LinearLayout) view, ivBanner, ivClose, tvContent, tvJoin);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
