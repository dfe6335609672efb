/*
 * Binds the fragment_new_browse_img layout to eleven typed, non-null view fields under a
 * RelativeLayout root, among them a bottom action bar, a coordinator content area, two header
 * views, a banner group with its close icon and a comment recycler view. inflate produces the view
 * tree and delegates to bind, which finds each child by ID in a fixed order and either builds the
 * binding or throws naming the first ID it could not find. The fields are public and final, so a
 * holder of the binding reads them directly and cannot replace them.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.appbar.HHZHeaderView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentNewBrowseImgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HhzBottomWithWikiActionView bAction;

    @NonNull
    public final CoordinatorLayout clContent;

    @NonNull
    public final HhzHeaderLayout headTabLayout;

    @NonNull
    public final HHZHeaderView headerLayout;

    @NonNull
    public final ImageView ivCloseBanner;

    @NonNull
    public final AppCompatImageView ivCommentGuide;

    @NonNull
    public final HhzImageView ivbanner;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final RelativeLayout rlBanner;

    @NonNull
    public final HhzRecyclerView rvPhotoComment;

    /**
     * Takes the root plus the eleven children in the same order bind looks them up; it is private,
     * so every instance has passed bind's null checks.
     */
    private FragmentNewBrowseImgBinding(@NonNull RelativeLayout rootView,
        @NonNull HhzBottomWithWikiActionView bAction, @NonNull CoordinatorLayout clContent,
        @NonNull HhzHeaderLayout headTabLayout, @NonNull HHZHeaderView headerLayout,
        @NonNull ImageView ivCloseBanner, @NonNull AppCompatImageView ivCommentGuide,
        @NonNull HhzImageView ivbanner, @NonNull LinearLayout llContent,
        @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout rlBanner,
        @NonNull HhzRecyclerView rvPhotoComment) {
      this.rootView = rootView;
      this.bAction = bAction;
      this.clContent = clContent;
      this.headTabLayout = headTabLayout;
      this.headerLayout = headerLayout;
      this.ivCloseBanner = ivCloseBanner;
      this.ivCommentGuide = ivCommentGuide;
      this.ivbanner = ivbanner;
      this.llContent = llContent;
      this.loadingView = loadingView;
      this.rlBanner = rlBanner;
      this.rvPhotoComment = rvPhotoComment;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewBrowseImgBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving placement of the returned root to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewBrowseImgBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the root is added to parent only in the
        // branch below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_new_browse_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewBrowseImgBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path after it,
        // instead of repeating the throw eleven times.
        missingId: {
          id = R.id.bAction;
          HhzBottomWithWikiActionView bAction = ViewBindings.findChildViewById(rootView, id);
          if (bAction == null) {
            break missingId;
          }

          id = R.id.clContent;
          CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, id);
          if (clContent == null) {
            break missingId;
          }

          id = R.id.head_tabLayout;
          HhzHeaderLayout headTabLayout = ViewBindings.findChildViewById(rootView, id);
          if (headTabLayout == null) {
            break missingId;
          }

          id = R.id.headerLayout;
          HHZHeaderView headerLayout = ViewBindings.findChildViewById(rootView, id);
          if (headerLayout == null) {
            break missingId;
          }

          id = R.id.ivCloseBanner;
          ImageView ivCloseBanner = ViewBindings.findChildViewById(rootView, id);
          if (ivCloseBanner == null) {
            break missingId;
          }

          id = R.id.ivCommentGuide;
          AppCompatImageView ivCommentGuide = ViewBindings.findChildViewById(rootView, id);
          if (ivCommentGuide == null) {
            break missingId;
          }

          id = R.id.ivbanner;
          HhzImageView ivbanner = ViewBindings.findChildViewById(rootView, id);
          if (ivbanner == null) {
            break missingId;
          }

          // This ID is ll_content; binding fields use camel case, so IDs with underscores differ
          // from their field names, as here and with head_tabLayout.
          id = R.id.ll_content;
          LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
          if (llContent == null) {
            break missingId;
          }

          id = R.id.loadingView;
          HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
          if (loadingView == null) {
            break missingId;
          }

          id = R.id.rlBanner;
          RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
          if (rlBanner == null) {
            break missingId;
          }

          id = R.id.rvPhotoComment;
          // rvPhotoComment is checked last, so it is reported only when every earlier view exists.
          HhzRecyclerView rvPhotoComment = ViewBindings.findChildViewById(rootView, id);
          if (rvPhotoComment == null) {
            break missingId;
          }

          // The root cast to RelativeLayout happens only after all eleven lookups succeed, so a
          // wrong root type surfaces as ClassCastException, not as a missing-ID error.
          return new FragmentNewBrowseImgBinding((RelativeLayout) rootView, bAction, clContent,
              headTabLayout, headerLayout, ivCloseBanner, ivCommentGuide, ivbanner, llContent,
              loadingView, rlBanner, rvPhotoComment);
        }
        // Reached only by a break, when id still holds the ID that failed; the exception type is
        // NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
