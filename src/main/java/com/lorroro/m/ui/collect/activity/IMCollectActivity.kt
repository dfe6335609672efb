/*
 * Lets the user pick collected content for an IM chat and returns it to the caller as an
 * ImCostomInfo under the "costomInfo" extra with RESULT_OK. A horizontal row of four tags drives a
 * four-page ViewPager2 of IMCollectContentFragment pages. Tapping a tag only calls
 * updateSelectedCount on the shared IMChooseContentViewModel; the selectedCountLive observer then
 * redraws the tags, moves the pager and toggles the submit button. Multi-selection through
 * chosenContents is submitted from the first page, while any customInfoLive emission goes through
 * a share confirmation dialog and is returned on its own.
 */
package com.lorroro.m.ui.collect.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ImCostomInfo
import com.entity.ShareBean
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityImChooseContentLayoutBinding
import com.lorroro.m.databinding.ItemDiaryStageLayoutBinding
import com.lorroro.m.logicwidget.shareWidget.OnConfirmShareListener
import com.lorroro.m.logicwidget.shareWidget.ShareHelper
import com.lorroro.m.ui.collect.fragment.IMCollectContentFragment
import com.lorroro.m.ui.collect.viewmodel.IMChooseContentViewModel

@Route(path = "/im/my_collect_list")
class IMCollectActivity : BaseLifyCycleActivity() {

    /**
     * Inflating this binding also calls setContentView, so the layout is attached the first time
     * anything reads viewBinding, which happens in initView.
     */
    val viewBinding: ActivityImChooseContentLayoutBinding by lazy {
        ActivityImChooseContentLayoutBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    /**
     * Scoped to this activity through ViewModelProvider(this), so it holds the selected tab and
     * chosen contents across configuration changes.
     */
    val collectViewModel: IMChooseContentViewModel by lazy {
        ViewModelProvider(this).get(IMChooseContentViewModel::class.java)
    }

    private val tagAdapter: MultiViewBindingAdapter<String> by lazy {
        val factory = MultiViewBindingProviderFactory.create<String, ItemDiaryStageLayoutBinding>(
            { parent: ViewGroup, _: Int ->
                ItemDiaryStageLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            })
        // The bind block runs with the item binding as receiver, so the cast recovers the concrete
        // tag binding.
        MultiViewBindingAdapter<String>(factory, { info: String, position: Int ->
            val viewBinding = this as ItemDiaryStageLayoutBinding
            viewBinding.hotWord.text = info

            fun updateLayoutParams(
                viewBinding: ItemDiaryStageLayoutBinding,
                position: Int
            ) {
                val layoutParams = viewBinding.hotWord.layoutParams as RelativeLayout.LayoutParams
                // Only the outer tags get a 16dp edge inset. With the four titles, position 0 gets
                // a left margin, position 3 gets a right margin and positions 1 and 2 get none.
                // With a single item, the position 0 branch wins.
                when {
                    position == 0 -> {
                        layoutParams.leftMargin = DisplayUtils.dipToPxSystem(16f)
                        layoutParams.rightMargin = DisplayUtils.dipToPxSystem(0f)
                    }
                    // Reading tagAdapter inside its own lazy initializer works because this code
                    // runs only at bind time, after the lazy value exists.
                    position == tagAdapter.itemCount - 1 -> {
                        layoutParams.leftMargin = DisplayUtils.dipToPxSystem(0f)
                        layoutParams.rightMargin = DisplayUtils.dipToPxSystem(16f)
                    }
                    else -> {
                        layoutParams.leftMargin = DisplayUtils.dipToPxSystem(0f)
                        layoutParams.rightMargin = DisplayUtils.dipToPxSystem(0f)
                    }
                }
                viewBinding.hotWord.layoutParams = layoutParams
            }
            updateLayoutParams(viewBinding, position)

            fun selectPosition(){
                collectViewModel.updateSelectedCount(position)
            }
            // The tag whose position equals the view model's selectedCount is drawn highlighted,
            // and every other tag is drawn plain.
            if (position == collectViewModel.selectedCount) {
                viewBinding.hotWord.setBackgroundResource(R.drawable.bg_item_filter_select_small)
                viewBinding.hotWord.setTextColor(viewBinding.hotWord.getResources().getColor(R.color.mall_category_color));
            } else {
                viewBinding.hotWord.setBackgroundColor(ContextCompat.getColor(viewBinding.hotWord.context, R.color.transparent))
                viewBinding.hotWord.setTextColor(viewBinding.hotWord.getResources().getColor(R.color.article_title_color));
            }

            viewBinding.hotWord.setOnClickListener{
                // Leaving the first tab with chosen contents clears them, so ask first
                if (collectViewModel.selectedCount == 0 && position != 0 && collectViewModel.chosenContents.size>0){
                    val dialog = AlertDialog.Builder(this@IMCollectActivity, R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage("切换后将清除当前已选内容")
                        .setPositiveButton("切换") { _: DialogInterface, _: Int ->
                            collectViewModel.chosenContents.clear()
                            // Contents are cleared before switching, so the selection never
                            // carries over from the first tab to another one.
                            selectPosition()
                        }.setNegativeButton("取消") { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        }.create()
                    dialog.show()
                }else{
                    selectPosition()
                }
            }
        })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView sets up the tag adapter and pager, which the observers registered in
        // bindViewModel use.
        initView()
        bindViewModel()

    }

    private fun bindViewModel(){
        collectViewModel.selectedCountLive.observe(this, { position ->
            tagAdapter.notifyDataSetChanged()
            viewBinding.viewPager.setCurrentItem(position, true)
            // Submit shows only on the first tab, which matches the dialog guarding only the
            // departure from tab 0 with chosen contents.
            viewBinding.tvSubmit.visibility = if (position == 0) View.VISIBLE else View.GONE
        })
        collectViewModel.customInfoLive.observe(this, { info ->
            ShareHelper.showConfirmShareDialog(this, info.im, object : OnConfirmShareListener {
                override fun onConfirm() {
                    val intent = Intent().apply {
                        putExtra("costomInfo", info)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }

                override fun onCancel() {
                }

            })
        })
    }

    private fun initView(){
        viewBinding.rvClazz.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvClazz.adapter = tagAdapter
        // The tag index doubles as the page index, so this list must stay in step with
        // getItemCount.
        val titles = listOf("图片","整屋", "文章","回答")
        tagAdapter.setItems(titles)

        val adapter = IMChooseContentAdapter(this)
        viewBinding.viewPager.adapter = adapter
        // Swiping is disabled, so pages change only through tag taps and the selectedCountLive
        // observer.
        viewBinding.viewPager.isUserInputEnabled = false

        viewBinding.tvClose.setOnClickListener { finish() }
        viewBinding.tvSubmit.setOnClickListener {
            val list = arrayListOf<ShareBean>()
            // Each chosen item contributes its photo.share_info.im. If nothing is chosen, an info
            // with an empty imlist is still returned.
            collectViewModel.chosenContents.forEach {
                list.add(it.photo.share_info.im)
            }
            val info = ImCostomInfo().apply {
                type = ImCostomInfo.TYPE_COSTOM_PHOTO
                imlist = list
            }
            val intent = Intent().apply {
                putExtra("costomInfo", info)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Supplies one IMCollectContentFragment per tag, each created with its page position.
     */
    inner class IMChooseContentAdapter(fragment: FragmentActivity) :
        FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return IMCollectContentFragment.newInstance(position)
        }

        override fun getItemCount(): Int {
            // This fixed count must equal the number of tag titles set in initView.
            return 4
        }
    }
}
