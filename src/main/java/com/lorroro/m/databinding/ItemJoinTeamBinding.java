/*
 * Wraps the views of the item_join_team layout so callers reach its avatar, countdown timer and
 * four text labels through typed fields instead of repeated lookups. The inflate variants build
 * the layout and pass its root to bind, while bind alone attaches to a hierarchy that already
 * exists. bind resolves the six child ids in a fixed order and builds an instance only when every
 * one is found, so a constructed binding never holds a null view.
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

import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemJoinTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from the view with id iv_user. The public field names in this class differ from the
   * layout ids they come from.
   */
  @NonNull
  public final HhzImageView userAvatar;

  @NonNull
  public final DigitalTimerView countdownTimer;

  /**
   * endLabel, joinLabel, nickLabel and teamNumberLabel come from tv_end, tv_join, tv_nick and
   * tv_team_number, in that order.
   */
  @NonNull
  public final TextView endLabel;

  @NonNull
  public final TextView joinLabel;

  @NonNull
  public final TextView nickLabel;

  @NonNull
  public final TextView teamNumberLabel;

  private ItemJoinTeamBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivUser,
      @NonNull DigitalTimerView timer, @NonNull TextView tvEnd, @NonNull TextView tvJoin,
      @NonNull TextView tvNick, @NonNull TextView tvTeamNumber) {
    this.root = rootView;
    this.userAvatar = ivUser;
    this.countdownTimer = timer;
    this.endLabel = tvEnd;
    this.joinLabel = tvJoin;
    this.nickLabel = tvNick;
    this.teamNumberLabel = tvTeamNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout parameters. Attaching happens
    // through the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_join_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinTeamBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view that
    // was not found. For example, if tv_join is absent, the block exits with id holding the
    // tv_join id, and tv_nick and tv_team_number are never looked up.
    missingId: {
      id = R.id.iv_user;
      HhzImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.timer;
      DigitalTimerView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_team_number;
      TextView tvTeamNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with ClassCastException.
      return new ItemJoinTeamBinding((LinearLayout) rootView, ivUser, timer, tvEnd, tvJoin, tvNick,
          tvTeamNumber);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
