/*
 * Wraps album endpoints of AlbumApi in suspend functions that each return a nullable Result. Every
 * method takes the same path: it creates an AlbumApi from RetrofitHelper.groupRetrofit, calls one
 * endpoint with the caller's arguments unchanged, passes the response to executeResponse, and runs
 * that block through safeApiCall with an empty second argument. The class holds no fields of its
 * own, so the methods have no required call order. Callers must handle a null return as well as
 * whatever outcomes Result carries.
 */
package com.lorroro.m.ui.trade.wikiList.repository

import com.entity.AlbumInfo
import com.entity.ApiList
import com.entity.content.HhzContentExtend
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.trade.wikiList.bean.AlbumDetailEntity
import com.lorroro.m.ui.trade.wikiList.bean.AlbumHomeEntity
import com.lorroro.m.ui.trade.wikiList.bean.AlbumWikiListEntity
import com.lorroro.m.ui.trade.wikiList.bean.DarenAlbum
import com.lorroro.m.ui.trade.wikiList.bean.EditAlbumSuccessEntity
import com.lorroro.m.ui.trade.wikiList.bean.SquareHead
import com.lorroro.m.ui.trade.wikiList.model.AlbumApi

/**
 * Relies on BaseRepository for safeApiCall and executeResponse; each method here only chooses the
 * endpoint and forwards its arguments.
 */
class AlbumRepository : BaseRepository() {
    /**
     * Calls findMoreAlbums with the page number and cid exactly as given, with no range checks
     * here.
     */
    suspend fun getAlbumList(page: Int, cid: Int): Result<ApiModel<ApiList<HhzContentExtend<AlbumInfo>>>>? {
        return safeApiCall(call = {
            val api = RetrofitHelper.groupRetrofit.create(AlbumApi::class.java)
            val msg = api.findMoreAlbums(page, cid)
            executeResponse(msg)
        }, "")
    }

    /**
     * Takes no arguments; a new AlbumApi instance is created for this call, as in every method of
     * this class.
     */
    suspend fun getAlbumSquareHead(): Result<ApiModel<SquareHead>>? {
        return safeApiCall(call = {
            val api = RetrofitHelper.groupRetrofit.create(AlbumApi::class.java)
            val msg = api.getSquareHead()
            executeResponse(msg)
        }, "")
    }

    /**
     * Calls getDarenAlbum, which takes no arguments, and returns its result typed as DarenAlbum.
     */
    suspend fun getAlbumStarAlbum(): Result<ApiModel<DarenAlbum>>? {
        return safeApiCall(call = {
            val api = RetrofitHelper.groupRetrofit.create(AlbumApi::class.java)
            val msg = api.getDarenAlbum()
            executeResponse(msg)
        }, "")
    }

    /**
     * Forwards album_id and type to getAlbumInfo in that order.
     */
    suspend fun getAlbumDetail(album_id: String, type: Int): Result<ApiModel<AlbumDetailEntity>>? {
        return safeApiCall(call = {
            val api = RetrofitHelper.groupRetrofit.create(AlbumApi::class.java)
            val msg = api.getAlbumInfo(album_id, type)
            executeResponse(msg)
        }, "")
    }

    /**
     * Calls getWikiList for a single album, keyed only by album_id.
     */
    suspend fun getAlbumWikiList(album_id: String): Result<ApiModel<AlbumWikiListEntity>>? {
        return safeApiCall(call = {
            val api = RetrofitHelper.groupRetrofit.create(AlbumApi::class.java)
            val msg = api.getWikiList(album_id)
            executeResponse(msg)
        }, "")
    }

    /**
     * Pages with a start_id cursor rather than the page number that getBuildAlbumList and
     * getDrawerAlbumList use.
     */
    suspend fun getFavAlbumList(uid: String, start_id: String): Result<ApiModel<ApiList<HhzContentExtend<AlbumDetailEntity>>>>? {
        return safeApiCall(call = {
            val api = RetrofitHelper.groupRetrofit.create(AlbumApi::class.java)
            val msg = api.getFavList(uid, start_id)
            executeResponse(msg)
        }, "")
    }

    /**
     * Fetches albums built by uid, page by page, through getSelfBuiltList.
     */
    suspend fun getBuildAlbumList(uid: String, page: Int): Result<ApiModel<ApiList<HhzContentExtend<AlbumDetailEntity>>>>? {
        return safeApiCall(call = {
            val api = RetrofitHelper.groupRetrofit.create(AlbumApi::class.java)
            val msg = api.getSelfBuiltList(uid, page)
            executeResponse(msg)
        }, "")
    }

    /**
     * The payload is typed Any, so callers can use only the Result itself, not a typed body.
     */
    suspend fun deleteAlbum(album_id: String): Result<ApiModel<Any>>? {
        return safeApiCall(call = {
            val api = RetrofitHelper.groupRetrofit.create(AlbumApi::class.java)
            val msg = api.deleteAlbumVoid(album_id)
            executeResponse(msg)
        }, "")
    }

    /**
     * Unlike the two other AlbumDetailEntity list methods, this one takes no uid, only a page.
     */
    suspend fun getDrawerAlbumList(page: Int): Result<ApiModel<ApiList<HhzContentExtend<AlbumDetailEntity>>>>? {
        return safeApiCall(call = {
            val api = RetrofitHelper.groupRetrofit.create(AlbumApi::class.java)
            val msg = api.getDrawerAlbumList(page)
            executeResponse(msg)
        }, "")
    }

    /**
     * Returns the home-page head for uid as an AlbumHomeEntity.
     */
    suspend fun getHomeAlbum(uid: String): Result<ApiModel<AlbumHomeEntity>>? {
        return safeApiCall(call = {
            val api = RetrofitHelper.groupRetrofit.create(AlbumApi::class.java)
            val msg = api.getHomePageHead(uid)
            executeResponse(msg)
        }, "")
    }

    /**
     * editAlbumInfo receives its arguments as album_id, desc, cover, title, which differs from
     * this method's own parameter order; the arguments are positional, so reordering either list
     * changes which value the endpoint receives.
     */
    suspend fun saveAlbumInfo(album_id: String, title: String, desc: String, cover: String): Result<ApiModel<Any>>? {
        return safeApiCall(call = {
            val api = RetrofitHelper.groupRetrofit.create(AlbumApi::class.java)
            val msg = api.editAlbumInfo(album_id, desc, cover, title)
            executeResponse(msg)
        }, "")
    }

    /**
     * wiki_list goes out as a single String, so the caller must build it in the form the endpoint
     * expects.
     */
    suspend fun saveAlbum(album_id: String, title: String, status: Int, wiki_list: String): Result<ApiModel<EditAlbumSuccessEntity>>? {
        return safeApiCall(call = {
            val api = RetrofitHelper.groupRetrofit.create(AlbumApi::class.java)
            val msg = api.saveAlbum(album_id, title, status, wiki_list)
            executeResponse(msg)
        }, "")
    }

    /**
     * Links wiki_id to album_id and returns the result typed as AlbumDetailEntity.
     */
    suspend fun saveAlbumWiki(album_id: String, wiki_id: String): Result<ApiModel<AlbumDetailEntity>>? {
        return safeApiCall(call = {
            val api = RetrofitHelper.groupRetrofit.create(AlbumApi::class.java)
            val msg = api.saveAlbumWiki(album_id, wiki_id)
            executeResponse(msg)
        }, "")
    }
}
