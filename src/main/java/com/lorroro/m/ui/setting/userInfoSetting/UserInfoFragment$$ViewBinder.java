/*
 * Binds the views of a UserInfoFragment layout into the fragment's fields and sends clicks on
 * fifteen views to the fragment's single onClick method. bind looks up each view by id through the
 * Finder, casts it to the field's type and assigns it on the target. For each clickable view it
 * also records the view in a ViewUnbinder field, so the listener can be detached later. The
 * returned ViewUnbinder holds the target until unbind is called once. That call removes every
 * listener and nulls the target's fields, and a second call throws.
 */
package com.lorroro.m.ui.setting.userInfoSetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Generic on T so a subclass of UserInfoFragment gets the same bindings; createUnbinder is the
 * point where a subclass binder can supply its own unbinder.
 */
public class UserInfoFragment$$ViewBinder<T extends UserInfoFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be stored in it
        // right after its listener is attached.
        final ViewUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws if the id is absent from the source, and castView throws if the
        // view has the wrong type; the description string names the field and method in that
        // error, so a layout missing any of these ids fails here rather than leaving a null field.
        View view = finder.findRequiredView(source, R.id.llcover, "field 'llcover' and method 'onClick'");
        target.llcover = (LinearLayout) finder.castView(view, R.id.llcover, "field 'llcover'");
        // Stored so clearBindings can detach this listener; nulling the target field alone would
        // leave the listener on the view.
        unbinder.coverClickView = view;
        // Every listener forwards to the same target.onClick, which tells views apart by id; the
        // debouncing wrapper drops rapid repeat clicks before they reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain field bindings with no listener, so the unbinder keeps nothing for them;
        // clearBindings only nulls the field on the target.
        target.ivAvatar = (HhzImageView) finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
        target.tvNickText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_nick_text, "field 'tvNickText'"), R.id.tv_nick_text, "field 'tvNickText'");
        target.tvSexText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_sex_text, "field 'tvSexText'"), R.id.tv_sex_text, "field 'tvSexText'");
        target.tvLocationText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_location_text, "field 'tvLocationText'"), R.id.tv_location_text, "field 'tvLocationText'");
        target.tvBirthdayText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_birthday_text, "field 'tvBirthdayText'"), R.id.tv_birthday_text, "field 'tvBirthdayText'");
        target.tvProfileText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_profile_text, "field 'tvProfileText'"), R.id.tv_profile_text, "field 'tvProfileText'");
        target.tvNickTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_nick_title, "field 'tvNickTitle'"), R.id.tv_nick_title, "field 'tvNickTitle'");
        target.tvProfileTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_profile_title, "field 'tvProfileTitle'"), R.id.tv_profile_title, "field 'tvProfileTitle'");
        target.tvServiceAreaText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_service_area_text, "field 'tvServiceAreaText'"), R.id.tv_service_area_text, "field 'tvServiceAreaText'");
        target.tvServiceScopeText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_service_scope_text, "field 'tvServiceScopeText'"), R.id.tv_service_scope_text, "field 'tvServiceScopeText'");
        target.tvPriceText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_price_text, "field 'tvPriceText'"), R.id.tv_price_text, "field 'tvPriceText'");
        target.tvTeamSize = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_team_size, "field 'tvTeamSize'"), R.id.tv_team_size, "field 'tvTeamSize'");
        target.tvCompany = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'"), R.id.tv_company, "field 'tvCompany'");
        target.tvHonor = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_honor, "field 'tvHonor'"), R.id.tv_honor, "field 'tvHonor'");
        // The switch gets no listener here; its change listener is attached by the fragment in
        // onViewCreated.
        target.sbDiscuss = (SwitchButton) finder.castView(finder.findRequiredView(source, R.id.sb_discuss, "field 'sbDiscuss'"), R.id.sb_discuss, "field 'sbDiscuss'");
        target.llDesigner = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_designer, "field 'llDesigner'"), R.id.ll_designer, "field 'llDesigner'");
        target.llUser = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_user, "field 'llUser'"), R.id.ll_user, "field 'llUser'");
        target.llBaseInfo = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_base_info, "field 'llBaseInfo'"), R.id.ll_base_info, "field 'llBaseInfo'");
        // The local view variable is reused for each view that is both a field and a click target,
        // and each one is also stored in its own unbinder field.
        view = finder.findRequiredView(source, R.id.ll_profile, "field 'llProfile' and method 'onClick'");
        target.llProfile = (LinearLayout) finder.castView(view, R.id.ll_profile, "field 'llProfile'");
        unbinder.profileClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
        unbinder.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDiscussTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_discuss_title, "field 'tvDiscussTitle'"), R.id.tv_discuss_title, "field 'tvDiscussTitle'");
        // These two are bound as plain View with no cast, matching their View-typed fields.
        target.viewAvatarDot = finder.findRequiredView(source, R.id.view_avatar_dot, "field 'viewAvatarDot'");
        target.viewNickDot = finder.findRequiredView(source, R.id.view_nick_dot, "field 'viewNickDot'");
        target.tvCoverTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_cover_title, "field 'tvCoverTitle'"), R.id.tv_cover_title, "field 'tvCoverTitle'");
        target.tvCoverText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_cover_text, "field 'tvCoverText'"), R.id.tv_cover_text, "field 'tvCoverText'");
        target.ivCover = (HhzImageView) finder.castView(finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'"), R.id.iv_cover, "field 'ivCover'");
        view = finder.findRequiredView(source, R.id.ll_team_size, "field 'llTeamSize' and method 'onClick'");
        target.llTeamSize = (LinearLayout) finder.castView(view, R.id.ll_team_size, "field 'llTeamSize'");
        unbinder.teamSizeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onClick'");
        target.llCompany = (LinearLayout) finder.castView(view, R.id.ll_company, "field 'llCompany'");
        unbinder.companyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These nine views have click handling but no fragment field, so the unbinder field is the
        // only reference kept to them for later listener removal.
        unbinder.avatarClickView = finder.findRequiredView(source, R.id.ll_avatar, "method 'onClick'");
        unbinder.avatarClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.nickClickView = finder.findRequiredView(source, R.id.ll_nick, "method 'onClick'");
        unbinder.nickClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.genderClickView = finder.findRequiredView(source, R.id.ll_gender, "method 'onClick'");
        unbinder.genderClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.areaClickView = finder.findRequiredView(source, R.id.ll_area, "method 'onClick'");
        unbinder.areaClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.birthdayClickView = finder.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
        unbinder.birthdayClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.serviceScopeClickView = finder.findRequiredView(source, R.id.ll_service_scope, "method 'onClick'");
        unbinder.serviceScopeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.serviceAreaClickView = finder.findRequiredView(source, R.id.ll_service_area, "method 'onClick'");
        unbinder.serviceAreaClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.priceClickView = finder.findRequiredView(source, R.id.ll_price, "method 'onClick'");
        unbinder.priceClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.honorClickView = finder.findRequiredView(source, R.id.ll_honor, "method 'onClick'");
        unbinder.honorClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The caller must keep this unbinder and call unbind once, when the bound views are torn
        // down.
        return unbinder;
    }

    /**
     * Override point for a subclass binder to return a ViewUnbinder subclass that clears extra
     * bindings through clearBindings.
     */
    protected UserInfoFragment$$ViewBinder.ViewUnbinder<T> createUnbinder(T t) {
        return new ViewUnbinder<>(t);
    }

    /**
     * Holds the target and all fifteen click-bound views between bind and unbind; bind fills the
     * package-private view fields directly.
     */
    protected static class ViewUnbinder<T extends UserInfoFragment> implements Unbinder {
        View areaClickView;
        View avatarClickView;
        View backView;
        View birthdayClickView;
        View companyClickView;
        View coverClickView;
        View genderClickView;
        View honorClickView;
        View nickClickView;
        View priceClickView;
        View profileClickView;
        /**
         * Non-null until unbind runs, so it also serves as the flag that the bindings are still
         * live.
         */
        private T target;
        View serviceAreaClickView;
        View serviceScopeClickView;
        View saveView;
        View teamSizeClickView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is read into a local variable and checked before anything is cleared, so
            // a second unbind throws IllegalStateException instead of touching the views again.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBindings(target);
            this.target = null;
        }

        /**
         * Each recorded click view gets a null listener, so the view no longer reaches the target
         * through the anonymous listener, and each target field is nulled, so the fragment holds
         * no views of a destroyed layout; all recorded views are non-null here because bind
         * returns only after every required lookup succeeds.
         */
        protected void clearBindings(T target) {
            this.coverClickView.setOnClickListener(null);
            target.llcover = null;
            target.ivAvatar = null;
            target.tvNickText = null;
            target.tvSexText = null;
            target.tvLocationText = null;
            target.tvBirthdayText = null;
            target.tvProfileText = null;
            target.tvNickTitle = null;
            target.tvProfileTitle = null;
            target.tvServiceAreaText = null;
            target.tvServiceScopeText = null;
            target.tvPriceText = null;
            target.tvTeamSize = null;
            target.tvCompany = null;
            target.tvHonor = null;
            target.sbDiscuss = null;
            target.llDesigner = null;
            target.llUser = null;
            target.llBaseInfo = null;
            this.profileClickView.setOnClickListener(null);
            target.llProfile = null;
            this.backView.setOnClickListener(null);
            target.ivBack = null;
            this.saveView.setOnClickListener(null);
            target.tvSave = null;
            target.tvTitle = null;
            target.tvDiscussTitle = null;
            target.viewAvatarDot = null;
            target.viewNickDot = null;
            target.tvCoverTitle = null;
            target.tvCoverText = null;
            target.ivCover = null;
            this.teamSizeClickView.setOnClickListener(null);
            target.llTeamSize = null;
            this.companyClickView.setOnClickListener(null);
            target.llCompany = null;
            this.avatarClickView.setOnClickListener(null);
            this.nickClickView.setOnClickListener(null);
            this.genderClickView.setOnClickListener(null);
            this.areaClickView.setOnClickListener(null);
            this.birthdayClickView.setOnClickListener(null);
            this.serviceScopeClickView.setOnClickListener(null);
            this.serviceAreaClickView.setOnClickListener(null);
            this.priceClickView.setOnClickListener(null);
            this.honorClickView.setOnClickListener(null);
        }
    }
}
