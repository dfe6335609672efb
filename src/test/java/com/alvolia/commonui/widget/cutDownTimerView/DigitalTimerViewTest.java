package com.alvolia.commonui.widget.cutDownTimerView;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lorroro.m.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DigitalTimerViewTest {

    private static String shown(DigitalTimerView view) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < view.getChildCount(); i++) {
            text.append(((TextView) view.getChildAt(i).findViewById(R.id.tvCutDownText)).getText());
        }
        return text.toString();
    }

    private static DigitalTimerView timer() {
        Context context = RuntimeEnvironment.getApplication();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-2, -2);
        DigitalTimerView view = new DigitalTimerView(context);
        view.setSubTimeView(R.layout.view_flashsale_cutdown_text, params)
                .setSuffixView(R.layout.view_flashsale_cutdown_text, null)
                .setViewUpdater(new CutDownTextUpdater(R.id.tvCutDownText, R.id.tvCutDownText));
        return view;
    }

    @Test
    public void splitsTheTimeLeftIntoDaysAndClock() {
        DigitalTimerView view = timer();
        // 1 day, 2 h, 3 min, 4 s
        view.start(((24 + 2) * 3600 + 3 * 60 + 4) * 1000L);
        assertEquals("1天02:03:04", shown(view));
    }

    @Test
    public void withoutHoursTheMinutesCountTheWholeTime() {
        DigitalTimerView view = timer().hideHour();
        view.start((2 * 3600 + 5 * 60 + 9) * 1000L);
        assertEquals("125:09", shown(view));
    }
}
