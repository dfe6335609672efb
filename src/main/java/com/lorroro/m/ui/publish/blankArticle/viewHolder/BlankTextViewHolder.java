/*
 * Holder for text rows of types 1 and 2, each wrapping one RichEditText. The constructor attaches
 * the adapter's listeners and a BlankContentTextWatcher that shares contentList. bind sets size
 * and fake bold by type and decides focus by comparing the row index with the adapter's edit
 * position. It then points the watcher at the row and writes the entity's text; for type 1 it also
 * rebuilds bold spans from the style list and restores the cursor.
 */
package com.lorroro.m.ui.publish.blankArticle.viewHolder;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.BlankContentEntity;
import com.entity.BlankStyleEntity;
import com.lorroro.m.R;
import com.lorroro.m.ui.publish.blankArticle.listener.BlankContentTextWatcher;
import com.lorroro.m.ui.publish.blankArticle.utils.BlankSpannableBuilder;
import com.lorroro.m.ui.publish.blankArticle.widget.RichEditText;

import java.util.List;

public class BlankTextViewHolder extends RecyclerView.ViewHolder {

    RichEditText editText;
    BlankContentTextWatcher textWatcher;
    BlankSpannableBuilder spannableBuilder;
    private boolean pendingFocus;

    public BlankTextViewHolder(View itemView,
                               List<BlankContentEntity> contentList,
                               View.OnKeyListener keyListener,
                               View.OnClickListener clickListener,
                               RichEditText.SelectionChangedListener selectionListener) {
        super(itemView);
        editText = (RichEditText) itemView.findViewById(R.id.et_comment);
        editText.setOnClickListener(clickListener);

        this.spannableBuilder = new BlankSpannableBuilder();
        // One watcher per holder is added only here; bind retargets it instead of adding another,
        // so watchers do not pile up when views are recycled.
        this.textWatcher = new BlankContentTextWatcher(this.editText, contentList);

        editText.addTextChangedListener(this.textWatcher);
        editText.setOnKeyListener(keyListener);
        editText.setSelectionChangedListener(selectionListener);
    }

    public static BlankTextViewHolder create(ViewGroup parent,
                                             List<BlankContentEntity> contentList,
                                             View.OnKeyListener keyListener,
                                             View.OnClickListener clickListener,
                                             RichEditText.SelectionChangedListener selectionListener,
                                             int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_content_text, parent, false);
        return new BlankTextViewHolder(view, contentList, keyListener, clickListener, selectionListener);
    }

    /**
     * 填补结尾 style
     */
    private void fillStyleEnd(BlankStyleEntity style) {
        // Fills end only when it is 0 and length is non-zero: start 3 with length 4 gives end 7,
        // and an end already set is kept.
        if (style.end == 0 && style.length != 0) {
            style.end = style.start + style.length;
        }
    }

    public void bind(BlankContentEntity item, int position, int focusPosition) {

        // Type 2 gets 16sp with fake bold, every other type 15sp without it; both are set on each
        // bind because the view is recycled.
        if (item.type == 2) {
            editText.setTag(R.id.tag_type, 2);
            editText.setTextSize(16f);
            editText.getPaint().setFakeBoldText(true);
        } else {
            editText.setTag(R.id.tag_type, 1);
            editText.setTextSize(15f);
            editText.getPaint().setFakeBoldText(false);
        }

        // Only contentList index 0 shows the hint.
        if (position == 0) {
            editText.setHint("请输入正文");
        } else {
            editText.setHint("");
        }

        // The tags carry the entity and its contentList index on the view itself, where the shared
        // key and click listeners can find them.
        editText.setTag(R.id.tag_item, item);
        editText.setTag(R.id.tag_position, position);

        // Only the row at focusPosition is focusable and requests focus, tagged with its index;
        // every other row is made unfocusable and tagged -1.
        if (position == focusPosition) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();

            editText.setTag(R.id.tag_select_position, position);
        } else {
            editText.setFocusable(false);
            editText.setTag(R.id.tag_select_position, -1);
        }
        // Must come before setText: setText fires the watcher, which writes the text back into the
        // entity at currentPosition and records the cursor into currentEntity, so retargeting
        // later would write into the previously bound row's entity.
        textWatcher.onPositionChanged(position);
        if (item.type == 1) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.clear();
            builder.clearSpans();
            builder.append(item.content.text);
            //还原样式
            for (int i = 0; i < item.content.style.size(); i++) {
                BlankStyleEntity styleEntity = item.content.style.get(i);
                fillStyleEnd(styleEntity);
            }

            for (int i = 0; i < item.content.style.size(); i++) {
                // Only style_type 1 becomes a bold span, and only when start and end both lie
                // within the text: for "hello" (length 5), start 3 with end 7 is skipped, while
                // start 0 with end 5 is applied.
                if (item.content.style.get(i).style_type == 1
                        && item.content.text.length() >= item.content.style.get(i).start
                        && item.content.text.length() >= item.content.style.get(i).end) {
                    builder.setSpan(new StyleSpan(Typeface.BOLD), item.content.style.get(i).start, item.content.style.get(i).end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            editText.setText(builder);
            // By this point afterTextChanged, fired by setText, has already stored the selection
            // start it saw into item.cursorIndex, and that stored value is what is applied here.
            editText.setSelection(item.cursorIndex);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(item.content.text);
            editText.setText(builder);
        }
    }

}
