/*
 * Base class for the Robolectric tests: it drives the app through its real screens. Most helpers
 * wrap a single user action, such as typing into a field, tapping a view, picking a drawer item or
 * answering a dialog, and then idle the main looper so that callbacks arrive before anything is
 * asserted. Larger helpers chain them: startApp leads to sign-in, signUp, signIn and newUser lead
 * to MainActivity, and adminEntersTests seeds tests and questions for the student tests. Before
 * each test, emptyStandIns wipes the auth and database state that persists across the JVM.
 */
package com.quarivio.examupdate;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.quarivio.examupdate.Utils.FirebaseHelper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs the app as a user does: from the launcher, by typing into its fields and tapping its views.
 * The in-memory stand-ins keep their data for the whole JVM, so each test starts them empty.
 */
public abstract class AppTestSupport {

    /**
     * Signing up with this email gives the admin role. In SignInSignUpTest, typing it hides the
     * year fields and the user is saved with role "admin" and no year or subject.
     */
    static final String ADMIN = "admin@mail.example";

    /**
     * Runs before every test in each subclass. Auth users and passwords, the stored database tree
     * and the registrations list are all reached by reflection, because they have no public reset.
     */
    @Before
    public void emptyStandIns() throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        ((Map<?, ?>) field(auth, "users")).clear();
        ((Map<?, ?>) field(auth, "passwords")).clear();
        // Signs out after the maps are cleared, so no user signed in by an earlier test is still
        // current.
        auth.signOut();
        FirebaseDatabase database = FirebaseHelper.getDatabase();
        // Looks up root on FirebaseDatabase.class itself, not on the runtime class that field()
        // uses.
        Field root = FirebaseDatabase.class.getDeclaredField("root");
        root.setAccessible(true);
        root.set(database, null);
        ((List<?>) field(database, "registrations")).clear();
    }

    /**
     * getDeclaredField sees only fields declared on the owner's exact runtime class. A field
     * inherited from a superclass throws NoSuchFieldException and fails the test.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Lets the main thread run what is due, frames and listener deliveries included. */
    static void idle() {
        // The main looper advances one second of its clock and runs every task due within it. Work
        // posted further ahead stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Starts the launcher and waits out the splash screen: returns the sign-in screen. */
    static Activity startApp() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls at most 50 times, 100 ms apart, so the launcher gets up to about 5 seconds of real
        // time. The loop exits at the first started intent.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash screen opened nothing", next);
        return open(next);
    }

    /** Opens the activity that the given one started last, as the system would. */
    static Activity next(Activity from) {
        // Robolectric removes the intent it returns. Calling next twice for the same start
        // therefore fails on the second call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return open(intent);
    }

    /**
     * The cast is unchecked. A started class that is not an Activity only fails later, inside
     * Robolectric.
     */
    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            // Needs an explicit intent: without a component, getComponent() is null and this
            // throws.
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The intent is passed in, so the new screen sees the same extras the app put on it.
            // The following idle lets its start-up reads and listeners deliver.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /**
     * setText also fires the field's text-change listeners right away. The sign-up screen relies
     * on this to hide its year fields as soon as the admin email is typed.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles after the click so that auth and database callbacks started by the tap are
        // delivered before the caller asserts.
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        // Returns the text of the most recent toast in this test, or null if none was shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs up through the sign-up screen; yearIndex picks from the year list. */
    static Activity signUp(String name, String email, String password, int yearIndex)
            throws InterruptedException {
        // Every call starts the app from the launcher again, so a second sign-up in one test
        // begins on a fresh sign-in screen.
        Activity signIn = startApp();
        tap(signIn, R.id.signup);
        Activity signUp = next(signIn);
        type(signUp, R.id.name, name);
        // The mobile number is fixed, as no test checks it.
        type(signUp, R.id.mobile, "5550100");
        type(signUp, R.id.email, email);
        type(signUp, R.id.password, password);
        ((Spinner) signUp.findViewById(R.id.yearSpinner)).setSelection(yearIndex);
        tap(signUp, R.id.signup);
        // Returns the sign-up screen, not what it opened, so callers can check its errors and
        // toasts or pass it to next().
        return signUp;
    }

    /** Signs in on a sign-in screen and returns the main screen it opens. */
    static MainActivity signIn(Activity signIn, String email, String password) {
        type(signIn, R.id.email, email);
        type(signIn, R.id.password, password);
        tap(signIn, R.id.signin);
        // Fails in next() if sign-in started nothing, as after a wrong password. Throws
        // ClassCastException if it opened anything other than MainActivity.
        return (MainActivity) next(signIn);
    }

    /** Signs up, then signs in from the sign-in screen that sign-up opens. */
    static MainActivity newUser(String name, String email, int yearIndex) throws InterruptedException {
        // Every user made this way shares the password "secret1". next(signUp) opens the sign-in
        // screen that a successful sign-up starts.
        Activity signUp = signUp(name, email, "secret1", yearIndex);
        return signIn(next(signUp), email, "secret1");
    }

    /** The rows a list shows, laid out as on a tall screen. */
    static List<View> rows(View list) {
        RecyclerView recyclerView = (RecyclerView) list;
        // Exact specs of 1080 by 20000 pixels make the RecyclerView lay out every item that fits.
        // Items beyond 20000 pixels would get no child view and would be missing from the result.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        // Children come in layout order, so index 0 is the top row.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            rows.add(recyclerView.getChildAt(i));
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** What the database holds at ref, read as the app reads it. */
    static <T> T read(Query ref, Class<T> type) {
        // A one-slot array lets the anonymous listener store the value, since captured locals must
        // be effectively final.
        Object[] value = new Object[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // A single-value read delivers asynchronously, so the looper must run before the slot is
        // read. If the read is cancelled or nothing arrives, the slot stays null and null is
        // returned.
        idle();
        return type.cast(value[0]);
    }

    static AlertDialog dialog() {
        // Takes the latest dialog, even one already dismissed. It is null when none was shown,
        // which makes the helpers below throw NullPointerException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String dialogTitle() {
        // The app's dialogs are androidx AlertDialogs, so the title view carries the appcompat id,
        // not the platform one.
        return ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    static String dialogMessage() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a dialog button: AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    static void answer(int which) {
        // getButton returns null for a button the dialog does not have, which fails the test with
        // NullPointerException.
        dialog().getButton(which).performClick();
        idle();
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** The screen that the main activity shows in its container. */
    static Fragment screen(MainActivity main) {
        // Returns null when nothing has been placed in the container yet.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** A view of the screen that the main activity shows. */
    static <T extends View> T view(MainActivity main, int id) {
        // requireView throws IllegalStateException if the current fragment has no view yet. The
        // element type T is inferred at each call.
        return screen(main).requireView().findViewById(id);
    }

    static String text(MainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    /** Picks a drawer item, as a tap on it does. */
    static void menu(MainActivity main, int id) {
        NavigationView navigation = main.findViewById(R.id.navigationView);
        // Flag 0 runs the item's selection handler as a tap would, without needing the drawer to
        // be open.
        navigation.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** On Manage Tests: adds a test under the subject at subjectIndex (0 to 2). */
    static void addTest(MainActivity main, String name, int subjectIndex) {
        ((EditText) view(main, R.id.testNameInput)).setText(name);
        ((Spinner) view(main, R.id.subjectSpinner)).setSelection(subjectIndex);
        // Taps ADD without checking the result. Callers see a failure only through what later
        // screens list.
        view(main, R.id.addTestBtn).performClick();
        idle();
    }

    /** On Add Question: fills the form for the test at testIndex and taps ADD QUESTION. */
    static void addQuestion(MainActivity main, int testIndex, String question, String correct,
            String marks) {
        ((Spinner) view(main, R.id.testSpinner)).setSelection(testIndex);
        ((EditText) view(main, R.id.questionText)).setText(question);
        // The two arrays are indexed by the same letter position, so index 2 means option C and
        // radioC.
        int[] options = {R.id.optionA, R.id.optionB, R.id.optionC, R.id.optionD};
        int[] radios = {R.id.radioA, R.id.radioB, R.id.radioC, R.id.radioD};
        for (int i = 0; i < 4; i++) {
            ((EditText) view(main, options[i])).setText(question + " option " + "ABCD".charAt(i));
        }
        if (correct != null) {
            // A null correct letter leaves every radio unchecked. A letter outside A to D gives
            // index -1 and throws.
            view(main, radios["ABCD".indexOf(correct)]).performClick();
        }
        ((EditText) view(main, R.id.marksInput)).setText(marks);
        view(main, R.id.addQuestionBtn).performClick();
        idle();
    }

    /**
     * On Take Exam: taps the test row at testRow, confirms another attempt when asked, picks one
     * answer letter per question (null leaves it unanswered) and taps Submit.
     */
    static void takeTest(MainActivity main, int testRow, String... answers) {
        rows(view(main, R.id.testsRecyclerView)).get(testRow).performClick();
        idle();
        // The confirmation only appears when the student has finished this test before. isShowing
        // keeps a dismissed earlier dialog from being answered again.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            answer(AlertDialog.BUTTON_POSITIVE);
        }
        // Question rows are read after the exam view is shown, so they belong to the test just
        // opened.
        List<View> questions = rows(view(main, R.id.questionsRecyclerView));
        int[] options = {R.id.optionA, R.id.optionB, R.id.optionC, R.id.optionD};
        // Fewer answers than questions leave the rest unanswered. On submit the app then shows the
        // "Please answer all questions" toast instead of a confirmation.
        for (int i = 0; i < answers.length; i++) {
            if (answers[i] != null) {
                questions.get(i).findViewById(options["ABCD".indexOf(answers[i])]).performClick();
            }
        }
        // When every question is answered, this opens the "Submit Attempt N?" dialog. The caller
        // confirms it, then closes the score dialog that follows, which is two
        // answer(BUTTON_POSITIVE) calls.
        view(main, R.id.submitExamBtn).performClick();
        idle();
    }

    /**
     * The admin enters Test 1 (Java; Q1 worth 2 marks with answer B, Q2 worth 3 with answer C),
     * Test 2 (Linux; one question) and Test 3 (Java; one question), then signs out.
     */
    static void adminEntersTests() throws InterruptedException {
        // The ADMIN email gives the admin drawer items used below. Year index 0 has no effect,
        // since admins get no year.
        MainActivity main = newUser("Head Office", ADMIN, 0);
        menu(main, R.id.admin_manage_tests);
        addTest(main, "Test 1", 1);
        addTest(main, "Test 2", 2);
        addTest(main, "Test 3", 1);
        // The add-question spinner lists tests newest first: Test 3, Test 2, Test 1.
        menu(main, R.id.admin_add_question);
        addQuestion(main, 2, "Q1", "B", "2");
        addQuestion(main, 2, "Q2", "C", "3");
        // Index 1 is Test 2, the Linux test, so no Java student sees L1.
        addQuestion(main, 1, "L1", "A", "1");
        addQuestion(main, 0, "J3", "D", "1");
        logout(main);
    }

    /** Signs out from the drawer; returns the sign-in screen that opens. */
    static Activity logout(MainActivity main) {
        menu(main, R.id.logout);
        // Fails in next() if signing out started no screen.
        return next(main);
    }
}
