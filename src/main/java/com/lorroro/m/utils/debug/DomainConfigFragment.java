/*
 * Debug screen that fetches a domain configuration from the URL typed into the text field and
 * lists its names. A tapped row stores its entry in DomainConfigCache, rebuilds the Retrofit
 * factory from it and leaves the screen. The request runs on an IO thread, delivers on the main
 * thread and is tied to the fragment's lifecycle. domainNames is shared with the adapter and
 * refilled on each successful response. Each row's view tag carries the config entry for its name
 * to onClickListener.
 */
package com.lorroro.m.utils.debug;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.cache.DomainConfigCache;
import com.lorroro.m.entity.DomainConfigInfo;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.utils.ToastUtil;

import java.util.ArrayList;
import java.util.TreeMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DomainConfigFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.etDomain)
    EditText etDomain;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    /**
     * The same list instance is handed to every adapter, so it is cleared and refilled rather than
     * replaced.
     */
    ArrayList<String> domainNames = new ArrayList<>();
    /**
     * Null until the first successful response. It maps each domain name to its info and is passed
     * to the adapter for lookups.
     */
    TreeMap<String, DomainConfigInfo.DomainNameInfo> domainConfigs;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_domain_config;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A RecyclerView draws nothing without a layout manager, so it is set here before any
        // adapter exists.
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        etDomain.setText("http://api.example/domain_config");
    }

    @OnClick({R.id.btnConfirm})
    public void onClick() {
        // The whole request chain is the body of this if: input of zero or one characters sends
        // nothing and shows no message.
        if (etDomain.getText().toString().length()>1)
        RetrofitFactory.createYapiClass(Api.Debug.class)
                .getDomainConfig(etDomain.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(domainConfigInfoApiModel -> {
                    domainConfigs = domainConfigInfoApiModel.data.domainConfig;
                    domainNames.clear();
                    // TreeMap keys come out in sorted order, so the rows are listed alphabetically
                    // by name.
                    domainNames.addAll(domainConfigs.keySet());
                    // A new adapter is created for each response, so any rows from an earlier
                    // fetch are replaced.
                    recycleView.setAdapter(new DomainAdapter(getActivity(), domainNames, domainConfigs, onClickListener));
                }, error -> {
                    ToastUtil.show(getActivity(), error.getMessage());
                });
    }

    View.OnClickListener onClickListener = view -> {
        // The tag is the DomainNameInfo that onBindViewHolder attached for this row's name.
        DomainConfigInfo.DomainNameInfo tag = (DomainConfigInfo.DomainNameInfo) view.getTag();
        DomainConfigCache.getInstance().setDomainNameInfo(tag);
        // The entry is saved to the cache first, then the Retrofit factory is rebuilt from it, and
        // only then is the screen closed.
        RetrofitFactory.reInitRetrofitFactory(tag);
        getActivity().onBackPressed();
    };

    public static class DomainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private TreeMap<String, DomainConfigInfo.DomainNameInfo> domainConfigs;
        private ArrayList<String> domainNames;
        private View.OnClickListener onClickListener;

        public DomainAdapter(Context context, ArrayList<String> domainNames,
                             TreeMap<String, DomainConfigInfo.DomainNameInfo> domainConfigs,
                             View.OnClickListener onClickListener) {
            this.context = context;
            this.domainConfigs = domainConfigs;
            this.domainNames = domainNames;
            this.onClickListener = onClickListener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The click listener is attached once per holder. Which entry a click selects comes
            // from the tag that each bind refreshes.
            return new DomainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_domain_info, parent, false), onClickListener);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DomainViewHolder domainViewHolder = (DomainViewHolder) holder;
            domainViewHolder.tvDomainName.setText(domainNames.get(position));
            // The tag is reset on every bind, so a recycled row reports the entry for its current
            // position and not an earlier one.
            domainViewHolder.itemView.setTag(domainConfigs.get(domainNames.get(position)));
        }

        @Override
        public int getItemCount() {
            return domainNames.size();
        }

        public static class DomainViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvDomainName)
            TextView tvDomainName;

            public DomainViewHolder(View itemView, View.OnClickListener onClickListener) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(onClickListener);
            }
        }
    }
}
