/*
 * Handles touches on clickable spans in a TextView: a press selects the span's text and a release
 * runs its click. A tap outside any span clears the selection and is reported as not handled.
 * Every other touch action goes to the standard Touch scrolling. A single shared instance is
 * created on the first getInstance call.
 */
package com.lorroro.mobile.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alvolia.commonui.widget.textview.HhzTextView;

public class SpanLinkMovementMethod extends LinkMovementMethod{
    static SpanLinkMovementMethod instance;

    public static SpanLinkMovementMethod getInstance() {
        if(instance == null) {
            instance = new SpanLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts view coordinates to layout coordinates. Example: a tap at x 50 with 10 px
            // of left padding and the text scrolled 20 px gives x = 50 − 10 + 20 = 60.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                // On both press and release, an HhzTextView is marked through linkHit whenever a
                // span was hit.
                if(widget instanceof HhzTextView){
                    ((HhzTextView)widget).linkHit = true;
                }
                return true;
            } else {
                Selection.removeSelection(buffer);
                // 未点中链接：清除选中，交给父类处理，但不消费事件
                super.onTouchEvent(widget, buffer, event);
                // The parent class still sees the event, but false is returned, so the event is
                // reported as not consumed.
                return false;
            }
        }
        // Moves, cancels and any other actions skip the span lookup and go straight to scrolling.
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
