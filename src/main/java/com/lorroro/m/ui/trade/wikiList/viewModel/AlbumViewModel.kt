/*
 * Holds the editable state of an album of goods: its id, title, status and an in-memory list of
 * entries, mirrored to LiveData that a screen observes. loadAlbumDetail fills this state from
 * AlbumRepository. addGoods, addGoodsList, removeWikiAt, updateRemark and setTitle edit it, mark
 * it changed and recompute whether saving is allowed. saveAlbum sends the title, status and a JSON
 * list of entries, then posts an AlbumStatusHolder on EventBus. It also stores the returned id
 * and, when the album was opened from goods, updates or clears AlbumInfoCache.
 */
package com.lorroro.m.ui.trade.wikiList.viewModel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.MallGoodsInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.lib.web.exception.HHZToastException
import com.lorroro.app.cache.AlbumInfoCache
import com.lorroro.m.ui.trade.wikiList.AlbumStatus
import com.lorroro.m.ui.trade.wikiList.AlbumStatusHolder
import com.lorroro.m.ui.trade.wikiList.bean.DescInfo
import com.lorroro.m.ui.trade.wikiList.bean.EditWikiEntity
import com.lorroro.m.ui.trade.wikiList.bean.UpdateWiki
import com.lorroro.m.ui.trade.wikiList.repository.AlbumRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.m.vmmaping.AlbumEntity
import com.lorroro.vmmapping.ModelCenter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AlbumViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val repository: AlbumRepository by lazy { AlbumRepository() }
    private var albumId: String = ""//传入albumId
    /**
     * Working copy of the entries; the LiveData below sometimes carries only the newly added entry
     * rather than the whole list.
     */
    private val wikiList: ArrayList<EditWikiEntity> = arrayListOf()
    private var title: String = ""
    /**
     * Takes the values 0 or 7 as used by toggleStatus; loadAlbumDetail treats 7 as public.
     */
    private var status: Int = 0

    private val wikiListLive: MutableLiveData<ArrayList<EditWikiEntity>> = MutableLiveData()
    private val titleLive: MutableLiveData<String> = MutableLiveData()
    private val albumIdLive: MutableLiveData<String> = MutableLiveData()
    private val statusLive: MutableLiveData<Int> = MutableLiveData()
    private val saveEnabledLive: MutableLiveData<Boolean> = MutableLiveData()
    private val isPublicLive:MutableLiveData<Boolean> = MutableLiveData()
    private val multiSelectLive:MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set by every edit and reset only after a successful load or save.
     */
    private var changed: Boolean = false
    private var saving: Boolean = false
    /**
     * Becomes 1 when setAlbumId receives an empty id, and saveAlbum then posts the id the server
     * returns.
     */
    private var albumMode: Int = 0

    private var fromGoods: Boolean = false
    private var initGoods: MallGoodsInfo? = null
    private var goodsLinked: Boolean = false
    private var saved: Boolean = false

    // switches the status between 0 and 7
    fun toggleStatus() {
        status = if (status != 0) {
            0
        } else {
            7
        }
        statusLive.postValue(status)
    }

    fun removeWikiAt(i: Int) {
        // There is no bounds check, so an index outside the list throws IndexOutOfBoundsException.
        val targetWiki = wikiList[i].wiki_info.id
        // Removing the goods the album was opened with drops the link, so isGoodsLinked turns
        // false and a later save clears AlbumInfoCache.
        if(TextUtils.equals(targetWiki,initGoods?.id)){
            goodsLinked = false
        }

        wikiList.removeAt(i)
        changed = true

        refreshSaveEnabled()
        // Multi-select is offered only with two or more entries.
        multiSelectLive.postValue(wikiList.size > 1)
    }

    fun loadAlbumDetail() {
        // New album: there is nothing to fetch, and save stays disabled because the title is
        // empty.
        if (albumId.isEmpty()) {
            titleLive.postValue("")
            refreshSaveEnabled()
            return
        }
        viewModelScope.launch {
            repository.getAlbumDetail(albumId, 2)
                .onSuccess { detail ->
                    try {
                        // setTitle marks the album changed, so changed is reset at the end of this
                        // block to make a freshly loaded album count as unedited.
                        setTitle(detail.data.title)
                        status = detail.data.status
                        isPublicLive.postValue(status == 7)
                        titleLive.postValue(detail.data.title)
                        // addAll appends to any entries already present, e.g. goods added earlier
                        // by setInitGoods stay at the front.
                        wikiList.addAll(detail.data.goods_list)
                        wikiListLive.postValue(detail.data.goods_list)
                        refreshSaveEnabled()
                        changed = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.onError {
                    postError(it)
                }
        }
    }

    fun indexOfWiki(id: String): Int {
        // Linear scan returning the first matching position, or -1 when no entry has that id.
        for ((i, w) in wikiList.withIndex()) {
            if(TextUtils.equals(w.wiki_info.id,id)) return i
        }
        return -1
    }

    private fun refreshSaveEnabled() {
        // Example: title "Sofa" with one entry posts true, while an empty title or an empty list
        // posts false.
        saveEnabledLive.postValue(!TextUtils.isEmpty(title) && !wikiList.isEmpty())
    }

    fun getAlbumIdLive(): MutableLiveData<String> = albumIdLive
    fun getStatusLive(): MutableLiveData<Int> = statusLive

    fun getAlbumId(): String = albumId
    fun getTitle(): String = title
    fun getStatus(): Int = status
    fun getTitleLive(): MutableLiveData<String> = titleLive
    fun getIsPublicLive(): MutableLiveData<Boolean> = isPublicLive
    fun getWikiListLive(): MutableLiveData<ArrayList<EditWikiEntity>> = wikiListLive
    fun getWikiList(): ArrayList<EditWikiEntity> = wikiList
    fun getMultiSelectLive():MutableLiveData<Boolean> = multiSelectLive

    fun isChanged(): Boolean = changed
    fun isSaving(): Boolean = saving
    fun isSaved(): Boolean = saved

    fun getAlbumMode(): Int = albumMode
    fun getSaveEnabledLive(): MutableLiveData<Boolean> = saveEnabledLive

    fun isFromGoods():Boolean = fromGoods
    fun getInitGoods(): MallGoodsInfo? = initGoods

    //专辑是否建立了和goods的关联
    fun isGoodsLinked():Boolean = goodsLinked && saved

    fun addGoods(wiki: MallGoodsInfo) {
        // A duplicate goods id only posts a toast error; the list and the changed flag stay
        // untouched.
        wikiList.find { entity -> TextUtils.equals(entity.wiki_info.id,wiki.id) }?.let {
            postError(HHZToastException("商品已存在"))
            return
        }

        val entity = EditWikiEntity(
            DescInfo(remark = ""), wiki_info = wiki
        )
        wikiList.add(0, entity)
        // Only the new entry is posted, and it was inserted at index 0 of wikiList.
        wikiListLive.postValue(arrayListOf(entity))

        refreshSaveEnabled()
        changed = true
        multiSelectLive.postValue(wikiList.size > 1)
    }

    fun addGoodsList(wiki: ArrayList<MallGoodsInfo>){
        // Unlike addGoods, there is no duplicate check here, and each item goes to index 0, so
        // input [A, B] ends up as B, A, then the older entries.
        for(i in wiki) {
            val entity = EditWikiEntity(
                DescInfo(remark = ""), wiki_info = i
            )
            wikiList.add(0, entity)
        }

        wikiListLive.postValue(wikiList)

        refreshSaveEnabled()
        changed = true
        multiSelectLive.postValue(wikiList.size > 1)
    }

    fun setAlbumId(value: String) {
        if (value.isEmpty()) {
            // A non-empty id never resets the mode, so after a new album is saved the mode stays
            // 1.
            albumMode = 1
        }
        albumId = value
    }

    fun setTitle(title: String) {
        // Returns before marking the album changed when the title is the same.
        if (TextUtils.equals(this.title, title)) return
        this.title = title
        changed = true
        refreshSaveEnabled()
    }

    fun setStatus(status: Int) {
        this.status = status
    }

    fun setChanged(changed: Boolean) {
        this.changed = changed
    }

    fun setSaved(saved: Boolean){
        this.saved = saved
    }

    fun setSaving(saving: Boolean) {
        this.saving = saving
    }

    fun setAlbumMode(mode: Int) {
        this.albumMode = mode
    }

    fun setFromGoods(fromGoods: Boolean) {
        this.fromGoods = fromGoods
    }

    fun setGoodsLinked(goodsLinked: Boolean){
        this.goodsLinked = goodsLinked
    }

    fun setInitGoods(initGoods: MallGoodsInfo?) {
        if (initGoods != null) {
            // Both flags are set before the goods is added, so a goods already in the list only
            // triggers the duplicate toast.
            fromGoods = true
            goodsLinked = true
            addGoods(initGoods)
        }

        this.initGoods = initGoods
    }

    fun updateRemark(id: String, desc: String) {
        // The album is marked changed even if no entry matches the id.
        changed = true

        for (i in wikiList) {
            if (TextUtils.equals(i.wiki_info.id,id)) {
                // Remarks do not affect whether saving is allowed, so the save state is not
                // recomputed.
                i.content_info.remark = desc
            }
        }
    }

    fun saveAlbum() {
        viewModelScope.launch {
            // The saving flag keeps a second save from starting while a request is pending.
            if (saving) return@launch
            if (TextUtils.isEmpty(title)) return@launch
            if (wikiList.isEmpty()) return@launch
            saving = true

            // Only the goods id and remark of each entry are sent, in current list order.
            val list = wikiList.map {
                UpdateWiki(it.wiki_info.id, it.content_info.remark)
            }

            val wikiItemList = GsonFactory.getSingletonGson().toJson(list)
            repository.saveAlbum(albumId, title, status, wikiItemList).onSuccess {
                // Uses albumId before it is replaced: an empty id reports ADD, otherwise CHANGE.
                EventBus.getDefault().post(
                    AlbumStatusHolder(
                        albumId,
                        if (albumId.isEmpty()) AlbumStatus.ADD else AlbumStatus.CHANGE
                    )
                )

                setAlbumId(it.data.album_id.orEmpty())
                changed = false
                saving = false
                saved = true
                // Only the creation mode publishes the new id; edits of existing albums post an
                // empty string.
                albumIdLive.postValue(if (albumMode == 1) it.data.album_id else "")
                if(isFromGoods()){
                    ModelCenter.bind(AlbumEntity(initGoods?.id.orEmpty()), null)

                    // saved was just set true, so this depends on goodsLinked alone.
                    if(isGoodsLinked()) {
                        AlbumInfoCache.setInfo(title,it.data.album_link)
                    }else{
                        AlbumInfoCache.clear()
                    }
                }

            }.onError {
                postError(it)
                // saving is reset so the save can be retried, while changed stays true.
                saving = false
            }
        }
    }
}
