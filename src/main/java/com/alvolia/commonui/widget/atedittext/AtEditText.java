/*
 * Rich-text editor that tracks three kinds of inserted tokens: @-mentions, goods titles and
 * location spans. addAt, replaceAt and addGoods insert text and record the name in a list.
 * highlightAt then rescans the whole text, colors every occurrence of each recorded name, and
 * drops names whose text is gone, reporting them through the delete listeners. The inner text
 * watcher reruns highlightAt 100 ms after the last edit and discards location spans that have left
 * the text. Selection, touch and delete-key handling make each location span act as one unit.
 */
package com.alvolia.commonui.widget.atedittext;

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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.entity.LocationEvent;
import com.lorroro.emoji.widget.SimpleDraweeSpanEditText;
import com.lorroro.lib.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AtEditText extends SimpleDraweeSpanEditText {
    private AtDeleteListener atDeleteListener;
    private GoodsDeleteListener goodsDeleteListener;

    public interface GoodsDeleteListener {
        void onGoodsDeleted(String name);
    }

    public interface AtDeleteListener {
        void onAtDeleted(String name);
    }

    private ArrayList<String> ats = new ArrayList<>();
    /**
     * Names written by replaceAt. They are highlighted and pruned like ats but are not counted
     * toward maxAtCount.
     */
    private ArrayList<String> replacedAts = new ArrayList<>();
    /**
     * Goods titles, matched as plain substrings without the @ prefix or a trailing space.
     */
    private ArrayList<String> goods = new ArrayList<>();
    private List<LocationSpan> locationSpans = new ArrayList<>();
    /**
     * Scratch list that the watcher fills with detached location spans, removes from locationSpans
     * in one removeAll, then clears.
     */
    private List<LocationSpan> pendingLocationSpans = new ArrayList<>();
    //限制最大@个数
    private int maxAtCount = 5;

    public AtEditText(Context context) {
        super(context);
        initListeners();
    }

    public AtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public AtEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initListeners();
    }

    /**
     * The watcher is kept in a field so highlightAt can detach and reattach it around each
     * setText; otherwise its own rewrite would restart the highlight timer.
     */
    private void initListeners() {
        myTextWatcher = new AtTextWatcher();
        addTextChangedListener(myTextWatcher);
        setOnKeyListener(this::onDeleteKey);
    }

    private void insertAt(String name) {
        int index = getSelectionStart();
        Editable editable = getText();
        editable.insert(index, "@" + name + " ");
        ats.add(name);
        highlightAt(true);
    }

    private void insertGoods(String name) {
        int index = getSelectionStart();
        Editable editable = getText();
        editable.insert(index, name);
        goods.add(name);
        highlightAt(true);
    }

    /**
     * With a collapsed cursor that a location span reports as inside it, the first delete press
     * only selects the whole span and consumes the key, so the next press removes the span in one
     * piece. In every other case it returns false and the default handling runs.
     */
    private boolean onDeleteKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            for (LocationSpan span : locationSpans) {
                if (getSelectionStart() == getSelectionEnd() && span.containsCursor(getSelectionStart(), true)) {
                    setSelection(span.getStart(), span.getEnd());
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * The count limit is checked before duplicates: with maxAtCount 5 and five names held, any
     * name is refused with a toast. Duplicates are checked against ats only, not replacedAts.
     */
    public boolean addAt(String name) {
        if (maxAtCount > ats.size()) {
            for (String at : ats) {
                if (name.equals(at)) {
                    ToastUtil.showToastText("你已经@过他了");
                    return false;
                }
            }
            insertAt(name);
            return true;
        } else {
            ToastUtil.showToastText("每次只能@" + maxAtCount + "个人哦");
        }
        return false;
    }

    public void addGoods(String productTitle) {
        insertGoods(productTitle);
    }

    public void addLocation(LocationEvent event) {
        // Refuses the location when the current length plus LocationSpan.getLength for the event
        // would pass 1000 characters.
        if (getText() != null && event != null && getText().length() + LocationSpan.getLength(event) > 1000) {
            ToastUtil.showToastText(getContext(), "描述不得超过1000字");
            return;
        }
        if (getSelectionStart() != getSelectionEnd()) {
            setSelection(getSelectionEnd());
        }
        // Built with -1 bounds and a reference to this editor. It is kept in locationSpans, which
        // the selection and delete-key handling consult.
        LocationSpan span = new LocationSpan(event, this, -1, -1);
        locationSpans.add(span);
    }

    public AtDeleteListener getAtDeleteListener() {
        return atDeleteListener;
    }

    /**
     * Returns the live list, so a caller's changes alter which names are highlighted and pruned.
     */
    public ArrayList<String> getAts() {
        return ats;
    }

    public GoodsDeleteListener getGoodsDeleteListener() {
        return goodsDeleteListener;
    }

    public List<LocationEvent> getLocation() {
        List<LocationEvent> list = new ArrayList<>();
        for (LocationSpan span : locationSpans) {
            list.add(span.getEvent());
        }
        return list;
    }

    public int getMaxAtCount() {
        return maxAtCount;
    }

    /**
     * Pending debounce timer from the watcher, disposed and replaced on every edit.
     */
    Disposable subscribe;
    SpannableString msp = new SpannableString(getText());
    AtTextWatcher myTextWatcher;

    /**
     * Strips every ParcelableSpan except TagTextSpan and LocationTextSpan, so earlier mention and
     * goods colors are recomputed from scratch while tag and location colors survive.
     */
    public void highlightAt(boolean isSetCursor) {
        if (ats == null && goods == null && replacedAts == null) {
            return;
        }
        ParcelableSpan[] spans = getText().getSpans(0, getText().toString().length(), ParcelableSpan.class);
        for (ParcelableSpan span : spans) {
            if (!(span instanceof TagTextSpan) && !(span instanceof LocationTextSpan)) {
                getText().removeSpan(span);
            }
        }
        // Names with no occurrence are collected here and removed only after all loops finish,
        // because removing from ats inside the for-each would break its iteration.
        ArrayList<String> deletedAts = new ArrayList<>();
        msp = new SpannableString(getText());
        for (String at : ats) {
            // Each match gets a color span on msp, and msp is set back with the watcher detached
            // and the cursor restored. The search resumes one past the match, so "hi @Ann @Ann "
            // yields spans at 3–8 and 8–13.
            int mFrom = getText().toString().indexOf("@" + at + " ", 0);
            int mEnd;
            if (mFrom == -1) {
                deletedAts.add(at);
            }
            while (mFrom != -1) {
                mEnd = mFrom + ("@" + at + " ").length();
                int[] mAtGroup = new int[]{mFrom, mEnd};
                msp.setSpan(new ForegroundColorSpan(Color.parseColor("#103B75")), mAtGroup[0], mAtGroup[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                removeTextChangedListener(myTextWatcher);
                int selection = getSelectionStart();
                setText(msp);
                setSelection(selection);
                addTextChangedListener(myTextWatcher);
                mFrom = getText().toString().indexOf("@" + at + " ", mFrom + 1);
            }
        }
        for (String at : replacedAts) {
            int mFrom = getText().toString().indexOf("@" + at + " ", 0);
            int mEnd;
            if (mFrom == -1) {
                deletedAts.add(at);
            }
            while (mFrom != -1) {
                mEnd = mFrom + ("@" + at + " ").length();
                int[] mAtGroup = new int[]{mFrom, mEnd};
                msp.setSpan(new ForegroundColorSpan(Color.parseColor("#103B75")), mAtGroup[0], mAtGroup[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                removeTextChangedListener(myTextWatcher);
                int selection = getSelectionStart();
                setText(msp);
                setSelection(selection);
                addTextChangedListener(myTextWatcher);
                mFrom = getText().toString().indexOf("@" + at + " ", mFrom + 1);
            }
        }

        ArrayList<String> deletedGoods = new ArrayList<>();
        for (String good : goods) {
            // Goods titles are found as bare substrings and colored the same way as mentions.
            int mFrom = getText().toString().indexOf(good, 0);
            int mEnd;
            if (mFrom == -1) {
                deletedGoods.add(good);
            }
            while (mFrom != -1) {
                mEnd = mFrom + good.length();
                int[] mAtGroup = new int[]{mFrom, mEnd};
                msp.setSpan(new ForegroundColorSpan(Color.parseColor("#103B75")), mAtGroup[0], mAtGroup[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                removeTextChangedListener(myTextWatcher);
                int selection = getSelectionStart();
                setText(msp);
                setSelection(selection);
                addTextChangedListener(myTextWatcher);
                mFrom = getText().toString().indexOf(good, mFrom + 1);
            }

        }
        // Listeners hear about each vanished name after it has been removed from both mention
        // lists.
        for (String del : deletedAts) {
            ats.remove(del);
            replacedAts.remove(del);
            if (atDeleteListener != null) {
                atDeleteListener.onAtDeleted(del);
            }
        }
        for (String del : deletedGoods) {
            goods.remove(del);
            if (goodsDeleteListener != null) {
                goodsDeleteListener.onGoodsDeleted(del);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // If this runs during the superclass constructor, the field initializers have not yet run
        // and locationSpans is still null.
        if (locationSpans == null) {
            return;
        }

        int newSelStart = selStart, newSelEnd = selEnd;

        // For a range selection, each span in turn narrows the running newSelStart and newSelEnd,
        // so later spans see the result of earlier ones.
        for (LocationSpan span : locationSpans) {
            // If we have a non-empty selection, see if the span or part thereof should be deselected.
            if (selStart != selEnd) {
                SelectionAdjustment adjustment = span.adjustSelection(newSelStart, newSelEnd);

                newSelStart = adjustment.getStart();
                newSelEnd = adjustment.getEnd();

                if (!adjustment.isValid()) {
                    // This selection change can't be valid, so we are done.
                    break;
                }
            } else {
                // Empty selection: if the cursor falls on a span, move it to the end of that span.
                if (span.containsCursor(selStart, false)) {
                    // Returns at once because setSelection triggers this method again with the new
                    // collapsed position.
                    setSelection(span.getEnd());
                    return;
                }
            }
        }

        // Applies the result only when it differs and both ends are non-negative; the reentrant
        // call then sees no change and stops.
        if (selStart != selEnd && (newSelStart != selStart || newSelEnd != selEnd) && newSelStart >= 0 && newSelEnd >= 0) {
            setSelection(newSelStart, newSelEnd);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops scrolling parents from intercepting this gesture, so drags inside the editor move
        // its text or selection instead.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

    public boolean replaceAt(String oldValue, String newValue) {
        int selection = getSelectionStart();
        Editable editable = getText();
        if (editable.toString() == null) {
            return false;
        }
        String text = editable.toString();
        int atCount = StringUtils.countMatches(text, newValue);
        int index = -1;
        if (atCount == 0) {
            return false;
        } else if (atCount == 1) {
            index = text.indexOf(newValue);
        } else if (atCount > 1) {
            index = text.substring(0, selection).lastIndexOf(newValue);
        }

        if (index < 0) {
            return false;
        }

        editable.replace(index, index + newValue.length(), "@" + oldValue + " ");
        replacedAts.add(oldValue);
        highlightAt(true);
        return true;
    }

    public void setAtDeleteListener(AtDeleteListener atDeleteListener) {
        this.atDeleteListener = atDeleteListener;
    }

    /**
     * Stores the caller's list itself, so later changes on either side are shared.
     */
    public void setAts(ArrayList<String> ats) {
        this.ats = ats;
    }

    public void setGoods(ArrayList<String> goods) {
        this.goods = goods;
    }

    public void setGoodsDeleteListener(GoodsDeleteListener goodsDeleteListener) {
        this.goodsDeleteListener = goodsDeleteListener;
    }

    public void setLocation(List<LocationEvent> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        // The whole text is rescanned for each event. Wherever the captured location text equals
        // event.name, a span with the match bounds is recorded, so a name appearing twice yields
        // two spans for one event.
        for (LocationEvent event : list) {
            // Matches a marker character, then a run of characters that are neither the marker nor
            // whitespace, then one whitespace character.
            Pattern pattern = Pattern.compile("(\u03a8)([^\u03a8\\s]+)(\\s)");
            Matcher matcher = pattern.matcher(getText());
            while (matcher.find()) {
                int start = LocationEvent.getLocationStart(matcher);
                int end = LocationEvent.getLocationEnd(matcher);
                if (getText() != null && end <= getText().length()) {
                    String text = getText().subSequence(start, end).toString();
                    if (TextUtils.equals(event.name, text)) {
                        LocationSpan span = new LocationSpan(event, this, matcher.start(), matcher.end());
                        locationSpans.add(span);
                    }
                }
            }
        }
    }

    public void setMaxAtCount(int maxAtCount) {
        this.maxAtCount = maxAtCount;
    }


    /**
     * Debounces highlighting and clears location spans left behind by deletions.
     */
    public class AtTextWatcher implements TextWatcher {
        private int changeCount;
        private boolean removing;
        private int lastStart = 0;
        private int previousLength = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            changeCount = after;
            // removing is true when this edit replaces or deletes at least one character;
            // afterTextChanged reads it.
            removing = count > 0;
            previousLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (subscribe != null) {
                subscribe.dispose();
            }
            // Each edit cancels the previous timer, so a burst of typing produces one highlightAt
            // pass 100 ms after the last change. That pass is delivered on the main thread because
            // it touches the view.
            subscribe = Observable.timer(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::refreshHighlight);
            if (removing) {
                // 将处于异常状态的超链接加到待移除数组中
                for (LocationSpan span : locationSpans) {
                    // 起止位置都为负，说明已不在文本中
                    if (span.getStart() < 0 && span.getEnd() < 0) {
                        getPendingLocationSpans(AtEditText.this).add(span);
                    }
                }
                // 从内存中移除
                if (!getPendingLocationSpans(AtEditText.this).isEmpty()) {
                    // Removal goes through the pending list so that locationSpans is not modified
                    // while it is being iterated above.
                    getLocationSpans(AtEditText.this).removeAll(getPendingLocationSpans(AtEditText.this));
                    getPendingLocationSpans(AtEditText.this).clear();
                }
            }

        }

        private void refreshHighlight(Long aLong) throws Exception {
            highlightAt(false);
        }
    }

    static List getLocationSpans(AtEditText editText) {
        return editText.locationSpans;
    }

    static List getPendingLocationSpans(AtEditText editText) {
        return editText.pendingLocationSpans;
    }

}
