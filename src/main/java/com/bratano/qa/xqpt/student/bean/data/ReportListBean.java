/*
 * Report row with no setters. Every field is set once by the constructor and only read through
 * getters afterward, so a row keeps its values for as long as it exists.
 */
package com.bratano.qa.xqpt.student.bean.data;

/**
 * One row of a report list: its label (day, week or month), its review status and the texts that
 * the detail screen shows.
 */
public class ReportListBean {
    private String label;
    private String status;
    private int id;
    private String comment_content;
    private String comment_status;
    private String content;
    private String feedback;
    private String harvest;
    private String student_name;
    private String class_name;

    /**
     * All ten arguments except id are Strings, so callers must keep their order. Swapping two of
     * them, such as content and feedback, still compiles but shows the wrong text.
     */
    public ReportListBean(String label, String status, int id, String comment_content, String comment_status,
                          String content, String feedback, String harvest, String student_name, String class_name) {
        this.label = label;
        this.status = status;
        this.id = id;
        this.comment_content = comment_content;
        this.comment_status = comment_status;
        this.content = content;
        this.feedback = feedback;
        this.harvest = harvest;
        this.student_name = student_name;
        this.class_name = class_name;
    }

    public String getLabel() {
        return label;
    }

    public String getStatus() {
        return status;
    }

    public int getId() {
        return id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getComment_status() {
        return comment_status;
    }

    public String getContent() {
        return content;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getHarvest() {
        return harvest;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getClass_name() {
        return class_name;
    }
}
