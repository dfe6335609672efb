/*
 * Binds the item_decoration_node_head layout, a LinearLayout root with a MoreTextView and a
 * TextView, to typed fields. inflate creates the view tree and hands it to bind, which looks up
 * tvDescribe and then tvMore. If either lookup comes back empty, bind throws naming that view, so
 * the layout must keep both IDs.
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

import com.alvolia.commonui.widget.textview.MoreTextView;
import com.lorroro.m.R;

public final class ItemDecorationNodeHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoreTextView tvDescribe;

  @NonNull
  public final TextView tvMore;

  private ItemDecorationNodeHeadBinding(@NonNull LinearLayout rootView,
      @NonNull MoreTextView tvDescribe, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvDescribe = tvDescribe;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationNodeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationNodeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout parameters, since false is passed for attaching
    // here.
    View root = inflater.inflate(R.layout.item_decoration_node_head, parent, false);
    // attachToParent true with a null parent fails on addView; the shorter overload never
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationNodeHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing view can be reported.
    String missingId;
    // Lookups stop at the first null. If tvDescribe is missing, the message names it and tvMore is
    // never checked.
    missingId: {
      missingId = "tvDescribe";
      MoreTextView tvDescribe = rootView.findViewById(R.id.tvDescribe);
      if (tvDescribe == null) {
        break missingId;
      }

      missingId = "tvMore";
      TextView tvMore = rootView.findViewById(R.id.tvMore);
      if (tvMore == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different top element fails with
      // ClassCastException instead of the missing-view exception.
      return new ItemDecorationNodeHeadBinding((LinearLayout) rootView, tvDescribe, tvMore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
