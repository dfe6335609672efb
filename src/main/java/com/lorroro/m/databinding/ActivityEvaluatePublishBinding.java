/*
 * Binds the views of the activity_evaluate_publish layout to typed public fields, so callers reach
 * them without repeated lookups. Control enters through one of the inflate methods, which inflate
 * the layout and hand its root to bind, or directly through bind when a view tree already exists.
 * bind resolves every required id in a fixed order and wraps the view_head subtree in its own
 * ViewHeaderNewBinding. Only then does it call the private constructor, so an instance never holds
 * a null field. If any id cannot be found, no instance is built and a NullPointerException names
 * the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.LastInputEditText;
import com.lorroro.lib.widget.StarView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Every field is final and set once in the constructor, so a binding always reflects the view tree
 * it was built from. A re-inflated tree needs a new binding.
 */
public final class ActivityEvaluatePublishBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is RelativeLayout because bind casts
   * the root view, so the layout's top-level element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView contractFlag;

  @NonNull
  public final EditText etEvaluate;

  @NonNull
  public final FrameLayout flContract;

  @NonNull
  public final HhzImageView ivContract;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final TextView priceHint;

  @NonNull
  public final StarView rateCommunicationScore;

  @NonNull
  public final StarView rateDesignScore;

  @NonNull
  public final StarView rateEffectScore;

  @NonNull
  public final StarView ratePriceScore;

  @NonNull
  public final StarView rateServiceScore;

  @NonNull
  public final FrameLayout rlCommunication;

  @NonNull
  public final RelativeLayout rlContract;

  @NonNull
  public final FrameLayout rlDesign;

  @NonNull
  public final FrameLayout rlEffect;

  @NonNull
  public final RelativeLayout rlHouseBudget;

  @NonNull
  public final FrameLayout rlPrice;

  @NonNull
  public final FrameLayout rlService;

  @NonNull
  public final RelativeLayout rlStyle;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final HhzRecyclerView rvAddPhoto;

  @NonNull
  public final RecyclerView rvDesignerList;

  @NonNull
  public final SwitchButton switchSync;

  @NonNull
  public final RelativeLayout syncButtonLayout;

  @NonNull
  public final LinearLayout syncDesignerList;

  @NonNull
  public final View syncLine;

  @NonNull
  public final TextView tvBudgetTitle;

  @NonNull
  public final TextView tvContractDemo;

  @NonNull
  public final TextView tvContractDesc;

  @NonNull
  public final TextView tvContractTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final LastInputEditText tvHouseBudget;

  @NonNull
  public final TextView tvHouseBudgetSuffix;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDesc;

  /**
   * Holds a nested binding for the view_head subtree rather than a raw View. It is built by
   * ViewHeaderNewBinding.bind inside bind, so header views are reached through this object's
   * fields.
   */
  @NonNull
  public final ViewHeaderNewBinding viewHead;

  /**
   * Private, so instances only come from bind, which passes views already checked for null. The
   * argument list must stay in the same order as the bind call and the field assignments below,
   * one for one.
   */
  private ActivityEvaluatePublishBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contractFlag, @NonNull EditText etEvaluate,
      @NonNull FrameLayout flContract, @NonNull HhzImageView ivContract, @NonNull ImageView ivDelete,
      @NonNull HHZLoadingView loadingView, @NonNull TextView priceHint,
      @NonNull StarView rateCommunicationScore, @NonNull StarView rateDesignScore,
      @NonNull StarView rateEffectScore, @NonNull StarView ratePriceScore,
      @NonNull StarView rateServiceScore, @NonNull FrameLayout rlCommunication,
      @NonNull RelativeLayout rlContract, @NonNull FrameLayout rlDesign,
      @NonNull FrameLayout rlEffect, @NonNull RelativeLayout rlHouseBudget,
      @NonNull FrameLayout rlPrice, @NonNull FrameLayout rlService, @NonNull RelativeLayout rlStyle,
      @NonNull RelativeLayout rlTime, @NonNull HhzRecyclerView rvAddPhoto,
      @NonNull RecyclerView rvDesignerList, @NonNull SwitchButton switchSync,
      @NonNull RelativeLayout syncButtonLayout, @NonNull LinearLayout syncDesignerList,
      @NonNull View syncLine, @NonNull TextView tvBudgetTitle, @NonNull TextView tvContractDemo,
      @NonNull TextView tvContractDesc, @NonNull TextView tvContractTitle,
      @NonNull TextView tvCount, @NonNull LastInputEditText tvHouseBudget,
      @NonNull TextView tvHouseBudgetSuffix, @NonNull TextView tvStyle, @NonNull TextView tvTime,
      @NonNull TextView tvTimeDesc, @NonNull ViewHeaderNewBinding viewHead) {
    this.root = rootView;
    this.contractFlag = contractFlag;
    this.etEvaluate = etEvaluate;
    this.flContract = flContract;
    this.ivContract = ivContract;
    this.ivDelete = ivDelete;
    this.loadingView = loadingView;
    this.priceHint = priceHint;
    this.rateCommunicationScore = rateCommunicationScore;
    this.rateDesignScore = rateDesignScore;
    this.rateEffectScore = rateEffectScore;
    this.ratePriceScore = ratePriceScore;
    this.rateServiceScore = rateServiceScore;
    this.rlCommunication = rlCommunication;
    this.rlContract = rlContract;
    this.rlDesign = rlDesign;
    this.rlEffect = rlEffect;
    this.rlHouseBudget = rlHouseBudget;
    this.rlPrice = rlPrice;
    this.rlService = rlService;
    this.rlStyle = rlStyle;
    this.rlTime = rlTime;
    this.rvAddPhoto = rvAddPhoto;
    this.rvDesignerList = rvDesignerList;
    this.switchSync = switchSync;
    this.syncButtonLayout = syncButtonLayout;
    this.syncDesignerList = syncDesignerList;
    this.syncLine = syncLine;
    this.tvBudgetTitle = tvBudgetTitle;
    this.tvContractDemo = tvContractDemo;
    this.tvContractDesc = tvContractDesc;
    this.tvContractTitle = tvContractTitle;
    this.tvCount = tvCount;
    this.tvHouseBudget = tvHouseBudget;
    this.tvHouseBudgetSuffix = tvHouseBudgetSuffix;
    this.tvStyle = tvStyle;
    this.tvTime = tvTime;
    this.tvTimeDesc = tvTimeDesc;
    this.viewHead = viewHead;
  }

  /**
   * Returns the same RelativeLayout on every call. This is the view to pass to setContentView or
   * to add to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into LayoutParams. That suits activity content, where the window supplies them.
   */
  @NonNull
  public static ActivityEvaluatePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityEvaluatePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it never attaches the view itself. parent is still
    // given so the root's layout_ attributes become LayoutParams suited to that parent's type.
    View root = inflater.inflate(R.layout.activity_evaluate_publish, parent, false);
    // Attaching by hand after inflation keeps the returned view as the layout root. Letting the
    // inflater attach would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws, the inflated view is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere. rootView must be this layout's RelativeLayout root, not
   * some child, since ids are searched beneath it and it is cast at the end.
   */
  @NonNull
  public static ActivityEvaluatePublishBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call straight to the
    // error path. The block can only be left by a break, because its last statement returns.
    missingId: {
      // Each step assigns id before the lookup, so when a break fires, id still names the view
      // that was not found.
      id = R.id.contract_flag;
      // ViewBindings.findChildViewById searches rootView's descendants by id and returns null when
      // none match. The result is cast to the local's declared type, so a view of another type
      // carrying this id fails with ClassCastException rather than reaching the null check.
      TextView contractFlag = ViewBindings.findChildViewById(rootView, id);
      if (contractFlag == null) {
        break missingId;
      }

      id = R.id.et_evaluate;
      EditText etEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (etEvaluate == null) {
        break missingId;
      }

      id = R.id.fl_contract;
      FrameLayout flContract = ViewBindings.findChildViewById(rootView, id);
      if (flContract == null) {
        break missingId;
      }

      id = R.id.iv_contract;
      HhzImageView ivContract = ViewBindings.findChildViewById(rootView, id);
      if (ivContract == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.loading_view;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.price_hint;
      TextView priceHint = ViewBindings.findChildViewById(rootView, id);
      if (priceHint == null) {
        break missingId;
      }

      // The five StarView lookups run in the order communication, design, effect, price, service.
      // When several ids are absent, only the earliest is reported: with both rate_design_score
      // and rate_price_score gone, the message names rate_design_score.
      id = R.id.rate_communication_score;
      StarView rateCommunicationScore = ViewBindings.findChildViewById(rootView, id);
      if (rateCommunicationScore == null) {
        break missingId;
      }

      id = R.id.rate_design_score;
      StarView rateDesignScore = ViewBindings.findChildViewById(rootView, id);
      if (rateDesignScore == null) {
        break missingId;
      }

      id = R.id.rate_effect_score;
      StarView rateEffectScore = ViewBindings.findChildViewById(rootView, id);
      if (rateEffectScore == null) {
        break missingId;
      }

      id = R.id.rate_price_score;
      StarView ratePriceScore = ViewBindings.findChildViewById(rootView, id);
      if (ratePriceScore == null) {
        break missingId;
      }

      id = R.id.rate_service_score;
      StarView rateServiceScore = ViewBindings.findChildViewById(rootView, id);
      if (rateServiceScore == null) {
        break missingId;
      }

      id = R.id.rl_communication;
      FrameLayout rlCommunication = ViewBindings.findChildViewById(rootView, id);
      if (rlCommunication == null) {
        break missingId;
      }

      id = R.id.rl_contract;
      RelativeLayout rlContract = ViewBindings.findChildViewById(rootView, id);
      if (rlContract == null) {
        break missingId;
      }

      id = R.id.rl_design;
      FrameLayout rlDesign = ViewBindings.findChildViewById(rootView, id);
      if (rlDesign == null) {
        break missingId;
      }

      id = R.id.rl_effect;
      FrameLayout rlEffect = ViewBindings.findChildViewById(rootView, id);
      if (rlEffect == null) {
        break missingId;
      }

      id = R.id.rl_house_budget;
      RelativeLayout rlHouseBudget = ViewBindings.findChildViewById(rootView, id);
      if (rlHouseBudget == null) {
        break missingId;
      }

      id = R.id.rl_price;
      FrameLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.rl_service;
      FrameLayout rlService = ViewBindings.findChildViewById(rootView, id);
      if (rlService == null) {
        break missingId;
      }

      id = R.id.rl_style;
      RelativeLayout rlStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlStyle == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rv_add_photo;
      HhzRecyclerView rvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvAddPhoto == null) {
        break missingId;
      }

      id = R.id.rv_designer_list;
      RecyclerView rvDesignerList = ViewBindings.findChildViewById(rootView, id);
      if (rvDesignerList == null) {
        break missingId;
      }

      id = R.id.switch_sync;
      SwitchButton switchSync = ViewBindings.findChildViewById(rootView, id);
      if (switchSync == null) {
        break missingId;
      }

      id = R.id.sync_button_layout;
      RelativeLayout syncButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncButtonLayout == null) {
        break missingId;
      }

      id = R.id.sync_designer_list;
      LinearLayout syncDesignerList = ViewBindings.findChildViewById(rootView, id);
      if (syncDesignerList == null) {
        break missingId;
      }

      id = R.id.sync_line;
      View syncLine = ViewBindings.findChildViewById(rootView, id);
      if (syncLine == null) {
        break missingId;
      }

      // This id is tvBudgetTitle in camel case, unlike the snake_case ids around it. The R.id
      // constant must match the layout's spelling exactly.
      id = R.id.tvBudgetTitle;
      TextView tvBudgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetTitle == null) {
        break missingId;
      }

      id = R.id.tv_contract_demo;
      TextView tvContractDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvContractDemo == null) {
        break missingId;
      }

      id = R.id.tv_contract_desc;
      TextView tvContractDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContractDesc == null) {
        break missingId;
      }

      id = R.id.tv_contract_title;
      TextView tvContractTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContractTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_house_budget;
      // The local is typed LastInputEditText, so a plain EditText with this id in the layout would
      // fail the cast here.
      LastInputEditText tvHouseBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseBudget == null) {
        break missingId;
      }

      id = R.id.tv_house_budget_suffix;
      TextView tvHouseBudgetSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseBudgetSuffix == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      // The header is fetched as a plain View because it is handed on to another binding rather
      // than stored directly.
      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // The nested binding runs only after all of this layout's own ids are confirmed. Any
      // exception from ViewHeaderNewBinding.bind passes straight out of this method and skips the
      // missing-id message below.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ActivityEvaluatePublishBinding((RelativeLayout) rootView, contractFlag, etEvaluate,
          flContract, ivContract, ivDelete, loadingView, priceHint, rateCommunicationScore,
          rateDesignScore, rateEffectScore, ratePriceScore, rateServiceScore, rlCommunication,
          rlContract, rlDesign, rlEffect, rlHouseBudget, rlPrice, rlService, rlStyle, rlTime,
          rvAddPhoto, rvDesignerList, switchSync, syncButtonLayout, syncDesignerList, syncLine,
          tvBudgetTitle, tvContractDemo, tvContractDesc, tvContractTitle, tvCount, tvHouseBudget,
          tvHouseBudgetSuffix, tvStyle, tvTime, tvTimeDesc, binding_viewHead);
    }
    // Runs only after a break. getResourceName turns the stored id into a name of the form
    // package:id/entry; for example, id left at R.id.tv_count gives a name ending in id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partially bound object. The
    // message is the fixed prefix joined directly to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
