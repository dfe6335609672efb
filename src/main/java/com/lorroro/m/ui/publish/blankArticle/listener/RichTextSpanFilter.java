/*
 * Keeps a list of content entities in step with one RichEditText, one entity at a time. The editor
 * calls onPositionChanged to select an entity. Each edit then copies the text into that entity for
 * types 1 and 2, and afterwards records the cursor position.
 */
package com.lorroro.m.ui.publish.blankArticle.listener;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorroro.m.entity.BlankContentEntity;
import com.lorroro.m.ui.publish.blankArticle.widget.RichEditText;

import java.util.List;

/**
 * Copies edits into the entity at position, which is set through onPositionChanged.
 */
public class RichTextSpanFilter implements TextWatcher, RichIndexListener {
  private RichEditText editText;
  private List<BlankContentEntity> blankContentEntities;
  /**
   * This stays 0 until onPositionChanged is called, so edits made before then go to the first
   * entity.
   */
  private int position;
  private boolean needNotify;
  private BlankContentEntity blankContentEntity;

  public RichTextSpanFilter(RichEditText editText,
                            List<BlankContentEntity> blankContentEntities) {
    this.editText = editText;
    this.blankContentEntities = blankContentEntities;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // An out-of-range position makes the edit a no-op instead of failing on get.
    if (blankContentEntities.size() <= position) {
      return;
    }
    if (blankContentEntities.get(position).type == 1 ||
        blankContentEntities.get(position).type == 2) {
      SpannableStringBuilder builder = (SpannableStringBuilder) s;
      String text = s.toString();
      if (!TextUtils.isEmpty(text) && blankContentEntities.size() > position) {
        // only the first line is kept as the entity's text
        String[] spit = text.split("\n");
        // For example, "Title\nmore" stores "Title", while "\nTitle" stores an empty string
        // because its first line is empty.
        blankContentEntities.get(position).content.text = spit[0];
      } else {
        blankContentEntities.get(position).content.text = "";
      }
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Once onPositionChanged has run, needNotify stays true, so every later edit stores the cursor on
    // blankContentEntity.
    if (needNotify) {
      blankContentEntity.cursorIndex = editText.getSelectionStart();
    } else {
      needNotify = false;
    }
  }

  @Override
  public void onPositionChanged(int position) {
    this.position = position;
    // If position is out of range, the previously selected entity stays in place for cursor
    // tracking while text copying is skipped.
    if (blankContentEntities.size() > position) {
      blankContentEntity = blankContentEntities.get(position);
    }
    needNotify = true;
  }

}
