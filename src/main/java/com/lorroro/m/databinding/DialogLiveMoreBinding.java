/*
 * Binds the dialog_live_more layout to typed fields: a RecyclerView, a TextView and a plain View
 * under a ConstraintLayout root. Both inflate overloads build the tree from that layout and end in
 * bind. bind locates the three children by ID and creates the instance only if every one exists.
 * All fields are final and set once by the private constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogLiveMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView moreList;

  @NonNull
  public final TextView cancelText;

  /**
   * Declared as View, so vBg-style checks accept any view class for vLine.
   */
  @NonNull
  public final View lineView;

  private DialogLiveMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMore, @NonNull TextView tvCancel, @NonNull View vLine) {
    this.root = rootView;
    this.moreList = rvMore;
    this.cancelText = tvCancel;
    this.lineView = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLiveMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The caller must add getRoot() somewhere for the views
    // to appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. attachToParent is honoured by the explicit addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go rvMore, tvCancel, vLine. The first absent one breaks out with id set to it, so a
    // layout without tvCancel reports tvCancel and never searches for vLine.
    missingId: {
      id = R.id.rvMore;
      RecyclerView rvMore = ViewBindings.findChildViewById(rootView, id);
      if (rvMore == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DialogLiveMoreBinding((ConstraintLayout) rootView, rvMore, tvCancel, vLine);
    }
    // Resolves the stored ID to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
