/*
 * Holds the ConstraintLayout root and seven child views of item_store_ask_merchant_answer. inflate
 * builds the tree and passes it to bind, which looks up each child by id and builds an instance
 * only when all seven are found. The public field names differ from the lookups that fill them:
 * likeIcon comes from iv_like, storeHeader from iv_store_header, likeLayout from ll_like,
 * answerContent from tv_answer_content, likeNum from tv_like_num, nick from tv_nick and time from
 * tv_time. Once an instance exists, every field is non-null.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemStoreAskMerchantAnswerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final HhzImageView storeHeader;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final AppCompatTextView answerContent;
    @NonNull
    public final TextView likeNum;
    @NonNull
    public final AppCompatTextView nick;
    @NonNull
    public final TextView time;

    /**
     * Arguments are matched by position with the call in bind. likeNum and time are both TextView,
     * and answerContent and nick are both AppCompatTextView, so swapping either pair would compile
     * and silently bind the wrong views.
     */
    private ItemStoreAskMerchantAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView likeIcon, @NonNull HhzImageView storeHeader, @NonNull LinearLayout likeLayout, @NonNull AppCompatTextView answerContent, @NonNull TextView likeNum, @NonNull AppCompatTextView nick, @NonNull TextView time) {
        this.rootView = rootView;
        this.likeIcon = likeIcon;
        this.storeHeader = storeHeader;
        this.likeLayout = likeLayout;
        this.answerContent = answerContent;
        this.likeNum = likeNum;
        this.nick = nick;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreAskMerchantAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreAskMerchantAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to build layout params. The addView below performs the
        // attach and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_store_ask_merchant_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreAskMerchantAnswerBinding bind(@NonNull View rootView) {
        // Each step records the view's name first, so a missing view can be reported by it.
        String missingId;
        // A failed lookup breaks to the throw after this block, so the first missing view in this
        // order stops the search and is the one reported.
        missingId: {
            missingId = "ivLike";
            ImageView ivLike = rootView.findViewById(R.id.iv_like);
            if (ivLike == null) {
                break missingId;
            }

            missingId = "ivStoreHeader";
            HhzImageView ivStoreHeader = rootView.findViewById(R.id.iv_store_header);
            if (ivStoreHeader == null) {
                break missingId;
            }

            missingId = "llLike";
            LinearLayout llLike = rootView.findViewById(R.id.ll_like);
            if (llLike == null) {
                break missingId;
            }

            missingId = "tvAnswerContent";
            AppCompatTextView tvAnswerContent = rootView.findViewById(R.id.tv_answer_content);
            if (tvAnswerContent == null) {
                break missingId;
            }

            missingId = "tvLikeNum";
            TextView tvLikeNum = rootView.findViewById(R.id.tv_like_num);
            if (tvLikeNum == null) {
                break missingId;
            }

            missingId = "tvNick";
            AppCompatTextView tvNick = rootView.findViewById(R.id.tv_nick);
            if (tvNick == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout. This check comes
            // only after all seven children are found.
            return new ItemStoreAskMerchantAnswerBinding((ConstraintLayout) rootView, ivLike,
                    ivStoreHeader, llLike, tvAnswerContent, tvLikeNum, tvNick, tvTime);
        }
        // Example: if iv_like is missing, missingId still holds ivLike from the first step, so the
        // message ends with ivLike, not likeIcon as the field is called.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
