/*
 * Exercises the questionnaire list and answer screens for a student and the teacher. Helpers read
 * one text column from the list rows, open the first row, and tap radio options. answerFirst
 * chains them into a full student answer and returns the list once the answer screen's result has
 * been delivered and the reload awaited. The teacher's answered and unanswered counts are checked
 * after answerFirst, so they include its answer.
 */
package com.bratano.qa.xqpt.common.activity;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuestionnaireListActivityTest extends AppCase {

    /** The text of view id in each questionnaire of the list. */
    static List<String> column(Activity list, int id) {
        return texts(list.findViewById(R.id.list_questionnaire), id);
    }

    /** Taps the first questionnaire of the list and opens the screen it starts. */
    static QuestionnaireActivity openFirst(QuestionnaireListActivity list) {
        tapRow(list, R.id.list_questionnaire, 0);
        return start(QuestionnaireActivity.class, next(list));
    }

    /** Picks option of question (0-based) and returns the number of questions shown. */
    static int choose(QuestionnaireActivity questionnaire, int question, int option) {
        LinearLayout questions = (LinearLayout) questionnaire.findViewById(R.id.ll_questions);
        ((RadioGroup) questions.getChildAt(2 * question + 1)).getChildAt(option).performClick();
        return questions.getChildCount() / 2;
    }

    /** The student answers the first questionnaire and the list gets the result; returns the list. */
    static QuestionnaireListActivity answerFirst() {
        QuestionnaireListActivity list = open(STUDENT, QuestionnaireListActivity.class);
        assertEquals(Arrays.asList("实习单位满意度调查", "实习岗位与专业对口情况调查"), column(list, R.id.tv_title));
        assertEquals("王老师", column(list, R.id.tv_source).get(0));
        QuestionnaireActivity questionnaire = openFirst(list);
        // The first questionnaire has two questions, which is the count that choose returns.
        assertEquals(2, choose(questionnaire, 0, 2));
        choose(questionnaire, 1, 0);
        click(questionnaire.findViewById(R.id.btn_submit));
        assertTrue(questionnaire.isFinishing());
        // The result is delivered to the list by hand, using the answer screen's own intent and
        // result code. awaitHttp then lets the list reload.
        shadowOf(list).receiveResult(questionnaire.getIntent(), shadowOf(questionnaire).getResultCode(), null);
        awaitHttp();
        return list;
    }

    @Test
    public void aStudentAnswersOneOfTwoQuestionnairesAndOneIsLeft() {
        QuestionnaireListActivity list = answerFirst();
        // Only the unanswered questionnaire stays in the student's list.
        assertEquals(Arrays.asList("实习岗位与专业对口情况调查"), column(list, R.id.tv_title));
    }

    @Test
    public void theTeacherSeesWhoHasAnsweredEachQuestionnaire() {
        answerFirst();
        QuestionnaireListActivity list = open(TEACHER, QuestionnaireListActivity.class);
        // The teacher's list has a third title that the student's list lacks.
        assertEquals(Arrays.asList("实习单位满意度调查", "实习岗位与专业对口情况调查", "实习安全情况调查"), column(list, R.id.tv_title));
        // Each entry gives answered and unanswered counts. After answerFirst, the first
        // questionnaire shows 1 answered and 2 not.
        assertEquals(Arrays.asList("已做：1    未做：2", "已做：0    未做：3", "已做：1    未做：0"), column(list, R.id.tv_total));
    }

    @Test
    public void aQuestionLeftUnansweredIsRefused() {
        QuestionnaireActivity questionnaire = openFirst(open(STUDENT, QuestionnaireListActivity.class));
        // Only question 1 gets an answer, so submit is refused with a message naming question 2.
        choose(questionnaire, 0, 0);
        click(questionnaire.findViewById(R.id.btn_submit));
        assertEquals("请回答第2题", toast());
        assertFalse(questionnaire.isFinishing());
        // survey_answers still holds a single row after the refused submit.
        assertEquals(1, server.db.table("survey_answers").size());
    }
}
