/*
 * Holds one country-code row. The constructor looks up the text, layout and tag views once and
 * sets the caller's click listener on the whole row, and bindCode then fills in the text.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CountryCode;
import com.lorroro.m.R;

public class AreaViewHolder extends RecyclerView.ViewHolder {
    TextView codeText;
    RelativeLayout codeLayout;
    ImageView tagImage;

    public AreaViewHolder(View itemView, View.OnClickListener itemClickListener) {
        super(itemView);
        codeText = (TextView) itemView.findViewById(R.id.tv_code);
        codeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_code);
        tagImage = (ImageView) itemView.findViewById(R.id.iv_tag);
        itemView.setOnClickListener(itemClickListener);
    }

    public void bindCode(CountryCode c) {
        // The text is the countr field, a plus sign and then the code, joined with no spaces, so
        // fields "X" and "86" show "X+86".
        codeText.setText(c.countr + "+" + c.code);
    }
}
