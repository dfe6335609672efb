/*
 * Binds a ProgressBar and two TextViews, tv_desc and tv_point, for the item_desc_rating_bar
 * layout. This layout is inflated straight into a caller's ViewGroup, and the binding's root is
 * that ViewGroup itself, typed as View, so bind does no cast and accepts any view containing the
 * three ids.
 */
package com.alvolia.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.R;

import java.util.Objects;

public final class ItemDescRatingBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPoint;

  private ItemDescRatingBarBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDesc, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout can only be inflated into an existing parent, so a null one fails here with a
    // NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated content to parent, so no
    // separate addView follows.
    inflater.inflate(R.layout.item_desc_rating_bar, parent);
    // bind searches parent, so getRoot later returns the caller's ViewGroup rather than a view
    // created here.
    return bind(parent);
  }

  @NonNull
  public static ItemDescRatingBarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      return new ItemDescRatingBarBinding(rootView, progressBar, tvDesc, tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
