/*
 * Counts down to a fixed point on SystemClock.elapsedRealtime() and shows the time left as a row
 * of inflated number views, each optionally followed by a separator view. start sets the end time
 * and calls onTick, which shows the remainder rounded up to whole seconds, reports it to the
 * listener and posts itself again for the moment the shown second changes. show rebuilds the row
 * through buildViews whenever it is empty or the day part appears or vanishes, then hands each
 * value and separator to the CutDownTextUpdater. The option setters clear the row so the next tick
 * rebuilds it; attach and detach stop and restart the posted tick without moving the end time.
 */
package com.alvolia.commonui.widget.cutDownTimerView;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A countdown shown as a row of number views with separators between them (days, hours, minutes,
 * seconds). The number and separator views are inflated from the layouts given with
 * setSubTimeView and setSuffixView and filled by the CutDownTextUpdater; start counts down from
 * the time left and ticks once a second.
 */
public class DigitalTimerView extends LinearLayout implements ITimer {
    /**
     * Unit indexes: they index timeViews, suffixViews and the values array in show, and are passed
     * to the updater so it can tell the parts apart; the row is laid out in this order.
     */
    public static final int UNIT_DAY = 0;
    public static final int UNIT_HOUR = 1;
    public static final int UNIT_MINUTE = 2;
    public static final int UNIT_SECOND = 3;

    /**
     * Unit lengths in milliseconds; DAY comes to 86,400,000.
     */
    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** null: the day part shows only while a day or more is left. */
    private Boolean hideDay;
    /**
     * Set by hideHour and never cleared: no day or hour part, and the minutes carry all the time
     * left.
     */
    private boolean hideHour;
    /**
     * When true the seconds get a separator too; otherwise they are the one shown part without
     * one.
     */
    private boolean showLastSuffix;
    /**
     * Layout resource of each number view; 0 means buildViews inflates nothing and the row stays
     * empty.
     */
    private int subTimeLayout;
    /**
     * When non-null each inflated view gets its own copy of these params; otherwise it keeps the
     * params it was inflated with. The same holds for suffixParams.
     */
    private ViewGroup.LayoutParams subTimeParams;
    /**
     * Layout resource of each separator; 0 means no separators at all.
     */
    private int suffixLayout;
    private ViewGroup.LayoutParams suffixParams;
    /**
     * Fills the views on each show; while null the views are built but never written.
     */
    private CutDownTextUpdater updater;
    private OnCountTimeListener listener;

    /** SystemClock.elapsedRealtime() at which the time is up; 0 before start. */
    private long endAt;
    /**
     * True from start until the time is up or cancel; it stays true while detached so
     * onAttachedToWindow can resume.
     */
    private boolean running;
    /**
     * Whether the current row begins with a day part; show compares it with dayShown to know when
     * to rebuild.
     */
    private boolean builtWithDay;
    /**
     * Indexed by the UNIT_ constants; slots of units not in the current row are null and show
     * skips them.
     */
    private final View[] timeViews = new View[4];
    private final View[] suffixViews = new View[4];

    /**
     * One shared instance, so removeCallbacks can drop a pending tick before another is posted.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    public DigitalTimerView(Context context) {
        this(context, null);
    }

    public DigitalTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public DigitalTimerView hideDay(boolean hide) {
        hideDay = hide;
        // Clearing makes the next show rebuild the row under the new rule; the other option
        // setters clear for the same reason.
        clearViews();
        return this;
    }

    /** Shows minutes and seconds only; the minutes then count the whole time left. */
    public DigitalTimerView hideHour() {
        hideHour = true;
        clearViews();
        return this;
    }

    /** Puts a separator after the seconds too (the "秒" of unit separators). */
    public DigitalTimerView showLastSuffix() {
        showLastSuffix = true;
        clearViews();
        return this;
    }

    public DigitalTimerView setSubTimeView(int layoutRes, ViewGroup.LayoutParams params) {
        subTimeLayout = layoutRes;
        subTimeParams = params;
        // The old views came from the previous layout, so they are dropped and the next tick
        // inflates the new one.
        clearViews();
        return this;
    }

    public DigitalTimerView setSuffixView(int layoutRes, ViewGroup.LayoutParams params) {
        suffixLayout = layoutRes;
        suffixParams = params;
        clearViews();
        return this;
    }

    public DigitalTimerView setViewUpdater(CutDownTextUpdater updater) {
        // No rebuild: the existing views are filled by the new updater on the next tick.
        this.updater = updater;
        return this;
    }

    @Override
    public void setOnCountTimeListener(OnCountTimeListener listener) {
        this.listener = listener;
    }

    @Override
    public void start(long millis) {
        // Negative durations count as zero; elapsedRealtime keeps running through deep sleep and
        // ignores wall-clock changes, so the end time stays fixed.
        endAt = SystemClock.elapsedRealtime() + Math.max(millis, 0);
        running = true;
        // Drops a tick still pending from an earlier start so two tick chains never run at once.
        removeCallbacks(tick);
        // The first tick runs now, so the time shows at once and a start with zero or less ends
        // within this call.
        onTick();
    }

    @Override
    public void cancel() {
        running = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A list row that comes back on screen goes on from the same end time.
        if (running) {
            // Time kept passing while detached, so this tick shows the real remainder, or ends the
            // countdown if it ran out meanwhile.
            removeCallbacks(tick);
            onTick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps ticks from running off screen; running stays set so reattaching resumes.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private void onTick() {
        // Clamped at zero so a late tick never shows a negative time.
        long left = Math.max(endAt - SystemClock.elapsedRealtime(), 0);
        // Rounds up to whole seconds so 0 shows only at the end: 1500 ms left shows 2 s, 1000 ms
        // shows 1 s, 1 ms shows 1 s.
        show((left + SECOND - 1) / SECOND * SECOND);
        // At zero the chain stops here without posting again, and onEnd is called.
        if (left <= 0) {
            running = false;
            if (listener != null) {
                listener.onEnd(this);
            }
            return;
        }
        if (listener != null) {
            // The listener gets the raw milliseconds, not the rounded value shown.
            listener.countTime(left);
        }
        // Next tick when the shown second changes.
        long delay = left % SECOND;
        // left % SECOND is the time until the rounded value drops: with 1500 ms left the next tick
        // comes after 500 ms, when 1 s shows; an exact multiple waits a full second.
        postDelayed(tick, delay == 0 ? SECOND : delay);
    }

    /**
     * hideHour rules out a day part; otherwise a null hideDay shows days only while at least DAY
     * (rounded) is left, and a set value decides outright.
     */
    private boolean dayShown(long left) {
        if (hideHour) {
            return false;
        }
        return hideDay == null ? left >= DAY : !hideDay;
    }

    private void show(long left) {
        boolean withDay = dayShown(left);
        // Rebuilds when the row is empty or the day part must appear or vanish, e.g. with hideDay
        // null when 1 d 00:00:00 turns into 23:59:59.
        if (getChildCount() == 0 || withDay != builtWithDay) {
            buildViews(withDay);
        }
        if (updater == null) {
            return;
        }
        // Each part takes only what the larger shown parts leave: 90,061,000 ms gives 1 d 1 h 1 m
        // 1 s with the day part, 25 h 1 m 1 s without it, and 1501 m 1 s with hideHour.
        long days = withDay ? left / DAY : 0;
        long rest = left - days * DAY;
        long hours = hideHour ? 0 : rest / HOUR;
        rest -= hours * HOUR;
        long minutes = rest / MINUTE;
        long seconds = (rest - minutes * MINUTE) / SECOND;
        long[] values = {days, hours, minutes, seconds};
        // Separators are refreshed on every tick too, given only their unit.
        for (int unit = UNIT_DAY; unit <= UNIT_SECOND; unit++) {
            if (timeViews[unit] != null) {
                updater.updateTime(timeViews[unit], unit, values[unit]);
            }
            if (suffixViews[unit] != null) {
                updater.updateSuffix(suffixViews[unit], unit);
            }
        }
    }

    private void clearViews() {
        // Drops the views and their slots; nothing is inflated again until the next show.
        removeAllViews();
        for (int i = 0; i < 4; i++) {
            timeViews[i] = null;
            suffixViews[i] = null;
        }
    }

    private void buildViews(boolean withDay) {
        clearViews();
        // Recorded so show can tell when the day part changes.
        builtWithDay = withDay;
        // Without a number layout the row stays empty, and since getChildCount is then 0, show
        // calls buildViews again on every tick.
        if (subTimeLayout == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The row starts at days, at minutes with hideHour, else at hours; withDay is never true
        // with hideHour, as dayShown returns false then.
        int first = withDay ? UNIT_DAY : hideHour ? UNIT_MINUTE : UNIT_HOUR;
        for (int unit = first; unit <= UNIT_SECOND; unit++) {
            View time = inflater.inflate(subTimeLayout, this, false);
            // A copy per child, so views never share one params object; without given params the
            // view keeps those generated when it was inflated against this layout.
            addView(time, subTimeParams != null ? new LayoutParams(subTimeParams) : time.getLayoutParams());
            timeViews[unit] = time;
            // Every shown unit gets a separator after it except seconds, which get one only with
            // showLastSuffix.
            if (suffixLayout != 0 && (unit != UNIT_SECOND || showLastSuffix)) {
                View suffix = inflater.inflate(suffixLayout, this, false);
                addView(suffix, suffixParams != null ? new LayoutParams(suffixParams) : suffix.getLayoutParams());
                suffixViews[unit] = suffix;
            }
        }
    }
}
