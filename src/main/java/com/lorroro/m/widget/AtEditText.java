/*
 * An edit field that inserts @mentions, plain text pieces and location tags, colours each inserted
 * string wherever it still appears, and reports entries that have disappeared from the text.
 * Inserts through addAt, replaceWithAt and insertPlainText record the string in a list and then
 * call refreshSpans. refreshSpans re-scans the whole text, colours every occurrence, drops entries
 * it no longer finds and notifies the delete listeners. Edits schedule the same refresh through
 * the text watcher, 100 ms after the last change. The selection hook and the delete-key listener
 * keep the caret out of location tags and make a tag delete as one unit.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.ParcelableSpan;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.alvolia.commonui.widget.atedittext.LocationSpan;
import com.alvolia.commonui.widget.atedittext.SelectionAdjustment;
import com.entity.LocationEvent;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.emoji.widget.SimpleDraweeSpanEditText;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class AtEditText extends SimpleDraweeSpanEditText {
    /**
     * Rebuilt from the current text on each refreshSpans call; colour spans are set on it and then
     * pushed back with setText.
     */
    SpannableString spannableText = new SpannableString(getText());
    private ArrayList<String> ats = new ArrayList<>();
    /**
     * Names added by replaceWithAt; addAt does not count them toward the limit or check them for
     * duplicates.
     */
    private ArrayList<String> replacedAts = new ArrayList<>();
    /**
     * Text pieces added by insertPlainText; refreshSpans reports missing ones to
     * goodsDeleteListener.
     */
    private ArrayList<String> insertedTexts = new ArrayList<>();
    /**
     * Filled only by setLocation and pruned by the text watcher after deletions.
     */
    private List<LocationSpan> locationSpans = new ArrayList<>();
    /**
     * Scratch list used by the watcher and cleared right after each use.
     */
    private List<LocationSpan> spansToRemove = new ArrayList<>();
    private AtDeleteListener atDeleteListener;
    private GoodsDeleteListener goodsDeleteListener;
    /**
     * Kept in a field so refreshSpans can detach it while it calls setText.
     */
    AtTextWatcher textWatcher;
    /**
     * Pending delayed refresh; each edit disposes it before scheduling a new one.
     */
    io.reactivex.disposables.Disposable refreshDisposable;
    /**
     * addAt refuses new names once ats holds this many; the default is 5.
     */
    private int maxAtCount = 5;

    public AtEditText(Context context) {
        super(context);
        init();
    }

    public AtDeleteListener getAtDeleteListener() {
        return atDeleteListener;
    }

    /**
     * Returns the live list, so changes made by the caller affect the limit and duplicate checks.
     */
    public ArrayList<String> getAts() {
        return ats;
    }

    public GoodsDeleteListener getGoodsDeleteListener() {
        return goodsDeleteListener;
    }

    /**
     * Produces one event per tracked span, in the order the spans were added.
     */
    public List<LocationEvent> getLocation() {
        List<LocationEvent> locationEvents = new ArrayList<>();
        for (LocationSpan span : locationSpans) {
            locationEvents.add(span.getEvent());
        }
        return locationEvents;
    }

    public int getMaxAtCount() {
        return maxAtCount;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Field initializers run after the superclass constructor, so this can be null if the
        // superclass triggers a selection change while it is being constructed.
        if (locationSpans == null) {
            return;
        }
        int newStart = selStart;
        int newEnd = selEnd;
        for (LocationSpan span : locationSpans) {
            if (selStart == selEnd) {
                if (span.containsCursor(selStart, false)) {
                    setSelection(span.getEnd());
                    return;
                }
            } else {
                SelectionAdjustment range = span.adjustSelection(newStart, newEnd);
                newStart = range.getStart();
                newEnd = range.getEnd();
                if (!range.isValid()) {
                    break;
                }
            }
        }
        // setSelection calls back into this method. Reapplying only a changed, non-negative range
        // keeps it from looping. A collapsed caret is never reset here.
        if (selStart != selEnd && (newStart != selStart || newEnd != selEnd) && newStart >= 0 && newEnd >= 0) {
            setSelection(newStart, newEnd);
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops scrolling parents from taking over drags that start in the field.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

    public void setAtDeleteListener(AtDeleteListener atDeleteListener) {
        this.atDeleteListener = atDeleteListener;
    }

    /**
     * Replaces the list reference, so later limit checks and refreshes use the caller's list.
     */
    public void setAts(ArrayList<String> ats) {
        this.ats = ats;
    }

    public void setGoodsDeleteListener(GoodsDeleteListener goodsDeleteListener) {
        this.goodsDeleteListener = goodsDeleteListener;
    }

    /**
     * For each event, scans the text for marker matches and compares the span between
     * getLocationStart and getLocationEnd with event.name. Each equal match gets a LocationSpan
     * over the full match. Existing spans are kept, so every call appends.
     */
    public void setLocation(List<LocationEvent> location) {
        int start = 0;
        int end = 0;

        if (location != null && location.size() > 0) {
            for (LocationEvent event : location) {

                // Matches the marker character, then a run of characters that are neither the
                // marker nor whitespace, then one whitespace character.
                Pattern pattern = Pattern.compile("(\u03a8)([^\u03a8\\s]+)(\\s)");
                Matcher matcher = pattern.matcher(getText());

                while (matcher.find()) {

                    start = LocationEvent.getLocationStart(matcher);
                    end = LocationEvent.getLocationEnd(matcher);

                    // Keeps subSequence within the text's bounds.
                    if (getText() != null && end <= getText().length()) {
                        String mdata = getText().subSequence(start, end).toString();
                        if (TextUtils.equals(event.name, mdata)) {
                            LocationSpan locationSpan = new LocationSpan(event, this, matcher.start(), matcher.end());
                            locationSpans.add(locationSpan);
                        }
                    }
                }
            }
        }
    }

    public void setMaxAtCount(int maxAtCount) {
        this.maxAtCount = maxAtCount;
    }


    /**
     * Returns false and shows a toast when ats already holds maxAtCount names or already contains
     * this one. For example, with the default limit of 5 and five names stored, the limit toast
     * appears and nothing is inserted.
     */
    public boolean addAt(String username) {
        if (maxAtCount > ats.size()) {
            for (String name : ats) {
                if (username.equals(name)) {
                    Toast toast = Toast.makeText(getContext(), "你已经@过他了", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return false;
                }
            }
            insertAtMention(username);
            return true;
        } else {
            Toast toast = Toast.makeText(getContext(), "每次只能@" + maxAtCount + "个人哦\n", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return false;
        }
    }

    /**
     * Inserts at the caret and records the piece so that it is coloured and tracked for deletion.
     */
    public void insertPlainText(String commentRefText) {
        insertText(commentRefText);
    }


    /**
     * Shared by all three constructors; attaches the debounced text watcher and the delete-key
     * handling.
     */
    private void init() {
        textWatcher = new AtTextWatcher();
        addTextChangedListener(textWatcher);
        // 删除键落在位置标签上时，先选中整个标签
        setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN is checked. Returning true consumes this press, so the tag stays
            // selected and the next delete removes it in one step.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                for (LocationSpan span : locationSpans) {
                    if (getSelectionStart() == getSelectionEnd() && span.containsCursor(getSelectionStart(), true)) {
                        setSelection(span.getStart(), span.getEnd());
                        return true;
                    }
                }
            }
            return false;
        });
    }

    private void insertAtMention(String username) {
        int currentPos = getSelectionStart();
        getText().insert(currentPos, "@" + username + " ");
        ats.add(username);
        refreshSpans(true);
    }

    private void insertText(String text) {
        int currentPos = getSelectionStart();
        getText().insert(currentPos, text);
        insertedTexts.add(text);
        refreshSpans(true);
    }

    public AtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * With one occurrence of name, that one is replaced. With several, the last occurrence ending
     * before the caret is replaced. For "ab ab" with the caret at 5, index 3 is chosen; with the
     * caret at 2, index 0. Returns false if no occurrence qualifies.
     */
    public boolean replaceWithAt(String username, String name) {
        int cursor = getSelectionStart();
        Editable editable = getText();
        if (editable.toString() == null) {
            return false;
        }
        String text = editable.toString();
        int index = -1;
        int count = StringUtils.countMatches(text, name);//name在text中出现的次数
        if (count == 0) {
            return false;
        } else if (count == 1) {
            index = text.indexOf(name);
        } else if (count > 1) {
            index = text.substring(0, cursor).lastIndexOf(name);
        }
        if (index < 0) {
            return false;
        }
        // The replacement carries the same trailing space that refreshSpans looks for.
        editable.replace(index, index + name.length(), "@" + username + " ");
        replacedAts.add(username);
        refreshSpans(true);
        return true;
    }

    public AtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Strips every ParcelableSpan except LocationTextSpan and colours every occurrence of each
     * tracked string. It then removes the entries it could not find and calls the matching
     * listener for each.
     */
    public void refreshSpans(boolean isAdd) {
        if (ats == null && insertedTexts == null && replacedAts == null) {
            return;
        }
        // 先删除已有的格式
        Object[] spans = getText().getSpans(0, getText().toString().length(), ParcelableSpan.class);
        for (Object span : spans) {
            if (span instanceof LocationTextSpan) {
                continue;
            }
            getText().removeSpan(span);
        }
        ArrayList<String> toRemove = new ArrayList<>();
        // Copies the text after the old spans are removed, so only the new colouring is applied.
        spannableText = new SpannableString(getText());
        for (String at : ats) {
            int index = getText().toString().indexOf("@" + at + " ", 0);
            // Missing names are only queued here, because removing them from the list during the
            // for-each loop would throw ConcurrentModificationException.
            if (index == -1) {
                toRemove.add(at);
            }
            while (index != -1) {
                int start = index;
                int end = start + ("@" + at + " ").length();
                spannableText.setSpan(new ForegroundColorSpan(Color.parseColor("#2DB7B5")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The watcher is detached so that setText does not schedule another refresh. The
                // caret is saved and restored because setText resets the selection.
                removeTextChangedListener(textWatcher);
                int offset = getSelectionStart();
                setText(spannableText);
                setSelection(offset);
                addTextChangedListener(textWatcher);
                // Searches again after the current match. For "@a @a " it finds 0 and then 3, then
                // stops at -1.
                index++;
                index = getText().toString().indexOf("@" + at + " ", index);
            }
        }

        // Same colouring and missing-name detection for names that came from replaceWithAt.
        for (String at : replacedAts) {
            int index = getText().toString().indexOf("@" + at + " ", 0);
            if (index == -1) {
                toRemove.add(at);
            }
            while (index != -1) {
                int start = index;
                int end = start + ("@" + at + " ").length();
                spannableText.setSpan(new ForegroundColorSpan(Color.parseColor("#2DB7B5")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                removeTextChangedListener(textWatcher);
                int offset = getSelectionStart();
                setText(spannableText);
                setSelection(offset);
                addTextChangedListener(textWatcher);
                index++;
                index = getText().toString().indexOf("@" + at + " ", index);
            }
        }


        ArrayList<String> toRemoveInsertedText = new ArrayList<>();
        // Inserted pieces are matched verbatim, with no surrounding token.
        for (String insertedText : insertedTexts) {
            int index = getText().toString().indexOf(insertedText, 0);
            if (index == -1) {
                toRemoveInsertedText.add(insertedText);
            }
            while (index != -1) {
                int start = index;
                int end = start + (insertedText).length();
                spannableText.setSpan(new ForegroundColorSpan(Color.parseColor("#2DB7B5")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                removeTextChangedListener(textWatcher);
                int offset = getSelectionStart();
                setText(spannableText);
                setSelection(offset);
                addTextChangedListener(textWatcher);
                index++;
                index = getText().toString().indexOf(insertedText, index);
            }
        }
        // Each queued name is removed from both lists. remove(Object) drops only the first equal
        // entry.
        for (String name : toRemove) {
            ats.remove(name);
            replacedAts.remove(name);
            if (atDeleteListener != null) {
                atDeleteListener.onAtDeleted(name);
            }
        }
        for (String insertedText : toRemoveInsertedText) {
            insertedTexts.remove(insertedText);
            if (goodsDeleteListener != null) {
                goodsDeleteListener.onGoodsDeleted(insertedText);
            }
        }
    }

    /**
     * Called by refreshSpans once for each tracked name that no longer appears in the text.
     */
    public interface AtDeleteListener {
        void onAtDeleted(String name);
    }

    /**
     * Called by refreshSpans once for each inserted piece that no longer appears in the text.
     */
    public interface GoodsDeleteListener {
        void onGoodsDeleted(String text);
    }

    /**
     * Debounces span refreshes and prunes location spans after text has been removed.
     */
    public class AtTextWatcher implements TextWatcher {
        private boolean hasRemovedText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // A positive count means existing characters are being replaced or removed.
            hasRemovedText = count > 0;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Cancels the previous timer, so a burst of edits produces one refresh 100 ms after
            // the last change, delivered on the main thread.
            if (refreshDisposable != null) {
                refreshDisposable.dispose();
            }
            refreshDisposable = Observable.timer(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        refreshSpans(false);
                    });

            // After a removal, spans reporting negative start and end are dropped from tracking.
            if (hasRemovedText) {
                for (LocationSpan span : locationSpans) {
                    if (span.getStart() < 0 && span.getEnd() < 0) {
                        spansToRemove.add(span);
                    }
                }
                if (!spansToRemove.isEmpty()) {
                    locationSpans.removeAll(spansToRemove);
                    spansToRemove.clear();
                }
            }
        }
    }
}
