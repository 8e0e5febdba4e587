/*
 * Runs a student's exam flow inside one fragment, switching between a test list and an exam panel
 * in the same layout. loadTests queries tests for the student's subject, and loadAttemptCounts
 * then counts the student's saved results per test. Picking a test goes through onTestSelected and
 * startExam, and startExam sets the shared selectedTest and currentAttemptNumber before
 * loadQuestions fills questionList. submitExam scores answers against that list, and saveResult
 * writes the result. Success returns to the list and reloads it, so the new attempt is counted.
 * Every Firebase callback checks binding, because onDestroyView nulls it while reads may still be
 * pending.
 */
package com.quarivio.examupdate.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.quarivio.examupdate.Adapters.QuestionAdapter;
import com.quarivio.examupdate.Adapters.TestAdapter;
import com.quarivio.examupdate.Models.AnswerReviewModel;
import com.quarivio.examupdate.Models.ExamResultModel;
import com.quarivio.examupdate.Models.QuestionModel;
import com.quarivio.examupdate.Models.TestModel;
import com.quarivio.examupdate.Models.UsersModel;
import com.quarivio.examupdate.Utils.FirebaseHelper;
import com.quarivio.examupdate.databinding.FragmentStudentExamBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentExamFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private FragmentStudentExamBinding binding;
    private UsersModel currentUser;
    private TestModel selectedTest;
    /**
     * Holds the questions of the current exam in query order; submitExam scores against it, so it
     * must match what the adapter shows.
     */
    private final List<QuestionModel> questionList = new ArrayList<>();
    private QuestionAdapter questionAdapter;
    private TestAdapter testAdapter;
    /**
     * Attempt shown in titles and saved with the result; startExam sets it before each exam.
     */
    private int currentAttemptNumber = 1;

    /**
     * The user is passed as a Serializable argument, so UsersModel must stay serializable.
     */
    public static StudentExamFragment newInstance(UsersModel user) {
        StudentExamFragment fragment = new StudentExamFragment();
        Bundle args = new Bundle();
        args.putSerializable("user", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStudentExamBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            currentUser = (UsersModel) getArguments().getSerializable("user");
        }

        testAdapter = new TestAdapter();
        // The adapter reports a test together with its completed-attempt count, which
        // onTestSelected uses to pick the next attempt.
        testAdapter.setShowAttempts(true);
        testAdapter.setOnTestClickListener(this::onTestSelected);
        binding.testsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.testsRecyclerView.setAdapter(testAdapter);

        questionAdapter = new QuestionAdapter();
        binding.questionsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.questionsRecyclerView.setAdapter(questionAdapter);

        binding.submitExamBtn.setOnClickListener(v -> submitExam());
        loadTests();
    }

    private void loadTests() {
        // Without a subject there is nothing to filter tests by, so the empty message is shown and
        // no query is made.
        if (currentUser == null || currentUser.getSubject() == null) {
            binding.testsEmptyText.setVisibility(View.VISIBLE);
            return;
        }

        binding.testsProgressBar.setVisibility(View.VISIBLE);
        binding.testsEmptyText.setVisibility(View.GONE);

        FirebaseHelper.getTestsRef()
                .orderByChild("subject")
                .equalTo(currentUser.getSubject())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        if (binding == null) return;
                        List<TestModel> tests = new ArrayList<>();
                        for (DataSnapshot child : snapshot.getChildren()) {
                            TestModel test = child.getValue(TestModel.class);
                            if (test != null) {
                                test.setTestId(child.getKey());
                                tests.add(test);
                            }
                        }

                        // Sorts oldest first by createdAt, because query results arrive in key
                        // order.
                        Collections.sort(tests, (a, b) ->
                                Long.compare(a.getCreatedAt(), b.getCreatedAt()));
                        // The progress bar stays visible here; loadAttemptCounts hides it once
                        // counts arrive.
                        loadAttemptCounts(tests);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        if (binding == null) return;
                        binding.testsProgressBar.setVisibility(View.GONE);
                        binding.testsEmptyText.setVisibility(View.VISIBLE);
                        Toast.makeText(requireContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Second read in the chain, called only from loadTests after currentUser was checked non-null.
     * Results are counted per testId, so a student with two results for test A and one for B gets
     * {A=2, B=1}. Tests with no entry count as 0 attempts.
     */
    private void loadAttemptCounts(List<TestModel> tests) {
        FirebaseHelper.getResultsRef()
                .orderByChild("studentId")
                .equalTo(currentUser.getUserid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        if (binding == null) return;
                        // Number of submitted results per test for this student
                        Map<String, Integer> counts = new HashMap<>();
                        for (DataSnapshot child : snapshot.getChildren()) {
                            ExamResultModel result = child.getValue(ExamResultModel.class);
                            // Results without a testId cannot be tied to a test and are left out
                            // of the counts.
                            if (result != null && result.getTestId() != null) {
                                Integer current = counts.get(result.getTestId());
                                counts.put(result.getTestId(), current == null ? 1 : current + 1);
                            }
                        }

                        binding.testsProgressBar.setVisibility(View.GONE);
                        testAdapter.setTests(tests, counts);
                        binding.testsEmptyText.setVisibility(
                                tests.isEmpty() ? View.VISIBLE : View.GONE
                        );
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        if (binding == null) return;
                        binding.testsProgressBar.setVisibility(View.GONE);
                        // On failure the list is still shown with empty counts, so every test
                        // looks unattempted and the next pick starts as Attempt 1 without the
                        // confirmation dialog.
                        testAdapter.setTests(tests, new HashMap<>());
                        binding.testsEmptyText.setVisibility(
                                tests.isEmpty() ? View.VISIBLE : View.GONE
                        );
                    }
                });
    }

    /**
     * The first attempt starts at once; later ones ask first. With 2 completed attempts, the
     * dialog offers "Start Attempt 3" and passes 3 to startExam.
     */
    private void onTestSelected(TestModel test, int completedAttempts) {
        int nextAttempt = completedAttempts + 1;
        if (completedAttempts == 0) {
            startExam(test, 1);
            return;
        }

        new AlertDialog.Builder(requireContext())
                .setTitle("Start another attempt?")
                .setMessage("You already completed Attempt "
                        + completedAttempts
                        + " for "
                        + test.getTestName()
                        + ".\n\nStart Attempt "
                        + nextAttempt
                        + "?")
                .setPositiveButton("Start Attempt " + nextAttempt,
                        (dialog, which) -> startExam(test, nextAttempt))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * selectedTest and currentAttemptNumber must be set before loadQuestions, which reads the test
     * id, and before submission, which saves both.
     */
    private void startExam(TestModel test, int attemptNumber) {
        selectedTest = test;
        currentAttemptNumber = attemptNumber;
        binding.testListContainer.setVisibility(View.GONE);
        binding.examContainer.setVisibility(View.VISIBLE);
        binding.examTitleText.setText(test.getTestName() + " · Attempt " + attemptNumber);
        loadQuestions();
    }

    private void loadQuestions() {
        if (selectedTest == null) {
            binding.emptyText.setVisibility(View.VISIBLE);
            return;
        }

        binding.progressBar.setVisibility(View.VISIBLE);
        binding.emptyText.setVisibility(View.GONE);
        // Hidden until questions arrive, so an exam with no questions can never be submitted.
        binding.submitExamBtn.setVisibility(View.GONE);

        FirebaseHelper.getQuestionsRef()
                .orderByChild("testId")
                .equalTo(selectedTest.getTestId())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        if (binding == null) return;
                        binding.progressBar.setVisibility(View.GONE);
                        // Cleared on each load, so questions from an earlier exam do not mix into
                        // this one.
                        questionList.clear();

                        for (DataSnapshot child : snapshot.getChildren()) {
                            QuestionModel question = child.getValue(QuestionModel.class);
                            if (question != null) {
                                // The database key becomes the question id; answers and reviews
                                // are matched on it.
                                question.setQuestionId(child.getKey());
                                questionList.add(question);
                            }
                        }

                        questionAdapter.setQuestions(questionList);
                        if (questionList.isEmpty()) {
                            binding.emptyText.setVisibility(View.VISIBLE);
                        } else {
                            binding.submitExamBtn.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        if (binding == null) return;
                        binding.progressBar.setVisibility(View.GONE);
                        binding.emptyText.setVisibility(View.VISIBLE);
                        Toast.makeText(requireContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void submitExam() {
        // Answers are keyed by question id; a count lower than the number of questions means at
        // least one is unanswered. With 10 questions and 9 answers, a toast is shown and nothing
        // is scored.
        Map<String, String> selectedAnswers = questionAdapter.getSelectedAnswers();
        if (selectedAnswers.size() < questionList.size()) {
            Toast.makeText(requireContext(), "Please answer all questions", Toast.LENGTH_SHORT).show();
            return;
        }

        int score = 0;
        int totalMarks = 0;
        List<AnswerReviewModel> answerReviews = new ArrayList<>();

        // Each question adds its marks to the total, and to the score only when the chosen text
        // equals the correct answer exactly. With marks 2, 3 and 5 and the first and third right,
        // the result is 7 out of 10.
        for (QuestionModel question : questionList) {
            totalMarks += question.getMarks();
            String selected = selectedAnswers.get(question.getQuestionId());
            if (selected != null && selected.equals(question.getCorrectAnswer())) {
                score += question.getMarks();
            }

            // A review is built for every question, right or wrong, so the analysis screen can
            // rebuild the full answer sheet.
            AnswerReviewModel review = new AnswerReviewModel(
                    question.getQuestionId(),
                    question.getQuestionText(),
                    question.getOptionA(),
                    question.getOptionB(),
                    question.getOptionC(),
                    question.getOptionD(),
                    selected,
                    question.getCorrectAnswer(),
                    question.getMarks()
            );
            answerReviews.add(review);
        }

        // Copied into final locals because the dialog lambda below can only capture effectively
        // final values.
        int finalScore = score;
        int finalTotalMarks = totalMarks;

        // Scoring is done before confirmation; nothing is saved unless the user taps Submit.
        if (!isAdded()) return;
        String testName = selectedTest == null ? "this test" : selectedTest.getTestName();
        new AlertDialog.Builder(requireContext())
                .setTitle("Submit Attempt " + currentAttemptNumber + "?")
                .setMessage("Are you sure you want to submit " + testName + "?")
                .setPositiveButton("Submit", (dialog, which) ->
                        saveResult(finalScore, finalTotalMarks, answerReviews))
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void saveResult(int score, int totalMarks, List<AnswerReviewModel> answerReviews) {
        // Can run from a dialog after the view or state is gone; in that case nothing is saved.
        if (currentUser == null || selectedTest == null || binding == null) return;
        // Disabled while the write is pending so a second tap cannot store a duplicate result.
        binding.submitExamBtn.setEnabled(false);
        // push() makes the key locally; the same id is stored inside the model and used as the
        // child path, so the analysis screen can load it with child(resultId).
        String resultId = FirebaseHelper.getResultsRef().push().getKey();
        if (resultId == null) {
            binding.submitExamBtn.setEnabled(true);
            Toast.makeText(requireContext(), "Could not create result. Try again.", Toast.LENGTH_SHORT).show();
            return;
        }

        ExamResultModel result = new ExamResultModel(
                resultId,
                currentUser.getUserid(),
                currentUser.getUsername(),
                currentUser.getUseremail(),
                currentUser.getSubject(),
                currentUser.getYear(),
                score,
                totalMarks,
                questionList.size(),
                System.currentTimeMillis(),
                selectedTest.getTestId(),
                selectedTest.getTestName(),
                currentAttemptNumber
        );
        // Reviews are attached with a setter, separately from the constructor's summary fields.
        result.setAnswerReviews(answerReviews);

        FirebaseHelper.getResultsRef()
                .child(resultId)
                .setValue(result)
                .addOnSuccessListener(unused -> {
                    if (binding == null || !isAdded()) return;
                    new AlertDialog.Builder(requireContext())
                            .setTitle("Attempt " + currentAttemptNumber + " submitted")
                            .setMessage(selectedTest.getTestName()
                                    + "\nYour Score: "
                                    + score
                                    + " / "
                                    + totalMarks)
                            .setPositiveButton("OK", (dialog, which) -> showTestList())
                            .setCancelable(false)
                            .show();
                    // Re-enabled for later exams, even though showTestList hides the button.
                    binding.submitExamBtn.setEnabled(true);
                })
                .addOnFailureListener(e -> {
                    if (binding == null) return;
                    Toast.makeText(requireContext(), "Failed to save: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    binding.submitExamBtn.setEnabled(true);
                });
    }

    private void showTestList() {
        if (binding == null) return;
        binding.examContainer.setVisibility(View.GONE);
        binding.testListContainer.setVisibility(View.VISIBLE);
        // Also hidden here so the list view never shows a submit button left over from the exam
        // panel.
        binding.submitExamBtn.setVisibility(View.GONE);
        loadTests();
    }

    @Override
    public void onDestroyView() {
        // Listeners are not detached, so pending callbacks rely on binding being null to do
        // nothing.
        super.onDestroyView();
        binding = null;
    }
}
