/*
 * Holds typed references to the children of the fragment_decoration_info layout, so callers reach
 * each child through a field instead of searching by id. Both inflate overloads build the view
 * tree from that layout and pass its root to bind. bind looks up every required child by id in a
 * fixed order and stops at the first one it cannot find. It builds an instance only when all
 * children are present. The title_bar child is not stored as a plain view but wrapped in
 * ViewHeaderNewBinding, and all references are fixed once in the private constructor and never
 * change.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.LastInputEditText;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Implements ViewBinding so code that accepts any binding can reach the layout's top view through
 * getRoot. The only ways to get an instance are the static inflate and bind methods below, because
 * the constructor is private.
 */
public final class FragmentDecorationInfoBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, exposed only through getRoot; bind casts whatever root it
   * receives to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbWx;

  @NonNull
  public final HhzImageView ivAvatar;

  @NonNull
  public final HhzImageView ivHead;

  @NonNull
  public final ImageView ivHouseBudgetHelp;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final RelativeLayout rlDesignerInfo;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlHouseArea;

  @NonNull
  public final RelativeLayout rlHouseAreaIn;

  @NonNull
  public final RelativeLayout rlHouseBudget;

  @NonNull
  public final RelativeLayout rlHousePet;

  @NonNull
  public final RelativeLayout rlHousePopulace;

  @NonNull
  public final RelativeLayout rlHouseSpaceType;

  @NonNull
  public final RelativeLayout rlHouseStatus;

  @NonNull
  public final RelativeLayout rlHouseType;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlPhoneNumber;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView4;

  /**
   * A nested binding rather than a View: the header's own children are reached through this
   * object's fields. bind creates it by passing the title_bar view to ViewHeaderNewBinding.bind.
   */
  @NonNull
  public final ViewHeaderNewBinding titleBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDecStep;

  @NonNull
  public final TextView tvDecorationIng;

  @NonNull
  public final TextView tvDoNotNeedDecoration;

  @NonNull
  public final TextView tvEndTime;

  /**
   * Holds the view with id tv_house_area; this and the other LastInputEditText fields are the
   * editable inputs, while the matching suffix fields are separate TextViews.
   */
  @NonNull
  public final LastInputEditText tvHouseArea;

  @NonNull
  public final LastInputEditText tvHouseAreaIn;

  @NonNull
  public final TextView tvHouseAreaSuffix;

  @NonNull
  public final TextView tvHouseAreaSuffixIn;

  /**
   * Bound to the id tvHouseBudget, which is a different view from tvHouseBudget1, bound to
   * tv_house_budget; keep the two apart when changing budget handling.
   */
  @NonNull
  public final TextView tvHouseBudget;

  /**
   * Gets the trailing 1 because the id tv_house_budget would otherwise give the same field name as
   * tvHouseBudget above; it is an editable input, unlike that TextView.
   */
  @NonNull
  public final LastInputEditText tvHouseBudget1;

  @NonNull
  public final TextView tvHouseBudgetSuffix;

  @NonNull
  public final TextView tvHousePet;

  @NonNull
  public final TextView tvHousePopulace;

  @NonNull
  public final TextView tvHouseSpaceType;

  @NonNull
  public final TextView tvHouseStatus;

  @NonNull
  public final TextView tvHouseType;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPhoneChange;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvReadyToDecoration;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTips;

  /**
   * Called only from bind, after every lookup there has succeeded, so every argument is non-null.
   * Many parameters share a type, so the compiler cannot catch two arguments passed in swapped
   * positions.
   */
  private FragmentDecorationInfoBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbWx,
      @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivHead,
      @NonNull ImageView ivHouseBudgetHelp, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContainer, @NonNull HHZLoadingView loadingView,
      @NonNull RelativeLayout rlAvatar, @NonNull RelativeLayout rlCity,
      @NonNull RelativeLayout rlDesignerInfo, @NonNull RelativeLayout rlEndTime,
      @NonNull RelativeLayout rlHouseArea, @NonNull RelativeLayout rlHouseAreaIn,
      @NonNull RelativeLayout rlHouseBudget, @NonNull RelativeLayout rlHousePet,
      @NonNull RelativeLayout rlHousePopulace, @NonNull RelativeLayout rlHouseSpaceType,
      @NonNull RelativeLayout rlHouseStatus, @NonNull RelativeLayout rlHouseType,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlPhoneNumber,
      @NonNull RelativeLayout rlProgress, @NonNull RelativeLayout rlStartTime,
      @NonNull ScrollView scrollView, @NonNull TextView textView4,
      @NonNull ViewHeaderNewBinding titleBar, @NonNull TextView tvCity, @NonNull TextView tvDecStep,
      @NonNull TextView tvDecorationIng, @NonNull TextView tvDoNotNeedDecoration,
      @NonNull TextView tvEndTime, @NonNull LastInputEditText tvHouseArea,
      @NonNull LastInputEditText tvHouseAreaIn, @NonNull TextView tvHouseAreaSuffix,
      @NonNull TextView tvHouseAreaSuffixIn, @NonNull TextView tvHouseBudget,
      @NonNull LastInputEditText tvHouseBudget1, @NonNull TextView tvHouseBudgetSuffix,
      @NonNull TextView tvHousePet, @NonNull TextView tvHousePopulace,
      @NonNull TextView tvHouseSpaceType, @NonNull TextView tvHouseStatus,
      @NonNull TextView tvHouseType, @NonNull TextView tvInfo, @NonNull TextView tvLight,
      @NonNull TextView tvNick, @NonNull TextView tvPhoneChange, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvPublish, @NonNull TextView tvReadyToDecoration,
      @NonNull TextView tvStartTime, @NonNull TextView tvTips) {
    // Each field is final and set exactly once here, so an instance never points at a different
    // view later; rebinding means calling bind again.
    this.rootView = rootView;
    this.cbWx = cbWx;
    this.ivAvatar = ivAvatar;
    this.ivHead = ivHead;
    this.ivHouseBudgetHelp = ivHouseBudgetHelp;
    this.llBottom = llBottom;
    this.llContainer = llContainer;
    this.loadingView = loadingView;
    this.rlAvatar = rlAvatar;
    this.rlCity = rlCity;
    this.rlDesignerInfo = rlDesignerInfo;
    this.rlEndTime = rlEndTime;
    this.rlHouseArea = rlHouseArea;
    this.rlHouseAreaIn = rlHouseAreaIn;
    this.rlHouseBudget = rlHouseBudget;
    this.rlHousePet = rlHousePet;
    this.rlHousePopulace = rlHousePopulace;
    this.rlHouseSpaceType = rlHouseSpaceType;
    this.rlHouseStatus = rlHouseStatus;
    this.rlHouseType = rlHouseType;
    this.rlPhone = rlPhone;
    this.rlPhoneNumber = rlPhoneNumber;
    this.rlProgress = rlProgress;
    this.rlStartTime = rlStartTime;
    this.scrollView = scrollView;
    this.textView4 = textView4;
    this.titleBar = titleBar;
    this.tvCity = tvCity;
    this.tvDecStep = tvDecStep;
    this.tvDecorationIng = tvDecorationIng;
    this.tvDoNotNeedDecoration = tvDoNotNeedDecoration;
    this.tvEndTime = tvEndTime;
    this.tvHouseArea = tvHouseArea;
    this.tvHouseAreaIn = tvHouseAreaIn;
    this.tvHouseAreaSuffix = tvHouseAreaSuffix;
    this.tvHouseAreaSuffixIn = tvHouseAreaSuffixIn;
    this.tvHouseBudget = tvHouseBudget;
    this.tvHouseBudget1 = tvHouseBudget1;
    this.tvHouseBudgetSuffix = tvHouseBudgetSuffix;
    this.tvHousePet = tvHousePet;
    this.tvHousePopulace = tvHousePopulace;
    this.tvHouseSpaceType = tvHouseSpaceType;
    this.tvHouseStatus = tvHouseStatus;
    this.tvHouseType = tvHouseType;
    this.tvInfo = tvInfo;
    this.tvLight = tvLight;
    this.tvNick = tvNick;
    this.tvPhoneChange = tvPhoneChange;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPublish = tvPublish;
    this.tvReadyToDecoration = tvReadyToDecoration;
    this.tvStartTime = tvStartTime;
    this.tvTips = tvTips;
  }

  /**
   * Satisfies the ViewBinding contract with the narrower RelativeLayout type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object that was passed to bind, and for inflate it is the layout's own root, never
    // the parent it was added to.
    return rootView;
  }

  /**
   * For callers with no parent yet: delegates with a null parent and false, so the root gets no
   * layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static FragmentDecorationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose root is the layout's top view even when attachToParent is true. If
   * attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentDecorationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is refused here, so the inflater can still build
    // the root's layout params from the parent. Attaching is left to the step below, and the
    // inflater's result is therefore always the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_decoration_info, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; this happens before bind, so a failed lookup in
      // bind leaves the view already attached.
      parent.addView(root);
    }
    // Any missing child makes bind throw, so inflate never returns a partly filled binding.
    return bind(root);
  }

  /**
   * rootView must be the top view of fragment_decoration_info, or a view of the same shape. A root
   * that is not a RelativeLayout fails at the cast before construction. A missing child throws
   * NullPointerException naming the first absent id, checked in the order written below.
   */
  @NonNull
  public static FragmentDecorationInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // The labeled block works as a single exit for failure. Any break skips the return and lands
    // on the error lines after the block, with id still holding the lookup that failed.
    missingId: {
      id = R.id.cbWx;
      // findChildViewById searches below rootView and returns null when no view has this id. The
      // generic result is cast on assignment, so a view with this id but another type throws
      // ClassCastException here instead of returning null.
      CheckBox cbWx = ViewBindings.findChildViewById(rootView, id);
      if (cbWx == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivHead;
      HhzImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivHouseBudgetHelp;
      ImageView ivHouseBudgetHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHouseBudgetHelp == null) {
        break missingId;
      }

      // The id is ll_bottom while the field is llBottom; when tracing a field back to the layout,
      // search for the id written on the line above the lookup, not the field name.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The id loading_view resolves to an HHZLoadingView; changing that element's type in the
      // layout would make this assignment fail as described for cbWx.
      id = R.id.loading_view;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_city;
      RelativeLayout rlCity = ViewBindings.findChildViewById(rootView, id);
      if (rlCity == null) {
        break missingId;
      }

      id = R.id.rlDesignerInfo;
      RelativeLayout rlDesignerInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDesignerInfo == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_house_area;
      RelativeLayout rlHouseArea = ViewBindings.findChildViewById(rootView, id);
      if (rlHouseArea == null) {
        break missingId;
      }

      id = R.id.rl_house_area_in;
      RelativeLayout rlHouseAreaIn = ViewBindings.findChildViewById(rootView, id);
      if (rlHouseAreaIn == null) {
        break missingId;
      }

      id = R.id.rl_house_budget;
      RelativeLayout rlHouseBudget = ViewBindings.findChildViewById(rootView, id);
      if (rlHouseBudget == null) {
        break missingId;
      }

      id = R.id.rl_house_pet;
      RelativeLayout rlHousePet = ViewBindings.findChildViewById(rootView, id);
      if (rlHousePet == null) {
        break missingId;
      }

      id = R.id.rl_house_populace;
      RelativeLayout rlHousePopulace = ViewBindings.findChildViewById(rootView, id);
      if (rlHousePopulace == null) {
        break missingId;
      }

      id = R.id.rl_house_space_type;
      RelativeLayout rlHouseSpaceType = ViewBindings.findChildViewById(rootView, id);
      if (rlHouseSpaceType == null) {
        break missingId;
      }

      id = R.id.rl_house_status;
      RelativeLayout rlHouseStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlHouseStatus == null) {
        break missingId;
      }

      id = R.id.rl_house_type;
      RelativeLayout rlHouseType = ViewBindings.findChildViewById(rootView, id);
      if (rlHouseType == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_phone_number;
      RelativeLayout rlPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneNumber == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because only its presence is checked here. Its inner views are
      // resolved by ViewHeaderNewBinding.bind on the next statement, and that call runs before the
      // remaining lookups.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This runs before tv_city and the lookups after it are checked, so the header is already
      // bound even if a later lookup breaks out; that binding is simply discarded.
      ViewHeaderNewBinding binding_titleBar = ViewHeaderNewBinding.bind(titleBar);

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_dec_step;
      TextView tvDecStep = ViewBindings.findChildViewById(rootView, id);
      if (tvDecStep == null) {
        break missingId;
      }

      id = R.id.tv_decoration_ing;
      TextView tvDecorationIng = ViewBindings.findChildViewById(rootView, id);
      if (tvDecorationIng == null) {
        break missingId;
      }

      id = R.id.tv_do_not_need_decoration;
      TextView tvDoNotNeedDecoration = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotNeedDecoration == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      // The first of the LastInputEditText lookups; if the layout element is a plain EditText or
      // TextView, the assignment throws ClassCastException rather than breaking to the error path.
      id = R.id.tv_house_area;
      LastInputEditText tvHouseArea = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseArea == null) {
        break missingId;
      }

      id = R.id.tv_house_area_in;
      LastInputEditText tvHouseAreaIn = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseAreaIn == null) {
        break missingId;
      }

      id = R.id.tv_house_area_suffix;
      TextView tvHouseAreaSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseAreaSuffix == null) {
        break missingId;
      }

      id = R.id.tv_house_area_suffix_in;
      TextView tvHouseAreaSuffixIn = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseAreaSuffixIn == null) {
        break missingId;
      }

      // Two similar ids appear here: tvHouseBudget goes to a TextView, and tv_house_budget goes to
      // tvHouseBudget1 below. Swapping them would either throw on the cast or bind the wrong view.
      id = R.id.tvHouseBudget;
      TextView tvHouseBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseBudget == null) {
        break missingId;
      }

      // Resolves tv_house_budget into the field named tvHouseBudget1, not into tvHouseBudget.
      id = R.id.tv_house_budget;
      LastInputEditText tvHouseBudget1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseBudget1 == null) {
        break missingId;
      }

      id = R.id.tv_house_budget_suffix;
      TextView tvHouseBudgetSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseBudgetSuffix == null) {
        break missingId;
      }

      id = R.id.tv_house_pet;
      TextView tvHousePet = ViewBindings.findChildViewById(rootView, id);
      if (tvHousePet == null) {
        break missingId;
      }

      id = R.id.tv_house_populace;
      TextView tvHousePopulace = ViewBindings.findChildViewById(rootView, id);
      if (tvHousePopulace == null) {
        break missingId;
      }

      id = R.id.tv_house_space_type;
      TextView tvHouseSpaceType = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseSpaceType == null) {
        break missingId;
      }

      id = R.id.tv_house_status;
      TextView tvHouseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseStatus == null) {
        break missingId;
      }

      id = R.id.tv_house_type;
      TextView tvHouseType = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseType == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLight;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvPhoneChange;
      TextView tvPhoneChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneChange == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_ready_to_decoration;
      TextView tvReadyToDecoration = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyToDecoration == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The 52nd and last lookup. Reaching the return below means every required child was found,
      // and each local holds a non-null view of the declared type.
      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root type. Arguments must
      // follow the constructor's parameter order exactly. For example, passing tvCity where
      // tvDecStep belongs would still compile, because both are TextViews, but would wire each
      // field to the wrong view.
      return new FragmentDecorationInfoBinding((RelativeLayout) rootView, cbWx, ivAvatar, ivHead,
          ivHouseBudgetHelp, llBottom, llContainer, loadingView, rlAvatar, rlCity, rlDesignerInfo,
          rlEndTime, rlHouseArea, rlHouseAreaIn, rlHouseBudget, rlHousePet, rlHousePopulace,
          rlHouseSpaceType, rlHouseStatus, rlHouseType, rlPhone, rlPhoneNumber, rlProgress,
          rlStartTime, scrollView, textView4, binding_titleBar, tvCity, tvDecStep, tvDecorationIng,
          tvDoNotNeedDecoration, tvEndTime, tvHouseArea, tvHouseAreaIn, tvHouseAreaSuffix,
          tvHouseAreaSuffixIn, tvHouseBudget, tvHouseBudget1, tvHouseBudgetSuffix, tvHousePet,
          tvHousePopulace, tvHouseSpaceType, tvHouseStatus, tvHouseType, tvInfo, tvLight, tvNick,
          tvPhoneChange, tvPhoneNumber, tvPublish, tvReadyToDecoration, tvStartTime, tvTips);
    }
    // Only reached through a break, so id is the first id that was missing. getResourceName turns
    // it into a full name of the form package:id/tv_city, which makes the failure message point at
    // the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a binding with absent fields;
    // the message is the fixed prefix followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
