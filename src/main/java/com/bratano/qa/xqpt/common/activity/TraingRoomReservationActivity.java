/*
 * Builds a training room booking from a room, a day and a set of hours, then posts it to the
 * school's server. The room comes from TraingRoomListActivity, started with request code 200, and
 * onActivityResult stores its id and name. The time is picked in two steps: showTimePicker picks a
 * date, and setTimePicker then offers ten hourly slots. Confirming that dialog stores the day in
 * time_date and the slot start hours in timeInfo. reservationTR checks that a room and at least
 * one hour were chosen, then sends the booking with the user's teacher or student id and name. The
 * right-hand title view opens the booking history.
 */
package com.bratano.qa.xqpt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.common.bean.dataBean.TimeChooseBean;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TraingRoomReservationActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_tr_name)
    TextView tvName;
    @BindView(R.id.tv_tr_time)
    TextView tvTime;
    @BindView(R.id.tv_reservation)
    TextView tvReservation;

    /**
     * Holds the day as "yyyy-MM-dd". It is set only when the hour dialog is confirmed, so it stays
     * null until then.
     */
    private String time_date;
    /**
     * Holds the start hour of each ticked slot in list order, for example 9 for "9:00-10:00".
     */
    private List<Integer> timeInfo = new ArrayList<>();
    /**
     * -1 means no room has been chosen yet, and reservationTR refuses to submit while it stays -1.
     */
    private int room_id = -1;

    @OnClick({R.id.tv_back, R.id.tv_tr_name, R.id.tv_tr_time, R.id.tv_reservation, R.id.tv_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, TrainRoomHistoryActivity.class));
                break;
            case R.id.tv_tr_name:
                // The request code 200 must match the check in onActivityResult, or the chosen
                // room is ignored.
                startActivityForResult(new Intent(this, TraingRoomListActivity.class), 200);

                break;
            case R.id.tv_tr_time:
                showTimePicker();
                break;
            case R.id.tv_reservation:
                reservationTR();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_traing_room_reservation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("实训室预约");
        tvRight.setText("预约历史");

    }

    /** day becomes the booking's date only when its hours are confirmed. */
    private void setTimePicker(final String day) {
        final List<TimeChooseBean> timelist = new ArrayList<>();
        //新建数据并写入对应时间段
        int i = 9;
        // Runs for i = 9 to 18, giving ten slots from "9:00-10:00" to "18:00-19:00", each tagged
        // with its start hour.
        do {
            timelist.add(new TimeChooseBean(i + ":00-" + (i + 1) + ":00", i));
            i += 1;
        } while (i <= 18);

        //数据遍历实例化checkItems
        final List<String> checkItems = new ArrayList<>();

        for (int j = 0; j < timelist.size(); j++) {
            checkItems.add(timelist.get(j).getName());
        }

        final CharSequence[] items = checkItems.toArray(new CharSequence[checkItems.size()]);
        // onPositive reads these flags by slot index, so there must be exactly one per slot (ten).
        final boolean[] booleans = {false, false, false, false, false, false, false, false, false, false};
        DialogUIUtils.showMdMultiChoose(TraingRoomReservationActivity.this, "选择时间", items, booleans, new DialogUIListener() {
            @Override
            public void onPositive() {
                // The date and hours are replaced only on confirm; clearing timeInfo keeps the
                // previous selection's hours from being added to the new one.
                time_date = day;
                // The text shows the date on its own line, then each ticked slot label followed by
                // two spaces.
                tvTime.setText(time_date + "\n");
                timeInfo.clear();
                for (int j = 0; j < booleans.length; j++) {
                    if (booleans[j]) {
                        tvTime.append(String.valueOf(items[j]) + "  ");
                        // If no slot is ticked, time_date is still set but timeInfo stays empty,
                        // so reservationTR stops at its hours check.
                        timeInfo.add(timelist.get(j).getTime());
                    }
                }
            }

            @Override
            public void onNegative() {

            }
        }).show();
    }

    private void showTimePicker() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The day is formatted as "yyyy-MM-dd", which is sent as book_day.
                SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
                // The hour dialog opens only after a date is picked; a cancelled one keeps the
                // date and hours chosen before.
                setTimePicker(dateformat.format(date));
            }
        }).build();

        pvTime.show();
    }

    private void reservationTR() {
        // The room check runs first, so with neither a room nor hours chosen only the room prompt
        // is shown.
        if (room_id == -1) {
            ToastUtil.showToast(this, "请选择实训室");
            return;
        }
        if (timeInfo.size() == 0) {
            ToastUtil.showToast(this, "请选择时间");
            return;
        }

        int school_id = UserInfoUtil.getUser(this).getData().getUser().getSchool_id();
        // Builds a bracketed, comma-separated list; for example timeInfo [9, 10, 14] gives
        // "[9,10,14]". The check above ensures it is never empty.
        String bookHour = "[";
        for (int i = 0; i < timeInfo.size(); i++) {
            if (i == timeInfo.size() - 1) {
                bookHour += String.valueOf(timeInfo.get(i));
            } else {
                bookHour += String.valueOf(timeInfo.get(i)) + ",";
            }
        }
        bookHour += "]";

        Integer[] intarray = timeInfo.toArray(new Integer[timeInfo.size()]);
        //向服务器请求数据
        Map<String, String> params = new HashMap<>();
        params.put("book_day", time_date);
        params.put("book_hours", bookHour);
        params.put("description", "");
        // Teachers are identified by teacher_id and teacher_name, and everyone else by student_id
        // and student_name.
        if (UserInfoUtil.isTeacher(this)) {
            int teacher_id = UserInfoUtil.getTeacherInfo(this).getData().getUser().getId();
            String name = UserInfoUtil.getTeacherInfo(this).getData().getUser().getName();
            params.put("teacher_id", teacher_id + "");
            params.put("teacher_name", name);
        } else {
            int student_id = UserInfoUtil.getStudentInfo(this).getData().getUser().getId();
            String name = UserInfoUtil.getStudentInfo(this).getData().getUser().getName();
            params.put("student_id", student_id + "");
            params.put("student_name", name);
        }
        // For school 7 and room 3 the URL is Constants.URL_SCHOOL followed by
        // "7/trainRoom/3/book".
        String url = Constants.URL_SCHOOL + school_id + "/trainRoom/" + room_id + "/book";
        OkHttps.getInstance().post(url, params, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, false);
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }

            @Override
            public void onResponse(String response) {
                // The success toast is shown after the base callback has handled the response.
                super.onResponse(response);
                ToastUtil.showToast(TraingRoomReservationActivity.this, "申请成功");
            }
        }, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty return leaves the earlier room choice as it was.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            // If the room_id extra is missing, the default of 0 is stored.
            room_id = data.getIntExtra("room_id", 0);
            tvName.setText(data.getStringExtra("name"));
        }
    }
}
