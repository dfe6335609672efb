/*
 * Wraps the item_publish_note_suggest layout, whose root is a single TextView that serves as both
 * getRoot and tvSuggest. bind performs no child lookups, so it cannot report a missing view; it
 * fails only on a null root or a root that is not a TextView.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemPublishNoteSuggestBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSuggest;

  private ItemPublishNoteSuggestBinding(@NonNull TextView rootView, @NonNull TextView tvSuggest) {
    this.rootView = rootView;
    this.tvSuggest = tvSuggest;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishNoteSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishNoteSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_publish_note_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishNoteSuggestBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null argument can still arrive; it is rejected here
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvSuggest = (TextView) rootView;

    return new ItemPublishNoteSuggestBinding((TextView) rootView, tvSuggest);
  }
}
