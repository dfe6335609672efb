/*
 * Fragment with the fragment_publish_photo layout that takes a PublishNoteParams from its
 * arguments under the key "entryParams". initView branches on that object's type, compared against
 * the TYPE_ codes 1 through 7.
 */
package com.lorroro.m.ui.publish.publishnote

import android.os.Bundle

import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment

class PublishPhotoFragment : BaseLifeCycleSupportFragment() {
    /**
     * These codes are matched against PublishNoteParams.type in initView.
     */
    val TYPE_NOTE = 1
    val TYPE_VIDEO = 2
    val TYPE_DECORATE = 3 //装修案例
    val TYPR_BOOKEEPING = 4    //装修记账
    val TYPE_ARTICLE = 5    //发文章
    val TYPE_REPLY_COMPANY = 6  //点评公司
    val TYPE_REPLYT_DESIGNER = 7 //点评设计师
    var publishNoteParams: PublishNoteParams? = null

    companion object {

    }

    override fun getFragmentLayout(): Int = R.layout.fragment_publish_photo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, publishNoteParams stays null. Its type is then null and matches no
        // branch in initView.
        arguments?.let {
            val params = it.getParcelable<PublishNoteParams>("entryParams")
            publishNoteParams = params
        }
    }

    fun initView() {
        when (publishNoteParams?.type) {
            TYPE_NOTE -> {
            }
        }
    }
}
