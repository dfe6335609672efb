/*
 * Shows one company entry as an avatar, a nickname and a company name. create inflates the row
 * layout for the parent without attaching it, and the constructor binds the views and puts the
 * listener on the whole row. bindCompany fills the views and tags the row with the company uid and
 * a source label, which are then on the same itemView the click listener receives.
 */
package com.lorroro.m.ui.userCenter.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.PersonHotContentEntity;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class DesignerOrganizationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.mAvatarView)
    HhzImageView mAvatarView;
    @BindView(R.id.mNameView)
    TextView mNameView;
    @BindView(R.id.mDescView)
    TextView mDescView;

    public static DesignerOrganizationViewHolder create(ViewGroup parent, View.OnClickListener listener) {
        // attachToRoot is false because RecyclerView adds the returned item view itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(2131559652, parent, false);
        return new DesignerOrganizationViewHolder(root, listener);
    }

    public DesignerOrganizationViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(listener);
    }

    public void bindCompany(PersonHotContentEntity.CompanyInfo company) {
        // A null company returns early and leaves whatever a recycled holder last showed, tags
        // included.
        if (company == null) {
            return;
        }
        BaseHhzImageLoader.loadImage(mAvatarView, company.avatar);
        mNameView.setText(company.nick);
        mDescView.setText(company.company_name);
        itemView.setTag(R.id.data, company.uid);
        itemView.setTag(R.id.from, "from_company");
    }
}
