/*
 * Converts feed and detail entities into small state entities (counters, follow state, circle
 * status, comment likes) and writes such entities back onto matching objects, so one change can
 * update every copy of the same item. Each to… function pairs with an apply… function. A negative
 * commentCount, built by createCounterEntity, is read back as a comment delta rather than an
 * absolute count.
 */
package com.lorroro.m.vmmaping

import android.text.TextUtils
import com.entity.Album
import com.entity.AlbumInfoInWaterFull
import com.entity.ArticleDetailsEntity
import com.entity.BannerArticle
import com.entity.BannerGuide
import com.entity.BlankInfo
import com.entity.CircleInfo
import com.entity.CommentInfo
import com.entity.ContentInfo
import com.entity.HZUserInfo
import com.entity.PhotoListInfo
import com.entity.SearchTypeInfo
import com.lorroro.m.ui.trade.wikiList.bean.AlbumUserInfo
import kotlin.math.max

/**
 * 评论数为负值时表示增量：创建时减去此偏移，应用时再加回
 */
const val COMMENT_DELTA = 2

/**
 * Shifts count down by COMMENT_DELTA so that small deltas become negative: +1 is stored as -1 and
 * -1 as -3. Only counts below COMMENT_DELTA come out negative and are later treated as deltas; a
 * count of 2 or more is stored as the absolute value count - 2.
 */
fun createCounterEntity(oid: String, count: Int): CounterEntity {
    return CounterEntity(oid, count - COMMENT_DELTA)
}


fun HZUserInfo.toFollowEntity(): UserFollowEntity2 {
    return UserFollowEntity2(uid, is_follow_new)
}

fun SearchTypeInfo.BrandInfo.toFollowEntity(): UserFollowEntity2 {
    return UserFollowEntity2(uid, is_follow)
}

fun AlbumUserInfo.toFollowEntity(): UserFollowEntity2 {
    return UserFollowEntity2(uid, is_follow_new)
}

fun PhotoListInfo.toCounterEntity(): CounterEntity {
    // Unlike the banner and album variants, this makes no empty-id check, so the result is never
    // null.
    return CounterEntity(photo_info.id,counter.comments, counter.like, counter.favorite, photo_info.is_liked, photo_info.is_favorited)
}

fun BannerArticle.toCounterEntity(): CounterEntity? {
    // Returns null when the article id is null or empty (TextUtils.isEmpty covers both) instead of
    // an entity with no key.
    return if (TextUtils.isEmpty(article_info.aid)) null else CounterEntity(article_info.aid, counter.comments, counter.like, counter.favorite, article_info.is_liked, article_info.is_favorited)
}

fun BannerGuide.toCounterEntity(): CounterEntity? {
    return if (TextUtils.isEmpty(guide_info.id)) null else CounterEntity(guide_info.id, counter.comments, counter.like, counter.favorite, guide_info.is_liked, guide_info.is_favorited)

}

fun Album.toCounterEntity(): CounterEntity? {
    // The safe-call covers a missing album_info in the check; after it, album_info and counter are
    // dereferenced with !!, so a null counter throws NullPointerException here.
    return if (TextUtils.isEmpty(album_info?.album_id)) null else CounterEntity(album_info!!.album_id, counter!!.comments, counter!!.like, counter!!.favorite, album_info!!.is_liked, album_info!!.is_favorited)

}

fun BlankInfo.toCounterEntity(): CounterEntity? {
    return if (TextUtils.isEmpty(blank_info.bid)) null else CounterEntity(blank_info.bid, counter.comments, counter.like, counter.favorite, blank_info.is_liked, blank_info.is_favorited)

}

fun AlbumInfoInWaterFull.toCounterEntity(): CounterEntity? {
    return if (TextUtils.isEmpty(album_id)) null else CounterEntity(album_id, counter.comments, counter.like, counter.favorite, is_like, is_favorite)
}

fun ArticleDetailsEntity.ArticleDetails.toCounterEntity(): CounterEntity {
    return CounterEntity(aid, counter.comments, counter.like, counter.favorite, article_info.is_liked, article_info.is_favorited)
}

fun CircleInfo.toCircleStatusEntity(): CircleFollowEntity {
    // A null userStatus is mapped to 0.
    return CircleFollowEntity(circleId, userStatus ?: 0)
}

fun ContentInfo.toCounterEntity(): CounterEntity? {
    // Dispatches on the content type code: 0 photo, 1 article, 12 album, 2 guide, 5 blank;
    // applyToContentInfo uses the same table. Known types can still yield null when their id is
    // empty, while any other type yields a non-null CounterEntity built from an empty id.
    return when(type) {
        0 -> photo.toCounterEntity()
        1 -> article.toCounterEntity()
        12 -> album.toCounterEntity()
        2 -> guide.toCounterEntity()
        5 -> blank.toCounterEntity()
        else -> {
            CounterEntity("")
        }
    }
}

fun CommentInfo.toCommentLikeEntity(): CommentLikeEntity {
    // Copies the comment id, like count and like flag; applyCommentLike writes the latter two
    // back.
    return CommentLikeEntity(comment.id, comment.like_num, comment.is_like)
}
/**
 * =====================================>
 *
 * 数据改变
 */

/**
 * 关注和取关
 */
fun HZUserInfo.applyFollowToUserInfo(followEntity: UserFollowEntity2) {
    // Overwrites the flag unconditionally; no uid check is made, so the caller must pass the
    // entity for this user.
    is_follow_new = followEntity.isFollowNew
}

fun SearchTypeInfo.BrandInfo.applyFollowToBrandInfo(counterEntity: UserFollowEntity2) {
    this.is_follow = counterEntity.isFollowNew
}

fun CircleInfo.applyCircleStatus(followEntity: CircleFollowEntity) {
    userStatus = followEntity.userJoinStatus
}

fun AlbumUserInfo.applyFollowToAlbumUser(followEntity: UserFollowEntity2) {
    is_follow_new = followEntity.isFollowNew
}

fun PhotoListInfo.applyToPhotoList(counterEntity: CounterEntity) {
    // A negative commentCount is a delta from createCounterEntity: with 10 comments and an entity
    // of -3 (a delta of -1), the result is max(10 - 3 + 2, 0) = 9, and the max keeps the count
    // from going below 0. In this branch likes, favorites and flags are left untouched.
    if (counterEntity.commentCount < 0) {
        counter.comments = max(counter.comments + counterEntity.commentCount + COMMENT_DELTA, 0)
    } else {
        // Otherwise every counter field and both flags are replaced with the entity's values.
        counter.comments = counterEntity.commentCount
        counter.like = counterEntity.likeCount
        counter.favorite = counterEntity.favoriteCount
        photo_info.is_liked = counterEntity.isLiked
        photo_info.is_favorited = counterEntity.isFav
    }
}

fun BannerArticle.applyToBannerArticle(counterEntity: CounterEntity) {
    if (counterEntity.commentCount < 0) {
        counter.comments = max(counter.comments + counterEntity.commentCount + COMMENT_DELTA, 0)
    } else {
        this.counter.comments = counterEntity.commentCount
        this.counter.like = counterEntity.likeCount
        this.counter.favorite = counterEntity.favoriteCount
        article_info.is_liked = counterEntity.isLiked
        article_info.is_favorited = counterEntity.isFav
    }
}

fun BannerGuide.applyToBannerGuide(counterEntity: CounterEntity) {
    if (counterEntity.commentCount < 0) {
        this.counter.comments = max(counter.comments + counterEntity.commentCount + COMMENT_DELTA, 0)
    } else {
        this.counter.comments = counterEntity.commentCount
        this.counter.like = counterEntity.likeCount
        this.counter.favorite = counterEntity.favoriteCount
        guide_info.is_liked = counterEntity.isLiked
        guide_info.is_favorited = counterEntity.isFav
    }
}

fun Album.applyToAlbum(counterEntity: CounterEntity) {
    if (counterEntity.commentCount < 0) {
        // Follows the same delta rule as applyToPhotoList; counter and album_info are dereferenced
        // with !!, so null ones throw.
        counter!!.comments = max(counter!!.comments + counterEntity.commentCount + COMMENT_DELTA, 0)
    } else {
        counter!!.comments = counterEntity.commentCount
        counter!!.like = counterEntity.likeCount
        counter!!.favorite = counterEntity.favoriteCount
        album_info!!.is_liked = counterEntity.isLiked
        album_info!!.is_favorited = counterEntity.isFav
    }
}

fun BlankInfo.applyToBlankInfo(counterEntity: CounterEntity) {
    if (counterEntity.commentCount < 0) {
        counter.comments = max(counter.comments + counterEntity.commentCount + COMMENT_DELTA, 0)
    } else {
        counter.comments = counterEntity.commentCount
        counter.like = counterEntity.likeCount
        counter.favorite = counterEntity.favoriteCount
        blank_info.is_liked = counterEntity.isLiked
        blank_info.is_favorited = counterEntity.isFav
    }
}

fun AlbumInfoInWaterFull.applyToAlbumInWaterFull(counterEntity: CounterEntity) {
    if (counterEntity.commentCount < 0) {
        counter.comments = max(counter.comments + counterEntity.commentCount + COMMENT_DELTA, 0)
    } else {
        this.counter.comments = counterEntity.commentCount
        this.counter.like = counterEntity.likeCount
        this.counter.favorite = counterEntity.favoriteCount
        this.is_like = counterEntity.isLiked
        this.is_favorite = counterEntity.isFav
    }
}

fun ArticleDetailsEntity.ArticleDetails.applyToArticleDetails(counterEntity: CounterEntity): Boolean {
    // Ignores entities for other articles and returns false so the caller knows nothing changed;
    // true means the counters were updated.
    if (!TextUtils.equals(counterEntity.id, aid)) {
        return false
    } else if (counterEntity.commentCount < 0) {
        counter.comments = max(counter.comments + counterEntity.commentCount + COMMENT_DELTA, 0)
        return true
    } else {
        this.counter.comments = counterEntity.commentCount
        this.counter.like = counterEntity.likeCount
        this.counter.favorite = counterEntity.favoriteCount
        article_info.is_liked = counterEntity.isLiked
        article_info.is_favorited = counterEntity.isFav
        return true
    }
}

fun ContentInfo.applyToContentInfo(counterEntity: CounterEntity) {
    // Uses the same type codes as toCounterEntity; for any other type the object is left
    // unchanged.
    return when(type) {
        0 -> photo.applyToPhotoList(counterEntity)
        1 -> article.applyToBannerArticle(counterEntity)
        12 -> album.applyToAlbum(counterEntity)
        2 -> guide.applyToBannerGuide(counterEntity)
        5 -> blank.applyToBlankInfo(counterEntity)
        else -> {
            }
    }
}

fun CommentInfo.applyCommentLike(commentLikeEntity: CommentLikeEntity) {
    // Both fields are overwritten; no id comparison is made.
    comment.is_like = commentLikeEntity.isLiked
    comment.like_num = commentLikeEntity.likeCount
}
