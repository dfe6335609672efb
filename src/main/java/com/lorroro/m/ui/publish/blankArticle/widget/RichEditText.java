package com.lorroro.m.ui.publish.blankArticle.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that reports selection changes to an optional listener and strips whitespace from
 * pasted text.
 */
public class RichEditText extends AppCompatEditText {


    public interface PasteCallBack{

    }

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPasteCallBack(final PasteCallBack callBack){

    }

    private SelectionChangedListener selectionChangedListener;

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The listener is optional and is notified before the base class handles the change.
        if (selectionChangedListener != null)
            selectionChangedListener.onSelectionChanged(selStart, selEnd);
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id==android.R.id.paste){
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = cm.getPrimaryClip();
            // clipboard content without text is left to the default paste
            if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
                return super.onTextContextMenuItem(id);
            }
            // paste the clipboard text with all whitespace removed
            String pasteText = clip.getItemAt(0).getText().toString().trim().replaceAll("\\s", "").replaceAll("\\n", "").replaceAll("\\t","");
            // The stripped clipboard text replaces the current selection, or is inserted at the
            // cursor. Example: "a b\n c" is inserted as "abc" and the rest of the field is kept.
            int selStart = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
            int selEnd = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
            getText().replace(selStart, selEnd, pasteText);
            return true;
        }
        return super.onTextContextMenuItem(id);
    }


    public void setSelectionChangedListener(SelectionChangedListener listener) {
        selectionChangedListener = listener;
    }

    public interface SelectionChangedListener {
        void onSelectionChanged(int selStart, int selEnd);
    }

}
