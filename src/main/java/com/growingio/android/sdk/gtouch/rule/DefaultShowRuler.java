/*
 * Picks at most one popup to show for a tracked event from the popups held by the latest
 * configuration. updateTouchEventConfig swaps in the configured list, and getPopupWindowEvent
 * narrows it through a fixed chain of filters: event action and type, server-corrected time
 * window, filter expression, stored show history, then highest priority. It returns the most
 * recently updated survivor. Each filter builds a new list, so the stored list is not modified,
 * and the chain returns null as soon as a stage leaves nothing.
 */
package com.growingio.android.sdk.gtouch.rule;

import android.text.TextUtils;

import com.growingio.android.sdk.common.log.Logger;
import com.growingio.android.sdk.gtouch.data.DataHelper;
import com.growingio.android.sdk.gtouch.data.entity.PopupEventState;
import com.growingio.android.sdk.gtouch.data.entity.PopupWindowEvent;
import com.growingio.android.sdk.gtouch.data.entity.TouchEventConfig;
import com.growingio.android.sdk.gtouch.event.TrackEvent;
import com.growingio.android.sdk.gtouch.rule.filter.ExpressionFilter;
import com.growingio.android.sdk.gtouch.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public final class DefaultShowRuler implements ShowRuler {
    private static final String TAG = "DefaultShowRuler";
    /**
     * Starts empty, so lookups before any configuration find nothing; updateTouchEventConfig
     * replaces it as a whole rather than merging into it.
     */
    private List<PopupWindowEvent> mPopupWindowEvents = new ArrayList<>();
    private TouchEventConfig mTouchEventConfig;

    @Override
    public void updateTouchEventConfig(TouchEventConfig touchEventConfig) {
        if (touchEventConfig == null) {
            return;
        }
        synchronized (this) {
            List<PopupWindowEvent> popupWindowEvents = touchEventConfig.getPopupWindows();
            if (popupWindowEvents != null) {
                mPopupWindowEvents = popupWindowEvents;
            }
        }
    }

    @Override
    public boolean hasPopupWindowEvent(TrackEvent event) {
        for (PopupWindowEvent popupWindowEvent : mPopupWindowEvents) {
            if (popupWindowEvent.getRule().getAction().equals(event.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public PopupWindowEvent getPopupWindowEvent(TrackEvent event) {
        if (event == null || TextUtils.isEmpty(event.getAction())) {
            Logger.d(TAG, "Event action is NULL");
            return null;
        }

        // Reading the field once into a local keeps the whole chain working on one list even if a
        // new config is assigned meanwhile.
        List<PopupWindowEvent> popupWindowEvents = mPopupWindowEvents;
        popupWindowEvents = filterPopupWindowEventsByEvent(event, popupWindowEvents);
        if (popupWindowEvents.isEmpty()) {
            Logger.d(TAG, "TrackEvent don not pass by filterPopupWindowEventsByEvent");
            return null;
        }

        popupWindowEvents = filterPopupWindowEventsByTime(popupWindowEvents);
        if (popupWindowEvents.isEmpty()) {
            Logger.d(TAG, "TrackEvent don not pass by filterPopupWindowEventsByTime");
            return null;
        }

        popupWindowEvents = filterPopupWindowEventsByExpression(event, popupWindowEvents);
        if (popupWindowEvents.isEmpty()) {
            Logger.d(TAG, "TrackEvent don not pass by filterPopupWindowEventsByExpression");
            return null;
        }

        popupWindowEvents = filterPopupWindowEventsByHistoryState(popupWindowEvents);
        if (popupWindowEvents.isEmpty()) {
            Logger.d(TAG, "TrackEvent don not pass by filterPopupWindowEventsByHistoryState");
            return null;
        }

        popupWindowEvents = filterPopupWindowEventsByPriority(popupWindowEvents);
        if (popupWindowEvents.isEmpty()) {
            Logger.d(TAG, "TrackEvent don not pass by filterPopupWindowEventsByPriority");
            return null;
        }
        // The priority stage left at least one entry, which the update-time pick needs because it
        // reads index 0.
        return filterPopupWindowEventByUpdateTime(popupWindowEvents);
    }

    private List<PopupWindowEvent> filterPopupWindowEventsByEvent(TrackEvent event, List<PopupWindowEvent> events) {

        List<PopupWindowEvent> results = new ArrayList<>();
        for (PopupWindowEvent popupWindowEvent : events) {
            if (event.getAction().equals(popupWindowEvent.getRule().getAction())
                    && event.getType().equals(popupWindowEvent.getRule().getType())) {
                results.add(popupWindowEvent);
            }
        }
        return results;
    }

    private List<PopupWindowEvent> filterPopupWindowEventsByTime(List<PopupWindowEvent> events) {

        List<PopupWindowEvent> results = new ArrayList<>();
        for (PopupWindowEvent popupWindowEvent : events) {
            // Both bounds are inclusive and use TimeUtil's server-corrected time, so a rule with
            // startAt 100 and endAt 200 passes at exactly 100 or 200.
            long currentTime = TimeUtil.getServerCurrentTime();
            if (popupWindowEvent.getRule().getStartAt() <= currentTime && popupWindowEvent.getRule().getEndAt() >= currentTime) {
                results.add(popupWindowEvent);
            }
        }
        return results;
    }

    private List<PopupWindowEvent> filterPopupWindowEventsByExpression(TrackEvent event, List<PopupWindowEvent> events) {

        List<PopupWindowEvent> results = new ArrayList<>();
        for (PopupWindowEvent popupWindowEvent : events) {
            if (ExpressionFilter.eval(event, popupWindowEvent.getRule().getFilters())) {
                results.add(popupWindowEvent);
            }
        }
        return results;
    }

    private List<PopupWindowEvent> filterPopupWindowEventsByHistoryState(List<PopupWindowEvent> events) {

        List<PopupWindowEvent> results = new ArrayList<>();
        for (PopupWindowEvent popupWindowEvent : events) {
            // A popup is dropped once it has been clicked or its show count reaches the limit;
            // otherwise it passes only after its cooldown. The cooldown is in seconds: with
            // triggerCd 60 and a last show at T ms, the popup passes only after T + 60000,
            // measured on the device clock rather than server time.
            PopupEventState popupEventState = DataHelper.queryPopupEventState(popupWindowEvent.getId());
            if (popupEventState.isClicked()) {
                continue;
            }
            if (popupEventState.getShowCount() >= popupWindowEvent.getRule().getLimit()) {
                continue;
            }
            if (System.currentTimeMillis() > popupEventState.getShowTimestamp() + popupWindowEvent.getRule().getTriggerCd() * 1000L) {
                results.add(popupWindowEvent);
            }
        }
        return results;
    }

    private List<PopupWindowEvent> filterPopupWindowEventsByPriority(List<PopupWindowEvent> events) {

        List<PopupWindowEvent> results = new ArrayList<>();
        // Keeps every entry tied at the highest priority seen, clearing earlier ones when a higher
        // value appears; priorities 2, 5, 5 leave the two 5s. Starting at 0 means entries with
        // negative priority are never kept.
        int maxPriority = 0;
        for (PopupWindowEvent popupWindowEvent : events) {
            int priority = popupWindowEvent.getPriority();
            if (priority > maxPriority) {
                results.clear();
                results.add(popupWindowEvent);
                maxPriority = priority;
            } else if (priority == maxPriority) {
                results.add(popupWindowEvent);
            }
        }
        return results;
    }

    private PopupWindowEvent filterPopupWindowEventByUpdateTime(List<PopupWindowEvent> events) {
        // Strict less-than keeps the earlier entry on ties, so updateAt values 10, 30, 30 return
        // the second entry.
        PopupWindowEvent popupWindowEvent = events.get(0);
        for (int i = 1; i < events.size(); i++) {
            if (popupWindowEvent.getUpdateAt() < events.get(i).getUpdateAt()) {
                popupWindowEvent = events.get(i);
            }
        }
        return popupWindowEvent;
    }
}
