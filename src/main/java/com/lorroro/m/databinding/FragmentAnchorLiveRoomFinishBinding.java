/*
 * Gives typed access to the fragment_anchor_live_room_finish views. These are a cover image with a
 * shadow view, an included head section exposed as ItemLiveRoomFinishHeadBinding, and three pairs
 * of value and description texts for ask, hot and time. inflate creates the tree and passes it to
 * bind. bind checks each id in order and builds the binding only when all are present, reporting
 * the first missing id in a NullPointerException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class FragmentAnchorLiveRoomFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * From bgCover; backgroundShadow below comes from bgShadow and is typed as a plain View, so only
   * View methods are available on it without a cast.
   */
  @NonNull
  public final HhzImageView backgroundCover;

  @NonNull
  public final View backgroundShadow;

  /**
   * Nested binding built from the included view with id head.
   */
  @NonNull
  public final ItemLiveRoomFinishHeadBinding headBinding;

  /**
   * Each value field pairs with a description field: askText and askDescText come from tvAsk and
   * tvAskDesc, and likewise for tvHot and tvTime.
   */
  @NonNull
  public final TextView askText;

  @NonNull
  public final TextView askDescText;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final TextView hotDescText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeDescText;

  /**
   * Private; bind is the only caller, so every field is set to a found, non-null view.
   */
  private FragmentAnchorLiveRoomFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull HhzImageView backgroundCover, @NonNull View backgroundShadow,
      @NonNull ItemLiveRoomFinishHeadBinding headBinding, @NonNull TextView askText,
      @NonNull TextView askDescText, @NonNull TextView hotText, @NonNull TextView hotDescText,
      @NonNull TextView timeText, @NonNull TextView timeDescText) {
    this.rootView = rootView;
    this.backgroundCover = backgroundCover;
    this.backgroundShadow = backgroundShadow;
    this.headBinding = headBinding;
    this.askText = askText;
    this.askDescText = askDescText;
    this.hotText = hotText;
    this.hotDescText = hotDescText;
    this.timeText = timeText;
    this.timeDescText = timeDescText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorLiveRoomFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorLiveRoomFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_anchor_live_room_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorLiveRoomFinishBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bgCover;
      HhzImageView backgroundCover = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCover == null) {
        break missingId;
      }

      id = R.id.bgShadow;
      View backgroundShadow = ViewBindings.findChildViewById(rootView, id);
      if (backgroundShadow == null) {
        break missingId;
      }

      id = R.id.head;
      // The local named headBinding holds the raw included View; the binding built from it is
      // binding_headBinding, and that is what the field receives.
      View headBinding = ViewBindings.findChildViewById(rootView, id);
      if (headBinding == null) {
        break missingId;
      }
      // Runs before tvAsk is checked, so a problem inside the head section surfaces before the
      // text lookups.
      ItemLiveRoomFinishHeadBinding binding_headBinding = ItemLiveRoomFinishHeadBinding.bind(headBinding);

      id = R.id.tvAsk;
      TextView askText = ViewBindings.findChildViewById(rootView, id);
      if (askText == null) {
        break missingId;
      }

      id = R.id.tvAskDesc;
      TextView askDescText = ViewBindings.findChildViewById(rootView, id);
      if (askDescText == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView hotText = ViewBindings.findChildViewById(rootView, id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.tvHotDesc;
      TextView hotDescText = ViewBindings.findChildViewById(rootView, id);
      if (hotDescText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Last lookup; if only tvTimeDesc is absent, id is R.id.tvTimeDesc at the break and that
      // name appears in the message.
      id = R.id.tvTimeDesc;
      TextView timeDescText = ViewBindings.findChildViewById(rootView, id);
      if (timeDescText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentAnchorLiveRoomFinishBinding((RelativeLayout) rootView, backgroundCover,
          backgroundShadow, binding_headBinding, askText, askDescText, hotText, hotDescText,
          timeText, timeDescText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
