/*
 * Gson model holding a designer list and an is_show_sync integer, which is compared with the
 * companion constants.
 */
package com.lorroro.m.ui.decoration.model.entity

import com.google.gson.annotations.SerializedName

class EvaluateSyncStatusEntity(
    @SerializedName("sync_designer_list")
    val syncDesignerList: List<SyncDesignerListEntity>?,
    @SerializedName("is_show_sync")
    val isShowSync: Int
){
    companion object{
        /**
         * 1 shows the sync option and 0 hides it.
         */
        const val ARGS_IS_SHOW_SYNC_SHOW = 1
        const val ARGS_IS_SHOW_SYNC_GONE = 0
        /**
         * The evaluation-presence flags reuse the same 1 and 0 values.
         */
        const val ARGS_IS_HAVE_EVALUATION = 1
        const val ARGS_IS_NO_HAVE_EVALUATION = 0
    }
}
