/*
 * Forwards a skip_to link to InteriorRouter.checkLink, using the calling context's simple class
 * name as the source. The two shorter overloads pass a null user, and the shortest also passes a
 * new FromAnalysisInfo.
 */
package com.lorroro.m.router;

import android.content.Context;

import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.HZUserInfo;

public class ModuleSwticher {


    public static boolean actionAction(Context mContext, String skip_to, FromAnalysisInfo fromAnalysisInfo) {

        return actionAction(mContext, skip_to, null, fromAnalysisInfo);
    }

    public static boolean actionAction(Context mContext, String skip_to) {

        return actionAction(mContext, skip_to, null, new FromAnalysisInfo());
    }

    public static boolean actionAction(Context mContext, String skip_to, HZUserInfo userInfo, FromAnalysisInfo fromAnalysisInfo) {

        return InteriorRouter.checkLink(mContext, skip_to, mContext.getClass().getSimpleName() , fromAnalysisInfo, userInfo);
    }

}
