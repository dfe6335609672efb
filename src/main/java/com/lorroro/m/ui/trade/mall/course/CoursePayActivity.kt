/*
 * Runs a course checkout screen. On creation it submits an order for the course id from the
 * launching intent, lists the returned payment methods and, when the user taps pay, requests a
 * third-party payment for the chosen method. Replies arrive through the view model's LiveData
 * observers. Alipay is paid on an IO coroutine and its result is posted to payHandler. WeChat
 * replies arrive as an EventBus PayResultEvent in payResult. Both routes call submitPayResult,
 * whose outcome becomes a paystate extra (1, 2 or 3) in the activity result before the screen
 * finishes. submitOrderInfo and payWay are the state these paths share.
 */
package com.lorroro.m.ui.trade.mall.course

import com.lorroro.m.utils.ToastUtil
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.entity.PayResult
import com.entity.PayWayInfo
import com.entity.SubmitOrderInfo
import com.google.gson.Gson
import com.lorroro.base.utils.LogUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.ui.trade.course.CourseDetailActivity
import com.lorroro.m.ui.trade.course.CoursePayAdapter
import com.lorroro.m.ui.trade.course.viewmodel.CourseDetailViewModel
import com.lorroro.m.ui.trade.mall.settlement.PayResultEvent
import com.lorroro.m.widget.HHZLoadingView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/course/pay")
class CoursePayActivity : BaseLifyCycleActivity() {
    companion object {
        /**
         * Intent extra key for the course id; onCreate reads it with a non-null assertion, so
         * launching without it throws.
         */
        const val PARAMS_ID = "COURSE_ID"
    }

    /**
     * Rebuilt by refreshView each time order info arrives; payWayListener refreshes it to redraw
     * the selection marks.
     */
    var mAdapter: CoursePayAdapter? = null
    val PAY_WAY_WECHAT = "wechat"
    val PAY_WAY_ALIPAY = "alipay"
    var cid: String = ""
    /**
     * The pay_way of the selected method; while empty, the pay button shows a toast instead of
     * requesting settlement.
     */
    var payWay = ""
    /**
     * Set only by the submit-order observer; payHandler and payResult dereference it with !!, so
     * they rely on order submission having succeeded.
     */
    private var submitOrderInfo: SubmitOrderInfo? = null
    /**
     * The what code that tags Alipay results sent to payHandler; any other message only stops the
     * loading view.
     */
    val PAY_CODE = 1222
    private var wechatApi: IWXAPI? = null

    private val courseDetailViewModel: CourseDetailViewModel by lazy {
        ViewModelProvider(this).get(CourseDetailViewModel::class.java)
    }

    /**
     * Each observer ends in a UI change. The error observers stop the loading view, and the
     * pay-callback observers set a result and finish the activity.
     */
    private fun bindViewModel() {
        //提交订单成功
        courseDetailViewModel.submitOrderLiveData.observe(this, Observer {
            findViewById<HHZLoadingView>(R.id.hhzLoad).loadingComplete()
            submitOrderInfo = it.data
            refreshView()
        })
        //提交订单失败
        courseDetailViewModel.toastEvent.observe(this, Observer {
            findViewById<HHZLoadingView>(R.id.hhzLoad).loadingComplete()
        })
        //三方支付申请结果
        courseDetailViewModel.thirdPayLiveData.observe(this, Observer {
            // The route is chosen by the pay_way in the server reply, not by the local payWay; a
            // value matching neither branch does nothing.
            if (TextUtils.equals(PAY_WAY_ALIPAY, it.data.pay_way)) {
                // 支付宝支付需在后台线程调用
                lifecycleScope.launch(Dispatchers.IO) {
                    val alipay = PayTask(this@CoursePayActivity)
                    val result = alipay.payV2(it.data.alipay_order_info, true)
                    val msg = android.os.Message()
                    msg.what = PAY_CODE
                    msg.obj = result
                    if (isActive) payHandler.sendMessage(msg)
                }
            } else if (TextUtils.equals(PAY_WAY_WECHAT, it.data.pay_way)) {
                wechatApi = WXAPIFactory.createWXAPI(
                    this@CoursePayActivity,
                    "WECHAT_APP_ID", true)
                // If WeChat is reported as not installed, only a toast is shown and no request is
                // sent.
                if (wechatApi?.isWXAppInstalled == false) ToastUtil.show(
                    this@CoursePayActivity,
                    "监测到微信未安装")
                else {
                    wechatApi?.registerApp("WECHAT_APP_ID")
                    // Fields are copied one-to-one from wechat_order_info; the outcome comes back
                    // later as a PayResultEvent handled by payResult.
                    val req = PayReq()
                    req.appId = it.data.wechat_order_info.appid
                    req.partnerId = it.data.wechat_order_info.partnerid
                    req.prepayId = it.data.wechat_order_info.prepayid
                    req.packageValue = it.data.wechat_order_info.packagee
                    req.nonceStr = it.data.wechat_order_info.noncestr
                    req.timeStamp = it.data.wechat_order_info.timestamp
                    req.sign = it.data.wechat_order_info.sign
                    wechatApi?.sendReq(req)
                }
            }
        })
        //三方支付申请失败
        courseDetailViewModel.settlementErrorLiveData.observe(this, Observer {
            findViewById<HHZLoadingView>(R.id.hhzLoad).loadingComplete()
        })
        //支付回调结果
        courseDetailViewModel.payCallbackLiveData.observe(this, Observer {
            // A success above zero yields paystate 1, anything else 2. The success branch returns
            // a new Intent, while the other branch writes into the activity's own launching
            // intent.
            if (it.data!!.success > 0) {
                val intent = Intent(
                    this@CoursePayActivity,
                    CourseDetailActivity::class.java)
                intent.putExtra("paystate", 1)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                intent.putExtra("paystate", 2)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        //支付回调失败
        courseDetailViewModel.payCallbackErrorLiveData.observe(this, Observer {
            findViewById<HHZLoadingView>(R.id.hhzLoad).loadingComplete()
            // A failed callback request reports paystate 3.
            intent.putExtra("paystate", 3)
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
    }

    private fun initView() {
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rList)?.layoutManager =
                LinearLayoutManager(this)
        // Settlement uses submitOrderInfo's order_no, which is null if no order has arrived yet,
        // together with the fixed value 3.
        findViewById<TextView>(R.id.tvPay).setOnClickListener {
            if (TextUtils.isEmpty(payWay)) {
                ToastUtil.show(
                    this@CoursePayActivity,
                    "请选择支付方式")
            } else {
                courseDetailViewModel.loadSettlement(
                    submitOrderInfo?.order_no,
                    payWay,
                    3)
            }
        }
    }


    /**
     * Reads the PayWayInfo stored on the item view under R.id.item_select. Clicking an unselected
     * item makes it the only selected entry, matched by identity, and copies its pay_way into
     * payWay. Clicking an already selected item changes nothing and only refreshes the list.
     */
    private val payWayListener = View.OnClickListener {
        if (it.getTag(R.id.item_select) != null) {
            val info = it.getTag(R.id.item_select) as PayWayInfo
            if (!info.isSelect) {
                submitOrderInfo?.pay_ways?.forEach { payWayInfo ->
                    payWayInfo.isSelect = (payWayInfo === info)
                    if (payWayInfo.isSelect) payWay = payWayInfo.pay_way
                }
            }
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Created on the thread that constructs the activity, so Alipay results posted from the IO
     * coroutine are handled there.
     */
    private val payHandler = object : android.os.Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            LogUtils.verbose("pay_debug", "支付宝回调" + msg)
            if (null != msg && msg.what == PAY_CODE) {
                @Suppress("UNCHECKED_CAST")
                val payResult = PayResult(msg.obj as Map<String, String>)
                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus
                val payResultEvent = PayResultEvent()
                val gson = Gson()
                // success is true only when resultStatus equals "9000"; the whole PayResult is
                // serialized to JSON as result.
                payResultEvent.success = TextUtils.equals(resultStatus, "9000")
                payResultEvent.result = gson.toJson(payResult)

                // Both outcomes are forwarded to submitPayResult, so the server also sees
                // failures; the success branch additionally checks that the JSON is not empty.
                CoroutineScope(Dispatchers.Main).launch {
                    if (payResultEvent.success) {
                        if (!TextUtils.isEmpty(payResultEvent.result)) {
                            LogUtils.verbose("pay_debug",
                                "支付回调")
                            courseDetailViewModel.submitPayResult(
                                submitOrderInfo!!.order_no,
                                payWay,
                                payResultEvent.result!!,
                                3)
                        }
                    } else {
                        courseDetailViewModel.submitPayResult(
                            submitOrderInfo!!.order_no,
                            payWay,
                            payResultEvent.result!!,
                            3)
                    }
                }

            } else {
                // Reached for a null message or one with a different what code.
                findViewById<HHZLoadingView>(R.id.hhzLoad).loadingComplete()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_cashier)
        // Registered before any payment starts, so WeChat's PayResultEvent can reach payResult;
        // onDestroy undoes this.
        EventBus.getDefault().register(this)
        if (intent != null) {
            cid = intent.getStringExtra(PARAMS_ID)!!
        }
        initView()
        bindViewModel()
        // cid is a non-null String, so this block runs even when the id is empty. PAY_TYPE
        // defaults to 3 when it is absent.
        cid?.let {
            // The loading view stays visible until an order or error observer calls
            // loadingComplete.
            findViewById<HHZLoadingView>(R.id.hhzLoad).showLoading()
            courseDetailViewModel.submitOrder(it, intent.getIntExtra("PAY_TYPE", 3))
        }
    }

    /**
     * Preselects the first payment method, which throws if pay_ways is empty. For example, with
     * pay_ways [alipay, wechat], payWay becomes "alipay" and that entry is marked selected before
     * the adapter is built.
     */
    private fun refreshView() {
        if (submitOrderInfo != null) {
            payWay = ""
            payWay = submitOrderInfo!!.pay_ways[0].pay_way
            submitOrderInfo!!.pay_ways[0].isSelect = true
            mAdapter = CoursePayAdapter(
                this,
                submitOrderInfo!!,
                payWayListener,
                intent.getIntExtra("PAY_TYPE", 3))
            findViewById<RecyclerView>(R.id.rList)?.adapter = mAdapter
            findViewById<TextView>(R.id.tvPrice).text =
                    "¥" + submitOrderInfo!!.summary.total_amount.toString()
        }
    }

    /**
     * 处理微信支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResult(payResultEvent: PayResultEvent) {
        // Forwards the WeChat result unchanged; like the Alipay path, it needs submitOrderInfo to
        // be set.
        LogUtils.verbose("pay_debug", "微信回调" + payResultEvent.result)
        courseDetailViewModel.submitPayResult(submitOrderInfo!!.order_no,
            payWay, payResultEvent.result!!, 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops any Alipay result still queued, so it is not handled after the activity is
        // destroyed.
        payHandler.removeCallbacksAndMessages(null)
    }

}
