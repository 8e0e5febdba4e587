// Stand-in for Firebase Auth (not served here): in-memory email/password accounts, connects nowhere.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts live only in this process, keyed by lower-cased email. Results come back as tasks that
 * have already completed.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the account with a new random uid and signs it in.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email,
            String password) {
        // Empty input gives a failed task here, where the real FirebaseAuth throws
        // IllegalArgumentException; any non-empty password is accepted, where the real one refuses
        // passwords under six characters.
        if (isEmpty(email) || isEmpty(password)) {
            return Tasks.forException(new Exception("Email and password must not be empty."));
        }
        String key = email.toLowerCase(Locale.ROOT);
        if (users.containsKey(key)) {
            // Errors here are plain Exception, not the real FirebaseAuthException subclasses.
            return Tasks.forException(
                    new Exception("An account already exists for this email address."));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email);
        users.put(key, user);
        passwords.put(key, password);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (isEmpty(email) || isEmpty(password)) {
            return Tasks.forException(new Exception("Email and password must not be empty."));
        }
        String key = email.toLowerCase(Locale.ROOT);
        if (!users.containsKey(key)) {
            return Tasks.forException(new Exception("No account exists for this email address."));
        }
        if (!passwords.get(key).equals(password)) {
            return Tasks.forException(new Exception("The password is wrong."));
        }
        return signedIn(users.get(key));
    }

    /**
     * The signed-in user, or null when signed out.
     */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
