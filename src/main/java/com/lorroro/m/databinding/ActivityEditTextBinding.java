/*
 * Binds the views of the activity_edit_text layout, whose root is a LinearLayout, to typed public
 * fields for the screen that uses it. Both inflate overloads build the tree from the layout
 * resource and pass its root to bind. bind resolves twelve child ids one after another and casts
 * each to the field's widget type. Only when all twelve are found does it cast the root and call
 * the private constructor. Any absent id makes it throw a NullPointerException that names the id,
 * so no partly filled binding is ever returned.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ActivityEditTextBinding implements ViewBinding {
    /**
     * The LinearLayout root of the layout, handed back by getRoot; it is the view passed to bind,
     * not a child found by id.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etUserName;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final FrameLayout linLinDesginer;
    @NonNull
    public final LinearLayout linNormalQa;
    @NonNull
    public final LinearLayout llHint;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final HhzRecyclerView rvSearchMatch;
    @NonNull
    public final TextView tvBgHint;
    @NonNull
    public final TextView tvCommentCount;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvTitle;

    private ActivityEditTextBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull EditText etUserName, @NonNull ImageView ivBack, @NonNull FrameLayout linLinDesginer, @NonNull LinearLayout linNormalQa, @NonNull LinearLayout llHint, @NonNull RelativeLayout rlTitleBar, @NonNull HhzRecyclerView rvSearchMatch, @NonNull TextView tvBgHint, @NonNull TextView tvCommentCount, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.etUserName = etUserName;
        this.ivBack = ivBack;
        this.linLinDesginer = linLinDesginer;
        this.linNormalQa = linNormalQa;
        this.llHint = llHint;
        this.rlTitleBar = rlTitleBar;
        this.rvSearchMatch = rvSearchMatch;
        this.tvBgHint = tvBgHint;
        this.tvCommentCount = tvCommentCount;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    /**
     * Each lookup sits inside the previous one's null check, so the first missing id stops the
     * search and every later id is left unchecked.
     */
    @NonNull
    public static ActivityEditTextBinding bind(@NonNull View view) {
        // Updated before every lookup so that, on fall-through, it names the lookup that failed;
        // if etContent, etUserName and ivBack resolve but lin_lin_desginer does not, the error
        // names lin_lin_desginer.
        int missingId = R.id.etContent;
        EditText etContent = (EditText) ViewBindings.findChildViewById(view, R.id.etContent);
        if (etContent != null) {
            missingId = R.id.etUserName;
            EditText etUserName = (EditText) ViewBindings.findChildViewById(view, R.id.etUserName);
            if (etUserName != null) {
                missingId = R.id.ivBack;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
                if (ivBack != null) {
                    // Resource ids here mix snake_case and camelCase, while the field names are
                    // camelCase; the lookups must use the id exactly as the layout declares it.
                    missingId = R.id.lin_lin_desginer;
                    FrameLayout linLinDesginer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.lin_lin_desginer);
                    if (linLinDesginer != null) {
                        missingId = R.id.lin_normal_qa;
                        LinearLayout linNormalQa = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lin_normal_qa);
                        if (linNormalQa != null) {
                            missingId = R.id.llHint;
                            LinearLayout llHint = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llHint);
                            if (llHint != null) {
                                missingId = R.id.rlTitleBar;
                                RelativeLayout rlTitleBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlTitleBar);
                                if (rlTitleBar != null) {
                                    missingId = R.id.rvSearchMatch;
                                    HhzRecyclerView rvSearchMatch = (HhzRecyclerView) ViewBindings.findChildViewById(view, R.id.rvSearchMatch);
                                    if (rvSearchMatch != null) {
                                        missingId = R.id.tvBgHint;
                                        TextView tvBgHint = (TextView) ViewBindings.findChildViewById(view, R.id.tvBgHint);
                                        if (tvBgHint != null) {
                                            missingId = R.id.tvCommentCount;
                                            TextView tvCommentCount = (TextView) ViewBindings.findChildViewById(view, R.id.tvCommentCount);
                                            if (tvCommentCount != null) {
                                                missingId = R.id.tvHint;
                                                TextView tvHint = (TextView) ViewBindings.findChildViewById(view, R.id.tvHint);
                                                if (tvHint != null) {
                                                    missingId = R.id.tvTitle;
                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                    if (tvTitle != null) {
                                                        // The root is cast to LinearLayout only here, after
                                                        // all children are found, so a root of the wrong
                                                        // type surfaces as a ClassCastException rather than
                                                        // a missing-id message.
                                                        return new ActivityEditTextBinding((LinearLayout) view, etContent, etUserName, ivBack, linLinDesginer, linNormalQa, llHint, rlTitleBar, rvSearchMatch, tvBgHint, tvCommentCount, tvHint, tvTitle);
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
            }
        }
        // Converts missingId to its resource name so the exception text shows which view is
        // missing from the inflated tree.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Shortcut for inflating with no parent; the caller attaches the returned root, for example
     * through setContentView.
     */
    @NonNull
    public static ActivityEditTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEditTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params;
        // attachToRoot is false so that the root can be added manually below and still be bound in
        // both cases.
        View root = layoutInflater.inflate(R.layout.activity_edit_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
