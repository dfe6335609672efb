/*
 * Binds SetDesignerPriceFragment's layout. bind finds the low and high price fields, the discuss
 * checkbox, the next button and the back icon by id, and assigns the first four to the fragment's
 * fields. Clicks on the next button and the back icon go to the fragment's onClick through
 * debouncing listeners. The returned InnerUnbinder keeps both clickable views so unbind can clear
 * their listeners and null the fields, and it may be called only once.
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

public class SetDesignerPriceFragment$$ViewBinder<T extends SetDesignerPriceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etLow, "field 'etLow'");
    target.etLow = finder.castView(view, R.id.etLow, "field 'etLow'");
    view = finder.findRequiredView(source, R.id.etHigh, "field 'etHigh'");
    target.etHigh = finder.castView(view, R.id.etHigh, "field 'etHigh'");
    view = finder.findRequiredView(source, R.id.cbPriceDiscuss, "field 'cbPriceDiscuss'");
    target.cbPriceDiscuss = finder.castView(view, R.id.cbPriceDiscuss, "field 'cbPriceDiscuss'");
    // The description names both the field and the method, because tvNext is stored and is also
    // wired for clicks.
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    unbinder.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon is only wired for clicks, so its view lives on the unbinder rather than on the
    // fragment.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    unbinder.ivBackView = view;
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

  protected static class InnerUnbinder<T extends SetDesignerPriceFragment> implements Unbinder {
    private T target;

    View tvNextView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes any repeat call throw here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the unbinder's own view references, and fields are nulled
     * through the target.
     */
    protected void unbind(T target) {
      target.etLow = null;
      target.etHigh = null;
      target.cbPriceDiscuss = null;
      tvNextView.setOnClickListener(null);
      target.tvNext = null;
      ivBackView.setOnClickListener(null);
    }
  }
}
