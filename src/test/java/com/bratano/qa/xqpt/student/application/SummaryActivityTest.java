/*
 * Exercises the student's internship summary screen against the test server that JobCase runs.
 * submitSummary opens the screen as the seeded student, fills the experiences and problems fields
 * and taps submit. The tests here use it, and the teacher's summary review test imports it to seed
 * a summary. A summary needs an approved application, an empty field is refused before anything
 * reaches the summaries table, and an unknown current internship is reported by toast.
 */
package com.bratano.qa.xqpt.student.application;

import com.bratano.qa.xqpt.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SummaryActivityTest extends JobCase {

    /** The seeded student opens the summary as the 实习总结 tile does and submits it. */
    public static SummaryActivity submitSummary(String experiences, String problems) {
        SummaryActivity screen = open(STUDENT, SummaryActivity.class, "intern");
        type(screen, R.id.et_summary_content0, experiences);
        type(screen, R.id.et_summary_content1, problems);
        click(screen.findViewById(R.id.tv_push));
        return screen;
    }

    @Test
    public void aStudentWithAnInternshipSubmitsTheSummaryAndAnEmptyFieldIsRefused() {
        // Applying and then approving gives the student a current internship; without these two
        // steps the screen reports that there is none and closes, as the second test shows.
        applyFor(1);
        approveFirst("approval");

        SummaryActivity empty = submitSummary("", "沟通不够主动");
        assertEquals("请输入总结后提交", toast());
        assertFalse(empty.isFinishing());
        // The empty table shows that the refusal happened in the screen and that no request was
        // sent.
        assertTrue(server.db.table("internshipSummaries").isEmpty());

        SummaryActivity screen = submitSummary("熟悉了Java开发流程", "沟通不够主动");
        assertEquals("实习总结", text(screen, R.id.tv_title));
        assertEquals("提交成功", toast());
        assertTrue(screen.isFinishing());
        // The first stored summary gets id 1, so reading that row shows that the first field went
        // into the experiences column.
        assertEquals("熟悉了Java开发流程", server.db.get("internshipSummaries", 1).get("experiences").getAsString());
    }

    @Test
    public void aStudentWithoutAnInternshipIsToldSoAndTheScreenCloses() {
        SummaryActivity screen = open(STUDENT, SummaryActivity.class, "intern");
        assertEquals("当前没有正在进行的实习", toast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSummaryWhileTheCurrentInternshipIsUnknownIsNotSent() {
        // Serving an empty body for the applications request leaves the current internship
        // unknown, so submitting must show the no-internship toast instead of sending the summary.
        server.files.put("/api/school/1/stuApplyJobs", new byte[0]);
        submitSummary("熟悉了Java开发流程", "沟通不够主动");
        assertEquals("当前没有正在进行的实习", toast());
    }
}
