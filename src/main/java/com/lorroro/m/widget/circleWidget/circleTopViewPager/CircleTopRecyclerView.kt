/*
 * A horizontal strip of circle cards sits inside a JellyLayout, with a header row that has a title
 * and a show-all link. The host calls initData or initDataNew to bind a list. Each call first runs
 * the caller's builder block on a fresh CircleTopListener. It then builds an adapter whose bind
 * lambda fills each card and routes card taps to indexAction, and replaces the jelly layout's
 * pull-to-view-more right view and callbacks. Both the show-all link and a full left pull end in
 * clickAction, after logging a click event through GioApi.
 */
package com.lorroro.m.widget.circleWidget.circleTopViewPager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.CircleHeadData
import com.entity.CircleInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.adapter.MultiTypeViewBindingProviderSet
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.widget.JellyLayout
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemCircleTopRvBinding
import com.lorroro.m.databinding.ItemCircleTopRvFirstBinding
import com.lorroro.m.databinding.ViewCircleTopRvBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.widget.circleWidget.CircleTopBindingProvider
import com.lorroro.m.widget.circleWidget.circleTopViewPager.itemDecoration.PaddingItemDecoration
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class CircleTopRecyclerView @JvmOverloads constructor(
    mContext: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attributeSet, defStyleAttr) {

    /**
     * Kept from the constructor argument so the widget has the Context it was built with.
     */
    private val context: Context = mContext
    var fragments = ArrayList<Fragment>()
    /**
     * Inflated with attachToParent set to true, so the bound layout becomes this FrameLayout's
     * child as soon as the widget is constructed.
     */
    private val binding: ViewCircleTopRvBinding =
        ViewCircleTopRvBinding.inflate(LayoutInflater.from(mContext), this, true)

    /**
     * Shared by the show-all link in initData; it logs the button click before calling
     * clickAction, and does nothing more if no clickAction was set.
     */
    private fun onShowAllClicked(listener: CircleTopListener, view: View) {
        VdsAgent.lambdaOnClick(view)
        ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickTypePosInfo(
            "link",
            "link",
            "top",
            "all",
            "home_community"
        )
        listener.clickAction?.invoke()
    }

    /**
     * Hides the show-all text and its arrow; only the text's visibility change is also reported to
     * VdsAgent.
     */
    fun hideShowAll() {
        binding.headDes.tvFindAll.visibility = View.GONE
        VdsAgent.onSetViewVisibility(binding.headDes.tvFindAll, View.GONE)
        binding.headDes.ivArrow.visibility = View.GONE
    }

    /**
     * The builder is a receiver lambda, e.g. { clickAction { ... }; indexAction { id -> ... } }.
     * It runs before the adapter exists, and each bound card's tap handler later reads this
     * listener's actions.
     */
    fun initData(
        circleHeadData: CircleHeadData,
        listenerBuilder: (CircleTopListener.() -> Unit)
    ) {
        val listener = CircleTopListener()
        listenerBuilder.invoke(listener)
        // Provides a single view type, so every row is bound as ItemCircleTopRvBinding.
        val multiTypeViewBindingProviderSet =
            MultiViewBindingProviderFactory.create<CircleInfo, ItemCircleTopRvBinding> { viewGroup, _ ->
                ItemCircleTopRvBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }
        val adapter = MultiViewBindingAdapter<CircleInfo>(multiTypeViewBindingProviderSet, { entity, i -> val viewBinding = this
            if (viewBinding is ItemCircleTopRvBinding) {
                AnalysisReporter.reportViewClick(
                    entity.statSign,
                    viewBinding.root
                )
                viewBinding.root.setOnClickListener {
                    VdsAgent.lambdaOnClick(it)
                    // The id is read from circleHeadData.list at the bound position rather than
                    // from entity. A missing list, item or circleId sends 0.
                    listener.indexAction?.invoke(circleHeadData.list?.get(i)?.circleId?.toInt()
                        ?: 0)

                }
                BaseHhzImageLoader.loadImage(viewBinding.ivPhoto, entity.circleLogo)
                viewBinding.tvTitle.text = entity.circleName
                // Counts below 99 show as is and anything from 99 up shows "99". For example, 42
                // gives "42" and 150 gives "99". A null count becomes "0".
                val tip = if ((entity.recent_count ?: 0) < 99) {
                    (entity.recent_count ?: 0).toString()
                } else "99"
                viewBinding.tvDes.text = tip
                // A tip of "0" (including a null count) hides the whole count container.
                val desVisibility = if (tip == "0") View.GONE else View.VISIBLE
                viewBinding.llDesContainer.visibility = desVisibility
                VdsAgent.onSetViewVisibility(viewBinding.llDesContainer, desVisibility)

            }
        })

        // Guarded so that calling initData or initDataNew again does not stack another padding
        // decoration. The first decoration added stays, whichever dimen it used.
        if (binding.rv.itemDecorationCount == 0) {
            binding.rv.addItemDecoration(PaddingItemDecoration(binding.rv.context,
                R.dimen.circleTopRvPadding))
        }
        // A new horizontal LinearLayoutManager and adapter are installed on every call, replacing
        // any earlier ones.
        binding.rv.run {
            layoutManager = LinearLayoutManager(binding.rv.context, RecyclerView.HORIZONTAL,
                false)
            this.adapter = adapter
        }
        adapter.setItems(circleHeadData.list)
        // The default title is set first and replaced only when the data carries a non-null title.
        binding.headDes.run {
            tvTopTitle.text = "为你推荐"
            if (circleHeadData.title != null) {
                tvTopTitle.text = circleHeadData.title
            }
        }

        binding.headDes.tvFindAll.setOnClickListener {
            onShowAllClicked(listener, it)
        }
        // Each call inflates a fresh right view and replaces both jelly callbacks, so only the
        // latest call's listener receives pull events.
        val jellyLayout = binding.jellyLayout
        val view =
            LayoutInflater.from(binding.jellyLayout.context).inflate(R.layout.frame_circle_head_look_more_layout,
                binding.jellyLayout, false)
        view.findViewById<TextView>(R.id.tvLookMore).text = "松\n开\n查\n看"
        jellyLayout.setRightView(view)
        // The icon is selected and the text switches to the release prompt only when currProcess
        // is exactly 1.0f. Any lower progress shows the swipe-for-more prompt.
        jellyLayout.onScrollChangedListener = { jl: JellyLayout, _: Int, _: Int ->
            val iv = view.findViewById<ImageView>(R.id.iv)
            iv.isSelected = jl.currProcess == 1.0f
            view.findViewById<TextView>(R.id.tvLookMore).text =
                if (jl.currProcess == 1.0f) "松\n开\n查\n看" else "左\n滑\n更\n多"
        }

        // Releasing at full progress counts as a show-all action: it logs a top_right left_slide
        // click and calls clickAction. Releasing at any lower progress does nothing here, and
        // false is returned in both cases.
        jellyLayout.onResetListener = onReset@{ jl: JellyLayout ->
            if (jl.currProcess == 1.0f) {
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickTypePosInfo(
                    "link",
                    "link",
                    "top_right",
                    "left_slide",
                    "home_community"
                )

                listener.clickAction?.invoke()
            }
            return@onReset false
        }
    }

    /**
     * Works like initData, but takes a plain list and uses CircleTopBindingProvider for its view
     * types. It uses a different padding dimen and "99+" count text, and leaves the header title
     * and show-all link untouched.
     */
    fun initDataNew(
        list: List<CircleInfo>,
        listenerBuilder: (CircleTopListener.() -> Unit)
    ) {
        val listener = CircleTopListener()
        listenerBuilder.invoke(listener)

        val bindingProvider = CircleTopBindingProvider()

        val multiTypeViewBindingProviderSet = MultiTypeViewBindingProviderSet(
            bindingProvider
        )
        val adapter = MultiViewBindingAdapter<CircleInfo>(multiTypeViewBindingProviderSet, { entity, i -> val viewBinding = this
            if (viewBinding is ItemCircleTopRvBinding) {
                AnalysisReporter.reportViewClick(
                    entity.statSign,
                    viewBinding.root
                )
                viewBinding.root.setOnClickListener {
                    VdsAgent.lambdaOnClick(it)
                    // Indexes the passed list directly at the bound position; a null circleId
                    // sends 0.
                    listener.indexAction?.invoke(list[i]?.circleId?.toInt() ?: 0)
                }
                BaseHhzImageLoader.loadImage(viewBinding.ivPhoto, entity.circleLogo)
                viewBinding.tvTitle.text = entity.circleName
                // Here 99 itself still shows as "99" and only counts above it show "99+". For
                // example, 99 gives "99" and 100 gives "99+".
                val tip = if ((entity.recent_count ?: 0) <= 99) {
                    (entity.recent_count ?: 0).toString()
                } else "99+"
                viewBinding.tvDes.text = tip
                val desVisibility = if (tip == "0") View.GONE else View.VISIBLE
                viewBinding.llDesContainer.visibility = desVisibility
                VdsAgent.onSetViewVisibility(viewBinding.llDesContainer, desVisibility)
            } else if (viewBinding is ItemCircleTopRvFirstBinding) {
                viewBinding.root.setOnClickListener {
                    VdsAgent.lambdaOnClick(it)
                    RouteNavigator.openFindAndMyCircleBrowsed("circle", false, "")
                }
            }

        })

        if (binding.rv.itemDecorationCount == 0) {
            binding.rv.addItemDecoration(PaddingItemDecoration(binding.rv.context,
                R.dimen.circleTopRvPaddingnew))
        }
        binding.rv.run {
            layoutManager = LinearLayoutManager(binding.rv.context, RecyclerView.HORIZONTAL,
                false)
            this.adapter = adapter
        }
        adapter.setItems(list)
        val jellyLayout = binding.jellyLayout
        val view =
            LayoutInflater.from(binding.jellyLayout.context).inflate(R.layout.frame_circle_head_look_more_layout,
                binding.jellyLayout, false)
        view.findViewById<TextView>(R.id.tvLookMore).text = "松\n开\n查\n看"
        jellyLayout.setRightView(view)
        jellyLayout.onScrollChangedListener = { jl: JellyLayout, _: Int, _: Int ->
            val iv = view.findViewById<ImageView>(R.id.iv)
            iv.isSelected = jl.currProcess == 1.0f
            view.findViewById<TextView>(R.id.tvLookMore).text =
                if (jl.currProcess == 1.0f) "松\n开\n查\n看" else "左\n滑\n更\n多"
        }

        jellyLayout.onResetListener = onReset@{ jl: JellyLayout ->
            if (jl.currProcess == 1.0f) {
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickTypePosInfo(
                    "link",
                    "link",
                    "top_right",
                    "left_slide",
                    "home_community"
                )
                listener.clickAction?.invoke()
            }
            return@onReset false
        }
    }

    /**
     * Forwards the flag to the jelly layout's nested-scroll switch.
     */
    fun setLoadMoreEnable(z: Boolean) {
        binding.jellyLayout.setNestedScrollEnabled(z)
    }

    /**
     * An inner class, so instances belong to this widget. Both actions start as null, and an unset
     * action makes the matching tap or pull do nothing.
     */
    inner class CircleTopListener {
        var clickAction: (() -> Unit)? = null

        var indexAction: ((Int) -> Unit)? = null


        /**
         * Setter named like the property, so it can be used in the builder block as clickAction {
         * ... }.
         */
        fun clickAction(action: () -> Unit) {
            this.clickAction = action
        }

        fun indexAction(action: (Int) -> Unit) {
            this.indexAction = action
        }
    }
}
