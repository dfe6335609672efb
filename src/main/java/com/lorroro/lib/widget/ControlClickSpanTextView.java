/*
 * Stops a tap on text with clickable spans from firing a span when the finger stays down more than
 * 500 ms, unless long presses on links are allowed through the setter. onTouchEvent records the
 * time of each down event and compares it at the following up event. Every other event, and any
 * text without clickable spans, goes to the normal TextView handling.
 */
package com.lorroro.lib.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class ControlClickSpanTextView extends androidx.appcompat.widget.AppCompatTextView {
    //是否响应span上的长按事件 默认否
    private boolean linkIsResponseLongClick = false;
    /**
     * Wall-clock time of the last ACTION_DOWN, read at the next ACTION_UP.
     */
    private long lastDownTime;


    public ControlClickSpanTextView(Context context) {
        super(context);
    }

    public ControlClickSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlClickSpanTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = this.getText();
        if (null == text)
            return super.onTouchEvent(event);

        if (!linkIsResponseLongClick && text instanceof Spannable) {
            int start = 0;
            int end = text.length();

            Spannable buffer = (Spannable) text;
            ClickableSpan[] allList = buffer.getSpans(start, end, ClickableSpan.class);

            if (null == allList || allList.length == 0) return super.onTouchEvent(event);

            //判断我们的事件是不是手指放上去，抬起来
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastDownTime = System.currentTimeMillis();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastDownTime > 500) {//超过这个时间就认为是长按事件
                    // Returning true without calling super consumes the up event, so TextView
                    // never passes it on and the span's click does not fire; e.g. down at 1000 ms
                    // and up at 1600 ms is dropped.
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setLinkIsResponseLongClick(boolean linkIsResponseLongClick) {
        this.linkIsResponseLongClick = linkIsResponseLongClick;
    }
}
