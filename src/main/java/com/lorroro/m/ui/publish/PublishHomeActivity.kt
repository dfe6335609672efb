/*
 * Lets the user choose what to publish (a note, an article or a house entry) or open a QR scanner,
 * then closes itself. Each entry first runs the login check and then the phone-binding check,
 * stops when either returns true, and records a tracking event before routing. The scan icon and
 * the scan-to-PC text share one listener that asks for camera permission and opens the scanner
 * only after it is granted. The page finishes after each successful navigation and also when the
 * permission is dismissed.
 */
package com.lorroro.m.ui.publish

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityPublishHomeBinding
import com.lorroro.m.databinding.FramePublishHomeHouseBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.ui.publish.publishBlankArticle.qrCode.ScanZebarActivity
import com.lorroro.mobile.utils.DialogUtil
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

/**
 * 发布页面
 */
@Route(path = "/publish/home")
class PublishHomeActivity : BaseLifyCycleActivity() {

    /**
     * Inflated on first use in onCreate; its root becomes the content view.
     */
    private val viewBinding by lazy { ActivityPublishHomeBinding.inflate(LayoutInflater.from(this)) }

    /**
     * Binds the frame holding the note, article and house entries to views found inside
     * viewBinding's root, so both bindings refer to the same view tree.
     */
    private val mergeViewBinding by lazy { FramePublishHomeHouseBinding.bind(viewBinding.root) }

    /**
     * Gates the note entry: only values below 10 let it open.
     */
    private var bgPublishCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(viewBinding.root)
        initViews()
        bindViewModel()
    }

    private fun initViews() {

        viewBinding.ivPublishCancel.setOnClickListener {
            finish()
        }

        /** 笔记 */
        mergeViewBinding.noteLayout.setOnClickListener {
            if (RouteNavigator.goLoginIfNeeded()) return@setOnClickListener
            if (DialogUtil.checkBindPhoneRequired(this))return@setOnClickListener

            ApiProxyFactory.getProxy(GioApi::class.java).trackSimpleEvent("note_click")
            // With bgPublishCount at 9 the note editor opens and this page closes; at 10 or more
            // the toast shows and the page stays open.
            if (bgPublishCount < 10) {
                RouteNavigator.toPublishNote(
                        "publishView",
                        EntryParams().setBackgroundPublish(true).setWhat(3),
                        this,
                        null,
                        0
                )
                finish()
            } else {
                ToastUtil.showToastText(this, "上传太快啦，先休息一下吧")
            }
        }

        /** 文章 */
        mergeViewBinding.articleLayout.setOnClickListener {
            if (RouteNavigator.goLoginIfNeeded()) return@setOnClickListener
            if (DialogUtil.checkBindPhoneRequired(this))return@setOnClickListener

            ApiProxyFactory.getProxy(GioApi::class.java).trackSimpleEvent("blank_click")
            RouteNavigator.toPublishBlank(PublishHomeActivity::class.java.simpleName, "", true,this, 22)
            finish()
        }

        /** 房屋 */
        mergeViewBinding.houseLayout.setOnClickListener {
            if (RouteNavigator.goLoginIfNeeded()) return@setOnClickListener
            if (DialogUtil.checkBindPhoneRequired(this))return@setOnClickListener

            ApiProxyFactory.getProxy(GioApi::class.java).trackSimpleEvent("article_click")
            RouteNavigator.toPublishHouseArticle("publishView",null,0,null,0)
            finish()
        }


        // Both scan views share clickListener, so they behave identically.
        viewBinding.ivScan.setOnClickListener(clickListener)
        viewBinding.tvScan2PC.setOnClickListener(clickListener)

    }

    /**
     * Initialized when the instance is constructed, before onCreate, so it already exists when
     * initViews attaches it.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener {

        if (RouteNavigator.goLoginIfNeeded()) return@OnClickListener
        if (DialogUtil.checkBindPhoneRequired(this))return@OnClickListener

        EasyPermission.build()
                .mAlertInfo(PermissionAlertInfo("权限使用说明", "当您使用APP时，会在发布内容、扫一扫、私信会话拍摄、意见反馈拍摄时访问相机（摄像头）权限。不授权上述权限，不影响APP其他功能使用。"))
                .mPerms(Manifest.permission.CAMERA)
                .mResult(object : EasyPermissionResult() {
                    override fun onPermissionsAccess(requestCode: Int) {
                        super.onPermissionsAccess(requestCode)
                        // If tracking or launching throws, the error is printed and finish is
                        // skipped, leaving this page open.
                        try {
                            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickButton("pc_write_article")
                            ScanZebarActivity.LaunchActivity(this@PublishHomeActivity)
                            finish()
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }

                    // Called when the camera permission is not granted; the page closes after the
                    // toast instead of staying open for another tap.
                    override fun onPermissionsDismiss(requestCode: Int, perms: MutableList<String>) {
                        super.onPermissionsDismiss(requestCode, perms)
                        ToastUtil.showToastText(this@PublishHomeActivity, "请开启相机权限")
                        finish()
                    }
                })
                .requestPermission()
    }

    private fun bindViewModel() {

    }

}
