/*
 * Lets a developer fetch named domain configurations from an editable URL and pick one to apply. A
 * confirm tap requests the list through Retrofit, and the reply's map fills domainNames in key
 * order. DomainAdapter then shows one row per name. A row tap reads the config stored in the row's
 * tag, saves it in DomainCache, pushes it to RetrofitManager and leaves the screen.
 */
package com.lorroro.m.ui.debug;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.DomainConfigInfo;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.app.cache.DomainCache;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitManager;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.TreeMap;

public class DomainConfigFragment extends RxFragment {

    RecyclerView recycleView;
    /**
     * Map from the latest successful reply; rows look up their config here by name.
     */
    TreeMap<String, DomainConfigInfo.DomainNameInfo> domainConfigs;
    /**
     * Cleared and refilled on each fetch, and each new adapter receives this same list object.
     */
    ArrayList<String> domainNames = new ArrayList<>();
    EditText etDomain;
    View.OnClickListener onClickListener;

    public DomainConfigFragment() {
        // Created in the constructor so it exists before any adapter; all rows share this listener
        // and differ only by the tag set at bind time.
        onClickListener = v -> {
            DomainConfigInfo.DomainNameInfo data = (DomainConfigInfo.DomainNameInfo) v.getTag();
            DomainCache.getInstance().setDomainInfo(data);
            RetrofitManager.updateDomains(data);
            getActivity().onBackPressed();
        };
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_domain_config, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recycleView = (RecyclerView) view.findViewById(R.id.recycleView);
        etDomain = (EditText) view.findViewById(R.id.etDomain);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        etDomain.setText("https://debug.example/api/domain/getlist");

        view.findViewById(R.id.btnConfirm).setOnClickListener(btnConfirmView -> onClick());
    }


    public void onClick() {
        // Input of one character or none sends no request.
        if (etDomain.getText().toString().length() > 1) {
            // The request runs on the io scheduler and delivers on the main thread, and
            // bindToLifecycle disposes it when the fragment's lifecycle ends, so no callback
            // reaches a torn-down view.
            RetrofitManager.createServiceDefaultTimeout(Api.Debug.class)
                    .getDomainConfig(etDomain.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(DomainConfigFragment.this.bindToLifecycle())
                    .subscribe(data -> onConfirmSuccess(data), error -> onConfirmError(error));
        }
    }

    private void onConfirmSuccess(ApiModel<DomainConfigInfo> data) throws Exception {
        domainConfigs = data.data.domain_config;
        domainNames.clear();
        // TreeMap keys come out in sorted order, so keys "b" and "a" give rows "a" then "b".
        domainNames.addAll(domainConfigs.keySet());
        recycleView.setAdapter(new DomainAdapter(getActivity(), domainNames, domainConfigs, onClickListener));
    }

    private void onConfirmError(Throwable error) throws Exception {
        // Only a toast is shown, so the list from any earlier fetch stays on screen.
        ToastUtil.showToastText(getActivity(), error.getMessage());
    }

    public static class DomainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private ArrayList<String> domainNames;
        private TreeMap<String, DomainConfigInfo.DomainNameInfo> configs;
        private View.OnClickListener clickListener;


        public DomainAdapter(Context context, ArrayList<String> domainNames, TreeMap<String, DomainConfigInfo.DomainNameInfo> configs, View.OnClickListener clickListener) {
            this.context = context;
            this.configs = configs;
            this.domainNames = domainNames;
            this.clickListener = clickListener;
        }

        @Override
        public int getItemCount() {
            return domainNames.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DomainViewHolder viewHolder = (DomainViewHolder) holder;
            viewHolder.tvDomainName.setText(domainNames.get(position));
            // The tag is rewritten on every bind, so a recycled row carries the config of the item
            // it now shows.
            viewHolder.itemView.setTag(configs.get(domainNames.get(position)));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DomainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_domain_info, parent, false), clickListener);
        }

        public static class DomainViewHolder extends RecyclerView.ViewHolder {
            TextView tvDomainName;

            public DomainViewHolder(View itemView, View.OnClickListener clickListener) {
                super(itemView);
                tvDomainName = itemView.findViewById(R.id.tvDomainName);
                // The listener is attached once per holder; which config it applies comes from the
                // tag set in onBindViewHolder.
                itemView.setOnClickListener(clickListener);
            }
        }

    }
}
