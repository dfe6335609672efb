/*
 * Adapts the activity's list of blocked users to list rows, reusing recycled row views through a
 * view holder kept in each view's tag. Tapping a row's avatar or name opens that user's profile
 * with "BlackList" as the source. Tapping the attention view asks the operation view model to
 * unblock the uid. The row is removed by the activity once the result arrives, not by this
 * adapter.
 */
package com.lorroro.m.ui.homepage.me.blackList

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.m.R
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.m.widget.UserNameTextView
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * 黑名单列表 Adapter
 */
class BlackListAdapter(context: Context?, private val viewModel: UserOperationViewModel?,
                       private val dataList: List<HZUserInfo>) : BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int = dataList.size
    override fun getItem(position: Int): Any = dataList.get(position)
    /**
     * Ids are positions, so they move when a row above is removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val info = dataList.get(position)
        val view: View
        val holder: ViewHolder
        // A new row inflates the layout and caches its four child views in the holder; a recycled
        // row takes the holder back from its tag.
        if (convertView == null) {
            holder = ViewHolder()
            view = inflater.inflate(R.layout.black_user_info, null)
            holder.userNameView = view.findViewById(R.id.tv_u_name)
            holder.areaView = view.findViewById(R.id.tv_u_area)
            holder.iconView = view.findViewById(R.id.iv_u_icon)
            holder.attentionView = view.findViewById(R.id.iv_attention)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        // A local function captures this position's info, so each bind gives the row listeners for
        // its current user.
        fun onItemClick(view: View) {
            when (view.id) {
                R.id.iv_u_icon, R.id.tv_u_name -> {
                    val analysis = FromAnalysisInfo()
                    analysis.act_from = "BlackList"
                    RouteNavigator.openUserCenterWithParams(info.uid, view.context.javaClass.simpleName, null, null, analysis)
                }
                // The list is not changed here. The activity drops the row when cancelBlackResult
                // reports the uid.
                R.id.iv_attention -> viewModel?.cancleUserBlack(info.uid)
            }
        }

        val listener = View.OnClickListener {
            onItemClick(it)
        }

        holder.userNameView!!.setUser(info, false)
        // A null area code hides the area text. Otherwise the text is shown and filled in when the
        // area lookup calls back with province and city.
        info.area_code?.let { area_code ->
            holder.areaView!!.visibility = View.VISIBLE
            HHZAreaKit.getProvinceAndCityNameByCode(area_code, true, true) { province: String, city: String ->
                holder.areaView!!.text = province + " " + city
            }
        } ?: run {
            holder.areaView!!.visibility = View.GONE
        }


        // A null or empty avatar loads an empty uri, which clears the recycled row's image.
        BaseHhzImageLoader.loadImage(holder.iconView, info.avatar)
        // The listeners are reset on every bind, replacing those left by the user the recycled
        // view showed before.
        holder.attentionView!!.setOnClickListener(listener)
        holder.userNameView!!.setOnClickListener(listener)
        holder.iconView!!.setOnClickListener(listener)
        return view
    }

    /**
     * The fields stay nullable but are filled once when the row is inflated, before any bind reads
     * them.
     */
    internal inner class ViewHolder {
        var userNameView: UserNameTextView? = null
        var areaView: TextView? = null
        var iconView: HhzImageView? = null
        var attentionView: TextView? = null
    }
}
