/*
 * Exposes the children of the item_devise_survey_result layout, a ConstraintLayout holding paired
 * left and right groups, as final fields. Each group has a title, three text views and a BLView.
 * inflate creates the tree and hands it to bind. bind resolves the ten children in a fixed order:
 * left texts, right texts, then the two BLViews. It constructs the holder only after all ten are
 * found, and a missing child ends binding with a NullPointerException that names the first absent
 * id.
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
import com.noober.background.view.BLView;

public final class ItemDeviseSurveyResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The left fields mirror the right ones one to one; both groups are filled from separate ids,
     * so editing one group's ids leaves the other untouched.
     */
    @NonNull
    public final TextView leftText1;

    @NonNull
    public final TextView leftText2;

    @NonNull
    public final TextView leftText3;

    @NonNull
    public final TextView leftTitleText;

    @NonNull
    public final TextView rightText1;

    @NonNull
    public final TextView rightText2;

    @NonNull
    public final TextView rightText3;

    @NonNull
    public final TextView rightTitleText;

    @NonNull
    public final BLView leftBgView;

    @NonNull
    public final BLView rightBgView;

    /**
     * Parameter order must match the argument order in bind; the first eight are all TextView, so
     * a misordered argument still compiles but binds a field to the wrong view.
     */
    private ItemDeviseSurveyResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvLeft1, @NonNull TextView tvLeft2, @NonNull TextView tvLeft3,
            @NonNull TextView tvLeftTitle, @NonNull TextView tvRight1, @NonNull TextView tvRight2,
            @NonNull TextView tvRight3, @NonNull TextView tvRightTitle, @NonNull BLView vLeftBg,
            @NonNull BLView vRightBg) {
        this.rootLayout = rootView;
        this.leftText1 = tvLeft1;
        this.leftText2 = tvLeft2;
        this.leftText3 = tvLeft3;
        this.leftTitleText = tvLeftTitle;
        this.rightText1 = tvRight1;
        this.rightText2 = tvRight2;
        this.rightText3 = tvRight3;
        this.rightTitleText = tvRightTitle;
        this.leftBgView = vLeftBg;
        this.rightBgView = vRightBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemDeviseSurveyResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviseSurveyResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root is what bind receives; addView then requires parent
        // to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_devise_survey_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviseSurveyResultBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Each step sets id before its lookup, so a null result exits the block with id naming
        // exactly the child that failed.
        missingId: {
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

            // The BLView lookups run last, so a layout missing both a text view and a background
            // view reports the text view's id.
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

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemDeviseSurveyResultBinding((ConstraintLayout) rootView, tvLeft1,
                    tvLeft2, tvLeft3, tvLeftTitle, tvRight1, tvRight2, tvRight3, tvRightTitle,
                    vLeftBg, vRightBg);
        }
        // If every text view exists but vLeftBg does not, id equals R.id.vLeftBg and the message
        // carries its full resource name; vRightBg is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
