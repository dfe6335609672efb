/*
 * Opens a brand's shop when its strip is tapped. It logs the click with the signed-in user's uid
 * and the brand's id and name, then launches the shop's app URL as a view intent in a new task.
 * Any exception on that path, such as no activity handling the URI, falls back to opening the
 * shop's web URL through LinkRouter with the fragment's analytics info.
 */
package com.lorroro.m.ui.brand.fragment

import android.content.Intent
import android.net.Uri
import android.view.View

import com.entity.BrandShopInfoBean
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.m.app.JApplication
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.stat.BrandTracker
import com.lorroro.m.stat.TrackerProvider

internal class ShopClickListener(
    private val shopInfo: BrandShopInfoBean,
    private val fragment: BrandDetailFragment
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        TrackerProvider.get(BrandTracker::class.java)
            .trackShopClick(JApplication.getInstance().currentUserCache.uid,
                fragment.mUserInfo?.brand?.brand_id,
                fragment.mUserInfo?.brand?.name,
                "BrandDetail")
        try {
            val action = Intent.ACTION_VIEW
            val data = Uri.parse(shopInfo.app_url)
            val intent = Intent(action, data)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            //拉起失败就走web
            LinkRouter.open(fragment.context, shopInfo.url, "BrandDetail", fragment.fromAna, null)
        }
    }

}
