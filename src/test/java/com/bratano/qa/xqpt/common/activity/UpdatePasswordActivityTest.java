/*
 * Covers both ways into the password update screen. From the teacher's account settings the phone
 * comes filled in, and a successful change sends the settings and main screens back to login. From
 * the login screen's forgotten-password link the phone is typed in. sendCode taps the send button
 * and reads the newest code stored for the phone in the server's codes table; submit fills the
 * three fields and taps submit. The tests check the refusals and that only a correct change alters
 * the stored password.
 */
package com.bratano.qa.xqpt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.common.fragment.MineFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdatePasswordActivityTest extends AppCase {

    /** Asks for a code and returns the one the server stand-in made for phone. */
    static String sendCode(Activity screen, String phone) {
        click(screen.findViewById(R.id.tv_send_code));
        List<JsonObject> codes = server.db.where("codes", "phone", phone);
        // Takes the last code stored for the phone, so a resend yields the newest one, and returns
        // null when none was stored.
        return codes.isEmpty() ? null : codes.get(codes.size() - 1).get("code").getAsString();
    }

    static void submit(Activity screen, String code, String password, String again) {
        type(screen, R.id.et_code, code);
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_password_again, again);
        click(screen.findViewById(R.id.btn_submit));
    }

    @Test
    public void aPasswordChangedFromAccountSettingsWithTheServersCodeReplacesTheOldOne() {
        MainActivity main = login(TEACHER);
        openTab(main, R.string.mine, MineFragment.class).getView().findViewById(R.id.ll_account_set_t).performClick();
        Intent openSet = next(main);
        AccountSetActivity set = start(AccountSetActivity.class, openSet);
        set.findViewById(R.id.ll_update_password).performClick();
        Intent openUpdate = next(set);
        // Built through a controller so the test can destroy it later, after letting time pass.
        ActivityController<UpdatePasswordActivity> update = Robolectric.buildActivity(UpdatePasswordActivity.class, openUpdate).setup();
        assertEquals(TEACHER, text(update.get(), R.id.et_phone));

        submit(update.get(), sendCode(update.get(), TEACHER), "654321", "654321");
        assertEquals("修改成功，请重新登陆", toast());
        // Two seconds pass after the success toast before the hand-off to login is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        update.destroy();
        assertEquals(LoginActivity.class.getName(), next(set).getComponent().getClassName());
        // The update result is delivered to settings by hand with the original request, after
        // which settings must be finishing.
        shadowOf(set).receiveResult(openUpdate, shadowOf(update.get()).getResultCode(), null);
        assertTrue(set.isFinishing());
        // Main receives a cancelled result from settings, and also starts login and finishes.
        shadowOf(main).receiveResult(openSet, Activity.RESULT_CANCELED, null);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());

        // The old password now starts no screen, while the new one reaches the main screen.
        assertNull(next(login(TEACHER, PASSWORD)));
        assertEquals(MainActivity.class.getName(), next(login(TEACHER, "654321")).getComponent().getClassName());
    }

    @Test
    public void recoveringFromLoginNeedsAKnownPhoneMatchingPasswordsAndTheRightCode() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.tv_forget_password).performClick();
        ActivityController<UpdatePasswordActivity> update = Robolectric.buildActivity(UpdatePasswordActivity.class, next(login)).setup();
        type(update.get(), R.id.et_phone, "13800000099");
        // An unknown phone gets no stored code, so sendCode returns null.
        assertNull(sendCode(update.get(), "13800000099"));
        assertEquals("账号不存在，无法修改密码", toast());

        type(update.get(), R.id.et_phone, STUDENT);
        String code = sendCode(update.get(), STUDENT);
        submit(update.get(), code, "654321", "654320");
        // Mismatched passwords are refused with the code still valid.
        assertEquals("两次输入的密码不一致", toast());
        // Then the real code with a 0 appended is refused as wrong.
        submit(update.get(), code + "0", "654321", "654321");
        assertEquals(" 验证码错误", toast());
        update.destroy();
        // User 1's stored password value is unchanged after both refusals.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", server.db.find("users", 1).get("password").getAsString());
    }
}
