/*
 * Wires a MallDetailBrandViewHolder to its layout and back. bind looks up six views by resource id
 * in the given source, casts each one to its field type and stores it on the holder. It returns a
 * BrandHolderUnbinder that keeps the holder, so that one later unbind call can null those same six
 * fields.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallDetailBrandViewHolder$$ViewBinder<T extends MallDetailBrandViewHolder>
        implements ViewBinder<T> {

    /**
     * Kept as its own protected step so a subclass can supply an unbinder with extra cleanup and
     * still reuse bind.
     */
    protected BrandHolderUnbinder<T> createUnbinder(T target) {
        return new BrandHolderUnbinder<T>((T) target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        BrandHolderUnbinder<T> unbinder = createUnbinder(target);
        // If the id is absent, findRequiredView fails with the quoted field description, and
        // castView fails on a wrong view type, so a layout mismatch shows up at bind time.
        target.linList = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_list,
                "field 'linList'"), R.id.lin_list, "field 'linList'");
        target.relaTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rla_title,
                "field 'relaTitle'"), R.id.rla_title, "field 'relaTitle'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title,
                "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc,
                "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.rlView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlView,
                "field 'rlView'"), R.id.rlView, "field 'rlView'");
        target.bottomSpace = (Space) finder.castView((View) finder.findRequiredView(source, R.id.bottom_space,
                "field 'bottomSpace'"), R.id.bottom_space, "field 'bottomSpace'");
        return unbinder;
    }

    /**
     * clearFields lists exactly the fields that bind sets, so a field added to one list must also
     * be added to the other.
     */
    protected static class BrandHolderUnbinder<T extends MallDetailBrandViewHolder> implements Unbinder {
        private T target;

        protected BrandHolderUnbinder(T target) {
            this.target = target;
        }

        protected void clearFields(T target) {
            target.linList = null;
            target.relaTitle = null;
            target.tvTitle = null;
            target.tvDesc = null;
            target.rlView = null;
            target.bottomSpace = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // After the first unbind, target is null, so each unbinder can be used only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);

            // Dropping the reference after clearing stops the unbinder from keeping the holder
            // alive.
            this.target = null;
        }
    }
}
