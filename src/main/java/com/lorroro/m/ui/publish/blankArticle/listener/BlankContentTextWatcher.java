/*
 * Keeps the entity at a text row's index in step with its RichEditText. The holder calls
 * onPositionChanged on each bind; later text changes write the first line of the field into that
 * entity, and the first afterTextChanged after a retarget stores the selection start into the
 * entity's cursorIndex.
 */
package com.lorroro.m.ui.publish.blankArticle.listener;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.entity.BlankContentEntity;
import com.lorroro.m.ui.publish.blankArticle.widget.RichEditText;

import java.util.List;

public class BlankContentTextWatcher implements TextWatcher, RichIndexListener {

    private RichEditText editText;
    private int currentPosition;
    private List<BlankContentEntity> entities;
    private BlankContentEntity currentEntity;
    /**
     * Set by onPositionChanged and cleared by the next afterTextChanged, so only the first edit
     * after a rebind records the cursor.
     */
    private boolean cursorPending;

    public BlankContentTextWatcher(RichEditText editText, List<BlankContentEntity> entities) {
        this.editText = editText;
        this.entities = entities;
    }

    @Override
    public void onPositionChanged(int position) {
        this.currentPosition = position;
        // An out-of-range index still updates currentPosition but leaves currentEntity on the
        // previously bound entity.
        if(position >= 0 && position < this.entities.size()){
            this.currentEntity = this.entities.get(position);
        }
        cursorPending = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Ignores an index at or past the list end, e.g. index 3 in a three-item list.
        if (this.entities.size()<=currentPosition) {
            return;
        }
        // only text items (types 1 and 2) keep their text in the entity
        if(this.entities.get(currentPosition).type != 1 &&
                this.entities.get(currentPosition).type != 2){
            return;
        }
        SpannableStringBuilder builder = (SpannableStringBuilder)charSequence;
        String content = charSequence.toString();
        if (!TextUtils.isEmpty(content) && this.entities.size() > currentPosition) {
            // Only the first line is kept: "ab\ncd" stores "ab", while "\n" alone splits into an
            // empty array because split drops trailing empty strings, so "" is stored.
            String[] contents = content.split("\n");
            if (contents.length != 0) {
                this.entities.get(currentPosition).content.text = contents[0];
            } else {
                this.entities.get(currentPosition).content.text = "";
            }
        } else {
            this.entities.get(currentPosition).content.text = "";
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if(cursorPending){
            this.currentEntity.cursorIndex = editText.getSelectionStart();
            cursorPending = false;
        }else {
            cursorPending = false;
        }
    }

}
