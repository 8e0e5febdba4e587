package com.quarivio.examupdate;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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

    static final String ADMIN = "admin@mail.example";

    @Before
    public void emptyStandIns() throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        ((Map<?, ?>) field(auth, "users")).clear();
        ((Map<?, ?>) field(auth, "passwords")).clear();
        auth.signOut();
        FirebaseDatabase database = FirebaseHelper.getDatabase();
        Field root = FirebaseDatabase.class.getDeclaredField("root");
        root.setAccessible(true);
        root.set(database, null);
        ((List<?>) field(database, "registrations")).clear();
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Lets the main thread run what is due, frames and listener deliveries included. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Starts the launcher and waits out the splash screen: returns the sign-in screen. */
    static Activity startApp() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash screen opened nothing", next);
        return open(next);
    }

    /** Opens the activity that the given one started last, as the system would. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs up through the sign-up screen; yearIndex picks from the year list. */
    static Activity signUp(String name, String email, String password, int yearIndex)
            throws InterruptedException {
        Activity signIn = startApp();
        tap(signIn, R.id.signup);
        Activity signUp = next(signIn);
        type(signUp, R.id.name, name);
        type(signUp, R.id.mobile, "5550100");
        type(signUp, R.id.email, email);
        type(signUp, R.id.password, password);
        ((Spinner) signUp.findViewById(R.id.yearSpinner)).setSelection(yearIndex);
        tap(signUp, R.id.signup);
        return signUp;
    }

    /** Signs in on a sign-in screen and returns the main screen it opens. */
    static MainActivity signIn(Activity signIn, String email, String password) {
        type(signIn, R.id.email, email);
        type(signIn, R.id.password, password);
        tap(signIn, R.id.signin);
        return (MainActivity) next(signIn);
    }

    /** Signs up, then signs in from the sign-in screen that sign-up opens. */
    static MainActivity newUser(String name, String email, int yearIndex) throws InterruptedException {
        Activity signUp = signUp(name, email, "secret1", yearIndex);
        return signIn(next(signUp), email, "secret1");
    }

    /** The rows a list shows, laid out as on a tall screen. */
    static List<View> rows(View list) {
        RecyclerView recyclerView = (RecyclerView) list;
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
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
        idle();
        return type.cast(value[0]);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String dialogMessage() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a dialog button: AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    static void answer(int which) {
        dialog().getButton(which).performClick();
        idle();
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    static ViewGroup container(Activity main) {
        return main.findViewById(R.id.container);
    }
}
