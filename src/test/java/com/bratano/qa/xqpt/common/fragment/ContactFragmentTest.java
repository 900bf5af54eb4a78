/*
 * Tests the contacts tab, friend invitations and conversation lists built on the EMClient
 * messaging client. Other accounts are separate EMClient instances logged in through other. Their
 * invitations and messages reach the logged-in student, and idle or awaitHttp lets delivery reach
 * the views before the asserts run. The tests cover groups per class, the invitation badge,
 * accepting and refusing, sending an invitation from AddContactActivity, newest-first
 * conversations, and logging a stored user back into the client when the app starts.
 */
package com.bratano.qa.xqpt.common.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.common.activity.MainActivity;
import com.bratano.qa.xqpt.common.activity.SplashActivity;
import com.bratano.qa.xqpt.hx.activity.AddContactActivity;
import com.bratano.qa.xqpt.hx.activity.ConversationListFragment;
import com.bratano.qa.xqpt.hx.activity.NewFriendsMsgActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMContactListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactFragmentTest extends AppCase {
    /**
     * All three callbacks are empty, so another account's login result is not checked.
     */
    private static final EMCallBack NONE = new EMCallBack() {
        public void onSuccess() {
        }

        public void onError(int code, String error) {
        }

        public void onProgress(int progress, String status) {
        }
    };

    /** Another account on its own device, logged in with the app's rule (phone, user id). */
    static EMClient other(String phone) {
        EMClient client = new EMClient();
        // The user name is the phone and the password is its last character; for example,
        // 13800000002 logs in with '2'. Only one character is taken, which fits user ids 0 to 9.
        client.login(phone, phone.substring(phone.length() - 1), NONE);
        return client;
    }

    static void idle() {
        // Runs the tasks already queued on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ListAdapter list(Fragment fragment) {
        // The fragment's root view is itself the ListView.
        return ((ListView) fragment.getView()).getAdapter();
    }

    @Test
    public void theContactsTabShowsTheGroupsThenTheFriendsOnceSynced() throws Exception {
        // The group is created by another account before the student logs in, so it already exists
        // when the tab first loads.
        other("13800000002").groupManager().createGroup("实习一组", new String[]{STUDENT});
        ContactFragment contacts = openTab(login(STUDENT), R.string.contact, ContactFragment.class);

        TabLayout tabs = (TabLayout) contacts.getView().findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("群组", ((TextView) tabs.getTabAt(0).getCustomView()).getText());
        assertEquals("好友", ((TextView) tabs.getTabAt(1).getCustomView()).getText());
        ViewGroup content = (ViewGroup) contacts.getView().findViewById(R.id.ll_content);
        // The last child of ll_content starts out hidden.
        assertEquals(View.GONE, content.getChildAt(content.getChildCount() - 1).getVisibility());
        ListAdapter groups = list(contacts.mGroupFragment);
        // The class group comes first, then the group created above. Each row's text begins with
        // the group name followed by a newline.
        assertEquals(2, groups.getCount());
        assertTrue(text(groups.getView(0, null, null), R.id.tv_group_name).startsWith("软件技术1班\n"));
        assertTrue(text(groups.getView(1, null, null), R.id.tv_group_name).startsWith("实习一组\n"));
    }

    @Test
    public void eachAccountSeesTheGroupsOfItsClasses() {
        // 13800000004 sees only the class 2 group.
        ListAdapter groups = list(openTab(login("13800000004"), R.string.contact, ContactFragment.class).mGroupFragment);
        assertEquals(1, groups.getCount());
        assertTrue(text(groups.getView(0, null, null), R.id.tv_group_name).startsWith("软件技术2班\n"));
        // The teacher sees two groups, with class 1's first.
        groups = list(openTab(login(TEACHER), R.string.contact, ContactFragment.class).mGroupFragment);
        assertEquals(2, groups.getCount());
        assertTrue(text(groups.getView(0, null, null), R.id.tv_group_name).startsWith("软件技术1班\n"));
    }

    @Test
    public void anInvitationFromAnotherAccountRaisesTheBadge() throws Exception {
        ContactFragment contacts = openTab(login(STUDENT), R.string.contact, ContactFragment.class);
        TextView badge = (TextView) contacts.getView().findViewById(R.id.tv_msg_number);
        assertEquals(View.GONE, badge.getVisibility());

        // After the main looper runs, an invitation from another account shows the badge with a
        // count of 1.
        other("13800000002").contactManager().addContact(STUDENT, "我是李四");
        idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void invitationsAreListedReadAndAcceptedOrRefused() throws Exception {
        MainActivity main = login(STUDENT);
        EMClient li = other("13800000002");
        li.contactManager().addContact(STUDENT, "我是李四");
        // Both invitations are sent before the tab opens.
        other("13800000003").contactManager().addContact(STUDENT, "我是王五");
        ContactFragment contacts = openTab(main, R.string.contact, ContactFragment.class);
        contacts.getView().findViewById(R.id.tv_notification).performClick();
        Intent intent = next(main);
        assertEquals(NewFriendsMsgActivity.class.getName(), intent.getComponent().getClassName());
        NewFriendsMsgActivity screen = start(NewFriendsMsgActivity.class, intent);
        ListView invitations = (ListView) screen.findViewById(R.id.lv_invitations);
        // Both invitations are listed. The earlier one from 13800000002 sits at row 1, so the
        // newest is on top.
        assertEquals(2, invitations.getAdapter().getCount());
        View row = invitations.getAdapter().getView(1, null, invitations);
        assertEquals("13800000002", text(row, R.id.tv_name));
        assertEquals("我是李四", text(row, R.id.tv_reason));

        // After the invitations screen has been opened, refreshing the tab hides the badge.
        contacts.refresh();
        idle();
        assertEquals(View.GONE, contacts.getView().findViewById(R.id.tv_msg_number).getVisibility());

        // Agreeing makes them contacts on both sides: the sender's server list has one entry, and
        // the student's friends list shows 13800000002.
        row.findViewById(R.id.btn_agree).performClick();
        idle();
        assertEquals(1, li.contactManager().getAllContactsFromServer().size());
        assertEquals("13800000002", list(contacts.mFriendsFragment).getItem(0));
        // Refusing the remaining row removes it, which leaves the agreed invitation at row 0, now
        // labelled as agreed.
        invitations.getAdapter().getView(0, null, invitations).findViewById(R.id.btn_refuse).performClick();
        assertEquals(1, invitations.getAdapter().getCount());
        row = invitations.getAdapter().getView(0, null, invitations);
        assertEquals("已同意", text(row, R.id.btn_agree));
    }

    @Test
    public void anInvitationSentFromAddContactReachesTheOtherAccount() {
        final List<String> received = new ArrayList<>();
        other("13800000003").contactManager().setContactListener(new EMContactListener() {
            public void onContactInvited(String username, String reason) {
                received.add(username + ":" + reason);
            }

            public void onContactAdded(String username) {
            }
        });
        MainActivity main = login(STUDENT);
        openTab(main, R.string.contact, ContactFragment.class).getView().findViewById(R.id.tv_right).performClick();
        AddContactActivity add = start(AddContactActivity.class, next(main));

        // An empty account is refused, and nothing reaches the other account.
        add.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入对方账号", toast());
        assertTrue(received.isEmpty());
        type(add, R.id.et_account, "13800000003");
        add.findViewById(R.id.btn_send).performClick();
        // The invitation arrives carrying the student's phone and the default reason, and the add
        // screen closes.
        assertEquals("[" + STUDENT + ":请求加你为好友]", received.toString());
        assertTrue(add.isFinishing());
    }

    @Test
    public void messagesFromOtherAccountsShowNewestFirstInTheConversationList() throws Exception {
        MainActivity main = login(STUDENT);
        // Two messages are sent before the conversation list exists, and awaitHttp waits for them
        // to be delivered.
        other("13800000002").chatManager().sendMessage(EMMessage.createTxtSendMessage("你好", STUDENT));
        other("13800000003").chatManager().sendMessage(EMMessage.createTxtSendMessage("下午开会", STUDENT));
        awaitHttp();
        ConversationListFragment conversations = new ConversationListFragment();
        // The fragment is added straight into fr_main and committed now, so its view exists at
        // once.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fr_main, conversations).commitNow();

        ListView list = (ListView) conversations.getView();
        // The later sender heads the list, with its message as the second line.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("13800000003", text(row, android.R.id.text1));
        assertEquals("下午开会", text(row, android.R.id.text2));
    }

    @Test
    public void aMessageReceivedShowsAtTheTopOfTheHomeTabAtOnce() throws Exception {
        // One message is waiting before the student logs in.
        other("13800000002").chatManager().sendMessage(EMMessage.createTxtSendMessage("你好", STUDENT));
        MainActivity main = login(STUDENT);
        ViewGroup frame = (ViewGroup) shownTab(main, IndexFragment.class).getView().findViewById(R.id.fr_fragment);
        // The home tab's frame holds the conversation list as its first child.
        ListAdapter conversations = ((ListView) frame.getChildAt(0)).getAdapter();
        assertEquals(1, conversations.getCount());

        // A message that arrives while the tab is shown adds a second row at the top without
        // reopening anything.
        other("13800000003").chatManager().sendMessage(EMMessage.createTxtSendMessage("下午开会", STUDENT));
        awaitHttp();
        assertEquals(2, conversations.getCount());
        assertEquals("下午开会", text(conversations.getView(0, null, frame), android.R.id.text2));
    }

    @Test
    public void aStoredUserIsLoggedInToTheMessagingServiceAsTheAppStarts() {
        login(STUDENT);
        // Logging the client out leaves the stored app user in place for the splash to log back
        // in.
        EMClient.getInstance().logout(false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // After the 3000 ms splash delay, the client's current user is the student again.
        assertEquals(STUDENT, EMClient.getInstance().getCurrentUser());
    }
}
