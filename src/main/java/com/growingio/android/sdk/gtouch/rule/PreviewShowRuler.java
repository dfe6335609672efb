/*
 * Preview ShowRuler that holds only the first popup of the last configuration. It returns that
 * popup whenever the event's type and action match and the stored show state allows it, with no
 * time window, expression or priority checks.
 */
package com.growingio.android.sdk.gtouch.rule;

import com.growingio.android.sdk.gtouch.data.DataHelper;
import com.growingio.android.sdk.gtouch.data.entity.PopupEventState;
import com.growingio.android.sdk.gtouch.data.entity.PopupWindowEvent;
import com.growingio.android.sdk.gtouch.data.entity.TouchEventConfig;
import com.growingio.android.sdk.gtouch.event.TrackEvent;

import java.util.List;

public class PreviewShowRuler implements ShowRuler {

    /**
     * Null until a config with at least one popup arrives; only a null config clears it again.
     */
    private PopupWindowEvent mPopupWindowEvent;

    @Override
    public void updateTouchEventConfig(TouchEventConfig touchEventConfig) {
        // A null config clears the preview popup, while a config with a null or empty list keeps
        // the previous one.
        if (touchEventConfig == null) {
            mPopupWindowEvent = null;
            return;
        }
        List<PopupWindowEvent> popupWindowEvents = touchEventConfig.getPopupWindows();
        if (popupWindowEvents != null && !popupWindowEvents.isEmpty()) {
            mPopupWindowEvent = popupWindowEvents.get(0);
        }
    }

    @Override
    public boolean hasPopupWindowEvent(TrackEvent event) {
        // Always false, whatever popup is held.
        return false;
    }

    @Override
    public PopupWindowEvent getPopupWindowEvent(TrackEvent event) {
        if (mPopupWindowEvent == null) {
            return null;
        }
        if (event.getType().equals(mPopupWindowEvent.getRule().getType())
                && event.getAction().equals(mPopupWindowEvent.getRule().getAction())) {
            PopupEventState popupEventState = DataHelper.queryPopupEventState(mPopupWindowEvent.getId());
            // Uses the same history rules as the default ruler: a reached limit or a click means
            // no show, and the cooldown in seconds must have passed since the last show.
            if (popupEventState.getShowCount() >= mPopupWindowEvent.getRule().getLimit()) {
                return null;
            }
            if (popupEventState.isClicked()) {
                return null;
            }
            if (System.currentTimeMillis() > popupEventState.getShowTimestamp()
                    + mPopupWindowEvent.getRule().getTriggerCd() * 1000L) {
                return mPopupWindowEvent;
            }
        }
        return null;
    }

}
