/*
 * Click action for one home float item. invoke first opens floatEntity.link through LinkRouter
 * from the activity. It then logs a click with the float's statSign, the activity's show and
 * page-record ids, the app session id and the activity's class name.
 */
package com.lorroro.m.ui.homepage

import com.entity.HomeFloatEntity
import com.lorroro.analysis.analysis.BaseAnalysisUtil
import com.lorroro.m.app.JApplication
import com.lorroro.m.router.LinkRouter

class HomepageActivityFloatLinkAction(
    private val activity: HomepageActivity,
    private val floatEntity: HomeFloatEntity.FloatEntity,
) : () -> Unit {

    override fun invoke() {
        LinkRouter.openLink(activity, floatEntity.link, "", null, null)
        BaseAnalysisUtil.logClick(floatEntity.statSign, activity.showId, activity.pageRecordId, JApplication.getInstance().sessionId, activity.javaClass.simpleName)
    }
}
