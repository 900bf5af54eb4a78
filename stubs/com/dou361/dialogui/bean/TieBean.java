/*
 * Stand-in for the DialogUI library (not served by any registry here): one row of a sheet.
 */
package com.dou361.dialogui.bean;

public class TieBean {
    private final String title;

    public TieBean(String title) {
        this.title = title;
    }

    /** id is the caller's own; the sheet hands back the row's position. */
    public TieBean(String title, int id) {
        this(title);
    }

    public String getTitle() {
        return title;
    }
}
