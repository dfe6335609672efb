/*
 * Binds an item layout whose ConstraintLayout root holds two HhzImageView children and two
 * AppCompatTextView children. bind finds the four children by ID and exposes the root a second
 * time as itemLayout, so callers reach the same view through getRoot and that field. A missing
 * child stops construction with an exception naming its ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterWikiBelongNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HhzImageView activityIconImage;

  @NonNull
  public final HhzImageView wikiImage;

  /**
   * Same view as getRoot(), assigned from the cast root in bind rather than found by lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView wikiDescText;

  @NonNull
  public final AppCompatTextView wikiPriceText;

  private AdapterWikiBelongNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView ivActivityIcon, @NonNull HhzImageView ivWiki,
      @NonNull ConstraintLayout rlItem, @NonNull AppCompatTextView tvWikiDesc,
      @NonNull AppCompatTextView tvWikiPrice) {
    this.rootView = rootView;
    this.activityIconImage = ivActivityIcon;
    this.wikiImage = ivWiki;
    this.itemLayout = rlItem;
    this.wikiDescText = tvWikiDesc;
    this.wikiPriceText = tvWikiPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWikiBelongNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWikiBelongNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind relies on receiving the inflated root, which is why inflation never attaches and
    // addView is used instead when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_wiki_belong_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWikiBelongNoteBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookup order ivActivityIcon, iv_wiki, tv_wiki_desc, tv_wiki_price decides which ID the
    // error names when several are missing.
    missingId: {
      id = R.id.ivActivityIcon;
      HhzImageView ivActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityIcon == null) {
        break missingId;
      }

      id = R.id.iv_wiki;
      HhzImageView ivWiki = ViewBindings.findChildViewById(rootView, id);
      if (ivWiki == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
      // ivActivityIcon and iv_wiki were found.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.tv_wiki_desc;
      AppCompatTextView tvWikiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWikiDesc == null) {
        break missingId;
      }

      id = R.id.tv_wiki_price;
      AppCompatTextView tvWikiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWikiPrice == null) {
        break missingId;
      }

      // rootView and rlItem are the same object.
      return new AdapterWikiBelongNoteBinding((ConstraintLayout) rootView, ivActivityIcon, ivWiki,
          rlItem, tvWikiDesc, tvWikiPrice);
    }
    // id names the lookup that failed, for example tv_wiki_price if only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
