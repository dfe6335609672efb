/*
 * Replaces the link spans already in a TextView's text with spans that, on click, pass the link
 * target and its visible text to a listener, and draws those links without an underline.
 * replaceLinks copies the text, swaps each URLSpan for a CustomUrlSpan over the same range, and
 * sets the copy back on the view.
 */
package com.lorroro.base.widget.textview;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CustomUrlSpan extends URLSpan {
    private UrlClickListener listener;
    private String url;
    private String text;
    public CustomUrlSpan(String url, String text, UrlClickListener listener) {
        super(url);
        this.listener = listener;
        this.url = url;
        this.text = text;
    }

    /**
     * Works only on spans already in the text; if there are none, setText is never called and the
     * view keeps its text.
     */
    public static void replaceLinks(TextView textView, UrlClickListener urlListener) {
        SpannableString spannable = new SpannableString(textView.getText());
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            // The visible text is read from the same start and end before the new span is set. For
            // example, a link over "here" at 5..9 passes "here" as originText.
            span = new CustomUrlSpan(span.getURL(), spannable.subSequence(start, end).toString(), urlListener);
            spannable.setSpan(span, start, end, 0);
            textView.setText(spannable);
        }
    }

    @Override
    @Instrumented
    public void onClick(View widget) {
        VdsAgent.onClick(this, widget);
        // Any exception from the listener is printed and swallowed so the click cannot crash the
        // view. This includes a NullPointerException when the span was built with a null listener.
        try {
            listener.onUrlClick(url, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The superclass sets the link colour and underline; only the underline is turned off
        // here.
        ds.setUnderlineText(false);
    }

    public interface UrlClickListener {
        void onUrlClick(String url, String originText);
    }
}
