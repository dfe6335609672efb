/*
 * Binds the views of the fragment_photo_newer layout to typed fields, with the same ids and view
 * types as FragmentPhotoNewBinding. Calls flow from inflate, which creates the view tree, to bind.
 * bind checks six required views in a fixed order and then builds the binding through the private
 * constructor. A missing view makes bind throw before anything is built, so every public field of
 * a returned binding is set and non-null.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentPhotoNewerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView articleTvNum;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final HhzRecyclerView listPic;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final SwipeRefreshLayout rlRefresh;

    @NonNull
    public final TextView vhTvTitle;

    /**
     * Only bind calls this, after each view has been found, which is what makes the non-null
     * fields hold.
     */
    private FragmentPhotoNewerBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView articleTvNum, @NonNull ImageView ivBack,
            @NonNull HhzRecyclerView listPic, @NonNull HHZLoadingView loadingView,
            @NonNull SwipeRefreshLayout rlRefresh, @NonNull TextView vhTvTitle) {
        this.rootLayout = rootLayout;
        this.articleTvNum = articleTvNum;
        this.ivBack = ivBack;
        this.listPic = listPic;
        this.loadingView = loadingView;
        this.rlRefresh = rlRefresh;
        this.vhTvTitle = vhTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPhotoNewerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root receives no LayoutParams from its layout_ attributes until
        // it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoNewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot true would return parent, so the flag stays false and the
        // root is attached separately below.
        View root = inflater.inflate(R.layout.fragment_photo_newer, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoNewerBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the error.
        int id;
        // id is assigned before each lookup so that after a break it still identifies the view
        // that failed; a missing rl_refresh, for instance, leaves id equal to R.id.rl_refresh.
        missingId: {
            id = R.id.article_tv_num;
            TextView articleTvNum = ViewBindings.findChildViewById(rootView, id);
            if (articleTvNum == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.list_pic;
            HhzRecyclerView listPic = ViewBindings.findChildViewById(rootView, id);
            if (listPic == null) {
                break missingId;
            }

            id = R.id.loading;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rl_refresh;
            // The target type decides the view class; a different class under rl_refresh throws
            // ClassCastException rather than breaking out.
            SwipeRefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (rlRefresh == null) {
                break missingId;
            }

            id = R.id.vh_tv_title;
            TextView vhTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (vhTvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException even though
            // every child was found.
            return new FragmentPhotoNewerBinding((LinearLayout) rootView, articleTvNum, ivBack,
                    listPic, loadingView, rlRefresh, vhTvTitle);
        }
        // getResourceName turns the failed id into its full name, such as a value ending in
        // :id/vh_tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
