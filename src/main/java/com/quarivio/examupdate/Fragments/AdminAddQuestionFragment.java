/*
 * Lets an admin write a multiple-choice question and save it under one of the existing tests. When
 * the view is created it reads the tests once, newest first, into a spinner whose positions line
 * up with the tests list, so the selected position indexes straight into that list. Pressing the
 * add button validates the form, maps the checked radio button to a letter from A to D, and pushes
 * a new question record that copies the chosen test's id, name and subject. The binding is nulled
 * when the view is destroyed, so the success callbacks check it before touching the views.
 */
package com.quarivio.examupdate.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.quarivio.examupdate.Models.QuestionModel;
import com.quarivio.examupdate.Models.TestModel;
import com.quarivio.examupdate.R;
import com.quarivio.examupdate.Utils.FirebaseHelper;
import com.quarivio.examupdate.databinding.FragmentAdminAddQuestionBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdminAddQuestionFragment extends Fragment {

    /**
     * View binding, valid only between onCreateView and onDestroyView and null otherwise.
     */
    private FragmentAdminAddQuestionBinding binding;
    /**
     * Tests in the same order as the spinner entries: index i here is the test shown at spinner
     * position i.
     */
    private final List<TestModel> tests = new ArrayList<>();
    private ArrayAdapter<String> testAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAdminAddQuestionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts empty; loadTests fills it once the database answers.
        testAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, new ArrayList<>());
        binding.testSpinner.setAdapter(testAdapter);

        binding.addQuestionBtn.setOnClickListener(v -> addQuestion());
        // The click listener is already set here, so a click before the data arrives sees an empty
        // tests list and is turned away by addQuestion.
        loadTests();
    }

    private void loadTests() {
        // A single read, not a live listener, so tests added elsewhere appear only when this view
        // is created again.
        FirebaseHelper.getTestsRef().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The read can complete after the view is destroyed, when binding is null.
                if (binding == null) {
                    return;
                }
                tests.clear();
                List<String> testNames = new ArrayList<>();
                for (DataSnapshot ds : snapshot.getChildren()) {
                    TestModel test = ds.getValue(TestModel.class);
                    if (test != null) {
                        // The key is not part of the stored value, so the id is copied in from the
                        // snapshot key.
                        test.setTestId(ds.getKey());
                        tests.add(test);
                    }
                }
                // Sorts by createdAt descending, so a test created at 2000 comes before one
                // created at 1000. The names are built after sorting so they keep the same order
                // as the list.
                Collections.sort(tests, (first, second) -> Long.compare(second.getCreatedAt(), first.getCreatedAt()));
                for (TestModel test : tests) {
                    testNames.add(test.getTestName() + " — " + test.getSubject());
                }
                testAdapter.clear();
                testAdapter.addAll(testNames);
                testAdapter.notifyDataSetChanged();
                if (tests.isEmpty()) {
                    Toast.makeText(requireContext(), "Add a test first (e.g. Test 1) so questions can be identified", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(requireContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void addQuestion() {
        // Checked first because with no tests there is no valid index for tests.get below.
        if (tests.isEmpty()) {
            Toast.makeText(requireContext(), "Create a test first from Manage Tests", Toast.LENGTH_SHORT).show();
            return;
        }

        String questionText = binding.questionText.getText().toString().trim();
        String optionA = binding.optionA.getText().toString().trim();
        String optionB = binding.optionB.getText().toString().trim();
        String optionC = binding.optionC.getText().toString().trim();
        String optionD = binding.optionD.getText().toString().trim();
        // The spinner position is used directly as an index into tests, which relies on both being
        // filled in the same order.
        TestModel selectedTest = tests.get(binding.testSpinner.getSelectedItemPosition());

        if (questionText.isEmpty()) {
            binding.questionText.setError("Enter question");
            return;
        }
        if (optionA.isEmpty() || optionB.isEmpty() || optionC.isEmpty() || optionD.isEmpty()) {
            Toast.makeText(requireContext(), "Fill all options", Toast.LENGTH_SHORT).show();
            return;
        }

        int checkedId = binding.correctAnswerGroup.getCheckedRadioButtonId();
        if (checkedId == -1) {
            Toast.makeText(requireContext(), "Select correct answer", Toast.LENGTH_SHORT).show();
            return;
        }
        RadioButton checked = binding.getRoot().findViewById(checkedId);
        // Starts as A and only B, C and D are checked explicitly, so radioA or any other id yields
        // A.
        String correctAnswer = "A";
        if (checked.getId() == R.id.radioB) {
            correctAnswer = "B";
        } else if (checked.getId() == R.id.radioC) {
            correctAnswer = "C";
        } else if (checked.getId() == R.id.radioD) {
            correctAnswer = "D";
        }

        // Marks default to 1 when the field is left empty; a typed value such as 5 replaces it.
        int marks = 1;
        String marksText = binding.marksInput.getText().toString().trim();
        if (!marksText.isEmpty()) {
            marks = Integer.parseInt(marksText);
        }

        // push creates a new unique child key locally before any write, so the id can be stored
        // inside the question itself.
        DatabaseReference newQuestionRef = FirebaseHelper.getQuestionsRef().push();
        String questionId = newQuestionRef.getKey();

        // The subject, test id and test name are copied from the selected test at this moment into
        // the question.
        QuestionModel question = new QuestionModel(questionId, questionText, optionA, optionB, optionC, optionD,
                correctAnswer, selectedTest.getSubject(), marks,
                selectedTest.getTestId(), selectedTest.getTestName());

        newQuestionRef.setValue(question)
                .addOnSuccessListener(unused -> {
                    // The write may finish after the user has left this screen.
                    if (binding == null || !isAdded()) {
                        return;
                    }
                    Toast.makeText(requireContext(), "Question added to " + selectedTest.getTestName(), Toast.LENGTH_SHORT).show();
                    // The form is cleared only after a confirmed write, so a failed save keeps
                    // what the admin typed.
                    clearForm();
                })
                .addOnFailureListener(e -> {
                    if (isAdded()) {
                        Toast.makeText(requireContext(), "Failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void clearForm() {
        binding.questionText.setText("");
        binding.optionA.setText("");
        binding.optionB.setText("");
        binding.optionC.setText("");
        binding.optionD.setText("");
        binding.correctAnswerGroup.clearCheck();
        // Marks go back to 1 rather than empty, the same value addQuestion uses as its default.
        binding.marksInput.setText("1");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks in the database callbacks depend on this reset.
        binding = null;
    }
}
