/*
 * Shows the current user's profile as an editable settings screen and hands each edit to the
 * hosting activity. Views are bound in onCreateView, and onViewCreated fills them through
 * initUserInfo, which branches on the user's type string and the onlyDesignerInfo flag to pick
 * which sections and labels appear. Taps reach onClick, which opens picker dialogs as child
 * fragments, starts the photo wall for the avatar or cover, or calls EditInfoListener and
 * CommitInfoListener; both are taken from the host in onAttach and dropped in onDetach. The host
 * pushes edited values back through setBirth, setGender, setLocation and updateAvatar.
 */
package com.lorroro.m.ui.setting.userInfoSetting;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.entity.HZUserInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.app.cache.PersonalDotCache;
import com.lorroro.m.location.LocationCenter;
import com.lorroro.m.multimedia.activity.PhotoWallActivity;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.setting.ChooseDateFragment;
import com.lorroro.m.ui.setting.ChooseGenderFragment;
import com.lorroro.m.ui.setting.ChooseLocationFragment;
import com.lorroro.m.utils.ApiConstants;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.utils.LocationUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.kyleduo.switchbutton.SwitchButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UserInfoFragment extends BaseLifeCycleSupportFragment {



	/**
	 * Implemented by the host activity; onClick calls one method per editable row, and setDiscuss
	 * receives "1" or "0" from the switch listener set in onViewCreated.
	 */
	public interface EditInfoListener {
        void editProfile();
        void editNick();
        void editServiceArea();
        void editServiceScope();
        void editPrice();
        void setDiscuss(String discuss);
        void editTeamSize();
        void editCompanyAddress();
        void editHonor();
    }

	/**
	 * Host callback for the save button, called only after the avatar, nick and profile checks in
	 * onClick pass.
	 */
	public interface CommitInfoListener {
		void commitInfo();
	}

	@BindView(R.id.iv_avatar) HhzImageView ivAvatar;

	@BindView(R.id.tv_birthday_text) TextView tvBirthdayText;
	@BindView(R.id.tv_location_text) TextView tvLocationText;
	@BindView(R.id.tv_nick_text) TextView tvNickText;
	@BindView(R.id.tv_profile_text) TextView tvProfileText;
	@BindView(R.id.tv_sex_text) TextView tvSexText;
	@BindView(R.id.tv_nick_title) TextView tvNickTitle;
	@BindView(R.id.tv_profile_title) TextView tvProfileTitle;
	@BindView(R.id.tv_service_area_text) TextView tvServiceAreaText;
	@BindView(R.id.tv_service_scope_text) TextView tvServiceScopeText;
	@BindView(R.id.tv_price_text) TextView tvPriceText;
	@BindView(R.id.tv_team_size) TextView tvTeamSize;
	@BindView(R.id.tv_company) TextView tvCompany;
	@BindView(R.id.tv_honor) TextView tvHonor;

	@BindView(R.id.ll_base_info) LinearLayout llBaseInfo;
	@BindView(R.id.ll_profile) LinearLayout llProfile;
	@BindView(R.id.ll_user) LinearLayout llUser;
	@BindView(R.id.ll_designer) LinearLayout llDesigner;
	
	@BindView(R.id.iv_back) ImageView ivBack;
	@BindView(R.id.tv_save) TextView tvSave;
	@BindView(R.id.tv_title) TextView tvTitle;
	@BindView(R.id.sb_discuss) SwitchButton sbDiscuss;
	@BindView(R.id.tv_discuss_title) TextView tvDiscussTitle;
	@BindView(R.id.view_avatar_dot) View viewAvatarDot;
	@BindView(R.id.view_nick_dot) View viewNickDot;

	@BindView(R.id.tv_cover_title) TextView tvCoverTitle;
	@BindView(R.id.tv_cover_text) TextView tvCoverText;
	@BindView(R.id.iv_cover) HhzImageView ivCover;
	@BindView(R.id.ll_team_size) LinearLayout llTeamSize;
	@BindView(R.id.ll_company) LinearLayout llCompany;
	@BindView(R.id.llcover) LinearLayout llcover;

	/**
	 * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, and the
	 * binder throws if that happens twice.
	 */
	Unbinder unbinder;
	private CommitInfoListener commitUserInfoListener;
	private EditInfoListener editUserInfoListener;
	/**
	 * Receives the info from automatic location in locationUpdateListener; like the two listeners
	 * above, it is set in onAttach only if the host implements the interface.
	 */
	ChooseLocationFragment.LocationChoosedListener locationChoosedListener;

	/**
	 * Last value passed to initUserInfo; onClick reads it for picker presets, the nick-edit check
	 * and the save checks.
	 */
	HZUserInfo hzUserInfo;

	/**
	 * showBack chooses between the back arrow and the save button, autoGps asks for location once
	 * when no area is set, and onlyDesignerInfo switches the screen to the service-info section.
	 */
	public boolean showBack;
	public boolean autoGps;
	public boolean onlyDesignerInfo;

	/**
	 * All three keys are always written here, so the defaults in onCreate apply only to a key
	 * missing from a bundle built elsewhere.
	 */
	public static UserInfoFragment newInstance(boolean showBack, boolean autoGps, boolean onlyDesignerInfo){
		UserInfoFragment f = new UserInfoFragment();
		Bundle b = new Bundle();
		b.putBoolean("showBack", showBack);
		b.putBoolean("autoGps", autoGps);
		b.putBoolean("onlyDesignerInfo", onlyDesignerInfo);
		f.setArguments(b);
		return f;
	}

	/**
	 * Stores userInfo, and a null value ends the method with the views unchanged. Type "1" gets
	 * brand labels, hides the user section and shows only the cover. Any other type fills area,
	 * birthday, gender and cover, then shows either the designer section when onlyDesignerInfo is
	 * set or, for type "2", hides the profile row. Views must already be bound.
	 */
	public void initUserInfo(HZUserInfo userInfo){
		hzUserInfo = userInfo;
		if(hzUserInfo == null)
			return;

		tvNickText.setText(hzUserInfo.nick);

		BaseHhzImageLoader.loadImage(ivAvatar, hzUserInfo.avatar);

		if (!TextUtils.isEmpty(hzUserInfo.profile)) {
			tvProfileText.setTextColor(getResources().getColor(R.color.c_545454));
			tvProfileText.setText(hzUserInfo.profile);
		}
		else{
			tvProfileText.setTextColor(getResources().getColor(R.color.c_aaaaaa));
			tvProfileText.setText("未填写");
		}

		if(TextUtils.equals(hzUserInfo.type,"1")){
			tvNickTitle.setText("品牌昵称");
			tvProfileTitle.setText("账号简介");
			tvCoverTitle.setText("品牌主页封面");
			llUser.setVisibility(View.GONE);

			if(TextUtils.isEmpty(hzUserInfo.cover_img)){
				ivCover.setVisibility(View.GONE);
				tvCoverText.setVisibility(View.VISIBLE);
			}
			else{
				ivCover.setVisibility(View.VISIBLE);
				tvCoverText.setVisibility(View.GONE);
				BaseHhzImageLoader.loadImage(ivCover, hzUserInfo.cover_img);
			}

		}
		else{
			// Only a value containing a comma goes through LocationUtils.formatArea. Anything else,
			// or an empty formatted result, shows the placeholder in the grey color.
			if(!TextUtils.isEmpty(hzUserInfo.area) && hzUserInfo.area.contains(",")){
				String cityName = LocationUtils.formatArea(hzUserInfo.area);
				if (TextUtils.isEmpty(cityName)) {
					tvLocationText.setTextColor(getResources().getColor(R.color.c_aaaaaa));
					cityName = "未选择";
				}
				else {
					tvLocationText.setTextColor(getResources().getColor(R.color.c_545454));
				}
				tvLocationText.setText(cityName);
			}
			else{
				tvLocationText.setTextColor(getResources().getColor(R.color.c_aaaaaa));
				tvLocationText.setText("未选择");

				// autoGps is cleared before the request, so permission is asked at most once per
				// fragment even if initUserInfo runs again.
				if(autoGps){
					autoGps = false;
					RxPermissions rxPermissions = new RxPermissions(this);
					rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
							.subscribe(aBoolean -> {
                                // The permission result can arrive after the view is gone;
                                // returning then avoids registering a listener whose callback
                                // would write to unbound views.
                                if (getView() == null) {
                                    return;
                                }
                                if (aBoolean) {
                                    // Removed again in onDestroyView.
                                    LocationCenter.getInstance().addUpdateListener(locationUpdateListener);
                                } else {
                                    ToastUtil.showToastText(getActivity(), "如需定位功能，请在设置中开启权限");
                                }
                            });
				}
			}

			// 1000-01-01 stands for no birthday set
			String birth = hzUserInfo.birthday;
			if(birth == null || birth.equals("1000-01-01")) {
				tvBirthdayText.setTextColor(getResources().getColor(R.color.c_aaaaaa));
				tvBirthdayText.setText("未选择");
			}
			else{
				tvBirthdayText.setTextColor(getResources().getColor(R.color.c_545454));
				tvBirthdayText.setText(hzUserInfo.birthday);
			}

			// Gender "2" and "1" map to two labels in the current text color; any other value,
			// null included, gets the grey placeholder.
			if(TextUtils.equals("2", hzUserInfo.gender)) {
				tvSexText.setText("女");
			}
			else if(TextUtils.equals("1", hzUserInfo.gender)) {
				tvSexText.setText("男");
			}
			else{
				tvSexText.setTextColor(getResources().getColor(R.color.c_aaaaaa));
				tvSexText.setText("未选择");
			}

			if(TextUtils.isEmpty(hzUserInfo.cover_img)){
				ivCover.setVisibility(View.GONE);
				tvCoverText.setVisibility(View.VISIBLE);
			}
			else{
				ivCover.setVisibility(View.VISIBLE);
				tvCoverText.setVisibility(View.GONE);
				BaseHhzImageLoader.loadImage(ivCover, hzUserInfo.cover_img);
			}

			if(onlyDesignerInfo){
				llDesigner.setVisibility(View.VISIBLE);
				// is_org equal to 1 shows the team size and company rows; any other value hides
				// them.
				if (hzUserInfo.is_org == 1) {
					llTeamSize.setVisibility(View.VISIBLE);
					llCompany.setVisibility(View.VISIBLE);
				}
				else {
					llTeamSize.setVisibility(View.GONE);
					llCompany.setVisibility(View.GONE);
				}
				llUser.setVisibility(View.GONE);
				llBaseInfo.setVisibility(View.GONE);
				tvProfileTitle.setText("服务简介");
				tvTitle.setText("编辑服务信息");

				// On the first fill from onViewCreated the switch listener is not yet attached, so
				// setting the checked state here does not call setDiscuss.
				if(TextUtils.equals(hzUserInfo.accept_discuss, "1")){
					sbDiscuss.setCheckedImmediately(true);
					tvDiscussTitle.setText("接受面议价格");
				}
				else{
					sbDiscuss.setCheckedImmediately(false);
					tvDiscussTitle.setText("暂不接受面议价格");
				}

				// A range is shown only when both bounds are non-empty, min is at least 0 and max
				// is above 0; for example min "0" and max "500" shows "0-500", while max "0" shows
				// the unset placeholder.
				if(TextUtils.isEmpty(hzUserInfo.min_price)
						|| TextUtils.isEmpty(hzUserInfo.max_price)
						|| Float.parseFloat(hzUserInfo.min_price) < 0
						|| Float.parseFloat(hzUserInfo.max_price) <= 0){
					tvPriceText.setText("未设置");
				}
				else{
					tvPriceText.setText(hzUserInfo.min_price + "-" + hzUserInfo.max_price);
				}

				if(TextUtils.isEmpty(hzUserInfo.service_area)){
					tvServiceAreaText.setText("未设置");
				}
				else{
					tvServiceAreaText.setText(hzUserInfo.service_area);
				}

				if(TextUtils.isEmpty(hzUserInfo.service_scope)){
					tvServiceScopeText.setText("未设置");
				}
				else{
					tvServiceScopeText.setText(hzUserInfo.service_scope);
				}

				if (TextUtils.isEmpty(hzUserInfo.team_size)) {
					tvTeamSize.setText("未选择");
					tvTeamSize.setTextColor(getResources().getColor(R.color.c_aaaaaa));
				}
				else {
					tvTeamSize.setText(hzUserInfo.team_size);
					tvTeamSize.setTextColor(getResources().getColor(R.color.c_545454));
				}

				if (TextUtils.isEmpty(hzUserInfo.company_address)) {
					tvCompany.setText("未设置");
					tvCompany.setTextColor(getResources().getColor(R.color.c_aaaaaa));
				}
				else {
					tvCompany.setText(hzUserInfo.company_address);
					tvCompany.setTextColor(getResources().getColor(R.color.c_545454));
				}

				if (TextUtils.isEmpty(hzUserInfo.honor)) {
					tvHonor.setText("未填写");
					tvHonor.setTextColor(getResources().getColor(R.color.c_aaaaaa));
				}
				else {
					tvHonor.setText(hzUserInfo.honor);
					tvHonor.setTextColor(getResources().getColor(R.color.c_545454));
				}
			}
			else{
				// Outside designer mode, only type "2" changes anything further: the profile row
				// is hidden.
				if(TextUtils.equals(hzUserInfo.type,"2")){
					llProfile.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Each listener is taken only if the host implements that interface; otherwise it stays
		// null, and the matching clicks in onClick do nothing.
		if(context instanceof EditInfoListener){
			editUserInfoListener = (EditInfoListener) context;
		}
		if(context instanceof CommitInfoListener){
			commitUserInfoListener = (CommitInfoListener) context;
		}
		if(context instanceof ChooseLocationFragment.LocationChoosedListener){
			locationChoosedListener = (ChooseLocationFragment.LocationChoosedListener) context;
		}
	}


	/**
	 * Every id here also gets a listener in the view binder; an id without a case in the switch
	 * below is ignored.
	 */
	@OnClick({
			R.id.iv_back,
			R.id.ll_avatar,
			R.id.ll_nick,
			R.id.ll_gender,
			R.id.ll_area,
			R.id.ll_birthday,
			R.id.ll_profile,
			R.id.ll_service_scope,
			R.id.ll_service_area,
			R.id.ll_price,
			R.id.tv_save,
			R.id.ll_team_size,
			R.id.ll_company,
			R.id.ll_honor,
			R.id.llcover
	})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				getActivity().onBackPressed();
				break;
			case R.id.llcover:
				// The cover pick uses request code 100 and the avatar pick uses 1, so the two
				// returns carry different codes.
				RouteNavigator.toPhotoWall("userDetail", new PhotoWallActivity.EntryParams("userCover"), getActivity(), this, 100);
				break;
			case R.id.ll_avatar:
				PhotoWallActivity.EntryParams entryParams = new PhotoWallActivity.EntryParams("avatar");
				RouteNavigator.toPhotoWall(getActivity().getClass().getSimpleName(), entryParams, getActivity(), this, 1);
				break;
			case R.id.ll_nick:
				// Brand accounts are stopped with a toast before any other check. Next,
				// DialogUtils may show a dialog and end the click. Editing starts only when
				// nick_can_edit is "1" and a host listener exists; otherwise, including when no
				// listener is attached, a dialog says the nick cannot be changed yet.
				if(JApplication.getInstance().getCurrentUserCache().currentUserIsBrand()){
					ToastUtil.showToastText(getActivity(), "不能修改品牌昵称，请联系美宅汇工作人员处理");
					return;
				}

				if(DialogUtils.showDialogIfNeeded(getActivity()))
					return;

				if(TextUtils.equals(hzUserInfo.nick_can_edit, "1") && editUserInfoListener != null){
					editUserInfoListener.editNick();
					return;
				}
				new AlertDialog.Builder(getActivity(), R.style.DialogDefaultStyle).setMessage("你在30天内已修改过昵称\n不能再次修改").setPositiveButton("确定", (dialog, which) -> dialog.dismiss()).create().show();
				break;
			case R.id.ll_gender:
				// An empty value opens the picker with no preset; otherwise the current value
				// preselects it.
				if(TextUtils.isEmpty(hzUserInfo.gender)){
					new ChooseGenderFragment().show(getChildFragmentManager(), ChooseGenderFragment.class.getSimpleName());
				}
				else{
					ChooseGenderFragment.getInstance(hzUserInfo.gender).show(getChildFragmentManager(), ChooseGenderFragment.class.getSimpleName());
				}
				break;
			case R.id.ll_birthday:
				if(TextUtils.isEmpty(hzUserInfo.birthday)){
					new ChooseDateFragment().show(getChildFragmentManager(), ChooseDateFragment.class.getSimpleName());
				}
				else {
					// Today's date, formatted as yyyy-MM-dd, is passed along with a year span from
					// 100 years before the current year up to the current year.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					String day = sdf.format(new Date());
					ChooseDateFragment dateFragment = ChooseDateFragment.getInstance(hzUserInfo.birthday, Calendar.getInstance().get(Calendar.YEAR) - 100, Calendar.getInstance().get(Calendar.YEAR), null, day, false);
					dateFragment.show(getChildFragmentManager(), ChooseDateFragment.class.getSimpleName());
				}
				break;
			case R.id.ll_area:
				// As with gender and birthday, an empty area opens the picker without a preset.
				if(TextUtils.isEmpty(hzUserInfo.area)){
					new ChooseLocationFragment().show(getChildFragmentManager(), ChooseLocationFragment.class.getSimpleName());
				}
				else {
					ChooseLocationFragment chooseLocationFragment = ChooseLocationFragment.getInstance(hzUserInfo.area, null);
					chooseLocationFragment.show(getChildFragmentManager(), ChooseLocationFragment.class.getSimpleName());
				}
				break;
			case R.id.ll_profile:
				if(DialogUtils.showDialogIfNeeded(getActivity()))
					return;

				if (editUserInfoListener != null) {
					editUserInfoListener.editProfile();
				}
				break;
			case R.id.ll_service_scope:
				if (editUserInfoListener != null) {
					editUserInfoListener.editServiceScope();
				}
				break;
			case R.id.ll_service_area:
				if (editUserInfoListener != null) {
					editUserInfoListener.editServiceArea();
				}
				break;
			case R.id.ll_price:
				if (editUserInfoListener != null) {
					editUserInfoListener.editPrice();
				}
				break;
			case R.id.ll_team_size:
				if (editUserInfoListener != null) {
					editUserInfoListener.editTeamSize();
				}
				break;
			case R.id.ll_company:
				if (editUserInfoListener != null) {
					editUserInfoListener.editCompanyAddress();
				}
				break;
			case R.id.ll_honor:
				if (editUserInfoListener != null) {
					editUserInfoListener.editHonor();
				}
				break;
			case R.id.tv_save:
				// Save requires an avatar string containing "http", a non-empty nick and a
				// non-empty profile in hzUserInfo; if any check fails, a toast is shown and the
				// host is not called.
				if (!hzUserInfo.avatar.contains("http") || TextUtils.isEmpty(hzUserInfo.nick) || TextUtils.isEmpty(hzUserInfo.profile)) {
					ToastUtil.showToastText(getActivity(), "请完善用户信息");
					return;
				}
				if (commitUserInfoListener != null) {
					commitUserInfoListener.commitInfo();
				}
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The flags are read only when arguments exist; otherwise all three keep their field
		// default of false.
		if (getArguments() != null) {
			showBack = getArguments().getBoolean("showBack", true);
			autoGps = getArguments().getBoolean("autoGps", false);
			onlyDesignerInfo = getArguments().getBoolean("onlyDesignerInfo", false);
		}

	}

	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_user_info;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view =  super.onCreateView(inflater, container, savedInstanceState);
		// Binding must happen here because onViewCreated, which runs next, reads the bound views.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind nulls the views, the location listener is also removed, so a later location
        // fix no longer calls into this fragment.
        this.unbinder.unbind();
		LocationCenter.getInstance().removeUpdateListener(locationUpdateListener);
    }

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the fragment keeps no reference to a detached host; clicks after this point
		// skip the host calls.
		editUserInfoListener = null;
		commitUserInfoListener = null;
		locationChoosedListener = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Views are filled before the switch listener is set, so the initial switch state is not
		// reported to the host.
		initUserInfo();

		// With no host listener, the switch still moves, but the title text is left unchanged.
		sbDiscuss.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if(editUserInfoListener != null){
				editUserInfoListener.setDiscuss((isChecked)? "1" : "0");
				tvDiscussTitle.setText((isChecked)? "接受面议价格" : "暂不接受面议价格");
			}
		});

		// The back arrow and the save button are never visible together.
		ivBack.setVisibility(showBack? View.VISIBLE : View.GONE);
		tvSave.setVisibility(showBack? View.GONE : View.VISIBLE);

		// Each dot is shown only when its cached flag is 1; nothing here hides them, so the
		// layout's own visibility applies otherwise.
		if (PersonalDotCache.getInstance().getPersonalInfoDot() != null && PersonalDotCache.getInstance().getPersonalInfoDot().avatar == 1) {
			viewAvatarDot.setVisibility(View.VISIBLE);
		}
		if (PersonalDotCache.getInstance().getPersonalInfoDot() != null && PersonalDotCache.getInstance().getPersonalInfoDot().nick == 1) {
			viewNickDot.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Location callback, posted to the UI thread because it updates views. A null info shows the
	 * placeholder; the host gets the located info (null included), whose area code it saves.
	 */
	LocationCenter.LocationUpdateListener locationUpdateListener = (info, location) -> getActivity().runOnUiThread(() -> {
        // A null info keeps the grey placeholder; a non-null info with an empty city also turns
        // grey but shows that empty city text.
        String cityName = "未选择";
        String area = null;
        if (info != null) {
            cityName = info.city;
            double lng = info.lng;
            double lat = info.lat;
            area = lat + "," + lng;
        }
        if (!TextUtils.isEmpty(cityName)) {
            tvLocationText.setTextColor(getResources().getColor(R.color.c_545454));
        } else {
            tvLocationText.setTextColor(getResources().getColor(R.color.c_aaaaaa));
        }
        tvLocationText.setText(cityName);
        // The host receives the info even when it is null.
        if (locationChoosedListener != null) {
            locationChoosedListener.chooseLocation(info);
        }
    });

	/**
	 * Uses the same no-birthday sentinel as initUserInfo; an empty or null value also shows the
	 * grey placeholder.
	 */
	public void setBirth(String birth){
		if(TextUtils.isEmpty(birth) || birth.equals("1000-01-01")){
			tvBirthdayText.setTextColor(getResources().getColor(R.color.c_aaaaaa));
			tvBirthdayText.setText("未选择");
		}
		else{
			tvBirthdayText.setTextColor(getResources().getColor(R.color.c_545454));
			tvBirthdayText.setText(birth);
		}
	}

	/**
	 * Unlike initUserInfo, any non-empty value other than "2" shows the label used for "1", always
	 * in the darker color.
	 */
	public void setGender(String gender){
		if(!TextUtils.isEmpty(gender)){
			tvSexText.setTextColor(getResources().getColor(R.color.c_545454));
			tvSexText.setText((TextUtils.equals(gender, "2"))? "女" : "男");
		}
		else{
			tvSexText.setTextColor(getResources().getColor(R.color.c_aaaaaa));
			tvSexText.setText("未选择");
		}
	}

	/**
	 * Shows the given text as it is, without the comma check or the formatArea call that
	 * initUserInfo applies.
	 */
	public void setLocation(String area){
		if(!TextUtils.isEmpty(area)){
			tvLocationText.setTextColor(getResources().getColor(R.color.c_545454));
			tvLocationText.setText(area);
		}
		else{
			tvLocationText.setTextColor(getResources().getColor(R.color.c_aaaaaa));
			tvLocationText.setText("未选择");
		}
	}

	/**
	 * The memory cache is cleared first, so the fixed path built from ApiConstants.IMAGE_PATH is
	 * loaded again rather than served from a stale cached image.
	 */
	public void updateAvatar(){
		BaseHhzImageLoader.clearMemoryCache();
		BaseHhzImageLoader.loadImageWithCache(ivAvatar, ApiConstants.IMAGE_PATH + "/" + "avatar", true);
	}

	/**
	 * Reads the account's current user info and refills every view; onViewCreated calls it, and
	 * the host may call it again once the views are bound.
	 */
	public void initUserInfo(){
		initUserInfo(HHZAccountKitKt.currentUserInfo());
	}
}
