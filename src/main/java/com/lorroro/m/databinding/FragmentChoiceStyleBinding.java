/*
 * Gives typed access to the ten views of the fragment_choice_style layout, so callers can reach
 * them without repeated id lookups. An instance comes either from inflate, which builds the layout
 * and then hands the root to bind, or from bind on a view that is already inflated. bind looks the
 * views up one by one and builds the instance only when every one is found; otherwise it throws
 * and names the first missing id. After construction the instance holds only final references and
 * does no further work.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentChoiceStyleBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. bind casts the passed view to LinearLayout, so a root of
     * any other type fails with ClassCastException instead of the missing-view message.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView boldChoiceIcon;

    @NonNull
    public final FrameLayout boldFrame;

    @NonNull
    public final TextView boldText;

    @NonNull
    public final TextView choiceText;

    @NonNull
    public final ImageView contentChoiceIcon;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView titleChoiceIcon;

    @NonNull
    public final FrameLayout titleFrame;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow the order of the view ids (fl_, then iv_, then tv_), and bind passes them
     * in that same order. Each one is stored under a differently named field, for example flBold
     * goes to boldFrame and tvChoice to choiceText. Because of that, swapping two arguments of the
     * same type would still compile.
     */
    private FragmentChoiceStyleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBold,
            @NonNull FrameLayout flContent, @NonNull FrameLayout flTitle, @NonNull ImageView ivBoldChoice,
            @NonNull ImageView ivContentChoice, @NonNull ImageView ivTitleChoice, @NonNull TextView tvBold,
            @NonNull TextView tvChoice, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.boldFrame = flBold;
        this.contentFrame = flContent;
        this.titleFrame = flTitle;
        this.boldChoiceIcon = ivBoldChoice;
        this.contentChoiceIcon = ivContentChoice;
        this.titleChoiceIcon = ivTitleChoice;
        this.boldText = tvBold;
        this.choiceText = tvChoice;
        this.contentText = tvContent;
        this.titleText = tvTitle;
    }

    @NonNull
    public static FragmentChoiceStyleBinding bind(@NonNull View rootView) {
        // i always holds the id being looked up at that moment, so the throw below reports it. For
        // example, if fl_bold and fl_content are found but fl_title is not, i is R.id.fl_title
        // when control falls out of the nested ifs.
        int i = R.id.fl_bold;
        // Each result is cast to the type the layout declares, so a view with the right id but a
        // different class throws ClassCastException here.
        FrameLayout flBold = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_bold);
        if (flBold != null) {
            i = R.id.fl_content;
            FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_content);
            if (flContent != null) {
                i = R.id.fl_title;
                FrameLayout flTitle = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_title);
                if (flTitle != null) {
                    i = R.id.iv_bold_choice;
                    ImageView ivBoldChoice = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bold_choice);
                    if (ivBoldChoice != null) {
                        i = R.id.iv_content_choice;
                        ImageView ivContentChoice = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_content_choice);
                        if (ivContentChoice != null) {
                            i = R.id.iv_title_choice;
                            ImageView ivTitleChoice = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_title_choice);
                            if (ivTitleChoice != null) {
                                i = R.id.tv_bold;
                                TextView tvBold = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_bold);
                                if (tvBold != null) {
                                    i = R.id.tv_choice;
                                    TextView tvChoice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_choice);
                                    if (tvChoice != null) {
                                        i = R.id.tv_content;
                                        TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
                                        if (tvContent != null) {
                                            i = R.id.tv_title;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                            if (tvTitle != null) {
                                                return new FragmentChoiceStyleBinding((LinearLayout) rootView, flBold, flContent, flTitle, ivBoldChoice, ivContentChoice, ivTitleChoice, tvBold, tvChoice, tvContent, tvTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from the first null lookup. The message appends the full resource name of id i
        // to a fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentChoiceStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentChoiceStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to supply layout params. Attaching is always left to addView
        // below, so the view is added at most once.
        View root2 = inflater.inflate(R.layout.fragment_choice_style, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root2);
        }
        // bind runs after any attach, so if a view is missing, the root is already inside the
        // parent when the exception is thrown.
        return bind(root2);
    }
}
