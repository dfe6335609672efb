/*
 * Shows a swipeable full-size preview of the media list held in PhotoCache, with a horizontal
 * strip of the selected items, and lets the user tick or untick the shown page to change the
 * selection passed in through entryParams. onCreate copies the cache into photoPathList, then
 * initView builds photoList for the pager and wires the pager, checkbox, strip and buttons
 * together. The selectedMedia list inside entryParams is the state all handlers share, and it is
 * changed in place. Page changes and strip taps post ImagePathEvent with the shown path, and each
 * PublishRefreshEvent toggles the overlay views. Leaving returns entryParams under the key
 * "entryParams", with result 301 from the next-step button and 302 from back.
 */
package com.lorroro.m.multimedia.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.PicEntity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.app.cache.PhotoCache
import com.lorroro.m.databinding.ActivityPhotoPreViewBinding
import com.lorroro.m.event.ImagePathEvent
import com.lorroro.m.event.PublishRefreshEvent
import com.lorroro.m.multimedia.adapter.PreViewPageAdapter
import com.lorroro.m.multimedia.adapter.PreViewSelectPhotoAdapter
import com.lorroro.multimedia2.entity.LocalMedia
import io.reactivex.Observable
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/publish/preViewPhoto")
class PhotoPreViewActivity : BaseLifyCycleActivity() {

    /**
     * Marked for router injection; initView dereferences it and its selectedMedia with !!, so both
     * must be non-null before onCreate calls initView.
     */
    @Autowired
    @JvmField
    var entryParams: PhotoPreEntryParams? = null
    /**
     * Every item the pager can show, copied from PhotoCache in onCreate; pager page i is
     * photoPathList[i] and photoList[i].
     */
    var photoPathList: ArrayList<LocalMedia> = ArrayList()
    /**
     * Built in initView with one PicEntity per photoPathList entry, in the same order and with
     * only local_pic_path set; this is the list PreViewPageAdapter pages through.
     */
    var photoList: MutableList<PicEntity> = ArrayList()



    private var activityPhotoPreViewBinding: ActivityPhotoPreViewBinding? = null
    private var bigImgFlipAdapter: PreViewPageAdapter? = null
    private var mPreViewSelectPhotoAdapter: PreViewSelectPhotoAdapter? = null

    private fun initView() {
        // No scheduler is given, so subscribe runs synchronously and photoList is complete before
        // the pager adapter is built below.
        Observable.fromIterable(photoPathList)
            .subscribe {
                val entity = PicEntity()
                entity.local_pic_path = it.path
                photoList.add(entity)
            }

        // Replaces each selected entry with the photoPathList entry that has the same path, so
        // later contains, indexOf and remove calls meet the very instances the pager shows.
        // Example: a parcelled "/a.jpg" in selectedMedia is swapped for the cached "/a.jpg"
        // object. ArrayList.set is not a structural change, so the loop over the same list keeps
        // going.
        for (i in photoPathList) {
            for (k in entryParams!!.selectedMedia!!) {
                if (i.path == k.path) {
                    entryParams!!.selectedMedia!!.set(entryParams!!.selectedMedia!!.indexOf(k), i)
                }
            }
        }

        // The third argument is the path of the start page; photoPathList[position] throws if
        // position lies outside the cached list.
        mPreViewSelectPhotoAdapter = PreViewSelectPhotoAdapter(
            entryParams!!.selectedMedia,
            mOnClickListener,
            photoPathList[entryParams!!.position].path
        )
        activityPhotoPreViewBinding!!.selectPhotoRecycler.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        activityPhotoPreViewBinding!!.selectPhotoRecycler.adapter = mPreViewSelectPhotoAdapter
        bigImgFlipAdapter = PreViewPageAdapter(supportFragmentManager, photoList)
        activityPhotoPreViewBinding!!.bigImagePager.adapter = bigImgFlipAdapter
        // Keeps up to three pages on each side of the current one alive.
        activityPhotoPreViewBinding!!.bigImagePager.offscreenPageLimit = 3
        activityPhotoPreViewBinding!!.bigImagePager.setOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Example: with 5 pages, selecting index 2 shows "3 / 5". Setting isChecked here fires
            // the checkbox listener, but the new state equals current membership, so that listener
            // adds nothing and removes nothing.
            override fun onPageSelected(position: Int) {

                activityPhotoPreViewBinding!!.pageText.text = "${position + 1} / ${photoList.size}"
                val localMedia = photoPathList[position]
                activityPhotoPreViewBinding!!.previewCheckBox.isChecked =
                    entryParams!!.selectedMedia!!.contains(localMedia)
                // indexOf gives -1 for a page that is not selected, and then the strip stays where
                // it is.
                var indexOf = entryParams!!.selectedMedia!!.indexOf(localMedia)
                if (indexOf >= 0) {
                    activityPhotoPreViewBinding!!.selectPhotoRecycler.scrollToPosition(indexOf)
                }
                EventBus.getDefault().post(ImagePathEvent(localMedia.path))

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // ViewPager calls onPageSelected only when the item changes, so for position 0 this line
        // does not post ImagePathEvent; the page text is set here for every start position.
        activityPhotoPreViewBinding!!.bigImagePager.currentItem = entryParams!!.position
        activityPhotoPreViewBinding!!.pageText.text = "${entryParams!!.position + 1} / ${photoList.size}"

        // The checkbox listener is attached only below, so setting the start state here cannot
        // touch the selection.
        activityPhotoPreViewBinding!!.previewCheckBox.isChecked =
            entryParams!!.selectedMedia!!.contains(photoPathList[entryParams!!.position])
        activityPhotoPreViewBinding!!.nextStepText.text = getString(
            R.string.choose_photo_pre_view_next,
            entryParams!!.selectedMedia!!.size.toString() + ""
        )
        // Ticking adds the current page's item after three checks (already present, too large, too
        // many). Unticking removes it. Every path that does not return early then refreshes the
        // next-step button's look, clickability and count.
        activityPhotoPreViewBinding!!.previewCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            val localMedia =
                photoPathList[activityPhotoPreViewBinding!!.bigImagePager.currentItem]
            if (isChecked) {
                // Reached when onPageSelected ticks the box for an item that is already selected.
                if (entryParams!!.selectedMedia!!.contains(localMedia))
                    return@setOnCheckedChangeListener
                // A file larger than AppConfigCache's maxImageSize is refused. Unticking via
                // buttonView calls this listener again with false, and remove then finds nothing.
                if (localMedia.size >
                    AppConfigCache.getInstance().maxImageSize) {//图片超出了最大上限

                    ToastUtil.showToastText(this, AppConfigCache.getInstance().imageSizeMessage)

                    buttonView.isChecked = false
                    return@setOnCheckedChangeListener
                }
                // Adding is allowed only while selected plus choosePhotoParams.selectedCount stays
                // below maxCount. Example: maxCount 9, selectedCount 3 and 6 selected gives 6 + 3
                // >= 9, so the dialog shows and the box is unticked. The unticking call runs this
                // listener again with false, which removes nothing.
                if (entryParams!!.selectedMedia!!.size + entryParams!!.choosePhotoParams!!.selectedCount >= entryParams!!.choosePhotoParams!!.maxCount) {//图片数量超出上限

                    val dialog: Dialog = AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage("最多不超过${entryParams!!.choosePhotoParams!!.maxCount}张图片")
                        .setPositiveButton(R.string.i_know) { dialog, which ->
                            dialog.dismiss()
                        }
                        .create()
                    dialog.show()
                    VdsAgent.showDialog(dialog)
                    activityPhotoPreViewBinding!!.previewCheckBox.isChecked = false
                    return@setOnCheckedChangeListener
                }
                entryParams!!.selectedMedia!!.add(localMedia)
                // add put the item last, so the strip is told its path and scrolled to its final
                // position.
                mPreViewSelectPhotoAdapter!!.setIndexPhotoPath(localMedia.path)
                activityPhotoPreViewBinding!!.selectPhotoRecycler.scrollToPosition(
                    mPreViewSelectPhotoAdapter!!.itemCount - 1
                )
            } else {
                // The strip is redrawn only if the item was actually in the selection.
                if (entryParams!!.selectedMedia!!.remove(localMedia)) {
                    mPreViewSelectPhotoAdapter!!.notifyDataSetChanged()
                }
            }
            // The next-step button looks active and takes clicks only while at least one item is
            // selected.
            if (entryParams!!.selectedMedia!!.size > 0) {
                activityPhotoPreViewBinding!!.nextStepText.setBackgroundResource(R.drawable.bg_blue_corner_90)
                activityPhotoPreViewBinding!!.nextStepText.isClickable = true
            } else {
                activityPhotoPreViewBinding!!.nextStepText.setBackgroundResource(R.drawable.bg_bottom_gray_corner_90)
                activityPhotoPreViewBinding!!.nextStepText.isClickable = false
            }
            activityPhotoPreViewBinding!!.nextStepText.text = getString(
                R.string.choose_photo_pre_view_next,
                entryParams!!.selectedMedia!!.size.toString() + ""
            )
        }
        // Gives the button the same state on entry as the listener gives it after each change.
        if (entryParams!!.selectedMedia!!.size > 0) {
            activityPhotoPreViewBinding!!.nextStepText.setBackgroundResource(R.drawable.bg_blue_corner_90)
            activityPhotoPreViewBinding!!.nextStepText.isClickable = true
        } else {
            activityPhotoPreViewBinding!!.nextStepText.setBackgroundResource(R.drawable.bg_bottom_gray_corner_90)
            activityPhotoPreViewBinding!!.nextStepText.isClickable = false
        }
        activityPhotoPreViewBinding!!.nextStepText.text = getString(
            R.string.choose_photo_pre_view_next,
            entryParams!!.selectedMedia!!.size.toString() + ""
        )
        // Returns the edited params with 301. The back image and onBackPressed return the same
        // data with 302, so the caller can tell the two exits apart.
        activityPhotoPreViewBinding!!.nextStepText.setOnClickListener {
            val data = Intent()
            data.putExtra("entryParams", entryParams)
            setResult(301, data)
            finish()
        }

        activityPhotoPreViewBinding!!.backImage.setOnClickListener {
            val data = Intent()
            data.putExtra("entryParams", entryParams)
            setResult(302, data)
            finish()
        }
    }

    /**
     * Tapping a strip item always posts its path, then moves the pager to it if the item is in
     * photoPathList. This match relies on the instance swap in initView. Each strip view's tag
     * must hold a LocalMedia, or the cast throws.
     */
    var mOnClickListener = View.OnClickListener {
        val localMedia = it.tag as LocalMedia
        EventBus.getDefault().post(ImagePathEvent(localMedia.path))
        if (photoPathList.contains(localMedia)) {
            activityPhotoPreViewBinding!!.bigImagePager.currentItem = photoPathList.indexOf(localMedia)
        }
    }

    /**
     * Sets the same result as the back image before the default back handling finishes the
     * activity.
     */
    override fun onBackPressed() {
        val data = Intent()
        data.putExtra("entryParams", entryParams)
        setResult(302, data)
        super.onBackPressed()
    }

    /**
     * Order matters: the binding and photoPathList must exist before initView reads them, and
     * registering here lets viewSwtich receive events until onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityPhotoPreViewBinding =
            ActivityPhotoPreViewBinding.inflate(LayoutInflater.from(this))
        setContentView(activityPhotoPreViewBinding!!.root)
        photoPathList.addAll(PhotoCache.getInstance().localMediaList)
        EventBus.getDefault().register(this)

        initView()
    }

    override fun onDestroy() {
        // Calls the adapter's detach hook directly with the strip; this needs both the adapter and
        // the binding, so initView must have run.
        mPreViewSelectPhotoAdapter!!.onDetachedFromRecyclerView(activityPhotoPreViewBinding!!.selectPhotoRecycler)
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    /**
     * Runs on the main thread. Each event flips the title bar, preview bar and strip; any state
     * other than VISIBLE, including INVISIBLE, becomes VISIBLE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun viewSwtich(@Suppress("UNUSED_PARAMETER") message: PublishRefreshEvent?) {
        activityPhotoPreViewBinding!!.titleBarLayout.visibility =
            if (activityPhotoPreViewBinding!!.titleBarLayout.visibility == View.VISIBLE)
                View.GONE
            else
                View.VISIBLE
        activityPhotoPreViewBinding!!.previewLayout.visibility =
            if (activityPhotoPreViewBinding!!.previewLayout.visibility == View.VISIBLE)
                View.GONE
            else
                View.VISIBLE
        activityPhotoPreViewBinding!!.selectPhotoRecycler.visibility =
            if (activityPhotoPreViewBinding!!.selectPhotoRecycler.visibility == View.VISIBLE)
                View.GONE
            else
                View.VISIBLE
    }


    /**
     * Parcelable launch and result data. writeToParcel and the parcel constructor must keep the
     * same field order: selection list, choose params, then position.
     */
    class PhotoPreEntryParams : Parcelable {
        var selectedMedia: java.util.ArrayList<LocalMedia>? = null
        var choosePhotoParams: ChoosePhotoEntryParams? = null
        var position: Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PhotoPreEntryParams> =
                object : Parcelable.Creator<PhotoPreEntryParams> {
                    override fun createFromParcel(source: Parcel): PhotoPreEntryParams? {
                        return PhotoPreEntryParams(source)
                    }

                    override fun newArray(size: Int): Array<PhotoPreEntryParams?> {
                        return arrayOfNulls(size)
                    }
                }
        }
        constructor()

        protected constructor(parcel: Parcel) {
            // createTypedArrayList builds a new list, so after a parcel round trip the selection
            // is not the sender's list object.
            this.selectedMedia = parcel.createTypedArrayList(LocalMedia.CREATOR)
            this.choosePhotoParams = parcel.readParcelable(ChoosePhotoEntryParams::class.java.classLoader)
            this.position = parcel.readInt()
        }
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeTypedList(this.selectedMedia)
            dest.writeParcelable(this.choosePhotoParams, flags)
            dest.writeInt(this.position)
        }
        /**
         * Copies the builder's values unchecked, so unset fields stay null or 0.
         */
        constructor(builder: PhotoPreEntryParams.Builder) {
            selectedMedia = builder.getSelectedMedia()
            position = builder.getPosition()
            choosePhotoParams = builder.getChoosePhotoParams()
        }

        /**
         * Fluent builder. build does no validation, and position defaults to 0, the first page.
         */
        class Builder {
            private var selectedMedia: java.util.ArrayList<LocalMedia>? = null
            private var choosePhotoParams: ChoosePhotoEntryParams? = null
            private var position: Int = 0

            fun getChoosePhotoParams(): ChoosePhotoEntryParams? {
                return choosePhotoParams
            }

            fun getPosition(): Int {
                return position
            }

            fun getSelectedMedia(): java.util.ArrayList<LocalMedia>? {
                return selectedMedia
            }


            fun setChoosePhotoParams(choosePhotoParams: ChoosePhotoEntryParams?): PhotoPreEntryParams.Builder {
                this.choosePhotoParams = choosePhotoParams
                return this
            }

            fun setPosition(position: Int): PhotoPreEntryParams.Builder {
                this.position = position
                return this
            }

            fun setSelectedMedia(selectedMedia: java.util.ArrayList<LocalMedia>?): PhotoPreEntryParams.Builder {
                this.selectedMedia = selectedMedia
                return this
            }

            fun build(): PhotoPreEntryParams {
                return PhotoPreEntryParams(this)
            }

        }
    }
}
