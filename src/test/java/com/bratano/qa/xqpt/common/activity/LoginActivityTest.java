/*
 * Drives the login screen and checks what a login leaves behind: the stored role-specific user
 * info, a token that the server's token map still holds, and the message shown when a login is
 * refused. It also checks what happens when a later request fails: a token the server no longer
 * knows sends the user back to login and closes the screen, and an empty reply closes the wait
 * dialog and shows a failure message.
 */
package com.bratano.qa.xqpt.common.activity;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppCase {

    @Test
    public void aStudentAndATeacherLogInAndAreKeptInTheirRolesWithATokenForLaterRequests() {
        login(STUDENT);
        // After a student login there is no teacher info, and the stored student record belongs to
        // user id 1.
        assertNull(UserInfoUtil.getTeacherInfo(RuntimeEnvironment.getApplication()));
        assertEquals(1, UserInfoUtil.getStudentInfo(RuntimeEnvironment.getApplication()).getData().getUser().getId());

        // A second login in the same test switches the stored role, so isTeacher becomes true.
        login(TEACHER);
        assertTrue(UserInfoUtil.isTeacher(RuntimeEnvironment.getApplication()));
        assertEquals(201, UserInfoUtil.getTeacherInfo(RuntimeEnvironment.getApplication()).getData().getRole_date().getId());
        // The stored token must be a key of server.tokens. The next test clears that map so the
        // same token is refused.
        assertTrue(server.tokens.containsKey(UserInfoUtil.getToken(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void aRefusedTokenSendsTheUserBackToLoginAndClosesTheScreen() {
        login(STUDENT);
        // Clearing server.tokens makes the saved token unknown, so the list screen's first request
        // is refused.
        server.tokens.clear();
        TraingRoomListActivity screen = start(TraingRoomListActivity.class);
        assertEquals("登录已失效，请重新登录", toast());
        assertEquals(LoginActivity.class.getName(), next(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyAnswerClosesTheWaitDialogAndSaysTheResponseFailed() {
        login(STUDENT);
        // An empty body for the room list path gives the screen a reply with nothing in it.
        server.files.put("/api/school/1/trainRooms", new byte[0]);
        start(TraingRoomListActivity.class);
        assertEquals("服务器响应失败", toast());
        // The wait dialog has to be dismissed on failure, or it would stay over the screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aWrongPasswordShowsTheServersRefusal() {
        LoginActivity login = login(STUDENT, "654321");
        // When the server refuses the password, no next screen is started.
        assertNull(next(login));
        // The leading space belongs to the expected message as it is shown.
        assertEquals(" 手机号或密码错误", toast());
        // A refused login stores no user.
        assertNull(UserInfoUtil.getUser(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void anEmptyPhoneIsRefusedBeforeAnyRequest() {
        LoginActivity login = login("", PASSWORD);
        // With an empty phone, no screen follows and the prompt asks for the phone number.
        assertNull(next(login));
        assertEquals("请输入手机号", toast());
    }
}
