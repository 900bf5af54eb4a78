/*
 * Shows the contact names from EaseHelper's last sync in a plain ListView built in code, without a
 * layout file; refresh copies the current list into the adapter and can run again after each sync.
 */
package com.bratano.qa.xqpt.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bratano.qa.xqpt.hx.EaseHelper;

import java.util.ArrayList;

/**
 * The contacts of the logged-in account, as EaseHelper last synced them.
 */
public class FriendsFragment extends Fragment {
    private ArrayAdapter<String> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        // The adapter starts with its own empty list, so clearing and refilling it never touches
        // EaseHelper's list.
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        refresh();
        return listView;
    }

    public void refresh() {
        // Before onCreateView the adapter is still null, so an early refresh does nothing.
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter.addAll(EaseHelper.getInstance().getContactList());
        }
    }
}
