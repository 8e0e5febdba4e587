/*
 * Shows a per-question review of one saved exam result, read once from the results node by the id
 * passed as an argument. Once the view exists, onViewCreated reads the id, wires the list, and
 * calls loadAnalysis. That method attaches a one-shot listener, which fills the header, the
 * correct/incorrect summary and the adapter. onDestroyView detaches that listener. A missing id, a
 * missing result, an empty review list or a cancelled read all end in the same empty state.
 */
package com.quarivio.examupdate.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.quarivio.examupdate.Adapters.AnswerReviewAdapter;
import com.quarivio.examupdate.Models.AnswerReviewModel;
import com.quarivio.examupdate.Models.ExamResultModel;
import com.quarivio.examupdate.R;
import com.quarivio.examupdate.Utils.FirebaseHelper;

import java.util.List;

public class StudentAnswerAnalysisFragment extends Fragment {

    /**
     * Bundle key shared by newInstance and onViewCreated; both must use the same string or the id
     * is lost.
     */
    private static final String RESULT_ID_KEY = "result_id";

    private String resultId;
    private ValueEventListener resultListener;
    private DatabaseReference resultReference;

    private View progressBar;
    private TextView testText;
    private TextView summaryText;
    private TextView emptyText;
    private AnswerReviewAdapter adapter;

    /**
     * Passes the id through fragment arguments so it survives the fragment being recreated by the
     * system.
     */
    public static StudentAnswerAnalysisFragment newInstance(String resultId) {
        StudentAnswerAnalysisFragment fragment = new StudentAnswerAnalysisFragment();
        Bundle args = new Bundle();
        args.putString(RESULT_ID_KEY, resultId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_student_answer_analysis,
                container,
                false
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments, resultId stays null and loadAnalysis falls straight into the empty
        // state.
        if (getArguments() != null) {
            resultId = getArguments().getString(RESULT_ID_KEY);
        }

        progressBar = view.findViewById(R.id.analysisProgressBar);
        testText = view.findViewById(R.id.analysisTestText);
        summaryText = view.findViewById(R.id.analysisSummaryText);
        emptyText = view.findViewById(R.id.analysisEmptyText);

        adapter = new AnswerReviewAdapter();
        RecyclerView recyclerView = view.findViewById(R.id.answerReviewRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);

        loadAnalysis();
    }

    private void loadAnalysis() {
        // Blank ids are rejected too, since child("  ") would not name a real result.
        if (resultId == null || resultId.trim().isEmpty()) {
            showUnavailable();
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);

        resultReference = FirebaseHelper.getResultsRef().child(resultId);
        resultListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The read is asynchronous, so it can finish after the fragment is detached;
                // touching views or requireContext then would fail.
                if (!isAdded()) return;

                progressBar.setVisibility(View.GONE);
                ExamResultModel result = snapshot.getValue(ExamResultModel.class);
                List<AnswerReviewModel> reviews = result == null
                        ? null
                        : result.getAnswerReviews();

                if (reviews == null || reviews.isEmpty()) {
                    showUnavailable();
                    return;
                }

                // An answer counts as correct when the trimmed selected and correct texts match.
                // For example, 5 reviews with 3 matches give "3 correct · 2 incorrect". A review
                // with both values null also matches, because both become "".
                int correctCount = 0;
                for (AnswerReviewModel review : reviews) {
                    if (safeText(review.getSelectedAnswer())
                            .equals(safeText(review.getCorrectAnswer()))) {
                        correctCount++;
                    }
                }

                String name = safeText(result.getTestName());
                if (name.isEmpty()) name = "Exam analysis";
                // Attempt numbers of zero or below, as from results saved without one, are shown
                // as Attempt 1.
                int attempt = result.getAttemptNumber() > 0
                        ? result.getAttemptNumber()
                        : 1;

                testText.setText(name + " · Attempt " + attempt);
                summaryText.setText(correctCount + " correct · "
                        + (reviews.size() - correctCount) + " incorrect");
                adapter.setReviews(reviews);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                if (!isAdded()) return;
                progressBar.setVisibility(View.GONE);
                Toast.makeText(requireContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                showUnavailable();
            }
        };

        // Single-value read, so the screen does not update if the result changes later.
        resultReference.addListenerForSingleValueEvent(resultListener);
    }

    /**
     * Null checks let this run even if the views were never looked up.
     */
    private void showUnavailable() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (emptyText != null) emptyText.setVisibility(View.VISIBLE);
    }

    /**
     * Maps null to "" and strips surrounding spaces, so comparisons and the name fallback never
     * see null.
     */
    private String safeText(String value) {
        return value == null ? "" : value.trim();
    }

    @Override
    public void onDestroyView() {
        // Both fields are set only after a non-blank id, so they can still be null here; the
        // listener is detached in case the read has not yet delivered.
        if (resultReference != null && resultListener != null) {
            resultReference.removeEventListener(resultListener);
        }
        resultReference = null;
        resultListener = null;
        super.onDestroyView();
    }
}
