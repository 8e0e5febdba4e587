/*
 * Sets the whole app's night mode to follow the system setting, then builds a database instance
 * from the URL string resource and passes it to FirebaseHelper before any activity starts.
 */
package com.quarivio.examupdate;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.database.FirebaseDatabase;
import com.quarivio.examupdate.Utils.FirebaseHelper;

public class ExamApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        FirebaseDatabase firebaseDatabase =
                FirebaseDatabase.getInstance(getString(R.string.firebase_database_url));
        FirebaseHelper.init(firebaseDatabase);
    }
}
