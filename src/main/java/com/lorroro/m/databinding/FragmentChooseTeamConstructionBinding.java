/*
 * Wraps the fragment_choose_team_construction layout, exposing sixteen required child views as
 * final fields alongside the LinearLayout root. These include three numbered groups, each an
 * ImageView, a RelativeLayout and a TextView ending in 1 to 3. The rest are split2 and split3, a
 * title bar with ivBack, and tvTitle, tvConfirm and tvNext. Every inflate call ends in bind, which
 * checks the children one at a time in the order the fields are declared. The object is built only
 * when all sixteen lookups succeed; the first failing lookup aborts with a NullPointerException
 * naming that view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

/**
 * The fields are public and final, so callers may configure the views but cannot replace them. The
 * groups ivSelectN, rlSelectN and tvSelectN are linked only by their names; nothing in this class
 * ties a group's views together.
 */
public final class FragmentChooseTeamConstructionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSelect1;
    @NonNull
    public final ImageView ivSelect2;
    @NonNull
    public final ImageView ivSelect3;
    @NonNull
    public final RelativeLayout rlSelect1;
    @NonNull
    public final RelativeLayout rlSelect2;
    @NonNull
    public final RelativeLayout rlSelect3;
    @NonNull
    public final RelativeLayout rlTitleBar;
    /**
     * split2 and split3 are held as plain View, so bind takes them without a cast and accepts any
     * view type under these two IDs.
     */
    @NonNull
    public final View split2;
    @NonNull
    public final View split3;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvSelect1;
    @NonNull
    public final TextView tvSelect2;
    @NonNull
    public final TextView tvSelect3;
    @NonNull
    public final TextView tvTitle;

    /**
     * The parameters arrive in the same order as bind looks the views up. Adding a view means
     * extending the field list, this signature, the lookup chain and the final constructor call
     * together.
     */
    private FragmentChooseTeamConstructionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView iv_select_1, @NonNull ImageView iv_select_2, @NonNull ImageView iv_select_3, @NonNull RelativeLayout rlSelect1, @NonNull RelativeLayout rlSelect2, @NonNull RelativeLayout rlSelect3, @NonNull RelativeLayout rlTitleBar, @NonNull View split2, @NonNull View split3, @NonNull TextView tvConfirm, @NonNull TextView tvNext, @NonNull TextView tvSelect1, @NonNull TextView tvSelect2, @NonNull TextView tvSelect3, @NonNull TextView tvTitle) {
        this.rootLayout = rootView;
        this.ivBack = ivBack;
        // Each iv_select_N parameter feeds the matching ivSelectN field; only the spelling
        // differs.
        this.ivSelect1 = iv_select_1;
        this.ivSelect2 = iv_select_2;
        this.ivSelect3 = iv_select_3;
        this.rlSelect1 = rlSelect1;
        this.rlSelect2 = rlSelect2;
        this.rlSelect3 = rlSelect3;
        this.rlTitleBar = rlTitleBar;
        this.split2 = split2;
        this.split3 = split3;
        this.tvConfirm = tvConfirm;
        this.tvNext = tvNext;
        this.tvSelect1 = tvSelect1;
        this.tvSelect2 = tvSelect2;
        this.tvSelect3 = tvSelect3;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentChooseTeamConstructionBinding bind(@NonNull View rootView) {
        // i tracks the ID of the current lookup, and each assignment comes before its
        // findChildViewById call. A failure on the tenth lookup therefore leaves i at the split3
        // ID, and the message names split3.
        int i = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (ivBack != null) {
            i = R.id.ivSelect1;
            ImageView iv_select_1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivSelect1);
            if (iv_select_1 != null) {
                i = R.id.ivSelect2;
                ImageView iv_select_2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivSelect2);
                if (iv_select_2 != null) {
                    i = R.id.ivSelect3;
                    ImageView iv_select_3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivSelect3);
                    if (iv_select_3 != null) {
                        i = R.id.rlSelect1;
                        RelativeLayout rlSelect1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlSelect1);
                        if (rlSelect1 != null) {
                            i = R.id.rlSelect2;
                            RelativeLayout rlSelect2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlSelect2);
                            if (rlSelect2 != null) {
                                i = R.id.rlSelect3;
                                RelativeLayout rlSelect3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlSelect3);
                                if (rlSelect3 != null) {
                                    i = R.id.rlTitleBar;
                                    RelativeLayout rlTitleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlTitleBar);
                                    if (rlTitleBar != null) {
                                        i = R.id.split2;
                                        View split2 = ViewBindings.findChildViewById(rootView, R.id.split2);
                                        if (split2 != null) {
                                            i = R.id.split3;
                                            View split3 = ViewBindings.findChildViewById(rootView, R.id.split3);
                                            if (split3 != null) {
                                                i = R.id.tvConfirm;
                                                TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
                                                if (tvConfirm != null) {
                                                    i = R.id.tvNext;
                                                    TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNext);
                                                    if (tvNext != null) {
                                                        i = R.id.tvSelect1;
                                                        TextView tvSelect1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSelect1);
                                                        if (tvSelect1 != null) {
                                                            i = R.id.tvSelect2;
                                                            TextView tvSelect2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSelect2);
                                                            if (tvSelect2 != null) {
                                                                i = R.id.tvSelect3;
                                                                TextView tvSelect3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSelect3);
                                                                if (tvSelect3 != null) {
                                                                    i = R.id.tvTitle;
                                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                                    if (tvTitle != null) {
                                                                        // Reached only when all sixteen lookups returned
                                                                        // non-null views. The root is cast to LinearLayout
                                                                        // here, so a different root type fails with
                                                                        // ClassCastException.
                                                                        return new FragmentChooseTeamConstructionBinding((LinearLayout) rootView, ivBack, iv_select_1, iv_select_2, iv_select_3, rlSelect1, rlSelect2, rlSelect3, rlTitleBar, split2, split3, tvConfirm, tvNext, tvSelect1, tvSelect2, tvSelect3, tvTitle);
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
                    }
                }
            }
        }
        // Reached when findChildViewById finds nothing for the ID in i. getResourceName turns that
        // integer ID into its package-qualified resource name, so the message can be read without
        // looking the number up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentChooseTeamConstructionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentChooseTeamConstructionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the inflated root, which bind
        // needs. With a non-null viewGroup, the inflater still reads its layout parameters.
        View inflate = layoutInflater.inflate(R.layout.fragment_choose_team_construction, viewGroup, false);
        // attachToParent may be true only when viewGroup is non-null, because addView is called on
        // it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
