/*
 * Binds the views of the fragment_trim_video layout to typed final fields, so callers reach them
 * without their own lookups. Callers either use an inflate overload, which inflates the layout and
 * hands the new tree to bind, or call bind directly on a tree inflated elsewhere. bind looks up
 * ten child views by ID in a fixed order. It then either builds an instance holding them and the
 * root, or throws naming the first ID it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentTrimVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout surfaceLayout;

  @NonNull
  public final LinearLayout trimContainer;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final TextView trimText;

  @NonNull
  public final TextView shootTipText;

  @NonNull
  public final RecyclerView thumbList;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private FragmentTrimVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout idSeekBarLayout, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutSurfaceView, @NonNull LinearLayout llTrimContainer,
      @NonNull ImageView positionIcon, @NonNull SurfaceView surfaceView,
      @NonNull TextView tvGuide, @NonNull TextView tvTrim, @NonNull TextView videoShootTip,
      @NonNull RecyclerView videoThumbListview) {
    this.rootLayout = rootView;
    this.seekBarLayout = idSeekBarLayout;
    this.backButton = ivBack;
    this.surfaceLayout = layoutSurfaceView;
    this.trimContainer = llTrimContainer;
    this.positionIcon = positionIcon;
    this.surfaceView = surfaceView;
    this.guideText = tvGuide;
    this.trimText = tvTrim;
    this.shootTipText = videoShootTip;
    this.thumbList = videoThumbListview;
  }

  /**
   * Returns the same view bind received, cast to RelativeLayout, so the whole bound tree hangs
   * under it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentTrimVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent to resolve its layout parameters against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters and addView attaches the root afterwards. When attachToParent is true, parent
    // must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.fragment_trim_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrimVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and landing on
    // the throw below with id still holding the ID that failed. For example, if ivBack is absent,
    // id is R.id.ivBack and layout_surface_view is never searched.
    missingId: {
      id = R.id.id_seekBarLayout;
      // ViewBindings.findChildViewById searches only below rootView, never rootView itself.
      LinearLayout idSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (idSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_surface_view;
      RelativeLayout layoutSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.id.ll_trim_container;
      LinearLayout llTrimContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrimContainer == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      ImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvTrim;
      TextView tvTrim = ViewBindings.findChildViewById(rootView, id);
      if (tvTrim == null) {
        break missingId;
      }

      id = R.id.video_shoot_tip;
      TextView videoShootTip = ViewBindings.findChildViewById(rootView, id);
      if (videoShootTip == null) {
        break missingId;
      }

      id = R.id.video_thumb_listview;
      RecyclerView videoThumbListview = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbListview == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new FragmentTrimVideoBinding((RelativeLayout) rootView, idSeekBarLayout, ivBack,
          layoutSurfaceView, llTrimContainer, positionIcon, surfaceView, tvGuide, tvTrim,
          videoShootTip, videoThumbListview);
    }
    // Turns the numeric ID into its resource name so the exception says which view is absent; only
    // the first missing ID in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
