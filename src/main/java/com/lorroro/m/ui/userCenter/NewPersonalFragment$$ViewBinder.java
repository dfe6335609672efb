/*
 * Binds the views of NewPersonalFragment's layout to the fragment's fields and routes clicks on a
 * set of those views to the fragment's onClick, looking each id up in source through ButterKnife's
 * Finder. bind runs first. It creates a FragmentUnbinder and then fills the fragment's fields one
 * id at a time. For each clickable view it also attaches a debounced listener and records the view
 * in the unbinder. The returned unbinder is the only holder of the click-only views that have no
 * fragment field. Its unbind later nulls the fragment's fields and detaches every listener bind
 * added, and a second unbind throws.
 */
package com.lorroro.m.ui.userCenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorroro.m.R;

/**
 * The type bound lets one binder serve NewPersonalFragment or any subclass of it, because every
 * assignment below goes through fields T inherits from that class.
 */
public class NewPersonalFragment$$ViewBinder<T extends com.lorroro.m.ui.userCenter.NewPersonalFragment> implements butterknife.internal.ViewBinder<T> {
  /**
   * Kept apart from bind so a subclass binder can return its own FragmentUnbinder subclass, for
   * instance one whose unbindViews also clears extra fields; bind stores its click views on
   * whatever object this returns.
   */
  protected com.lorroro.m.ui.userCenter.NewPersonalFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(final T fragment) {
    // The diamond infers T from this binder's own type parameter, so the unbinder's target has the
    // same type as the fragment passed to bind.
    return new FragmentUnbinder<>(fragment);
  }

  /**
   * Looks up each id in source with findRequiredView, which fails instead of returning null, so
   * once bind returns every field it assigns holds a view. The quoted text names the field, and
   * the method too for click targets, so a failed lookup or cast can say which binding broke.
   * fragment is final because every click listener below captures it.
   */
  @Override
  public Unbinder bind(Finder finder, final T fragment, Object source) {
    // Created before any lookup so each click view can be recorded on it at the point its listener
    // is attached.
    FragmentUnbinder<T> unbinder = createUnbinder(fragment);
    // castView returns the found view typed as the receiving field expects, and passes along the
    // id and description for the error report if the view's class does not fit.
    fragment.mDlBase = finder.castView(finder.findRequiredView(source, R.id.dl_base, "field 'mDlBase'"), R.id.dl_base, "field 'mDlBase'");
    fragment.collapsingLayout = finder.castView(finder.findRequiredView(source, R.id.collapsingLayout, "field 'collapsingLayout'"), R.id.collapsingLayout, "field 'collapsingLayout'");
    fragment.appbar = finder.castView(finder.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'");
    fragment.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
    fragment.header = finder.castView(finder.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'");
    // vSettingNotice takes the plain View from findRequiredView with no castView, and so do the
    // other notice, divider and container fields below that are handled the same way.
    fragment.vSettingNotice = finder.findRequiredView(source, R.id.v_setting_notice, "field 'vSettingNotice'");
    fragment.vFeedbackNotice = finder.findRequiredView(source, R.id.v_feedback_notice, "field 'vFeedbackNotice'");
    // The view pager and the tab layout are both looked up in this one pass, so both ids must be
    // present in the layout at the same time.
    fragment.mViewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
    fragment.mLoadingView = finder.castView(finder.findRequiredView(source, R.id.mLoadingView, "field 'mLoadingView'"), R.id.mLoadingView, "field 'mLoadingView'");
    fragment.mToolbar = finder.castView(finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'"), R.id.mToolbar, "field 'mToolbar'");
    fragment.mTvName = finder.castView(finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'"), R.id.mTvName, "field 'mTvName'");
    fragment.mFlHead = finder.findRequiredView(source, R.id.mFlHead, "field 'mFlHead'");
    fragment.mIvCover = finder.castView(finder.findRequiredView(source, R.id.mIvCover, "field 'mIvCover'"), R.id.mIvCover, "field 'mIvCover'");
    fragment.mBadegeFrameLayout = finder.castView(finder.findRequiredView(source, R.id.badegeFrameLayout, "field 'mBadegeFrameLayout'"), R.id.badegeFrameLayout, "field 'mBadegeFrameLayout'");
    // Reused by each view that also gets a listener, because the same instance is needed for the
    // fragment field, the unbinder record and setOnClickListener.
    View view;
    // The description names both the field and onClick, so an error reports both bindings that
    // depend on mIvSign.
    view = finder.findRequiredView(source, R.id.mIvSign, "field 'mIvSign' and method 'onClick'");
    fragment.mIvSign = finder.castView(view, R.id.mIvSign, "field 'mIvSign'");
    // Recorded so unbindViews can still detach this listener through the unbinder, independent of
    // the fragment's mIvSign field.
    unbinder.ivSignView = view;
    // ButterKnife's DebouncingOnClickListener passes a click on to doClick only while its shared
    // gate is open, and reopens the gate on the next main-thread loop, so a burst of taps across
    // any of these views reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every listener in bind forwards to the same fragment.onClick, so that method receives
        // only the clicked view with which to tell the targets apart.
        fragment.onClick(view);
      }
    });
    // The field tvBadge is bound to id mTvBadge, so renaming either one means changing the lookup
    // id and the description string separately.
    view = finder.findRequiredView(source, R.id.mTvBadge, "field 'tvBadge' and method 'onClick'");
    fragment.tvBadge = finder.castView(view, R.id.mTvBadge, "field 'tvBadge'");
    unbinder.tvBadgeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    fragment.badgeNotice = finder.findRequiredView(source, R.id.badgeNotice, "field 'badgeNotice'");
    fragment.mLlPersonIntroDiv = finder.findRequiredView(source, R.id.mLlPersonIntroDiv, "field 'mLlPersonIntroDiv'");
    fragment.mTvArea = finder.castView(finder.findRequiredView(source, R.id.mTvArea, "field 'mTvArea'"), R.id.mTvArea, "field 'mTvArea'");
    fragment.mIvSex = finder.castView(finder.findRequiredView(source, R.id.mIvSex, "field 'mIvSex'"), R.id.mIvSex, "field 'mIvSex'");
    fragment.mTvRoom = finder.castView(finder.findRequiredView(source, R.id.mTvRoom, "field 'mTvRoom'"), R.id.mTvRoom, "field 'mTvRoom'");
    // mTvIntro is both a cast field and a click target, so it appears twice in unbindViews: once
    // to clear its listener and once to null its field.
    view = finder.findRequiredView(source, R.id.mTvIntro, "field 'mTvIntro' and method 'onClick'");
    fragment.mTvIntro = finder.castView(view, R.id.mTvIntro, "field 'mTvIntro'");
    unbinder.tvIntroView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    fragment.tvUserFans = finder.castView(finder.findRequiredView(source, R.id.tvUserFans, "field 'tvUserFans'"), R.id.tvUserFans, "field 'tvUserFans'");
    fragment.rvRank = finder.castView(finder.findRequiredView(source, R.id.rv_rank, "field 'rvRank'"), R.id.rv_rank, "field 'rvRank'");
    fragment.mRlAratar = finder.findRequiredView(source, R.id.mRlAratar, "field 'mRlAratar'");
    view = finder.findRequiredView(source, R.id.mIvAratar, "field 'mIvAratar' and method 'onClick'");
    fragment.mIvAratar = finder.castView(view, R.id.mIvAratar, "field 'mIvAratar'");
    unbinder.ivAratarView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    fragment.mTvAtten = finder.castView(finder.findRequiredView(source, R.id.mTvAtten, "field 'mTvAtten'"), R.id.mTvAtten, "field 'mTvAtten'");
    fragment.mTvFollowed = finder.castView(finder.findRequiredView(source, R.id.mTvFollowed, "field 'mTvFollowed'"), R.id.mTvFollowed, "field 'mTvFollowed'");
    fragment.mTvLikecollect = finder.castView(finder.findRequiredView(source, R.id.mTvLikecollect, "field 'mTvLikecollect'"), R.id.mTvLikecollect, "field 'mTvLikecollect'");
    fragment.mLlPersonDiv = finder.castView(finder.findRequiredView(source, R.id.mLlPersonDiv, "field 'mLlPersonDiv'"), R.id.mLlPersonDiv, "field 'mLlPersonDiv'");
    // mTvAttention and the designer attention view below are separate ids with separate listeners,
    // and both end in the same onClick.
    view = finder.findRequiredView(source, R.id.mTvAttention, "field 'mTvAttention' and method 'onClick'");
    fragment.mTvAttention = finder.castView(view, R.id.mTvAttention, "field 'mTvAttention'");
    unbinder.tvAttentionView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvMore, "field 'mTvMore' and method 'onClick'");
    fragment.mTvMore = finder.castView(view, R.id.mTvMore, "field 'mTvMore'");
    unbinder.tvMoreView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    fragment.mLlDesigner = finder.castView(finder.findRequiredView(source, R.id.mLlDesigner, "field 'mLlDesigner'"), R.id.mLlDesigner, "field 'mLlDesigner'");
    // mLlAttentDiv receives the View without castView even though it is a click target;
    // mLlFollowedDiv, llOrder, flChat and ivDesignerChat are bound the same way.
    view = finder.findRequiredView(source, R.id.mLlAttentDiv, "field 'mLlAttentDiv' and method 'onClick'");
    fragment.mLlAttentDiv = view;
    unbinder.llAttentDivView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mLlFollowedDiv, "field 'mLlFollowedDiv' and method 'onClick'");
    fragment.mLlFollowedDiv = view;
    unbinder.llFollowedDivView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    fragment.mLlLikeCollectDiv = finder.findRequiredView(source, R.id.mLlLikeCollectDiv, "field 'mLlLikeCollectDiv'");
    // The field llOrder is found under id ll_order, and the description string uses the field
    // name, not the id.
    view = finder.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onClick'");
    fragment.llOrder = view;
    unbinder.llOrderView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    fragment.ll_designer_user_test = finder.castView(finder.findRequiredView(source, R.id.ll_designer_user_test, "field 'll_designer_user_test'"), R.id.ll_designer_user_test, "field 'll_designer_user_test'");
    fragment.tvChatInfo = finder.castView(finder.findRequiredView(source, R.id.tv_chat_info, "field 'tvChatInfo'"), R.id.tv_chat_info, "field 'tvChatInfo'");
    view = finder.findRequiredView(source, R.id.flChat, "field 'flChat' and method 'onClick'");
    fragment.flChat = view;
    unbinder.flChatView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    fragment.mLlUserRec = finder.castView(finder.findRequiredView(source, R.id.mLlUserRec, "field 'mLlUserRec'"), R.id.mLlUserRec, "field 'mLlUserRec'");
    // title and tv_go are generic ids looked up from source as the root; a lookup by id returns
    // the first match, so if the layout holds several views with either id these fields get
    // whichever is found first.
    fragment.mUserRecTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mUserRecTitle'"), R.id.title, "field 'mUserRecTitle'");
    fragment.mUserTvGo = finder.castView(finder.findRequiredView(source, R.id.tv_go, "field 'mUserTvGo'"), R.id.tv_go, "field 'mUserTvGo'");
    fragment.mRvUserRec = finder.castView(finder.findRequiredView(source, R.id.mRvUserRec, "field 'mRvUserRec'"), R.id.mRvUserRec, "field 'mRvUserRec'");
    fragment.mUserRecLine = finder.findRequiredView(source, R.id.user_rec_line, "field 'mUserRecLine'");
    // The banner container, image and close view are bound as fields only; no listener is attached
    // to the close view here.
    fragment.mRlBanner = finder.findRequiredView(source, R.id.mRlBanner, "field 'mRlBanner'");
    fragment.mIvbanner = finder.castView(finder.findRequiredView(source, R.id.mIvbanner, "field 'mIvbanner'"), R.id.mIvbanner, "field 'mIvbanner'");
    fragment.mIvCloseBanner = finder.findRequiredView(source, R.id.mIvCloseBanner, "field 'mIvCloseBanner'");
    fragment.llDesignerAttentionDiv = finder.findRequiredView(source, R.id.llDesignerAttentionDiv, "field 'llDesignerAttentionDiv'");
    fragment.llDesignerSettingDiv = finder.findRequiredView(source, R.id.llDesignerSettingDiv, "field 'llDesignerSettingDiv'");
    fragment.rlDesignerTitleDiv = finder.findRequiredView(source, R.id.rlDesignerTitleDiv, "field 'rlDesignerTitleDiv'");
    fragment.llDesignerYearRecommend = finder.findRequiredView(source, R.id.llDesignerYearRecommend, "field 'llDesignerYearRecommend'");
    fragment.tvDesignerBefollowed = finder.castView(finder.findRequiredView(source, R.id.tvDesignerBefollowed, "field 'tvDesignerBefollowed'"), R.id.tvDesignerBefollowed, "field 'tvDesignerBefollowed'");
    fragment.tvDesignerLikeAndColloction = finder.castView(finder.findRequiredView(source, R.id.tvDesignerLikeAndColloction, "field 'tvDesignerLikeAndColloction'"), R.id.tvDesignerLikeAndColloction, "field 'tvDesignerLikeAndColloction'");
    view = finder.findRequiredView(source, R.id.tvDesignerAttention, "field 'tvDesignerAttention' and method 'onClick'");
    fragment.tvDesignerAttention = finder.castView(view, R.id.tvDesignerAttention, "field 'tvDesignerAttention'");
    unbinder.tvDesignerAttentionView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ivDesignerChat, "field 'ivDesignerChat' and method 'onClick'");
    fragment.ivDesignerChat = view;
    unbinder.ivDesignerChatView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    fragment.tvDesignerName = finder.castView(finder.findRequiredView(source, R.id.tvDesignerName, "field 'tvDesignerName'"), R.id.tvDesignerName, "field 'tvDesignerName'");
    // tvDesignerTitle is both a cast field and a click target, so it has a listener record on the
    // unbinder as well as a field on the fragment.
    view = finder.findRequiredView(source, R.id.tvDesignerTitle, "field 'tvDesignerTitle' and method 'onClick'");
    fragment.tvDesignerTitle = finder.castView(view, R.id.tvDesignerTitle, "field 'tvDesignerTitle'");
    unbinder.tvDesignerTitleView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    fragment.tvDesignerYearRecommendTitle = finder.castView(finder.findRequiredView(source, R.id.tvDesignerYearRecommendTitle, "field 'tvDesignerYearRecommendTitle'"), R.id.tvDesignerYearRecommendTitle, "field 'tvDesignerYearRecommendTitle'");
    // llNormalPersonDiv and llDesignerPersonDiv are both required unconditionally, so both ids
    // must exist in the layout whichever of the two the fragment later uses.
    fragment.llNormalPersonDiv = finder.findRequiredView(source, R.id.llNormalPersonDiv, "field 'llNormalPersonDiv'");
    fragment.llDesignerPersonDiv = finder.findRequiredView(source, R.id.llDesignerPersonDiv, "field 'llDesignerPersonDiv'");
    fragment.llDesignerTagDiv = finder.findRequiredView(source, R.id.llDesignerTagDiv, "field 'llDesignerTagDiv'");
    fragment.tvDesignerArea = finder.castView(finder.findRequiredView(source, R.id.tvDesignerArea, "field 'tvDesignerArea'"), R.id.tvDesignerArea, "field 'tvDesignerArea'");
    fragment.tvDesignerFee = finder.castView(finder.findRequiredView(source, R.id.tvDesignerFee, "field 'tvDesignerFee'"), R.id.tvDesignerFee, "field 'tvDesignerFee'");
    fragment.tvDesignerBeGoodAt = finder.castView(finder.findRequiredView(source, R.id.tvDesignerBeGoodAt, "field 'tvDesignerBeGoodAt'"), R.id.tvDesignerBeGoodAt, "field 'tvDesignerBeGoodAt'");
    fragment.tvDesignerBeGoodAtText = finder.castView(finder.findRequiredView(source, R.id.tvDesignerBeGoodAtText, "field 'tvDesignerBeGoodAtText'"), R.id.tvDesignerBeGoodAtText, "field 'tvDesignerBeGoodAtText'");
    fragment.flDesignerCardTag = finder.castView(finder.findRequiredView(source, R.id.flDesignerCardTag, "field 'flDesignerCardTag'"), R.id.flDesignerCardTag, "field 'flDesignerCardTag'");
    fragment.llDesignerWorkFlow = finder.castView(finder.findRequiredView(source, R.id.llDesignerWorkFlow, "field 'llDesignerWorkFlow'"), R.id.llDesignerWorkFlow, "field 'llDesignerWorkFlow'");
    // From here on the views are bound for clicks only: no fragment field is set, so the unbinder
    // field is the only reference that lets unbind detach these listeners.
    view = finder.findRequiredView(source, R.id.mLlWork, "method 'onClick'");
    unbinder.llWorkView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    // The description for each click-only view names just onClick, since there is no field to
    // report.
    view = finder.findRequiredView(source, R.id.llDesignerAll, "method 'onClick'");
    unbinder.llDesignerAllView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mLlAddMaterial, "method 'onClick'");
    unbinder.llAddMaterialView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llWarmWrapper, "method 'onClick'");
    unbinder.llWarmWrapperView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llArticleNumDiv, "method 'onClick'");
    unbinder.llArticleNumDivView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llAlbumNumDiv, "method 'onClick'");
    unbinder.llAlbumNumDivView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llRecEditHome, "method 'onClick'");
    unbinder.llRecEditHomeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llArticleDiv, "method 'onClick'");
    unbinder.llArticleDivView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ivDegitation, "method 'onClick'");
    unbinder.ivDegitationView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llAlbumDiv, "method 'onClick'");
    unbinder.llAlbumDivView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llCaseDiv, "method 'onClick'");
    unbinder.llCaseDivView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llVideoDiv, "method 'onClick'");
    unbinder.llVideoDivView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contribute, "method 'onClick'");
    unbinder.tvContributeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llCollectionAll, "method 'onClick'");
    unbinder.llCollectionAllView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOrderNum, "method 'onClick'");
    unbinder.tvOrderNumView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDesignerMaterial, "method 'onClick'");
    unbinder.tvDesignerMaterialView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDegitation, "method 'onClick'");
    unbinder.tvDegitationView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    // llCaseAllDiv and llCaseAllDiv1 are distinct ids, each with its own listener and unbinder
    // record, and both lead to the same onClick.
    view = finder.findRequiredView(source, R.id.llCaseAllDiv, "method 'onClick'");
    unbinder.llCaseAllDivView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llCaseAllDiv1, "method 'onClick'");
    unbinder.llCaseAllDiv1View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    // Handed to the caller, which must keep it to undo the bindings, because this binder keeps no
    // reference to it.
    return unbinder;
  }

  /**
   * Holds the target and every view that received a listener in bind, so that unbind can reverse
   * both the field assignments and the listeners. Its view fields have package access and are
   * filled directly by bind.
   */
  protected static class FragmentUnbinder<T extends com.lorroro.m.ui.userCenter.NewPersonalFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind completes; null marks the bindings as already
     * cleared.
     */
    private T target;

    /**
     * Each field mirrors one setOnClickListener call in bind. A new click binding needs a field
     * here, an assignment in bind and a clearing line in unbindViews.
     */
    View ivSignView;

    View tvBadgeView;

    View tvIntroView;

    View ivAratarView;

    View tvAttentionView;

    View tvMoreView;

    View llAttentDivView;

    View llFollowedDivView;

    View llOrderView;

    View flChatView;

    View tvDesignerAttentionView;

    View ivDesignerChatView;

    View tvDesignerTitleView;

    /**
     * From llWorkView onward the recorded views have no matching field on the fragment.
     */
    View llWorkView;

    View llDesignerAllView;

    View llAddMaterialView;

    View llWarmWrapperView;

    View llArticleNumDivView;

    View llAlbumNumDivView;

    View llRecEditHomeView;

    View llArticleDivView;

    View ivDegitationView;

    View llAlbumDivView;

    View llCaseDivView;

    View llVideoDivView;

    View tvContributeView;

    View llCollectionAllView;

    View tvOrderNumView;

    View tvDesignerMaterialView;

    View tvDegitationView;

    View llCaseAllDivView;

    View llCaseAllDiv1View;

    /**
     * Reached through createUnbinder, before bind does any lookup.
     */
    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls each fragment field bind set and clears each recorded view's listener, so the fragment
     * keeps no references to layout views and no view keeps a listener that captures the fragment.
     * It expects bind to have finished, because every recorded view is dereferenced without a null
     * check.
     */
    protected void unbindViews(T target) {
      target.mDlBase = null;
      target.collapsingLayout = null;
      target.appbar = null;
      target.mTabLayout = null;
      target.header = null;
      target.vSettingNotice = null;
      target.vFeedbackNotice = null;
      target.mViewPager = null;
      target.mLoadingView = null;
      target.mToolbar = null;
      target.mTvName = null;
      target.mFlHead = null;
      target.mIvCover = null;
      target.mBadegeFrameLayout = null;
      // The listener is cleared through the unbinder's own record rather than through
      // target.mIvSign, which is nulled on the next line.
      ivSignView.setOnClickListener(null);
      target.mIvSign = null;
      tvBadgeView.setOnClickListener(null);
      target.tvBadge = null;
      target.badgeNotice = null;
      target.mLlPersonIntroDiv = null;
      target.mTvArea = null;
      target.mIvSex = null;
      target.mTvRoom = null;
      tvIntroView.setOnClickListener(null);
      target.mTvIntro = null;
      target.tvUserFans = null;
      target.rvRank = null;
      target.mRlAratar = null;
      ivAratarView.setOnClickListener(null);
      target.mIvAratar = null;
      target.mTvAtten = null;
      target.mTvFollowed = null;
      target.mTvLikecollect = null;
      target.mLlPersonDiv = null;
      tvAttentionView.setOnClickListener(null);
      target.mTvAttention = null;
      tvMoreView.setOnClickListener(null);
      target.mTvMore = null;
      target.mLlDesigner = null;
      llAttentDivView.setOnClickListener(null);
      target.mLlAttentDiv = null;
      llFollowedDivView.setOnClickListener(null);
      target.mLlFollowedDiv = null;
      target.mLlLikeCollectDiv = null;
      llOrderView.setOnClickListener(null);
      target.llOrder = null;
      target.ll_designer_user_test = null;
      target.tvChatInfo = null;
      flChatView.setOnClickListener(null);
      target.flChat = null;
      target.mLlUserRec = null;
      target.mUserRecTitle = null;
      target.mUserTvGo = null;
      target.mRvUserRec = null;
      target.mUserRecLine = null;
      target.mRlBanner = null;
      target.mIvbanner = null;
      target.mIvCloseBanner = null;
      target.llDesignerAttentionDiv = null;
      target.llDesignerSettingDiv = null;
      target.rlDesignerTitleDiv = null;
      target.llDesignerYearRecommend = null;
      target.tvDesignerBefollowed = null;
      target.tvDesignerLikeAndColloction = null;
      tvDesignerAttentionView.setOnClickListener(null);
      target.tvDesignerAttention = null;
      ivDesignerChatView.setOnClickListener(null);
      target.ivDesignerChat = null;
      target.tvDesignerName = null;
      tvDesignerTitleView.setOnClickListener(null);
      target.tvDesignerTitle = null;
      target.tvDesignerYearRecommendTitle = null;
      target.llNormalPersonDiv = null;
      target.llDesignerPersonDiv = null;
      target.llDesignerTagDiv = null;
      target.tvDesignerArea = null;
      target.tvDesignerFee = null;
      target.tvDesignerBeGoodAt = null;
      target.tvDesignerBeGoodAtText = null;
      target.flDesignerCardTag = null;
      target.llDesignerWorkFlow = null;
      // These click-only views have no fragment field, so clearing the listener is the only step
      // for each.
      llWorkView.setOnClickListener(null);
      llDesignerAllView.setOnClickListener(null);
      llAddMaterialView.setOnClickListener(null);
      llWarmWrapperView.setOnClickListener(null);
      llArticleNumDivView.setOnClickListener(null);
      llAlbumNumDivView.setOnClickListener(null);
      llRecEditHomeView.setOnClickListener(null);
      llArticleDivView.setOnClickListener(null);
      ivDegitationView.setOnClickListener(null);
      llAlbumDivView.setOnClickListener(null);
      llCaseDivView.setOnClickListener(null);
      llVideoDivView.setOnClickListener(null);
      tvContributeView.setOnClickListener(null);
      llCollectionAllView.setOnClickListener(null);
      tvOrderNumView.setOnClickListener(null);
      tvDesignerMaterialView.setOnClickListener(null);
      tvDegitationView.setOnClickListener(null);
      llCaseAllDivView.setOnClickListener(null);
      llCaseAllDiv1View.setOnClickListener(null);
    }

    /**
     * Takes effect once: the first call unbinds and drops the target, and any later call throws
     * IllegalStateException with the message shown.
     */
    @Override
    public final void unbind() {
      // Read into a local so the null check and unbindViews act on the same reference.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared only after unbindViews returns, so if that call throws, target stays set and a
      // later unbind runs the clearing again.
      this.target = null;
    }
  }
}
