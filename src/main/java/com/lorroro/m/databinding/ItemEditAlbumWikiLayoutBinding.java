/*
 * Holds typed references to the views of the item_edit_album_wiki_layout resource, so callers do
 * not need their own lookups. Either inflate overload creates the view tree and passes it to bind.
 * bind finds each of the six required children by id under the given root and builds an instance
 * only if all of them exist. bind can also be called directly on a view inflated elsewhere. Every
 * field is final and set once in the private constructor, so a binding always describes one fixed
 * view tree.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

public final class ItemEditAlbumWikiLayoutBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the inflated tree, kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etWikiDesc;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final SimpleHhzImageView ivWikiCover;

  @NonNull
  public final AppCompatTextView tvDeleteWiki;

  @NonNull
  public final AppCompatTextView tvWikiPrice;

  @NonNull
  public final AppCompatTextView tvWikiTitle;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private ItemEditAlbumWikiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etWikiDesc, @NonNull AppCompatImageView ivFlag,
      @NonNull SimpleHhzImageView ivWikiCover, @NonNull AppCompatTextView tvDeleteWiki,
      @NonNull AppCompatTextView tvWikiPrice, @NonNull AppCompatTextView tvWikiTitle) {
    this.rootView = rootView;
    this.etWikiDesc = etWikiDesc;
    this.ivFlag = ivFlag;
    this.ivWikiCover = ivWikiCover;
    this.tvDeleteWiki = tvDeleteWiki;
    this.tvWikiPrice = tvWikiPrice;
    this.tvWikiTitle = tvWikiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditAlbumWikiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot derive layout params for the root view, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditAlbumWikiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The optional add happens below, so the same root reaches
    // bind either way.
    View root = inflater.inflate(R.layout.item_edit_album_wiki_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditAlbumWikiLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.etWikiDesc;
      EditText etWikiDesc = ViewBindings.findChildViewById(rootView, id);
      if (etWikiDesc == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivWikiCover;
      SimpleHhzImageView ivWikiCover = ViewBindings.findChildViewById(rootView, id);
      if (ivWikiCover == null) {
        break missingId;
      }

      id = R.id.tvDeleteWiki;
      AppCompatTextView tvDeleteWiki = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteWiki == null) {
        break missingId;
      }

      id = R.id.tvWikiPrice;
      AppCompatTextView tvWikiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWikiPrice == null) {
        break missingId;
      }

      id = R.id.tvWikiTitle;
      AppCompatTextView tvWikiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWikiTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here, after all six children were found.
      return new ItemEditAlbumWikiLayoutBinding((ConstraintLayout) rootView, etWikiDesc, ivFlag,
          ivWikiCover, tvDeleteWiki, tvWikiPrice, tvWikiTitle);
    }
    // Reached only through a break, when id holds the first lookup that returned null. For
    // example, if etWikiDesc is found but ivFlag is not, the message names R.id.ivFlag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
