/*
 * Binds SetDesignerProfileFragment's layout. bind finds the complete button, the profile text
 * field, the read checkbox, the character counter, the back icon and the agreement link by id. The
 * first four are stored in the fragment's fields. The complete button, back icon and agreement
 * link all send clicks to the fragment's single onClick through debouncing listeners. The returned
 * InnerUnbinder records those three clickable views so unbind can remove their listeners and null
 * the fields, and it refuses a second call.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class SetDesignerProfileFragment$$ViewBinder<T extends SetDesignerProfileFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The complete button is both a field and a click source, so its view is stored on the
    // fragment and also on the unbinder.
    view = finder.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = finder.castView(view, R.id.tvComplete, "field 'tvComplete'");
    unbinder.tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etInfo, "field 'etInfo'");
    target.etInfo = finder.castView(view, R.id.etInfo, "field 'etInfo'");
    view = finder.findRequiredView(source, R.id.cbRead, "field 'cbRead'");
    target.cbRead = finder.castView(view, R.id.cbRead, "field 'cbRead'");
    view = finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tvCommentCount, "field 'tvCommentCount'");
    // The back icon and the agreement link below are found only to attach click handlers. A
    // missing id still throws from findRequiredView.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement link is only clickable, so the unbinder is the sole holder of its view.
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    unbinder.tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SetDesignerProfileFragment> implements Unbinder {
    private T target;

    View tvCompleteView;

    View ivBackView;

    View tvAgreementView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target is nulled by a first unbind, any further call fails here instead of touching
      // the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listener removal goes through the unbinder's view references, because the back icon and the
     * agreement link have no fragment field to reach them by.
     */
    protected void unbind(T target) {
      tvCompleteView.setOnClickListener(null);
      target.tvComplete = null;
      target.etInfo = null;
      target.cbRead = null;
      target.tvCommentCount = null;
      ivBackView.setOnClickListener(null);
      tvAgreementView.setOnClickListener(null);
    }
  }
}
