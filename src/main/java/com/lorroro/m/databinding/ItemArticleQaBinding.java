/*
 * Binds the item_article_qa layout, whose SwipeLayout root holds a bottomLine view, an
 * HhzImageView, two ImageViews, a LinearLayout llQA and two TextViews. The root is stored twice,
 * as root and as swlQa, and both point to the same object. bind resolves seven children in a fixed
 * order and throws for the first one that is missing. inflate creates the tree and delegates to
 * bind. The instance holds only view references and has no state beyond the tree it wraps.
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

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemArticleQaBinding implements ViewBinding {
    @NonNull
    private final SwipeLayout root;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final HhzImageView desingerUserPicIv;
    @NonNull
    public final ImageView ivDeleteQa;
    @NonNull
    public final ImageView ivQAGo;
    @NonNull
    public final LinearLayout llQA;
    @NonNull
    public final SwipeLayout swlQa;
    @NonNull
    public final TextView tvAnswer;
    @NonNull
    public final TextView tvQuestion;

    private ItemArticleQaBinding(@NonNull SwipeLayout rootView, @NonNull View bottomLine, @NonNull HhzImageView desingerUserPicIv, @NonNull ImageView ivDeleteQa, @NonNull ImageView ivQAGo, @NonNull LinearLayout llQA, @NonNull SwipeLayout swlQa, @NonNull TextView tvAnswer, @NonNull TextView tvQuestion) {
        this.root = rootView;
        this.bottomLine = bottomLine;
        this.desingerUserPicIv = desingerUserPicIv;
        this.ivDeleteQa = ivDeleteQa;
        this.ivQAGo = ivQAGo;
        this.llQA = llQA;
        this.swlQa = swlQa;
        this.tvAnswer = tvAnswer;
        this.tvQuestion = tvQuestion;
    }

    @NonNull
    public static ItemArticleQaBinding bind(@NonNull View rootView) {
        // The lookup order is bottomLine, desinger_user_pic_iv, ivDeleteQa, ivQAGo, llQA,
        // tvAnswer, tvQuestion, and i is set to each id just before its lookup. If the first four
        // are found but llQA is not, the message names llQA and the later lookups never run.
        int i = R.id.bottomLine;
        // bottomLine only has to exist. It is kept as a plain View, so a view of any type with
        // that id passes.
        View bottomLine = ViewBindings.findChildViewById(rootView, R.id.bottomLine);
        if (bottomLine != null) {
            i = R.id.desinger_user_pic_iv;
            HhzImageView desingerUserPicIv = ViewBindings.findChildViewById(rootView, R.id.desinger_user_pic_iv);
            if (desingerUserPicIv != null) {
                i = R.id.ivDeleteQa;
                ImageView ivDeleteQa = ViewBindings.findChildViewById(rootView, R.id.ivDeleteQa);
                if (ivDeleteQa != null) {
                    i = R.id.ivQAGo;
                    ImageView ivQAGo = ViewBindings.findChildViewById(rootView, R.id.ivQAGo);
                    if (ivQAGo != null) {
                        i = R.id.llQA;
                        LinearLayout llQA = ViewBindings.findChildViewById(rootView, R.id.llQA);
                        if (llQA != null) {
                            // The cast waits until llQA is found, so a missing earlier child is
                            // reported even when the root is not a SwipeLayout. After this point a
                            // wrong root type throws ClassCastException.
                            SwipeLayout swlQa = (SwipeLayout) rootView;
                            i = R.id.tvAnswer;
                            TextView tvAnswer = ViewBindings.findChildViewById(rootView, R.id.tvAnswer);
                            if (tvAnswer != null) {
                                i = R.id.tvQuestion;
                                TextView tvQuestion = ViewBindings.findChildViewById(rootView, R.id.tvQuestion);
                                if (tvQuestion != null) {
                                    return new ItemArticleQaBinding(swlQa, bottomLine, desingerUserPicIv, ivDeleteQa, ivQAGo, llQA, swlQa, tvAnswer, tvQuestion);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemArticleQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemArticleQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent after inflation, so parent must be
        // non-null in that case. With false the caller is left to add it.
        View root = inflater.inflate(R.layout.item_article_qa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
