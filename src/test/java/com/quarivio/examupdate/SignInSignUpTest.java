/*
 * Drives sign-up and sign-in through their screens and checks what reaches the auth and users
 * data. savedUser reads the profile of whoever is signed in, so sign-up must leave its new user
 * signed in. Tests that need sign-in to authenticate for real sign out first. The error cases
 * check which toast or field error appears and that nothing is created or started.
 */
package com.quarivio.examupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.quarivio.examupdate.Fragments.StudentHomeFragment;
import com.quarivio.examupdate.Models.UsersModel;
import com.quarivio.examupdate.Utils.FirebaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SignInSignUpTest extends AppTestSupport {

    private static UsersModel savedUser() {
        // Throws NullPointerException when no one is signed in, so it is only called after a
        // successful sign-up.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        return read(FirebaseHelper.getUsersRef().child(uid), UsersModel.class);
    }

    @Test
    public void studentSignsUpWithTheYearPicked() throws Exception {
        Activity signUp = signUp("Asha Rao", "asha@mail.example", "secret1", 1);

        assertEquals("Account created successfully", toast());
        assertTrue(next(signUp) instanceof SignInActivity);
        assertTrue(signUp.isFinishing());
        UsersModel user = savedUser();
        assertEquals("Asha Rao", user.getUsername());
        assertEquals("asha@mail.example", user.getUseremail());
        assertEquals("student", user.getUserrole());
        // Year index 1 on the spinner is stored as "2" with subject "Java".
        assertEquals("2", user.getYear());
        assertEquals("Java", user.getSubject());
        // The password is never written to the profile, only to auth.
        assertNull(user.getUserpassword());
    }

    @Test
    public void adminSignUpHasNoYear() throws Exception {
        Activity signIn = startApp();
        tap(signIn, R.id.signup);
        Activity signUp = next(signIn);
        // The year spinner shows until the typed email is the admin's.
        assertTrue(shown(signUp.findViewById(R.id.yearSpinner)));
        type(signUp, R.id.email, ADMIN);
        assertEquals(View.GONE, signUp.findViewById(R.id.yearLabel).getVisibility());
        assertEquals(View.GONE, signUp.findViewById(R.id.yearSpinner).getVisibility());
        type(signUp, R.id.name, "Head");
        type(signUp, R.id.mobile, "5550101");
        type(signUp, R.id.password, "secret1");
        tap(signUp, R.id.signup);

        UsersModel user = savedUser();
        assertEquals("admin", user.getUserrole());
        // Admin profiles store empty strings, not null, for year and subject.
        assertEquals("", user.getYear());
        assertEquals("", user.getSubject());
    }

    @Test
    public void signInOpensTheMainScreen() throws Exception {
        Activity signIn = next(signUp("Asha Rao", "asha@mail.example", "secret1", 0));
        // Sign-up leaves the user signed in. Signing out makes the next step authenticate from the
        // typed fields.
        FirebaseAuth.getInstance().signOut();

        MainActivity main = signIn(signIn, "asha@mail.example", "secret1");
        assertTrue(signIn.isFinishing());
        assertEquals("asha@mail.example", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals("Student - Online Exam", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void mainScreenBackgroundedBeforeTheProfileLoadsShowsHomeOnReturn() throws Exception {
        Activity signIn = next(signUp("Asha Rao", "asha@mail.example", "secret1", 1));
        type(signIn, R.id.email, "asha@mail.example");
        type(signIn, R.id.password, "secret1");
        tap(signIn, R.id.signin);
        // MainActivity is built by hand and never idled, so its profile read has not been
        // delivered when it is paused.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(signIn).getNextStartedActivity()).create().start().resume();
        // The read is delivered while the screen is stopped and its state saved. A plain fragment
        // commit at that point would throw IllegalStateException, so this checks that the home
        // screen still appears once the activity resumes.
        main.pause().saveInstanceState(new Bundle()).stop();
        idle();

        main.restart().resume();
        idle();
        assertTrue(screen(main.get()) instanceof StudentHomeFragment);
        assertEquals("Asha Rao", text(main.get(), R.id.welcomeNameText));
    }

    @Test
    public void signUpLinkOpensSignUp() throws Exception {
        Activity signIn = startApp();
        tap(signIn, R.id.signup);
        assertTrue(next(signIn) instanceof SignUpActivity);
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void emptyFieldsAreRequiredAndCreateNothing() throws Exception {
        // The empty email stops sign-up before any account is made: a field error, no current user
        // and no screen started.
        Activity signUp = signUp("Asha Rao", "", "secret1", 1);
        assertEquals("Required", ((EditText) signUp.findViewById(R.id.email)).getError().toString());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(signUp).getNextStartedActivity());

        Activity signIn = startApp();
        // Only the email is filled, so the password must carry the error.
        type(signIn, R.id.email, "asha@mail.example");
        tap(signIn, R.id.signin);
        assertEquals("Required", ((EditText) signIn.findViewById(R.id.password)).getError().toString());
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStays() throws Exception {
        Activity signIn = next(signUp("Asha Rao", "asha@mail.example", "secret1", 1));
        FirebaseAuth.getInstance().signOut();
        type(signIn, R.id.email, "asha@mail.example");
        type(signIn, R.id.password, "wrong");
        tap(signIn, R.id.signin);

        // The sign-in screen stays open and nobody ends up signed in.
        assertEquals("The password is wrong.", toast());
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertFalse(signIn.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void registeredEmailShowsTheErrorAndRegisterAgain() throws Exception {
        // The first sign-up leaves Asha signed in, so she is signed out before the second attempt.
        signUp("Asha Rao", "asha@mail.example", "secret1", 1);
        FirebaseAuth.getInstance().signOut();
        Activity again = signUp("Asha Two", "asha@mail.example", "other12", 2);

        assertEquals("An account already exists for this email address.", toast());
        // After the failure the button is back to REGISTER and enabled, so the form can be sent
        // again.
        assertEquals("REGISTER", text(again, R.id.signup));
        assertTrue(again.findViewById(R.id.signup).isEnabled());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
