/*
 * Connects each view field of a PaySuccessHeadViewHolder to its view, and later releases those
 * references. bind looks up eleven views in the source by numeric id through the Finder. It casts
 * each one to its field type and stores it on the target, then returns an Unbinder that holds that
 * target. Calling unbind on that Unbinder nulls the same eleven fields, and it may be called only
 * once for each bind.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PaySuccessHeadViewHolder$$ViewBinder<T extends PaySuccessHeadViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but if a required view is missing,
    // findRequiredView throws and the caller never receives it.
    PaySuccessUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup passes the id and the field description twice: once to find the view and once to
    // check its type. Whichever step fails, the error names the field.
    target.tvSuccess = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365903, "field 'tvSuccess'"), 2131365903, "field 'tvSuccess'");
    target.tvPriceStart = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365832, "field 'tvPriceStart'"), 2131365832, "field 'tvPriceStart'");
    target.tvOrderPrice = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365811, "field 'tvOrderPrice'"), 2131365811, "field 'tvOrderPrice'");
    target.tvCheckOrder = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365605, "field 'tvCheckOrder'"), 2131365605, "field 'tvCheckOrder'");
    target.tvRedPacket = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365849, "field 'tvRedPacket'"), 2131365849, "field 'tvRedPacket'");
    target.tvJumpMall = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365752, "field 'tvJumpMall'"), 2131365752, "field 'tvJumpMall'");
    target.llButton = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363641, "field 'llButton'"), 2131363641, "field 'llButton'");
    // viewLine is declared as a plain View, so it needs only the lookup and no cast.
    target.viewLine = (View) finder.findRequiredView(source, 2131366097, "field 'viewLine'");
    target.tvJumpAddress = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365751, "field 'tvJumpAddress'"), 2131365751, "field 'tvJumpAddress'");
    target.llAddress = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363631, "field 'llAddress'"), 2131363631, "field 'llAddress'");
    target.llStateNormal = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363716, "field 'llStateNormal'"), 2131363716, "field 'llStateNormal'");
    return unbinder;
  }

  /**
   * A protected factory lets a subclass binder return its own Unbinder subtype without rewriting
   * bind.
   */
  protected PaySuccessUnbinder<T> createUnbinder(T target) {
    return new PaySuccessUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind runs; a null target is the only record that bindings were
   * already cleared.
   */
  protected static class PaySuccessUnbinder<T extends PaySuccessHeadViewHolder> implements Unbinder {
    private T target;

    protected PaySuccessUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails loudly here rather than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Dropping the reference lets the holder be collected even while this Unbinder object is
      // still referenced.
      target = null;
    }

    /**
     * Must null exactly the fields bind assigns, so any field added to bind needs a matching line
     * here.
     */
    protected void releaseViews(T target) {
      target.tvSuccess = null;
      target.tvPriceStart = null;
      target.tvOrderPrice = null;
      target.tvCheckOrder = null;
      target.tvRedPacket = null;
      target.tvJumpMall = null;
      target.llButton = null;
      target.viewLine = null;
      target.tvJumpAddress = null;
      target.llAddress = null;
      target.llStateNormal = null;
    }
  }
}
