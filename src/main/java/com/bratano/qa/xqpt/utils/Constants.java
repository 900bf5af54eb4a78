package com.bratano.qa.xqpt.utils;

/**
 * Keys, roles and the server's URLs. Every URL is built from one base address, the server on this
 * machine unless the system property "xqpt.server" names another.
 */
public class Constants {
    /**
     * Read once when the class loads, so setting the property later changes nothing. It must end
     * with "/", because every path below is appended to it without a separator.
     */
    public static final String BASE_URL = System.getProperty("xqpt.server", "http://localhost:8080/");

    public static final String INTENT_TYPE = "intent_type";
    public static final String ROLE_STUDENT = "student";
    public static final String ROLE_TEACHER = "teacher";
    /** target_type of the school's banners. */
    public static final String BANNER = "banner";

    public static final String URL_API = BASE_URL + "api/";
    public static final String URL_STUDENT = URL_API + "student/";
    public static final String URL_TEACHER = URL_API + "teacher/";
    public static final String URL_SCHOOL = URL_API + "school/";
    public static final String URL_CLASS = URL_API + "class/";
    public static final String URL_CLASSES = URL_API + "classes";
    public static final String URL_LEAVE = URL_API + "leave/";
    public static final String URL_JOB_LIST = URL_API + "jdInfos";
    public static final String URL_JOB_INFO = URL_API + "jdInfo";

    public static final String URL_LOGIN = URL_API + "login";
    public static final String URL_GET_USER_INFO = URL_API + "user";
    /**
     * Lower-case words inside a path, such as user_id, school_id or class_id, are placeholders to
     * be swapped for real values before a request.
     */
    public static final String URL_DELETE_USER_LOGOUT = URL_API + "user/user_id/logout";
    /**
     * "xxx" is a placeholder segment like the others and must be replaced before use.
     */
    public static final String URL_POST_UPDATE_PASSWORD_CODE = URL_API + "user/xxx/code";
    public static final String URL_PUT_UPDATE_PASSWORD = URL_API + "user/password";
    public static final String URL_POST_IMAGE = URL_SCHOOL + "school_id/attachments";

    public static final String URL_GET_BANNERS = URL_SCHOOL + "school_id/banners";
    public static final String URL_GET_SYS_COUNT = URL_CLASS + "class_id/latestCount";
    public static final String URL_GET_STU_ANNOUNCEMENTS = URL_CLASS + "class_id/announcements";
    public static final String URL_GET_SYS_NOTICES = URL_API + "sysNotices";
    public static final String URL_GET_SURVEYS = URL_CLASS + "class_id/student/student_id/surveys";
    public static final String URL_GET_TEACHER_SURVEYS = URL_TEACHER + "teacher_id/surveys";
    public static final String URL_GET_SURVEY_QUESTIONS = URL_API + "surveys/survey_id/questions";
    public static final String URL_POST_SURVEY_ANSWERS = URL_API + "surveys/survey_id/answers";
    public static final String URL_GET_NEARBY = URL_API + "nearby";
    /** A class's sign-ins of one date, by kind, and the students without one. */
    public static final String URL_GET_SIGNIN_DETAIL = URL_CLASS + "class_id/signinDetail";
    /** A class's handed-in or missing reports of one period; report_kind is dailyReport, weeklyReport or monthlyReport. */
    public static final String URL_GET_REPORT_DETAIL = URL_CLASS + "class_id/report_kind/reportDetail";
    public static final String URL_GET_TEA_ANNOUNCEMENTS = URL_TEACHER + "teacher_id/announcements";
    public static final String URL_POST_ANNOUNCEMENT = URL_API + "announcements";
    public static final String URL_GET_ANNOUNCEMENT = URL_API + "announcements/announcement_id";
    public static final String URL_GET_SYS_NOTICE = URL_API + "sysNotices/notice_id";
}
