/*
 * Holds typed references to the views of the item_ob_container layout: a Flow2Layout and four
 * LinearLayoutCompat rows under a LinearLayoutCompat root. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and builds the instance only once all five are
 * found, so every public field is non-null after construction. A missing child aborts the binding
 * with an exception naming that child's resource.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;

public final class ItemObContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final Flow2Layout flowSubTag;

  @NonNull
  public final LinearLayoutCompat row1;

  @NonNull
  public final LinearLayoutCompat row2;

  @NonNull
  public final LinearLayoutCompat row3;

  @NonNull
  public final LinearLayoutCompat row4;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemObContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Flow2Layout flSubTag, @NonNull LinearLayoutCompat linRow1,
      @NonNull LinearLayoutCompat linRow2, @NonNull LinearLayoutCompat linRow3,
      @NonNull LinearLayoutCompat linRow4) {
    this.root = rootView;
    this.flowSubTag = flSubTag;
    this.row1 = linRow1;
    this.row2 = linRow2;
    this.row3 = linRow3;
    this.row4 = linRow4;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ItemObContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for that
    // parent type without adding the view. Attaching then happens explicitly below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ob_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObContainerBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.flSubTag;
      Flow2Layout flSubTag = ViewBindings.findChildViewById(rootView, id);
      if (flSubTag == null) {
        break missingId;
      }

      id = R.id.linRow1;
      LinearLayoutCompat linRow1 = ViewBindings.findChildViewById(rootView, id);
      if (linRow1 == null) {
        break missingId;
      }

      id = R.id.linRow2;
      LinearLayoutCompat linRow2 = ViewBindings.findChildViewById(rootView, id);
      if (linRow2 == null) {
        break missingId;
      }

      id = R.id.linRow3;
      LinearLayoutCompat linRow3 = ViewBindings.findChildViewById(rootView, id);
      if (linRow3 == null) {
        break missingId;
      }

      id = R.id.linRow4;
      LinearLayoutCompat linRow4 = ViewBindings.findChildViewById(rootView, id);
      if (linRow4 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ItemObContainerBinding((LinearLayoutCompat) rootView, flSubTag, linRow1, linRow2,
          linRow3, linRow4);
    }
    // Reached only through a break, while id still holds the id of the first lookup that failed.
    // For example, if linRow2 and linRow4 are both absent, only linRow2 is reported because its
    // check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
