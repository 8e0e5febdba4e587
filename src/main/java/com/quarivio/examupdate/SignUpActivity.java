/*
 * Registers a new account. The form fields are checked for emptiness, and the email decides
 * between the admin role and a student role whose year and subject come from the spinner. Firebase
 * Auth then creates the login, and the returned uid keys a UsersModel written through
 * FirebaseHelper's users reference. Typing in the email field keeps the year picker's visibility
 * in step with the same admin test used at submit time. The register button stays disabled across
 * the whole async chain and is re-enabled only when a step fails.
 */
package com.quarivio.examupdate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.quarivio.examupdate.Models.UsersModel;
import com.quarivio.examupdate.Utils.FirebaseHelper;
import com.quarivio.examupdate.databinding.ActivitySignUpBinding;

public class SignUpActivity extends AppCompatActivity {
    FirebaseAuth auth;
    ActivitySignUpBinding binding;
    Context context;
    Intent intent;
    /**
     * Order matters: registerUser maps spinner positions 0, 1 and 2 to year and subject by index,
     * so an entry added or moved here must be matched there.
     */
    private final String[] yearOptions = {"1st Year - Digital Electronics", "2nd Year - Java", "3rd Year - Linux"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivitySignUpBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.context = this;
        this.auth = FirebaseAuth.getInstance();
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, this.yearOptions);
        this.binding.yearSpinner.setAdapter(yearAdapter);
        // Runs on every keystroke, so the picker hides as soon as the typed text equals the admin
        // address (ignoring case and surrounding spaces) and reappears once it no longer does.
        this.binding.email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SignUpActivity.this.updateYearVisibility(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        this.binding.signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignUpActivity.this.registerUser();
            }
        });
        this.binding.signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignUpActivity.this.openSignIn(view);
            }
        });
    }

    /**
     * Finishing this activity keeps it off the back stack, so Back from sign-in does not return to
     * the form; both the sign-in link and a saved profile lead here.
     */
    public void openSignIn(View v) {
        this.intent = new Intent(this.context, SignInActivity.class);
        startActivity(this.intent);
        finish();
    }

    // The admin account has no year or subject, so the year picker is hidden for it.
    private void updateYearVisibility(String email) {
        // Trims because registerUser also trims before its own check, so both tests agree on the
        // same input.
        boolean isAdmin = "admin@mail.example".equalsIgnoreCase(email.trim());
        this.binding.yearLabel.setVisibility(isAdmin ? View.GONE : View.VISIBLE);
        this.binding.yearSpinner.setVisibility(isAdmin ? View.GONE : View.VISIBLE);
    }

    private void registerUser() {
        String year;
        String subject;
        String name = this.binding.name.getText().toString().trim();
        final String mobile = this.binding.mobile.getText().toString().trim();
        final String email = this.binding.email.getText().toString().trim();
        final String password = this.binding.password.getText().toString().trim();
        // Checks stop at the first empty field, so only one error shows at a time; whitespace-only
        // input counts as empty because of the trims above.
        if (name.isEmpty()) {
            this.binding.name.setError("Required");
            return;
        }
        if (mobile.isEmpty()) {
            this.binding.mobile.setError("Required");
            return;
        }
        if (email.isEmpty()) {
            this.binding.email.setError("Required");
            return;
        }
        if (password.isEmpty()) {
            this.binding.password.setError("Required");
            return;
        }
        // Same case-insensitive comparison as updateYearVisibility; an admin gets empty year and
        // subject whatever the hidden spinner still has selected.
        boolean isAdmin = "admin@mail.example".equalsIgnoreCase(email);
        final String role = isAdmin ? "admin" : "student";
        if (isAdmin) {
            year = "";
            subject = "";
        } else {
            // For example, position 1 gives year "2" and subject "Java"; any position outside 0–2,
            // such as when nothing is selected, leaves both empty.
            int yearIndex = this.binding.yearSpinner.getSelectedItemPosition();
            if (yearIndex == 0) {
                year = "1";
                subject = "Digital Electronics";
            } else if (yearIndex == 1) {
                year = "2";
                subject = "Java";
            } else if (yearIndex == 2) {
                year = "3";
                subject = "Linux";
            } else {
                year = "";
                subject = "";
            }
        }
        // Disabling before the async call stops repeated taps from starting a second registration
        // while one is pending.
        setRegistering(true);
        this.auth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    // The auth uid is reused as the child key, so the stored profile and the login
                    // share one identifier.
                    String uid = task.getResult().getUser().getUid();
                    UsersModel user = new UsersModel(uid, name, mobile, email, null, role, year, subject);
                    FirebaseHelper.getUsersRef().child(uid).setValue(user).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            onProfileSaved(unused);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            onProfileSaveFailed(e);
                        }
                    });
                } else {
                    SignUpActivity.this.setRegistering(false);
                    // Falls back to a generic message when the failed task carries no exception.
                    String message = task.getException() == null ? "Unable to create account. Please try again." : task.getException().getMessage();
                    Toast.makeText(SignUpActivity.this.context, message, Toast.LENGTH_SHORT).show();
                }
            }

            // The button is not re-enabled here because the activity finishes and hands off to
            // sign-in.
            public void onProfileSaved(Void unused) {
                Toast.makeText(SignUpActivity.this.context, "Account created successfully", Toast.LENGTH_SHORT).show();
                SignUpActivity.this.intent = new Intent(SignUpActivity.this, SignInActivity.class);
                SignUpActivity.this.startActivity(SignUpActivity.this.intent);
                SignUpActivity.this.finish();
            }

            // By now the auth account already exists but no profile was written; the button is
            // re-enabled and the message sends the user to sign in instead.
            public void onProfileSaveFailed(Exception e) {
                SignUpActivity.this.setRegistering(false);
                Toast.makeText(SignUpActivity.this.context, "Account was created, but profile could not be saved. Please try signing in again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The one place that ties the button's enabled state to its label, so every path that starts
     * or ends an attempt leaves them consistent.
     */
    private void setRegistering(boolean registering) {
        this.binding.signup.setEnabled(!registering);
        this.binding.signup.setText(registering ? "CREATING ACCOUNT..." : "REGISTER");
    }
}
