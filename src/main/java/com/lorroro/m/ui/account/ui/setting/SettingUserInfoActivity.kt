/*
 * Shows the signed-in user's profile and lets them edit it: avatar, nickname, gender, location,
 * birthday, bio and cover. onCreate calls initView, then setListener, then bindViewModel. initView
 * fills the rows once from the snapshot in viewModel.userInfo. setListener opens a picker,
 * fragment or photo-wall screen for each row. bindViewModel re-renders rows whenever the view
 * models' LiveData change, and forwards settingViewModel's tip and priceRange values into
 * viewModel. Photo-wall results come back through onActivityResult and start uploads, and finish
 * always hands the current userInfo back to the caller.
 */
package com.lorroro.m.ui.account.ui.setting

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.UploadPicInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.api.hasPermission
import com.lorroro.base.utils.SpUtils
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.base.utils.location.ui.SimpleAreaChooseFragment
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.app.cache.PersonalDotCache
import com.lorroro.m.databinding.ActivitySettingUserInfoBinding
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.multimedia.activity.PhotoWallActivity
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.ui.ChooseDateFragment
import com.lorroro.m.ui.account.ui.EditUserProfileFragment
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel
import com.lorroro.m.ui.account.viewmodel.SettingUserInfoViewModel
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel
import com.lorroro.m.ui.setting.SettingActivity
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.hideView
import com.utils.showView
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.bean.PermissionAlertInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 个人资料
 */
@Route(path = "/user/SettingUserInfoActivity")
class SettingUserInfoActivity : BaseLifyCycleActivity() {
    // Inflates the binding reflectively and sets it as the content view on first access
    private val viewBinding by lazy {
        val binding = ActivitySettingUserInfoBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySettingUserInfoBinding
        setContentView(binding.root)
        binding
    }
    /**
     * All three view models are scoped to this activity and created lazily on first use.
     */
    private val mHomePageViewModel by viewModels<HomePageViewModel>()
    private val viewModel by viewModels<SettingUserInfoViewModel>()
    private val settingViewModel by viewModels<SettingCenterViewModel>()
    /**
     * Created on the first loading=true and reused for later loads instead of being rebuilt.
     */
    private var mDialog: ProgressDialog? = null

    companion object {
        /**
         * Passed as request codes to RouteNavigator.toPhotoWall and matched again in
         * onActivityResult to tell an avatar pick from a cover pick.
         */
        const val REQUEST_CHOOSE_AVATAR = 1
        const val REQUEST_CHOOSE_COVER = 2
    }

    private fun bindViewModel() {
        viewModel.loading.observe(this) {
            if (it) {
                if (mDialog == null) {
                    // The dialog is indeterminate and not cancelable, so the user cannot dismiss
                    // it while an update runs.
                    mDialog = ProgressDialog.show(this, "提示", "正在更新，请稍等...", true, false)
                } else {
                    mDialog?.show()
                }
            } else {
                // When loading turns false, the dialog is cancelled only if it exists and is
                // showing. A null dialog makes the safe call a no-op.
                if (mDialog == null || mDialog?.isShowing == true) {
                    mDialog?.cancel()
                }
            }
        }
        // A non-empty location shows in content colour, while an empty or null one falls back to
        // the hint colour and 未选择.
        viewModel.locationText.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                viewBinding.tvLocationText.setTextColor(ContextCompat.getColor(viewBinding.tvLocationText.context, R.color.all_cont_color))
                viewBinding.tvLocationText.text = it
            } else {
                viewBinding.tvLocationText.setTextColor(ContextCompat.getColor(viewBinding.tvLocationText.context, R.color.hint_color))
                viewBinding.tvLocationText.text = "未选择"
            }
            // Every emission removes the listener that initView registers after location
            // permission is granted. This keeps automatic positioning to a single update.
            LocationCenter.getInstance().removeUpdateListener(viewModel.locationListener)
        }
        viewModel.avatar.observe(this) {
            // An empty avatar URL is treated as a failed upload and only shows a toast, leaving
            // the old image in place.
            if (!TextUtils.isEmpty(it)) {
                BaseHhzImageLoader.loadImage(viewBinding.ivAvatar, it)
            } else {
                ToastUtil.showToastText(this, "上传失败，请重试")
            }
        }
        viewModel.nickName.observe(this) {
            viewBinding.tvNickText.text = it
        }
        viewModel.gender.observe(this) {
            initGender(it)
        }
        viewModel.tipText.observe(this) {
            initBirthDay(it)
        }
        // Of the whole user-info object, only the profile text is re-rendered here.
        viewModel.userInfoLive.observe(this) {
            this@SettingUserInfoActivity.initProfile(it.profile)
        }
        viewModel.cover.observe(this) {
            setCover(it)
        }
        // Date values and profile text reach this screen through settingViewModel and are applied
        // to viewModel, which holds the user info.
        settingViewModel.tip.observe(this) {
            viewModel.chooseDate(it)
        }
        settingViewModel.priceRange.observe(this) {
            viewModel.setProfile(it)
        }
    }

    private fun initBirthDay(it: String?) {
        // The literal 1000-01-01 is handled like null and shown as not chosen. For example,
        // 1995-06-01 appears in content colour, while 1000-01-01 shows 未选择 in hint colour.
        if (it != null && it != "1000-01-01") {
            viewBinding.tvBirthdayText.setTextColor(ContextCompat.getColor(viewBinding.tvBirthdayText.context, R.color.all_cont_color))
            viewBinding.tvBirthdayText.text = it
        } else {
            viewBinding.tvBirthdayText.setTextColor(ContextCompat.getColor(viewBinding.tvBirthdayText.context, R.color.hint_color))
            viewBinding.tvBirthdayText.text = "未选择"
        }
    }

    private fun initGender(gender: String?) {
        // Gender is a string code: "2" shows 女 and "1" shows 男. Any other value, null included,
        // shows 未选择 in hint colour.
        if (TextUtils.equals("2", gender)) {
            viewBinding.tvSexText.text = "女"
            viewBinding.tvSexText.setTextColor(ContextCompat.getColor(viewBinding.tvBirthdayText.context, R.color.all_cont_color))

        } else if (TextUtils.equals("1", gender)) {
            viewBinding.tvSexText.text = "男"
            viewBinding.tvSexText.setTextColor(ContextCompat.getColor(viewBinding.tvBirthdayText.context, R.color.all_cont_color))
        } else {
            viewBinding.tvSexText.setTextColor(ContextCompat.getColor(viewBinding.tvSexText.context, R.color.hint_color))
            viewBinding.tvSexText.text = "未选择"
        }
    }

    private fun initProfile(profile: String?) {
        // Null and empty bios both show 未填写 in hint colour.
        if (!TextUtils.isEmpty(profile)) {
            viewBinding.tvProfileText.setTextColor(ContextCompat.getColor(viewBinding.tvProfileText.context, R.color.all_cont_color))
            viewBinding.tvProfileText.text = profile
        } else {
            viewBinding.tvProfileText.setTextColor(ContextCompat.getColor(viewBinding.tvProfileText.context, R.color.hint_color))
            viewBinding.tvProfileText.text = "未填写"
        }
    }

    private fun initView() {
        // A snapshot read once. Later changes arrive only through the observers set up in
        // bindViewModel.
        val userInfo = viewModel.userInfo
        viewBinding.tvNickText.text = userInfo?.nick
        BaseHhzImageLoader.loadImage(viewBinding.ivAvatar, userInfo?.avatar)
        initProfile(userInfo?.profile)
        // Type "1" accounts get brand labels, a hidden llUser section and no location handling at
        // all. Other accounts get the location row filled from area_code or, failing that, from
        // device location.
        if (TextUtils.equals(userInfo?.type, "1")) {
            viewBinding.tvNickTitle.text = "品牌昵称"
            viewBinding.tvProfileTitle.text = "账号简介"
            viewBinding.tvCoverTitle.text = "品牌主页封面"
            viewBinding.llUser.visibility = View.GONE
            if (TextUtils.isEmpty(userInfo?.cover_img)) {
                viewBinding.ivCover.visibility = View.GONE
                viewBinding.tvCoverText.visibility = View.VISIBLE
            } else {
                viewBinding.ivCover.visibility = View.VISIBLE
                viewBinding.tvCoverText.visibility = View.GONE
                BaseHhzImageLoader.loadImage(viewBinding.ivCover, userInfo?.cover_img)
            }
        } else if (!TextUtils.isEmpty(userInfo?.area_code)) {
            // The placeholder is set before the lookup, so the row reads 未选择 if the callback never
            // runs or the lookup throws.
            viewBinding.tvLocationText.setTextColor(ContextCompat.getColor(viewBinding.tvLocationText.context, R.color.hint_color))
            viewBinding.tvLocationText.text = "未选择"
            try {
                // The province and city names arrive through a callback, and the text switches to
                // content colour only when it fires.
                HHZAreaKit.getProvinceAndCityNameByCode(userInfo?.area_code!!, true, true) { province, city ->
                    viewBinding.tvLocationText.setTextColor(ContextCompat.getColor(viewBinding.tvLocationText.context, R.color.all_cont_color))
                    viewBinding.tvLocationText.text = "$province $city"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            viewBinding.tvLocationText.setTextColor(ContextCompat.getColor(viewBinding.tvLocationText.context, R.color.hint_color))
            viewBinding.tvLocationText.text = "未选择"
            // Without a stored area code, location permissions are requested. Only if they are
            // granted does viewModel.locationListener start receiving updates, which feed
            // locationText.
            EasyPermission.build()
                .mAlertInfo(PermissionAlertInfo("权限使用说明", "当您使用APP时，会在搜索设计师、搜索整屋案例、填写服务地区地理位置、编辑资料、编辑收货信息、内容发布时访问地理位置权限。不授权上述权限，不影响APP其他功能使用。"))
                .mPerms(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                .mResult(object : EasyPermissionResult() {
                    override fun onPermissionsAccess(requestCode: Int) {
                        super.onPermissionsAccess(requestCode)
                        LocationCenter.getInstance().addUpdateListener(viewModel.locationListener)
                    }

                    override fun onPermissionsDismiss(requestCode: Int, perms: MutableList<String>) {
                        super.onPermissionsDismiss(requestCode, perms)
                        // A refusal only shows a toast, and the row stays at 未选择.
                        ToastUtil.showToastText(viewBinding.tvLocationText.context, "如需定位功能，请在设置中开启权限")
                    }
                })
                .requestPermission()
        }
        initBirthDay(userInfo?.birthday)
        initGender(userInfo?.gender)
        // Runs for every account type, so the cover row also matches the stored cover for accounts
        // that are not type "1".
        setCover(userInfo?.cover_img)

        // Types "2" and "6" have no bio row.
        if (TextUtils.equals(userInfo?.type, "2") || TextUtils.equals(userInfo?.type, "6")) {
            viewBinding.llProfile.visibility = View.GONE
        }
        // This only ever shows the avatar dot; nothing on this screen hides it again.
        if (PersonalDotCache.getInstance().getPersonalInfoDot()?.avatar == 1) {
            viewBinding.viewAvatarDot.visibility = View.VISIBLE
        }
        // This key holds a string written by saveUid2SP in the nickname click handler. The nick
        // dot stays hidden once that string contains the current uid, even when the cached nick
        // flag is 1.
        val sp = SpUtils.getString(this, "has_clicked_tab5_user_center_nick_red_dot", "")
        if (!sp.contains(currentUserUid()) && PersonalDotCache.getInstance().getPersonalInfoDot()?.nick == 1) {
            showView(viewBinding.viewNickDot)
        } else {
            hideView(viewBinding.viewNickDot)
        }
    }

    private fun setCover(cover: String?) {
        // Null or empty cover shows the placeholder text and hides the image, and a URL does the
        // reverse and loads it.
        if (TextUtils.isEmpty(cover)) {
            viewBinding.ivCover.visibility = View.GONE
            viewBinding.tvCoverText.visibility = View.VISIBLE
        } else {
            viewBinding.ivCover.visibility = View.VISIBLE
            viewBinding.tvCoverText.visibility = View.GONE
            BaseHhzImageLoader.loadImage(viewBinding.ivCover, cover)
        }
    }

    @SuppressLint("CommitTransaction")
    private fun setListener() {
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.rlAvatar.setOnClickListener {
            // The chosen avatar comes back in onActivityResult with REQUEST_CHOOSE_AVATAR.
            RouteNavigator.toPhotoWall("userDetail", PhotoWallActivity.EntryParams("avatar"), this, null, REQUEST_CHOOSE_AVATAR)
        }
        viewBinding.llNick.setOnClickListener {
            // The nickname dot is marked seen before any check, so even a refused tap clears it
            // for this uid.
            mHomePageViewModel.saveUid2SP(this, "has_clicked_tab5_user_center_nick_red_dot")
            hideView(viewBinding.viewNickDot)
            // The checks run in order: the change-nick permission, then phone binding, then
            // nick_can_edit. The first failure stops the click.
            if (!hasPermission("user_permission_change_nick")) {
                ToastUtil.showToastText(viewBinding.llNick.context, getString(R.string.modify_nick_error_hint))
                return@setOnClickListener
            }
            if (DialogUtil.checkBindPhoneRequired(viewBinding.llNick.context)) return@setOnClickListener
            val userInfo = viewModel.userInfo
            val nickCanEdit = userInfo?.nick_can_edit
            if (TextUtils.equals(nickCanEdit, "1")) {
                // The editor is added over fl_content on the back stack, so Back pops the fragment
                // instead of closing the activity.
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
                    .add(R.id.fl_content, SettingUserInfoEditUserNickFragment.newInstance(), SettingUserInfoEditUserNickFragment::class.java.simpleName)
                    .addToBackStack(null)
                    .commit()
            } else {
                // Any nick_can_edit other than "1", null included, shows the 30-day message.
                AlertDialog.Builder(viewBinding.llNick.context, R.style.HHZAlerDialogStyle)
                    .setMessage("你在30天内已修改过昵称 不能再次修改")
                    .setPositiveButton("确定") { dialog, _ ->
                        dialog.dismiss()
                    }.create().show()
            }
        }
        viewBinding.llSex.setOnClickListener {
            SettingUserInfoChooseGenderFragment().show(supportFragmentManager, SettingUserInfoChooseGenderFragment::class.java.simpleName)
        }
        viewBinding.llLocation.setOnClickListener {
            val userInfo = viewModel.userInfo
            SimpleAreaChooseFragment.newInstance(true, true, userInfo?.area_code) { province, city ->
                if (province.name.isNullOrEmpty() || city.name.isNullOrEmpty()) {
                    return@newInstance
                }
                viewModel.chooseLocation(province.name!!, city.name!!, city.code!!)
            }.show(supportFragmentManager, SimpleAreaChooseFragment::class.java.simpleName)
        }
        viewBinding.llBirthday.setOnClickListener {
            val userInfo = viewModel.userInfo
            // With no birthday the picker opens with its defaults. Otherwise it opens at the
            // stored date, limited to the range from the current year minus 100 up to the current
            // year.
            if (TextUtils.isEmpty(userInfo?.birthday)) {
                ChooseDateFragment().show(supportFragmentManager, ChooseDateFragment::class.java.simpleName)
            } else {
                val minYear: Int
                val maxYear: Int
                val currentYear: String
                val format = SimpleDateFormat("yyyy-MM-dd")
                val userInfo1 = viewModel.userInfo
                val defaultDate = userInfo1?.birthday
                minYear = Calendar.getInstance()[Calendar.YEAR] - 100
                maxYear = Calendar.getInstance()[Calendar.YEAR]
                // Holds today's full date in yyyy-MM-dd form, not just a year.
                currentYear = format.format(Date())
                ChooseDateFragment.getInstance(defaultDate, minYear, maxYear, null, currentYear, false)
                    .show(supportFragmentManager, ChooseDateFragment::class.java.simpleName)
            }
        }
        viewBinding.llProfile.setOnClickListener {
            if (DialogUtil.checkBindPhoneRequired(this)) return@setOnClickListener
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
                .add(R.id.fl_content, EditUserProfileFragment.createInstance(viewModel.userInfo?.profile, 0), EditUserProfileFragment::class.java.simpleName).addToBackStack(null)
                .commit()
        }
        viewBinding.llCover.setOnClickListener {
            // The chosen cover comes back in onActivityResult with REQUEST_CHOOSE_COVER, carrying
            // an UploadPicInfo extra.
            RouteNavigator.toPhotoWall("", PhotoWallActivity.EntryParams("userCover"), this, null, REQUEST_CHOOSE_COVER)
        }
        viewBinding.llEditAcceptAddress.setOnClickListener {
            RouteNavigator.toAcceptList(SettingActivity::class.java.simpleName, null, true, false, this, 0)
        }
    }

    override fun finish() {
        // Every call here, including the ivBack button, returns RESULT_OK with the current
        // userInfo under "user_info", whether or not anything changed.
        val intent = Intent()
        intent.putExtra("user_info", viewModel.userInfo)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results for the two known codes act, and other codes or cancels are
        // ignored. The avatar upload reads nothing from data, while the cover upload takes its
        // UploadPicInfo from the intent.
        if (requestCode == REQUEST_CHOOSE_AVATAR && resultCode == Activity.RESULT_OK) {
            viewModel.uploadAvatar()
        } else if (requestCode == REQUEST_CHOOSE_COVER && resultCode == Activity.RESULT_OK) {
            viewModel.uploadCoverNew(data?.getParcelableExtra<UploadPicInfo>("result_cover_info"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        obj_type = "edit_means"
        // Reading viewBinding runs its lazy block, which inflates the layout before any view is
        // touched.
        setContentView(viewBinding.root)

        // initView runs before bindViewModel. LiveData sends an observer its latest value when it
        // becomes active, so any values the view models already hold overwrite the snapshot shown
        // by initView.
        this.initView()
        this.setListener()
        bindViewModel()
    }
}
