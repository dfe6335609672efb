/*
 * Binds view_home_top_tab, a ConstraintLayout holding three tabs, each with a label, a placeholder
 * text view and a dot view. inflate creates the tree and passes its root to bind, which resolves
 * all nine children by ID. bind returns a binding holding all of them, or throws naming the first
 * one that is missing. Callers with an already inflated root can call bind directly.
 */
package com.alvolia.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.R;

public final class ViewHomeTopTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The placeholder texts come from placeholder_tab1 to placeholder_tab3, and the number in each
   * field name matches the number in its layout ID.
   */
  @NonNull
  public final TextView placeholderTab1;

  @NonNull
  public final TextView placeholderTab2;

  @NonNull
  public final TextView placeholderTab3;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  /**
   * The dot fields are typed as plain View, so any view class placed under view_tab1_dot to
   * view_tab3_dot satisfies the lookup.
   */
  @NonNull
  public final View viewTab1Dot;

  @NonNull
  public final View viewTab2Dot;

  @NonNull
  public final View viewTab3Dot;

  private ViewHomeTopTabBinding(@NonNull ConstraintLayout root, @NonNull TextView placeholderTab1,
      @NonNull TextView placeholderTab2, @NonNull TextView placeholderTab3,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull TextView tvTab3,
      @NonNull View viewTab1Dot, @NonNull View viewTab2Dot, @NonNull View viewTab3Dot) {
    this.root = root;
    this.placeholderTab1 = placeholderTab1;
    this.placeholderTab2 = placeholderTab2;
    this.placeholderTab3 = placeholderTab3;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.viewTab1Dot = viewTab1Dot;
    this.viewTab2Dot = viewTab2Dot;
    this.viewTab3Dot = viewTab3Dot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewHomeTopTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, and parent only supplies layout
    // params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_home_top_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTopTabBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its ID below.
    int id;
    // Lookups run in this order: placeholders, then labels, then dots, and each stores its ID
    // first. For example, if both tv_tab2 and view_tab1_dot are absent, the break happens at
    // tv_tab2, so only that name appears in the message.
    missingId: {
      id = R.id.placeholder_tab1;
      TextView placeholderTab1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTab1 == null) {
        break missingId;
      }

      id = R.id.placeholder_tab2;
      TextView placeholderTab2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTab2 == null) {
        break missingId;
      }

      id = R.id.placeholder_tab3;
      TextView placeholderTab3 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTab3 == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.view_tab1_dot;
      View viewTab1Dot = ViewBindings.findChildViewById(rootView, id);
      if (viewTab1Dot == null) {
        break missingId;
      }

      id = R.id.view_tab2_dot;
      View viewTab2Dot = ViewBindings.findChildViewById(rootView, id);
      if (viewTab2Dot == null) {
        break missingId;
      }

      id = R.id.view_tab3_dot;
      View viewTab3Dot = ViewBindings.findChildViewById(rootView, id);
      if (viewTab3Dot == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ViewHomeTopTabBinding((ConstraintLayout) rootView, placeholderTab1, placeholderTab2,
          placeholderTab3, tvTab1, tvTab2, tvTab3, viewTab1Dot, viewTab2Dot, viewTab3Dot);
    }
    // getResourceName gives the full resource name of the stored ID, ending in an entry such as
    // tv_tab2, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
