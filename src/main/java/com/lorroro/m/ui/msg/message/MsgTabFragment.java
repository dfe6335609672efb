package com.lorroro.m.ui.msg.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.im.ui.chat.DesignerConversationFragment;
import com.lorroro.m.ui.main.msg.index.MsgSumFragment;
import com.lorroro.m.widget.xtablayout.XTabLayout;

import java.util.Arrays;

/**
 * The message page's two tabs: 通知 (the notice summary) and 私信 (the conversations). The tab to open
 * and both unread counts come in the arguments; a count above 0 shows after its tab's title.
 */
public class MsgTabFragment extends Fragment {
    private static final String[] TITLES = {"通知", "私信"};

    private final DesignerConversationFragment conversationFragment = new DesignerConversationFragment();
    private final int[] counts = new int[TITLES.length];
    private XTabLayout tabLayout;

    public static MsgTabFragment newInstance(int tab, int notifyCount, int consultCount) {
        MsgTabFragment fragment = new MsgTabFragment();
        Bundle args = new Bundle();
        args.putInt(MsgSumActivity.TARGER_TAB, tab);
        args.putInt(MsgSumActivity.PARAM_NOTIFY_COUNT, notifyCount);
        args.putInt(MsgSumActivity.PARAM_CONSULT_COUNT, consultCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_message_tab, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        counts[0] = args.getInt(MsgSumActivity.PARAM_NOTIFY_COUNT);
        counts[1] = args.getInt(MsgSumActivity.PARAM_CONSULT_COUNT);
        tabLayout = view.findViewById(R.id.tabLayout);
        ViewPager2 viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? MsgSumFragment.Companion.newInstance() : conversationFragment;
            }

            @Override
            public int getItemCount() {
                return TITLES.length;
            }
        });
        tabLayout.setupWithViewPager(viewPager, Arrays.asList(TITLES));
        for (int i = 0; i < TITLES.length; i++) {
            setTitleNotify(i, counts[i]);
        }
        viewPager.setCurrentItem(args.getInt(MsgSumActivity.TARGER_TAB), false);
    }

    /**
     * A new IM message arrived: the conversation list reloads when it is showing.
     */
    public void setIMReceivedMessage() {
        if (conversationFragment.isAdded()) {
            conversationFragment.refreshIMMessage();
        }
    }

    public void setTitleNotify(int index, int count) {
        counts[index] = count;
        TabLayout.Tab tab = tabLayout != null ? tabLayout.getTabAt(index) : null;
        if (tab != null) {
            tab.setText(count > 0 ? TITLES[index] + " " + count : TITLES[index]);
        }
    }
}
