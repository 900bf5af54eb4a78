/*
 * Checks that interns who signed in today are listed on the nearby screen nearest first, with
 * positions taken from the xqpt.location system property. signInAt sets the property and then taps
 * the sign-in bar. nearby clears it, so the viewer stands at the default position, and reads the
 * list rows as strings. forgetLocation clears the property after each test so no later test
 * inherits a position.
 */
package com.bratano.qa.xqpt.common.activity;

import android.Manifest;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.student.application.SignActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NearbyActivityTest extends AppCase {

    @After
    public void forgetLocation() {
        System.clearProperty("xqpt.location");
    }

    /** Signs the student in today on the sign-in screen, located at position. */
    private static void signInAt(String phone, String position) {
        // The property is set before the screen opens and the bar is tapped.
        System.setProperty("xqpt.location", position);
        click(open(phone, SignActivity.class).findViewById(R.id.ll_sign));
    }

    /** The rows the user sees on the nearby screen opened by their tile, at the default position. */
    private static List<String> nearby(String phone, String type) {
        // Cleared so the list is measured from the default position, not from the last signInAt.
        System.clearProperty("xqpt.location");
        NearbyActivity nearby = open(phone, NearbyActivity.class, type);
        ListAdapter rows = ((ListView) nearby.findViewById(R.id.lv_nearby)).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            // Each adapter item is the row text: name, place and distance separated by two spaces.
            out.add((String) rows.getItem(i));
        }
        return out;
    }

    @Test
    public void studentAndTeacherSeeTheSignedInInternsNearestFirst() {
        // Location permission is granted up front so both the sign-in and the nearby screens may
        // read a position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        signInAt("13800000002", "30.29000,120.21000");
        signInAt(STUDENT, "30.27900,120.12500");
        signInAt("13800000003", "30.27620,120.12150");
        // From beside 星河科技园 (30.27510,120.12010); 赵六 (class 2) never signed in.
        List<String> seen = Arrays.asList("王五  云谷大厦  182米", "张三  西溪文创园  640米", "李四  城东火车站  8.8公里");
        // Student and teacher must get the same list. The 182 m row comes first and the 8.8 km row
        // last, so distances under a kilometre show whole metres and larger ones show kilometres
        // with one decimal.
        assertEquals(seen, nearby(STUDENT, "student"));
        assertEquals(seen, nearby(TEACHER, "teacher"));
    }
}
