/*
 * Edits a photo tag with four attributes: purchase method (stored as address), brand, product type
 * and price. Brand, type and purchase method are picked on MutiSearchTagActivity and arrive back
 * as TagSearchEvents on the EventBus, while the price is typed into an EditText. Each row has a
 * flag saying whether its icon offers add or delete, and the show* methods flip it. onCreate binds
 * the views and registers on the bus, which onDestroy undoes, and prefills the rows when an
 * existing tag is passed in. OK hands the PhotoTag back as the activity result when any attribute
 * is set; cancel closes without one.
 */
package com.lorroro.m.ui.acitivty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.entity.PhotoTag;
import com.lorroro.m.ui.eventbus.TagSearchEvent;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import rx.functions.Action1;

public class WriteTagActivity extends BaseActivity{


    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.iv_buy)
    ImageView ivBuy;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.tvCurrency)
    TextView tvCurrency;
    @BindView(R.id.tv_price)
    EditText tvPrice;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    @BindView(R.id.rl_brand)
    RelativeLayout rlBrand;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;

    // true while the field is empty and its icon offers "add"; false once a value is set
    private boolean choiceAddress;
    /**
     * Brand, type and price follow the same flag convention as choiceAddress for their own rows.
     */
    private boolean choiceBrand;
    private boolean choiceType;
    private boolean choicePrice;
    /**
     * Collects the chosen values; onCreate replaces it with the passed-in tag when one is given.
     */
    PhotoTag photoTag;

    Intent intent = new Intent();

    private static final String PARAM_INFO = "info";

    /**
     * The caller receives the edited tag in its result under the key "tap_pid_tag", with the
     * request code given here; pre_page carries the caller's simple class name.
     */
    public static void LaunchActivity(Activity activity, int code) {
        Intent intent = new Intent(activity, WriteTagActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        activity.startActivityForResult(intent, code);
    }

    /**
     * Same as above but also passes an existing tag under "info", so the screen opens with its
     * values filled in; PhotoTag travels as a Parcelable.
     */
    public static void LaunchActivity(Activity activity, PhotoTag info, int code) {
        Intent intent = new Intent(activity, WriteTagActivity.class);
        intent.putExtra("pre_page",activity.getClass().getSimpleName());
        intent.putExtra(PARAM_INFO, info);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_tag);
        ButterKnife.bind(this);
        photoTag = new PhotoTag();
        // Every row starts empty with its add icon, so all four flags start true.
        choiceAddress = true;
        choiceBrand = true;
        choiceType = true;
        choicePrice = true;
        // Registering here keeps this activity on the bus while a search screen is on top of it,
        // so getSearch still receives the picked value.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // "info" is the same key as PARAM_INFO.
        if (intent.hasExtra("info")) {
            // The passed-in tag replaces the empty one, and initData then shows its values.
            photoTag = intent.getParcelableExtra(PARAM_INFO);
            initData();
        }
        NetRequestUtil.addPageStatic(getIntent(), this);
        // Gaining focus shows the currency label and the delete icon even before anything is
        // typed; losing focus reverts to add only if the field is still empty. For example,
        // tapping the field and leaving it blank restores the add icon and sets choicePrice back
        // to true.
        tvPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvCurrency.setVisibility(View.VISIBLE);
                    ivPrice.setImageResource(R.mipmap.delete);
                    choicePrice = false;
                } else {
                    if (tvPrice.getText().toString().length() <= 0) {
                        tvCurrency.setVisibility(View.GONE);
                        ivPrice.setImageResource(R.mipmap.add);
                        choicePrice = true;
                    }

                }
            }
        });
        // limit the price input to 15 characters
        RxTextView.textChanges(tvPrice).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // Example: typing a 16th character emits length 16, so the text is cut to its
                // first 15 characters and the cursor is placed at the end; setText emits again
                // with length 15, which passes.
                if (charSequence.length() > 15) {
                    tvPrice.setText(charSequence.subSequence(0, 15));
                    tvPrice.setSelection(15);
                    ToastUtil.show(context, getString(R.string.price_size));
                }
            }
        });

    }

    /**
     * Each non-empty value is shown in blue, then the matching show* call flips the still-true
     * flag to false and sets the delete icon. Empty values leave the row in its add state.
     */
    private void initData() {
        if (!TextUtils.isEmpty(photoTag.address)) {
            tvBuy.setText(photoTag.address);
            tvBuy.setTextColor(getResources().getColor(R.color.main_blue_color));
            showBuy();
        }
        if (!TextUtils.isEmpty(photoTag.price)) {
            tvCurrency.setVisibility(View.VISIBLE);
            // setText here also runs the length check subscribed in onCreate.
            tvPrice.setText(photoTag.price);
            showPrice();
        }

        if (!TextUtils.isEmpty(photoTag.brand)) {
            tvBrand.setText(photoTag.brand);
            tvBrand.setTextColor(getResources().getColor(R.color.main_blue_color));
            showBrand();
        }
        if (!TextUtils.isEmpty(photoTag.product_type)) {
            tvType.setText(photoTag.product_type);
            tvType.setTextColor(getResources().getColor(R.color.main_blue_color));
            showType();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Row taps always open the search screen. Icon taps depend on the flag: when it is true they
     * open the search screen, or for price focus the field; when it is false they clear the value
     * through show*. rlPrice is not in this list.
     */
    @OnClick({R.id.rl_buy, R.id.iv_buy, R.id.rl_brand, R.id.iv_brand, R.id.iv_price, R.id.rl_type, R.id.iv_type, R.id.ok, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_buy:
                // The type string picks what the search screen looks for; getSearch matches the
                // same three strings against the event's s_type.
                MutiSearchTagActivity.LaunchActivity(view.getContext(),"buyway");
                break;
            case R.id.iv_buy:
                if (choiceAddress) {
                    MutiSearchTagActivity.LaunchActivity(view.getContext(),"buyway");
                } else {
                    showBuy();
                }
                break;
           case R.id.rl_brand:
                MutiSearchTagActivity.LaunchActivity(view.getContext(),"brand");
                break;

            case R.id.iv_brand:
                if (choiceBrand) {
                    MutiSearchTagActivity.LaunchActivity(view.getContext(),"brand");
                } else {
                    showBrand();
                }
                break;
            case R.id.iv_price:
                if (choicePrice) {
                    // Taking focus runs the focus listener, which switches the icon to delete and
                    // sets the flag to false.
                    tvPrice.requestFocus();
                } else {
                    showPrice();
                }
                break;
           case R.id.rl_type:
                MutiSearchTagActivity.LaunchActivity(view.getContext(),"product");
                break;
            case R.id.iv_type:
                if (choiceType) {
                    MutiSearchTagActivity.LaunchActivity(view.getContext(),"product");
                } else {
                    showType();
                }
                break;


            case R.id.ok:
                // The price is read from the field only at confirm time and trimmed; the other
                // three were already set by events or cleared by show*.
                photoTag.price = tvPrice.getText().toString().trim();
                // If all four values are empty, no result is set, so the caller gets the default
                // RESULT_CANCELED when the activity finishes.
                if (!TextUtils.isEmpty(photoTag.price) || !TextUtils.isEmpty(photoTag.product_type) || !TextUtils.isEmpty(photoTag.brand) || !TextUtils.isEmpty(photoTag.address)) {
                    Intent intent = new Intent();
                    intent.putExtra("tap_pid_tag", photoTag);
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
                break;

            case R.id.cancel:
                // peekDecorView returns null when the window has no decor yet; the keyboard is
                // hidden using the cancel view's window token.
                View decorView = getWindow().peekDecorView();
                if (null != decorView) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                finish();
                break;
        }
    }

    /**
     * MainThread delivery lets the handler update views directly. An event whose s_type matches
     * none of the three strings is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getSearch(TagSearchEvent tagSearchEvent) {
        if (tagSearchEvent.getS_type().equals("buyway")) {
            String value = tagSearchEvent.getValue();
            tvBuy.setText(value);
            tvBuy.setTextColor(getResources().getColor(R.color.main_blue_color));
            photoTag.address = value;
            // The icon and flag are set directly rather than through showBuy, so a value picked
            // twice in a row stays in the delete state.
            ivBuy.setImageResource(R.mipmap.delete);
            choiceAddress = false;
        } else if (tagSearchEvent.getS_type().equals("brand")) {
            String value = tagSearchEvent.getValue();
            tvBrand.setText(value);
            tvBrand.setTextColor(getResources().getColor(R.color.main_blue_color));
            photoTag.brand = value;
            ivBrand.setImageResource(R.mipmap.delete);
            choiceBrand = false;
        } else if (tagSearchEvent.getS_type().equals("product")) {
            String value = tagSearchEvent.getValue();
            tvType.setText(value);
            tvType.setTextColor(getResources().getColor(R.color.main_blue_color));
            photoTag.product_type = value;
            ivType.setImageResource(R.mipmap.delete);
            choiceType = false;

        }


    }


    /**
     * Toggles the row. With the flag true it only switches to the delete icon. With the flag false
     * it restores the grey placeholder label, clears address to an empty string, and shows the add
     * icon again.
     */
    private void showBuy() {
        if (choiceAddress) {
            ivBuy.setImageResource(R.mipmap.delete);
            choiceAddress = false;
        } else {
            tvBuy.setTextColor(getResources().getColor(R.color.comm_color));
            tvBuy.setText("购买方式");
            ivBuy.setImageResource(R.mipmap.add);
            choiceAddress = true;
            photoTag.address = "";
        }
    }

    private void showPrice() {
        if (choicePrice) {
            ivPrice.setImageResource(R.mipmap.delete);
            choicePrice = false;
        } else {
            // Clearing the text before focus moves means that, if tvPrice held focus, its focus
            // listener sees an empty field and hides the currency label.
            tvPrice.setText("");
            ivPrice.setImageResource(R.mipmap.add);
            // Moving focus to rlPrice takes it off tvPrice, so the keyboard can be hidden.
            rlPrice.requestFocus();
            KeyboardUtils.hideKeyboard(tvPrice.getContext());
            choicePrice = true;
        }
    }

    /**
     * Same toggle as showBuy, applied to the brand row and photoTag.brand.
     */
    private void showBrand() {
        if (choiceBrand) {
            ivBrand.setImageResource(R.mipmap.delete);
            choiceBrand = false;
        } else {
            tvBrand.setTextColor(getResources().getColor(R.color.comm_color));
            tvBrand.setText("品牌");
            ivBrand.setImageResource(R.mipmap.add);
            choiceBrand = true;
            photoTag.brand = "";
        }

    }

    /**
     * Same toggle as showBuy, applied to the product-type row and photoTag.product_type.
     */
    private void showType() {
        if (choiceType) {
            ivType.setImageResource(R.mipmap.delete);
            choiceType = false;
        } else {
            tvType.setTextColor(getResources().getColor(R.color.comm_color));
            tvType.setText("物品");
            ivType.setImageResource(R.mipmap.add);
            choiceType = true;
            photoTag.product_type = "";
        }

    }


}
