/*
 * Shows the badges a user has earned in a three-column staggered grid. onCreate reads the user id
 * from the arguments. onViewCreated then registers the view model observers, builds the list and
 * starts the load. Loaded badges are appended to mItemList, which the adapter shares, and a
 * failure shows an error view that retries on tap. Tapping a badge opens its detail page with the
 * badge level id and the same user id.
 */
package com.lorroro.m.ui.userCenter.signet

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.entity.Badge
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.viewModel.SignetViewModel
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.mobile.utils.observeSafely

class BadgeGotListFragment : BaseLifeCycleSupportFragment() {
    lateinit var mAdapter: BadgeGotListAdapter
    lateinit var signetViewModel: SignetViewModel
    private val mItemList = ArrayList<Badge>()


    var userId: String = ""

    companion object {

        /**
         * The "userId" key must match the one onCreate reads back.
         */
        fun newInstance(userId: String): BadgeGotListFragment {
            val fragment = BadgeGotListFragment()
            val bundle = Bundle()
            bundle.putString("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_signet_got_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        initView()

        // Loading starts only after the observers and the adapter exist, because handleData uses
        // mAdapter.
        signetViewModel.loadBadgeGotList(userId)
    }

    private fun bindViewModel() {
        signetViewModel = ViewModelProvider(this).get(SignetViewModel::class.java)
        // Errors inside the data consumer go to errorLiveData, so they end up in the same error
        // view as load failures.
        signetViewModel.badgeListLiveData.observeSafely(this) { it ->
            handleData(it.data.list)
        }.onError { err -> signetViewModel.postError(err, signetViewModel.errorLiveData) }
        signetViewModel.errorLiveData.observe(this) { _ ->
            requireView().requireViewById<HHZLoadingView>(R.id.loadingView).showError(getString(R.string.error_msg)) {
                // Tapping the error view retries the request.
                signetViewModel.loadBadgeGotList(userId)
            }
        }
    }

    /**
     * Appends rather than replaces, so each successful load adds to the rows already shown.
     */
    private fun handleData(info: java.util.ArrayList<Badge>) {
        mItemList.addAll(info)
        mAdapter.notifyDataSetChanged()
    }


    private fun initView() {
        val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        // Stops the layout from moving items between columns to fill gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
        mAdapter = BadgeGotListAdapter(context!!, mItemList, openBadegeClickListener)
        val rv = requireView().requireViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = layoutManager
        rv.adapter = mAdapter

        requireView().requireViewById<View>(R.id.ivBack).setOnClickListener { activity?.finish() }
    }

    /**
     * Relies on the clicked view carrying its Badge under tag_item; otherwise the cast throws.
     */
    val openBadegeClickListener = View.OnClickListener {
        val badge = it.getTag(R.id.tag_item) as Badge
        RouteNavigator.openBadgeDetail(this.activity?.javaClass?.simpleName, badge.badge_level_id, userId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires arguments to be set, as newInstance does. A missing key gives an empty id.
        userId = arguments?.getString("userId", "")!!
    }

}
