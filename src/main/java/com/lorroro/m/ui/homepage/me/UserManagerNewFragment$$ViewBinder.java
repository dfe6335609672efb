/*
 * Binds a fragment's views and click handlers to a view hierarchy, and returns an object that
 * undoes the binding. bind looks up each view by id through the Finder, casts it and stores it in
 * the target's field. Every view that has a click handler gets a debouncing listener that forwards
 * to the target's single onClick, and that view is also recorded in the ViewUnbinder. Later,
 * unbind nulls the target's fields and removes those listeners. bind should run once for each
 * inflated view and unbind exactly once after it, because a second unbind throws.
 */
package com.lorroro.m.ui.homepage.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

/**
 * Binder for UserManagerNewFragment and its subclasses. The generic bound lets bind write the
 * fragment's package-private view fields and call its public onClick without a cast.
 */
public class UserManagerNewFragment$$ViewBinder<T extends UserManagerNewFragment> implements ViewBinder<T> {
  /**
   * Factory hook that bind calls before it does any lookup, so the unbinder exists when the first
   * clickable view is recorded. A subclass can override it to return a ViewUnbinder subclass that
   * clears extra fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Works in one pass in a fixed order. Each id is resolved with findRequiredView, so the view
   * must be present in source. The description string names the field or method that needed the
   * view so that Finder can report it. The unbinder is returned only after every lookup and
   * listener has succeeded.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // A view with no click handler is only cast and assigned. The unbinder keeps no reference to
    // it, because unbinding such a field only means setting it to null.
    target.ivCover = finder.castView(finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'"), R.id.iv_cover, "field 'ivCover'");
    target.collapsingToolbar = finder.castView(finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'"), R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    // A single local is reused for every clickable view, so the same instance goes into the target
    // field, into the unbinder and onto the listener.
    View view;
    // The description lists both the field and the onClick method because this one id serves both.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    // unbindViews calls setOnClickListener(null) on every recorded view. If one of these
    // assignments were left out, that field would be null during unbind and unbind would throw a
    // NullPointerException.
    unbinder.ivAvatarView = view;
    // Each listener is a separate anonymous instance, but all of them call the same
    // target.onClick, which then branches on the clicked view's id. The library's debouncing base
    // class calls doClick only for clicks it does not filter out as repeats.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        // The listener holds target until unbindViews removes it from the view. Until then, a view
        // that outlives the fragment keeps the fragment reachable.
        target.onClick(p0);
      }
    });
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvMyPhoto = finder.castView(finder.findRequiredView(source, R.id.tv_my_photo, "field 'tvMyPhoto'"), R.id.tv_my_photo, "field 'tvMyPhoto'");
    view = finder.findRequiredView(source, R.id.iv_banner_photo, "field 'ivBannerPhoto' and method 'onClick'");
    target.ivBannerPhoto = finder.castView(view, R.id.iv_banner_photo, "field 'ivBannerPhoto'");
    unbinder.ivBannerPhotoView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_all_house, "field 'rlMyAllHouse' and method 'onClick'");
    target.rlMyAllHouse = finder.castView(view, R.id.rl_my_all_house, "field 'rlMyAllHouse'");
    unbinder.rlMyAllHouseView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_data_center, "field 'rlDataCenter' and method 'onClick'");
    target.rlDataCenter = finder.castView(view, R.id.rl_data_center, "field 'rlDataCenter'");
    unbinder.rlDataCenterView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_diary, "field 'rlDiary' and method 'onClick'");
    target.rlDiary = finder.castView(view, R.id.rl_diary, "field 'rlDiary'");
    unbinder.rlDiaryView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_manager, "field 'rlManager' and method 'onClick'");
    target.rlManager = finder.castView(view, R.id.rl_manager, "field 'rlManager'");
    unbinder.rlManagerView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_new_guide, "field 'rlNewGuide' and method 'onClick'");
    target.rlNewGuide = finder.castView(view, R.id.rl_new_guide, "field 'rlNewGuide'");
    unbinder.rlNewGuideView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_account_upgrade, "field 'rlAccountUpgrade' and method 'onClick'");
    target.rlAccountUpgrade = finder.castView(view, R.id.rl_account_upgrade, "field 'rlAccountUpgrade'");
    unbinder.rlAccountUpgradeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder' and method 'onClick'");
    target.rlMyOrder = finder.castView(view, R.id.rl_my_order, "field 'rlMyOrder'");
    unbinder.rlMyOrderView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_point, "field 'rlMyPoint' and method 'onClick'");
    target.rlMyPoint = finder.castView(view, R.id.rl_my_point, "field 'rlMyPoint'");
    unbinder.rlMyPointView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    // tvVersion is display-only. Its click behaviour is not set here; onViewCreated attaches a
    // long-click listener to llIcon instead.
    target.tvVersion = finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
    // llIcon gets this debounced click listener here. onViewCreated later adds a long-click
    // listener to the same view, and the two listeners exist side by side.
    view = finder.findRequiredView(source, R.id.ll_icon, "field 'llIcon' and method 'onClick'");
    target.llIcon = finder.castView(view, R.id.ll_icon, "field 'llIcon'");
    unbinder.llIconView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    // No castView is needed because the field is declared as a plain View. The found view is
    // assigned directly.
    target.settingNotify = finder.findRequiredView(source, R.id.setting_notify, "field 'settingNotify'");
    target.topicNotify = finder.findRequiredView(source, R.id.topic_notify, "field 'topicNotify'");
    target.feedbackNotify = finder.findRequiredView(source, R.id.feedback_notify, "field 'feedbackNotify'");
    target.tvAttentionNotify = finder.castView(finder.findRequiredView(source, R.id.tv_attention_notify, "field 'tvAttentionNotify'"), R.id.tv_attention_notify, "field 'tvAttentionNotify'");
    target.gridlayoutTop = finder.castView(finder.findRequiredView(source, R.id.gridlayout_top, "field 'gridlayoutTop'"), R.id.gridlayout_top, "field 'gridlayoutTop'");
    target.gridlayoutBottom = finder.castView(finder.findRequiredView(source, R.id.gridlayout_bottom, "field 'gridlayoutBottom'"), R.id.gridlayout_bottom, "field 'gridlayoutBottom'");
    // The divider views are plain View fields as well. initGuestMode and guestLogin only change
    // their visibility.
    target.splitViewGridTop = finder.findRequiredView(source, R.id.split_view_grid_top, "field 'splitViewGridTop'");
    target.splitViewGridBottom = finder.findRequiredView(source, R.id.split_view_grid_bottom, "field 'splitViewGridBottom'");
    view = finder.findRequiredView(source, R.id.rl_status, "field 'rlStatus' and method 'onClick'");
    target.rlStatus = finder.castView(view, R.id.rl_status, "field 'rlStatus'");
    unbinder.rlStatusView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    target.viewStatusNotify = finder.findRequiredView(source, R.id.view_status_notify, "field 'viewStatusNotify'");
    target.llAuthInfo = finder.castView(finder.findRequiredView(source, R.id.ll_auth_info, "field 'llAuthInfo'"), R.id.ll_auth_info, "field 'llAuthInfo'");
    target.tvAuthButton = finder.castView(finder.findRequiredView(source, R.id.tv_auth_button, "field 'tvAuthButton'"), R.id.tv_auth_button, "field 'tvAuthButton'");
    target.tvAuthTitle = finder.castView(finder.findRequiredView(source, R.id.tv_auth_title, "field 'tvAuthTitle'"), R.id.tv_auth_title, "field 'tvAuthTitle'");
    target.tvAuthDesc = finder.castView(finder.findRequiredView(source, R.id.tv_auth_desc, "field 'tvAuthDesc'"), R.id.tv_auth_desc, "field 'tvAuthDesc'");
    target.llOrderCounter = finder.castView(finder.findRequiredView(source, R.id.ll_order_counter, "field 'llOrderCounter'"), R.id.ll_order_counter, "field 'llOrderCounter'");
    target.tvOrderWaitPayCount = finder.castView(finder.findRequiredView(source, R.id.tv_order_wait_pay_count, "field 'tvOrderWaitPayCount'"), R.id.tv_order_wait_pay_count, "field 'tvOrderWaitPayCount'");
    target.tvOrderWaitSendCount = finder.castView(finder.findRequiredView(source, R.id.tv_order_wait_send_count, "field 'tvOrderWaitSendCount'"), R.id.tv_order_wait_send_count, "field 'tvOrderWaitSendCount'");
    target.tvOrderWaitReceiveCount = finder.castView(finder.findRequiredView(source, R.id.tv_order_wait_receive_count, "field 'tvOrderWaitReceiveCount'"), R.id.tv_order_wait_receive_count, "field 'tvOrderWaitReceiveCount'");
    target.tvOrderWaitAppraiseCount = finder.castView(finder.findRequiredView(source, R.id.tv_order_wait_appraise_count, "field 'tvOrderWaitAppraiseCount'"), R.id.tv_order_wait_appraise_count, "field 'tvOrderWaitAppraiseCount'");
    target.llPackage = finder.castView(finder.findRequiredView(source, R.id.ll_package, "field 'llPackage'"), R.id.ll_package, "field 'llPackage'");
    target.morePackageSplit = finder.findRequiredView(source, R.id.more_package_split, "field 'morePackageSplit'");
    target.linUserInfo = finder.castView(finder.findRequiredView(source, R.id.lin_user_info, "field 'linUserInfo'"), R.id.lin_user_info, "field 'linUserInfo'");
    target.rlUserInfo = finder.castView(finder.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo'"), R.id.rl_user_info, "field 'rlUserInfo'");
    // From here on, the remaining clickable views follow the same pattern: find the view, cast it
    // into the field, record it in the unbinder and attach a listener.
    view = finder.findRequiredView(source, R.id.iv_fans_attens, "field 'ivFansAttens' and method 'onClick'");
    target.ivFansAttens = finder.castView(view, R.id.iv_fans_attens, "field 'ivFansAttens'");
    unbinder.ivFansAttensView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    unbinder.ivScanView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    target.llUserContent = finder.castView(finder.findRequiredView(source, R.id.ll_user_content, "field 'llUserContent'"), R.id.ll_user_content, "field 'llUserContent'");
    view = finder.findRequiredView(source, R.id.rl_guest_guide, "field 'rlGuestGuide' and method 'onClick'");
    target.rlGuestGuide = finder.castView(view, R.id.rl_guest_guide, "field 'rlGuestGuide'");
    unbinder.rlGuestGuideView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    unbinder.tvLoginView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    target.tvLoginText = finder.castView(finder.findRequiredView(source, R.id.tv_login_text, "field 'tvLoginText'"), R.id.tv_login_text, "field 'tvLoginText'");
    view = finder.findRequiredView(source, R.id.tv_emblem, "field 'tvEmblem' and method 'onClick'");
    target.tvEmblem = finder.castView(view, R.id.tv_emblem, "field 'tvEmblem'");
    unbinder.tvEmblemView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    target.emblemNotify = finder.findRequiredView(source, R.id.emblem_notify, "field 'emblemNotify'");
    target.transView = finder.findRequiredView(source, R.id.trans_view, "field 'transView'");
    // From here on, each id is bound only for the onClick method. The target has no field for
    // these views, so the unbinder's reference is the only one unbindViews can use to detach the
    // listener.
    view = finder.findRequiredView(source, R.id.setting_button, "method 'onClick'");
    unbinder.settingButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_info, "method 'onClick'");
    unbinder.userInfoView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_entry, "method 'onClick'");
    unbinder.shopEntryView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.blank_list, "method 'onClick'");
    unbinder.blankListView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_album, "method 'onClick'");
    unbinder.myAlbumView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.publish, "method 'onClick'");
    unbinder.publishView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.favorite, "method 'onClick'");
    unbinder.favoriteView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.placeholder, "method 'onClick'");
    unbinder.placeholderView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_history, "method 'onClick'");
    unbinder.viewHistoryView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.help, "method 'onClick'");
    unbinder.helpView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_dot, "method 'onClick'");
    unbinder.feedbackDotView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settings_entry, "method 'onClick'");
    unbinder.settingsEntryView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.idea_book, "method 'onClick'");
    unbinder.ideaBookView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.designer_entry, "method 'onClick'");
    unbinder.designerEntryView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service, "method 'onClick'");
    unbinder.serviceView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.live, "method 'onClick'");
    unbinder.liveView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.default_action, "method 'onClick'");
    unbinder.defaultActionView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_publish, "method 'onClick'");
    unbinder.myPublishView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The caller has to keep this object and call unbind when the bound views go away. The
    // fragment does this in onDestroyView.
    return unbinder;
  }

  /**
   * Holds the state that unbinding needs. The target stays set while the bindings are live. Each
   * clickable view is kept in its own field, in the same order bind recorded them.
   */
  protected static class ViewUnbinder<T extends UserManagerNewFragment> implements Unbinder {
    /**
     * Non-null means the bindings are live. unbind sets it to null, and that null is what makes a
     * second unbind fail.
     */
    private T target;

    /**
     * The View fields are package-private so that bind in the enclosing class can assign them
     * directly. Each one holds the view that received a listener for the field of the same stem.
     */
    View ivAvatarView;

    View ivBannerPhotoView;

    View rlMyAllHouseView;

    View rlDataCenterView;

    View rlDiaryView;

    View rlManagerView;

    View rlNewGuideView;

    View rlAccountUpgradeView;

    View rlMyOrderView;

    View rlMyPointView;

    View llIconView;

    View rlStatusView;

    View ivFansAttensView;

    View ivScanView;

    View rlGuestGuideView;

    View tvLoginView;

    View tvEmblemView;

    /**
     * The fields from settingButtonView onward belong to ids bound only for onClick. Nothing on
     * the target refers to these views.
     */
    View settingButtonView;

    View userInfoView;

    View shopEntryView;

    View blankListView;

    View myAlbumView;

    View publishView;

    View favoriteView;

    View placeholderView;

    View viewHistoryView;

    View helpView;

    View feedbackDotView;

    View settingsEntryView;

    View ideaBookView;

    View designerEntryView;

    View serviceView;

    View liveView;

    View defaultActionView;

    View myPublishView;

    /**
     * The unbinder starts in the bound state with the target it will clear. bind fills in the view
     * fields afterwards.
     */
    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Undoes bind roughly in the order bind ran. For each clickable view it clears the listener,
     * then nulls the target field. Removing the listeners drops the references the anonymous
     * listeners hold to target, and nulling the fields drops the fragment's references to the
     * views. Every recorded view must be non-null when this runs.
     */
    protected void unbindViews(T target) {
      target.ivCover = null;
      target.collapsingToolbar = null;
      ivAvatarView.setOnClickListener(null);
      target.ivAvatar = null;
      target.tvName = null;
      target.tvMyPhoto = null;
      ivBannerPhotoView.setOnClickListener(null);
      target.ivBannerPhoto = null;
      rlMyAllHouseView.setOnClickListener(null);
      target.rlMyAllHouse = null;
      rlDataCenterView.setOnClickListener(null);
      target.rlDataCenter = null;
      rlDiaryView.setOnClickListener(null);
      target.rlDiary = null;
      rlManagerView.setOnClickListener(null);
      target.rlManager = null;
      rlNewGuideView.setOnClickListener(null);
      target.rlNewGuide = null;
      rlAccountUpgradeView.setOnClickListener(null);
      target.rlAccountUpgrade = null;
      rlMyOrderView.setOnClickListener(null);
      target.rlMyOrder = null;
      rlMyPointView.setOnClickListener(null);
      target.rlMyPoint = null;
      target.tvVersion = null;
      llIconView.setOnClickListener(null);
      target.llIcon = null;
      target.settingNotify = null;
      target.topicNotify = null;
      target.feedbackNotify = null;
      target.tvAttentionNotify = null;
      target.gridlayoutTop = null;
      target.gridlayoutBottom = null;
      target.splitViewGridTop = null;
      target.splitViewGridBottom = null;
      rlStatusView.setOnClickListener(null);
      target.rlStatus = null;
      target.viewStatusNotify = null;
      target.llAuthInfo = null;
      target.tvAuthButton = null;
      target.tvAuthTitle = null;
      target.tvAuthDesc = null;
      target.llOrderCounter = null;
      target.tvOrderWaitPayCount = null;
      target.tvOrderWaitSendCount = null;
      target.tvOrderWaitReceiveCount = null;
      target.tvOrderWaitAppraiseCount = null;
      target.llPackage = null;
      target.morePackageSplit = null;
      target.linUserInfo = null;
      target.rlUserInfo = null;
      ivFansAttensView.setOnClickListener(null);
      target.ivFansAttens = null;
      ivScanView.setOnClickListener(null);
      target.ivScan = null;
      target.llUserContent = null;
      rlGuestGuideView.setOnClickListener(null);
      target.rlGuestGuide = null;
      tvLoginView.setOnClickListener(null);
      target.tvLogin = null;
      target.tvLoginText = null;
      tvEmblemView.setOnClickListener(null);
      target.tvEmblem = null;
      target.emblemNotify = null;
      target.transView = null;
      // For the views bound only for onClick there is no target field to clear, so only their
      // listeners are removed.
      settingButtonView.setOnClickListener(null);
      userInfoView.setOnClickListener(null);
      shopEntryView.setOnClickListener(null);
      blankListView.setOnClickListener(null);
      myAlbumView.setOnClickListener(null);
      publishView.setOnClickListener(null);
      favoriteView.setOnClickListener(null);
      placeholderView.setOnClickListener(null);
      viewHistoryView.setOnClickListener(null);
      helpView.setOnClickListener(null);
      feedbackDotView.setOnClickListener(null);
      settingsEntryView.setOnClickListener(null);
      ideaBookView.setOnClickListener(null);
      designerEntryView.setOnClickListener(null);
      serviceView.setOnClickListener(null);
      liveView.setOnClickListener(null);
      defaultActionView.setOnClickListener(null);
      myPublishView.setOnClickListener(null);
    }

    /**
     * final, so a subclass can change what gets cleared through unbindViews but cannot change the
     * guard. The target is read into a local variable and set to null only after unbindViews
     * returns. If unbindViews throws partway through, the unbinder therefore still counts as
     * bound.
     */
    @Override public final void unbind() {
      T target = this.target;
      // A second call finds the target already null and throws IllegalStateException with the
      // message "Bindings already cleared.".
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
