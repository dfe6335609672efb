/*
 * Looks up the feed banner holder's image and divider views from a source view through
 * ButterKnife's Finder and stores them in the holder. It returns an unbinder that later sets both
 * fields back to null.
 */
package com.lorroro.m.ui.viewHolder.feed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class NewFeedsBannerViewHolder$$ViewBinder<T extends NewFeedsBannerViewHolder>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    NewFeedsBannerViewHolder$$ViewBinder.BannerHolderUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is missing, and castView types the found view as
    // HhzImageView; the quoted text only labels errors.
    target.bannerImage = finder.<HhzImageView>castView(finder.<View>findRequiredView(source, 2131362759, "field 'simpleDraweeView'"), 2131362759, "field 'simpleDraweeView'");
    target.lineView = finder.<View>findRequiredView(source, 2131365042, "field 'tvLine'");
    return unbinder;
  }

  protected NewFeedsBannerViewHolder$$ViewBinder.BannerHolderUnbinder<T> createUnbinder(T target)
  {
    return new NewFeedsBannerViewHolder$$ViewBinder.BannerHolderUnbinder<T>(target);
  }

  protected static class BannerHolderUnbinder<T extends NewFeedsBannerViewHolder>
    implements Unbinder
  {
    /**
     * Set to null after the first unbind.
     */
    private T holder;

    protected BannerHolderUnbinder(T holder)
    {
      this.holder = holder;
    }
    protected void clearFields(T target) {
      target.bannerImage = null;
      target.lineView = null;
    }

    @Override
    public final void unbind()
    {
      T target = holder;
      // A second unbind finds holder null and throws, so each bind allows exactly one unbind.
      if (null == target) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      holder = null;
    }
  }

}
