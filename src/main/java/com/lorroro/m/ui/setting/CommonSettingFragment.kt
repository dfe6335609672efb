/*
 * Shows the general settings screen and keeps its switches in step with a locally cached copy of
 * the current user's info. Stored values first set the switches. Listeners then attached send only
 * real changes to the view models. Observers write confirmed results back into the cache, so the
 * next listener guard compares against that confirmed state. A separate content-type switch is
 * persisted through SpUtils rather than the user info.
 */
package com.lorroro.m.ui.setting

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.entity.HZUserInfo
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.isLoggedIn
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.io.FileUtils2
import com.lorroro.base.utils.SpUtils
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentCommonSettingBinding
import com.lorroro.m.net.cache.CatchDatabase
import com.lorroro.m.ui.userCenter.model.viewmodle.SettingViewModel
import com.lorroro.m.ui.viewModel.UserSettingViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.observeSafely
import io.reactivex.subjects.PublishSubject
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommonSettingFragment : BaseFragment<FragmentCommonSettingBinding>() {
    /**
     * Local copy of the user's settings, filled once in initView; every switch guard compares
     * against it, and successful results update it.
     */
    private var hzUserInfo: HZUserInfo? = null
    var showErrorObs: PublishSubject<Throwable> = ErrorUtils.createErrorSubject(bindToLifecycle(), activity)
    /**
     * Both view models are scoped to this fragment, not to the activity.
     */
    private val userSettingViewModel: UserSettingViewModel by lazy { ViewModelProvider(this).get(UserSettingViewModel::class.java) }
    private val settingViewModel: SettingViewModel by viewModels()

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        userSettingViewModel.browseSettingResult.observeSafely(viewLifecycleOwner) {
            // The second element of the result pair is the confirmed browse setting, kept so later
            // toggles compare against it.
            hzUserInfo?.is_browsesetting = it.second
        }.onError {
            // Errors go to errorLiveData, whose observer below resets only the watermark switch.
            userSettingViewModel.postErrorTo(it, userSettingViewModel.errorLiveData)
        }

        with(settingViewModel) {
            contentType.observe(viewLifecycleOwner, Observer {
                // A negative content type is never persisted, but the switch is still re-enabled
                // so the user can retry.
                if (it >= 0) {
                    SpUtils.putInt(JApplication.getInstance().appContext, "agree_taobao_policy", it)
                }
                viewBinding.sbShowTaoBaoType.isEnabled = true
            })
        }

        userSettingViewModel.waterMarkResult.observeSafely(viewLifecycleOwner) {
            hzUserInfo?.also { userInfo ->
                userInfo.is_watermarking = it.second.is_watermarking
                userInfo.watermarking_type = it.second.watermarking_type
                initWaterMark(userInfo.is_watermarking, userInfo.watermarking_type)
            }
        }.onError {
            userSettingViewModel.postErrorTo(it, userSettingViewModel.errorLiveData)
        }

        // Any posted error puts the watermark switch back to the stored state. The change listener
        // ignores that toggle because it matches the stored value.
        userSettingViewModel.errorLiveData.observeSafely(viewLifecycleOwner) {
            // The switch counts as on unless user info exists with is_watermarking 0, so missing
            // user info shows it on.
            val waterMarkOn = !(hzUserInfo != null && hzUserInfo!!.is_watermarking == 0)
            viewBinding.sbPicWaterMark.setCheckedImmediately(waterMarkOn)
            viewBinding.linPicWaterMark.visibility = if (waterMarkOn) View.VISIBLE else View.GONE
        }
        userSettingViewModel.showTagResult.observeSafely(viewLifecycleOwner) {
            hzUserInfo?.is_pic_tag = it.second
        }.onError {
            userSettingViewModel.postErrorTo(it, userSettingViewModel.errorLiveData)
        }
    }

    private fun initView() {
        try {
            // A failure here leaves hzUserInfo null; every later use goes through null checks.
            hzUserInfo = currentUserInfo()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isLoggedIn()) {
            hzUserInfo?.also { userInfo ->
                initWaterMark(userInfo.is_watermarking, userInfo.watermarking_type)
            }
        }
        viewBinding.viewHead.mainTitleText.apply {
            text = "通用设置"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        // These states are set before setListener attaches listeners, so no request fires here.
        viewBinding.sbPicWaterMark.setCheckedImmediately(!(hzUserInfo != null && hzUserInfo!!.is_watermarking == 0))
        viewBinding.sbShowTag.setCheckedImmediately(hzUserInfo != null && hzUserInfo!!.is_pic_tag == 1)
        viewBinding.sbShowTaoBaoType.setCheckedImmediately(SpUtils.getInt(JApplication.getInstance().appContext, "agree_taobao_policy", 0) == 1)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // Above 1,048,576 bytes the size is shown in megabytes, otherwise in kilobytes.
            val nTotalSize = FileUtils2.getFolderSize(File(AppConstants.CACHE_DIR))
            val sizeString = if (nTotalSize > 1048576) {
                (nTotalSize / 1024 / 1024).toString() + "M"
            } else {
                (nTotalSize / 1024).toString() + " kb"
            }
            viewBinding.cacheSize.text = sizeString
        }
    }

    /**
     * Any non-zero isWaterMarking shows the position row; markType 1 picks the first label and any
     * other value the second.
     */
    private fun initWaterMark(isWaterMarking: Int, markType: Int) {
        if (isWaterMarking == 0) {
            viewBinding.linPicWaterMark.visibility = View.GONE
        } else {
            viewBinding.linPicWaterMark.visibility = View.VISIBLE
        }
        viewBinding.tvMarkLocation.text = if (markType == 1) "底部居右" else "图片中心"
    }

    @SuppressLint("CheckResult")
    private fun setListener() {
        // Set before the listener below is attached, and the guard skips toggles matching the
        // stored value, so only user changes reach setBrowseSetting.
        viewBinding.sbNavigationSetup.setCheckedImmediately(hzUserInfo != null && hzUserInfo!!.is_browsesetting == 1)
        viewBinding.sbNavigationSetup.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked == (hzUserInfo != null && hzUserInfo!!.is_browsesetting == 1)) return@setOnCheckedChangeListener
            userSettingViewModel.setBrowseSetting(if (isChecked) 1 else 0)
        }
        viewBinding.linPicWaterMark.setOnClickListener {
            // The chosen position is sent together with the stored on/off state, so picking a
            // position never toggles the watermark.
            val fragment = WaterMarkLocationFragment.newInstance { position ->
                hzUserInfo?.also { userSettingViewModel.setWaterMark(it.is_watermarking, position) }

            }
            activity?.also {
                // Added over fl_content and pushed onto the back stack, so Back returns to this
                // screen.
                it.supportFragmentManager.beginTransaction()
                        .add(R.id.fl_content, fragment).addToBackStack(null)
                        .commit()
            }
        }
        viewBinding.sbPicWaterMark.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked == !(hzUserInfo != null && hzUserInfo!!.is_watermarking == 0)) return@setOnCheckedChangeListener
            // Any change of the switch resets the cached position type to 1 before the request
            // uses it.
            hzUserInfo?.watermarking_type=1
            // The row's visibility is updated before the server confirms; an error later restores
            // it through the errorLiveData observer.
            viewBinding.linPicWaterMark.visibility = if (isChecked) View.VISIBLE else View.GONE
            hzUserInfo?.also { userSettingViewModel.setWaterMark(if (isChecked) 1 else 0, it.watermarking_type) }

            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickSetWatermarking(if (isChecked) "open" else "close")
        }
        viewBinding.sbShowTag.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked == (hzUserInfo != null && hzUserInfo!!.is_pic_tag == 1)) return@setOnCheckedChangeListener
            userSettingViewModel.setShowTag(if (isChecked) 1 else 0)
        }
        viewBinding.rlClearCache.setOnClickListener {
            // Files in the cache directory are cleared here; the cached rows are deleted below.
            FileUtils2.clearDirectory(context, viewBinding.cacheSize, AppConstants.CACHE_DIR)
            SpUtils.putString(context, AppConstants.CACHE_CLEARED, null)
            // The coroutine runs in the view's lifecycle scope, so it is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // A new Room instance for "data_cache" is built just for this delete and
                    // closed afterwards, off the main thread.
                    val db = Room.databaseBuilder(JApplication.getInstance(), CatchDatabase::class.java, "data_cache").build()
                    db.dataCatchDao.deleteAll()
                    db.close()
                }
            }

        }

        // Checked maps to content type 1 and unchecked to 2; the switch stays disabled until the
        // contentType observer re-enables it.
        viewBinding.sbShowTaoBaoType.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                settingViewModel.changeAppContentType(1)
            } else {
                settingViewModel.changeAppContentType(2)
            }
            viewBinding.sbShowTaoBaoType.isEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first: it loads hzUserInfo and sets initial switch states, which the
        // observers and listener guards that follow rely on.
        initView()
        bindViewModel()
        setListener()
    }
}
