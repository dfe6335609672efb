/*
 * Shows one company member row with avatar, nickname and company name, filled by bind from a
 * CompanyInfo. The whole row shares one click listener, and bind stores the member uid and the
 * FROM_COMPANY marker as view tags on the row. create inflates the layout without attaching it,
 * leaving attachment to the RecyclerView.
 */
package com.lorroro.m.ui.userCenter.model.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.PersonHotContentEntity;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class DesignerOrganizationViewHolder extends RecyclerView.ViewHolder {
    public static final String FROM_COMPANY = "from_company";

    HhzImageView avatarView;
    TextView nameText;
    TextView descText;

    public DesignerOrganizationViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.ivAvatar);
        nameText = itemView.findViewById(R.id.tvName);
        descText = itemView.findViewById(R.id.tvDesc);

        itemView.setOnClickListener(listener);
    }

    public static DesignerOrganizationViewHolder create(ViewGroup parent, View.OnClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center_designer_organization, parent, false);

        return new DesignerOrganizationViewHolder(view, listener);
    }

    public void bind(PersonHotContentEntity.CompanyInfo info) {
        // A null info returns early, so a recycled row keeps its previous avatar, text and tags.
        if (info == null) {
            return;
        }
        BaseHhzImageLoader.loadImage(avatarView, info.avatar);
        nameText.setText(info.nick);
        descText.setText(info.company_name);
        // The tags are what a listener receives through the clicked view, since the same listener
        // serves every row.
        itemView.setTag(R.id.tag_id, info.uid);
        itemView.setTag(R.id.tag_type, FROM_COMPANY);
    }
}
