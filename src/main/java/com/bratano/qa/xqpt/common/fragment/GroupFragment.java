/*
 * Lists the account's groups in a ListView built in code and filled through GroupAdapter with the
 * em_row_group row layout; the rows are rebuilt from the messaging client's group manager on every
 * resume and whenever refresh is called.
 */
package com.bratano.qa.xqpt.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.common.adapter.GroupAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

import java.util.ArrayList;

/**
 * The groups of the logged-in account.
 */
public class GroupFragment extends Fragment {
    private GroupAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        // The backing list starts empty; rows arrive only through refresh, first from onResume.
        mAdapter = new GroupAdapter(getActivity(), R.layout.em_row_group, new ArrayList<EMGroup>());
        listView.setAdapter(mAdapter);
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        // refresh can run before onCreateView has built the adapter; the null check turns that
        // call into a no-op.
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter.addAll(EMClient.getInstance().groupManager().getAllGroups());
        }
    }
}
