/*
 * Shows the signed-in user's profile and lets them edit it, with either a teacher layout or a
 * student layout chosen by UserInfoUtil.isTeacher and filled from the cached login data. Province,
 * city and area data are parsed on a worker thread and reported back through mHandler. The three
 * lists it builds feed the three-level address picker, while date pickers write formatted text
 * straight into their TextViews. Changing the avatar runs from the popup to the camera or gallery,
 * then an optional crop, showImage and sendPicToServer. A successful upload sets mFlagPicChange,
 * which both back paths turn into RESULT_OK for the caller.
 */
package com.bratano.qa.xqpt.common.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.EsFileProvider;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.common.bean.dataBean.ProvinceDataBean;
import com.bratano.qa.xqpt.common.bean.reponseBean.AttachmentsData;
import com.bratano.qa.xqpt.common.bean.reponseBean.LoginResult;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.student.bean.reponse.LoginStudentData;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.LoginTeacherData;
import com.bratano.qa.xqpt.utils.DialogUtil;
import com.bratano.qa.xqpt.utils.GetJsonDataUtil;
import com.bratano.qa.xqpt.utils.StringUtil;
import com.bratano.qa.xqpt.utils.TakePhotoUtils;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;
import com.bratano.qa.xqpt.view.GlideCircleTransform;
import com.bratano.qa.xqpt.view.SelectPickPop;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonalInformationActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvSave;

    @BindView(R.id.sv_teacher)
    ScrollView mViewTeacher;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_organization)
    EditText mEtOrganization;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.et_qq_code)
    EditText mEtQQCode;
    @BindView(R.id.et_school_role)
    EditText mEtSchoolRole;

    @BindView(R.id.sv_student)
    ScrollView mViewStudent;
    @BindView(R.id.et_ethnic)
    EditText mEtEthnic;
    @BindView(R.id.tv_student_birthday)
    TextView mTvStuBirthday;
    @BindView(R.id.et_school_name)
    EditText mEtSchoolName;
    @BindView(R.id.tv_school_type)
    TextView mTvSchoolType;
    @BindView(R.id.et_classes)
    EditText mEtClasses;
    @BindView(R.id.et_faculty)
    EditText mEtFaculty;
    @BindView(R.id.tv_account_province)
    TextView mTvAccountProvince;
    @BindView(R.id.tv_current_province)
    TextView mTvCurrentProvince;
    @BindView(R.id.tv_details)
    TextView mTvDetails;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;

    /**
     * Picker identifiers: the three date IDs choose the year range and visible columns in
     * showTimeSelectPop, and the two province IDs choose which TextView receives the address text
     * in showAddressSelectPop.
     */
    private final int ID_BIRTHDAY = 0;
    private final int ID_STUDENT_BIRTHDAY = 1;
    private final int ID_START_SCHOOL_TIME = 2;
    private final int ID_CURRENT_PROVINCE = 3;
    private final int ID_ACCOUNT_PROVINCE = 4;

    /**
     * Request codes for startActivityForResult. A camera shot below Android N comes back as 1 and
     * is sent to cropping, while one on N or later comes back as 4 and skips the crop. A gallery
     * pick (2) is always cropped, and every crop result returns as 3.
     */
    private final static int PHOTO_CAMEARA_CUT = 1;//拍照剪切的value
    private final static int PHOTO_GQLLERY_NOT_CUT = 2;
    private final static int PHOTO_CUT_REQUEST_CODE = 3;
    private final static int PHOTO_CAMEARA_NOT_CUT = 4;
    /**
     * Holds the image Uri across the camera, crop and upload round trips; each stage of
     * onActivityResult overwrites it with the Uri for the next stage.
     */
    private Uri mImgUri;
    private SelectPickPop mSelectPickPop;
    /**
     * File the camera app is asked to write into; its Uri becomes mImgUri in takePhotoClick.
     */
    File opImg;
    /**
     * Message codes handled by mHandler to move work between the main thread and the
     * province-loading thread.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * The province-loading worker; kept so that a repeated MSG_LOAD_DATA does not start a second
     * one.
     */
    private Thread thread;
    /**
     * Index-aligned picker data: options2Items.get(p) holds the city names of province p, and
     * options3Items.get(p).get(c) holds the areas of city c in province p.
     */
    private ArrayList<ProvinceDataBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set to true only when mHandler receives MSG_LOAD_SUCCESS.
     */
    private boolean isLoaded = false;

    private boolean mFlagPicChange = false;//用于返回页面是标记是否改变过头像，改变为true,并在返回时setResult(RESULT_OK)


    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it binds to the main looper. Messages sent from the worker are therefore handled on the UI
     * thread, where toasts can be shown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check makes province loading start at most once per activity
                    // instance.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initProvinceData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;

                    break;

                case MSG_LOAD_FAILED:
                    ToastUtil.showShortToast(PersonalInformationActivity.this, "Parse Failed");
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initUI();
        // Starts the asynchronous province load only after the visible fields have been filled
        // from cached data.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    private void initUI() {
        // Only one of the two scroll views is shown. Fields in the hidden view stay empty and are
        // not bound from the other role's data.
        if (UserInfoUtil.isTeacher(this)) {
            mViewTeacher.setVisibility(View.VISIBLE);
            mViewStudent.setVisibility(View.GONE);
            LoginTeacherData loginTeacherData = UserInfoUtil.getTeacherInfo(this);
            mTvName.setText(loginTeacherData.getData().getUser().getName());
            mEtPhone.setText(loginTeacherData.getData().getUser().getPhone());
            mEtOrganization.setText(loginTeacherData.getData().getRole_date().getLevel());
            // A stored birth date of 0 is treated as unset, so the field stays blank and the date
            // picker then opens on today's date.
            if (loginTeacherData.getData().getRole_date().getBirth_date() != 0) {//生日
                mTvBirthday.setText(StringUtil.transferLongToDate("yyyy-MM-dd",
                        loginTeacherData.getData().getRole_date().getBirth_date()));
            }
            mEtSchoolRole.setText(loginTeacherData.getData().getRole_date().getTitle());//职位
        } else {
            mViewTeacher.setVisibility(View.GONE);
            mViewStudent.setVisibility(View.VISIBLE);
            LoginStudentData loginStudentData = UserInfoUtil.getStudentInfo(this);
            LoginStudentData.DataBean.RoleDateBean roleDateBean = loginStudentData.getData().getRole_date();
            mTvName.setText(roleDateBean.getName());
            mEtPhone.setText(roleDateBean.getPhone());
            mEtEthnic.setText("汉");
            if (loginStudentData.getData().getRole_date().getBirth_date() != 0) {//生日
                mTvStuBirthday.setText(StringUtil.transferLongToDate("yyyy-MM-dd", roleDateBean.getBirth_date()));
            }
            mEtSchoolName.setText(roleDateBean.getMiddle_school());
            mTvSchoolType.setText(roleDateBean.getStudent_type());
            // Province, city and county are joined with no separator, matching the text the
            // address picker writes back at selection time.
            mTvCurrentProvince.setText(String.format("%s%s%s", roleDateBean.getCurrent_province(), roleDateBean.getCurrent_city(), roleDateBean.getCurrent_county()));
            mTvDetails.setText(roleDateBean.getCurrent_address());
            mTvAccountProvince.setText(String.format("%s%s%s", roleDateBean.getHukou_province(), roleDateBean.getHukou_city(), roleDateBean.getHukou_county()));
            mTvSex.setText(roleDateBean.getSex());
            // The entrance date is shown as a year only, the same "yyyy" form the start-time
            // picker writes and showTimeSelectPop pads back to a full date.
            mTvStartTime.setText(StringUtil.transferLongToDate("yyyy", roleDateBean.getEntrance_date()));
        }

        mTvTitle.setText(getString(R.string.information));
        mTvBack.setVisibility(View.VISIBLE);
        // The avatar is loaded only when the stored user has one, centre-cropped and drawn through
        // GlideCircleTransform as a circle.
        if (UserInfoUtil.getUser(this).getData().getAvatar() != null) {
            String avatarUrl = UserInfoUtil.getUser(this).getData().getAvatar();
            Glide.with(this).load(avatarUrl)
                    .centerCrop()
                    .transform(new GlideCircleTransform(this))
                    .into(mIvPic);
        }

    }

    @OnClick({R.id.tv_back, R.id.tv_birthday, R.id.tv_student_birthday, R.id.tv_start_time, R.id.tv_account_province
            , R.id.tv_current_province, R.id.tv_right, R.id.tv_sex, R.id.tv_school_type, R.id.iv_pic})
    public void OnClick(View view) {
        // The soft keyboard is hidden first so that a picker or popup opened by the same tap is
        // not covered by it.
        hideSoftKeyboard();
        switch (view.getId()) {
            case R.id.tv_back:
                // RESULT_OK is reported only after a successful avatar upload, so the caller can
                // tell whether anything changed.
                if (mFlagPicChange) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.iv_pic:
                // A new popup is built on every tap and kept in the field, so that
                // onActivityResult and showImage can dismiss it later.
                mSelectPickPop = new SelectPickPop(this, takePhotoClick,
                        pickPhotoClick);
                mSelectPickPop.showAtLocation(mIvPic, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tv_birthday:
                showTimeSelectPop(ID_BIRTHDAY, mTvBirthday, "yyyy-MM-dd");
                break;
            case R.id.tv_student_birthday:
                showTimeSelectPop(ID_STUDENT_BIRTHDAY, mTvStuBirthday, "yyyy-MM-dd");
                break;
            case R.id.tv_start_time:
                showTimeSelectPop(ID_START_SCHOOL_TIME, mTvStartTime, "yyyy");
                break;
            case R.id.tv_current_province:
                showAddressSelectPop(ID_CURRENT_PROVINCE);
                break;
            case R.id.tv_account_province:
                showAddressSelectPop(ID_ACCOUNT_PROVINCE);
                break;

        }

    }

    /**
     * @param type ID_BIRTHDAY、ID_STUDENT_BIRTHDAY 年月日，ID_START_SCHOOL_TIME 年
     * @param tv   显示所选日期的控件
     */
    private void showTimeSelectPop(int type, final TextView tv, String format) {
        // chooseDate is the initial wheel position and defaults to now; endDate, also now, is the
        // latest date that can be picked.
        Calendar chooseDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The six flags map to the year, month, day, hour, minute and second columns of the
        // pickerview time picker.
        boolean[] dateSelect = new boolean[6];
        // The 1900 fallback applies only to an unknown type. With a current year N, ID_BIRTHDAY
        // allows years from N-80, ID_STUDENT_BIRTHDAY from N-30 and ID_START_SCHOOL_TIME from
        // N-10.
        int startYear = 1900;
        switch (type) {
            case ID_BIRTHDAY:
                startYear = endDate.get(Calendar.YEAR) - 80;
                dateSelect = new boolean[]{true, true, true, false, false, false};
                break;
            case ID_STUDENT_BIRTHDAY:
                startYear = endDate.get(Calendar.YEAR) - 30;
                dateSelect = new boolean[]{true, true, true, false, false, false};
                break;
            case ID_START_SCHOOL_TIME:
                startYear = endDate.get(Calendar.YEAR) - 10;
                dateSelect = new boolean[]{true, false, false, false, false, false};
                break;
        }
        Calendar startDate = Calendar.getInstance();
        String dateStr = tv.getText().toString().trim();
        if (!dateStr.isEmpty()) {
            // A year-only value such as "YYYY" has four characters and becomes "YYYY-01-01", so a
            // single yyyy-MM-dd parser handles both year-only and full dates.
            if (dateStr.length() < 5) {
                dateStr = dateStr + "-01-01";
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = sdf.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            chooseDate.setTime(date);
        }

        // The lower bound is January 1 of startYear; the other Calendar fields keep their current
        // values.
        startDate.set(startYear, Calendar.JANUARY, 1);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The caller's format decides the stored text, so the start-time picker writes
                // only the year and the birthday pickers write yyyy-MM-dd.
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                String dateStr = sdf.format(date);
                tv.setText(dateStr);
            }
        })
                .setType(dateSelect)
                .setDate(chooseDate)
                .setRangDate(startDate, endDate)
                .build();

        pvTime.show();
    }

    private void showAddressSelectPop(final int id) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three indices walk the aligned lists. A city with no areas yields an empty
                // third string, so the text becomes just province plus city.
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                switch (id) {
                    case ID_CURRENT_PROVINCE://所在地
                        mTvCurrentProvince.setText(tx);
                        break;
                    case ID_ACCOUNT_PROVINCE:
                        mTvAccountProvince.setText(tx);
                        break;
                }

            }
        })

                .setTitleText("省市区选择")
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .build();
        // The picker receives the current list objects when it is opened, so it shows whatever the
        // worker thread has built by then.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    /**
     * Each array element is turned back into a string and mapped to ProvinceDataBean by Gson. On
     * any exception it posts MSG_LOAD_FAILED, so the toast appears on the UI thread, and returns
     * the entries parsed up to that point, possibly none.
     */
    public ArrayList<ProvinceDataBean> parseProvinceData(String result) {//Gson 解析
        ArrayList<ProvinceDataBean> provinceList = new ArrayList<>();

        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.optJSONObject(i);
                ProvinceDataBean entity = gson.fromJson(jsonObject.toString(), ProvinceDataBean.class);
                provinceList.add(entity);
            }
        } catch (Exception e) {
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return provinceList;
    }

    /**
     * Runs on the worker thread. It reads "province.json" through GetJsonDataUtil and flattens the
     * beans into the picker's three parallel lists.
     */
    private void initProvinceData() {
        String provinceStr = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<ProvinceDataBean> provinceList = parseProvinceData(provinceStr);
        // options1Items is replaced outright, while options2Items and options3Items are appended
        // to. They start empty because the worker runs only once.
        options1Items = provinceList;

        for (int i = 0; i < provinceList.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();
            for (int c = 0; c < provinceList.get(i).getCityList().size(); c++) {
                String cityName = provinceList.get(i).getCityList().get(c).getName();
                cityList.add(cityName);
                ArrayList<String> cityAreaList = new ArrayList<>();

                // A city whose area list is null or empty gets a single "" entry, so the third
                // column still has an item at index 0. For example, a city with no areas becomes
                // [""].
                if (provinceList.get(i).getCityList().get(c).getArea() == null
                        || provinceList.get(i).getCityList().get(c).getArea().size() == 0) {
                    cityAreaList.add("");
                } else {
                    cityAreaList.addAll(provinceList.get(i).getCityList().get(c).getArea());
                }
                areaList.add(cityAreaList);
            }
            options2Items.add(cityList);
            options3Items.add(areaList);
        }

        // Success is posted even if parsing failed part way; the lists then hold only what was
        // parsed.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * 拍照
     */
    private View.OnClickListener takePhotoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            try {
                opImg = TakePhotoUtils.getOutputImage();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    mImgUri = Uri.fromFile(opImg);
                    if (mImgUri != null) {
                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImgUri);
                        startActivityForResult(intent, PHOTO_CAMEARA_CUT);
                    }
                } else {
                    // getUriForFile resolves the file against the provider registered under this
                    // authority string. The same prefix is later recognised in showImage.
                    mImgUri = EsFileProvider.getUriForFile(PersonalInformationActivity.this, "com.hyphenate.easeui.provider", opImg);//拍摄图片保存地址
                    if (mImgUri != null) {
                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImgUri);
                        startActivityForResult(intent, PHOTO_CAMEARA_NOT_CUT);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 相册上传
     */
    private View.OnClickListener pickPhotoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            try {
                // Below KitKat the generic ACTION_GET_CONTENT with an image type is used;
                // otherwise ACTION_PICK on external images. Both return the chosen Uri in
                // data.getData() under request code 2.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");

                } else {
                    intent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                }
                startActivityForResult(intent, PHOTO_GQLLERY_NOT_CUT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed step closes the popup and abandons the flow, leaving mImgUri at
        // its last value.
        if (resultCode != RESULT_OK) {       // 此处的 RESULT_OK 是系统自定义得一个常量
            mSelectPickPop.dismiss();
            return;
        }

        switch (requestCode) {
            case PHOTO_CAMEARA_CUT:// 拍照
                // mImgUri takes the Uri returned by cropImage with a 1:1 aspect and 250×250
                // output. The crop-result branch then passes it to showImage.
                mImgUri = TakePhotoUtils.cropImage(this, mImgUri, 1, 1, 250, 250, PHOTO_CUT_REQUEST_CODE);
                break;
            case PHOTO_GQLLERY_NOT_CUT:
                // A gallery result carries the picked image Uri in the intent data, which is then
                // sent through the same crop request.
                mImgUri = data.getData();
                mImgUri = TakePhotoUtils.cropImageAsPick(this, mImgUri, 1, 1, 250, 250, PHOTO_CUT_REQUEST_CODE);
                break;

            case PHOTO_CUT_REQUEST_CODE:// 裁切完毕 用户头像上传

                // The crop result does not read the returned intent; it relies on the Uri stored
                // when the crop was started.
                showImage(mImgUri);
                break;
            case PHOTO_CAMEARA_NOT_CUT:
                showImage(mImgUri);
                break;
        }
    }

    /**
     * Shared by showImage, which opens it, and the upload callbacks, which close it on error or
     * response.
     */
    Dialog mProgressDialog;

    private void showImage(Uri mImgUri) {
        try {
            // Decodes the full image from the content resolver so that a missing or unreadable
            // image yields null or an exception before any upload starts.
            Bitmap orc_bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mImgUri);//先得到bitmap图片
            Log.i(OkHttps.TAG, "------url= " + mImgUri);

            // Before N the bitmap is corrected by TakePhotoUtils.rotateAngle. From N on, the Uri
            // string is passed with the provider root and a storage root to StringUtil.updateStr,
            // and the result becomes the Uri that sendPicToServer turns into a file.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                orc_bitmap = TakePhotoUtils.rotateAngle(mImgUri, orc_bitmap);
            } else {
                String url = mImgUri.toString();
                String rootOld = "content://com.hyphenate.easeui.provider/external_files/";//old
                String rootNew = "file:///storage/emulated/0/";
                url = StringUtil.updateStr(url, rootOld, rootNew);
                mImgUri = Uri.parse(url);
                Log.i(OkHttps.TAG, "------url=updateStr= " + mImgUri);
            }
            // A null bitmap restores the launcher placeholder and shows a failure toast instead of
            // uploading.
            if (orc_bitmap != null) {//如果不为null

                // The popup is dismissed only if it exists and is still on screen.
                if (mSelectPickPop != null && mSelectPickPop.isShowing()) {
                    mSelectPickPop.dismiss();
                }
                mProgressDialog = DialogUtil.showProgressDialog(this, "正在修改中...", mProgressDialog);
                sendPicToServer(orc_bitmap, mImgUri);
            } else {
                mIvPic.setImageResource(R.mipmap.ic_launcher_round);
                ToastUtil.showToast(this, "图片加载失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendPicToServer(Bitmap bitmap, Uri imgUrl) {
        // User and school IDs come from the stored login result and are turned into strings with +
        // "" for the request.
        String userId = UserInfoUtil.getUser(this).getData().getUser().getId() + "";
        String schoolId = UserInfoUtil.getUser(this).getData().getUser().getSchool_id() + "";
        // The upload file is resolved from the Uri. It is final because the response callback
        // deletes it after a successful upload.
        final File file = TakePhotoUtils.getFileByUri(imgUrl, this);
        OkHttps.getInstance().postImage(schoolId, "avatar", userId, file, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                // false is passed for isShowWait because this screen shows its own progress dialog
                // from showImage.
                super.onRequestBefore(url, false);
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
                DialogUtil.hideProgressDialog(mProgressDialog);
            }

            @Override
            public void onResponse(String response) {
                // Reads the public URL of the first attachment in the response and uses it as the
                // new avatar address.
                super.onResponse(response);
                DialogUtil.hideProgressDialog(mProgressDialog);
                Gson gson = new Gson();
                AttachmentsData attachmentsData = gson.fromJson(response, AttachmentsData.class);
                String portraitsUrl = attachmentsData.getData().getAttachment().get(0).getPublic_url();
                // An empty URL leaves the stored user, the local file and mFlagPicChange
                // unchanged.
                if (!portraitsUrl.isEmpty()) {
                    LoginResult userInfo = UserInfoUtil.getUser(PersonalInformationActivity.this);
                    // The updated login result is serialised again with Gson and saved through
                    // UserInfoUtil.saveUser, then shown in the image view with the same circle
                    // transform as initUI.
                    userInfo.getData().setAvatar(portraitsUrl);
                    UserInfoUtil.saveUser(PersonalInformationActivity.this, gson.toJson(userInfo));

                    Glide.with(PersonalInformationActivity.this).load(portraitsUrl)
                            .centerCrop()
                            .transform(new GlideCircleTransform(PersonalInformationActivity.this))
                            .into(mIvPic);
                    file.delete();
                    // Marks the avatar as changed so that both the back button and the title back
                    // view report RESULT_OK.
                    mFlagPicChange = true;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Mirrors the tv_back case so the system back key also reports an avatar change to the
        // caller.
        if (mFlagPicChange) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }


}
