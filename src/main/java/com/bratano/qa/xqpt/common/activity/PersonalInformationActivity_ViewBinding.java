/*
 * Connects a PersonalInformationActivity to its views. The constructor looks up 24 views by id and
 * stores them in the activity's fields, then attaches one shared click listener to the views
 * listed in CLICK_IDS. unbind reverses both steps. Create it after the activity's content view is
 * set, since each lookup throws when its view is not in the hierarchy, and call unbind at most
 * once.
 */
package com.bratano.qa.xqpt.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;

/**
 * Binds the fields of PersonalInformationActivity and sends the clicks on its ten click targets to
 * target.OnClick.
 */
public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * The order of these ids is also the order of clickViews. tv_back and tv_right are bound as
   * fields too, so those views both fill a field and forward clicks.
   */
  private static final int[] CLICK_IDS = {R.id.tv_back, R.id.tv_birthday, R.id.tv_student_birthday,
      R.id.tv_start_time, R.id.tv_account_province, R.id.tv_current_province, R.id.tv_right, R.id.tv_sex,
      R.id.tv_school_type, R.id.iv_pic};

  private PersonalInformationActivity target;

  /**
   * Holds the views that received the listener, index for index with CLICK_IDS, so unbind can
   * detach exactly those.
   */
  private final View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // With only the activity given, lookups start from its window's decor view, which contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvSave'", TextView.class);
    // Both the teacher and the student scroll views are required, so a single layout must contain
    // both panels.
    target.mViewTeacher = Utils.findRequiredViewAsType(source, R.id.sv_teacher, "field 'mViewTeacher'", ScrollView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtOrganization = Utils.findRequiredViewAsType(source, R.id.et_organization, "field 'mEtOrganization'", EditText.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mEtQQCode = Utils.findRequiredViewAsType(source, R.id.et_qq_code, "field 'mEtQQCode'", EditText.class);
    target.mEtSchoolRole = Utils.findRequiredViewAsType(source, R.id.et_school_role, "field 'mEtSchoolRole'", EditText.class);
    target.mViewStudent = Utils.findRequiredViewAsType(source, R.id.sv_student, "field 'mViewStudent'", ScrollView.class);
    target.mEtEthnic = Utils.findRequiredViewAsType(source, R.id.et_ethnic, "field 'mEtEthnic'", EditText.class);
    target.mTvStuBirthday = Utils.findRequiredViewAsType(source, R.id.tv_student_birthday, "field 'mTvStuBirthday'", TextView.class);
    target.mEtSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'mEtSchoolName'", EditText.class);
    target.mTvSchoolType = Utils.findRequiredViewAsType(source, R.id.tv_school_type, "field 'mTvSchoolType'", TextView.class);
    target.mEtClasses = Utils.findRequiredViewAsType(source, R.id.et_classes, "field 'mEtClasses'", EditText.class);
    target.mEtFaculty = Utils.findRequiredViewAsType(source, R.id.et_faculty, "field 'mEtFaculty'", EditText.class);
    target.mTvAccountProvince = Utils.findRequiredViewAsType(source, R.id.tv_account_province, "field 'mTvAccountProvince'", TextView.class);
    target.mTvCurrentProvince = Utils.findRequiredViewAsType(source, R.id.tv_current_province, "field 'mTvCurrentProvince'", TextView.class);
    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mTvDetails'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    // One debouncing listener serves all ten views. It drops clicks that arrive in quick
    // succession and passes the rest to target.OnClick along with the clicked view.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // The "method 'OnClick'" text names the handler in the error raised when a click target is
      // missing from the layout.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'OnClick'");
      clickViews[i].setOnClickListener(onClick);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding itself no longer
    // holds the activity.
    this.target = null;

    // Clearing the fields lets the unbound activity stop referencing its views.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mViewTeacher = null;
    target.mTvName = null;
    target.mEtEmail = null;
    target.mEtPhone = null;
    target.mEtOrganization = null;
    target.mTvBirthday = null;
    target.mEtQQCode = null;
    target.mEtSchoolRole = null;
    target.mViewStudent = null;
    target.mEtEthnic = null;
    target.mTvStuBirthday = null;
    target.mEtSchoolName = null;
    target.mTvSchoolType = null;
    target.mEtClasses = null;
    target.mEtFaculty = null;
    target.mTvAccountProvince = null;
    target.mTvCurrentProvince = null;
    target.mTvDetails = null;
    target.mTvSex = null;
    target.mTvStartTime = null;
    target.mIvPic = null;

    for (int i = 0; i < clickViews.length; i++) {
      // Removing the listener breaks the path from each view back to the activity through
      // target.OnClick. Nulling the slot then releases the view.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
