/*
 * Shows a loading view, asks TagSearchViewModel to check the tag's keyword and reacts to whichever
 * LiveData answers. searchResult either opens the returned link and finishes, or falls back to
 * showAggregation. errorData always falls back to showAggregation, which adds AggregationFragment
 * into flContent. The Statistical from the "info" extra, or a new one when the extra is absent,
 * supplies the keyword and the analysis info for both paths.
 */
package com.lorroro.m.ui.search.searchTag.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.Statistical
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityTagSearchNewBinding
import com.lorroro.m.router.LinkRouter

/**
 * A tag's search page ("/search/tag_search"): the tag is checked first; a valid tag with a link
 * opens that link in its place, any other (or a failed check) shows the tag's aggregation page.
 */
@Route(path = "/search/tag_search")
class TagSearchActivity : BaseLifyCycleActivity() {

    private lateinit var binding: ActivityTagSearchNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTagSearchNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val info: Statistical = intent.getParcelableExtra("info") ?: Statistical()
        // Returns early only when a fragment was actually restored; a page recreated before the
        // check answered runs the check again.
        if (savedInstanceState != null && supportFragmentManager.findFragmentById(R.id.flContent) != null) {
            return
        }
        val viewModel = ViewModelProvider(this).get(TagSearchViewModel::class.java)
        viewModel.searchResult.observe(this) { result ->
            binding.loadingView.loadingComplete()
            // Both conditions must hold: isValid must be the string "1" and link must be
            // non-empty.
            if (result.isValid == "1" && !result.link.isNullOrEmpty()) {
                LinkRouter.openLink(this, result.link, TagSearchActivity::class.java.simpleName, info.fromAnalysisInfo, null)
                // Finishing after the link opens takes this page off the back stack.
                finish()
            } else {
                showAggregation(info)
            }
        }
        viewModel.errorData.observe(this) {
            binding.loadingView.loadingComplete()
            showAggregation(info)
        }
        binding.loadingView.showLoading()
        viewModel.checkTag(info.keyword)
    }

    private fun showAggregation(info: Statistical) {
        // Prevents a second AggregationFragment when the page was restored with one or the
        // fallback runs twice.
        if (supportFragmentManager.findFragmentById(R.id.flContent) == null) {
            // commitAllowingStateLoss, because the answer can arrive after the state was saved,
            // when commit would throw.
            supportFragmentManager.beginTransaction()
                .add(R.id.flContent, AggregationFragment.newInstance(info.keyword, info.fromAnalysisInfo))
                .commitAllowingStateLoss()
        }
    }
}
