/*
 * Shows a company's service details (voucher amount, service scope, service city, price ranges,
 * store address and profile) and passes edits of them to the hosting activity. onCreate reads the
 * bean and requestCode from the arguments; onViewCreated binds the view model, parses the raw area
 * list, then either renders the passed bean or asks the view model to load one, whose observed
 * result also goes through initResponse. Taps on a field call the host's EditInfoListener, or open
 * ChooseLocationFragment for the city. Edited values come back through setCompanyService, which
 * merges one group of fields into serviceInfo, submits the whole bean and renders it again.
 */
package com.lorroro.m.ui.account.ui.login.decoration

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.entity.JsonAreaEntity
import com.entity.ServiceInformationBean
import com.google.gson.Gson
import com.lorroro.base.io.FileUtils2
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.viewmodel.ServiceInfoViewModel
import com.lorroro.m.ui.setting.ChooseLocationFragment
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.StringUtils
import com.alvolia.commonui.widget.VerticleButtonAlertDialog
import com.lorroro.m.utils.AreaUtil

class ImproveServiceInformation : BaseLifeCycleSupportFragment() {

    companion object {
        /**
         * Edit type codes: each picks the group of fields setCompanyService copies, and is also
         * stored as the bean's type string, so SERVICE_AREA is sent as "3".
         */
        const val DISCOUNT = 1
        const val SERVICE_SCOPE = 2
        const val SERVICE_AREA = 3
        const val DECORATE_AVERAGE = 4
        const val STORE_ADDRESS = 5
        const val SERVICE_PROFILE = 6

        /**
         * Scope codes, matched as whole entries of the bean's service_scope list.
         */
        const val DECORATION_ALL = "1"
        const val DECORATION_HALF = "2"
        const val DECORATION_SOFT = "3"

        /**
         * The argument keys must match those read in onCreate; passing a null bean makes
         * onViewCreated load the data through the view model instead.
         */
        fun newInstance(serviceBean: ServiceInformationBean?, requestCode: Int): ImproveServiceInformation {
            val fragment = ImproveServiceInformation()
            val args = Bundle()
            args.putParcelable("obj_params", serviceBean)
            args.putInt("requestCode", requestCode)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A value of 1 hides the title bar and shows the complete row; any other value shows the title
     * bar with an edit title and hides that row.
     */
    var requestCode = 1

    // the layout's views, looked up where the code names them
    private val tvAmountOfRoomVoucher get() = requireView().findViewById<TextView>(R.id.tvAmountOfRoomVoucher)
    private val tvServiceAround get() = requireView().findViewById<TextView>(R.id.tvServiceAround)
    private val tvServiceCity get() = requireView().findViewById<TextView>(R.id.tvServiceCity)
    private val tvDecorateTheAverage get() = requireView().findViewById<TextView>(R.id.tvDecorateTheAverage)
    private val tvStoreAddress get() = requireView().findViewById<TextView>(R.id.tvStoreAddress)
    private val tvServiceProfile get() = requireView().findViewById<TextView>(R.id.tvServiceProfile)

    private lateinit var serviceInfoViewModel: ServiceInfoViewModel
    /**
     * The one bean this screen renders and edits; setCompanyService changes it in place, and
     * initResponse replaces it with each loaded response.
     */
    private var serviceInfo: ServiceInformationBean? = null

    /**
     * Filled in onViewCreated before any call to initResponse; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var provinceInfos: java.util.ArrayList<JsonAreaEntity.AreasInfo>

    private var editUserInfoListener: EditInfoListener? = null
    private var locationChoosedListener: ChooseLocationFragment.LocationChoosedListener? = null

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_improve_service_information
    }

    private fun bindViewModel() {
        serviceInfoViewModel = ViewModelProvider(this).get(ServiceInfoViewModel::class.java)
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed; null values are
        // ignored.
        serviceInfoViewModel.serviceInfoData.observe(
            viewLifecycleOwner, Observer { it?.let { response -> initResponse(response) } }
        )
    }

    /**
     * For each scope code in service_scope whose min and max are both non-empty, appends a space,
     * the scope label and "min-max". Example: scope ["1","3"] with all prices 100 and 200 but an
     * empty soft min gives only the all-inclusive label followed by "100-200". A null bean or null
     * scope gives "".
     */
    private fun getDecorateTheAverage(serviceInfo: ServiceInformationBean?): String {
        val priceInfo = StringBuilder()
        serviceInfo?.let { allInfo ->
            allInfo.service_scope?.let {
                if (it.contains(DECORATION_ALL)
                    && !TextUtils.isEmpty(allInfo.all_min_price)
                    && !TextUtils.isEmpty(allInfo.all_max_price)
                ) {
                    priceInfo.append(" 全包装修").append(allInfo.all_min_price).append("-")
                        .append(allInfo.all_max_price)
                }
                if (it.contains(DECORATION_HALF)
                    && !TextUtils.isEmpty(allInfo.half_min_price)
                    && !TextUtils.isEmpty(allInfo.half_max_price)
                ) {
                    priceInfo.append(" 半包装修").append(allInfo.half_min_price).append("-")
                        .append(allInfo.half_max_price)
                }

                if (it.contains(DECORATION_SOFT)
                    && !TextUtils.isEmpty(allInfo.soft_min_price)
                    && !TextUtils.isEmpty(allInfo.soft_max_price)
                ) {
                    priceInfo.append(" 软装服务").append(allInfo.soft_min_price).append("-")
                        .append(allInfo.soft_max_price)
                }
            }
        }
        return priceInfo.toString()
    }

    /**
     * Labels always come out in the order all, half, soft, whatever the list order; duplicate and
     * unknown codes add nothing, and an empty list gives "".
     */
    private fun getServiceScope(strings: List<String>): String {
        val sb = StringBuilder()
        if (strings.contains(DECORATION_ALL)) {
            sb.append(" 全包装修")
        }
        if (strings.contains(DECORATION_HALF)) {
            sb.append(" 半包装修")
        }
        if (strings.contains(DECORATION_SOFT)) {
            sb.append(" 软装服务")
        }
        return sb.toString()
    }

    /**
     * Renders one bean into the six text views and keeps it as serviceInfo.
     */
    private fun initResponse(info: ServiceInformationBean?) {
        info?.let {
            serviceInfo = it
            // Mirrors the bean into the host activity when it is
            // ImproveServiceInformationActivity.
            if (activity is ImproveServiceInformationActivity) {
                (activity as ImproveServiceInformationActivity).serviceInfo = it
            }
            tvAmountOfRoomVoucher.text = it.coupon_amount
            tvServiceAround.text = getServiceScope(it.service_scope)
            // The inner it below is the matched area, not the bean; when no area matches, the city
            // view keeps its previous text.
            val data = AreaUtil.getArea(it.main_area, provinceInfos)
            data?.let {
                tvServiceCity.text = it.city
            }
            tvDecorateTheAverage.text = getDecorateTheAverage(it)
            tvStoreAddress.text = it.address
            tvServiceProfile.text = it.profile
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        if (requestCode == 1) {
            requireView().findViewById<View>(R.id.title_bar).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.linComplete).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.title_bar).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.linComplete).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.vh_tv_title).text = "编辑服务信息"
        }

        // The area list must be ready before initResponse resolves the service city
        val areaInfo =
            FileUtils2.readRawAsString(requireContext(), R.raw.areawithindex)
        // Gson maps the raw area JSON onto JsonAreaEntity, whose data is the province list.
        val provinceInfo = Gson().fromJson(areaInfo, JsonAreaEntity::class.java)
        provinceInfos = provinceInfo.data

        // With no bean from the arguments the data is fetched, and the screen fills in once the
        // observer receives it.
        if (serviceInfo == null) {
            serviceInfoViewModel.loadServiceInfo()
        } else {
            initResponse(serviceInfo)
        }

        // One shared listener serves every field and dispatches on the view id.
        requireView().findViewById<TextView>(R.id.tvComplete).setOnClickListener(clickListener)
        requireView().findViewById<TextView>(R.id.tvAmountOfRoomVoucher)
            .setOnClickListener(clickListener)
        requireView().findViewById<TextView>(R.id.tvServiceAround).setOnClickListener(clickListener)
        requireView().findViewById<TextView>(R.id.tvServiceCity).setOnClickListener(clickListener)
        requireView().findViewById<TextView>(R.id.tvDecorateTheAverage)
            .setOnClickListener(clickListener)
        requireView().findViewById<TextView>(R.id.tvStoreAddress).setOnClickListener(clickListener)
        requireView().findViewById<TextView>(R.id.tvServiceProfile).setOnClickListener(clickListener)
    }

    /**
     * For a handled type, info must be non-null, since each branch dereferences it with !!, and
     * serviceInfo must already be set, or the !! before submitting throws. An unknown type copies
     * nothing but still submits. The view is re-rendered straight from the local bean without
     * waiting for the submit result.
     */
    fun setCompanyService(type: Int, info: ServiceInformationBean?) {
        when (type) {
            DISCOUNT -> {
                serviceInfo?.coupon_amount = info?.coupon_amount!!
                serviceInfo?.coupon_desc = info!!.coupon_desc
            }
            SERVICE_SCOPE -> {
                serviceInfo?.service_scope = info?.service_scope!!
            }
            SERVICE_AREA -> {
                serviceInfo?.main_area = info?.main_area!!
            }
            DECORATE_AVERAGE -> {
                serviceInfo?.all_min_price = info?.all_min_price!!
                serviceInfo?.all_max_price = info!!.all_max_price
                serviceInfo?.half_min_price = info!!.half_min_price
                serviceInfo?.half_max_price = info!!.half_max_price
                serviceInfo?.soft_min_price = info!!.soft_min_price
                serviceInfo?.soft_max_price = info!!.soft_max_price
            }
            STORE_ADDRESS -> {
                serviceInfo?.address = info?.address!!
            }
            SERVICE_PROFILE -> {
                serviceInfo?.profile = info?.profile!!
            }
        }
        // Records which group changed, so a STORE_ADDRESS edit is sent with type "5".
        serviceInfo?.type = type.toString()
        serviceInfoViewModel.submitServiceInfo(serviceInfo!!)
        initResponse(serviceInfo)
    }

    var clickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.tvStoreAddress -> {
                    editUserInfoListener?.editCompanyAddress()
                }

                R.id.tvServiceProfile -> {
                    if (!DialogUtils.isIntercepted(activity)) {
                        editUserInfoListener?.editProfile()
                    }
                }

                R.id.tvServiceAround -> {
                    editUserInfoListener?.editServiceScope()
                }
                R.id.tvServiceCity -> {
                    // The raw area file is read and parsed again on each tap.
                    val areaInfo =
                        FileUtils2.readRawAsString(requireContext(), R.raw.areawithindex)
                    val provinceInfo =
                        Gson().fromJson(areaInfo, JsonAreaEntity::class.java)

                    val data = provinceInfo.data
                    // TextUtils.isEmpty treats null and "" alike, so both open the picker with no
                    // preselected area.
                    if (TextUtils.isEmpty(serviceInfo?.main_area)) {
                        ChooseLocationFragment.getInstance(null, data).show(
                            childFragmentManager,
                            ChooseLocationFragment::class.java.simpleName
                        )
                    } else {
                        ChooseLocationFragment.getInstance(serviceInfo?.main_area, data).show(
                            childFragmentManager,
                            ChooseLocationFragment::class.java.simpleName
                        )
                    }
                }
                R.id.tvAmountOfRoomVoucher -> {
                    editUserInfoListener?.editAmountOfRoomVoucher()
                }
                R.id.tvDecorateTheAverage -> {
                    serviceInfo?.let {
                        // Prices need at least one scope, so an empty scope list shows a dialog
                        // instead of the editor; when serviceInfo is still null the tap does
                        // nothing.
                        if (it.service_scope.isEmpty()) {
                            val builder = VerticleButtonAlertDialog.DialogBuilder(context)
                            builder.setMessage("请先选择服务范围！")
                            builder.setCancelable(true)
                            builder.setPositiveButton("我知道了", null)
                            builder.create().show()
                        } else {
                            editUserInfoListener?.editPrice()
                        }
                    }
                }
                R.id.tvComplete -> {
                    // Navigates using the host activity's simple class name, then finishes that
                    // activity.
                    RouteNavigator.navigate(context, activity!!.javaClass.simpleName, null, 0, "", true)
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Implemented by the host activity; each method opens the editor for one field group.
     */
    interface EditInfoListener {
        fun editServiceScope()
        fun editAmountOfRoomVoucher()
        fun editCompanyAddress()
        fun editProfile()
        fun editPrice()
    }

    /**
     * Declares the same signature as this fragment's setCompanyService.
     */
    interface CompanyServiceListener {
        fun setCompanyService(type: Int, info: ServiceInformationBean?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Listeners come only from the host context; if it implements neither interface, taps on
        // the matching fields do nothing.
        if (context is EditInfoListener) {
            editUserInfoListener = context
        }
        if (context is ChooseLocationFragment.LocationChoosedListener) {
            locationChoosedListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getParcelable returns null when the key is absent, and getInt returns 0, which
            // selects the title-bar layout.
            serviceInfo = it.getParcelable("obj_params")
            requestCode = it.getInt("requestCode")
        }
    }

}
