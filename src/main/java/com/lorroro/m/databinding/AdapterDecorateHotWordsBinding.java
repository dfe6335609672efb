/*
 * Binds the adapter_decorate_hot_words layout, a FrameLayout root holding one TextView with id
 * tv_words. bind looks that view up and passes it to the constructor, or reports it by name if it
 * is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterDecorateHotWordsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView tvWords;

  /**
   * Only bind calls this, after the lookup has succeeded.
   */
  private AdapterDecorateHotWordsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvWords) {
    this.root = rootView;
    this.tvWords = tvWords;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterDecorateHotWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDecorateHotWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false takes layout params from parent without attaching;
    // the addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_decorate_hot_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDecorateHotWordsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the constructor and reaches the throw with id set to tv_words.
    missingId: {
      id = R.id.tv_words;
      TextView tvWords = ViewBindings.findChildViewById(rootView, R.id.tv_words);
      if (tvWords == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new AdapterDecorateHotWordsBinding((FrameLayout) rootView, tvWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
