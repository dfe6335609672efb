/*
 * Wraps remote note and photo requests so each one can be called as a suspend function. Every
 * method does the same thing: it builds a Retrofit service for Api.Note, Api or Api.Research with
 * the default timeout, makes one request, hands the response to executeResponse, and runs that
 * inside safeApiCall so the caller gets a Result of ApiModel. The class has no fields of its own,
 * so no state is shared between calls.
 */
package com.lorroro.m.ui.model

import com.entity.ApiList
import com.entity.CommentInfo
import com.entity.DiscoveryInfo
import com.entity.FeedRecommendList
import com.entity.IdeaBookInfo
import com.entity.NoteTagEntity
import com.entity.NoteTagInfo
import com.entity.PhotoListInfo
import com.entity.PicEntity
import com.entity.PublishSearchEntity
import com.entity.TopicInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

/**
 * safeApiCall and executeResponse are inherited from BaseRepository; each method here depends on
 * both.
 */
class ImageDetailModel : BaseRepository() {

    suspend fun getNoteDetail(
        noteId: String?,
        suggestsign: String?,
        suggTag: String?,
    ): Result<ApiModel<PhotoListInfo>> {
        return safeApiCall {
            // The three arguments go to the request in the same order they arrive, and null values
            // are passed through unchanged.
            executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.Note::class.java).getNoteDetail(noteId,suggestsign,suggTag))
        }
    }

    /**
     * The result type is ApiModel<Any>, so the payload is untyped and callers can only read the
     * wrapper's own fields.
     */
    suspend fun browseAdd(objId: String?): Result<ApiModel<Any>> {
        return safeApiCall {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api::class.java)
                    .addBrowseRecord(objId)
            )
        }
    }

    /**
     * Both this method and getNoteTagInfo take a noteId, but they call different interfaces and
     * return different types: Api.Note gives NoteTagEntity, while plain Api gives NoteTagInfo.
     */
    suspend fun getNoteTag(noteId: String?): Result<ApiModel<NoteTagEntity>> {
        return safeApiCall {
            executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.Note::class.java).getNoteStickersAlt(noteId))
        }
    }

    suspend fun getNoteTagInfo(noteId: String?): Result<ApiModel<NoteTagInfo>> {
        return safeApiCall {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api::class.java)
                    .getNoteStickerList(noteId)
            )
        }
    }

    suspend fun getNoteIdea(noteId: String?): Result<ApiModel<ApiList<IdeaBookInfo>>> {
        return safeApiCall {
            executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.Note::class.java).getNoteIdeaBooks(noteId))
        }
    }

    suspend fun getNoteArticle(noteId: String?): Result<ApiModel<List<DiscoveryInfo>>> {
        return safeApiCall {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.Note::class.java)
                    .getNoteRelatedArticles(noteId)
            )
        }
    }

    /**
     * Takes a photo id, not a note id, and returns a plain List rather than an ApiList.
     */
    suspend fun getPhotoRelaPhoto(photoId: String?): Result<ApiModel<List<PhotoListInfo>>> {
        return safeApiCall {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.Note::class.java)
                    .getNotePhotoList(photoId)
            )
        }
    }

    suspend fun getNoteMorePhoto(noteId: String?): Result<ApiModel<ApiList<PicEntity>>> {
        return safeApiCall {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.Note::class.java)
                    .getMoreNotes(noteId)
            )
        }
    }

    /**
     * The page number is passed to the request unchanged, so callers track and advance paging
     * themselves.
     */
    suspend fun getPhotoRelaPhotov2(noteId: String?, page: Int): Result<ApiModel<ApiList<PhotoListInfo>>> {
        return safeApiCall {
            executeResponse(
                RetrofitManager.createServiceDefaultTimeout(Api.Note::class.java)
                    .getNoteRelatedPhotos(noteId, page)
            )
        }
    }

    suspend fun getRecommendTopic() : Result<ApiModel<List<TopicInfo>>> {
        return safeApiCall {
            executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.Note::class.java).getRecommendedTopicsForNote())
        }
    }

    /**
     * The request takes page first and photoId second, the reverse of this method's parameters.
     * Swapping them here would send the wrong values.
     */
    suspend fun getRecommedContentListInfo(photoId: String?,page:Int): Result<ApiModel<FeedRecommendList>> {
        return safeApiCall {
            executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java).getSingleColumnList(page,photoId))
        }
    }

    /**
     * The remark text is sent as the query for related topics.
     */
    suspend fun getSearchTag(remark: String?): Result<ApiModel<PublishSearchEntity>> {
        return safeApiCall {
            executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.Note::class.java).getNoteRelatedTopics(remark))
        }
    }

    /**
     * Takes no input, so every call sends the same request.
     */
    suspend fun getRelaTopic(): Result<ApiModel<PublishSearchEntity>> {
        return safeApiCall {
            executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.Note::class.java).getTopicRelatedTopics())
        }
    }

    /**
     * The request is made with articleId and page, and the result comes back as a paged ApiList of
     * CommentInfo.
     */
    suspend fun getRecommendCommentListNew(articleId: String?, page: Int): Result<ApiModel<ApiList<CommentInfo>>> {
        return safeApiCall {
            executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.Note::class.java)
                .getNewMasterComments(articleId, page))
        }
    }
}
