/*
 * Holds typed references to the views of the fragment_creator_center layout, so callers can reach
 * them without their own id lookups. Instances come only from bind, called either directly on an
 * existing view tree or through inflate, which builds the layout and then calls bind. bind finds
 * every required child by id and wraps the ordinaryUserDataContainer view in its own nested
 * binding. It then either returns a fully populated instance or throws naming the first id it
 * could not find. All references are final, so one instance always describes the single tree it
 * was bound to.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class FragmentCreatorCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCooperation;

  @NonNull
  public final ConstraintLayout clEvent;

  @NonNull
  public final ConstraintLayout clSchool;

  @NonNull
  public final ConstraintLayout clWeekly;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final HhzImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final HhzImageView ivCreatorEvent;

  @NonNull
  public final JellyLayout jellyLayout;

  @NonNull
  public final LinearLayout linTask;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final OrdibaryUserDataOverviewBinding ordinaryUserDataContainer;

  @NonNull
  public final RecyclerView rvDesignerLearning;

  @NonNull
  public final RecyclerView rvWeekly;

  @NonNull
  public final TextView tvCheckLevel;

  @NonNull
  public final TextView tvCooperation;

  @NonNull
  public final TextView tvCreatorEvent;

  @NonNull
  public final HhzImageView tvLevelImage;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvMoreEvent;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvSchoolMore;

  @NonNull
  public final TextView tvSeeAllTask;

  @NonNull
  public final TextView tvToCooperationDetail;

  @NonNull
  public final TextView tvWeekly;

  @NonNull
  public final TextView tvWeeklyMore;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given and
   * relies on bind having checked every one for null.
   */
  private FragmentCreatorCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCooperation, @NonNull ConstraintLayout clEvent,
      @NonNull ConstraintLayout clSchool, @NonNull ConstraintLayout clWeekly,
      @NonNull RelativeLayout headLayout, @NonNull HhzImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull HhzImageView ivCreatorEvent,
      @NonNull JellyLayout jellyLayout, @NonNull LinearLayout linTask, @NonNull RelativeLayout llTop,
      @NonNull OrdibaryUserDataOverviewBinding ordinaryUserDataContainer,
      @NonNull RecyclerView rvDesignerLearning, @NonNull RecyclerView rvWeekly,
      @NonNull TextView tvCheckLevel, @NonNull TextView tvCooperation, @NonNull TextView tvCreatorEvent,
      @NonNull HhzImageView tvLevelImage, @NonNull TextView tvLevelName,
      @NonNull TextView tvMoreEvent, @NonNull TextView tvSchool, @NonNull TextView tvSchoolMore,
      @NonNull TextView tvSeeAllTask, @NonNull TextView tvToCooperationDetail,
      @NonNull TextView tvWeekly, @NonNull TextView tvWeeklyMore) {
    this.rootView = rootView;
    this.clCooperation = clCooperation;
    this.clEvent = clEvent;
    this.clSchool = clSchool;
    this.clWeekly = clWeekly;
    this.headLayout = headLayout;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCreatorEvent = ivCreatorEvent;
    this.jellyLayout = jellyLayout;
    this.linTask = linTask;
    this.llTop = llTop;
    this.ordinaryUserDataContainer = ordinaryUserDataContainer;
    this.rvDesignerLearning = rvDesignerLearning;
    this.rvWeekly = rvWeekly;
    this.tvCheckLevel = tvCheckLevel;
    this.tvCooperation = tvCooperation;
    this.tvCreatorEvent = tvCreatorEvent;
    this.tvLevelImage = tvLevelImage;
    this.tvLevelName = tvLevelName;
    this.tvMoreEvent = tvMoreEvent;
    this.tvSchool = tvSchool;
    this.tvSchoolMore = tvSchoolMore;
    this.tvSeeAllTask = tvSeeAllTask;
    this.tvToCooperationDetail = tvToCooperationDetail;
    this.tvWeekly = tvWeekly;
    this.tvWeeklyMore = tvWeeklyMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatorCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatorCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // what bind needs; parent, when given, still supplies the layout params for that root.
    // Attaching is done as a separate step below.
    View root = inflater.inflate(R.layout.fragment_creator_center, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatorCenterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the return straight to the error code
    // after it, with id still holding the id that failed.
    missingId: {
      // The order of these lookups decides which id is reported: if both clEvent and tvWeekly were
      // absent, the search stops at clEvent, and only that name appears in the message.
      id = R.id.clCooperation;
      ConstraintLayout clCooperation = ViewBindings.findChildViewById(rootView, id);
      if (clCooperation == null) {
        break missingId;
      }

      id = R.id.clEvent;
      ConstraintLayout clEvent = ViewBindings.findChildViewById(rootView, id);
      if (clEvent == null) {
        break missingId;
      }

      id = R.id.clSchool;
      ConstraintLayout clSchool = ViewBindings.findChildViewById(rootView, id);
      if (clSchool == null) {
        break missingId;
      }

      id = R.id.clWeekly;
      ConstraintLayout clWeekly = ViewBindings.findChildViewById(rootView, id);
      if (clWeekly == null) {
        break missingId;
      }

      id = R.id.head_layout;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCreatorEvent;
      HhzImageView ivCreatorEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatorEvent == null) {
        break missingId;
      }

      id = R.id.jellyLayout;
      JellyLayout jellyLayout = ViewBindings.findChildViewById(rootView, id);
      if (jellyLayout == null) {
        break missingId;
      }

      id = R.id.linTask;
      LinearLayout linTask = ViewBindings.findChildViewById(rootView, id);
      if (linTask == null) {
        break missingId;
      }

      id = R.id.llTop;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ordinaryUserDataContainer;
      View ordinaryUserDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordinaryUserDataContainer == null) {
        break missingId;
      }
      // Built as soon as the container is found and before the remaining lookups, so this nested
      // bind runs even when a later view turns out to be missing and the whole call throws.
      OrdibaryUserDataOverviewBinding binding_ordinaryUserDataContainer = OrdibaryUserDataOverviewBinding.bind(ordinaryUserDataContainer);

      id = R.id.rvDesignerLearning;
      RecyclerView rvDesignerLearning = ViewBindings.findChildViewById(rootView, id);
      if (rvDesignerLearning == null) {
        break missingId;
      }

      id = R.id.rvWeekly;
      RecyclerView rvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekly == null) {
        break missingId;
      }

      id = R.id.tvCheckLevel;
      TextView tvCheckLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckLevel == null) {
        break missingId;
      }

      id = R.id.tvCooperation;
      TextView tvCooperation = ViewBindings.findChildViewById(rootView, id);
      if (tvCooperation == null) {
        break missingId;
      }

      id = R.id.tvCreatorEvent;
      TextView tvCreatorEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorEvent == null) {
        break missingId;
      }

      id = R.id.tvLevelImage;
      HhzImageView tvLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelImage == null) {
        break missingId;
      }

      id = R.id.tvLevelName;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tvMoreEvent;
      TextView tvMoreEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreEvent == null) {
        break missingId;
      }

      id = R.id.tvSchool;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tvSchoolMore;
      TextView tvSchoolMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolMore == null) {
        break missingId;
      }

      id = R.id.tvSeeAllTask;
      TextView tvSeeAllTask = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllTask == null) {
        break missingId;
      }

      id = R.id.tvToCooperationDetail;
      TextView tvToCooperationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvToCooperationDetail == null) {
        break missingId;
      }

      id = R.id.tvWeekly;
      TextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      id = R.id.tvWeeklyMore;
      TextView tvWeeklyMore = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyMore == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null. A root that is not a
      // ConstraintLayout fails the cast here with a ClassCastException instead of the missing-view
      // error.
      return new FragmentCreatorCenterBinding((ConstraintLayout) rootView, clCooperation, clEvent,
          clSchool, clWeekly, headLayout, ivAvatar, ivBack, ivBg, ivCreatorEvent, jellyLayout,
          linTask, llTop, binding_ordinaryUserDataContainer, rvDesignerLearning, rvWeekly,
          tvCheckLevel, tvCooperation, tvCreatorEvent, tvLevelImage, tvLevelName, tvMoreEvent,
          tvSchool, tvSchoolMore, tvSeeAllTask, tvToCooperationDetail, tvWeekly, tvWeeklyMore);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so an absent
    // clEvent yields a name ending in id/clEvent and the message can be read without looking up
    // the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException carrying that name; a partly filled binding is
    // never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
