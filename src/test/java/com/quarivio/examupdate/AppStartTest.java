/*
 * Checks the app's start-up path. The application class is set up and shares one database
 * instance, bound to the configured database URL, with FirebaseHelper. The launcher shows its
 * progress bar, starts nothing at first, and after a real-time wait opens sign-in and finishes.
 */
package com.quarivio.examupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;
import com.quarivio.examupdate.Utils.FirebaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestSupport {

    @Test
    public void launcherShowsProgressThenOpensSignIn() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ExamApplication);
        assertSame(FirebaseDatabase.getInstance(
                        RuntimeEnvironment.getApplication().getString(R.string.firebase_database_url)),
                FirebaseHelper.getDatabase());

        // setup() runs the splash through create, start and resume. Nothing may have been started
        // yet at this point.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progress_bar).getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Waits on the wall clock without idling the looper. The hand-off to sign-in is expected
        // once 1.5 seconds of real time have passed.
        Thread.sleep(1500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
