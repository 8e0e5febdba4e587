/*
 * Gives one shared database handle and references to the root and the top-level Users, Questions,
 * Results and Tests nodes. The handle is either injected through init or created from the default
 * instance on first use, and each getter builds a fresh reference through getDatabase.
 */
package com.quarivio.examupdate.Utils;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class FirebaseHelper {

    private static FirebaseDatabase database;

    private FirebaseHelper() {}

    /**
     * References obtained after this call come from the injected database; ones obtained earlier
     * keep the database they were built from.
     */
    public static void init(FirebaseDatabase db) {
        database = db;
    }

    public static FirebaseDatabase getDatabase() {
        // When nothing was injected, the default instance is taken once and kept for later calls.
        if (database == null) {
            database = FirebaseDatabase.getInstance();
        }
        return database;
    }

    public static DatabaseReference getRoot() {
        return getDatabase().getReference();
    }

    public static DatabaseReference getUsersRef() {
        return getDatabase().getReference("Users");
    }

    public static DatabaseReference getQuestionsRef() {
        return getDatabase().getReference("Questions");
    }

    public static DatabaseReference getResultsRef() {
        return getDatabase().getReference("Results");
    }

    public static DatabaseReference getTestsRef() {
        return getDatabase().getReference("Tests");
    }
}
