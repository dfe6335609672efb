/*
 * Binds the four view fields of an InterestingViewHolder to their views by id and loads the
 * interesting category label from the source's resources. bind returns an unbinder that keeps a
 * reference to the holder. unbind nulls the four view fields and then the reference, so a second
 * call throws IllegalStateException. The label string field is not cleared by unbind.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class InterestingViewHolder$$ViewBinder<T extends InterestingViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required and names its field, so a layout missing an id fails during bind
    // with that field's name.
    view = finder.findRequiredView(source, R.id.tvCardCatergory, "field 'tvCardCatergory'");
    target.tvCardCatergory = finder.castView(view, R.id.tvCardCatergory, "field 'tvCardCatergory'");
    view = finder.findRequiredView(source, R.id.ivInterestingPic, "field 'ivInterestingPic'");
    target.ivInterestingPic = finder.castView(view, R.id.ivInterestingPic, "field 'ivInterestingPic'");
    view = finder.findRequiredView(source, R.id.tvInterestingTitle, "field 'tvInterestingTitle'");
    target.tvInterestingTitle = finder.castView(view, R.id.tvInterestingTitle, "field 'tvInterestingTitle'");
    view = finder.findRequiredView(source, R.id.tvInterestingSubTitle, "field 'tvInterestingSubTitle'");
    target.tvInterestingSubTitle = finder.castView(view, R.id.tvInterestingSubTitle, "field 'tvInterestingSubTitle'");
    // The label is read once here through the source's context, and unbind does not clear it.
    target.catergoryInteresting = finder.getContext(source).getResources().getString(R.string.discovery_card_catergory_interesting);
    return unbinder;
  }

  /**
   * Subclass binders can override this to return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InterestingViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means the unbinder has already run; that is the only state check made.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the view references are cleared; catergoryInteresting keeps its value.
     */
    protected void unbind(T target) {
      target.tvCardCatergory = null;
      target.ivInterestingPic = null;
      target.tvInterestingTitle = null;
      target.tvInterestingSubTitle = null;
    }
  }
}
