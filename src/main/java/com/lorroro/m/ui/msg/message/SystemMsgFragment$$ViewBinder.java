/*
 * Binds the view fields of a SystemMsgFragment to views in its inflated layout, and returns an
 * unbinder that later sets them back to null. bind looks up each id through the Finder, casts the
 * view to the field's type and assigns it. The FragmentUnbinder from createUnbinder keeps the
 * target until unbind is called once, then clears the same fields.
 */
package com.lorroro.m.ui.msg.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SystemMsgFragment$$ViewBinder<T extends SystemMsgFragment> implements ViewBinder<T>
{

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source)
  {
    // The unbinder is built before any field is assigned. Because createUnbinder is a protected
    // hook, a subclass can return its own unbinder that clears extra fields.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // The id is passed twice, once to find the view and once to the cast. The quoted field name is
    // what ButterKnife puts in its exception when the id is missing or the view has a different
    // type.
    target.mRecycleView = finder.castView(finder.findRequiredView(source, 2131363863, "field 'mRecycleView'"), 2131363863, "field 'mRecycleView'");
    target.mSwipeRefresh = finder.castView(finder.findRequiredView(source, 2131364414, "field 'mSwipeRefresh'"), 2131364414, "field 'mSwipeRefresh'");
    target.mLoadingView = finder.castView(finder.findRequiredView(source, 2131363680, "field 'mLoadingView'"), 2131363680, "field 'mLoadingView'");
    target.mVhIvBack = finder.castView(finder.findRequiredView(source, 2131365859, "field 'mVhIvBack'"), 2131365859, "field 'mVhIvBack'");
    target.mVhTvTitle = finder.castView(finder.findRequiredView(source, 2131365864, "field 'mVhTvTitle'"), 2131365864, "field 'mVhTvTitle'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, 2131365324, "field 'mTvTitle'"), 2131365324, "field 'mTvTitle'");
    target.mTvSmallTitle = finder.castView(finder.findRequiredView(source, 2131365726, "field 'mTvSmallTitle'"), 2131365726, "field 'mTvSmallTitle'");
    target.mLlAggreagtion = finder.castView(finder.findRequiredView(source, 2131363562, "field 'mLlAggreagtion'"), 2131363562, "field 'mLlAggreagtion'");
    target.mVhIvNote = finder.castView(finder.findRequiredView(source, 2131365860, "field 'mVhIvNote'"), 2131365860, "field 'mVhIvNote'");
    target.mVhIvRight = finder.castView(finder.findRequiredView(source, 2131365861, "field 'mVhIvRight'"), 2131365861, "field 'mVhIvRight'");
    target.mVhTvRight = finder.castView(finder.findRequiredView(source, 2131365863, "field 'mVhTvRight'"), 2131365863, "field 'mVhTvRight'");
    target.mVhIvShare = finder.castView(finder.findRequiredView(source, 2131365862, "field 'mVhIvShare'"), 2131365862, "field 'mVhIvShare'");
    target.mViewHead = finder.castView(finder.findRequiredView(source, 2131365922, "field 'mViewHead'"), 2131365922, "field 'mViewHead'");
    target.mBtnFloat = finder.castView(finder.findRequiredView(source, 2131362032, "field 'mBtnFloat'"), 2131362032, "field 'mBtnFloat'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target)
  {
    return new FragmentUnbinder<>(target);
  }

  /**
   * Holds the fragment so that unbind clears exactly the instance that bind filled.
   */
  protected static class FragmentUnbinder<T extends SystemMsgFragment> implements Unbinder
  {
    private T target;

    protected FragmentUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind()
    {
      // The target is nulled after the first unbind, so a second call throws instead of silently
      // doing nothing.
      if (target == null)
      {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // Fields are cleared first, then the reference is dropped, so the unbinder no longer keeps
      // the fragment reachable.
      clearFields(target);
      target = null;
    }

    /**
     * Nulls the same fourteen fields that bind assigns. A field added to or removed from one list
     * must change in the other as well.
     */
    protected void clearFields(T target)
    {
      target.mRecycleView = null;
      target.mSwipeRefresh = null;
      target.mLoadingView = null;
      target.mVhIvBack = null;
      target.mVhTvTitle = null;
      target.mTvTitle = null;
      target.mTvSmallTitle = null;
      target.mLlAggreagtion = null;
      target.mVhIvNote = null;
      target.mVhIvRight = null;
      target.mVhTvRight = null;
      target.mVhIvShare = null;
      target.mViewHead = null;
      target.mBtnFloat = null;
    }
  }
}
