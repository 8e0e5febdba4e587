/*
 * Lets an admin create tests for one of three fixed subjects, see all tests live, and delete a
 * test together with its questions. A live listener on the tests node refills the adapter newest
 * first whenever the data changes, so adds and deletes made here show up without a manual refresh.
 * Adding pushes a new test record with a year derived from the subject and the current time.
 * Deleting goes through a confirmation dialog, then a query for questions carrying the test's id,
 * then one multi-path update that removes the test and those questions. The deletingTest flag
 * blocks a second delete while one is in progress.
 */
package com.quarivio.examupdate.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.quarivio.examupdate.Adapters.TestAdapter;
import com.quarivio.examupdate.Models.TestModel;
import com.quarivio.examupdate.Utils.FirebaseHelper;
import com.quarivio.examupdate.databinding.FragmentAdminManageTestsBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminManageTestsFragment extends Fragment {

    private FragmentAdminManageTestsBinding binding;
    private TestAdapter adapter;
    private ValueEventListener testsListener;
    /**
     * True from the moment a delete starts until its final callback runs; confirmDeleteTest
     * ignores requests while it is set.
     */
    private boolean deletingTest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAdminManageTestsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These three names must match the strings yearForSubject checks, or the year comes out
        // empty.
        String[] subjects = {"Digital Electronics", "Java", "Linux"};
        ArrayAdapter<String> subjectAdapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_dropdown_item, subjects);
        binding.subjectSpinner.setAdapter(subjectAdapter);

        adapter = new TestAdapter();
        // The adapter hides attempt counts and shows a delete action, and delete taps come back
        // through confirmDeleteTest.
        adapter.setShowAttempts(false);
        adapter.setShowDeleteAction(true);
        adapter.setOnTestDeleteListener(this::confirmDeleteTest);
        binding.testsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.testsRecyclerView.setAdapter(adapter);

        binding.addTestBtn.setOnClickListener(v -> addTest());
        loadTests();
    }

    private void addTest() {
        String testName = binding.testNameInput.getText().toString().trim();
        String subject = binding.subjectSpinner.getSelectedItem().toString();

        if (testName.isEmpty()) {
            binding.testNameInput.setError("Enter test name, e.g. Test 1");
            return;
        }

        // push generates the key locally, so the id can be written into the test record itself.
        DatabaseReference newTestRef = FirebaseHelper.getTestsRef().push();
        String testId = newTestRef.getKey();
        String year = yearForSubject(subject);

        // createdAt is the current time in milliseconds; the lists on this screen and on the
        // add-question screen sort on it, newest first.
        TestModel test = new TestModel(testId, testName, subject, year, System.currentTimeMillis());

        newTestRef.setValue(test)
                .addOnSuccessListener(unused -> {
                    // The write may finish after the user has left this screen.
                    if (binding == null || !isAdded()) {
                        return;
                    }
                    Toast.makeText(requireContext(), testName + " added", Toast.LENGTH_SHORT).show();
                    // Only the name field is cleared, so the chosen subject stays selected for the
                    // next test.
                    binding.testNameInput.setText("");
                })
                .addOnFailureListener(e -> {
                    if (isAdded()) {
                        Toast.makeText(requireContext(), "Failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Maps a subject to a year string; for example Java gives 2, and any other subject gives an
     * empty string.
     */
    private String yearForSubject(String subject) {
        if ("Digital Electronics".equals(subject)) return "1";
        if ("Java".equals(subject)) return "2";
        if ("Linux".equals(subject)) return "3";
        return "";
    }

    private void confirmDeleteTest(TestModel test) {
        // A test without an id cannot be addressed in the database, and a delete already in
        // progress blocks new ones.
        if (deletingTest || test.getTestId() == null) {
            return;
        }
        new AlertDialog.Builder(requireContext())
                .setTitle("Delete " + test.getTestName() + "?")
                .setMessage("This permanently deletes the test and all questions linked to it. "
                        + "Student marksheets and submitted results will remain available.")
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Delete", (dialog, which) -> deleteTestAndQuestions(test))
                .show();
    }

    private void deleteTestAndQuestions(TestModel test) {
        // Set before the asynchronous query so repeated taps are ignored until one of the three
        // callbacks clears it.
        deletingTest = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        // Finds the questions linked to this test by their testId field; ordering by that child is
        // what lets equalTo match on it.
        FirebaseHelper.getQuestionsRef()
                .orderByChild("testId")
                .equalTo(test.getTestId())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Keys are child paths under getRoot and a null value deletes that path,
                        // so the test and every matched question go into one updateChildren call,
                        // which applies them all together or not at all.
                        Map<String, Object> updates = new HashMap<>();
                        updates.put("Tests/" + test.getTestId(), null);
                        for (DataSnapshot questionSnapshot : snapshot.getChildren()) {
                            updates.put("Questions/" + questionSnapshot.getKey(), null);
                        }
                        FirebaseHelper.getRoot().updateChildren(updates)
                                .addOnSuccessListener(unused -> {
                                    // The flag is reset before the binding check, so a delete that
                                    // finishes after the view is gone still allows later deletes.
                                    deletingTest = false;
                                    if (binding == null || !isAdded()) {
                                        return;
                                    }
                                    binding.progressBar.setVisibility(View.GONE);
                                    Toast.makeText(requireContext(), test.getTestName() + " deleted",
                                            Toast.LENGTH_SHORT).show();
                                })
                                .addOnFailureListener(error -> {
                                    deletingTest = false;
                                    if (binding == null || !isAdded()) {
                                        return;
                                    }
                                    binding.progressBar.setVisibility(View.GONE);
                                    Toast.makeText(requireContext(), "Could not delete test: "
                                            + error.getMessage(), Toast.LENGTH_LONG).show();
                                });
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // A failed query also ends the delete, with nothing removed.
                        deletingTest = false;
                        if (binding == null || !isAdded()) {
                            return;
                        }
                        binding.progressBar.setVisibility(View.GONE);
                        Toast.makeText(requireContext(), "Could not delete test: "
                                + error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void loadTests() {
        // Stays visible until the first snapshot or a cancellation arrives.
        binding.progressBar.setVisibility(View.VISIBLE);
        // Kept in a field so onDestroyView can remove this exact listener.
        testsListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (binding == null) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                List<TestModel> tests = new ArrayList<>();
                for (DataSnapshot ds : snapshot.getChildren()) {
                    TestModel test = ds.getValue(TestModel.class);
                    if (test != null) {
                        test.setTestId(ds.getKey());
                        tests.add(test);
                    }
                }
                Collections.sort(tests, (first, second) -> Long.compare(second.getCreatedAt(), first.getCreatedAt()));
                adapter.setTests(tests, null);
                // The empty message shows only when no test could be read.
                binding.emptyText.setVisibility(tests.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                if (binding == null) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                // On a cancelled read the list is left as it was and the empty message is shown.
                binding.emptyText.setVisibility(View.VISIBLE);
            }
        };
        FirebaseHelper.getTestsRef().addValueEventListener(testsListener);
    }

    @Override
    public void onDestroyView() {
        // Removing the live listener stops updates from reaching a view that is about to be
        // dropped.
        if (testsListener != null) {
            FirebaseHelper.getTestsRef().removeEventListener(testsListener);
        }
        super.onDestroyView();
        binding = null;
    }
}
