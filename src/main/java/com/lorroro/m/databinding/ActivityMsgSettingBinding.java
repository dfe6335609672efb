/*
 * Binds the activity_msg_setting layout: a LinearLayout root and twelve required pieces, including
 * two SwitchButton toggles, a BLTextView and six TextViews. The view under view_head is wrapped by
 * bind in its own ViewHeaderNewBinding rather than exposed as a plain View. inflate creates the
 * tree and calls bind. bind checks each id in order and throws a NullPointerException naming the
 * first absent one, so a returned binding has every field set.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.noober.background.view.BLTextView;

public final class ActivityMsgSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReceiveStatus;

  @NonNull
  public final LinearLayout llUserMessageSetting;

  @NonNull
  public final SwitchButton shakeRemind;

  @NonNull
  public final TextView tvBeAttention;

  @NonNull
  public final TextView tvBeCalled;

  @NonNull
  public final TextView tvBeComment;

  @NonNull
  public final TextView tvBePraise;

  @NonNull
  public final TextView tvBePrivated;

  @NonNull
  public final TextView tvFlIMTitle;

  @NonNull
  public final BLTextView tvStatue;

  /**
   * Holds the result of ViewHeaderNewBinding.bind on the view found under view_head, not that View
   * itself.
   */
  @NonNull
  public final ViewHeaderNewBinding viewHead;

  @NonNull
  public final SwitchButton voiceRemind;

  /**
   * viewHead arrives already bound, so this constructor only stores references.
   */
  private ActivityMsgSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReceiveStatus, @NonNull LinearLayout llUserMessageSetting,
      @NonNull SwitchButton shakeRemind, @NonNull TextView tvBeAttention,
      @NonNull TextView tvBeCalled, @NonNull TextView tvBeComment, @NonNull TextView tvBePraise,
      @NonNull TextView tvBePrivated, @NonNull TextView tvFlIMTitle, @NonNull BLTextView tvStatue,
      @NonNull ViewHeaderNewBinding viewHead, @NonNull SwitchButton voiceRemind) {
    this.rootView = rootView;
    this.llReceiveStatus = llReceiveStatus;
    this.llUserMessageSetting = llUserMessageSetting;
    this.shakeRemind = shakeRemind;
    this.tvBeAttention = tvBeAttention;
    this.tvBeCalled = tvBeCalled;
    this.tvBeComment = tvBeComment;
    this.tvBePraise = tvBePraise;
    this.tvBePrivated = tvBePrivated;
    this.tvFlIMTitle = tvFlIMTitle;
    this.tvStatue = tvStatue;
    this.viewHead = viewHead;
    this.voiceRemind = voiceRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root is attached only by addView and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_msg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // The first null in this order decides the reported id; e.g. with tv_be_praise and
    // voice_remind both absent, the message names tv_be_praise and voice_remind is never searched.
    missingId: {
      id = R.id.ll_receive_status;
      LinearLayout llReceiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveStatus == null) {
        break missingId;
      }

      id = R.id.llUserMessageSetting;
      LinearLayout llUserMessageSetting = ViewBindings.findChildViewById(rootView, id);
      if (llUserMessageSetting == null) {
        break missingId;
      }

      id = R.id.shake_remind;
      SwitchButton shakeRemind = ViewBindings.findChildViewById(rootView, id);
      if (shakeRemind == null) {
        break missingId;
      }

      id = R.id.tv_be_attention;
      TextView tvBeAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvBeAttention == null) {
        break missingId;
      }

      id = R.id.tv_be_called;
      TextView tvBeCalled = ViewBindings.findChildViewById(rootView, id);
      if (tvBeCalled == null) {
        break missingId;
      }

      id = R.id.tv_be_comment;
      TextView tvBeComment = ViewBindings.findChildViewById(rootView, id);
      if (tvBeComment == null) {
        break missingId;
      }

      id = R.id.tv_be_praise;
      TextView tvBePraise = ViewBindings.findChildViewById(rootView, id);
      if (tvBePraise == null) {
        break missingId;
      }

      id = R.id.tv_be_privated;
      TextView tvBePrivated = ViewBindings.findChildViewById(rootView, id);
      if (tvBePrivated == null) {
        break missingId;
      }

      id = R.id.tv_flIM_title;
      TextView tvFlIMTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlIMTitle == null) {
        break missingId;
      }

      id = R.id.tv_statue;
      BLTextView tvStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatue == null) {
        break missingId;
      }

      id = R.id.view_head;
      // Looked up as a plain View and null-checked like the others before being handed to
      // ViewHeaderNewBinding.bind.
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // Runs before voice_remind is searched, so any exception this nested bind raises surfaces
      // first, ahead of this method's own check for voice_remind.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      id = R.id.voice_remind;
      SwitchButton voiceRemind = ViewBindings.findChildViewById(rootView, id);
      if (voiceRemind == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the nested binding, not the raw view_head View, is
      // what gets stored.
      return new ActivityMsgSettingBinding((LinearLayout) rootView, llReceiveStatus,
          llUserMessageSetting, shakeRemind, tvBeAttention, tvBeCalled, tvBeComment, tvBePraise,
          tvBePrivated, tvFlIMTitle, tvStatue, binding_viewHead, voiceRemind);
    }
    // getResourceName resolves id through the root's Resources, e.g. giving package:id/tv_statue
    // when tv_statue is the first missing view; the exception thrown below is unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
