/*
 * Holds typed references to the nine required children of the recomm_grid layout and to its
 * RelativeLayout root. The short inflate overload calls the three-argument one with no parent, and
 * that one inflates the layout and passes the root to bind. bind resolves every child before the
 * private constructor runs, so a binding exists only when all of them are present. Callers then
 * reach the views through the public final fields, and reach the root through getRoot.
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
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class RecommGridBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivTodayRecomm;
    @NonNull
    public final ImageView ivTodayRecommClose;
    @NonNull
    public final LinearLayout linTitle;
    @NonNull
    public final HHZLoadingView loadAnimationView;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final HhzRecyclerView recycleView;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after each child lookup has returned a non-null view.
     */
    private RecommGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTodayRecomm, @NonNull ImageView ivTodayRecommClose, @NonNull LinearLayout linTitle, @NonNull HHZLoadingView loadAnimationView, @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView recycleView, @NonNull TextView tvDate, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivTodayRecomm = ivTodayRecomm;
        this.ivTodayRecommClose = ivTodayRecommClose;
        this.linTitle = linTitle;
        this.loadAnimationView = loadAnimationView;
        this.loadingView = loadingView;
        this.recycleView = recycleView;
        this.tvDate = tvDate;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static RecommGridBinding bind(@NonNull View view) {
        int id = R.id.iv_today_recomm;
        ImageView ivTodayRecomm = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_today_recomm);
        if (ivTodayRecomm != null) {
            id = R.id.iv_today_recomm_close;
            ImageView ivTodayRecommClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_today_recomm_close);
            if (ivTodayRecommClose != null) {
                id = R.id.lin_title;
                LinearLayout linTitle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lin_title);
                if (linTitle != null) {
                    id = R.id.loadAnimationView;
                    HHZLoadingView loadAnimationView = (HHZLoadingView) ViewBindings.findChildViewById(view, R.id.loadAnimationView);
                    if (loadAnimationView != null) {
                        id = R.id.loadingView;
                        HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(view, R.id.loadingView);
                        if (loadingView != null) {
                            id = R.id.recycleView;
                            HhzRecyclerView recycleView = (HhzRecyclerView) ViewBindings.findChildViewById(view, R.id.recycleView);
                            if (recycleView != null) {
                                id = R.id.tv_date;
                                TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date);
                                if (tvDate != null) {
                                    id = R.id.tv_subtitle;
                                    TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                                    if (tvSubtitle != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                        if (tvTitle != null) {
                                            // The cast of the root to RelativeLayout happens only
                                            // here, after all nine lookups have succeeded.
                                            return new RecommGridBinding((RelativeLayout) view, ivTodayRecomm, ivTodayRecommClose, linTitle, loadAnimationView, loadingView, recycleView, tvDate, tvSubtitle, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the id of the failed lookup to its resource name so that the message points at
        // the layout entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RecommGridBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RecommGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.recomm_grid, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
