/*
 * Shows a bottom-sheet dialog for one wiki entry, with tabbed pages, an avatar, a buy button and a
 * favourite star. newInstance packs the inputs into the argument Bundle, and onCreateView copies
 * them into a fragment-scoped WikiContentViewModel before building the views, so initData must run
 * before initViews. onViewCreated then observes the favourite state through FavoriteStateObserver,
 * which reads viewBinding and findWikiTranslateViewModel on this fragment. The activity-scoped
 * FindWikiTranslateViewModel carries results to the host: favourite changes go through
 * translateResult, and dismissal goes through translating.
 */
package com.lorroro.m.ui.brand.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.entity.FromAnalysisInfo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorroro.m.R
import com.lorroro.m.base.BaseBottomSheetDialogFragment
import com.lorroro.m.databinding.ActivityWikiContentLayoutBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.Router
import com.lorroro.m.ui.brand.adapter.WikiContentViewPagerAdapter
import com.lorroro.m.ui.brand.viewModel.FindWikiTranslateViewModel
import com.lorroro.m.ui.brand.viewModel.WikiContentViewModel
import com.lorroro.piclooker.imageloader.ImageLoader

/**
 * 百科内容弹窗
 */
class WikiContentBottomDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and read by FavoriteStateObserver; any read before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewBinding: ActivityWikiContentLayoutBinding
    /**
     * Built with childFragmentManager so the page fragments are nested inside this dialog
     * fragment.
     */
    private val wikiContentViewPagerAdapter: WikiContentViewPagerAdapter by lazy {
        WikiContentViewPagerAdapter(childFragmentManager)
    }

    private val fromAnalysisInfo: FromAnalysisInfo by lazy { FromAnalysisInfo() }

    /**
     * Scoped to this fragment, so the host never sees this instance.
     */
    private val wikiContentViewModel: WikiContentViewModel by lazy {
        ViewModelProvider(this)[WikiContentViewModel::class.java]
    }

    /**
     * Scoped to the activity, so the host and other fragments share this instance; the lazy
     * delegate defers requireActivity until first use, when the fragment is attached.
     */
    internal val findWikiTranslateViewModel: FindWikiTranslateViewModel by lazy {
        ViewModelProvider(requireActivity())[FindWikiTranslateViewModel::class.java]
    }

    companion object Factory {
        const val BRAND_TALK_COUNT = "brand_talk_count"
        const val USER_TALK_COUNT = "user_talk_count"
        const val WIKI_ID = "wiki_id"
        const val BRAND_ID = "brand_id"
        const val IS_FAV = "is_fav"
        const val BTN_TEXT = "btn_text"
        const val LINK = "link"
        const val AVATAR = "avatar"
        /**
         * The values go into arguments rather than fields so they are restored when the system
         * recreates the fragment; isFav is 1 for favourited, and any other value shows the plain
         * star.
         */
        fun newInstance(
            wikiId: String,
            userTalkCount: Int,
            brandTalkCount: Int,
            btn_text: String,
            link: String,
            brand_id: String,
            isFav: Int,
            avatar: String
        ): WikiContentBottomDialogFragment {
            val args = Bundle()
            val fragment = WikiContentBottomDialogFragment()
            args.putString(WIKI_ID, wikiId)
            args.putString(LINK, link)
            args.putString(BRAND_ID, brand_id)
            args.putString(BTN_TEXT, btn_text)
            args.putString(AVATAR, avatar)
            args.putInt(USER_TALK_COUNT, userTalkCount)
            args.putInt(BRAND_TALK_COUNT, brandTalkCount)
            args.putInt(IS_FAV, isFav)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.blook_editor_DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        // Inflated with no parent and not attached; the dialog attaches the returned root itself.
        viewBinding = ActivityWikiContentLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        initData()
        initViews()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle so observation stops when the view is destroyed; a value
        // already held by the LiveData is delivered once the owner starts.
        bindModel()
    }

    //绑定百科收藏
    private fun bindModel() {
        wikiContentViewModel.getFavState().observe(viewLifecycleOwner, FavoriteStateObserver(wikiContentViewModel, this))
    }

    private fun initData() {
        // With no arguments nothing is set and the view model keeps its own defaults; missing keys
        // fall back to 0 or an empty string.
        arguments?.apply {
            wikiContentViewModel.setBrandTalkCount(getInt(BRAND_TALK_COUNT, 0))
            wikiContentViewModel.setUserTalkCount(getInt(USER_TALK_COUNT, 0))
            wikiContentViewModel.setIsFav(getInt(IS_FAV, 0))
            wikiContentViewModel.setWikiId(getString(WIKI_ID, ""))
            wikiContentViewModel.setBrandId(getString(BRAND_ID, ""))
            wikiContentViewModel.setBtnText(getString(BTN_TEXT, ""))
            wikiContentViewModel.setAvatar(getString(AVATAR, ""))
            wikiContentViewModel.setLink(getString(LINK, ""))
        }
    }

    private fun initViews() {
        // Titles are set before the adapter is attached, so the tabs built from its page titles
        // are complete.
        wikiContentViewPagerAdapter.titles = wikiContentViewModel.getTitles()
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

        viewBinding.tvJumpToBuy.text = wikiContentViewModel.getBtnText()
        // A null or empty avatar hides the image, and then nothing is loaded.
        if (TextUtils.isEmpty(wikiContentViewModel.getAvatar())) {
            viewBinding.ivAvatar.visibility = View.GONE
        } else {
            ImageLoader.loadImage(viewBinding.ivAvatar, wikiContentViewModel.getAvatar())
        }
        // Sets the initial star from the argument value; later changes arrive only through
        // FavoriteStateObserver.
        viewBinding.ivCollect.setImageResource(if (wikiContentViewModel.getIsFav() == 1) R.drawable.icon_bottom_wiki_star_red else R.drawable.icon_wiki_star)
        viewBinding.ivAvatar.setOnClickListener {
            // Uses the brand id taken from the arguments as the target of the commodity detail
            // page.
            Router.openPage(wikiContentViewModel.getBrandId(), "CommodityDetail", "", "", fromAnalysisInfo)//产品详情
        }

        viewBinding.tvJumpToBuy.setOnClickListener {
            // Passes the fixed source tag find_wiki_recommend together with the link from the
            // arguments.
            LinkRouter.openLink(it.context, wikiContentViewModel.getLink(), "find_wiki_recommend", null, null)
        }

        viewBinding.ivCollect.setOnClickListener {
            // No redraw happens here; the star changes only when the favourite-state LiveData
            // emits.
            wikiContentViewModel.toggleFav()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted before the dialog finishes dismissing, so the host is told the dialog closed;
        // postValue delivers the value later on the main thread.
        findWikiTranslateViewModel.translating.postValue(true)
        super.onDismiss(dialog)
    }
}
