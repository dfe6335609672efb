/*
 * Binds the activity_edit_album_layout layout, rooted in a ConstraintLayout, to twelve typed
 * fields. These include an AppBarLayout, the app's HhzRecyclerView and a plain divider View.
 * inflate produces the tree and forwards its root to bind. bind resolves each id in a fixed order
 * and either returns a complete binding or throws NullPointerException naming the first missing
 * view. All fields are final, so a binding belongs to one inflated tree for its whole life.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ActivityEditAlbumLayoutBinding implements ViewBinding {
  /**
   * Top ConstraintLayout of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.app_bar, the only id here in snake case, as a Material AppBarLayout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText titleEdit;

  /**
   * Bound from R.id.etTitleNum, a text view next to titleEdit, which comes from etTitle.
   */
  @NonNull
  public final AppCompatTextView titleCountText;

  /**
   * albumStatusImage and closeImage come from ivAlbumStatus and ivClose.
   */
  @NonNull
  public final AppCompatImageView albumStatusImage;

  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * addWikiLayout and albumStatusLayout come from llAddWiki and llAlbumStatus.
   */
  @NonNull
  public final LinearLayout addWikiLayout;

  @NonNull
  public final LinearLayout albumStatusLayout;

  /**
   * Bound from R.id.rvWikis and typed as the app's HhzRecyclerView, so the layout must declare
   * that class for this id.
   */
  @NonNull
  public final HhzRecyclerView wikiRecyclerView;

  @NonNull
  public final TextView albumStatusDescText;

  @NonNull
  public final AppCompatTextView completeText;

  @NonNull
  public final TextView titleText;

  /**
   * Bound from R.id.viewLine and typed as plain View, so any view class under that id matches.
   */
  @NonNull
  public final View dividerView;

  /**
   * Receives views already checked by bind, which makes every public field non-null.
   */
  private ActivityEditAlbumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText titleEdit,
      @NonNull AppCompatTextView titleCountText, @NonNull AppCompatImageView albumStatusImage,
      @NonNull AppCompatImageView closeImage, @NonNull LinearLayout addWikiLayout,
      @NonNull LinearLayout albumStatusLayout, @NonNull HhzRecyclerView wikiRecyclerView,
      @NonNull TextView albumStatusDescText, @NonNull AppCompatTextView completeText,
      @NonNull TextView titleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.titleEdit = titleEdit;
    this.titleCountText = titleCountText;
    this.albumStatusImage = albumStatusImage;
    this.closeImage = closeImage;
    this.addWikiLayout = addWikiLayout;
    this.albumStatusLayout = albumStatusLayout;
    this.wikiRecyclerView = wikiRecyclerView;
    this.albumStatusDescText = albumStatusDescText;
    this.completeText = completeText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so nothing is attached and the root's layout params are not generated from a
   * container.
   */
  @NonNull
  public static ActivityEditAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps attachToParent out of LayoutInflater so that the returned view is this layout's root and
   * not parent. The root is added to parent manually when requested, and that step needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityEditAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_album_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in declaration order, and a break from the labeled block skips the return.
   * For example, if rvWikis is missing, the seven lookups before it succeed, id holds R.id.rvWikis
   * at the break, and the exception reports that resource name.
   */
  @NonNull
  public static ActivityEditAlbumLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.etTitleNum;
      AppCompatTextView titleCountText = ViewBindings.findChildViewById(rootView, id);
      if (titleCountText == null) {
        break missingId;
      }

      id = R.id.ivAlbumStatus;
      AppCompatImageView albumStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (albumStatusImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.llAddWiki;
      LinearLayout addWikiLayout = ViewBindings.findChildViewById(rootView, id);
      if (addWikiLayout == null) {
        break missingId;
      }

      id = R.id.llAlbumStatus;
      LinearLayout albumStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumStatusLayout == null) {
        break missingId;
      }

      id = R.id.rvWikis;
      HhzRecyclerView wikiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wikiRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvAlbumStatusDesc;
      TextView albumStatusDescText = ViewBindings.findChildViewById(rootView, id);
      if (albumStatusDescText == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      AppCompatTextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a different root type throws
      // ClassCastException even when every child is present.
      return new ActivityEditAlbumLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          titleEdit, titleCountText, albumStatusImage, closeImage, addWikiLayout, albumStatusLayout,
          wikiRecyclerView, albumStatusDescText, completeText, titleText, dividerView);
    }
    // id holds the first absent view's id, and getResourceName turns it into package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
