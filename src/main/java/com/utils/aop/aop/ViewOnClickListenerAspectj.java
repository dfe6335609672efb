package com.utils.aop.aop;

import android.view.View;

import com.lorroro.analysis.R;
import com.lorroro.analysis.analysis.BaseAnalysisUtil;

import org.aspectj.lang.JoinPoint;

/**
 * Click advice that the woven click handlers call after they ran: a clicked view that
 * BaseAnalysisUtil.trackView/tagView tagged with a statsign is reported as a click.
 */
public class ViewOnClickListenerAspectj {

    private static final ViewOnClickListenerAspectj INSTANCE = new ViewOnClickListenerAspectj();

    public static ViewOnClickListenerAspectj aspectOf() {
        return INSTANCE;
    }

    /**
     * After View.OnClickListener.onClick.
     */
    public void onViewClickAOP(JoinPoint joinPoint) {
        reportClick(joinPoint);
    }

    /**
     * After a click handler written as a lambda.
     */
    public void dealWithLambda(JoinPoint joinPoint) {
        reportClick(joinPoint);
    }

    /**
     * After DialogInterface.OnClickListener.onClick; a dialog button carries no view, so only a view argument is reported.
     */
    public void onDialogClickAOP(JoinPoint joinPoint) {
        reportClick(joinPoint);
    }

    /**
     * After onBackPressed; a back press carries no view, so only a view argument is reported.
     */
    public void onViewClickBack(JoinPoint joinPoint) {
        reportClick(joinPoint);
    }

    private void reportClick(JoinPoint joinPoint) {
        if (joinPoint == null || joinPoint.getArgs() == null) {
            return;
        }
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                View view = (View) arg;
                Object statSign = view.getTag(R.id.tag_statsign);
                if (statSign != null) {
                    BaseAnalysisUtil.Companion.logClick(statSign.toString(), tag(view, R.id.tag_showId),
                            tag(view, R.id.tag_cId), tag(view, R.id.tag_sessionId), tag(view, R.id.tag_c_name));
                }
                return;
            }
        }
    }

    private static String tag(View view, int id) {
        Object value = view.getTag(id);
        return value == null ? "" : value.toString();
    }
}
