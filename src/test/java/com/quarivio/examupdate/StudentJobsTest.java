/*
 * Covers the student side of MainActivity: the home cards, taking tests, counting attempts,
 * listing results, writing a PDF marksheet and reviewing answers. Most tests first run
 * adminEntersTests so that Java tests with known marks exist, then sign up a 2nd-year Java
 * student. Scores are checked both in the result dialog and in the single stored result that
 * onlyResult reads back. The marksheet is written to a content Uri registered with the shadow
 * content resolver, and its bytes are then checked.
 */
package com.quarivio.examupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.quarivio.examupdate.Fragments.StudentAnswerAnalysisFragment;
import com.quarivio.examupdate.Fragments.StudentExamFragment;
import com.quarivio.examupdate.Fragments.StudentHomeFragment;
import com.quarivio.examupdate.Fragments.StudentResultsFragment;
import com.quarivio.examupdate.Models.AnswerReviewModel;
import com.quarivio.examupdate.Models.ExamResultModel;
import com.quarivio.examupdate.Utils.FirebaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StudentJobsTest extends AppTestSupport {

    private static List<View> testRows(MainActivity main) {
        return rows(view(main, R.id.testsRecyclerView));
    }

    private static ExamResultModel onlyResult() {
        // Reads the whole results node as a map keyed by result id. The test fails unless exactly
        // one attempt was stored.
        Map<?, ?> results = read(FirebaseHelper.getResultsRef(), Map.class);
        assertEquals(1, results.size());
        String key = (String) results.keySet().iterator().next();
        return read(FirebaseHelper.getResultsRef().child(key), ExamResultModel.class);
    }

    @Test
    public void homeShowsTheStudentAndOpensTheScreens() throws Exception {
        MainActivity main = newUser("Asha Rao", "asha@mail.example", 1);
        assertEquals("Student - Online Exam", main.getSupportActionBar().getTitle().toString());
        assertTrue(screen(main) instanceof StudentHomeFragment);
        assertEquals("Asha Rao", text(main, R.id.welcomeNameText));
        // Year index 1 gives "2nd Year" and the subject Java on the home card.
        assertEquals("2nd Year\nSubject: Java", text(main, R.id.yearSubjectText));

        view(main, R.id.takeExamCard).performClick();
        idle();
        assertTrue(screen(main) instanceof StudentExamFragment);
        // Going back must return to the home screen, otherwise the results card below would not be
        // found.
        main.onBackPressed();
        idle();
        view(main, R.id.myResultsCard).performClick();
        idle();
        assertTrue(screen(main) instanceof StudentResultsFragment);
        menu(main, R.id.student_take_exam);
        assertTrue(screen(main) instanceof StudentExamFragment);
    }

    @Test
    public void takingATestSavesTheScoredAttempt() throws Exception {
        adminEntersTests();
        MainActivity main = newUser("Asha Rao", "asha@mail.example", 1);
        menu(main, R.id.student_take_exam);

        List<View> tests = testRows(main);
        // Only the Java tests appear, oldest first. Test 2 is Linux, so the year-2 Java student
        // never sees it.
        assertEquals(2, tests.size());
        assertEquals("Test 1", text(tests.get(0), R.id.testNameText));
        assertEquals("Test 3", text(tests.get(1), R.id.testNameText));
        assertEquals("Not attempted yet · Start Attempt 1", text(tests.get(0), R.id.testAttemptText));

        // Only Q1 is answered, so submitting shows the toast instead of a confirmation, and the
        // exam stays open for the checks below.
        takeTest(main, 0, "B");
        assertEquals("Test 1 · Attempt 1", text(main, R.id.examTitleText));
        List<View> questions = rows(view(main, R.id.questionsRecyclerView));
        assertEquals(2, questions.size());
        assertEquals("Q2", text(questions.get(1), R.id.questionText));
        assertEquals("A. Q2 option A", text(questions.get(1), R.id.optionA));
        assertEquals("Please answer all questions", toast());

        questions.get(1).findViewById(R.id.optionA).performClick();
        view(main, R.id.submitExamBtn).performClick();
        idle();
        assertEquals("Submit Attempt 1?", dialogTitle());
        answer(AlertDialog.BUTTON_POSITIVE);
        // Q1 with B earns its 2 marks, and Q2 with A (the correct answer is C) earns 0, out of 2 +
        // 3 = 5.
        assertEquals("Test 1\nYour Score: 2 / 5", dialogMessage());

        ExamResultModel result = onlyResult();
        assertEquals(2, result.getScore());
        assertEquals(5, result.getTotalMarks());
        assertEquals(2, result.getTotalQuestions());
        assertEquals(1, result.getAttemptNumber());
        assertEquals("Test 1", result.getTestName());
        assertEquals("Asha Rao", result.getStudentName());
        assertEquals("Java", result.getSubject());
        assertEquals("2", result.getYear());
        List<AnswerReviewModel> reviews = result.getAnswerReviews();
        assertEquals(2, reviews.size());
        assertEquals("B", reviews.get(0).getSelectedAnswer());
        assertEquals("A", reviews.get(1).getSelectedAnswer());
        assertEquals("C", reviews.get(1).getCorrectAnswer());
        assertEquals(3, reviews.get(1).getMarks());

        // Closing the score dialog returns to the list, where the row now offers attempt 2.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(shown(view(main, R.id.testListContainer)));
        assertEquals("Completed Attempt 1 · Tap to start Attempt 2",
                text(testRows(main).get(0), R.id.testAttemptText));
        testRows(main).get(0).performClick();
        idle();
        // A finished test asks before starting another attempt. takeTest answers this dialog by
        // itself.
        assertEquals("Start another attempt?", dialogTitle());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Test 1 · Attempt 2", text(main, R.id.examTitleText));
    }

    @Test
    public void attemptsCountPerTestAndStudent() throws Exception {
        adminEntersTests();
        MainActivity main = newUser("Asha Rao", "asha@mail.example", 1);
        menu(main, R.id.student_take_exam);
        // B and C are both right: 2 + 3 = 5 of 5. Each attempt then needs one tap to confirm and
        // one to close the score.
        takeTest(main, 0, "B", "C");
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Test 1\nYour Score: 5 / 5", dialogMessage());
        answer(AlertDialog.BUTTON_POSITIVE);
        // This second attempt goes through the repeat prompt inside takeTest, and A, A scores 0 of
        // 5.
        takeTest(main, 0, "A", "A");
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Test 1\nYour Score: 0 / 5", dialogMessage());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Completed Attempt 2 · Tap to start Attempt 3",
                text(testRows(main).get(0), R.id.testAttemptText));
        // Attempts count per test: Test 3 is still at attempt 1.
        assertEquals("Not attempted yet · Start Attempt 1",
                text(testRows(main).get(1), R.id.testAttemptText));

        logout(main);
        main = newUser("Ben Das", "ben@mail.example", 1);
        menu(main, R.id.student_take_exam);
        // Attempts count per student: Ben starts Test 1 at attempt 1 although Asha has taken it
        // twice.
        assertEquals("Not attempted yet · Start Attempt 1",
                text(testRows(main).get(0), R.id.testAttemptText));
    }

    @Test
    public void myResultsShowDetailsAndDownloadTheMarksheet() throws Exception {
        adminEntersTests();
        MainActivity main = newUser("Asha Rao", "asha@mail.example", 1);
        menu(main, R.id.student_take_exam);
        // Row 1 is Test 3, whose only question J3 has D as its answer.
        takeTest(main, 1, "D");
        answer(AlertDialog.BUTTON_POSITIVE);
        answer(AlertDialog.BUTTON_POSITIVE);
        takeTest(main, 0, "B", "C");
        answer(AlertDialog.BUTTON_POSITIVE);
        answer(AlertDialog.BUTTON_POSITIVE);

        menu(main, R.id.student_my_results);
        List<View> results = rows(view(main, R.id.myResultsRecyclerView));
        assertEquals(2, results.size());
        // Test 1 was submitted after Test 3 and is listed first.
        assertTrue(text(results.get(0), R.id.subjectText).startsWith("Test 1 · Attempt 1\n2nd Year - Java"));
        assertTrue(text(results.get(0), R.id.scoreText).startsWith("Score: 5 / 5"));
        assertTrue(text(results.get(1), R.id.subjectText).startsWith("Test 3"));
        assertFalse(shown(results.get(0).findViewById(R.id.resultDetailsText)));
        results.get(0).performClick();
        idle();
        // Rows are fetched again after the tap, because expanding may rebind the list and replace
        // the old child views.
        View first = rows(view(main, R.id.myResultsRecyclerView)).get(0);
        assertTrue(shown(first.findViewById(R.id.resultDetailsText)));
        assertTrue(text(first, R.id.resultDetailsText).startsWith("Questions answered: 2\nSubmitted: "));

        first.findViewById(R.id.downloadMarksheetText).performClick();
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(picker);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertEquals("application/pdf", picker.intent.getType());
        // The spaces in "Test 1" become underscores in the suggested file name.
        assertEquals("Marksheet_Test_1_Attempt_1.pdf", picker.intent.getStringExtra(Intent.EXTRA_TITLE));

        // The document the user picks, as the system's documents provider hands it over.
        Uri chosen = Uri.parse("content://com.android.externalstorage.documents/document/marksheet");
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // Output for the chosen Uri goes into this buffer, so the bytes the app writes can be read
        // back.
        shadowOf(main.getContentResolver()).registerOutputStream(chosen, file);
        // Hands the picker result back as the system would, with the chosen document Uri as the
        // data.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        idle();
        assertEquals("Marksheet downloaded successfully", toast());
        // ISO-8859-1 maps every byte to one character, so binary parts of the PDF do not break the
        // text checks.
        String pdf = file.toString("ISO-8859-1");
        assertTrue(pdf.startsWith("%PDF"));
        // 595 by 842 points is the A4 page size.
        assertTrue(pdf.contains("/MediaBox [0 0 595 842]"));
    }

    @Test
    public void answerReviewShowsEachAnswer() throws Exception {
        adminEntersTests();
        MainActivity main = newUser("Asha Rao", "asha@mail.example", 1);
        menu(main, R.id.student_take_exam);
        // Q1 with B is correct and Q2 with A is not, which gives the one correct and one incorrect
        // summary.
        takeTest(main, 0, "B", "A");
        answer(AlertDialog.BUTTON_POSITIVE);
        answer(AlertDialog.BUTTON_POSITIVE);
        menu(main, R.id.student_my_results);
        rows(view(main, R.id.myResultsRecyclerView)).get(0).findViewById(R.id.reviewAnswersText).performClick();
        idle();

        assertTrue(screen(main) instanceof StudentAnswerAnalysisFragment);
        assertEquals("Test 1 · Attempt 1", text(main, R.id.analysisTestText));
        assertEquals("1 correct · 1 incorrect", text(main, R.id.analysisSummaryText));
        List<View> reviews = rows(view(main, R.id.answerReviewRecyclerView));
        assertEquals(2, reviews.size());
        assertEquals("QUESTION 1", text(reviews.get(0), R.id.questionNumberText));
        assertEquals("Your answer: B. Q1 option B", text(reviews.get(0), R.id.selectedAnswerText));
        assertEquals("CORRECT", text(reviews.get(0), R.id.statusText));
        assertEquals("Your answer: A. Q2 option A", text(reviews.get(1), R.id.selectedAnswerText));
        assertEquals("Correct answer: C. Q2 option C", text(reviews.get(1), R.id.correctAnswerText));
        assertEquals("INCORRECT", text(reviews.get(1), R.id.statusText));
        assertFalse(shown(view(main, R.id.analysisEmptyText)));

        // A result saved without answer reviews has nothing to show.
        ExamResultModel old = new ExamResultModel("old", "someone", "Old", "old@mail.example",
                "Java", "2", 1, 1, 1, 1L, "t", "Test 0", 1);
        // Written straight under the key "old", which newInstance takes as the result to review.
        FirebaseHelper.getResultsRef().child("old").setValue(old);
        main.loadFragment(StudentAnswerAnalysisFragment.newInstance("old"));
        idle();
        assertTrue(shown(view(main, R.id.analysisEmptyText)));
        // No reviews means no rows, and only the empty-state text is shown.
        assertEquals(0, rows(view(main, R.id.answerReviewRecyclerView)).size());
    }
}
