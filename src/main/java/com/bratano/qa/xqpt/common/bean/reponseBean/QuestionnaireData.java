/*
 * Response model for a student's pending questionnaires: data wraps a single list, undo, with one
 * entry per unanswered questionnaire giving its id, name, teacher's name and creation time.
 */
package com.bratano.qa.xqpt.common.bean.reponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.io.Serializable;
import java.util.List;

/**
 * The questionnaires of a student's class that the student has not answered yet.
 */
public class QuestionnaireData extends BaseReturnData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UndoBean> undo;

        public List<UndoBean> getUndo() {
            return undo;
        }

        /**
         * Serializable, so an entry can be written as a whole into a Bundle or Intent extra; any
         * field added later must also be serializable, or that write fails.
         */
        public static class UndoBean implements Serializable {
            private int id;
            private String name;
            private String teacher_name;
            private String create_time;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
