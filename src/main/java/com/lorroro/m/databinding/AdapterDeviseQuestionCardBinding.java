/*
 * Gives callers typed, non-null references to the fifteen named views of the
 * adapter_devise_question_card layout plus its RelativeLayout root. Both inflate overloads end in
 * bind, which searches the root's tree for each id in a fixed order and either builds the holder
 * or throws on the first absent one. All references are final and set once by the private
 * constructor, so one holder stays tied to the single view tree it was bound from.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.noober.background.view.BLView;

public final class AdapterDeviseQuestionCardBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, whose covariant return type lets callers use it as
     * a RelativeLayout without a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout bottomCard;

    @NonNull
    public final ImageView close;

    /**
     * Assigned from a generic lookup, so if the view under this id is not a HhzRecyclerView, bind
     * fails with ClassCastException instead of storing a wrong type.
     */
    @NonNull
    public final HhzRecyclerView questionRecycleView;

    @NonNull
    public final TextView questionTitle;

    @NonNull
    public final ConstraintLayout topCard;

    @NonNull
    public final TextView tvLeft1;

    @NonNull
    public final TextView tvLeft2;

    @NonNull
    public final TextView tvLeft3;

    @NonNull
    public final TextView tvLeftTitle;

    @NonNull
    public final TextView tvRight1;

    @NonNull
    public final TextView tvRight2;

    @NonNull
    public final TextView tvRight3;

    @NonNull
    public final TextView tvRightTitle;

    @NonNull
    public final BLView vLeftBg;

    @NonNull
    public final BLView vRightBg;

    /**
     * Private so instances come only from bind, which has already checked that every argument is
     * non-null before calling it.
     */
    private AdapterDeviseQuestionCardBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout bottomCard, @NonNull ImageView close,
            @NonNull HhzRecyclerView questionRecycleView, @NonNull TextView questionTitle,
            @NonNull ConstraintLayout topCard, @NonNull TextView tvLeft1,
            @NonNull TextView tvLeft2, @NonNull TextView tvLeft3, @NonNull TextView tvLeftTitle,
            @NonNull TextView tvRight1, @NonNull TextView tvRight2, @NonNull TextView tvRight3,
            @NonNull TextView tvRightTitle, @NonNull BLView vLeftBg, @NonNull BLView vRightBg) {
        this.rootView = rootView;
        this.bottomCard = bottomCard;
        this.close = close;
        this.questionRecycleView = questionRecycleView;
        this.questionTitle = questionTitle;
        this.topCard = topCard;
        this.tvLeft1 = tvLeft1;
        this.tvLeft2 = tvLeft2;
        this.tvLeft3 = tvLeft3;
        this.tvLeftTitle = tvLeftTitle;
        this.tvRight1 = tvRight1;
        this.tvRight2 = tvRight2;
        this.tvRight3 = tvRight3;
        this.tvRightTitle = tvRightTitle;
        this.vLeftBg = vLeftBg;
        this.vRightBg = vRightBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is returned
     * detached; callers add it themselves if needed.
     */
    @NonNull
    public static AdapterDeviseQuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterDeviseQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the layout's own root rather than
        // parent, which bind needs; parent, when given, still supplies the layout params.
        View root = inflater.inflate(R.layout.adapter_devise_question_card, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true, otherwise this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws rather than returning null, so a returned holder has every field set; the order of
     * the lookups below decides which id is reported when several are absent.
     */
    @NonNull
    public static AdapterDeviseQuestionCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // The labeled block is the single exit for failed lookups: each break skips the
        // constructor and lands on the error path with id still holding the id that failed, e.g.
        // with bottom_card and close found but question_recycle_view absent,
        // R.id.question_recycle_view is reported.
        missingId: {
            id = R.id.bottom_card;
            ConstraintLayout bottomCard = ViewBindings.findChildViewById(rootView, id);
            if (bottomCard == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.question_recycle_view;
            HhzRecyclerView questionRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (questionRecycleView == null) {
                break missingId;
            }

            id = R.id.question_title;
            TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
            if (questionTitle == null) {
                break missingId;
            }

            id = R.id.top_card;
            ConstraintLayout topCard = ViewBindings.findChildViewById(rootView, id);
            if (topCard == null) {
                break missingId;
            }

            id = R.id.tvLeft1;
            TextView tvLeft1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft1 == null) {
                break missingId;
            }

            id = R.id.tvLeft2;
            TextView tvLeft2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft2 == null) {
                break missingId;
            }

            id = R.id.tvLeft3;
            TextView tvLeft3 = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft3 == null) {
                break missingId;
            }

            id = R.id.tvLeftTitle;
            TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftTitle == null) {
                break missingId;
            }

            id = R.id.tvRight1;
            TextView tvRight1 = ViewBindings.findChildViewById(rootView, id);
            if (tvRight1 == null) {
                break missingId;
            }

            id = R.id.tvRight2;
            TextView tvRight2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRight2 == null) {
                break missingId;
            }

            id = R.id.tvRight3;
            TextView tvRight3 = ViewBindings.findChildViewById(rootView, id);
            if (tvRight3 == null) {
                break missingId;
            }

            id = R.id.tvRightTitle;
            TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRightTitle == null) {
                break missingId;
            }

            id = R.id.vLeftBg;
            BLView vLeftBg = ViewBindings.findChildViewById(rootView, id);
            if (vLeftBg == null) {
                break missingId;
            }

            id = R.id.vRightBg;
            BLView vRightBg = ViewBindings.findChildViewById(rootView, id);
            if (vRightBg == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root of any type other than RelativeLayout
            // throws ClassCastException here even after all fifteen children were found.
            return new AdapterDeviseQuestionCardBinding((RelativeLayout) rootView, bottomCard,
                    close, questionRecycleView, questionTitle, topCard, tvLeft1, tvLeft2, tvLeft3,
                    tvLeftTitle, tvRight1, tvRight2, tvRight3, tvRightTitle, vLeftBg, vRightBg);
        }
        // getResourceName turns the int id into a readable name of the form package:id/entry, so
        // the message names the view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
