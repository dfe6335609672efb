/*
 * Holds typed references to the views of the item_live_error layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up three child views by id and
 * throws with the name of the first one absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemLiveErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final TextView waitDescText;

  @NonNull
  public final TextView waitRetryText;

  @NonNull
  public final ImageView timeIcon;

  private ItemLiveErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorLayout, @NonNull TextView waitDescText,
      @NonNull TextView waitRetryText, @NonNull ImageView timeIcon) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.waitDescText = waitDescText;
    this.waitRetryText = waitRetryText;
    this.timeIcon = timeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is done separately below, so
    // bind receives the layout's root.
    View root = inflater.inflate(R.layout.item_live_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child is reported.
      RelativeLayout errorLayout = (RelativeLayout) rootView;

      // id is set before each lookup so that a break leaves it holding the id that was not found.
      id = R.id.tvWaitDesc;
      TextView waitDescText = ViewBindings.findChildViewById(rootView, id);
      if (waitDescText == null) {
        break missingId;
      }

      id = R.id.tvWaitRetry;
      TextView waitRetryText = ViewBindings.findChildViewById(rootView, id);
      if (waitRetryText == null) {
        break missingId;
      }

      id = R.id.vTime;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      return new ItemLiveErrorBinding((RelativeLayout) rootView, errorLayout, waitDescText,
          waitRetryText, timeIcon);
    }
    // Reached only by a break; converts the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
