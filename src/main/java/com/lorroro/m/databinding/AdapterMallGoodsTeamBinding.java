/*
 * Binds the adapter_mall_goods_team layout, exposing five child views as public final fields.
 * Inflate builds the view tree and passes its root to bind. Bind looks each child up by id in
 * order and either returns a binding with all fields set or throws, naming the first view it could
 * not find.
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

import com.lorroro.lib.widget.VerticalViewPager;
import com.lorroro.m.R;

/**
 * Holds the views of adapter_mall_goods_team. The view under vp_team must be a com.lorroro.lib
 * VerticalViewPager or a subclass, or the lookup throws ClassCastException.
 */
public final class AdapterMallGoodsTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under line_team is accepted.
   */
  @NonNull
  public final View lineTeam;

  @NonNull
  public final LinearLayout llTeam;

  @NonNull
  public final TextView tvNewTeam;

  @NonNull
  public final TextView tvTeamDesc;

  @NonNull
  public final VerticalViewPager vpTeam;

  private AdapterMallGoodsTeamBinding(@NonNull LinearLayout rootView, @NonNull View lineTeam,
      @NonNull LinearLayout llTeam, @NonNull TextView tvNewTeam, @NonNull TextView tvTeamDesc,
      @NonNull VerticalViewPager vpTeam) {
    this.rootView = rootView;
    this.lineTeam = lineTeam;
    this.llTeam = llTeam;
    this.tvNewTeam = tvNewTeam;
    this.tvTeamDesc = tvTeamDesc;
    this.vpTeam = vpTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMallGoodsTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMallGoodsTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated view as the return value. Attaching it through addView afterwards
    // keeps the root that bind casts.
    View root = inflater.inflate(R.layout.adapter_mall_goods_team, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMallGoodsTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be reported by name.
    String missingId;
    // Each break jumps past the return to the throw, so a missing tv_new_team yields a message
    // ending in tvNewTeam and skips the later lookups.
    missingId: {
      missingId = "lineTeam";
      View lineTeam = rootView.findViewById(R.id.line_team);
      if (lineTeam == null) {
        break missingId;
      }

      missingId = "llTeam";
      LinearLayout llTeam = rootView.findViewById(R.id.ll_team);
      if (llTeam == null) {
        break missingId;
      }

      missingId = "tvNewTeam";
      TextView tvNewTeam = rootView.findViewById(R.id.tv_new_team);
      if (tvNewTeam == null) {
        break missingId;
      }

      missingId = "tvTeamDesc";
      TextView tvTeamDesc = rootView.findViewById(R.id.tv_team_desc);
      if (tvTeamDesc == null) {
        break missingId;
      }

      missingId = "vpTeam";
      VerticalViewPager vpTeam = rootView.findViewById(R.id.vp_team);
      if (vpTeam == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new AdapterMallGoodsTeamBinding((LinearLayout) rootView, lineTeam, llTeam, tvNewTeam,
          tvTeamDesc, vpTeam);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
