/*
 * Binds panel_add_emoji_layout, whose root view is itself an EmojiView, so bind does no child
 * lookup and the binding's root and emojiView are the same object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.emoji.EmojiView;
import com.lorroro.m.R;

public final class PanelAddEmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final EmojiView root;

  @NonNull
  public final EmojiView emojiView;

  private PanelAddEmojiLayoutBinding(@NonNull EmojiView rootView, @NonNull EmojiView emojiView) {
    this.root = rootView;
    this.emojiView = emojiView;
  }

  @Override
  @NonNull
  public EmojiView getRoot() {
    return root;
  }

  @NonNull
  public static PanelAddEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelAddEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the EmojiView itself reaches bind; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.panel_add_emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelAddEmojiLayoutBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a root that is not an EmojiView throws ClassCastException
    // here; the same reference then fills both fields.
    EmojiView emojiView = (EmojiView) rootView;

    return new PanelAddEmojiLayoutBinding((EmojiView) rootView, emojiView);
  }
}
