/*
 * Opens the system notification list from a logged-in student's home tab and checks two paths.
 * Tapping a notice's title opens its details, and the edit toggle shows the batch bar while a
 * swiped row opens its delete menu. open logs in, taps the home tab's rl_2 entry and starts the
 * screen from the intent that tap produced, so each test begins with the two notices listed.
 */
package com.bratano.qa.xqpt.common.activity;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.common.fragment.IndexFragment;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SystemNotificationActivityTest extends AppCase {

    static SystemNotificationActivity open() {
        MainActivity main = login(STUDENT);
        shownTab(main, IndexFragment.class).getView().findViewById(R.id.rl_2).performClick();
        return start(SystemNotificationActivity.class, next(main));
    }

    @Test
    public void aNoticeOpensInTheDetails() {
        SystemNotificationActivity notices = open();
        RecyclerView list = (RecyclerView) notices.findViewById(R.id.rv_notices);
        assertEquals(2, list.getChildCount());
        tapTitle(notices, R.id.rv_notices, 0);
        DetailsActivity detail = start(DetailsActivity.class, next(notices));
        assertEquals("平台升级维护通知", text(detail, R.id.tv_detail_title));
        assertEquals("来自：校企平台", text(detail, R.id.tv_source));
        // The expected time is formatted with the same pattern in the default zone, so it matches
        // in any zone the test runs in.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(1517446800000L)), text(detail, R.id.tv_time));
        assertEquals("2月3日凌晨0点至6点平台升级维护，期间暂停服务。", text(detail, R.id.tv_content));
    }

    @Test
    public void theEditToggleShowsTheBatchBarAndARowSwipesOpenItsDeleteMenu() {
        SystemNotificationActivity notices = open();
        View right = notices.findViewById(R.id.tv_right);
        // The right title toggles between 取消 and 编辑, showing and then hiding the batch bar
        // ll_notices.
        click(right);
        assertEquals("取消", text(notices, R.id.tv_right));
        assertEquals(View.VISIBLE, notices.findViewById(R.id.ll_notices).getVisibility());
        click(right);
        assertEquals("编辑", text(notices, R.id.tv_right));
        assertEquals(View.GONE, notices.findViewById(R.id.ll_notices).getVisibility());

        RecyclerView list = (RecyclerView) notices.findViewById(R.id.rv_notices);
        ArrayList<View> delete = new ArrayList<>();
        // Row 1 already holds exactly one view with the delete text before its menu is opened.
        list.getChildAt(1).findViewsWithText(delete, "删除", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, delete.size());
        ((SwipeMenuRecyclerView) list).smoothOpenRightMenu(1);
        // Opening the menu is animated, and idling the looper for a second lets the animation's
        // time pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.getChildAt(1).computeScroll(); // what the next frame's draw does
        clickable(delete.get(0)).performClick();
        // The toast is the screen's message for deleting row 1, asserted word for word.
        assertEquals("list第1to remove", toast());
    }
}
