/*
 * Wires each view field of a GuideViewHolder to the view with the matching id inside the source,
 * and loads the card category label from the source's resources into catergoryGuide. bind fills
 * the fields in order and returns an unbinder that holds the target. Calling unbind on that
 * unbinder nulls the six view fields and drops the target, and a second call throws
 * IllegalStateException. The label string is left in place by unbind.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class GuideViewHolder$$ViewBinder<T extends GuideViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView does not return null for a missing id; the quoted field name goes into the
    // error so the failing field can be seen.
    view = finder.findRequiredView(source, R.id.tvCardCatergory, "field 'tvCardCatergory'");
    target.tvCardCatergory = finder.castView(view, R.id.tvCardCatergory, "field 'tvCardCatergory'");
    view = finder.findRequiredView(source, R.id.ivGuidePic, "field 'ivGuidePic'");
    target.ivGuidePic = finder.castView(view, R.id.ivGuidePic, "field 'ivGuidePic'");
    view = finder.findRequiredView(source, R.id.tvGuideNum, "field 'tvGuideNum'");
    target.tvGuideNum = finder.castView(view, R.id.tvGuideNum, "field 'tvGuideNum'");
    view = finder.findRequiredView(source, R.id.tvGuideTitle, "field 'tvGuideTitle'");
    target.tvGuideTitle = finder.castView(view, R.id.tvGuideTitle, "field 'tvGuideTitle'");
    view = finder.findRequiredView(source, R.id.tvGuideSubTitle, "field 'tvGuideSubTitle'");
    target.tvGuideSubTitle = finder.castView(view, R.id.tvGuideSubTitle, "field 'tvGuideSubTitle'");
    view = finder.findRequiredView(source, R.id.viewShadow, "field 'viewShadow'");
    // viewShadow is declared as a plain View, so the found view is assigned directly with no cast.
    target.viewShadow = view;
    target.catergoryGuide = finder.getContext(source).getResources().getString(R.string.discovery_card_catergory_guide);
    return unbinder;
  }

  /**
   * Kept as an overridable factory so that a subclass binder can return an unbinder that also
   * clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GuideViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder that has already been used, so a repeated unbind fails
      // loudly instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCardCatergory = null;
      target.ivGuidePic = null;
      target.tvGuideNum = null;
      target.tvGuideTitle = null;
      target.tvGuideSubTitle = null;
      target.viewShadow = null;
    }
  }
}
