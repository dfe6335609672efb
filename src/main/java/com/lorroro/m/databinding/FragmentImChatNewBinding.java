/*
 * Holds typed references to the views of the fragment_im_chat_new layout, so callers reach the
 * chat screen's widgets through fields instead of repeated lookups. The inflate methods build the
 * view tree from that layout and pass its root to bind. Bind resolves each child by resource ID,
 * wraps five included sub-layouts in their own binding objects and hands everything to the private
 * constructor. Because the constructor is reachable only through bind, a binding exists only when
 * every looked-up view was found, and each field is final and set once. getRoot returns the top
 * RelativeLayout that bind was given.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

/**
 * Implementing ViewBinding lets generic code fetch the root through getRoot without knowing this
 * concrete class. Every public field is final and non-null once the object exists.
 */
public final class FragmentImChatNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with the narrower
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final View bottomLine;

  /**
   * chatAttention, chatFriend, commodityLayout, contactLayout and inputMenu hold binding objects
   * for included sub-layouts rather than raw views. Reach their inner views through these objects.
   */
  @NonNull
  public final ViewChatAttentionBinding chatAttention;

  @NonNull
  public final ItemCompanyHeadImBinding chatFriend;

  @NonNull
  public final FragmentImCommodityCardBinding commodityLayout;

  @NonNull
  public final LayoutImDecorationContactBinding contactLayout;

  @NonNull
  public final View decorationDialogLine;

  @NonNull
  public final ImageButton ibTriangle;

  @NonNull
  public final FragmentImChatInputBinding inputMenu;

  @NonNull
  public final View interceptView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDecorationDialogClose;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llInputRoot;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final RelativeLayout rlDecoration;

  @NonNull
  public final RelativeLayout rlDecorationDialog;

  @NonNull
  public final RelativeLayout rlDecorationDialogInfo;

  @NonNull
  public final RelativeLayout rlDesignerGuide;

  /**
   * Declared as a LinearLayout, and bind looks it up with that same type, so the field type and
   * the layout element must change together.
   */
  @NonNull
  public final LinearLayout rlHead;

  /**
   * Uses the app's own BetterRecyclerView class, while messageList above is a plain RecyclerView.
   */
  @NonNull
  public final BetterRecyclerView rvQuickReply;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TableLayout tlDecoration;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView tvDecorationDialogDec;

  @NonNull
  public final TextView tvDecorationDialogEdit;

  @NonNull
  public final TextView tvDecorationDialogPhone;

  @NonNull
  public final TextView tvDecorationDialogSend;

  @NonNull
  public final TextView tvDecorationDialogTitle;

  /**
   * Holds a RelativeLayout container, not a TextView, because bind assigns its lookup to that
   * type.
   */
  @NonNull
  public final RelativeLayout tvDecorationDialogTopLayout;

  @NonNull
  public final TextView tvDecorationDialogWX;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExtDialog;

  @NonNull
  public final TextView tvGuideButton;

  @NonNull
  public final TextView tvHouseArea;

  @NonNull
  public final TextView tvHouseState;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UserNameTextView tvUserName;

  @NonNull
  public final View viewShadow;

  /**
   * Private so that instances come only from bind, after every reference has passed its null
   * check. The arguments are stored without further validation.
   */
  private FragmentImChatNewBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull ViewChatAttentionBinding chatAttention, @NonNull ItemCompanyHeadImBinding chatFriend,
      @NonNull FragmentImCommodityCardBinding commodityLayout,
      @NonNull LayoutImDecorationContactBinding contactLayout,
      @NonNull View decorationDialogLine, @NonNull ImageButton ibTriangle,
      @NonNull FragmentImChatInputBinding inputMenu, @NonNull View interceptView,
      @NonNull ImageView ivBack, @NonNull ImageView ivDecorationDialogClose,
      @NonNull ImageView ivGuide, @NonNull ImageView ivRight, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llInputRoot, @NonNull LinearLayout llTips,
      @NonNull RecyclerView messageList, @NonNull RelativeLayout rlDecoration,
      @NonNull RelativeLayout rlDecorationDialog, @NonNull RelativeLayout rlDecorationDialogInfo,
      @NonNull RelativeLayout rlDesignerGuide, @NonNull LinearLayout rlHead,
      @NonNull BetterRecyclerView rvQuickReply, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TableLayout tlDecoration, @NonNull TextView tvCity, @NonNull TextView tvConnectionStatus,
      @NonNull TextView tvDecorationDialogDec, @NonNull TextView tvDecorationDialogEdit,
      @NonNull TextView tvDecorationDialogPhone, @NonNull TextView tvDecorationDialogSend,
      @NonNull TextView tvDecorationDialogTitle,
      @NonNull RelativeLayout tvDecorationDialogTopLayout,
      @NonNull TextView tvDecorationDialogWX, @NonNull TextView tvEndTime,
      @NonNull TextView tvExtDialog, @NonNull TextView tvGuideButton,
      @NonNull TextView tvHouseArea, @NonNull TextView tvHouseState, @NonNull TextView tvMoney,
      @NonNull TextView tvReplyTime, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull UserNameTextView tvUserName, @NonNull View viewShadow) {
    this.rootLayout = rootView;
    this.bottomLine = bottomLine;
    this.chatAttention = chatAttention;
    this.chatFriend = chatFriend;
    this.commodityLayout = commodityLayout;
    this.contactLayout = contactLayout;
    this.decorationDialogLine = decorationDialogLine;
    this.ibTriangle = ibTriangle;
    this.inputMenu = inputMenu;
    this.interceptView = interceptView;
    this.ivBack = ivBack;
    this.ivDecorationDialogClose = ivDecorationDialogClose;
    this.ivGuide = ivGuide;
    this.ivRight = ivRight;
    this.llBottom = llBottom;
    this.llInputRoot = llInputRoot;
    this.llTips = llTips;
    this.messageList = messageList;
    this.rlDecoration = rlDecoration;
    this.rlDecorationDialog = rlDecorationDialog;
    this.rlDecorationDialogInfo = rlDecorationDialogInfo;
    this.rlDesignerGuide = rlDesignerGuide;
    this.rlHead = rlHead;
    this.rvQuickReply = rvQuickReply;
    this.swipeRefresh = swipeRefresh;
    this.tlDecoration = tlDecoration;
    this.tvCity = tvCity;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvDecorationDialogDec = tvDecorationDialogDec;
    this.tvDecorationDialogEdit = tvDecorationDialogEdit;
    this.tvDecorationDialogPhone = tvDecorationDialogPhone;
    this.tvDecorationDialogSend = tvDecorationDialogSend;
    this.tvDecorationDialogTitle = tvDecorationDialogTitle;
    this.tvDecorationDialogTopLayout = tvDecorationDialogTopLayout;
    this.tvDecorationDialogWX = tvDecorationDialogWX;
    this.tvEndTime = tvEndTime;
    this.tvExtDialog = tvExtDialog;
    this.tvGuideButton = tvGuideButton;
    this.tvHouseArea = tvHouseArea;
    this.tvHouseState = tvHouseState;
    this.tvMoney = tvMoney;
    this.tvReplyTime = tvReplyTime;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.viewShadow = viewShadow;
  }

  /**
   * Returns the exact view the binding was built from. The covariant return type lets callers use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, no parent-derived layout params
   * are generated for the root and nothing is attached.
   */
  @NonNull
  public static FragmentImChatNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams matching its type. Passing
    // false keeps inflate returning the layout root itself rather than the parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.fragment_im_chat_new, parent, false);
    // Attaching is done by hand after inflation. A true flag requires a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attachment, so if a required view is missing, the exception is thrown
    // even though the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a RelativeLayout. Each lookup is assigned to
   * its expected widget type, so a view of another class under the same ID fails with
   * ClassCastException rather than yielding null.
   */
  @NonNull
  public static FragmentImChatNewBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past construction to the error path. id
    // always holds the ID of the lookup that ran last, which is the one reported.
    missingId: {
      id = R.id.bottom_line;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has the ID.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.chatAttention;
      View chatAttention = ViewBindings.findChildViewById(rootView, id);
      if (chatAttention == null) {
        break missingId;
      }
      // The nested binding is built from the found sub-root by that binding class's own bind, so
      // its fields refer to views inside the included layout.
      ViewChatAttentionBinding binding_chatAttention = ViewChatAttentionBinding.bind(chatAttention);

      id = R.id.chatFriend;
      View chatFriend = ViewBindings.findChildViewById(rootView, id);
      if (chatFriend == null) {
        break missingId;
      }
      ItemCompanyHeadImBinding binding_chatFriend = ItemCompanyHeadImBinding.bind(chatFriend);

      id = R.id.commodity_layout;
      View commodityLayout = ViewBindings.findChildViewById(rootView, id);
      if (commodityLayout == null) {
        break missingId;
      }
      FragmentImCommodityCardBinding binding_commodityLayout = FragmentImCommodityCardBinding.bind(commodityLayout);

      id = R.id.contact_layout;
      View contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }
      LayoutImDecorationContactBinding binding_contactLayout = LayoutImDecorationContactBinding.bind(contactLayout);

      id = R.id.decorationDialogLine;
      View decorationDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (decorationDialogLine == null) {
        break missingId;
      }

      id = R.id.ibTriangle;
      // The generic return of findChildViewById is cast to ImageButton at this assignment. The
      // same happens for every typed lookup that follows.
      ImageButton ibTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ibTriangle == null) {
        break missingId;
      }

      id = R.id.input_menu;
      View inputMenu = ViewBindings.findChildViewById(rootView, id);
      if (inputMenu == null) {
        break missingId;
      }
      FragmentImChatInputBinding binding_inputMenu = FragmentImChatInputBinding.bind(inputMenu);

      id = R.id.interceptView;
      View interceptView = ViewBindings.findChildViewById(rootView, id);
      if (interceptView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDecorationDialogClose;
      ImageView ivDecorationDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorationDialogClose == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Resource ID names here mix underscore and camel-case forms, so a field such as llBottom
      // does not match its ID name ll_bottom. Search by the R.id name when tracing a view.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llInputRoot;
      LinearLayout llInputRoot = ViewBindings.findChildViewById(rootView, id);
      if (llInputRoot == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If both messageList and tvTitle were missing, only
      // messageList's ID would appear in the error, and the later lookups would not run at all.
      id = R.id.messageList;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.rlDecoration;
      RelativeLayout rlDecoration = ViewBindings.findChildViewById(rootView, id);
      if (rlDecoration == null) {
        break missingId;
      }

      id = R.id.rlDecorationDialog;
      RelativeLayout rlDecorationDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlDecorationDialog == null) {
        break missingId;
      }

      id = R.id.rlDecorationDialogInfo;
      RelativeLayout rlDecorationDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDecorationDialogInfo == null) {
        break missingId;
      }

      id = R.id.rlDesignerGuide;
      RelativeLayout rlDesignerGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlDesignerGuide == null) {
        break missingId;
      }

      id = R.id.rlHead;
      LinearLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rvQuickReply;
      BetterRecyclerView rvQuickReply = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickReply == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tlDecoration;
      TableLayout tlDecoration = ViewBindings.findChildViewById(rootView, id);
      if (tlDecoration == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvConnectionStatus;
      TextView tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tvDecorationDialogDec;
      TextView tvDecorationDialogDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDecorationDialogDec == null) {
        break missingId;
      }

      id = R.id.tvDecorationDialogEdit;
      TextView tvDecorationDialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvDecorationDialogEdit == null) {
        break missingId;
      }

      id = R.id.tvDecorationDialogPhone;
      TextView tvDecorationDialogPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDecorationDialogPhone == null) {
        break missingId;
      }

      id = R.id.tvDecorationDialogSend;
      TextView tvDecorationDialogSend = ViewBindings.findChildViewById(rootView, id);
      if (tvDecorationDialogSend == null) {
        break missingId;
      }

      id = R.id.tvDecorationDialogTitle;
      TextView tvDecorationDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDecorationDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvDecorationDialogTopLayout;
      RelativeLayout tvDecorationDialogTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvDecorationDialogTopLayout == null) {
        break missingId;
      }

      id = R.id.tvDecorationDialogWX;
      TextView tvDecorationDialogWX = ViewBindings.findChildViewById(rootView, id);
      if (tvDecorationDialogWX == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvExtDialog;
      TextView tvExtDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvExtDialog == null) {
        break missingId;
      }

      id = R.id.tvGuideButton;
      TextView tvGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideButton == null) {
        break missingId;
      }

      id = R.id.tvHouseArea;
      TextView tvHouseArea = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseArea == null) {
        break missingId;
      }

      id = R.id.tvHouseState;
      TextView tvHouseState = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseState == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      UserNameTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor
      // exactly, because many arguments share the TextView type and a swapped pair would still
      // compile while binding the wrong views. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new FragmentImChatNewBinding((RelativeLayout) rootView, bottomLine,
          binding_chatAttention, binding_chatFriend, binding_commodityLayout, binding_contactLayout,
          decorationDialogLine, ibTriangle, binding_inputMenu, interceptView, ivBack,
          ivDecorationDialogClose, ivGuide, ivRight, llBottom, llInputRoot, llTips, messageList,
          rlDecoration, rlDecorationDialog, rlDecorationDialogInfo, rlDesignerGuide, rlHead,
          rvQuickReply, swipeRefresh, tlDecoration, tvCity, tvConnectionStatus,
          tvDecorationDialogDec, tvDecorationDialogEdit, tvDecorationDialogPhone,
          tvDecorationDialogSend, tvDecorationDialogTitle, tvDecorationDialogTopLayout,
          tvDecorationDialogWX, tvEndTime, tvExtDialog, tvGuideButton, tvHouseArea, tvHouseState,
          tvMoney, tvReplyTime, tvTips, tvTitle, tvUserName, viewShadow);
    }
    // getResourceName yields the full package:type/entry form, ending in id/bottom_line when the
    // first lookup fails. It throws Resources.NotFoundException if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
