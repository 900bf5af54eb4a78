/*
 * Takes a student through the personal information screen opened from the Mine tab: picking a
 * region and a birthday, then choosing a gallery image, cropping it and uploading it. The test
 * hands each started intent back as an activity result itself and writes a real PNG to the crop
 * output path. It then checks that the uploaded avatar URL is saved both in the stored user and in
 * the server's users table, that the URL serves the same bytes, and that Glide shows the picture
 * on the info screen and, after going back, on the Mine tab. awaitPicture bridges Glide's
 * background loading and the main looper.
 */
package com.bratano.qa.xqpt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.common.fragment.MineFragment;
import com.bratano.qa.xqpt.utils.UserInfoUtil;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalInformationActivityTest extends AppCase {

    /** Runs the main looper until Glide has put a picture into view. */
    static void awaitPicture(ImageView view) throws InterruptedException {
        // Polls at most 500 times with a 10 ms sleep each, about five seconds, and idles the main
        // looper each round so Glide's posted result can reach the view.
        for (int i = 0; i < 500 && !(view.getDrawable() instanceof GlideDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails if the rounds ran out before a Glide drawable appeared.
        assertTrue(view.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void aStudentPicksPlacesAndDatesAndAGalleryAvatarShownOnBothScreens() throws Exception {
        MainActivity main = login(STUDENT);
        View mine = openTab(main, R.string.mine, MineFragment.class).getView();
        ImageView minePicture = (ImageView) mine.findViewById(R.id.iv_user_pic);
        mine.findViewById(R.id.ll_mine).performClick();
        Intent open = next(main);
        // The info screen is started from the intent that the Mine row produced, so that later its
        // result can be delivered to main with that same request.
        PersonalInformationActivity info = start(PersonalInformationActivity.class, open);
        assertEquals("浙江省宁波市鄞州区", text(info, R.id.tv_account_province));
        Field loading = PersonalInformationActivity.class.getDeclaredField("thread");
        loading.setAccessible(true);
        ((Thread) loading.get(info)).join();
        info.findViewById(R.id.tv_account_province).performClick();
        // Confirming the picker without moving it yields the region asserted next.
        confirm();
        assertEquals("浙江省杭州市西湖区", text(info, R.id.tv_account_province));
        info.findViewById(R.id.tv_student_birthday).performClick();
        // The month is 0-based: pickDate(2001, 4, 6) is shown as 2001-05-06.
        pickDate(2001, 4, 6);
        assertEquals("2001-05-06", text(info, R.id.tv_student_birthday));

        info.findViewById(R.id.iv_pic).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pick_photo).performClick();
        Intent pick = next(info);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The gallery result is handed back by hand, and the screen answers by starting a crop of
        // the picked URI.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = next(info);
        assertEquals(picked, crop.getData());
        byte[] image = Files.readAllBytes(Paths.get("src/main/res/mipmap-mdpi/tab_mine.png"));
        // The crop's output is produced by writing an app PNG to the file named by the crop
        // intent's EXTRA_OUTPUT.
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), image);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // Waits for the upload to finish.
        awaitHttp();
        String url = UserInfoUtil.getUser(RuntimeEnvironment.getApplication()).getData().getAvatar();
        assertEquals(url, server.db.find("users", 1).get("avatar").getAsString());
        // The saved avatar URL must match user 1's row in the database and must download to
        // exactly the bytes written.
        assertArrayEquals(image, new URL(url).openStream().readAllBytes());
        // Changing the avatar leaves the student's name as it was.
        assertEquals("张三", UserInfoUtil.getStudentInfo(RuntimeEnvironment.getApplication()).getData().getUser().getName());
        awaitPicture((ImageView) info.findViewById(R.id.iv_pic));
        info.findViewById(R.id.tv_back).performClick();
        // Back finishes the info screen. Its result code is passed to main by hand, with the
        // original open intent, and the Mine tab's picture is then expected to load.
        shadowOf(main).receiveResult(open, shadowOf(info).getResultCode(), null);
        awaitPicture(minePicture);
    }
}
