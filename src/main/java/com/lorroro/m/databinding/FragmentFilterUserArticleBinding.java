/*
 * Binds the fragment_filter_user_article layout, whose root is a LinearLayout, to ten typed child
 * views: an app bar, a back image, a tag row inside a horizontal scroller, a loading view, a title
 * row with three texts and an article list. inflate creates the view tree and hands it to bind.
 * bind checks that each child exists, in a fixed order, before calling the private constructor. If
 * any child is absent, no binding is produced and a NullPointerException names the first absent
 * id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentFilterUserArticleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final BetterRecyclerView articleRecyclerView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final TextView hotText;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout tagsLayout;

    @NonNull
    public final HorizontalScrollView tagsScrollView;

    /**
     * Parameters follow the alphabetical order of the layout ids (appBar, ivBack, llTags, …), not
     * the order of the fields. The mapping from argument to field is therefore done by name here,
     * and bind must pass values in exactly this order.
     */
    private FragmentFilterUserArticleBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
                                             @NonNull ImageView ivBack, @NonNull LinearLayout llTags,
                                             @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout rlTitle,
                                             @NonNull BetterRecyclerView rvArticle, @NonNull HorizontalScrollView tagsScrollView,
                                             @NonNull TextView tvHot, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backImage = ivBack;
        this.tagsLayout = llTags;
        this.loadingView = loadingView;
        this.titleLayout = rlTitle;
        this.articleRecyclerView = rvArticle;
        this.tagsScrollView = tagsScrollView;
        this.hotText = tvHot;
        this.timeText = tvTime;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterUserArticleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the result is detached and has no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterUserArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // false keeps inflate from attaching the view, while parent still shapes its layout
        // params. The attach is done by hand just below, which requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_filter_user_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterUserArticleBinding bind(@NonNull View rootView) {
        int missingId;
        // Each step records its id in missingId before searching. A null result breaks out of the
        // labelled block, and the code after the block reports that recorded id.
        missingId: {
            missingId = R.id.appBar;
            final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);
            if (appBar == null) {
                break missingId;
            }

            missingId = R.id.ivBack;
            final ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack == null) {
                break missingId;
            }

            missingId = R.id.llTags;
            final LinearLayout llTags = ViewBindings.findChildViewById(rootView, R.id.llTags);
            if (llTags == null) {
                break missingId;
            }

            missingId = R.id.loadingView;
            final HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
            if (loadingView == null) {
                break missingId;
            }

            missingId = R.id.rlTitle;
            final RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, R.id.rlTitle);
            if (rlTitle == null) {
                break missingId;
            }

            missingId = R.id.rvArticle;
            final BetterRecyclerView rvArticle = ViewBindings.findChildViewById(rootView, R.id.rvArticle);
            if (rvArticle == null) {
                break missingId;
            }

            // The id is tags_scroll_view, in snake case unlike the others, while the field is
            // tagsScrollView. Search the layout by this id, not by the field name.
            missingId = R.id.tags_scroll_view;
            final HorizontalScrollView tagsScrollView = ViewBindings.findChildViewById(rootView, R.id.tags_scroll_view);
            if (tagsScrollView == null) {
                break missingId;
            }

            missingId = R.id.tvHot;
            final TextView tvHot = ViewBindings.findChildViewById(rootView, R.id.tvHot);
            if (tvHot == null) {
                break missingId;
            }

            missingId = R.id.tvTime;
            final TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
            if (tvTime == null) {
                break missingId;
            }

            missingId = R.id.tvTitle;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all ten lookups succeed. A root that is not a
            // LinearLayout therefore surfaces as ClassCastException only when every child is
            // present.
            return new FragmentFilterUserArticleBinding((LinearLayout) rootView, appBar, ivBack,
                    llTags, loadingView, rlTitle, rvArticle, tagsScrollView, tvHot, tvTime,
                    tvTitle);
        }
        // Example: if appBar is found but ivBack is not, missingId still equals R.id.ivBack. The
        // message then carries that id's full resource name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
