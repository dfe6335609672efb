/*
 * Edits one text value of an article, chosen by an integer type passed in the arguments: 4, 2 (a
 * question-and-answer entity) or 5. newInstance packs the entity, text and type into a Bundle;
 * onCreate reads them back into fields; onViewCreated fills the title and editor per type. Save
 * trims the editor text and posts it to the LiveData on the activity-scoped view model that
 * matches the type, then hides the keyboard and goes back. Any other type shows nothing preset and
 * posts nothing.
 */
package com.lorroro.m.ui.publish.publishArticle.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.entity.ArticleQAEntity
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.databinding.FragmentArticleEditTextBinding
import com.lorroro.m.ui.publish.publishArticle.viewModel.ArticlePublishViewModel

class ArticleTextBuildFragment : BaseFragment<FragmentArticleEditTextBinding>() {

    /**
     * These three fields keep their defaults unless onCreate finds arguments.
     */
    var qa: ArticleQAEntity? = null
    var text: String = ""
    var type: Int = 0

    private val viewModel: ArticlePublishViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ArticlePublishViewModel::class.java)
    }

    companion object {
        const val REQUEST_EDIT_QA = "qa"
        const val REQUEST_EDIT_TEXT = "text"
        const val REQUEST_EDIT_TYPE = "type"
        /**
         * qa and text may be null; a null text is later read back as an empty string.
         */
        fun newInstance(qa: ArticleQAEntity?, text: String?, type: Int): ArticleTextBuildFragment {
            val args = Bundle()

            val fragment = ArticleTextBuildFragment()
            args.putParcelable(REQUEST_EDIT_QA, qa)
            args.putString(REQUEST_EDIT_TEXT,  text)
            args.putInt(REQUEST_EDIT_TYPE,  type)
            fragment.arguments = args
            return fragment
        }
    }

    private fun initView() {
        if(viewBinding == null)return
        // Types other than 4, 2 and 5 leave the title and editor untouched.
        when(type){
            4 -> {
                viewBinding?.tvTitle?.setText("标题")
                (viewBinding?.etText?:return).setText(text)
            }
            2 ->{
                if(qa != null){
                    viewBinding?.tvTitle?.setText(qa?.title)
                    (viewBinding?.etText?:return).setText(qa?.text)
                }else{
                    viewBinding?.tvTitle?.setText("")
                    (viewBinding?.etText?:return).setText("")
                }
            }
            5 -> {
                viewBinding?.tvTitle?.setText("家的简介")
                viewBinding.etText.setHint(viewBinding.etText.resources.getString(R.string.article_publish_three_step_family))
                // A missing config value gives an empty string, so the resource hint set above
                // stays in place.
                val  str = AppConfigCache.getInstance().getAppConfig()?.article_publish?.step_three?.family_desc ?:""
                if (str.isNotEmpty()) setTitle(str)
                (viewBinding?.etText?:return).setText(text)
            }
        }
        viewBinding.run {
            this.tvSave.setOnClickListener { saveSth() }
            this.ivBack.setOnClickListener { activity?.onBackPressed() }
        }
    }

    private fun saveSth(){
          // Trimmed so leading and trailing whitespace is not saved.
          val str =    viewBinding?.etText?.text.toString().trim()
          if(type == 5 ){
              viewModel.tipLiveData.postValue(str)
          }else if(type == 4){
              viewModel.messageLiveData.postValue(str)
          }else if(type == 2){
              // The edited text is written into qa before qa itself is posted.
              qa?.text = str
              viewModel.qaLiveData.postValue(qa)
          }
          KeyboardUtils.hideKeyboard(activity)
          activity?.onBackPressed()
    }

    /**
     * Defaults to the resource hint; initView calls this only with a non-empty config value.
     */
    fun setTitle(title: String = resources.getString(R.string.article_publish_three_step_family)){
        viewBinding.etText.setHint(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = arguments
        if(b != null){
            qa = b.getParcelable(REQUEST_EDIT_QA)
            text = b.getString(REQUEST_EDIT_TEXT)?:""
            // getInt returns 0 when the key is absent, and 0 matches no branch in initView or
            // saveSth.
            type = b.getInt(REQUEST_EDIT_TYPE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
