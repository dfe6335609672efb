/*
 * Shows a full-screen, horizontally paged image viewer with a page counter, optional custom top
 * and bottom cover views, drag-to-dismiss and a long-press save dialog. One of the launch
 * functions builds an ImageBrowseConfig and passes it to the activity as a serializable Intent
 * extra. The HHZImageBrowseTool singleton carries the covers, the listener and very large image
 * lists outside the Intent, and initParams takes them back and clears the singleton fields.
 * onCreate must run initView, initParams, initDataToView and initClick in that order, because each
 * step uses views or fields set by the one before. The scroll listener keeps the counter,
 * neighbour preloading and group callbacks in step with the snapped page.
 */
package com.lorroro.piclooker.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.piclooker.R
import com.lorroro.piclooker.entity.BaseCoverListener
import com.lorroro.piclooker.entity.HHZBaseImageBrowseCover
import com.lorroro.piclooker.entity.HHZImageBrowseTool
import com.lorroro.piclooker.entity.ImageBrowseConfig
import com.lorroro.piclooker.entity.ImageEntity
import com.lorroro.piclooker.utils.ScreenUtils
import com.lorroro.base.statusbarHelper.StatusBarHelper

@Suppress("PLUGIN_IS_NOT_ENABLED")
class HHZImageBrowseActivity : AppCompatActivity() {

    //================================================属性区=========================================
    //[][]  -----------参数属性区-----------
    private lateinit var mImageConfig:ImageBrowseConfig
    /**
     * The same list object as the config's imageUrlList; it is reordered in place when grouping
     * applies and is then handed to the adapter.
     */
    private var mImageUrlList:MutableList<ImageEntity>?=null
    /**
     * Built only when canGroup is set; entries with a null or empty groupId are left out, so the
     * empty-string key never matches a group.
     */
    private var mGroupMapUrlList:Map<String,List<ImageEntity>>?=null //key:组名 value:组内的图片
    /**
     * Stays 0 unless the configured showPosition is below the list size.
     */
    private var mShowPosition=0
    //统计相关属性
    private var showId="" //图为表现单元id
    /**
     * Fixed for the activity instance, derived from the class name, hashCode and the creation
     * time.
     */
    private var cId="" //页面id
    private var cName="" //页面名称
    //[][]  -----------View区-----------
    private lateinit var ivClose:ImageView
    private lateinit var tvPhotoNo:TextView
    private lateinit var browseLayout:ConstraintLayout
    private lateinit var rvPhotos:LargeImageViewRecycleView
    private lateinit var dragDismissLayout:DragDismissLayout
    //[][]  -----------工具属性区-----------
    private val viewModel by lazy {ViewModelProvider(this)[HHZImageBrowseViewModel::class.java] }
    /**
     * Attached to rvPhotos in initDataToView so each fling settles on exactly one page; the scroll
     * listener reads the snapped view from it.
     */
    private lateinit var snapHelper:PagerSnapHelper
    private var linearLayoutManager:LinearLayoutManager?=null
    private var mPageAdapter: HHZImageBrowseAdapter?=null
    /**
     * Page index from the previous scroll-state change; a difference of exactly +1 or -1 from the
     * new position tells a forward or backward move.
     */
    private var lastScrollPosition=0

    companion object {

        private const val ARG_PARAM_IMAGE_CONFIG = "arg_param_image_config"

        /**
         * 启动而-全参数
         * @param context  启动的上下文(非Activity-->设置Flag=> Intent.FLAG_ACTIVITY_NEW_TASK)
         * @param url    需要第一个显示的图片的地址
         * @param id    第一个显示的图片的id
         * @param images   图片数组
         * @param position  第几个位置（可选）
         * @param canDownloadImage  是否可以下载图片
         * */
        @JvmStatic
        @JvmOverloads
        fun launch(context: Context?=null,
                   url:   String ? = "",
                   id:   String ? = "",
                   images:   MutableList<ImageEntity>?= mutableListOf(),
                   position:   Int ? =0,
                   canDownloadImage:Boolean=false){
            // Nothing is launched when there is neither a single url nor a list.
            if(url.isNullOrEmpty() && images.isNullOrEmpty()){
                return
            }
            val imageEntityList=mutableListOf<ImageEntity>()
            // A non-empty url clears the caller's images list, so the single-url entry wins when
            // both url and images are supplied.
            if(url.isNullOrEmpty().not()){
                images?.clear()
                imageEntityList.add(ImageEntity(url,id,url))
            }
            // Reached only when no url was given, because a url empties images above; the list
            // then replaces the entry list.
            if(images.isNullOrEmpty().not()){
                imageEntityList.clear()
                imageEntityList.addAll(images!!)
            }
            val config= ImageBrowseConfig()
            config.imageUrlList=imageEntityList
            config.showPosition=position?:0
            config.canDownloadImage=canDownloadImage
            context?.startActivity(createIntent(context, config))
        }

        //根据配置启动
        @JvmStatic
        fun launch(context: Context?=null, config: ImageBrowseConfig?){
            if(config==null || config.imageUrlList.isNullOrEmpty()){
                return
            }
            // Covers and listener are views and callbacks that cannot go through serialization, so
            // they are parked in the singleton until initParams reads them.
            HHZImageBrowseTool.INSTANCE.bottomCover = config.bottomCover
            HHZImageBrowseTool.INSTANCE.topCover = config.topCover
            HHZImageBrowseTool.INSTANCE.imageBrowseListener=config.imageBrowseListener
            //如果图片地址集合大于1000 则不走序列化回退
            if(config.imageUrlList?.size?:0>1000){
                HHZImageBrowseTool.INSTANCE.imageUrlList= mutableListOf()
                //重前面回退数据到tool
                HHZImageBrowseTool.INSTANCE.imageUrlList?.clear()
                HHZImageBrowseTool.INSTANCE.imageUrlList?.addAll( config.imageUrlList!!)
                //清除原来数据
                config.imageUrlList?.clear()
            }
            context?.startActivity(createIntent(context, config))
        }

        /**
         * 设置添加到意图中做序列化返回
         * */
        private fun createIntent(context: Context, config: ImageBrowseConfig): Intent {
            val intent= Intent(context, HHZImageBrowseActivity::class.java)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if(context!is Activity){
                intent.flags= Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(ARG_PARAM_IMAGE_CONFIG,config)
            return intent
        }
    }


//============================================生命周期区==========================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // cId is computed once per instance, while showId is renewed on every resume.
        cId=viewModel.md5(HHZImageBrowseActivity::class.java.simpleName+ hashCode()+System.currentTimeMillis())
        cName=this.javaClass.simpleName
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) //清除沉浸式状态
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)//允许更改系统状态和导航栏
            statusBarColor = 0xFF000000.toInt()
        }
        StatusBarHelper.queryStatusBarType(this)
        // The layout must be set before initView, whose findViewById calls would otherwise return
        // nothing.
        setContentView(R.layout.hhz_lib_pic_looker_activity_image_browse)
        // initView must come before initParams, because initCover hides ivClose and tvPhotoNo and
        // initParams adds covers to browseLayout.
        initView()
        initParams()
        initDataToView()
        initClick()
    }
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearImageCache()
        HHZImageBrowseTool.INSTANCE.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Closes the analysis span opened in onResume with the same showId.
        viewModel.onAnalysisPageStop(mImageConfig.analysis, showId, cId, cName)
        showId=""
    }

    override fun onResume() {
        showId=viewModel.md5(HHZImageBrowseActivity::class.java.simpleName+ hashCode()+System.currentTimeMillis())
        super.onResume()
        viewModel.onAnalysisPageStart(mImageConfig.analysis, showId, cId, cName)
    }

    override fun onStop() {
        super.onStop()
        mImageConfig.imageBrowseListener?.onPageStop()
        // Restores the covers, the close button, the counter and the black background in case a
        // drag left them hidden or transparent.
        setDragDismissStyle(View.VISIBLE, 0xFF000000.toInt())
    }
//===============================================初始化区==========================================
    /**
     * 初始化参数
     * */
    private fun initParams() {
        // Casts the serialized config; a missing extra would fail here.
        mImageConfig=intent.getSerializableExtra(ARG_PARAM_IMAGE_CONFIG) as ImageBrowseConfig
        val sId=viewModel.md5(HHZImageBrowseActivity::class.java.simpleName+ hashCode()+System.currentTimeMillis())
        // A non-empty list here means launch moved more than 1000 entries out of the Intent; they
        // are copied back and the singleton list is dropped.
        val urlList= HHZImageBrowseTool.INSTANCE.imageUrlList
        if(!urlList.isNullOrEmpty()){
            mImageConfig.imageUrlList?.clear()
            mImageConfig.imageUrlList?.addAll(urlList)
            urlList.clear()
            HHZImageBrowseTool.INSTANCE.imageUrlList=null
        }
        //图片浏览工具内部缓冲获取Cover
        initCover()
        // Moves the listener from the singleton into the config and clears the singleton
        // reference.
        if(HHZImageBrowseTool.INSTANCE.imageBrowseListener!=null){
            mImageConfig.imageBrowseListener= HHZImageBrowseTool.INSTANCE.imageBrowseListener
            HHZImageBrowseTool.INSTANCE.imageBrowseListener=null
        }
        //数据数组数据
        if(mImageConfig.imageUrlList!=null && mImageConfig.imageUrlList?.isNotEmpty()==true){
            mImageUrlList=mImageConfig.imageUrlList
            if(mImageConfig.showPosition<mImageUrlList!!.size){
                mShowPosition=mImageConfig.showPosition
            }
        //预加载相邻图片：左右两边各加载两张，先加载右边
            try {
                val nextIndex=mShowPosition+1
                val preIndex=mShowPosition-1
                for(i in nextIndex .. nextIndex+1){
                    if(i in 0..<mImageUrlList!!.size){
                        viewModel.addImageToCacheFromUrl(mImageUrlList?.get(i)?.imageUrl)
                    }
                }
                for(i in preIndex-1 .. preIndex){
                    if(i in 0..<mImageUrlList!!.size){
                        viewModel.addImageToCacheFromUrl(mImageUrlList?.get(i)?.imageUrl)
                    }
                }
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }
        //设置Cover
        if(mImageConfig.bottomCover!=null){
            // A view can have only one parent, and addView would throw if the cover were still
            // attached elsewhere.
            checkParentView(mImageConfig.bottomCover!!)

            browseLayout.addView(mImageConfig.bottomCover)
            // The cover keeps its current measured height and is pinned to the left, right and
            // bottom edges of the parent.
            val params=ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,mImageConfig.bottomCover!!.height)
                .apply {
                leftToLeft=0
                rightToRight=0
                bottomToBottom=0
            }
            mImageConfig.bottomCover!!.layoutParams=params
        }
        if(mImageConfig.topCover!=null){
            checkParentView(mImageConfig.topCover!!)
            browseLayout.addView(mImageConfig.topCover)
            val params=ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,mImageConfig.topCover!!.height)
                .apply {
                    leftToLeft=0
                    rightToRight=0
                    topToTop=0
                }
            mImageConfig.topCover!!.layoutParams=params
        }
        //分析数据中是否有分组的图片：有分组
        if(mImageConfig.canGroup){
            // groupBy keeps groups in the order their first member appears in the list.
            mGroupMapUrlList=mImageUrlList?.filter { !it.groupId.isNullOrEmpty() }?.groupBy { it.groupId!! }
        }
        //有分组图片 则取出分组图片
        if( !mGroupMapUrlList.isNullOrEmpty()){
            val startEntity=mImageUrlList?.getOrNull(mShowPosition)
            val ungroupedList=mImageUrlList?.filter { it.groupId.isNullOrEmpty() }.orEmpty()
            mImageUrlList?.clear()
            mImageUrlList?.addAll(ungroupedList)
            mGroupMapUrlList?.values?.forEach {
                mImageUrlList?.addAll(it)
            }
            mShowPosition=mImageUrlList?.indexOf(startEntity)?.takeIf { it>=0 }?:mShowPosition
        }
        //上报用户数据
        if(mImageConfig.analysis!=null){
            viewModel.putAnalysisParams(mImageConfig.analysis!!,sId)
        }
        //列表创建回调
        mImageConfig.imageBrowseListener?.onPagerCreate(lifecycle,this)
    }
    //加载Cover
    private fun initCover() {
        // Any cover set through the launch function's config is overridden by the singleton's
        // copy, which is then cleared.
        if(HHZImageBrowseTool.INSTANCE.bottomCover!=null){
            mImageConfig.bottomCover= HHZImageBrowseTool.INSTANCE.bottomCover
            HHZImageBrowseTool.INSTANCE.bottomCover=null
        }
        if(HHZImageBrowseTool.INSTANCE.topCover!=null){
            mImageConfig.topCover= HHZImageBrowseTool.INSTANCE.topCover
            HHZImageBrowseTool.INSTANCE.topCover=null
            // A custom top cover replaces the built-in close button and counter.
            ivClose.visibility=View.GONE
            tvPhotoNo.visibility=View.GONE
        }
        //如果Cover都为空 则直接跳过配置
        if(mImageConfig.bottomCover==null && mImageConfig.topCover==null){
            return
        }
        //配置notifyCover回调相关参数
        val baseCoverListener=object : BaseCoverListener {
            override fun onClose() {
                finish()
            }

            override fun onTagBtnClick(tagsVisible: Boolean) {
                mPageAdapter?.tagsVisible = tagsVisible
            }

            override fun scrollToPosition(position: Int) {
                rvPhotos.scrollToPosition(position)
            }
        }
        mImageConfig.bottomCover?.coverListener = baseCoverListener
        mImageConfig.topCover?.coverListener = baseCoverListener
    }

    /**
     * 初始化视图
     * */
    private fun initView() {
        ivClose=findViewById(R.id.iv_close)
        tvPhotoNo=findViewById(R.id.tv_photo_no)
        rvPhotos=findViewById(R.id.rv_photos)
        browseLayout=findViewById(R.id.browse_layout)
        dragDismissLayout=findViewById(R.id.drag_dismiss_layout)
        snapHelper=PagerSnapHelper()
    }

    /**
     * 数据加载到View
     * */
    private fun initDataToView() {
        // An empty list leaves the RecyclerView without a layout manager or adapter.
        if(mImageUrlList.isNullOrEmpty())return
        setShowPosition(mShowPosition,mImageUrlList?.size?:0)
        //缓存创建适配器
        mPageAdapter = HHZImageBrowseAdapter(lifecycleScope,mImageUrlList!!, mImageConfig.canDownloadImage!!,mImageConfig.imageBrowseListener){
            //设置长按回调逻辑
            imageEntity -> showDownLoadView(imageEntity)
        }
        linearLayoutManager= LinearLayoutManager(applicationContext,LinearLayoutManager.HORIZONTAL,false).apply {
            rvPhotos.layoutManager=this
        }
        rvPhotos.adapter=mPageAdapter
        //开启滑动
        snapHelper.attachToRecyclerView(rvPhotos)
        // Jumps without animation to the possibly remapped start position.
        linearLayoutManager?.scrollToPosition(mShowPosition)
        rvPhotos.setItemSize(mImageUrlList?.size?:0)
    }

    private fun initClick() {
        //点击关闭页面
        ivClose.setOnClickListener {  finish()}
        //滚动监听
        rvPhotos.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @SuppressLint("SetTextI18n")
            override fun onScrollStateChanged(recyclerView:RecyclerView, newState:Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs on every scroll-state change, not only on idle; with no snapped view
                // nothing else in this callback runs.
                val target=snapHelper.findSnapView(linearLayoutManager)
                if(target==null){
                    return
                }
                val currentPosition=linearLayoutManager?.getPosition(target)!!
                (recyclerView as LargeImageViewRecycleView).setItemView(target)
                mShowPosition=currentPosition
                var indeyInGroup=0
                var currentGroupName=""
                //滚动通知Cover:如果自定义头部Cover就不处理了
                if(mImageConfig.topCover==null){
                    setShowPosition(currentPosition,mImageUrlList?.size?:0)
                }
                //预加载滑动的下一张/上一张图片：根据最后一次滑动参数进行处理
                try {
                    val nextIndex=mShowPosition+1
                    val preIndex=mShowPosition-1
                    // Preloads only after a move of exactly one page and once the list is idle.
                    // Example: going from 3 to 4 caches index 5 if it exists; going from 4 to 3
                    // caches index 2.
                    if(mShowPosition==lastScrollPosition+1){ //续行：判断下一张是否存在
                        if(nextIndex<mImageUrlList!!.size && newState== RecyclerView.SCROLL_STATE_IDLE){
                            viewModel.addImageToCacheFromUrl(mImageUrlList?.get(nextIndex)?.imageUrl)
                        }
                    }
                    if(mShowPosition==lastScrollPosition-1) { //倒行：判断前一张是否存在
                        if(preIndex>=0 && preIndex<mImageUrlList!!.size){ //防止在第一张越界
                            if(newState== RecyclerView.SCROLL_STATE_IDLE){
                                viewModel.addImageToCacheFromUrl(mImageUrlList?.get(preIndex)?.imageUrl)
                            }
                        }
                    }
                } catch (e:Exception) {
                    e.printStackTrace()
                }
                //处理组配置
                if(mGroupMapUrlList!=null){
                    val imageList=mImageUrlList
                    if(imageList!=null){
                        val uRlEntity= imageList[currentPosition]
                        val groupName=uRlEntity.groupId?:""
                        currentGroupName=groupName
                        val group=mGroupMapUrlList!![groupName]
                        val index=group?.indexOf(uRlEntity)?:0
                        indeyInGroup=index
                        val firstUrlEntity=mGroupMapUrlList!![groupName]?.get(0)
                        val lastUrlEntity=mGroupMapUrlList!![groupName]?.get( mGroupMapUrlList!![groupName]?.lastIndex?:0 )
                        val size=mGroupMapUrlList!![groupName]?.size?:0
                        if(group!=null){
                            setShowPosition(index,size)
                        }
                        // A group-change callback fires when stepping forward onto a group's first
                        // image or backward onto its last image.
                        if(uRlEntity==firstUrlEntity && currentPosition==lastScrollPosition+1){
                            mImageConfig.imageBrowseListener?.onGroupChangeListener(currentPosition,index,uRlEntity.groupId)
                        }
                        if(uRlEntity==lastUrlEntity && currentPosition==lastScrollPosition-1){
                            mImageConfig.imageBrowseListener?.onGroupChangeListener(currentPosition,index,uRlEntity.groupId)
                        }
                    }
                }
                //滑动回调
                mImageConfig.imageBrowseListener?.onScrollListener(cId, newState, mShowPosition,mImageConfig.canGroup,indeyInGroup,currentGroupName,mGroupMapUrlList)
                // Stored last, so the next state change compares against this page.
                lastScrollPosition=currentPosition
            }
        })
        //设置拖拽关闭回调
        dragDismissLayout.setTargetData({
             // Reports whether either image view in the adapter can still scroll up; the other two
             // callbacks hide the chrome while dragging and restore it after.
             return@setTargetData mPageAdapter?.canZoomableScrollUp() == true || mPageAdapter?.canLargeScrollUp()==true
        },{
            //拖拽回调 隐藏Cover样式
            setDragDismissStyle(View.GONE, 0x00000000)
        },{
            //恢复 背景颜色样式
            setDragDismissStyle(View.VISIBLE, 0xFF000000.toInt())
        })
    }

    /***
     * 自定义View添加到ViewGroup前，先从原来的Parent中移除
     * */
    private fun checkParentView(viewGroup: HHZBaseImageBrowseCover) {
        // Detaches the cover from any current parent so it can be added to browseLayout.
        val parent=viewGroup.parent
        if(parent is ViewGroup){
            (parent).removeView(viewGroup)
        }
    }

    /**
     * 设置当前界面显示
     * */
    private fun setDragDismissStyle(visibility:Int,color:Int) {
        mImageConfig.topCover?.visibility=visibility
        mImageConfig.bottomCover?.visibility=visibility
        // The built-in close button and counter are toggled only when no custom top cover replaces
        // them.
        if(mImageConfig.topCover==null){
            ivClose.visibility=visibility
            tvPhotoNo.visibility=visibility
        }
        browseLayout.setBackgroundColor(color)
    }

    /**
     * 设置界面位置
     * */
    @SuppressLint("SetTextI18n")
    private fun setShowPosition(position: Int, total:Int) {
        // Hides the counter for an empty list or a total of 1. Otherwise the text is one-based:
        // position 0 of 5 shows "1/5". The counter is made visible only when there is no top
        // cover, but its text is updated in both cases.
        if(mImageUrlList.isNullOrEmpty() || total==1){
            tvPhotoNo.visibility=View.GONE
        }else{
            if(mImageConfig.topCover==null){
                tvPhotoNo.visibility=View.VISIBLE
            }
            tvPhotoNo.text= "${position+1}/$total"
        }
    }

    /**
     * 长按回调:显示保存图片的Dialog
     */
    private fun showDownLoadView(entity: ImageEntity): Boolean {
        val dialogView= View.inflate(this,R.layout.hhz_lib_pic_looker_dialog_save_pic,null)
        val dialog=getDownLoadDialog(dialogView)
        val downLoadOrdinaryBtn=dialog.findViewById<TextView>(R.id.save_image)
        // This button and cancel are force-unwrapped, so both ids must exist in the dialog layout;
        // the plain save button is used null-safely.
        val downLoadNoWaterBtn=dialog.findViewById<TextView>(R.id.save_no_water_mark_image)!!
        val cancel=dialog.findViewById<TextView>(R.id.cancel)!!
        // The watermark-free option appears only when the entity has a non-empty noWaterUrlId.
        downLoadNoWaterBtn.visibility=if(entity.noWaterUrlId.isNullOrEmpty()) View.GONE else View.VISIBLE
        downLoadOrdinaryBtn?.setOnClickListener {
            dialog.cancel()
            // Downloads the image only when the entity has a downLoadUrl.
            entity.downLoadUrl?.let { viewModel.downloadUrlFile(it) }
        }
        downLoadNoWaterBtn.setOnClickListener {
            dialog.cancel()
            entity.noWaterUrlId?.let { viewModel.requestNoWaterImage(it) }
        }
        cancel.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
        // Returns true to the adapter's long-press callback.
        return true
    }

    /**
     * 显示保存Dialog
     * */
    private fun getDownLoadDialog( dialogView: View?): Dialog {
        var dialog =Dialog(this, R.style.hhz_lib_pic_looker_transparent_dialog_style)
        val dialogWindows = dialog.window
        val layoutParams= WindowManager.LayoutParams()
        layoutParams.x=0
        // Positions the window at x 0 and y equal to ScreenUtils.getViewHeight(), and it is laid
        // out full width with content height.
        layoutParams.y=ScreenUtils.getViewHeight()
        dialogWindows?.attributes = layoutParams
        dialog.setCanceledOnTouchOutside(true)
        dialogView?.apply {
            // The content view is set before the caller looks up the buttons, so its findViewById
            // calls can find them.
            dialog.setContentView(this)
        }
        dialogWindows?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // The dialog is already showing when it is returned.
        dialog.show()
        return dialog
    }
}
