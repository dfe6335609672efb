/*
 * Binds a score header layout to typed fields: a score container, a divider, an overall score with
 * its description, and five separate score text views. An inflate overload creates the layout
 * detached, attaches it when asked, and then bind resolves nine child ids one after another. Only
 * when every id resolves does bind construct the binding; the first missing id stops the chain and
 * is reported in a thrown NullPointerException.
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
import com.noober.background.view.BLConstraintLayout;

public final class ItemUserCenterDesignerHeadScoreBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view handed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Score container typed as BLConstraintLayout, so the view with id cl_score must be that class
     * or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final BLConstraintLayout clScore;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvAllScore;

    @NonNull
    public final TextView tvAllScoreDesc;

    /**
     * tvScore1 to tvScore5 map one to one onto tv_score_1 to tv_score_5, in the same order as the
     * constructor parameters textView3 to textView7 in bind.
     */
    @NonNull
    public final TextView tvScore1;

    @NonNull
    public final TextView tvScore2;

    @NonNull
    public final TextView tvScore3;

    @NonNull
    public final TextView tvScore4;

    @NonNull
    public final TextView tvScore5;

    /**
     * Private; bind is the only caller and supplies the views in the order of the fields below.
     */
    private ItemUserCenterDesignerHeadScoreBinding(@NonNull ConstraintLayout rootView, @NonNull BLConstraintLayout clScore, @NonNull View line, @NonNull TextView tvAllScore, @NonNull TextView tvAllScoreDesc, @NonNull TextView tvScore1, @NonNull TextView tvScore2, @NonNull TextView tvScore3, @NonNull TextView tvScore4, @NonNull TextView tvScore5) {
        this.rootView = rootView;
        this.clScore = clScore;
        this.line = line;
        this.tvAllScore = tvAllScore;
        this.tvAllScoreDesc = tvAllScoreDesc;
        this.tvScore1 = tvScore1;
        this.tvScore2 = tvScore2;
        this.tvScore3 = tvScore3;
        this.tvScore4 = tvScore4;
        this.tvScore5 = tvScore5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserCenterDesignerHeadScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach; LayoutParams for the root are not built
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCenterDesignerHeadScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind sees the layout's own root, then adds it to the
        // parent only if attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_user_center_designer_head_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCenterDesignerHeadScoreBinding bind(@NonNull View rootView) {
        // Set on each failing branch to the id that was not found, and read after the checks to
        // build the error message.
        int id;
        // The order here is the reporting order: cl_score, line, the two overall score views, then
        // tv_score_1 to tv_score_5. If tv_score_2 and tv_score_4 are both missing, only tv_score_2
        // is named.
        BLConstraintLayout bLConstraintLayout = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_score);
        if (bLConstraintLayout == null) {
            id = R.id.cl_score;
        } else {
            View lineView = ViewBindings.findChildViewById(rootView, R.id.line);
            if (lineView == null) {
                id = R.id.line;
            } else {
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_all_score);
                if (textView == null) {
                    id = R.id.tv_all_score;
                } else {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_all_score_desc);
                    if (textView2 == null) {
                        id = R.id.tv_all_score_desc;
                    } else {
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_score_1);
                        if (textView3 == null) {
                            id = R.id.tv_score_1;
                        } else {
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_score_2);
                            if (textView4 == null) {
                                id = R.id.tv_score_2;
                            } else {
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_score_3);
                                if (textView5 == null) {
                                    id = R.id.tv_score_3;
                                } else {
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_score_4);
                                    if (textView6 == null) {
                                        id = R.id.tv_score_4;
                                    } else {
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_score_5);
                                        if (textView7 == null) {
                                            id = R.id.tv_score_5;
                                        } else {
                                            // Reached only when all nine lookups returned a view;
                                            // the root cast throws ClassCastException if it is not
                                            // a ConstraintLayout.
                                            return new ItemUserCenterDesignerHeadScoreBinding((ConstraintLayout) rootView, bLConstraintLayout, lineView, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the id to its full name for the message; the method always ends in
        // this throw when any child is missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
