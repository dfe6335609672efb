/*
 * Shows a bottom-sheet dialog for one wiki entry: a tabbed pager, "want to buy" and "bought"
 * toggles, and a button that opens a goods link. The companion's create packs the arguments into a
 * Bundle. initData copies them into the fragment-scoped WikiContentViewModel before initViews
 * reads that state to draw the buttons, so initData must run first. bindModel runs later, in
 * onViewCreated, and observes the view model's LiveData to redraw each toggle after a change. The
 * result is also sent to the activity-scoped FindWikiTranslateViewModel, which lets the host
 * activity react to toggles and to dismissal.
 */
package com.lorroro.m.ui.trade.brand.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.entity.FromAnalysisInfo
import com.entity.MallGoodsInfo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.databinding.ActivityWikiContentLayoutBinding
import com.lorroro.m.ui.trade.brand.adapter.WikiContentViewPagerAdapter
import com.lorroro.m.ui.trade.brand.viewModel.FindWikiTranslateViewModel
import com.lorroro.m.ui.trade.brand.viewModel.WikiContentViewModel
import com.lorroro.m.ui.trade.mall.openGoodsLink
import com.lorroro.mobile.utils.onUpdateFinished

class WikiContentBottomDialogFragment : BottomSheetDialogFragment() {
    private lateinit var viewBinding: ActivityWikiContentLayoutBinding

    private val wikiContentViewPagerAdapter by lazy {
        WikiContentViewPagerAdapter(childFragmentManager)
    }

    private val fromAnalysisInfo: FromAnalysisInfo by lazy {
        FromAnalysisInfo()
    }

    /**
     * Scoped to this fragment, so its state lasts only as long as this dialog instance; initData
     * fills it from the arguments.
     */
    private val wikiContentViewModel by lazy {
        ViewModelProvider(this).get(WikiContentViewModel::class.java)
    }

    /**
     * Scoped to the activity, so the same instance is shared with the host activity and other
     * fragments in it; this is the channel used to report changes outward.
     */
    private val findWikiTranslateViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FindWikiTranslateViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.myTransparentDialog)
    }

    /**
     * Posts translateStatus = true on every dismissal, before the base class finishes dismissing,
     * so observers in the activity learn that the sheet has closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        findWikiTranslateViewModel.translateStatus.postValue(true)
        super.onDismiss(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the returned root becomes the dialog's content. initData must
        // come before initViews because initViews reads favorited, bought and subtitle from the
        // view model.
        viewBinding = ActivityWikiContentLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        initData()
        initViews()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached here rather than in onCreateView because viewLifecycleOwner is
        // only available once the view has been created.
        bindModel()
    }

    @SuppressLint("SetTextI18n")
    private fun bindModel() = wikiContentViewModel.run {
        // A value of 1 means "on" and any other value means "off". For example, 1 shows the added
        // toast, the 已想买 label and the collected icon. Because LiveData hands its latest value to
        // a new observer, a recreated view shows the toast again for the last change.
        favoriteLiveData.observe(viewLifecycleOwner) {
            if (it == 1) {
                ToastUtil.showToastText(context, "已添加到「想买清单」")
            } else {
                ToastUtil.showToastText(context, "已取消想买")
            }
            viewBinding.tvFavorite.text = if (it == 1) {
                "已想买"
            } else {
                "想买"
            }
            viewBinding.ivFavorite.setImageResource(if (it == 1) {
                R.drawable.ic_wiki_collected
            } else {
                R.drawable.ic_wiki_collect
            })
            // Reports the entry id and whether it is currently favorited, read from the view
            // model's field rather than from the emitted value.
            findWikiTranslateViewModel.translationPair.postValue(Pair(wikiId, favorited == 1))
        }
        buyLiveData.observe(viewLifecycleOwner) {
            if (it == 1) {
                ToastUtil.showToastText(context, "已添加到「买过清单」")
            } else {
                ToastUtil.showToastText(context, "已取消买过")
            }
            viewBinding.tvBuy.text = if (it == 1) {
                "已买过"
            } else {
                "买过"
            }
            viewBinding.ivBuy.setImageResource(if (it == 1) {
                R.drawable.ic_wiki_bought
            } else {
                R.drawable.ic_wiki_buy
            })
            findWikiTranslateViewModel.translationPair.postValue(Pair(wikiId, favorited == 1))
        }
    }


    /**
     * The Lottie animation plays only when the entry is not yet bought (bought == 0). The static
     * icon is hidden meanwhile, and initViews' onUpdateFinished callback shows it again. buyWiki
     * is called in both states.
     */
    private fun clickBuy() {
        if (wikiContentViewModel.bought == 0) {
            viewBinding.ivBuy.visibility = View.INVISIBLE
            viewBinding.lavBuy.visibility = View.VISIBLE
            viewBinding.lavBuy.setAnimation("lottie_wiki_buy.json")
            viewBinding.lavBuy.playAnimation()
        }
        wikiContentViewModel.buyWiki()
    }

    /**
     * Same pattern as clickBuy, for the favorite toggle: the animation plays only when favorited
     * == 0, and favoriteWiki is called either way.
     */
    private fun clickFav() {
        if (wikiContentViewModel.favorited == 0) {
            viewBinding.ivFavorite.visibility = View.INVISIBLE
            viewBinding.lavFavorite.visibility = View.VISIBLE
            viewBinding.lavFavorite.setAnimation("lottie_wiki_fav.json")
            viewBinding.lavFavorite.playAnimation()
        }
        wikiContentViewModel.favoriteWiki()
    }

    private fun initData() {
        // Without arguments nothing is set, and the view model keeps its own defaults. Missing int
        // keys read as 0, which means not favorited or bought. Missing string keys read as "".
        // FROM defaults to 1 and is stored in pageSize.
        arguments?.let {
            wikiContentViewModel.run {
                brandCount = it.getInt(BRAND_TALK_COUNT)
                userCount = it.getInt(USER_TALK_COUNT)
                favorited = it.getInt(IS_FAV)
                bought = it.getInt(IS_BUY)
                wikiId = it.getString(WIKI_ID, "")
                statSign = it.getString(STATSIGN, "")
                sourceTag = it.getString(BRAND_ID, "")
                subtitle = it.getString(BTN_TEXT, "")
                extraParam = it.getString(LINK, "")
                pageSize = it.getInt(FROM, 1)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        viewBinding.clBottom.isEnabled = false
        // Tab titles come from the view model, and setupWithViewPager builds the tabs from the
        // adapter, so the titles must be set before the adapter is attached.
        wikiContentViewPagerAdapter.titles = wikiContentViewModel.getClassifyList()
        viewBinding.viewPager.adapter = wikiContentViewPagerAdapter
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        viewBinding.tvBuy.text = if (wikiContentViewModel.bought == 1) {
            "已买过"
        } else {
            "买过"
        }
        viewBinding.tvFavorite.text = if (wikiContentViewModel.favorited == 1) {
            "已想买"
        } else {
            "想买"
        }
        viewBinding.tvJumpToBuy.text = wikiContentViewModel.subtitle
        viewBinding.ivFavorite.setImageResource(if (wikiContentViewModel.favorited == 1) {
            R.drawable.ic_wiki_collected
        } else {
            R.drawable.ic_wiki_collect
        })
        viewBinding.ivBuy.setImageResource(if (wikiContentViewModel.bought == 1) {
            R.drawable.ic_wiki_bought
        } else {
            R.drawable.ic_wiki_buy
        })
        // Makes the static icon visible again when the animation hands over, undoing the INVISIBLE
        // set in clickBuy and clickFav.
        viewBinding.lavBuy.onUpdateFinished {
            viewBinding.ivBuy.visibility = View.VISIBLE
        }
        viewBinding.lavFavorite.onUpdateFinished {
            viewBinding.ivFavorite.visibility = View.VISIBLE
        }

        viewBinding.ivBuy.setOnClickListener {
            clickBuy()
        }
        viewBinding.tvBuy.setOnClickListener {
            clickBuy()
        }
        viewBinding.tvJumpToBuy.setOnClickListener {
            // This is the view model's clickBuy, not the fragment's bought toggle. It runs before
            // tracking and navigation.
            wikiContentViewModel.clickBuy()
            ApiProxyFactory.getProxy(GioApi::class.java)
                .trackTargetUrlEvent(
                    "wikidetail_tops_buynow",
                    wikiContentViewModel.wikiId,
                    currentUserUid(),
                    "app",
                    wikiContentViewModel.extraParam,
                    "find_good_tings"
                )
            // extraParam holds the LINK argument as JSON. Any exception from Gson becomes null,
            // and a null result opens nothing, so a malformed link leaves the button without
            // effect beyond tracking.
            val linkInfo = runCatching {
                GsonFactory.getSingletonGson().fromJson(wikiContentViewModel.extraParam, MallGoodsInfo.LinkInfo::class.java)
            }.getOrNull()
            linkInfo?.run {
                openGoodsLink(
                    this.channel,
                    this.original_link,
                    this.open_app_link,
                    this.open_wechat_mini_link,
                    "find_wiki_recommend",
                    null
                )
            }
        }
        viewBinding.ivFavorite.setOnClickListener {
            clickFav()
        }
        viewBinding.tvFavorite.setOnClickListener {
            clickFav()
        }
    }

    companion object {
        /**
         * Builds a new instance whose arguments carry every parameter under the keys below;
         * initData reads them back by the same keys. Only wikiId, statSign and from have defaults
         * ("", "" and 1).
         */
        fun create(
            wikiId: String = "",
            statSign: String = "",
            userCount: Int,
            brandCount: Int,
            btn_text: String,
            link: String,
            brand_id: String,
            favorited: Int,
            bought: Int,
            from: Int = 1
        ) =
            WikiContentBottomDialogFragment().apply {
                val bundle = Bundle()
                bundle.run {
                    putString(WIKI_ID, wikiId)
                    putString(STATSIGN, statSign)
                    putString(LINK, link)
                    putString(BRAND_ID, brand_id)
                    putString(BTN_TEXT, btn_text)
                    putInt(USER_TALK_COUNT, userCount)
                    putInt(BRAND_TALK_COUNT, brandCount)
                    putInt(IS_FAV, favorited)
                    putInt(IS_BUY, bought)
                    putInt(FROM, from)
                }
                arguments = bundle
            }

        /**
         * These keys are shared between create and initData, so renaming one requires both sides
         * to stay in step.
         */
        const val WIKI_ID = "wiki_id"
        const val STATSIGN = "statSign"
        const val BRAND_ID = "brand_id"
        const val USER_TALK_COUNT = "user_talk_count"
        const val BRAND_TALK_COUNT = "brand_talk_count"
        const val IS_FAV = "is_fav"
        const val IS_BUY = "is_buy"
        const val LINK = "link"
        const val AVATAR = "avatar"
        const val BTN_TEXT = "btn_text"
        const val FROM = "act_from"
    }
}
