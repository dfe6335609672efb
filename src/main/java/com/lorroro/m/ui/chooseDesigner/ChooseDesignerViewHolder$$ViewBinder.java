/*
 * Wires the twenty view fields of ChooseDesignerViewHolder to views found under a source by
 * resource id, and returns an unbinder that later sets those same fields back to null. bind fills
 * each field in turn through the Finder and hands back the object made by createUnbinder. That
 * object keeps the target until unbind is called once, which clears the fields and drops its
 * reference. The field lists in bind and clearFields mirror each other, so a field added to the
 * holder needs a line in both places.
 */
package com.lorroro.m.ui.chooseDesigner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.widget.imageView.HhzImageView;

public class ChooseDesignerViewHolder$$ViewBinder<T extends ChooseDesignerViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is built before any lookup, but it is returned only after every required
        // view below has been found and cast; a missing or mistyped view stops bind partway and no
        // unbinder reaches the caller.
        ChooseDesignerUnbinder<T> unbinder = this.createUnbinder(target);
        // Each line looks up one required view by id and casts it to the field's type; the quoted
        // field name is only used to describe the view in a failure report from the Finder.
        target.ivIcon = (HhzImageView)finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvName = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvPrice = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.ivPic1 = (HhzImageView)finder.castView(finder.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1'"), R.id.iv_pic1, "field 'ivPic1'");
        target.ivPic2 = (HhzImageView)finder.castView(finder.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2'"), R.id.iv_pic2, "field 'ivPic2'");
        target.ivPic3 = (HhzImageView)finder.castView(finder.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3'"), R.id.iv_pic3, "field 'ivPic3'");
        target.rlDesigner = (RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.rl_designer, "field 'rlDesigner'"), R.id.rl_designer, "field 'rlDesigner'");
        target.tvDefault = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault'"), R.id.tv_default, "field 'tvDefault'");
        target.tvAdvance = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_advance, "field 'tvAdvance'"), R.id.tv_advance, "field 'tvAdvance'");
        target.tvNum = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
        target.ivDesigner = (ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_designer, "field 'ivDesigner'"), R.id.iv_designer, "field 'ivDesigner'");
        target.llStar = (LinearLayout)finder.castView(finder.findRequiredView(source, R.id.ll_star, "field 'llStar'"), R.id.ll_star, "field 'llStar'");
        target.llReComment = (LinearLayout)finder.castView(finder.findRequiredView(source, R.id.ll_reComment, "field 'llReComment'"), R.id.ll_reComment, "field 'llReComment'");
        target.tvPersonNum = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_person_num, "field 'tvPersonNum'"), R.id.tv_person_num, "field 'tvPersonNum'");
        target.flTag = (Flow2Layout)finder.castView(finder.findRequiredView(source, R.id.fl_tag, "field 'flTag'"), R.id.fl_tag, "field 'flTag'");
        target.ivStar = (ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_star, "field 'ivStar'"), R.id.iv_star, "field 'ivStar'");
        target.attentionView = (AttentionView)finder.castView(finder.findRequiredView(source, R.id.attention_view, "field 'attentionView'"), R.id.attention_view, "field 'attentionView'");
        // These last three assignments rely on castView's generic return type to infer the field's
        // type, so no explicit cast is written.
        target.tvShareNum = finder.castView(finder.findRequiredView(source, R.id.tv_share_num, "field 'tvShareNum'"), R.id.tv_share_num, "field 'tvShareNum'");
        target.tvNew = finder.castView(finder.findRequiredView(source, R.id.tv_new, "field 'tvNew'"), R.id.tv_new, "field 'tvNew'");
        target.tvRecommend = finder.castView(finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'"), R.id.tv_recommend, "field 'tvRecommend'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own unbinder, for instance one that clears
     * extra fields; bind always obtains its unbinder through this method.
     */
    protected ChooseDesignerUnbinder<T> createUnbinder(T target) {
        return new ChooseDesignerUnbinder<>(target);
    }

    /**
     * Keeps the bound holder so its fields can be cleared later; a null target marks an unbinder
     * that has already been used.
     */
    protected static class ChooseDesignerUnbinder<T extends ChooseDesignerViewHolder> implements Unbinder {
        private T target;

        protected ChooseDesignerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call is rejected rather than ignored, so a double release shows up
            // as an exception.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                // Dropping the reference after clearing lets the holder be collected and makes any
                // later call hit the check above.
                this.target = null;
            }
        }

        /**
         * Nulls the same twenty fields that bind assigns, in the same order; the views themselves
         * are not touched.
         */
        protected void clearFields(T target) {
            target.ivIcon = null;
            target.tvName = null;
            target.tvPrice = null;
            target.ivPic1 = null;
            target.ivPic2 = null;
            target.ivPic3 = null;
            target.rlDesigner = null;
            target.tvDefault = null;
            target.tvAdvance = null;
            target.tvNum = null;
            target.ivDesigner = null;
            target.llStar = null;
            target.llReComment = null;
            target.tvPersonNum = null;
            target.flTag = null;
            target.ivStar = null;
            target.attentionView = null;
            target.tvShareNum = null;
            target.tvNew = null;
            target.tvRecommend = null;
        }
    }
}
