/*
 * Signs a user in with email and password through Firebase Authentication. Both fields are trimmed
 * and checked for emptiness, then the sign-in runs asynchronously. On success MainActivity
 * replaces this screen, and on failure the exception's message appears in a toast. The sign-up
 * link swaps this screen for SignUpActivity.
 */
package com.quarivio.examupdate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

public class SignInActivity extends AppCompatActivity {
    FirebaseAuth auth;
    EditText email;
    EditText password;
    Context context;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        this.context = this;
        this.auth = FirebaseAuth.getInstance();
        this.email = findViewById(R.id.email);
        this.password = findViewById(R.id.password);
        findViewById(R.id.signin).setOnClickListener(view -> SignInActivity.this.signInUser());
        findViewById(R.id.signup).setOnClickListener(this::openSignUp);
    }

    public void openSignUp(View v) {
        this.intent = new Intent(this.context, SignUpActivity.class);
        startActivity(this.intent);
        // finish() removes this screen, so Back from sign-up does not return here.
        finish();
    }

    private void signInUser() {
        String emailText = this.email.getText().toString().trim();
        String passwordText = this.password.getText().toString().trim();
        // Checks stop at the first empty field, so when both are empty only the email is marked
        // until the next try.
        if (emailText.isEmpty()) {
            this.email.setError("Required");
            return;
        }
        if (passwordText.isEmpty()) {
            this.password.setError("Required");
            return;
        }
        this.auth.signInWithEmailAndPassword(emailText, passwordText).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                SignInActivity.this.intent = new Intent(SignInActivity.this.context, MainActivity.class);
                SignInActivity.this.startActivity(SignInActivity.this.intent);
                // Finishing here keeps Back on the main screen from landing on sign-in again.
                SignInActivity.this.finish();
            } else {
                // Falls back to a fixed message when the task failed without an exception.
                String message = task.getException() == null ? "Unable to sign in. Please try again." : task.getException().getMessage();
                Toast.makeText(SignInActivity.this.context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
