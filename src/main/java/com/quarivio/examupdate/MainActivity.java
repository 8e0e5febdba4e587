/*
 * Hosts one content container and a navigation drawer whose menu depends on the signed-in user's
 * role. onCreate sends users without a Firebase session to SignInActivity. Otherwise it reads the
 * user's record once, creating or promoting it when needed, and only then calls setupNavigation to
 * pick the admin or student menu, the start fragment and the screen-capture flag. Drawer taps go
 * through onNavItemSelected into loadFragment, which swaps the fragment and keeps the checked item
 * in step through currentNavigationItemId. onBackPressed reads that same id to return to the home
 * screen before leaving.
 */
package com.quarivio.examupdate;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.quarivio.examupdate.Fragments.AdminAddQuestionFragment;
import com.quarivio.examupdate.Fragments.AdminHomeFragment;
import com.quarivio.examupdate.Fragments.AdminManageTestsFragment;
import com.quarivio.examupdate.Fragments.AdminViewResultsFragment;
import com.quarivio.examupdate.Fragments.StudentAnswerAnalysisFragment;
import com.quarivio.examupdate.Fragments.StudentExamFragment;
import com.quarivio.examupdate.Fragments.StudentHomeFragment;
import com.quarivio.examupdate.Fragments.StudentResultsFragment;
import com.quarivio.examupdate.Models.UsersModel;
import com.quarivio.examupdate.Utils.FirebaseHelper;

public class MainActivity extends AppCompatActivity {

    DrawerLayout drawerLayout;
    NavigationView navigationView;
    Toolbar toolbar;
    /**
     * Filled by loadCurrentUser and null until the database read returns, so anything that
     * dereferences it must run from setupNavigation onward.
     */
    UsersModel currentUser;
    /**
     * False until setupNavigation runs, so a back press before the record loads uses the student
     * home id.
     */
    boolean isAdmin;
    /**
     * Menu id of the screen now shown. -1 means setupNavigation has not run yet, and both
     * onBackPressed and updateNavigationSelection treat that as no selection.
     */
    private int currentNavigationItemId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Force signin if not logged in
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            startActivity(new Intent(this, SignInActivity.class));
            // finish drops this activity so that back from sign-in does not come here. The return
            // skips the view setup below, which leaves drawerLayout and the other view fields
            // null.
            finish();
            return;
        }

        // Find views
        ImageView hamburgerBtn = findViewById(R.id.ham);
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigationView);
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // Hamburger click
        hamburgerBtn.setOnClickListener(v -> {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // Fetch user from DB to determine role
        loadCurrentUser();
    }

    /**
     * getCurrentUser is dereferenced without a check here and in the callback; onCreate calls this
     * only after it has confirmed a signed-in user.
     */
    private void loadCurrentUser() {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseHelper.getUsersRef().child(uid)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        currentUser = snapshot.getValue(UsersModel.class);
                        String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
                        boolean isAdminEmail = "admin@mail.example".equalsIgnoreCase(email);

                        // A missing record is created with placeholder fields and the admin role
                        // only for the fixed admin email, student for everyone else, and the whole
                        // object is written.
                        if (currentUser == null) {
                            // Auto-create user record
                            currentUser = new UsersModel(
                                    uid, "User", "",
                                    email, "",
                                    isAdminEmail ? "admin" : "student",
                                    "", "");
                            FirebaseHelper.getUsersRef().child(uid).setValue(currentUser);
                        } else if (isAdminEmail && !"admin".equals(currentUser.getUserrole())) {
                            currentUser.setUserrole("admin");
                            FirebaseHelper.getUsersRef().child(uid).child("userrole").setValue("admin");
                        }

                        // Reached on both the create and the existing-record paths, so currentUser
                        // is never null here.
                        setupNavigation();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // On failure only a toast appears: setupNavigation never runs, so no
                        // fragment loads, the drawer keeps its layout menu with no listener, and
                        // currentNavigationItemId stays -1.
                        Toast.makeText(MainActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void setupNavigation() {
        // Admin if the stored role is exactly admin or the email matches the fixed admin address
        // in any letter case.
        isAdmin = "admin".equals(currentUser.getUserrole())
                || "admin@mail.example".equalsIgnoreCase(currentUser.getUseremail());

        // FLAG_SECURE blocks screenshots and screen recording of this window for students; for
        // admins it is cleared explicitly.
        if (isAdmin) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }

        // Inflate the correct menu based on role
        if (isAdmin) {
            // The menu is cleared first because inflateMenu appends items to whatever the menu
            // already holds.
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.navigation_admin);
            toolbar.setTitle("Admin - Online Exam");
            loadFragment(AdminHomeFragment.newInstance(currentUser));
            currentNavigationItemId = R.id.admin_home;
        } else {
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.navigation_student);
            toolbar.setTitle("Student - Online Exam");
            loadFragment(StudentHomeFragment.newInstance(currentUser));
            currentNavigationItemId = R.id.student_home;
        }

        navigationView.setCheckedItem(currentNavigationItemId);

        // The listener is attached only now, so drawer taps before the user loads do nothing.
        navigationView.setNavigationItemSelectedListener(this::onNavItemSelected);
    }

    private boolean onNavItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Logout is checked before the role branches, so it works from either menu.
        if (id == R.id.logout) {
            FirebaseAuth.getInstance().signOut();
            startActivity(new Intent(this, SignInActivity.class));
            finish();
            return true;
        }

        // An id that belongs to the other role's menu matches no branch and loads nothing, but the
        // drawer still closes.
        if (isAdmin) {
            if (id == R.id.admin_home) {
                loadFragment(AdminHomeFragment.newInstance(currentUser));
            } else if (id == R.id.admin_manage_tests) {
                loadFragment(new AdminManageTestsFragment());
            } else if (id == R.id.admin_add_question) {
                loadFragment(new AdminAddQuestionFragment());
            } else if (id == R.id.admin_view_results) {
                loadFragment(new AdminViewResultsFragment());
            }
        } else {
            if (id == R.id.student_home) {
                loadFragment(StudentHomeFragment.newInstance(currentUser));
            } else if (id == R.id.student_take_exam) {
                loadFragment(StudentExamFragment.newInstance(currentUser));
            } else if (id == R.id.student_my_results) {
                loadFragment(StudentResultsFragment.newInstance(currentUser));
            }
        }

        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as the selected one in the drawer.
        return true;
    }

    /**
     * Every fragment swap goes through here, so the checked drawer item tracks the fragment on
     * screen.
     */
    public void loadFragment(Fragment fragment) {
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // replace is used without addToBackStack, so the fragment manager keeps no history, and
        // onBackPressed provides the back-to-home behaviour instead.
        tx.replace(R.id.container, fragment);
        // The user record can load after the app went to the background; a normal commit would
        // throw then.
        tx.commitAllowingStateLoss();
        updateNavigationSelection(fragment);
    }

    /**
     * Maps the fragment's class to its drawer item. A fragment of any other class leaves the
     * previous id in place.
     */
    private void updateNavigationSelection(Fragment fragment) {
        if (fragment instanceof AdminHomeFragment) {
            currentNavigationItemId = R.id.admin_home;
        } else if (fragment instanceof AdminManageTestsFragment) {
            currentNavigationItemId = R.id.admin_manage_tests;
        } else if (fragment instanceof AdminAddQuestionFragment) {
            currentNavigationItemId = R.id.admin_add_question;
        } else if (fragment instanceof AdminViewResultsFragment) {
            currentNavigationItemId = R.id.admin_view_results;
        } else if (fragment instanceof StudentHomeFragment) {
            currentNavigationItemId = R.id.student_home;
        } else if (fragment instanceof StudentExamFragment) {
            currentNavigationItemId = R.id.student_take_exam;
        } else if (fragment instanceof StudentResultsFragment) {
            currentNavigationItemId = R.id.student_my_results;
        } else if (fragment instanceof StudentAnswerAnalysisFragment) {
            // The answer analysis screen has no drawer item of its own, so the results entry for
            // the current role stays highlighted.
            currentNavigationItemId = isAdmin ? R.id.admin_view_results : R.id.student_my_results;
        }

        // Skips the check when the views were never found or no id has been set yet.
        if (navigationView != null && currentNavigationItemId != -1) {
            navigationView.setCheckedItem(currentNavigationItemId);
        }
    }

    @Override
    public void onBackPressed() {
        // drawerLayout is null when onCreate redirected to sign-in, so it is tested before use.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }

        int homeId = isAdmin ? R.id.admin_home : R.id.student_home;
        // On any non-home screen, back goes home through the same path as a drawer tap. For
        // example, an admin on manage tests lands on admin_home and stays in the app.
        if (currentNavigationItemId != -1 && currentNavigationItemId != homeId) {
            MenuItem homeItem = navigationView.getMenu().findItem(homeId);
            if (homeItem != null) {
                onNavItemSelected(homeItem);
            }
            // The press is consumed even when findItem returned null, so back does nothing in that
            // case.
            return;
        }

        // Default back handling runs only on the home screen or before navigation is set up, and
        // there it leaves the activity.
        super.onBackPressed();
    }
}
