/*
 * Header holder for the article title: bind shows articleDetail.title when it is non-empty, and a
 * TextWatcher copies every edit back into the bound detail, so typing updates that object
 * directly.
 */
package com.lorroro.m.ui.publish.blankArticle.viewHolder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.BlankArticleDetail;
import com.lorroro.m.R;

public class BlankTitleViewHolder extends RecyclerView.ViewHolder {

    EditText titleEdit;
    BlankArticleDetail articleDetail;

    public BlankTitleViewHolder(View itemView, View.OnFocusChangeListener focusListener) {
        super(itemView);
        titleEdit = (EditText) itemView.findViewById(R.id.tv_title);
        titleEdit.setOnFocusChangeListener(focusListener);
        // titleWatcher is a field initializer, which runs before this constructor body, so it is
        // already non-null here.
        titleEdit.addTextChangedListener(titleWatcher);
    }

    public static BlankTitleViewHolder create(ViewGroup parent,
                                              View.OnFocusChangeListener focusListener) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_content_title, parent, false);
        return new BlankTitleViewHolder(view, focusListener);
    }

    public void bind(BlankArticleDetail articleDetail) {
        // Assigned before setText so that the watcher writes into the new detail rather than the
        // one bound before.
        this.articleDetail = articleDetail;
        // An empty or null title skips setText and leaves whatever text the field already holds.
        if (!TextUtils.isEmpty(articleDetail.title)) {
            titleEdit.setText(articleDetail.title);
        }
    }

    TextWatcher titleWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every change, including the one setText triggers in bind, overwrites
            // articleDetail.title with the whole field.
            articleDetail.title = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


}
