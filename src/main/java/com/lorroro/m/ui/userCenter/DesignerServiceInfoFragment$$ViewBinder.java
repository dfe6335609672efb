/*
 * Connects each view field of the fragment to a view looked up by integer id in the given source,
 * and later clears those same fields. bind fetches every view with findRequiredView, converts it
 * with castView when the field's declared type is narrower than View, and stores it on the target.
 * It then returns an unbinder that holds the target. Calling unbind on that unbinder nulls the
 * same fields. So bind must come first, and each returned unbinder can be used only once.
 */
package com.lorroro.m.ui.userCenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * The target's view fields are package-private, so this binder has to sit in the same package as
 * the fragment it fills; the type bound lets it bind the fragment or any subclass.
 */
public class DesignerServiceInfoFragment$$ViewBinder<T extends com.lorroro.m.ui.userCenter.DesignerServiceInfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable factory before any lookup, so a subclass can return
    // one that also clears fields of its own; if a lookup fails, this unbinder is simply dropped.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is missing, so every id looked
    // up here must exist in the layout reachable from source; the quoted string only names the
    // field in that failure message.
    view = finder.findRequiredView(source, 2131362793, "field 'mBackView'");
    // castView converts the found view to the field's declared type; the id and description are
    // passed again only to report a failed cast.
    target.mBackView = finder.castView(view, 2131362793, "field 'mBackView'");
    view = finder.findRequiredView(source, 2131365264, "field 'tvRight'");
    target.tvRight = finder.castView(view, 2131365264, "field 'tvRight'");
    view = finder.findRequiredView(source, 2131365487, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, 2131365487, "field 'mTvArea'");
    view = finder.findRequiredView(source, 2131364689, "field 'mTvAreaTitle'");
    target.mTvAreaTitle = finder.castView(view, 2131364689, "field 'mTvAreaTitle'");
    view = finder.findRequiredView(source, 2131364688, "field 'mTvAreaLine'");
    // Separator fields are declared as plain View, so the found view is stored without a cast; the
    // same applies to every other line field and to flChat.
    target.mTvAreaLine = view;
    view = finder.findRequiredView(source, 2131365689, "field 'mTvMoreAreaTitle'");
    target.mTvMoreAreaTitle = finder.castView(view, 2131365689, "field 'mTvMoreAreaTitle'");
    view = finder.findRequiredView(source, 2131365687, "field 'mTvMoreArea'");
    target.mTvMoreArea = finder.castView(view, 2131365687, "field 'mTvMoreArea'");
    view = finder.findRequiredView(source, 2131365736, "field 'mTvPriceTitle'");
    target.mTvPriceTitle = finder.castView(view, 2131365736, "field 'mTvPriceTitle'");
    view = finder.findRequiredView(source, 2131365732, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, 2131365732, "field 'mTvPrice'");
    view = finder.findRequiredView(source, 2131365734, "field 'mTvPriceLine'");
    target.mTvPriceLine = view;
    view = finder.findRequiredView(source, 2131365540, "field 'mTvCompanyPriceTitle'");
    target.mTvCompanyPriceTitle = finder.castView(view, 2131365540, "field 'mTvCompanyPriceTitle'");
    view = finder.findRequiredView(source, 2131365538, "field 'mTvCompanyPrice'");
    target.mTvCompanyPrice = finder.castView(view, 2131365538, "field 'mTvCompanyPrice'");
    view = finder.findRequiredView(source, 2131365539, "field 'mTvCompanyPriceLine'");
    target.mTvCompanyPriceLine = view;
    view = finder.findRequiredView(source, 2131365775, "field 'mTvScopeTitle'");
    target.mTvScopeTitle = finder.castView(view, 2131365775, "field 'mTvScopeTitle'");
    view = finder.findRequiredView(source, 2131365773, "field 'mTvScope'");
    target.mTvScope = finder.castView(view, 2131365773, "field 'mTvScope'");
    view = finder.findRequiredView(source, 2131365651, "field 'mTvIntroduce'");
    target.mTvIntroduce = finder.castView(view, 2131365651, "field 'mTvIntroduce'");
    view = finder.findRequiredView(source, 2131365063, "field 'mTvIntroduceTitle'");
    target.mTvIntroduceTitle = finder.castView(view, 2131365063, "field 'mTvIntroduceTitle'");
    view = finder.findRequiredView(source, 2131365062, "field 'mTvIntroduceLine'");
    target.mTvIntroduceLine = view;
    view = finder.findRequiredView(source, 2131365774, "field 'mScopeLine'");
    target.mScopeLine = view;
    view = finder.findRequiredView(source, 2131365688, "field 'mMoreAreaLine'");
    target.mMoreAreaLine = view;
    view = finder.findRequiredView(source, 2131365476, "field 'mAddressTitle'");
    target.mAddressTitle = finder.castView(view, 2131365476, "field 'mAddressTitle'");
    view = finder.findRequiredView(source, 2131365474, "field 'mAddress'");
    target.mAddress = finder.castView(view, 2131365474, "field 'mAddress'");
    view = finder.findRequiredView(source, 2131365475, "field 'mAddressLine'");
    target.mAddressLine = view;
    view = finder.findRequiredView(source, 2131365765, "field 'mRewardTitle'");
    target.mRewardTitle = finder.castView(view, 2131365765, "field 'mRewardTitle'");
    view = finder.findRequiredView(source, 2131365763, "field 'mReward'");
    target.mReward = finder.castView(view, 2131365763, "field 'mReward'");
    view = finder.findRequiredView(source, 2131365764, "field 'mRewardLine'");
    target.mRewardLine = view;
    view = finder.findRequiredView(source, 2131365817, "field 'mTeamTitle'");
    target.mTeamTitle = finder.castView(view, 2131365817, "field 'mTeamTitle'");
    view = finder.findRequiredView(source, 2131365808, "field 'mTeam'");
    target.mTeam = finder.castView(view, 2131365808, "field 'mTeam'");
    view = finder.findRequiredView(source, 2131365811, "field 'mTeamLine'");
    target.mTeamLine = view;
    // These last lookups back the chat entry that the fragment shows or hides per profile, plus
    // the loading view it shows and clears around each request.
    view = finder.findRequiredView(source, 2131363605, "field 'llDesigner'");
    target.llDesigner = finder.castView(view, 2131363605, "field 'llDesigner'");
    view = finder.findRequiredView(source, 2131363696, "field 'loadingView'");
    target.loadingView = finder.castView(view, 2131363696, "field 'loadingView'");
    view = finder.findRequiredView(source, 2131363606, "field 'll_designer_user_test'");
    target.ll_designer_user_test = finder.castView(view, 2131363606, "field 'll_designer_user_test'");
    view = finder.findRequiredView(source, 2131364801, "field 'tvChatInfo'");
    target.tvChatInfo = finder.castView(view, 2131364801, "field 'tvChatInfo'");
    view = finder.findRequiredView(source, 2131362495, "field 'flChat'");
    target.flChat = view;
    // The returned unbinder is the caller's only way to clear these references; until unbind runs
    // it keeps a reference to the target.
    return unbinder;
  }

  /**
   * Each call returns a fresh unbinder, so every bind gets its own one-shot unbinder tied to that
   * target.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Being a static nested class, it holds no reference to the binder, only to the target whose
   * fields it clears.
   */
  protected static class ViewUnbinder<T extends com.lorroro.m.ui.userCenter.DesignerServiceInfoFragment> implements Unbinder {
    /**
     * Null after unbind; that null is the marker used to reject a second call.
     */
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws rather than clearing the fields twice, so each bind must be
      // paired with exactly one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the target reference is dropped; the null assignment afterwards
      // is what makes the call one-shot.
      unbindFields(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigns, in the same order; a field added to bind must also be
     * added here, or the fragment keeps holding that view after unbind.
     */
    protected void unbindFields(T target) {
      target.mBackView = null;
      target.tvRight = null;
      target.mTvArea = null;
      target.mTvAreaTitle = null;
      target.mTvAreaLine = null;
      target.mTvMoreAreaTitle = null;
      target.mTvMoreArea = null;
      target.mTvPriceTitle = null;
      target.mTvPrice = null;
      target.mTvPriceLine = null;
      target.mTvCompanyPriceTitle = null;
      target.mTvCompanyPrice = null;
      target.mTvCompanyPriceLine = null;
      target.mTvScopeTitle = null;
      target.mTvScope = null;
      target.mTvIntroduce = null;
      target.mTvIntroduceTitle = null;
      target.mTvIntroduceLine = null;
      target.mScopeLine = null;
      target.mMoreAreaLine = null;
      target.mAddressTitle = null;
      target.mAddress = null;
      target.mAddressLine = null;
      target.mRewardTitle = null;
      target.mReward = null;
      target.mRewardLine = null;
      target.mTeamTitle = null;
      target.mTeam = null;
      target.mTeamLine = null;
      target.llDesigner = null;
      target.loadingView = null;
      target.ll_designer_user_test = null;
      target.tvChatInfo = null;
      target.flChat = null;
    }
  }
}
