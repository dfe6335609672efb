/*
 * Checkout screen that submits an order for the id passed in the intent, then lists the returned
 * pay ways with the first preselected and shows the total. Tapping pay asks the view model for a
 * third-party payment string for the chosen way. Alipay runs on a background coroutine and its
 * result reaches payHandler; the WeChat result arrives later as a PayResultEvent through EventBus.
 * Both paths end in payOrder, and its callback or error sets a "paystate" extra, returns RESULT_OK
 * and closes the screen. EventBus registration in onCreate is paired with unregistering in
 * onDestroy.
 */
package com.lorroro.m.ui.mall.course

import com.lorroro.m.utils.ToastUtil
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.entity.PayResult
import com.entity.PayWayInfo
import com.entity.SubmitOrderInfo
import com.entity.ThirdPlatformPayStrInfo
import com.google.gson.Gson
import com.lorroro.base.utils.AppLogger
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.ui.mall.course.viewmodel.CourseDetailViewModel
import com.lorroro.m.ui.mall.settlement.PayResultEvent
import com.lorroro.m.widget.HHZLoadingView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import com.annimon.stream.Stream

import kotlinx.android.synthetic.main.activity_course_pay.*

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/course/pay")
class CoursePayActivity : BaseLifyCycleActivity() {
    private val courseDetailViewModel by lazy { ViewModelProvider(this).get(CourseDetailViewModel::class.java) }

    var cid = ""

    /**
     * Holds the pay_way string of the selected method; when it is empty, the pay button refuses to
     * proceed.
     */
    var payWay = ""
    val PAY_WAY_WECHAT = "wechat"
    val PAY_WAY_ALIPAY = "alipay"
    /**
     * Tags Alipay result messages so payHandler can tell them apart from other messages.
     */
    val PAY_CODE = 1222

    var mAdapter: CoursePayAdapter? = null
    private var submitOrderInfo: SubmitOrderInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_pay)
        EventBus.getDefault().register(this)
        if (intent != null) {
            cid = intent.getStringExtra(PARAMS_ID)
        }
        initView()
        bindViewModel()
        cid?.let {
            // The loading view stays up until the submitOrder success or error observer calls
            // loadingComplete.
            hhzLoad.showLoading()
            courseDetailViewModel.submitOrder(it)
        }
    }

    private fun bindViewModel() {
        courseDetailViewModel.getSubmitOrderLiveData().observe(this, Observer {
            hhzLoad.loadingComplete()
            // Later steps read the submitted order from here: the pay button, payOrder and the
            // pay-way listener.
            submitOrderInfo = it.data
            refreshView()
        })
        courseDetailViewModel.getErrorLiveData().observe(this, Observer {
            hhzLoad.loadingComplete()
        })
        courseDetailViewModel.getThirdPayLiveData().observe(this, Observer {
            // The branch follows the pay_way echoed in the response, not the local payWay field.
            if (TextUtils.equals(PAY_WAY_ALIPAY, it.data.pay_way)) {
                // payV2 blocks until Alipay finishes, so it runs on IO; the result goes back to
                // the main thread through payHandler. It is posted only while the coroutine is
                // still active, so nothing is sent after lifecycleScope is cancelled.
                lifecycleScope.launch(Dispatchers.IO) {
                    val alipay = PayTask(this@CoursePayActivity)
                    val result = alipay.payV2(it.data.alipay_order_info, true)
                    val msg = Message()
                    msg.what = PAY_CODE
                    msg.obj = result
                    if (isActive) payHandler.sendMessage(msg)
                }
            } else if (TextUtils.equals(PAY_WAY_WECHAT, it.data.pay_way)) {
                // The WeChat payment outcome does not come back here; it arrives as a
                // PayResultEvent handled by payResult.
                wechatApi = WXAPIFactory.createWXAPI(this@CoursePayActivity, "YOUR_WECHAT_APP_ID", true)
                // If WeChat is not installed, only a toast is shown and no payment request is
                // sent.
                if (wechatApi?.isWXAppInstalled() == false) {
                    ToastUtil.show(this@CoursePayActivity, "监测到微信未安装")
                } else {
                    wechatApi?.registerApp("YOUR_WECHAT_APP_ID")
                    val info: ThirdPlatformPayStrInfo = it.data
                    // Each field of wechat_order_info is copied one-to-one into the PayReq.
                    val request = PayReq()
                    request.appId = info.wechat_order_info.appid
                    request.partnerId = info.wechat_order_info.partnerid
                    request.prepayId = info.wechat_order_info.prepayid
                    request.packageValue = info.wechat_order_info.packagee
                    request.nonceStr = info.wechat_order_info.noncestr
                    request.timeStamp = info.wechat_order_info.timestamp
                    request.sign = info.wechat_order_info.sign
                    wechatApi?.sendReq(request)
                }
            }
        })
        courseDetailViewModel.getThirdPayErrorLiveData().observe(this, Observer {
            hhzLoad.loadingComplete()
        })

        courseDetailViewModel.getPayCallBackLiveData().observe(this, Observer {
            // A positive success value maps to paystate 1 and any other value maps to 2. Both
            // cases return RESULT_OK, so the caller must read the extra to tell them apart.
            if (it.data.success > 0) {
                val intent = Intent(this@CoursePayActivity, CourseDetailActivity::class.java)
                intent.putExtra("paystate", 1)
                setResult(RESULT_OK, intent)
                this@CoursePayActivity.finish()
            } else {
                intent.putExtra("paystate", 2)
                setResult(RESULT_OK, intent)
                this@CoursePayActivity.finish()
            }
        })

        // A failed payOrder call maps to paystate 3.
        courseDetailViewModel.getPayErrorLiveData().observe(this, Observer {
            hhzLoad.loadingComplete()
            intent.putExtra("paystate", 3)
            setResult(RESULT_OK, intent)
            finish()
        })
    }

    private var wechatApi: IWXAPI? = null

    private fun initView() {
        ivBack.setOnClickListener {
            finish()
        }
        rList?.layoutManager = LinearLayoutManager(this)
        tvPay.setOnClickListener {
            if (!TextUtils.isEmpty(payWay)) {
                // Uses the order number from the submitted order; if the order never loaded, it
                // passes null.
                courseDetailViewModel.requestThirdPartyPay(submitOrderInfo?.order_no, payWay, 3)
            } else {
                ToastUtil.show(this, "请选择支付方式")
            }
        }
    }

    /**
     * Resets the selection to the first pay way and rebuilds the adapter. For example, pay_ways
     * [wechat, alipay] leaves payWay as "wechat" with that entry marked selected, so there must be
     * at least one pay way.
     */
    private fun refreshView() {
        if (submitOrderInfo == null) return
        payWay = ""
        payWay = (submitOrderInfo as SubmitOrderInfo).pay_ways.get(0).pay_way;
        (submitOrderInfo as SubmitOrderInfo).pay_ways.get(0).isSelect = true
        mAdapter = CoursePayAdapter(this, submitOrderInfo as SubmitOrderInfo, payWayListener)
        rList?.adapter = mAdapter
        tvPrice.text = "¥" + (submitOrderInfo as SubmitOrderInfo).summary.total_amount.toString()
    }

    /**
     * Reads the PayWayInfo tagged on the clicked view. Because the comparison uses identity (===),
     * exactly the clicked object stays selected. For example, tapping alipay while wechat is
     * selected sets wechat false, alipay true and payWay "alipay". Tapping the already-selected
     * item changes nothing but still refreshes the list.
     */
    private val payWayListener = View.OnClickListener {
        if (it.getTag(R.id.entity) != null) {
            var info = it.getTag(R.id.entity) as PayWayInfo
            if (!info.isSelect) {
                Stream.of(submitOrderInfo?.pay_ways).forEach {
                    it.isSelect = it === info
                    if (it.isSelect) {
                        payWay = it.pay_way
                    }
                }
            }
            mAdapter?.notifyDataSetChanged()
        }
    }

    companion object {
        const val PARAMS_ID = "COURSE_ID"
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops any queued Alipay message so handleMessage does not run after the activity is
        // destroyed.
        payHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Delivered on the main thread. It forwards the event's payResult string with the current
     * order number and payWay to payOrder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResult(event: PayResultEvent) {
        AppLogger.log("janedoe", "微信回调" + event.payResult)
        courseDetailViewModel.payOrder((submitOrderInfo as SubmitOrderInfo).order_no, payWay, event.payResult, 3)
    }

    // Receives the Alipay result posted from the payment coroutine
    private val payHandler = object : Handler() {
        // Converts the result map to PayResult; success is true only when resultStatus equals
        // "9000". The whole PayResult is then serialised with Gson for payOrder.
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            AppLogger.log("janedoe", "支付宝回调" + msg)
            when (msg?.what) {
                PAY_CODE -> {//支付宝支付结果
                    val payResult = PayResult(msg?.obj as Map<String?, String?>)
                    payResult.result
                    val resultStatus = payResult.resultStatus
                    val event = PayResultEvent()
                    val json = Gson()
                    event.success = TextUtils.equals(resultStatus, "9000")
                    event.payResult = json.toJson(payResult)
                    CoroutineScope(Dispatchers.Main).launch {
                        // Both outcomes report to payOrder; on success it is skipped only when the
                        // serialised JSON is empty.
                        if (event.success) {
                            if (!TextUtils.isEmpty(event.payResult)) {
                                AppLogger.log("janedoe", "支付回调")
                                courseDetailViewModel.payOrder((submitOrderInfo as SubmitOrderInfo).order_no, payWay, event.payResult, 3)
                            }
                        } else {
                            courseDetailViewModel.payOrder((submitOrderInfo as SubmitOrderInfo).order_no, payWay, event.payResult, 3)
                        }
                    }
                }
                else -> findViewById<HHZLoadingView>(R.id.hhzLoad).loadingComplete()
            }
        }
    }
}
