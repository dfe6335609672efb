/*
 * Lets the user pick or type a tag of one kind (buyway, brand or product), hands the choice back
 * as a TagSearchEvent on EventBus and then closes. On create it reads the type from the intent,
 * binds the views, shows a loading state and requests the default tags. When that request
 * succeeds, the saved history for the type is read from shared preferences and placed ahead of the
 * defaults in the list. Typing starts a recommendation search, and its result replaces the list
 * only if the field still holds the same text. Choosing a list row or the add row records the tag
 * in history, posts the event and finishes.
 */
package com.lorroro.m.ui.acitivty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.bean.SettledData;
import com.entity.TagClickImageEntity;
import com.lorroro.m.ui.eventbus.TagSearchEvent;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.TitanicTextView;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MutiSearchTagActivity extends BaseActivity {
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.frame_edit)
    RelativeLayout frameEdit;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.loading_tv)
    TitanicTextView loadingTv;
    @BindView(R.id.base_layout)
    FrameLayout baseLayout;
    @BindView(R.id.vh_iv_back)
    ImageView vhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.vh_iv_right)
    ImageView vhIvRight;
    @BindView(R.id.vh_iv_share)
    ImageView vhIvShare;
    @BindView(R.id.vh_tv_right)
    TextView vhTvRight;

    /**
     * Preference key for this type's history. It stays null for buyway, and also when the
     * application has no search defaults, and in that case initSearchHistory loads nothing.
     */
    private String mSearchHistory;
    private static final String PARAM_TYPE = "type";
    private TagAdapter mAdapter;
    /**
     * Latest raw text from the search field, updated on every change and read by the add row.
     */
    private String temp;
    /**
     * Rows shown by the adapter. The adapter holds this same list, so the list is cleared and
     * refilled in place rather than replaced.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * History tags with the most recent first, as rebuilt from preferences and reordered by
     * dealSearchHistory.
     */
    private ArrayList<String> searchedTag = new ArrayList<>();
    /**
     * History followed by the server defaults. It is copied back into mData whenever the field is
     * emptied.
     */
    private List<String> mDefaultData = new ArrayList<>();
    /**
     * Used when the intent carries no type extra.
     */
    private String mType = "buyway";

    public static void LaunchActivity(Context context, String type) {
        Intent it = new Intent(context, MutiSearchTagActivity.class);
        // Records the caller's simple class name as pre_page next to the type.
        it.putExtra("pre_page", context.getClass().getSimpleName());
        it.putExtra(PARAM_TYPE, type);
        context.startActivity(it);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muti_search_tag);
        Intent intent = getIntent();
        // The type is read before initView runs, because initView switches on it.
        if (intent.hasExtra(PARAM_TYPE)) {
            mType = intent.getStringExtra(PARAM_TYPE);
        }
        ButterKnife.bind(this);
        initView();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    private void initView() {
        loading();
        tvCancel.setText("取消");
        etSearch.setOnEditorActionListener(editorActionListener);
        etSearch.addTextChangedListener(textWatcher);
        etSearch.setOnFocusChangeListener(focusChange);
        // Choosing a row moves that tag to the front of the history, sends it with the type to
        // subscribers and closes the screen.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            dealSearchHistory(mData.get(position).trim(), 1);
            EventBus.getDefault().post(new TagSearchEvent(mType, mData.get(position).trim()));
            finish();
        });

        SettledData mSettledData = JApplication.getInstance().getSettledData();
        // The title, hint and history key are set only when the application holds search defaults.
        // A type that matches no case keeps the layout's own title and hint.
        if (mSettledData != null && mSettledData.getSearchDefault() != null) {
            switch (mType) {
                case "buyway":
                    vhTvTitle.setText("购买方式");
                    etSearch.setHint(mSettledData.getSearchDefault().getTagPhoto_buyway());
                    break;
                case "brand":
                    vhTvTitle.setText("品牌");
                    mSearchHistory = "search_history_brand";
                    etSearch.setHint(mSettledData.getSearchDefault().getTagPhoto_brand());
                    break;
                case "product":
                    vhTvTitle.setText("物品");
                    mSearchHistory = "search_history_product";
                    etSearch.setHint(mSettledData.getSearchDefault().getTagPhoto_product());
                    break;
            }
        }
        // The adapter shares mData, so later in-place changes to mData need only
        // notifyDataSetChanged.
        mAdapter = new TagAdapter(context, mData);
        listview.setAdapter(mAdapter);
        // Every branch of this request's callback calls loadComplete, so the loading state started
        // in initView ends on success, error code, null body or failure.
        requestDefaultTag(mType);
    }

    View.OnFocusChangeListener focusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The cancel button is visible only while the search field has focus.
            if (hasFocus) {
                tvCancel.setVisibility(View.VISIBLE);
            } else {
                tvCancel.setVisibility(View.GONE);
            }
        }
    };


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = String.valueOf(s);
            if (s.length() == 0) {
                ivClear.setVisibility(View.GONE);
            } else {
                ivClear.setVisibility(View.VISIBLE);
                // Input is capped at 15 characters. For example, pasting 18 characters resets the
                // text to the first 15, moves the cursor to the end and shows a toast. setText
                // runs this watcher again with 15 characters, which is not over the cap, so the
                // cut happens only once.
                if (s.length() > 15) {
                    etSearch.setText(s.subSequence(0, 15));
                    etSearch.setSelection(15);
                    ToastUtil.show(MutiSearchTagActivity.this, R.string.tag_size);
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 每输入一次内容都会触发该事件
            if (s.length() > 0) {
                // Each non-empty change searches with the current text and offers that text as a
                // tag that can be added. Answers for older text are dropped inside request.
                request(temp);
                tvAdd.setText("  点击添加：" + temp);
                tvAdd.setVisibility(View.VISIBLE);
            } else {
                // An empty field hides the add row and restores history plus defaults without a
                // network call.
                tvAdd.setVisibility(View.GONE);
                mData.clear();
                mData.addAll(mDefaultData);
                mAdapter.notifyDataSetChanged();
            }

        }
    };

    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        boolean handled = false;
        // Only the search action is consumed. Other IME actions return false and get the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            String keyword = v.getText().toString().trim();
            if (keyword.length() == 0) {
                ToastUtil.show(context, "请输入搜索内容");
            } else {
                // The keyword is trimmed, and the response check also compares trimmed field text,
                // so padded input still matches its answer.
                request(keyword);
            }
            handled = true;
        }
        return handled;
    };

    private void request(String keyword) {
        // Maps the type to the server's search type code. Brand, like any unknown type, sends an
        // empty code.
        String s_type = "";
        switch (mType) {
            case "buyway":
                s_type = "2";
                break;
            case "brand":
                s_type = "";
                break;
            case "product":
                s_type = "3";
                break;
        }
        RetrofitFactory.createFapiClass(Api.searchRecommend.class).getResult(keyword, s_type)
                .enqueue(new retrofit2.Callback<ApiModel<TagClickImageEntity>>() {
                    @Override
                    public void onResponse(Call<ApiModel<TagClickImageEntity>> call, Response<ApiModel<TagClickImageEntity>> response) {
                        if (response == null || response.body() == null) {
                            return;
                        }
                        // Answers for text that is no longer in the field are ignored.
                        if (!keyword.trim().equals(etSearch.getText().toString().trim())) {
                            return;
                        }
                        // A code of 1 counts as success. Any other code, a null body or a failure
                        // leaves the current list unchanged.
                        if (response.body().getCode() == 1) {
                            mData.clear();
                            mData.addAll(response.body().getData().getTags());
                            mAdapter.notifyDataSetChanged();
                            Logger.t(context.getClass().getSimpleName()).e(mData.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiModel<TagClickImageEntity>> call, Throwable t) {

                    }
                });
    }

    /**
     * 请求默认标签
     */
    private void requestDefaultTag(String type) {
        RetrofitFactory.createFapiClass(Api.searchTagDefault.class).getTagDefault(type)
                .enqueue(new retrofit2.Callback<ApiModel<TagClickImageEntity>>() {

                    @Override
                    public void onResponse(Call<ApiModel<TagClickImageEntity>> call, Response<ApiModel<TagClickImageEntity>> response) {
                        if (response == null || response.body() == null) {
                            loadComplete();
                            return;
                        }
                        if (response.body().getCode() == 1) {
                            // History is loaded only once the defaults arrive, so mDefaultData
                            // becomes history followed by defaults. For example, history [a, b]
                            // and defaults [c] give [a, b, c], and a tag found in both lists
                            // appears twice.
                            initSearchHistory();
                            mDefaultData.addAll(response.body().getData().getTags());
                            mData.addAll(mDefaultData);
                            mAdapter.notifyDataSetChanged();
                            Logger.t(context.getClass().getSimpleName()).e(mData.toString());
                            loadComplete();
                        } else {
                            loadComplete();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiModel<TagClickImageEntity>> call, Throwable t) {
                        loadComplete();
                    }
                });
    }

    /**
     * Removes the first entry equal to the trimmed tag. With action 1 it then reinserts the tag at
     * the front, and any other action only removes it. The whole list is saved in its toString
     * form, for example [shoes, bag], which initSearchHistory parses back.
     */
    private void dealSearchHistory(String tag, int action) {
        for (int i = 0; i < searchedTag.size(); i++) {
            if ((tag.trim()).equals(searchedTag.get(i))) {
                searchedTag.remove(i);
                break;
            }
        }
        if (action == 1) {
            searchedTag.add(0, tag.trim());
        }
        SharedPrefenceUtil.insertString(this, mSearchHistory, searchedTag.toString());
    }

    private void initSearchHistory() {
        if (mSearchHistory != null) {
            String tempHistory = SharedPrefenceUtil.getString(this, mSearchHistory);
            if (!TextUtils.isEmpty(tempHistory)) {
                Logger.t(context.getClass().getSimpleName()).e(tempHistory);
                // 历史记录以 List.toString() 的格式保存，去掉首尾括号后按逗号拆分
                String[] temps = tempHistory.substring(1, tempHistory.length() - 1).split(",");
                for (String temp : temps) {
                    searchedTag.add(temp.trim());
                }
                mDefaultData.addAll(searchedTag);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick({R.id.iv_clear, R.id.tv_cancel, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel hides the keyboard and the clear icon and drops focus, and losing focus hides
            // cancel through focusChange. The typed text is kept.
            case R.id.tv_cancel:
                KeyboardUtils.hideKeyboard(etSearch.getContext());
                ivClear.setVisibility(View.GONE);
                etSearch.clearFocus();
                break;
            case R.id.tv_add:
                // temp holds the last raw text, so input made only of spaces is rejected here.
                if (TextUtils.isEmpty(temp.trim())) {
                    ToastUtil.show(context, "请输入搜索内容");
                    break;
                }
                dealSearchHistory(temp.trim(), 1);
                EventBus.getDefault().post(new TagSearchEvent(mType, temp.trim()));
                finish();
                break;
            case R.id.iv_clear:
                // Emptying the field runs the text watcher, which brings back the history and
                // default list.
                etSearch.setText("");
                KeyboardUtils.hideKeyboard(etSearch.getContext());
                etSearch.clearFocus();
                break;
        }
    }

    /**
     * Shows each string of the shared list as one text row and reuses rows through a holder kept
     * in the row view's tag.
     */
    public class TagAdapter extends BaseAdapter {

        private List<String> mData;

        private Context mContext;

        public TagAdapter(Context context, List<String> list) {
            this.mContext = context;
            this.mData = list;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            if (convertView == null) {

                convertView = LayoutInflater.from(mContext).inflate(R.layout.textview_, null);

                holder = new ViewHolder();
                holder.iv_tag = (TextView) convertView.findViewById(R.id.iv_tag);


                convertView.setTag(holder);
            } else {

                // A recycled row already carries its holder, so the child lookup is not repeated.
                holder = (ViewHolder) convertView.getTag();
            }
            holder.iv_tag.setText(mData.get(position));
            return convertView;
        }

        private class ViewHolder {

            TextView iv_tag;

        }

    }
}
