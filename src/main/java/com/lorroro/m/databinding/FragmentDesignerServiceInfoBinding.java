/*
 * Binds the views of the fragment_designer_service_info layout to typed fields, so callers reach
 * each child without looking it up again. A caller either calls inflate, which inflates the
 * layout, adds the root to a parent if asked and passes the root to bind, or calls bind directly
 * on a root that is already inflated. bind looks up each required child by resource ID in a fixed
 * order and stops at the first one that is absent, throwing an exception that names that ID. Only
 * when all 52 lookups succeed does bind call the private constructor, which stores each reference
 * in a final field. The root itself must be a RelativeLayout, because bind casts it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Holds the 52 child references plus the root. Instances come only from bind, since the
 * constructor is private, and every field is final, so a binding keeps pointing at the same view
 * tree for its whole life.
 */
public final class FragmentDesignerServiceInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final View businessLicenseLine;
    @NonNull
    public final TextView businessLicenseTitle;
    @NonNull
    public final TextView companyAddress;
    @NonNull
    public final TextView companyAllName;
    @NonNull
    public final View companyAllNameSplit;
    @NonNull
    public final ConstraintLayout connectLayout;
    @NonNull
    public final FrameLayout flChat;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final HhzImageView ivBusinessLicense;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final ImageView ivPhone;
    @NonNull
    public final View line2;
    @NonNull
    public final LinearLayout llDesigner;
    @NonNull
    public final LinearLayout llDesignerUserTest;
    @NonNull
    public final HHZLoadingView loading;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final View tvAddressLine;
    @NonNull
    public final TextView tvAddressTitle;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final View tvAreaSplit;
    @NonNull
    public final TextView tvAreaTitle;
    @NonNull
    public final TextView tvChat;
    @NonNull
    public final TextView tvChatInfo;
    @NonNull
    public final View tvCompanyAddressLine;
    @NonNull
    public final TextView tvCompanyAddressTitle;
    @NonNull
    public final TextView tvCompanyAllName;
    @NonNull
    public final TextView tvCompanyPrice;
    @NonNull
    public final View tvCompanyPriceLine;
    @NonNull
    public final TextView tvCompanyPriceTitle;
    @NonNull
    public final TextView tvIntroduce;
    @NonNull
    public final View tvIntroduceLine;
    @NonNull
    public final TextView tvIntroduceTitle;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvMoreArea;
    @NonNull
    public final View tvMoreAreaLine;
    @NonNull
    public final TextView tvMoreAreaTitle;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final View tvPriceLine;
    @NonNull
    public final TextView tvPriceTitle;
    @NonNull
    public final TextView tvReward;
    @NonNull
    public final View tvRewardLine;
    @NonNull
    public final TextView tvRewardTitle;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvScope;
    @NonNull
    public final View tvScopeLine;
    @NonNull
    public final TextView tvScopeTitle;
    @NonNull
    public final TextView tvTeam;
    @NonNull
    public final View tvTeamLine;
    @NonNull
    public final TextView tvTeamTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter order must match the argument order in the call inside bind exactly. Many
     * parameters share a type (View or TextView), so swapping two of them would still compile but
     * would wire a field to the wrong widget.
     */
    private FragmentDesignerServiceInfoBinding(@NonNull RelativeLayout rootView, @NonNull View businessLicenseLine, @NonNull TextView businessLicenseTitle, @NonNull TextView companyAddress, @NonNull TextView companyAllName, @NonNull View companyAllNameSplit, @NonNull ConstraintLayout connectLayout, @NonNull FrameLayout flChat, @NonNull ImageView ivBack, @NonNull HhzImageView ivBusinessLicense, @NonNull ImageView ivLocation, @NonNull ImageView ivPhone, @NonNull View line2, @NonNull LinearLayout llDesigner, @NonNull LinearLayout llDesignerUserTest, @NonNull HHZLoadingView loading, @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvAddress, @NonNull View tvAddressLine, @NonNull TextView tvAddressTitle, @NonNull TextView tvArea, @NonNull View tvAreaSplit, @NonNull TextView tvAreaTitle, @NonNull TextView tvChat, @NonNull TextView tvChatInfo, @NonNull View tvCompanyAddressLine, @NonNull TextView tvCompanyAddressTitle, @NonNull TextView tvCompanyAllName, @NonNull TextView tvCompanyPrice, @NonNull View tvCompanyPriceLine, @NonNull TextView tvCompanyPriceTitle, @NonNull TextView tvIntroduce, @NonNull View tvIntroduceLine, @NonNull TextView tvIntroduceTitle, @NonNull TextView tvLocation, @NonNull TextView tvMoreArea, @NonNull View tvMoreAreaLine, @NonNull TextView tvMoreAreaTitle, @NonNull TextView tvPhone, @NonNull TextView tvPrice, @NonNull View tvPriceLine, @NonNull TextView tvPriceTitle, @NonNull TextView tvReward, @NonNull View tvRewardLine, @NonNull TextView tvRewardTitle, @NonNull TextView tvRight, @NonNull TextView tvScope, @NonNull View tvScopeLine, @NonNull TextView tvScopeTitle, @NonNull TextView tvTeam, @NonNull View tvTeamLine, @NonNull TextView tvTeamTitle, @NonNull TextView tvTitle) {
        // Plain assignments with no checks. Non-null values are guaranteed only by bind, the sole
        // caller.
        this.rootView = rootView;
        this.businessLicenseLine = businessLicenseLine;
        this.businessLicenseTitle = businessLicenseTitle;
        this.companyAddress = companyAddress;
        this.companyAllName = companyAllName;
        this.companyAllNameSplit = companyAllNameSplit;
        this.connectLayout = connectLayout;
        this.flChat = flChat;
        this.ivBack = ivBack;
        this.ivBusinessLicense = ivBusinessLicense;
        this.ivLocation = ivLocation;
        this.ivPhone = ivPhone;
        this.line2 = line2;
        this.llDesigner = llDesigner;
        this.llDesignerUserTest = llDesignerUserTest;
        this.loading = loading;
        this.rlTitleBar = rlTitleBar;
        this.tvAddress = tvAddress;
        this.tvAddressLine = tvAddressLine;
        this.tvAddressTitle = tvAddressTitle;
        this.tvArea = tvArea;
        this.tvAreaSplit = tvAreaSplit;
        this.tvAreaTitle = tvAreaTitle;
        this.tvChat = tvChat;
        this.tvChatInfo = tvChatInfo;
        this.tvCompanyAddressLine = tvCompanyAddressLine;
        this.tvCompanyAddressTitle = tvCompanyAddressTitle;
        this.tvCompanyAllName = tvCompanyAllName;
        this.tvCompanyPrice = tvCompanyPrice;
        this.tvCompanyPriceLine = tvCompanyPriceLine;
        this.tvCompanyPriceTitle = tvCompanyPriceTitle;
        this.tvIntroduce = tvIntroduce;
        this.tvIntroduceLine = tvIntroduceLine;
        this.tvIntroduceTitle = tvIntroduceTitle;
        this.tvLocation = tvLocation;
        this.tvMoreArea = tvMoreArea;
        this.tvMoreAreaLine = tvMoreAreaLine;
        this.tvMoreAreaTitle = tvMoreAreaTitle;
        this.tvPhone = tvPhone;
        this.tvPrice = tvPrice;
        this.tvPriceLine = tvPriceLine;
        this.tvPriceTitle = tvPriceTitle;
        this.tvReward = tvReward;
        this.tvRewardLine = tvRewardLine;
        this.tvRewardTitle = tvRewardTitle;
        this.tvRight = tvRight;
        this.tvScope = tvScope;
        this.tvScopeLine = tvScopeLine;
        this.tvScopeTitle = tvScopeTitle;
        this.tvTeam = tvTeam;
        this.tvTeamLine = tvTeamLine;
        this.tvTeamTitle = tvTeamTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that was passed to bind, not a parent it may have been
        // added to. This is the view a fragment or activity would hand to the framework as its
        // content.
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The root's layout parameters are therefore not
     * resolved against any container, and the caller must add the returned root to a view
     * hierarchy itself.
     */
    @NonNull
    public static FragmentDesignerServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDesignerServiceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater returns the layout's own root
        // rather than the parent. That root is what bind needs, and it is added to the parent by
        // hand on the next lines.
        View root = inflater.inflate(R.layout.fragment_designer_service_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding wraps the inflated root even when the root has been added to parent. getRoot
        // therefore returns the layout's own RelativeLayout in both cases.
        return bind(root);
    }

    @NonNull
    public static FragmentDesignerServiceInfoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed. The error message after the block reads it.
        int id;
        // A labeled block used as an early exit. Any break jumps past the return to the code that
        // builds the error, so the constructor runs only if every lookup in the block succeeds.
        missingId: {
            id = R.id.business_license_line;
            // ViewBindings.findChildViewById searches the children of rootView for the given ID.
            // Its generic return type is cast to the declared variable type at assignment, so a
            // view of the wrong class raises a ClassCastException here rather than returning null.
            View businessLicenseLine = ViewBindings.findChildViewById(rootView, id);
            // The first null ends the whole bind. For example, if both tv_price and tv_title were
            // missing, only tv_price would be reported, because its lookup runs earlier and the
            // break skips the rest.
            if (businessLicenseLine == null) {
                break missingId;
            }

            id = R.id.business_license_title;
            TextView businessLicenseTitle = ViewBindings.findChildViewById(rootView, id);
            if (businessLicenseTitle == null) {
                break missingId;
            }

            id = R.id.company_address;
            TextView companyAddress = ViewBindings.findChildViewById(rootView, id);
            if (companyAddress == null) {
                break missingId;
            }

            id = R.id.company_all_name;
            TextView companyAllName = ViewBindings.findChildViewById(rootView, id);
            if (companyAllName == null) {
                break missingId;
            }

            id = R.id.company_all_name_split;
            View companyAllNameSplit = ViewBindings.findChildViewById(rootView, id);
            if (companyAllNameSplit == null) {
                break missingId;
            }

            id = R.id.connect_layout;
            ConstraintLayout connectLayout = ViewBindings.findChildViewById(rootView, id);
            if (connectLayout == null) {
                break missingId;
            }

            // IDs mix camelCase names such as flChat and snake_case names such as
            // business_license_line. Each field name is the camelCase form of its ID, so
            // R.id.iv_business_license becomes ivBusinessLicense.
            id = R.id.flChat;
            FrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
            if (flChat == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_business_license;
            // The custom image class is checked the same way as the framework widgets. A missing
            // view gives the missing-ID exception, while a view of a different class gives a cast
            // failure at this assignment.
            HhzImageView ivBusinessLicense = ViewBindings.findChildViewById(rootView, id);
            if (ivBusinessLicense == null) {
                break missingId;
            }

            id = R.id.ivLocation;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.ivPhone;
            ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivPhone == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.ll_designer;
            LinearLayout llDesigner = ViewBindings.findChildViewById(rootView, id);
            if (llDesigner == null) {
                break missingId;
            }

            id = R.id.ll_designer_user_test;
            LinearLayout llDesignerUserTest = ViewBindings.findChildViewById(rootView, id);
            if (llDesignerUserTest == null) {
                break missingId;
            }

            id = R.id.loading;
            // The loading view goes through the same null check as the others, so a layout without
            // R.id.loading cannot produce a binding.
            HHZLoadingView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_line;
            View tvAddressLine = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressLine == null) {
                break missingId;
            }

            id = R.id.tv_address_title;
            TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            // This ID is written in camelCase in the layout while its neighbours tv_area and
            // tv_address are snake_case. The lookup uses the ID exactly as declared in R.
            id = R.id.tvAreaSplit;
            View tvAreaSplit = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaSplit == null) {
                break missingId;
            }

            id = R.id.tvAreaTitle;
            TextView tvAreaTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaTitle == null) {
                break missingId;
            }

            id = R.id.tvChat;
            TextView tvChat = ViewBindings.findChildViewById(rootView, id);
            if (tvChat == null) {
                break missingId;
            }

            id = R.id.tvChatInfo;
            TextView tvChatInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvChatInfo == null) {
                break missingId;
            }

            id = R.id.tv_company_address_line;
            View tvCompanyAddressLine = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyAddressLine == null) {
                break missingId;
            }

            id = R.id.tv_company_address_title;
            TextView tvCompanyAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyAddressTitle == null) {
                break missingId;
            }

            id = R.id.tv_company_all_name;
            TextView tvCompanyAllName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyAllName == null) {
                break missingId;
            }

            id = R.id.tv_company_price;
            TextView tvCompanyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyPrice == null) {
                break missingId;
            }

            id = R.id.tv_company_price_line;
            View tvCompanyPriceLine = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyPriceLine == null) {
                break missingId;
            }

            id = R.id.tv_company_price_title;
            TextView tvCompanyPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyPriceTitle == null) {
                break missingId;
            }

            id = R.id.tv_introduce;
            TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroduce == null) {
                break missingId;
            }

            // Another camelCase ID among snake_case ones (tv_introduce versus tvIntroduceLine).
            // Renaming either form in the layout changes the R constant, and this line must change
            // with it.
            id = R.id.tvIntroduceLine;
            View tvIntroduceLine = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroduceLine == null) {
                break missingId;
            }

            id = R.id.tvIntroduceTitle;
            TextView tvIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroduceTitle == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_more_area;
            TextView tvMoreArea = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreArea == null) {
                break missingId;
            }

            id = R.id.tv_more_area_line;
            View tvMoreAreaLine = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreAreaLine == null) {
                break missingId;
            }

            id = R.id.tv_more_area_title;
            TextView tvMoreAreaTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreAreaTitle == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // Each section of the layout is looked up as a group of value, line and title views.
            // If any one of the three is missing, the whole binding fails, not just that section.
            id = R.id.tv_price_line;
            View tvPriceLine = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceLine == null) {
                break missingId;
            }

            id = R.id.tv_price_title;
            TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTitle == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            TextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tv_reward_line;
            View tvRewardLine = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardLine == null) {
                break missingId;
            }

            id = R.id.tv_reward_title;
            TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardTitle == null) {
                break missingId;
            }

            id = R.id.tvRight;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_scope;
            TextView tvScope = ViewBindings.findChildViewById(rootView, id);
            if (tvScope == null) {
                break missingId;
            }

            id = R.id.tv_scope_line;
            View tvScopeLine = ViewBindings.findChildViewById(rootView, id);
            if (tvScopeLine == null) {
                break missingId;
            }

            id = R.id.tv_scope_title;
            TextView tvScopeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScopeTitle == null) {
                break missingId;
            }

            id = R.id.tv_team;
            TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
            if (tvTeam == null) {
                break missingId;
            }

            id = R.id.tv_team_line;
            View tvTeamLine = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamLine == null) {
                break missingId;
            }

            id = R.id.tv_team_title;
            TextView tvTeamTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamTitle == null) {
                break missingId;
            }

            // The last of the 52 lookups. Reaching the return below means id holds R.id.tvTitle
            // and every local variable is non-null.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after all children are found. A root of
            // another class therefore passes every lookup and then fails here with a
            // ClassCastException.
            return new FragmentDesignerServiceInfoBinding((RelativeLayout) rootView, businessLicenseLine,
                    businessLicenseTitle, companyAddress, companyAllName, companyAllNameSplit, connectLayout,
                    flChat, ivBack, ivBusinessLicense, ivLocation, ivPhone, line2, llDesigner, llDesignerUserTest,
                    loading, rlTitleBar, tvAddress, tvAddressLine, tvAddressTitle, tvArea, tvAreaSplit,
                    tvAreaTitle, tvChat, tvChatInfo, tvCompanyAddressLine, tvCompanyAddressTitle, tvCompanyAllName,
                    tvCompanyPrice, tvCompanyPriceLine, tvCompanyPriceTitle, tvIntroduce, tvIntroduceLine,
                    tvIntroduceTitle, tvLocation, tvMoreArea, tvMoreAreaLine, tvMoreAreaTitle, tvPhone, tvPrice,
                    tvPriceLine, tvPriceTitle, tvReward, tvRewardLine, tvRewardTitle, tvRight, tvScope, tvScopeLine,
                    tvScopeTitle, tvTeam, tvTeamLine, tvTeamTitle, tvTitle);
        }
        // Runs only after a break, with id set to the failed lookup's constant. getResourceName
        // turns the integer into a readable name of the form package:id/entry, for example ending
        // in id/tv_price when that view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a fixed prefix joined to the resource name. No binding is returned, so
        // callers get either a fully populated instance or this exception and never a partly
        // filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
