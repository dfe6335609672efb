/*
 * Holds typed references to the views of the item_add_wiki_link layout: a LinearLayout root, a
 * ConstraintLayout, an EditText and a TextView. Both inflate overloads end in bind, which looks up
 * each child by ID and throws with the resource name of the first one it cannot find. The same
 * LinearLayout is stored both as the private root and as llAddWikiMain.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemAddWikiLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final EditText etGenerate;

  @NonNull
  public final LinearLayout llAddWikiMain;

  @NonNull
  public final TextView tvGenerate;

  private ItemAddWikiLinkBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clParent,
      @NonNull EditText etGenerate, @NonNull LinearLayout llAddWikiMain,
      @NonNull TextView tvGenerate) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.etGenerate = etGenerate;
    this.llAddWikiMain = llAddWikiMain;
    this.tvGenerate = tvGenerate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddWikiLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddWikiLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_add_wiki_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddWikiLinkBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    // Lookups run in the order cl_parent, etGenerate, tvGenerate, so when several are missing only
    // the first in that order is named.
    missingId: {
      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.etGenerate;
      EditText etGenerate = ViewBindings.findChildViewById(rootView, id);
      if (etGenerate == null) {
        break missingId;
      }

      // No lookup happens here because the root view itself serves as llAddWikiMain, so this step
      // cannot break out, but a root that is not a LinearLayout throws ClassCastException.
      LinearLayout llAddWikiMain = (LinearLayout) rootView;

      id = R.id.tvGenerate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      return new ItemAddWikiLinkBinding((LinearLayout) rootView, clParent, etGenerate,
          llAddWikiMain, tvGenerate);
    }
    // Reached only via break; getResourceName turns the numeric ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
