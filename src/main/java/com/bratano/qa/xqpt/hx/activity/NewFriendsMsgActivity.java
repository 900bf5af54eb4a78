/*
 * Lists the stored invitations with agree and refuse buttons on each row. initView fills the
 * adapter from InviteMessgeDao and then marks every row read; each button calls answer, which
 * tells the messaging client, updates the stored row and reloads the whole list from the database.
 */
package com.bratano.qa.xqpt.hx.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.hx.InviteMessgeDao;
import com.bratano.qa.xqpt.hx.InviteMessgeDao.InviteMessage;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

/**
 * The invitations kept by InviteMessgeDao, marked read on opening: accepting one makes both
 * accounts contacts, refusing drops it.
 */
public class NewFriendsMsgActivity extends BaseActivity {
    private InviteMessgeDao mDao;
    private ArrayAdapter<InviteMessage> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_friends_msg;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(getString(R.string.new_friends));
        mDao = new InviteMessgeDao(this);
        // tv_name is named as the field the base adapter fills with toString; getView overwrites
        // it with the username.
        mAdapter = new ArrayAdapter<InviteMessage>(this, R.layout.em_row_invite_msg, R.id.tv_name) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                final InviteMessage msg = getItem(position);
                ((TextView) view.findViewById(R.id.tv_name)).setText(msg.username);
                ((TextView) view.findViewById(R.id.tv_reason)).setText(msg.reason);
                Button agree = (Button) view.findViewById(R.id.btn_agree);
                // An accepted invitation shows a disabled button with the agreed label and hides
                // refuse, so the same row cannot be answered twice.
                agree.setEnabled(!msg.agreed);
                agree.setText(msg.agreed ? R.string.agreed : R.string.agree);
                View refuse = view.findViewById(R.id.btn_refuse);
                refuse.setVisibility(msg.agreed ? View.GONE : View.VISIBLE);
                // Listeners are set on every getView call because rows are reused; each listener
                // captures this row's msg, so a recycled row never answers for the previous
                // username.
                agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        answer(msg.username, true);
                    }
                });
                refuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        answer(msg.username, false);
                    }
                });
                return view;
            }
        };
        ((ListView) findViewById(R.id.lv_invitations)).setAdapter(mAdapter);
        mAdapter.addAll(mDao.getMessagesList());
        // Marking all rows read on opening drops getUnreadMessagesCount to 0 as soon as the list
        // is shown; the rows already loaded are unaffected, since InviteMessage carries no unread
        // flag.
        mDao.markAllRead();
    }

    private void answer(String username, boolean accept) {
        try {
            // The client call comes first, and the row is marked agreed only if that call does not
            // throw; refuse likewise deletes the row only after declineInvitation succeeds.
            if (accept) {
                EMClient.getInstance().contactManager().acceptInvitation(username);
                mDao.setAgreed(username);
            } else {
                EMClient.getInstance().contactManager().declineInvitation(username);
                mDao.deleteMessage(username);
            }
        } catch (HyphenateException e) {
            // On failure the stored row stays as it was, and the error text is shown.
            ToastUtil.showShortToast(this, e.getMessage());
        }
        // The list is reloaded from the database in every case, so the rows match what is stored;
        // after an agree, the row comes back with its button disabled.
        mAdapter.clear();
        mAdapter.addAll(mDao.getMessagesList());
    }
}
