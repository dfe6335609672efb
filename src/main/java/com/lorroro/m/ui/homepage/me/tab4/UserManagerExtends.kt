/*
 * Builds the create and bind lambdas that a MultiViewBindingAdapter uses for horizontal course
 * rows. The create lambdas inflate ItemDesignerCourseBinding, and the bind lambdas set
 * per-position margins, the cover image, the text, click routing and analytics. Each bind lambda
 * captures a total and compares it with the position to find the last item. It also captures
 * fromAnalysisInfo and forwards it to RouteNavigator on click. buildBrandCoursesAdapter pairs
 * createCollageViewBindingFun with bindBrandCourseUIFun.
 */
package com.lorroro.m.ui.homepage.me.tab4

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.MultiViewBindingAdapter
import analysis.AnalysisReporter
import com.entity.BrandCollegeEntity
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.WebJumpToVideoList
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.StringUtil
import com.lorroro.m.databinding.ItemDesignerCourseBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.mobile.utils.getPicUrlById
import com.lorroro.mobile.utils.getVideoUrl
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

fun createDesignerCoursesViewBindingFun(): ((parent: ViewGroup, viewType: Int)->ViewBinding){
    // Inflates with attachToParent false, so the view is not added to parent here and is left for
    // the RecyclerView to attach.
    return { parent: ViewGroup, viewType: Int ->
        if (viewType == 1) ItemDesignerCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        else  ItemDesignerCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}

fun bindDesignerCoursesUIFun(fromAnalysisInfo: FromAnalysisInfo?,total: Int): ((viewBinding: ViewBinding, data: WebJumpToVideoList, position: Int)->Unit){
    return { viewBinding: ViewBinding, data: WebJumpToVideoList, position: Int ->
        (viewBinding.root.layoutParams as RecyclerView.LayoutParams).also {
            // Example: with total 5, position 0 gets 16dp left and 6dp right, position 4 gets 6dp
            // left and 16dp right, and the others get 6dp on both sides, so neighbours sit 12dp
            // apart. With total 1, position 0 matches the first branch and keeps only a 6dp right
            // margin.
            when(position){
                0->{
                    it.setMargins(DisplayUtils.dipToPxSystem(16f), 0, DisplayUtils.dipToPxSystem(6f), 0)
                }
                total - 1->{
                    it.setMargins(DisplayUtils.dipToPxSystem(6f), 0, DisplayUtils.dipToPxSystem(16f), 0)
                }
                else->{
                    it.setMargins(DisplayUtils.dipToPxSystem(6f), 0, DisplayUtils.dipToPxSystem(6f), 0)
                }
            }

        }
        when(viewBinding){
            is ItemDesignerCourseBinding->{
                // Uses water_pic_url as the cover and shows the duration as formatted by
                // StringUtil.formatMinutesSeconds.
                BaseHhzImageLoader.loadImage(viewBinding.photo, data.photo.photo_info.video_info.water_pic_url)
                viewBinding.time.text = StringUtil.formatMinutesSeconds(data.photo.photo_info.video_info.duration)
                viewBinding.title.text = data.photo.photo_info.title
            }
        }
        viewBinding.root.setOnClickListener {
            RouteNavigator.toVideoQuickViewListByPhoto("", data.photo, -1,fromAnalysisInfo)
        }
    }
}

@SuppressLint("SetTextI18n")
fun bindBrandCourseUIFun(total: Int,fromAnalysisInfo: FromAnalysisInfo?): ((viewBinding: ViewBinding, entity: Any, position: Int)->Unit) {
    return { viewBinding: ViewBinding, entity: Any, position: Int ->
        (viewBinding.root.layoutParams as RecyclerView.LayoutParams).also {
            when (position) {
                0 -> {
                    it.setMargins(DisplayUtils.dipToPxSystem(16f), 0, DisplayUtils.dipToPxSystem(6f), 0)
                }
                total - 1 -> {
                    it.setMargins(
                        DisplayUtils.dipToPxSystem(6f),
                        0,
                        DisplayUtils.dipToPxSystem(16f),
                        0
                    )
                }
                else -> {
                    it.setMargins(
                        DisplayUtils.dipToPxSystem(6f),
                        0,
                        DisplayUtils.dipToPxSystem(6f),
                        0
                    )
                }
            }

        }
        val binding = viewBinding as ItemDesignerCourseBinding
        // Sets the cover to 132×165 dp (a 4:5 ratio) on every bind.
        binding.photo.layoutParams.apply {
            width =  DisplayUtils.dipToPx(binding.root.context, 132f)
            height = DisplayUtils.dipToPx(binding.root.context, 165f)
        }
        val data = entity as ContentInfo
        data.photo?.photo_info?.let{
            // A non-empty thumb_pic_url marks the item as a video, and its cover comes from
            // getVideoUrl. Otherwise the cover is the image_list entry picked by pin_pic_id. If
            // photo or photo_info is null, nothing is loaded and the view keeps its previous
            // image.
            if (!TextUtils.isEmpty(it.video_info?.thumb_pic_url)) {
                BaseHhzImageLoader.loadImage(
                    binding.photo,
                    getVideoUrl(it.video_info, 1)
                )
            }
            else {
                BaseHhzImageLoader.loadImage(
                    binding.photo,
                    getPicUrlById(
                        it.image_list,
                        it.pin_pic_id,
                        1
                    )
                )
            }
        }
        // Hands statSign and the root view to the click reporter on every bind, so the reported
        // item follows the data that is currently bound.
        AnalysisReporter.reportViewClick(data.statSign,binding.root)
        binding.root.setOnClickListener {
            data.photo?.photo_info?.let {
                // Uses the same thumb_pic_url test as the image choice: videos open the quick
                // video list, and other items open photo detail with "tab5". A null photo or
                // photo_info makes the click do nothing.
                if (!TextUtils.isEmpty(it.video_info?.thumb_pic_url)){
                    RouteNavigator.openQuickVideoList("", data, -1,fromAnalysisInfo)
                }else{
                    RouteNavigator.openPhotoDetailByComm(data.photo.photo_info.id, false, "tab5",fromAnalysisInfo)
                }
            }
        }

        // Brand course items show only the cover, with no duration and no title.
        binding.time.visibility = View.GONE
        binding.title.visibility = View.GONE
    }
}

/**
 * The brand college's course row: the college layout, each course bound by bindBrandCourseUIFun.
 */
fun buildBrandCoursesAdapter(entity: BrandCollegeEntity, fromAnalysisInfo: FromAnalysisInfo?): MultiViewBindingAdapter<Any> {
    // total is entity.list.size and is read once when the adapter is built. If the list length
    // changes later, the wide right margin stays on the old last index.
    return MultiViewBindingAdapter(
        ViewBindingProviderFactory.createProvider(createCollageViewBindingFun()),
        bindBrandCourseUIFun(entity.list.size, fromAnalysisInfo)
    )
}

fun createCollageViewBindingFun(): ((parent: ViewGroup, viewType: Int) -> ViewBinding) {
    return { parent: ViewGroup, viewType: Int ->
        if (viewType == 1) ItemDesignerCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        else ItemDesignerCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}

fun bindCollageUIFun(fromAnalysisInfo: FromAnalysisInfo?,total: Int): ((viewBinding: ViewBinding, data: WebJumpToVideoList, position: Int) -> Unit) {
    return { viewBinding: ViewBinding, data: WebJumpToVideoList, position: Int ->
        val params = (viewBinding.root.layoutParams as RecyclerView.LayoutParams).also {
            when(position){
                0->{
                    it.setMargins(DisplayUtils.dipToPxSystem(16f), 0, DisplayUtils.dipToPxSystem(6f), 0)
                }
                total - 1->{
                    it.setMargins(DisplayUtils.dipToPxSystem(6f), 0, DisplayUtils.dipToPxSystem(16f), 0)
                }
                else->{
                    it.setMargins(DisplayUtils.dipToPxSystem(6f), 0, DisplayUtils.dipToPxSystem(6f), 0)
                }
            }

        }
        viewBinding.root.setLayoutParams(params)

        when (viewBinding) {
            is ItemDesignerCourseBinding -> {
                // Sets the cover to 112×140 dp, which is smaller than the brand course cover.
                viewBinding.photo.layoutParams.apply {
                    width = DisplayUtils.dipToPx(viewBinding.root.context, 112f)
                    height = DisplayUtils.dipToPx(viewBinding.root.context, 140f)
                }
                data.photo?.photo_info?.let {
                    // Loads the first image_list entry when one exists. Otherwise it loads
                    // video_info's o_500_url, or "" when video_info is null.
                    if (it.image_list.size > 0) {
                        BaseHhzImageLoader.loadImage(viewBinding.photo, it.image_list?.get(0)?.pic_url)
                    } else {
                        BaseHhzImageLoader.loadImage(viewBinding.photo, if (it.video_info != null) it.video_info?.o_500_url else "")
                    }
                }
                viewBinding.time.visibility = View.GONE
                // The colour is ARGB: FF is fully opaque and 333333 is dark grey.
                viewBinding.title.setTextColor(Color.parseColor("#FF333333"))
                viewBinding.title.text = data.photo.photo_info.title
            }
        }
        viewBinding.root.setOnClickListener {
            data.photo?.photo_info?.let {
                // The route follows thumb_pic_url, not the image that was loaded. For example, an
                // item with both images and a video thumb shows its first image but opens the
                // video list.
                if (!TextUtils.isEmpty(it.video_info?.thumb_pic_url)) {
                    RouteNavigator.toVideoQuickViewListByPhoto("", data.photo, -1,fromAnalysisInfo)
                } else {
                    RouteNavigator.openPhotoDetailByComm(data.photo.photo_info.id, false, "tab5",fromAnalysisInfo)
                }
            }
        }
        // Registers exposure reporting for statSign on the root after the click listener is set.
        AnalysisReporter.reportViewExpose(data.statSign,viewBinding.root)
    }
}
