/*
 * Connects ChatFragment's view fields to the views of an inflated layout, and later clears them.
 * bind looks up every id as required and casts each view to its field's type where that type is
 * narrower than View. It then returns an InnerUnbinder that holds the fragment. That unbinder's
 * unbind may be called only once, because a second call throws.
 */
package com.lorroro.m.ui.userCenter.im;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.lorroro.m.R;

public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView fails if its id is absent from source, and the quoted field name is what
   * the failure message reports. Fields typed as plain View, such as ivBack, tlDecoration and
   * viewShadow, are assigned without castView.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'ivBack'");
    target.ivBack = view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvName'");
    // castView converts the view to the field's declared type, here TextView. If the view has
    // another type, it reports the same field name.
    target.tvName = finder.castView(view, R.id.tv_user_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'ivMore'");
    target.ivMore = view;
    view = finder.findRequiredView(source, R.id.message_list, "field 'messageList'");
    target.messageList = finder.castView(view, R.id.message_list, "field 'messageList'");
    view = finder.findRequiredView(source, R.id.input_menu, "field 'inputMenu'");
    target.inputMenu = finder.castView(view, R.id.input_menu, "field 'inputMenu'");
    view = finder.findRequiredView(source, R.id.ib_triangle, "field 'ibTriangle'");
    target.ibTriangle = finder.castView(view, R.id.ib_triangle, "field 'ibTriangle'");
    view = finder.findRequiredView(source, R.id.ivDesigner, "field 'ivDesigner'");
    target.ivDesigner = finder.castView(view, R.id.ivDesigner, "field 'ivDesigner'");
    view = finder.findRequiredView(source, R.id.ivUnread, "field 'ivUnread'");
    target.ivUnread = finder.castView(view, R.id.ivUnread, "field 'ivUnread'");
    view = finder.findRequiredView(source, R.id.tlDecoration, "field 'tlDecoration'");
    target.tlDecoration = view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tvHouseType, "field 'tvHouseType'");
    target.tvHouseType = finder.castView(view, R.id.tvHouseType, "field 'tvHouseType'");
    view = finder.findRequiredView(source, R.id.tvHouseArea, "field 'tvHouseArea'");
    target.tvHouseArea = finder.castView(view, R.id.tvHouseArea, "field 'tvHouseArea'");
    view = finder.findRequiredView(source, R.id.tvHouseState, "field 'tvHouseState'");
    target.tvHouseState = finder.castView(view, R.id.tvHouseState, "field 'tvHouseState'");
    view = finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tvRemark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.trRemark, "field 'trRemark'");
    target.trRemark = finder.castView(view, R.id.trRemark, "field 'trRemark'");
    view = finder.findRequiredView(source, R.id.trPhone, "field 'trPhone'");
    target.trPhone = finder.castView(view, R.id.trPhone, "field 'trPhone'");
    view = finder.findRequiredView(source, R.id.tvPeople, "field 'tvPeople'");
    target.tvPeople = finder.castView(view, R.id.tvPeople, "field 'tvPeople'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tvStartTime, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tvEndTime, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.viewShadow, "field 'viewShadow'");
    target.viewShadow = view;
    return unbinder;
  }

  /**
   * Hook that chooses the unbinder type. A subclass of this binder can override it to return an
   * unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound fragment only until unbinding. A null target also marks the bindings as
   * already cleared.
   */
  protected static class InnerUnbinder<T extends ChatFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target null and throws IllegalStateException instead of clearing the
      // fields twice. The fields are cleared before the reference is dropped. Because this method
      // is final, subclasses cannot skip the check; they extend unbind(T) instead.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets every field that bind assigned back to null, so the fragment keeps no references to the
     * layout's views after unbinding. Any field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.ivBack = null;
      target.tvName = null;
      target.ivMore = null;
      target.messageList = null;
      target.inputMenu = null;
      target.ibTriangle = null;
      target.ivDesigner = null;
      target.ivUnread = null;
      target.tlDecoration = null;
      target.tvTitle = null;
      target.tvCity = null;
      target.tvHouseType = null;
      target.tvHouseArea = null;
      target.tvHouseState = null;
      target.tvRemark = null;
      target.trRemark = null;
      target.trPhone = null;
      target.tvPeople = null;
      target.tvMoney = null;
      target.tvStartTime = null;
      target.tvEndTime = null;
      target.tvPhone = null;
      target.view = null;
      target.viewShadow = null;
    }
  }
}
