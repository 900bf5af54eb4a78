package com.bratano.qa.xqpt.common.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bratano.qa.xqpt.AppCase;
import com.bratano.qa.xqpt.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuestionnaireListActivityTest extends AppCase {

    static QuestionnaireListActivity open(String phone) {
        login(phone);
        return start(QuestionnaireListActivity.class);
    }

    static RecyclerView rows(Activity list) {
        return (RecyclerView) list.findViewById(R.id.list_questionnaire);
    }

    static String text(Activity list, int row, int id) {
        return ((TextView) rows(list).getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Taps the first questionnaire of the list and opens the screen it starts. */
    static QuestionnaireActivity openFirst(QuestionnaireListActivity list) {
        rows(list).getChildAt(0).performClick();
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
        QuestionnaireListActivity list = open(STUDENT);
        assertEquals(2, rows(list).getChildCount());
        assertEquals("实习单位满意度调查", text(list, 0, R.id.tv_title));
        assertEquals("王老师", text(list, 0, R.id.tv_source));
        QuestionnaireActivity questionnaire = openFirst(list);
        assertEquals(2, choose(questionnaire, 0, 2));
        choose(questionnaire, 1, 0);
        questionnaire.findViewById(R.id.btn_submit).performClick();
        awaitHttp();
        assertTrue(questionnaire.isFinishing());
        shadowOf(list).receiveResult(questionnaire.getIntent(), shadowOf(questionnaire).getResultCode(), null);
        awaitHttp();
        return list;
    }

    @Test
    public void aStudentAnswersOneOfTwoQuestionnairesAndOneIsLeft() {
        QuestionnaireListActivity list = answerFirst();
        assertEquals(1, rows(list).getChildCount());
        assertEquals("实习岗位与专业对口情况调查", text(list, 0, R.id.tv_title));
    }

    @Test
    public void theTeacherSeesWhoHasAnsweredEachQuestionnaire() {
        answerFirst();
        QuestionnaireListActivity list = open(TEACHER);
        assertEquals(3, rows(list).getChildCount());
        assertEquals("实习单位满意度调查", text(list, 0, R.id.tv_title));
        assertEquals("已做：1    未做：2", text(list, 0, R.id.tv_total));
        assertEquals("已做：0    未做：3", text(list, 1, R.id.tv_total));
    }

    @Test
    public void aQuestionLeftUnansweredIsRefused() {
        QuestionnaireActivity questionnaire = openFirst(open(STUDENT));
        choose(questionnaire, 0, 0);
        questionnaire.findViewById(R.id.btn_submit).performClick();
        awaitHttp();
        assertEquals("请回答第2题", toast());
        assertFalse(questionnaire.isFinishing());
        assertEquals(1, server.db.table("survey_answers").size());
    }
}
