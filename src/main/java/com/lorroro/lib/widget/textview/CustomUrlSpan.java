/*
 * Replaces each URLSpan in a TextView's text with a span that sends clicks to a caller-supplied
 * Command, passing the link's URL and its visible text. It also draws those links without
 * underline. applyCommand does the swap on existing text, and onClick then forwards to
 * Command.execute.
 */
package com.lorroro.lib.widget.textview;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CustomUrlSpan extends URLSpan {
    private static final String URL_SCHEME = "hhzb://";

    private Command command;
    private String url;
    private String linkText;

    public CustomUrlSpan(String url, String text, Command command) {
        super(url);
        this.command = command;
        this.url = url;
        linkText = text;
    }

    @Override
    @Instrumented
    public void onClick(View widget) {
        VdsAgent.onClick(this, widget);
        // Exceptions thrown by the command are caught and printed, so a failing handler does not
        // escape the click dispatch.
        try {
            command.execute(url, linkText);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The link colour set by the superclass stays; only the underline is removed.
        ds.setUnderlineText(false);
    }

    public static void applyCommand(TextView textView, Command command) {
        // Spans are swapped in a copy of the view's current text, and that copy is then set back
        // on the view.
        final SpannableString messageText = new SpannableString(textView.getText());
        for (final URLSpan span : messageText.getSpans(0, messageText.length(), URLSpan.class)) {
            final int intStart = messageText.getSpanStart(span);
            final int intEnd = messageText.getSpanEnd(span);
            // The text the span covers becomes linkText; for "see example" with a span over
            // characters 4 to 11, linkText is "example".
            final CharSequence charSequence = messageText.subSequence(intStart, intEnd);
            messageText.removeSpan(span);
            // The replacement keeps the old span's URL and range and uses flags 0.
            messageText.setSpan(new CustomUrlSpan(span.getURL(), charSequence.toString(), command), intStart,
                                intEnd, 0);
            textView.setText(messageText);
        }
    }

    public static abstract interface Command {
        public abstract void execute(String paramString1, String paramString2);
    }
}
