/*
 * Binds the article_question layout: a LinearLayout root with a plain View at iv and two
 * TextViews. bind looks up iv, tv_answer and tv_title in that order. It builds the binding only
 * when all three are present; otherwise it throws a NullPointerException with the resource name of
 * the first missing one.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ArticleQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as plain View, so bind accepts any element type at this ID without a cast.
     */
    @NonNull
    public final View iv;
    @NonNull
    public final TextView tvAnswer;
    @NonNull
    public final TextView tvTitle;

    private ArticleQuestionBinding(@NonNull LinearLayout rootView, @NonNull View iv, @NonNull TextView tvAnswer, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iv = iv;
        this.tvAnswer = tvAnswer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ArticleQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; attaching is left to addView below. So a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.article_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleQuestionBinding bind(@NonNull View rootView) {
        int id = R.id.iv;
        // There is no cast here, so this lookup can fail only by returning null.
        View ivView = ViewBindings.findChildViewById(rootView, R.id.iv);
        if (ivView != null) {
            id = R.id.tv_answer;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_answer);
            if (textView != null) {
                id = R.id.tv_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                if (textView2 != null) {
                    // The root is cast to LinearLayout only at construction, after all three
                    // children have been found. A root of any other type throws ClassCastException
                    // here.
                    return new ArticleQuestionBinding((LinearLayout) rootView, ivView, textView, textView2);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
