/*
 * Shows every conversation of the messaging client in a two-line list built in code: the first
 * line is the conversation id and the second is the text of its last message. refresh copies the
 * client's conversations, sorts them by last-message time and swaps them into the adapter; it runs
 * on every resume.
 */
package com.bratano.qa.xqpt.hx.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The conversations of the logged-in account, newest first, each with its last message.
 */
public class ConversationListFragment extends Fragment {
    private ArrayAdapter<EMConversation> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        // text1 is named as the field the base adapter fills with the item's toString; getView
        // then overwrites both text1 and text2.
        mAdapter = new ArrayAdapter<EMConversation>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates a new row or reuses an old one before the two lines are
                // set below.
                View view = super.getView(position, convertView, parent);
                EMConversation conversation = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(conversation.conversationId());
                ((TextView) view.findViewById(android.R.id.text2)).setText(conversation.getLastMessage().getText());
                return view;
            }
        };
        listView.setAdapter(mAdapter);
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        // Before onCreateView there is no adapter to fill, so the call returns early.
        if (mAdapter == null) {
            return;
        }
        // Copying the map's values into a new list lets the list be sorted without touching the
        // client's own collection.
        List<EMConversation> list = new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values());
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // The arguments are swapped (b before a) to sort in descending order, so a
                // conversation last active at 2000 ms comes before one at 1000 ms; Long.compare
                // also avoids the overflow a subtraction could cause.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        mAdapter.clear();
        mAdapter.addAll(list);
    }
}
