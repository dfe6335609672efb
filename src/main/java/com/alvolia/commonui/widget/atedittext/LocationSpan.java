package com.alvolia.commonui.widget.atedittext;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.widget.EditText;

import com.entity.LocationEvent;

/**
 * A location in an AtEditText's text: the marker Ψ, the location's name and a space, kept as one unit. The span
 * follows the text as it is edited; once its text is deleted, getStart() and getEnd() are -1.
 */
public class LocationSpan {
    private static final String MARKER = "\u03a8";

    private final LocationEvent event;
    private final EditText editText;

    /**
     * Marks the text from start to end as the location; with start and end below 0, inserts the location's text
     * at the cursor first.
     */
    public LocationSpan(LocationEvent event, EditText editText, int start, int end) {
        this.event = event;
        this.editText = editText;
        Editable text = editText.getText();
        if (start < 0 || end < 0) {
            String location = MARKER + event.name + " ";
            start = Math.max(editText.getSelectionStart(), 0);
            text.insert(start, location);
            end = start + location.length();
        }
        text.setSpan(this, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new LocationTextSpan(Color.parseColor("#103B75")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** The length of the text that a location takes: the marker, its name and a space. */
    public static int getLength(LocationEvent event) {
        return MARKER.length() + (event.name == null ? 4 : event.name.length()) + 1;
    }

    public LocationEvent getEvent() {
        return event;
    }

    public int getStart() {
        return editText.getText().getSpanStart(this);
    }

    public int getEnd() {
        return editText.getText().getSpanEnd(this);
    }

    /** Whether the cursor at position falls inside the location (at its end too when includeEnd). */
    public boolean containsCursor(int position, boolean includeEnd) {
        int start = getStart();
        int end = getEnd();
        return start >= 0 && position > start && (includeEnd ? position <= end : position < end);
    }

    /**
     * A selection takes the location whole or not at all: a selection that reaches into it is widened over it.
     * Not valid once the location's text is gone.
     */
    public SelectionAdjustment adjustSelection(int selStart, int selEnd) {
        int start = getStart();
        int end = getEnd();
        if (start < 0 || end < 0) {
            return new SelectionAdjustment(selStart, selEnd, false);
        }
        if (selStart < end && selEnd > start) {
            return new SelectionAdjustment(Math.min(selStart, start), Math.max(selEnd, end), true);
        }
        return new SelectionAdjustment(selStart, selEnd, true);
    }
}
