/*
 * Drives the admin side of the app under Robolectric and checks both the screen and the records
 * stored under FirebaseHelper's root. It covers role routing at sign-in; the drawer, Back and
 * logout; the home cards; adding, listing and deleting tests; adding questions with their input
 * checks; saves that outlive a destroyed screen; and the results list with its search, filters and
 * answer review.
 */
package com.quarivio.examupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.quarivio.examupdate.Fragments.AdminAddQuestionFragment;
import com.quarivio.examupdate.Fragments.AdminHomeFragment;
import com.quarivio.examupdate.Fragments.AdminManageTestsFragment;
import com.quarivio.examupdate.Fragments.AdminViewResultsFragment;
import com.quarivio.examupdate.Fragments.StudentAnswerAnalysisFragment;
import com.quarivio.examupdate.Models.QuestionModel;
import com.quarivio.examupdate.Models.TestModel;
import com.quarivio.examupdate.Models.UsersModel;
import com.quarivio.examupdate.Utils.FirebaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdminJobsTest extends AppTestSupport {

    /**
     * Tests that need an admin sign one in named Head Office on the ADMIN email; the welcome-text
     * check reads that name back.
     */
    private static MainActivity admin() throws InterruptedException {
        return newUser("Head Office", ADMIN, 0);
    }

    /** The stored children of a node, read back as the app reads them. */
    private static <T> List<T> stored(String node, Class<T> type) {
        List<T> items = new ArrayList<>();
        Map<?, ?> all = read(FirebaseHelper.getRoot().child(node), Map.class);
        if (all != null) {
            for (Object key : all.keySet()) {
                items.add(read(FirebaseHelper.getRoot().child(node).child((String) key), type));
            }
        }
        return items;
    }

    @Test
    public void mainScreenDrawerBackAndLogout() throws Exception {
        // Started with no one signed in, MainActivity hands over to SignInActivity.
        Activity notSignedIn = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(next(notSignedIn) instanceof SignInActivity);

        MainActivity main = admin();
        assertEquals("Admin - Online Exam", main.getSupportActionBar().getTitle().toString());
        assertTrue(screen(main) instanceof AdminHomeFragment);
        assertEquals("Head Office", text(main, R.id.adminWelcomeText));

        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        tap(main, R.id.ham);
        // Robolectric draws no frames, so the slide is moved on by hand.
        drawer.computeScroll();
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Choosing a drawer item both switches the screen and closes the drawer, which the check
        // after the next slide confirms.
        menu(main, R.id.admin_manage_tests);
        assertTrue(screen(main) instanceof AdminManageTestsFragment);
        drawer.computeScroll();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        menu(main, R.id.admin_add_question);
        assertTrue(screen(main) instanceof AdminAddQuestionFragment);
        menu(main, R.id.admin_view_results);
        assertTrue(screen(main) instanceof AdminViewResultsFragment);

        // After three menu hops, one Back press lands on the home screen, not on the previous
        // screen.
        main.onBackPressed();
        idle();
        assertTrue(screen(main) instanceof AdminHomeFragment);

        assertTrue(logout(main) instanceof SignInActivity);
        // Logout must also sign out of Firebase, not only leave the screen.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void roleComesFromTheRecordAndTheAdminEmail() throws Exception {
        // An account without a Users record gets one; the admin email makes it an admin.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(ADMIN, "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseAuth.getInstance().signOut();
        MainActivity main = signIn(startApp(), ADMIN, "secret1");
        UsersModel created = read(FirebaseHelper.getUsersRef().child(uid), UsersModel.class);
        assertEquals("admin", created.getUserrole());
        assertEquals("Admin - Online Exam", main.getSupportActionBar().getTitle().toString());

        // A stored student role on the admin email is corrected.
        FirebaseHelper.getUsersRef().child(uid).child("userrole").setValue("student");
        logout(main);
        main = signIn(startApp(), ADMIN, "secret1");
        // The role is read straight from the store, which shows the correction was written back
        // and not only applied on screen.
        assertEquals("admin", read(FirebaseHelper.getUsersRef().child(uid).child("userrole"), String.class));
        assertTrue(screen(main) instanceof AdminHomeFragment);
    }

    @Test
    public void homeCardsOpenTheirScreens() throws Exception {
        MainActivity main = admin();
        // Each card is opened from home, and Back between cards returns there so the next card is
        // on screen.
        view(main, R.id.manageTestsCard).performClick();
        idle();
        assertTrue(screen(main) instanceof AdminManageTestsFragment);
        main.onBackPressed();
        idle();
        view(main, R.id.addQuestionCard).performClick();
        idle();
        assertTrue(screen(main) instanceof AdminAddQuestionFragment);
        main.onBackPressed();
        idle();
        view(main, R.id.viewResultsCard).performClick();
        idle();
        assertTrue(screen(main) instanceof AdminViewResultsFragment);
    }

    @Test
    public void manageTestsAddsAndListsNewestFirst() throws Exception {
        MainActivity main = admin();
        menu(main, R.id.admin_manage_tests);
        // With no tests stored, the list shows its empty text.
        assertTrue(shown(view(main, R.id.emptyText)));

        // A name of only spaces counts as empty: the field shows an error and nothing is stored.
        addTest(main, "  ", 1);
        assertEquals("Enter test name, e.g. Test 1",
                ((EditText) view(main, R.id.testNameInput)).getError().toString());
        assertTrue(stored("Tests", TestModel.class).isEmpty());

        addTest(main, "Test 1", 1);
        assertEquals("Test 1 added", toast());
        // A successful add clears the name field for the next entry.
        assertEquals("", text(main, R.id.testNameInput));
        addTest(main, "Test 2", 2);

        List<TestModel> tests = stored("Tests", TestModel.class);
        assertEquals(2, tests.size());
        // Stored order has Test 1 first, while the list below shows Test 2 above Test 1, newest
        // first.
        assertEquals("Test 1", tests.get(0).getTestName());
        assertEquals("Java", tests.get(0).getSubject());
        assertEquals("2", tests.get(0).getYear());
        assertEquals("Linux", tests.get(1).getSubject());
        assertEquals("3", tests.get(1).getYear());

        List<android.view.View> rows = rows(view(main, R.id.testsRecyclerView));
        assertEquals(2, rows.size());
        assertEquals("Test 2", text(rows.get(0), R.id.testNameText));
        assertEquals("Linux", text(rows.get(0), R.id.testSubjectText));
        assertEquals("Test 1", text(rows.get(1), R.id.testNameText));
        assertFalse(shown(view(main, R.id.emptyText)));
    }

    @Test
    public void deletingATestRemovesOnlyItsQuestions() throws Exception {
        MainActivity main = admin();
        menu(main, R.id.admin_manage_tests);
        addTest(main, "Test 1", 1);
        addTest(main, "Test 2", 2);
        menu(main, R.id.admin_add_question);
        addQuestion(main, 1, "Which keyword makes a constant?", "B", "2");
        addQuestion(main, 0, "Which command lists files?", "A", "1");
        assertEquals(2, stored("Questions", QuestionModel.class).size());

        menu(main, R.id.admin_manage_tests);
        // Rows run newest first, so index 1 is Test 1.
        android.view.View test1 = rows(view(main, R.id.testsRecyclerView)).get(1);
        test1.findViewById(R.id.deleteTestText).performClick();
        idle();
        assertEquals("Delete Test 1?", dialogTitle());
        // Cancelling the confirmation must leave both tests stored.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, stored("Tests", TestModel.class).size());

        // The same row view is clicked again, opening the dialog a second time before confirming.
        test1.findViewById(R.id.deleteTestText).performClick();
        idle();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Test 1 deleted", toast());
        List<TestModel> tests = stored("Tests", TestModel.class);
        assertEquals(1, tests.size());
        assertEquals("Test 2", tests.get(0).getTestName());
        // Only the question tied to Test 1 goes, and the question tied to Test 2 stays.
        List<QuestionModel> questions = stored("Questions", QuestionModel.class);
        assertEquals(1, questions.size());
        assertEquals("Which command lists files?", questions.get(0).getQuestionText());
        assertEquals(1, rows(view(main, R.id.testsRecyclerView)).size());
    }

    @Test
    public void addQuestionSavesWithItsTest() throws Exception {
        MainActivity main = admin();
        menu(main, R.id.admin_add_question);
        // With no test stored, opening the screen warns at once, and a submit is refused before
        // any field check.
        assertEquals("Add a test first (e.g. Test 1) so questions can be identified", toast());
        addQuestion(main, 0, "Which keyword makes a constant?", "B", "");
        assertEquals("Create a test first from Manage Tests", toast());

        menu(main, R.id.admin_manage_tests);
        addTest(main, "Test 1", 1);
        menu(main, R.id.admin_add_question);
        // The spinner entry joins the test name and subject with a dash.
        assertEquals("Test 1 — Java", ((Spinner) view(main, R.id.testSpinner)).getSelectedItem());

        // Each refusal below covers one gap: no answer chosen, an empty question, then an emptied
        // option. None of them stores a question.
        addQuestion(main, 0, "Q", null, "");
        assertEquals("Select correct answer", toast());
        addQuestion(main, 0, "", "B", "");
        // An empty question text is flagged on the field itself, while the other gaps are reported
        // by toast.
        assertEquals("Enter question", ((EditText) view(main, R.id.questionText)).getError().toString());
        ((EditText) view(main, R.id.optionC)).setText("");
        ((EditText) view(main, R.id.questionText)).setText("Q");
        view(main, R.id.addQuestionBtn).performClick();
        idle();
        assertEquals("Fill all options", toast());
        assertTrue(stored("Questions", QuestionModel.class).isEmpty());

        addQuestion(main, 0, "Which keyword makes a constant?", "B", "");
        assertEquals("Question added to Test 1", toast());
        List<QuestionModel> questions = stored("Questions", QuestionModel.class);
        assertEquals(1, questions.size());
        QuestionModel question = questions.get(0);
        TestModel test = stored("Tests", TestModel.class).get(0);
        assertEquals("Which keyword makes a constant?", question.getQuestionText());
        assertEquals("Which keyword makes a constant? option D", question.getOptionD());
        assertEquals("B", question.getCorrectAnswer());
        // With marks left empty, the question saves with 1 mark, and after the save the form shows
        // an empty question and marks 1.
        assertEquals(1, question.getMarks());
        assertEquals("Java", question.getSubject());
        assertEquals("Test 1", question.getTestName());
        // The question keeps its test's id and copies the test's name and subject.
        assertEquals(test.getTestId(), question.getTestId());
        assertEquals("", text(main, R.id.questionText));
        assertEquals("1", text(main, R.id.marksInput));
    }

    /** Opens the signed-in admin's main screen on the given screen, under a controller. */
    private static ActivityController<MainActivity> adminOn(int screen) {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        menu(app.get(), screen);
        return app;
    }

    @Test
    public void closingTheAppBeforeASaveCompletesKeepsTheSave() throws Exception {
        admin();
        ActivityController<MainActivity> app = adminOn(R.id.admin_manage_tests);
        ((EditText) view(app.get(), R.id.testNameInput)).setText("Test 1");
        view(app.get(), R.id.addTestBtn).performClick();
        // The screen is torn down right after the click and only then is pending work let run, so
        // the write must not depend on the fragment or activity still being alive.
        app.pause().stop().destroy();
        idle();
        assertEquals("Test 1", stored("Tests", TestModel.class).get(0).getTestName());

        app = adminOn(R.id.admin_add_question);
        addQuestion(app.get(), 0, "Which keyword makes a constant?", null, "2");
        // addQuestion chose no answer, so the stored B comes from this direct click on radioB.
        view(app.get(), R.id.radioB).performClick();
        view(app.get(), R.id.addQuestionBtn).performClick();
        app.pause().stop().destroy();
        idle();
        assertEquals("B", stored("Questions", QuestionModel.class).get(0).getCorrectAnswer());
    }

    @Test
    public void viewResultsFiltersAndOpensTheReview() throws Exception {
        // Two students each submit one attempt and confirm the dialog, so there are two results to
        // filter.
        adminEntersTests();
        MainActivity student = newUser("Asha Rao", "asha@mail.example", 1);
        menu(student, R.id.student_take_exam);
        takeTest(student, 0, "B", "C");
        answer(AlertDialog.BUTTON_POSITIVE);
        logout(student);
        student = newUser("Ben Das", "ben@mail.example", 2);
        menu(student, R.id.student_take_exam);
        takeTest(student, 0, "A");
        answer(AlertDialog.BUTTON_POSITIVE);
        logout(student);

        MainActivity main = signIn(startApp(), ADMIN, "secret1");
        menu(main, R.id.admin_view_results);
        // The count reads shown of total, and Ben, who submitted last, is listed first.
        assertEquals("2 of 2 results", text(main, R.id.resultsCountText));
        List<android.view.View> rows = rows(view(main, R.id.resultsRecyclerView));
        assertEquals("Ben Das", text(rows.get(0), R.id.studentNameText));
        assertEquals("Asha Rao", text(rows.get(1), R.id.studentNameText));
        Spinner years = view(main, R.id.yearFilter);
        Spinner subjects = view(main, R.id.subjectFilter);
        Spinner tests = view(main, R.id.testFilter);
        // Each filter's first entry means all, so real values start at position 1; for example,
        // years position 2 is 3 and subjects position 2 is Linux.
        assertEquals("All years", years.getItemAtPosition(0));
        assertEquals("3", years.getItemAtPosition(2));
        assertEquals("Linux", subjects.getItemAtPosition(2));
        assertEquals("Test 1", tests.getItemAtPosition(1));

        ((EditText) view(main, R.id.searchInput)).setText("ASHA");
        idle();
        assertEquals("1 of 2 results", text(main, R.id.resultsCountText));
        ((EditText) view(main, R.id.searchInput)).setText("ben@");
        idle();
        assertEquals("Ben Das", text(rows(view(main, R.id.resultsRecyclerView)).get(0), R.id.studentNameText));
        ((EditText) view(main, R.id.searchInput)).setText("");
        years.setSelection(2);
        idle();
        assertEquals("1 of 2 results", text(main, R.id.resultsCountText));
        subjects.setSelection(1);
        idle();
        // Filters combine: year 3 with the first subject leaves no result, and the empty text
        // switches to the filter message.
        assertEquals("0 of 2 results", text(main, R.id.resultsCountText));
        assertEquals("No results match these filters", text(main, R.id.emptyText));
        assertTrue(shown(view(main, R.id.emptyText)));
        tests.setSelection(1);
        // Clear resets the search text and every spinner, including the test filter just set.
        view(main, R.id.clearFiltersBtn).performClick();
        idle();
        assertEquals("2 of 2 results", text(main, R.id.resultsCountText));
        assertEquals("", text(main, R.id.searchInput));
        assertFalse(shown(view(main, R.id.emptyText)));

        android.view.View ben = rows(view(main, R.id.resultsRecyclerView)).get(0);
        ben.performClick();
        idle();
        // The row is looked up again after the click, since the list may bind a new view for it.
        ben = rows(view(main, R.id.resultsRecyclerView)).get(0);
        assertTrue(shown(ben.findViewById(R.id.resultDetailsText)));
        assertEquals("Tap to hide details", text(ben, R.id.tapHintText));
        // For an admin, the expanded row hides the marksheet download.
        assertFalse(shown(ben.findViewById(R.id.downloadMarksheetText)));
        ben.findViewById(R.id.reviewAnswersText).performClick();
        idle();
        assertTrue(screen(main) instanceof StudentAnswerAnalysisFragment);
        assertEquals("Test 2 · Attempt 1", text(main, R.id.analysisTestText));
        // The review opens on Ben's attempt, with one answer correct and none wrong.
        assertEquals("1 correct · 0 incorrect", text(main, R.id.analysisSummaryText));
    }
}
