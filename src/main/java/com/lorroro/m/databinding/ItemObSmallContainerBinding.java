/*
 * Holds typed references to the views of the item_ob_small_container layout: a Flow2Layout and
 * three LinearLayoutCompat rows under a LinearLayoutCompat root. Both inflate overloads route into
 * bind, which resolves the four children in order and throws on the first one not found, so a
 * constructed binding never has a null field.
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

public final class ItemObSmallContainerBinding implements ViewBinding {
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

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private ItemObSmallContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Flow2Layout flSubTag, @NonNull LinearLayoutCompat linRow1,
      @NonNull LinearLayoutCompat linRow2, @NonNull LinearLayoutCompat linRow3) {
    this.root = rootView;
    this.flowSubTag = flSubTag;
    this.row1 = linRow1;
    this.row2 = linRow2;
    this.row3 = linRow3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ItemObSmallContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObSmallContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The explicit addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ob_small_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObSmallContainerBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a failed check leaves id pointing at the view that
      // was not found.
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

      return new ItemObSmallContainerBinding((LinearLayoutCompat) rootView, flSubTag, linRow1,
          linRow2, linRow3);
    }
    // For a missing row such as linRow3, getResourceName turns its int id into the full resource
    // name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
