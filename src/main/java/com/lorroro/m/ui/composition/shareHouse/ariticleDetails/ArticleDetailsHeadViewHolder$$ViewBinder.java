/*
 * Fills the nineteen @BindView fields of ArticleDetailsHeadViewHolder from a view tree and clears
 * them again later. bind creates the unbinder first, looks up each view by resource id, casts it
 * to the field's declared type, and then returns the unbinder. The unbinder keeps the holder until
 * unbind runs. unbind nulls the same nineteen fields and then drops its own reference, so each
 * bind is matched by exactly one unbind.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ArticleDetailsHeadViewHolder$$ViewBinder<T extends ArticleDetailsHeadViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        target.ivRecommendBanner = finder.castView(finder.findRequiredView(source, R.id.iv_recommend_banner, "field 'ivRecommendBanner'"), R.id.iv_recommend_banner, "field 'ivRecommendBanner'");
        target.ivBanner = finder.castView(finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'"), R.id.iv_banner, "field 'ivBanner'");
        target.tvLiveLookBack = finder.castView(finder.findRequiredView(source, R.id.tv_live_lookback, "field 'tvLiveLookBack'"), R.id.tv_live_lookback, "field 'tvLiveLookBack'");

        target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvRemark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
        target.tvMail = finder.castView(finder.findRequiredView(source, R.id.tv_mail, "field 'tvMail'"), R.id.tv_mail, "field 'tvMail'");

        target.tvReason = finder.castView(finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'"), R.id.tv_reason, "field 'tvReason'");

        target.llExample = finder.castView(finder.findRequiredView(source, R.id.ll_example, "field 'llExample'"), R.id.ll_example, "field 'llExample'");

        target.tvModel = finder.castView(finder.findRequiredView(source, R.id.tv_model, "field 'tvModel'"), R.id.tv_model, "field 'tvModel'");
        target.tvSize = finder.castView(finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'"), R.id.tv_size, "field 'tvSize'");
        target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvLocation = finder.castView(finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'");

        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.ll = finder.castView(finder.findRequiredView(source, R.id.ll, "field 'll'"), R.id.ll, "field 'll'");
        target.rlUser = finder.castView(finder.findRequiredView(source, R.id.rl_user, "field 'rlUser'"), R.id.rl_user, "field 'rlUser'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");

        target.tvAttention = finder.castView(finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'"), R.id.tv_attention, "field 'tvAttention'");

        target.banner1 = finder.castView(finder.findRequiredView(source, R.id.banner_1, "field 'banner1'"), R.id.banner_1, "field 'banner1'");
        target.banner2 = finder.castView(finder.findRequiredView(source, R.id.banner_2, "field 'banner2'"), R.id.banner_2, "field 'banner2'");

        return unbinder;
    }

    /**
     * Protected factory, so a subclass of this binder can return its own unbinder subclass, for
     * example one whose unbindFields also clears fields of a holder subclass.
     */
    protected HeadViewHolderUnbinder<T> createUnbinder(T target) {
        return new HeadViewHolderUnbinder<>(target);
    }

    /**
     * Keeps the bound holder only until unbind, so after unbinding this object no longer holds the
     * holder or its views.
     */
    protected static class HeadViewHolderUnbinder<T extends ArticleDetailsHeadViewHolder> implements Unbinder {
        private T target;

        protected HeadViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * target also serves as the bound flag: it is non-null until the first call. A second call
         * finds null and throws IllegalStateException.
         */
        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(this.target);
                this.target = null;
            }
        }

        /**
         * Must null exactly the fields that bind assigned. unbind calls it while target is still
         * non-null, so an override can rely on the holder being present.
         */
        protected void unbindFields(T target) {
            target.ivRecommendBanner = null;
            target.ivBanner = null;
            target.tvLiveLookBack = null;
            target.ivIcon = null;
            target.tvRemark = null;
            target.tvMail = null;
            target.tvReason = null;
            target.llExample = null;
            target.tvModel = null;
            target.tvSize = null;
            target.tvPrice = null;
            target.tvLocation = null;
            target.tvContent = null;
            target.ll = null;
            target.rlUser = null;
            target.tvName = null;
            target.tvAttention = null;
            target.banner1 = null;
            target.banner2 = null;
        }
    }
}
