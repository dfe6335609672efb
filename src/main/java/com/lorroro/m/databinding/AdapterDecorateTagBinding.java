/*
 * Binds the adapter_decorate_tag layout: a LinearLayout root that also serves as llTab, plus six
 * descendants looked up by id, namely a LinearLayout, a TextView and a View for each of note and
 * wiki. bind finds them in order, stops at the first missing one and throws with its resource
 * name. Otherwise the constructor stores the root and all seven field references.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterDecorateTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Declared as plain View, so a view of any class with id line_note satisfies the lookup.
   */
  @NonNull
  public final View lineNote;

  @NonNull
  public final View lineWiki;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llWiki;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvWiki;

  /**
   * Only bind calls this, after all six lookups have succeeded.
   */
  private AdapterDecorateTagBinding(@NonNull LinearLayout rootView, @NonNull View lineNote,
      @NonNull View lineWiki, @NonNull LinearLayout llNote, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llWiki, @NonNull TextView tvNote, @NonNull TextView tvWiki) {
    this.root = rootView;
    this.lineNote = lineNote;
    this.lineWiki = lineWiki;
    this.llNote = llNote;
    this.llTab = llTab;
    this.llWiki = llWiki;
    this.tvNote = tvNote;
    this.tvWiki = tvWiki;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterDecorateTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDecorateTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.adapter_decorate_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDecorateTagBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the written order, and the first null one breaks out with id naming it.
    missingId: {
      id = R.id.line_note;
      View lineNote = ViewBindings.findChildViewById(rootView, R.id.line_note);
      if (lineNote == null) {
        break missingId;
      }

      id = R.id.line_wiki;
      View lineWiki = ViewBindings.findChildViewById(rootView, R.id.line_wiki);
      if (lineWiki == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, R.id.ll_note);
      if (llNote == null) {
        break missingId;
      }

      // llTab is the root itself rather than a child. This cast runs after the first three
      // lookups, so a missing line_note, line_wiki or ll_note is reported before a root of the
      // wrong class shows up as a ClassCastException.
      LinearLayout llTab = (LinearLayout) rootView;

      id = R.id.ll_wiki;
      LinearLayout llWiki = ViewBindings.findChildViewById(rootView, R.id.ll_wiki);
      if (llWiki == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, R.id.tv_note);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_wiki;
      TextView tvWiki = ViewBindings.findChildViewById(rootView, R.id.tv_wiki);
      if (tvWiki == null) {
        break missingId;
      }

      // rootView and llTab are passed as the same object, so getRoot and llTab return one view.
      return new AdapterDecorateTagBinding((LinearLayout) rootView, lineNote, lineWiki, llNote,
          llTab, llWiki, tvNote, tvWiki);
    }
    // The failing id becomes its resource name so the exception message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
