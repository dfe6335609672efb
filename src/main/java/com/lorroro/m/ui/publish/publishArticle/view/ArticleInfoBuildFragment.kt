/*
 * Drives the first step of publishing an article, collecting the house's city, room count, size
 * and renovation cost and an optional designer into the activity-shared publish model's
 * articleBase. onViewCreated runs three steps in order: fill the views from articleBase, attach
 * LiveData observers, then attach click and event-bus listeners. Pickers and other screens write
 * their results back into articleBase, and spendValues holds per-type costs in scaled units. The
 * next button sends the house info, designer and spendValues to the fragment-scoped info model,
 * and a returned article stores its aid and posts index 2 to the publish model.
 */
package com.lorroro.m.ui.publish.publishArticle.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.entity.ArticleHouseEntity
import com.entity.ArticleStuffEntity
import com.entity.JsonAreaEntity
import com.lorroro.account.api.currentUserType
import com.lorroro.account.core.type.UserType
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.base.utils.location.ui.SimpleAreaChooseFragment
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.utils.formatPrice
import com.lorroro.lib.utils.formatWanDecimal
import com.lorroro.lib.utils.trimTrailingZeros
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.databinding.FragmentArticleBuildInfoBinding
import com.lorroro.m.im.ui.decorationInfo.ChooseNumFragment
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel
import com.lorroro.m.ui.publish.publishArticle.viewModel.ArticleInfoViewModel
import com.lorroro.m.ui.publish.publishArticle.viewModel.ArticlePublishViewModel
import com.lorroro.m.widget.DecimalInputFilter
import com.jakewharton.rxbinding3.widget.textChanges
import java.math.BigDecimal

class ArticleInfoBuildFragment : BaseFragment<FragmentArticleBuildInfoBinding>() {
    
    companion object {
        fun newInstance(): ArticleInfoBuildFragment {
            return ArticleInfoBuildFragment()
        }
    }
    
    var provinceInfos = ArrayList<JsonAreaEntity.AreasInfo>()
    
    // 装修费用
    var spendValues: MutableMap<Int, Double> = LinkedHashMap()

    /**
     * Activity scope shares this model with other fragments in the same activity; its address data
     * carries the chosen room label here.
     */
    private val settingViewModel: SettingCenterViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SettingCenterViewModel::class.java)
    }

    /**
     * Activity scope lets every publish step read and edit the same articleBase and post step
     * indexes.
     */
    internal val viewModel: ArticlePublishViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ArticlePublishViewModel::class.java)
    }
    
    /**
     * Scoped to this fragment only, so its error and result data belong to this step.
     */
    private val infoViewModel: ArticleInfoViewModel by lazy {
        ViewModelProvider(this).get(ArticleInfoViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindViewModel()
        setListener()
    }

    private fun bindViewModel() {
        infoViewModel.errorData.observe(viewLifecycleOwner) {
            ToastUtil.showToastText(context, it.message)
        }
        
        // Refreshes the designer nick from articleBase whatever value is emitted, so a designer
        // picked on another screen appears here.
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            viewBinding.tvDesignerDesc.setText(viewModel.articleBase?.designer_info?.nick)
        }

        settingViewModel.address.observe(viewLifecycleOwner){
            // Maps the room label to its code, for example "三室" gives "3". Any unknown label
            // stores an empty code but is still shown as text.
            val type = when(it){
                "一室" -> "1"
                "二室" -> "2"
                "三室" -> "3"
                "四室" -> "4"
                "五室" -> "5"
                "五室以上" -> "6"
                else -> ""
            }
            viewModel.articleBase?.article_info?.house_info?.house_construction = type
            viewBinding.tvRoomDesc.setText(it)
        }
        infoViewModel.articleInfo.observe(viewLifecycleOwner) {
            // A null result is ignored, so the step only advances once the server returns an
            // article.
            if (it != null) {
                viewModel.articleBase?.aid = it.aid
                viewModel.postIndex(2)
            }
        }
    }
    
    /**
     * Reverse of the label-to-code mapping in bindViewModel; a missing or unknown code gives an
     * empty string.
     */
    private fun getHouseType(): String {
        val houseConstruction = viewModel.articleBase?.article_info?.house_info?.house_construction
        if (houseConstruction != null) {
            return when (houseConstruction) {
                "1" -> "一室"
                "2" -> "二室"
                "3" -> "三室"
                "4" -> "四室"
                "5" -> "五室"
                "6" -> "五室以上"
                else -> ""
            }
        }
        return ""
    }
    
    private fun initSpendValues(houseInfo: ArticleHouseEntity) {
        // The map is cleared first, so a parse failure partway leaves only the entries added
        // before it.
        spendValues.clear()
        try {
            houseInfo.house_stuff?.let {
                // The total goes in first under key 100; a stuff whose type is also 100 would
                // overwrite it.
                spendValues[100] = formatWanDecimal(it.toDouble()).toDouble()
            }
            houseInfo.stuffs.filter { item ->
                item.stuff.isNotEmpty()
            }.forEach {
                // Items with a null type are skipped; a non-numeric type throws and ends the loop
                // through the catch.
                it.type?.toInt()?.let { type ->
                    spendValues[type] = formatWanDecimal(it.stuff.toDouble()).toDouble()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    private fun initView() {
        // Server-provided step text wins; the string resources are the fallback when the cached
        // config is missing.
        val config = AppConfigCache.getInstance()?.appConfig?.article_publish?.step_one
        val title = if (config != null) {
            config.title
        } else resources.getString(R.string.article_publish_one_step_title)
        val content = if (config != null) {
            config.content
        } else resources.getString(R.string.article_publish_one_step_desc)
        setTitle(title)
        setContent(content)
        // Empty text is ignored, so clearing the field keeps the last stored size. The
        // subscription is made before the field is filled, so the setText further down also writes
        // the formatted size back into house_size.
        viewBinding.tvSizeDesc.textChanges().subscribe {
            if (!it.isNullOrEmpty()){
                viewModel.articleBase?.article_info?.house_info?.house_size = it.toString()
            }
        }
        viewBinding.tvSizeDesc.filters = arrayOf(DecimalInputFilter())
        viewBinding.clHeader.ivBack.visibility = View.VISIBLE
        
        viewModel.articleBase.article_info?.let {
            it.house_info?.let { houseInfo ->
                //装修费用
                initSpendValues(houseInfo)
                
                //城市
                if (TextUtils.isEmpty(houseInfo.area_ch)) {
                    viewBinding.tvCityDesc.hint = "请选择"
                } else {
                    viewBinding.tvCityDesc.text = houseInfo.area_ch
                }
                
                //居室
                if (TextUtils.isEmpty(houseInfo.house_construction)) {
                    viewBinding.tvRoomDesc.hint = "请输入"
                } else {
                    viewBinding.tvRoomDesc.setText(getHouseType())
                }
                
                //面积
                if (TextUtils.isEmpty(houseInfo.house_size)) {
                    viewBinding.tvSizeDesc.hint = "请输入"
                } else {
                    viewBinding.tvSizeDesc.setText(houseInfo.house_size?.formatPrice())
                }
                
                //总费用
                if (TextUtils.isEmpty(houseInfo.house_stuff)) {
                    viewBinding.etPrice.hint = "请输入"
                } else {
                    try {
                        // The stored total is scaled with formatWanDecimal before display; a
                        // non-numeric value is caught and leaves the field blank with no hint.
                        viewBinding.etPrice.setText(houseInfo.house_stuff?.toDouble()?.let { formatWanDecimal(it) }?.formatPrice()?.trimTrailingZeros())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        
        // Designers and decoration companies publish as themselves, so only other users see the
        // designer row. If designer_info is null, the row shows neither hint nor text.
        if (currentUserType() != UserType.DESIGNER && currentUserType() != UserType.DECORATION_COMPANY) {
            //非设计师选择设计师
            viewBinding.tvDesigner.visibility = View.VISIBLE
            viewBinding.tvDesignerDesc.visibility = View.VISIBLE
            viewModel.articleBase.designer_info?.let {
                if (TextUtils.isEmpty(it.nick)) {
                    viewBinding.tvDesignerDesc.hint = "请填写设计师昵称"
                } else {
                    viewBinding.tvDesignerDesc.setText(it.nick)
                }
            }
        } else {
            viewBinding.tvDesigner.visibility = View.GONE
            viewBinding.tvDesignerDesc.visibility = View.GONE
        }
    }
    
    /**
     * The default matches the fallback that initView uses when no config is cached.
     */
    fun setContent(content: String = resources.getString(R.string.article_publish_one_step_desc)) {
        viewBinding.tvDesc.text = content
    }
    
    fun setTitle(title: String = resources.getString(R.string.article_publish_one_step_title)) {
        viewBinding.tvHead.text = title
    }
    
    private fun setListener() {
        viewBinding.tvCityDesc.setOnClickListener {
            val cityCode = viewModel.articleBase.article_info?.house_info?.area_code
            // The current area code is passed to the chooser. The callback stores the city code in
            // both area and area_code, and the "province city" text in both city and area_name.
            val fragment = SimpleAreaChooseFragment.newInstance(true, true, cityCode) { province, city ->
                viewModel.articleBase.article_info?.house_info?.area = city.code
                viewModel.articleBase.article_info?.house_info?.city = "${province.name} ${city.name}"
                viewModel.articleBase.article_info?.house_info?.area_code = city.code
                viewModel.articleBase.article_info?.house_info?.area_name = "${province.name} ${city.name}"
                viewBinding.tvCityDesc.text = viewModel.articleBase.article_info?.house_info?.area_name
            }
            fragment.show(childFragmentManager, SimpleAreaChooseFragment::class.java.simpleName)
        }
        viewBinding.tvDesignerDesc.setOnClickListener {
            // Designer choice happens elsewhere; this only posts index 6, and the nick returns
            // through the resultLiveData observer.
            viewModel.postIndex(6)
        }
        
        viewBinding.tvRoomDesc.setOnClickListener {
            // A single column of room labels, with the current label passed as the selection; this
            // listener does not read the picked value back.
            val twoList = listOf("一室", "二室", "三室", "四室", "五室", "五室以上")
            val list = ArrayList<List<String>>()
            list.add(twoList)
            val fragment = ChooseNumFragment.getInstance("house_type", getHouseType())
            fragment.setDataList(null, list)
            fragment.show(childFragmentManager, ChooseNumFragment::class.java.simpleName)
        }
        
        viewBinding.clHeader.tvNext.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java).trackEvent("article_create_next")
            // Sends the current house info, designer and spendValues; success lands in the
            // articleInfo observer and errors in the toast observer.
            infoViewModel.buildArticleInfo(viewModel.articleBase.article_info?.house_info, viewModel.articleBase.designer_info, spendValues)
        }
        
        viewBinding.clHeader.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        
        viewBinding.ivTips.setOnClickListener {
            val dialog = AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle)
                    .setMessage("装修花费含基础施工、软装商品采购，人工费、设计费等")
                    .setPositiveButton("确定") { dialog, which -> dialog.dismiss() }
                    .create()
            dialog.show()
        }
        
        viewBinding.etPrice.setOnClickListener {
            // The price field opens the cost breakdown step through index 7 instead of being
            // edited in place.
            viewModel.postIndex(7)
        }
        
        // The payload fully replaces spendValues, so the cost editor must send every entry
        // including the total at key 100.
        HHZEventBus.observeKeyWith("article_save_spend_item").observe(viewLifecycleOwner) {
            spendValues.clear()
            spendValues.putAll(it as MutableMap<Int, Double>)
            val houseStuff = spendValues[100]

            try {
                // Shows the scaled total, for example 12.5, through formatPrice with trailing
                // zeros trimmed; a formatting failure is caught and leaves the old text.
                viewBinding.etPrice.setText(houseStuff?.toString()?.formatPrice()?.trimTrailingZeros())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // BigDecimal avoids binary rounding when scaling back, for example 12.5 becomes
            // "125000.0".
            houseStuff?.let { total ->
                viewModel.articleBase.article_info?.house_info?.house_stuff = BigDecimal(total.toString()).multiply(BigDecimal(10000)).toString()
            }
            // stuffs is rebuilt from scratch; if it is null, nothing is cleared or added.
            viewModel.articleBase.article_info?.house_info?.stuffs?.clear()
            // Every entry, key 100 included, becomes a stuff whose amount is scaled back by 10000.
            spendValues.forEach {
                val k = it.key
                val v = it.value
                val stuffEntity = ArticleStuffEntity()
                stuffEntity.type = k
                stuffEntity.stuff = BigDecimal(v.toString()).multiply(BigDecimal(10000)).toString()
                viewModel.articleBase.article_info?.house_info?.stuffs?.add(stuffEntity)
            }
        }
        
    }
    
}
