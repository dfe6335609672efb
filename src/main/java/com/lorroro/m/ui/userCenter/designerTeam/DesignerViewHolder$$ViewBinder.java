/*
 * Fills the view fields of a DesignerViewHolder from a layout and returns an Unbinder that later
 * clears them. bind looks up each required id in the source, casts it to the field's type and
 * assigns it. The returned unbinder's unbind nulls the same ten fields and may be called only
 * once.
 */
package com.lorroro.m.ui.userCenter.designerTeam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DesignerViewHolder$$ViewBinder<T extends DesignerViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and keeps a reference to target, so it can
        // later clear exactly this holder's fields.
        DesignerViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup passes a field description for error messages. findRequiredView throws when
        // the id is missing from source, and castView fails when the found view is not of the
        // field's type, so a layout that drops or retypes any of these ids breaks binding.
        target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.rlDesigner = finder.castView(finder.findRequiredView(source, R.id.rl_designer, "field 'rlDesigner'"), R.id.rl_designer, "field 'rlDesigner'");
        target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
        target.tvRank = finder.castView(finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'"), R.id.tv_rank, "field 'tvRank'");
        target.starView = finder.castView(finder.findRequiredView(source, R.id.starView, "field 'starView'"), R.id.starView, "field 'starView'");
        target.llReComment = finder.castView(finder.findRequiredView(source, R.id.ll_reComment, "field 'llReComment'"), R.id.ll_reComment, "field 'llReComment'");
        target.ivPic1 = finder.castView(finder.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1'"), R.id.iv_pic1, "field 'ivPic1'");
        target.ivPic2 = finder.castView(finder.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2'"), R.id.iv_pic2, "field 'ivPic2'");
        target.ivPic3 = finder.castView(finder.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3'"), R.id.iv_pic3, "field 'ivPic3'");
        return unbinder;
    }

    /**
     * Protected hook, so a subclass binder can return its own unbinder, for example one that
     * overrides releaseViews to clear extra fields.
     */
    protected DesignerViewHolderUnbinder<T> createUnbinder(T target) {
        return new DesignerViewHolderUnbinder<>(target);
    }

    protected static class DesignerViewHolderUnbinder<T extends DesignerViewHolder> implements Unbinder {
        private T target;

        protected DesignerViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks a finished unbind, so a second call throws instead of passing
            // silently.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            // Clearing target records that unbinding happened and stops this unbinder from keeping
            // the holder reachable.
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.ivIcon = null;
            target.tvName = null;
            target.rlDesigner = null;
            target.tvNum = null;
            target.tvRank = null;
            target.starView = null;
            target.llReComment = null;
            target.ivPic1 = null;
            target.ivPic2 = null;
            target.ivPic3 = null;
        }
    }
}
