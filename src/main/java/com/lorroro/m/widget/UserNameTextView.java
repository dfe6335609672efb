/*
 * A horizontal row that shows a user's name followed by an optional level badge, a verification
 * icon and a "comment" icon. The row is built in code from XML attributes, and the child views are
 * added only when an attribute set is supplied. setUser picks the verification icon from the
 * user's type, brand and emblem data, scales resource icons down to the text height, and shows the
 * comment icon for hosts. The setText variants clear the icons and badge. onMeasure re-measures
 * the name after layout so that, once a user is bound, the icons stay in view and the name is cut
 * short instead.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.entity.EmblemAdorn;
import com.entity.HZUserInfo;
import com.alvolia.commonui.widget.UserLvIcon;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class UserNameTextView extends LinearLayout {
    private Context context;
    private UserLvIcon lvIcon;
    private TextView textView;
    private HhzImageView authIcon;
    private HhzImageView commentIcon;
    /**
     * Set by setUser when the user's type picks a verification icon, and cleared when it does not;
     * only while it is true does onMeasure shrink the name to fit the icons.
     */
    private boolean userBound = false;
    /**
     * Must be true for types "3" and "5" to get their dedicated verification icons; when false
     * those types can fall through to the emblem branch.
     */
    private boolean vAuth = true;
    /**
     * Must be true for the uncertified-designer branch of setUser to apply.
     */
    private boolean uncertified = false;
    private boolean autoWidth = false;
    /**
     * A value above 0 makes initLayout create the level badge, and the same value is passed to
     * setTvLvType whenever the badge is shown.
     */
    private int lvType = 0;
    /**
     * When true, setUser skips the block that scales and loads a resource icon, so only the emblem
     * branch puts an image in authIcon.
     */
    private boolean keepIconSize = false;

    public UserNameTextView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initLayout(context, attributeSet);
    }

    private void initLayout(Context context, @Nullable AttributeSet attributeSet) {
        this.context = context;
        textView = new TextView(context);
        // The defaults are one line with an end ellipsis; the ellipsize, maxLines and singleLine
        // attributes below can override them.
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setIncludeFontPadding(false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lp);
        // This is the default left margin of the verification icon; the index-0 attribute replaces
        // it.
        int margin = DisplayUtils.dipToPx(getContext(), 3);
        boolean commentFirst = false;
        if (attributeSet != null) {
            TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.UserNameTextView);
            try {
                int N = array.getIndexCount();
                // attr values are indices into R.styleable.UserNameTextView
                for (int i = 0; i < N; i++) {
                    int attr = array.getIndex(i);
                    // Enum values 0 to 3 map to START, MIDDLE, END and MARQUEE; any other value
                    // falls back to START.
                    if (attr == 1) {
                        int value = array.getInt(attr, 0);
                        TextUtils.TruncateAt truncateAt;
                        switch (value) {
                            case 0:
                                truncateAt = TextUtils.TruncateAt.START;
                                break;
                            case 1:
                                truncateAt = TextUtils.TruncateAt.MIDDLE;
                                break;
                            case 2:
                                truncateAt = TextUtils.TruncateAt.END;
                                break;
                            case 3:
                                truncateAt = TextUtils.TruncateAt.MARQUEE;
                                break;
                            default:
                                truncateAt = TextUtils.TruncateAt.START;
                                break;
                        }
                        textView.setEllipsize(truncateAt);
                    } else if (attr == 4) {
                        textView.setMaxLines(array.getInt(attr, Integer.MAX_VALUE));
                    } else if (attr == 6) {
                        textView.setSingleLine(array.getBoolean(attr, false));
                    } else if (attr == 7) {
                        textView.setText(array.getString(attr));
                    } else if (attr == 8) {
                        // The fallback color is white when the attribute has no color.
                        textView.setTextColor(array.getColor(attr, Color.parseColor("#ffffff")));
                    } else if (attr == 10) {
                        // The typeface family is always MONOSPACE; the attribute supplies only the
                        // style flags.
                        textView.setTypeface(Typeface.MONOSPACE, array.getInt(attr, 0));
                    } else if (attr == 9) {
                        // The fallback is 13sp converted to pixels. The dimension is truncated to
                        // whole pixels and applied in px units.
                        int size = (int) array.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    } else if (attr == 0) {
                        margin = (int) array.getDimension(attr, 0);
                    } else if (attr == 3) {
                        // Swaps the order of the two icons so the comment icon comes before the
                        // verification icon.
                        commentFirst = array.getBoolean(attr, false);
                    } else if (attr == 2) {
                        keepIconSize = array.getBoolean(attr, false);
                    } else if (attr == 5) {
                        autoWidth = array.getBoolean(attr, false);
                    } else if (attr == 11) {
                        lvType = array.getInt(attr, 0);
                    }
                }
            } finally {
                // Recycling in finally frees the TypedArray even if reading an attribute throws.
                array.recycle();
            }
            authIcon = new HhzImageView(context);
            authIcon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            authIcon.setVisibility(GONE);
            ((LinearLayout.LayoutParams) authIcon.getLayoutParams()).setMargins(margin, 0, 0, 0);
            // The comment icon always has a fixed 5dp left margin; only the verification icon's
            // margin is configurable.
            commentIcon = new HhzImageView(context);
            commentIcon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ((LinearLayout.LayoutParams) commentIcon.getLayoutParams()).setMargins(DisplayUtils.dipToPx(getContext(), 5), 0, 0, 0);
            commentIcon.setVisibility(GONE);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView);
            // The badge exists only when lvType is positive, so every later use checks lvIcon for
            // null.
            if (lvType > 0) {
                lvIcon = new UserLvIcon(context);
                addView(lvIcon);
                lvIcon.setVisibility(GONE);
            }
            // The children are added as name, optional badge, then the two icons in the chosen
            // order.
            if (commentFirst) {
                addView(commentIcon);
                addView(authIcon);
            } else {
                addView(authIcon);
                addView(commentIcon);
            }
        }
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Only a visible badge is hidden. setMaxWidth(Integer.MAX_VALUE) lifts the 7-em cap that
     * setUser puts on the name while the badge shows.
     */
    private void hideLvIcon() {
        if (lvIcon != null && lvIcon.getVisibility() == VISIBLE) {
            lvIcon.setVisibility(GONE);
            textView.setMaxWidth(Integer.MAX_VALUE);
        }
    }

    /**
     * The layout's own measured size is left unchanged. Only the name is measured again, so during
     * layout the narrower name leaves room for the icons after it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewWidth = textView.getMeasuredWidth();
        int width = 0;
        int margin = 0;
        int w = 0;
        int m = 0;
        if (authIcon.getVisibility() == VISIBLE) {
            width = authIcon.getMeasuredWidth();
            margin = ((LinearLayout.LayoutParams) authIcon.getLayoutParams()).leftMargin;
        }
        // Horizontal padding counts as used space along with the icon widths and their left
        // margins.
        int space = getPaddingLeft() + getPaddingRight();
        if (commentIcon.getVisibility() == VISIBLE) {
            w = commentIcon.getMeasuredWidth();
            m = ((LinearLayout.LayoutParams) commentIcon.getLayoutParams()).leftMargin;
        }
        // The name is squeezed only for a bound user with at least one visible, non-zero-width
        // icon.
        if (userBound && (width > 0 || w > 0)) {
            if (viewWidth + width + w + margin + space + m > getMeasuredWidth()) {
                // Example: measured width 300, no padding, verification icon 40 plus margin 6,
                // comment icon 30 plus margin 10, name 250; 336 exceeds 300, so the name gets 214.
                int usableWidth = getMeasuredWidth() - width - w - margin - space - m;
                textView.measure(
                        MeasureSpec.makeMeasureSpec(
                                usableWidth,
                                textView.getMeasuredState() == MeasureSpec.EXACTLY ?
                                        MeasureSpec.EXACTLY :
                                        MeasureSpec.AT_MOST
                        ),
                        textView.getMeasuredHeightAndState()
                );
            }
        }
    }

    /**
     * Clears the badge and both icons, so the row shows plain text.
     */
    public void setText(String text) {
        hideLvIcon();
        textView.setText(text);
        authIcon.setVisibility(GONE);
        commentIcon.setVisibility(GONE);
    }

    public void setTextWithLv(String text, String lv) {
        hideLvIcon();
        textView.setText(text);
        authIcon.setVisibility(GONE);
        commentIcon.setVisibility(GONE);
        // The badge appears only when it exists, lv is non-empty and lvType is positive.
        if (lvIcon != null && !TextUtils.isEmpty(lv) && lvType > 0) {
            lvIcon.setVisibility(VISIBLE);
            lvIcon.setTvLvType(lvType);
            lvIcon.setText(lv);
        }
    }

    public void setText(SpannableStringBuilder spannableStringBuilder) {
        hideLvIcon();
        textView.setText(spannableStringBuilder);
        authIcon.setVisibility(GONE);
        commentIcon.setVisibility(GONE);
    }

    public void setTextColor(int textColor) {
        textView.setTextColor(textColor);
    }

    public void setShadow() {
        // Adds a translucent black shadow with a 2px radius and a 2px offset on both axes.
        textView.setShadowLayer(2f, 2f, 2f, Color.parseColor("#33000000"));
    }

    /**
     * Each shorter setUser overload passes null for the styled text and false for isHost.
     */
    public void setUser(HZUserInfo userInfo, boolean withAction) {
        setUser(userInfo, withAction, null, false);
    }

    public void setUser(HZUserInfo userInfo, boolean withAction, boolean isHost) {
        setUser(userInfo, withAction, null, isHost);
    }

    /**
     * Only stores the flag; it affects the next setUser call, not icons already shown.
     */
    public void showVAuth(boolean vAuth) {
        this.vAuth = vAuth;
    }

    public void showUncertified(boolean uncertified) {
        this.uncertified = uncertified;
    }

    public void setUser(HZUserInfo userInfo, boolean withAction, SpannableStringBuilder ssb) {
        setUser(userInfo, withAction, ssb, false);
    }

    public void setUser(HZUserInfo userInfo, boolean withAction, SpannableStringBuilder ssb, boolean isHost) {
        // A null user clears the name, badge and verification icon, but returns before the comment
        // icon is touched.
        if (userInfo == null) {
            hideLvIcon();
            textView.setText("");
            authIcon.setVisibility(GONE);
            return;
        }
        String type = userInfo.type;
        EmblemAdorn emblemAdorn = userInfo.emblem_adorn;
        Drawable endDrawable = null;

        // Styled text, when given, replaces the plain nickname.
        if (ssb != null) {
            textView.setText(ssb);
        } else {
            textView.setText(userInfo.nick);
        }
        userBound = true;
        // This is the default resource. The uncertified-designer branch and the brand case with
        // letter_status 0 keep it.
        int useIcon = R.mipmap.ich_uncertified_designer_without_border;
        // The first matching branch wins, so types "3" and "5" with vAuth on take precedence over
        // any emblem.
        if (TextUtils.equals(type, "3") && vAuth) {
            authIcon.setVisibility(VISIBLE);
            useIcon = R.mipmap.ich_user_auth_without_border;
        } else if (TextUtils.equals(type, "5") && vAuth) {
            authIcon.setVisibility(VISIBLE);
            useIcon = R.mipmap.ich_organizational_auth_without_border;
        } else if (HZUserInfo.isUncertifiedDesigner(userInfo) && uncertified) {
            authIcon.setVisibility(VISIBLE);
            AppConstants.getUnverifiedDesignerUrl();
        } else if ((TextUtils.equals(type, "3") || TextUtils.equals(type, "5") ||
                TextUtils.equals(type, "0") || HZUserInfo.isUncertifiedDesigner(userInfo)) &&
                emblemAdorn != null && !TextUtils.isEmpty(emblemAdorn.logo_prefix)) {
            authIcon.setVisibility(VISIBLE);
            // Emblem images are 16dp tall and loaded from their URL. Setting useIcon to 0 keeps
            // the resource block below from replacing them.
            int height = BitmapUtils.getImageHeight(emblemAdorn.logo_prefix);
            int width = BitmapUtils.getImageWidth(emblemAdorn.logo_prefix);
            float rate = (width > 0 && height > 0) ? (float) height / width : 1f;
            int h = DisplayUtils.dipToPx(getContext(), 16);
            authIcon.getLayoutParams().height = h;
            authIcon.getLayoutParams().width = (int) (h * rate);
            BaseHhzImageLoader.loadImage(authIcon, emblemAdorn.logo_prefix);
            useIcon = 0;
        } else if (TextUtils.equals(type, "2")) {
            authIcon.setVisibility(VISIBLE);
            useIcon = R.mipmap.ich_designer_without_border;
            AppConstants.getAboutDesignerUrl();
        } else if (TextUtils.equals(type, "6")) {
            authIcon.setVisibility(VISIBLE);
            useIcon = R.mipmap.ich_designer_company_without_border;
        } else if (TextUtils.equals(type, "1")) {
            authIcon.setVisibility(VISIBLE);
            // Brand type 1 chooses an icon by brand_type 1 to 4, and any other value keeps the
            // generic brand icon. A non-brand with a non-zero letter_status gets the shop icon. A
            // missing brand object gets the plain brand icon.
            if (userInfo.brand != null) {
                if (userInfo.brand.type == 1) {
                    useIcon = R.mipmap.icon_brand_without_border;
                    switch (userInfo.brand.brand_type) {
                        case 1:
                            useIcon = R.mipmap.ic_brand_un_authenticate_small;
                            break;
                        case 2:
                            useIcon = R.mipmap.ic_brand_authenticate_small;
                            break;
                        case 3:
                            useIcon = R.mipmap.ic_brand_choice_small;
                            break;
                        case 4:
                            useIcon = R.mipmap.ic_brand_super_small;
                            break;
                    }

                } else if (userInfo.brand.letter_status != 0) {
                    useIcon = R.mipmap.icon_shop_without_border;
                }
            } else {
                useIcon = R.mipmap.ich_brand_without_border;
            }
            AppConstants.getAboutBndUrl();
        } else if (TextUtils.equals(type, "11")) {
            authIcon.setVisibility(VISIBLE);
            useIcon = R.mipmap.ich_store_without_border;
        } else {
            // No recognised type or emblem, so the user counts as unbound and onMeasure stops
            // squeezing the name.
            userBound = false;
            authIcon.setVisibility(GONE);
            useIcon = 0;
        }
        // Resource icons scale to the text height but never grow. Example: text size 39px and a
        // 96x48 icon give a rate of 0.8125, so the icon becomes 78x39.
        if (useIcon != 0 && !keepIconSize) {

            endDrawable = getResources().getDrawable(useIcon);
            float rate = textView.getTextSize() / endDrawable.getIntrinsicHeight();
            if (rate >= 1)
                rate = 1f;
            authIcon.getLayoutParams().width = (int) (endDrawable.getIntrinsicWidth() * rate);
            authIcon.getLayoutParams().height = (int) (endDrawable.getIntrinsicHeight() * rate);
            BaseHhzImageLoader.loadResourceImage(authIcon, useIcon);
        }
        int commentRes;
        // Types "1", "2", "3" and "5", and certified designer companies, get one comment icon;
        // every other user gets the other one.
        if (TextUtils.equals(userInfo.type, "2") ||
                TextUtils.equals(userInfo.type, "1") ||
                TextUtils.equals(userInfo.type, "3") ||
                TextUtils.equals(userInfo.type, "5") ||
                HZUserInfo.isCertifiedDesignerCompany(userInfo)
        ) {
            commentRes = R.mipmap.ich_comment_zz;
        } else {
            commentRes = R.mipmap.ich_comment_wz;
        }
        // Only hosts show the comment icon, scaled by the same capped text-height ratio as the
        // verification icon.
        if (isHost) {
            commentIcon.setVisibility(VISIBLE);
            endDrawable = getResources().getDrawable(commentRes);
            float rate = textView.getTextSize() / endDrawable.getIntrinsicHeight();
            if (rate >= 1)
                rate = 1f;
            commentIcon.getLayoutParams().width = (int) (endDrawable.getIntrinsicWidth() * rate);
            commentIcon.getLayoutParams().height = (int) (endDrawable.getIntrinsicHeight() * rate);
            BaseHhzImageLoader.loadResourceImage(commentIcon, commentRes);
        } else {
            commentIcon.setVisibility(GONE);
        }
        // The badge is reset, then shown again only if the user has a non-empty creator level.
        hideLvIcon();
        if (lvIcon != null && !TextUtils.isEmpty(userInfo.user_creator_level) && lvType > 0) {
            lvIcon.setVisibility(VISIBLE);
            lvIcon.setTvLvType(lvType);
            lvIcon.setText(userInfo.user_creator_level);
        }
        // While the badge is visible, the name is capped at 7 ems so the badge and icons have
        // room.
        if (lvIcon != null && lvIcon.getVisibility() == VISIBLE)
            textView.setMaxEms(7);
    }

    /**
     * Builds the view exactly like the two-argument constructor, with the default style attribute
     * passed to the superclass.
     */
    public UserNameTextView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initLayout(context, attributeSet);
    }
}
