/*
 * Wires each view of BindPhoneFragment's layout into its fields and sends clicks on six of them to
 * the fragment's single onClick. bind looks up each view in source and casts it into the target
 * field. For each clickable view it also records the view on an InnerUnbinder and attaches a
 * debouncing listener. The returned unbinder must be called once the views go away: it detaches
 * those listeners and nulls every field, and a second call throws.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class BindPhoneFragment$$ViewBinder<T extends com.lorroro.m.ui.account.registerAndLogin.BindPhoneFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound.
    // unbind later needs these references to clear the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field if the layout lacks the id. A layout
    // change that drops any of these ids therefore fails at bind time instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    unbinder.ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a fast
    // double tap reaches onClick once. All six listeners call the same method, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvAreaNum, "field 'tvAreaNum' and method 'onClick'");
    target.tvAreaNum = finder.castView(view, R.id.tvAreaNum, "field 'tvAreaNum'");
    unbinder.tvAreaNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etTel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.etTel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
    unbinder.tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    unbinder.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvJump, "field 'tvJump' and method 'onClick'");
    target.tvJump = finder.castView(view, R.id.tvJump, "field 'tvJump'");
    unbinder.tvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvReason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tvReason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.rlWhy, "field 'rlWhy'");
    target.rlWhy = finder.castView(view, R.id.rlWhy, "field 'rlWhy'");
    // rlCode and tvProblemBottom are declared as plain View on the fragment, so no cast is needed
    // and the found view is stored directly.
    view = finder.findRequiredView(source, R.id.rlCode, "field 'rlCode'");
    target.rlCode = view;
    view = finder.findRequiredView(source, R.id.tvProblemBottom, "field 'tvProblemBottom' and method 'onClick'");
    target.tvProblemBottom = view;
    unbinder.tvProblemBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.m.ui.account.registerAndLogin.BindPhoneFragment> implements Unbinder {
    /**
     * Set to null after the first unbind, and that null is how a repeated unbind is detected.
     */
    private T target;

    /**
     * These six fields hold the views that got click listeners. They let unbind remove the
     * listeners even after the target's fields are cleared.
     */
    View ivBackView;

    View tvAreaNumView;

    View tvGetCodeView;

    View tvNextView;

    View tvJumpView;

    View tvProblemBottomView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is nulled because unbind(T) needs the target reference.
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners matters because each anonymous listener captures target. A listener
     * left attached would keep the fragment reachable from its view.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      tvAreaNumView.setOnClickListener(null);
      target.tvAreaNum = null;
      target.etTel = null;
      target.etCode = null;
      tvGetCodeView.setOnClickListener(null);
      target.tvGetCode = null;
      tvNextView.setOnClickListener(null);
      target.tvNext = null;
      tvJumpView.setOnClickListener(null);
      target.tvJump = null;
      target.tvReason = null;
      target.rlWhy = null;
      target.rlCode = null;
      tvProblemBottomView.setOnClickListener(null);
      target.tvProblemBottom = null;
    }
  }
}
