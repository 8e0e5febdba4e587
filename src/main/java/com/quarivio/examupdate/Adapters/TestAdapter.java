/*
 * Shows a list of tests, each labelled with how many attempts the user has completed, and reports
 * row taps and delete requests to optional listeners. setTests copies both the tests and a map
 * from test id to attempt count. Each bind looks up the count, picks the attempt label or a
 * neutral label depending on showAttempts, and passes that same count to the click listener.
 * setShowAttempts does not redraw, so call it before setTests for it to affect rows already shown.
 */
package com.quarivio.examupdate.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarivio.examupdate.Models.TestModel;
import com.quarivio.examupdate.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.TestViewHolder> {

    public interface OnTestClickListener {
        void onTestClicked(TestModel test, int completedAttempts);
    }

    public interface OnTestDeleteListener {
        void onTestDeleteRequested(TestModel test);
    }

    private final List<TestModel> tests = new ArrayList<>();
    /**
     * Maps a test id to its completed attempts. It is copied from the caller's map, so later
     * changes there are not seen.
     */
    private final Map<String, Integer> attemptCounts = new HashMap<>();
    private OnTestClickListener listener;
    private OnTestDeleteListener deleteListener;
    private boolean showAttempts = false;
    private boolean showDeleteAction = false;

    public void setShowAttempts(boolean showAttempts) {
        // There is no notifyDataSetChanged here, unlike setShowDeleteAction, so visible rows keep
        // their old label until they are rebound.
        this.showAttempts = showAttempts;
    }

    public void setOnTestClickListener(OnTestClickListener listener) {
        this.listener = listener;
    }

    public void setShowDeleteAction(boolean showDeleteAction) {
        this.showDeleteAction = showDeleteAction;
        notifyDataSetChanged();
    }

    public void setOnTestDeleteListener(OnTestDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setTests(List<TestModel> newTests, Map<String, Integer> newAttemptCounts) {
        tests.clear();
        attemptCounts.clear();
        if (newTests != null) {
            tests.addAll(newTests);
        }
        if (newAttemptCounts != null) {
            attemptCounts.putAll(newAttemptCounts);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_test, parent, false);
        return new TestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TestViewHolder holder, int position) {
        TestModel test = tests.get(position);
        holder.testNameText.setText(test.getTestName());
        holder.testSubjectText.setText(test.getSubject());

        // A test with a null id or no map entry counts as 0 completed attempts.
        int completed = test.getTestId() != null && attemptCounts.containsKey(test.getTestId())
                ? attemptCounts.get(test.getTestId())
                : 0;
        if (showAttempts) {
            // Example: completed 2 shows "Completed Attempt 2 · Tap to start Attempt 3", while
            // completed 0 invites the user to start Attempt 1.
            if (completed == 0) {
                holder.testAttemptText.setText("Not attempted yet · Start Attempt 1");
            } else {
                holder.testAttemptText.setText("Completed Attempt " + completed
                        + " · Tap to start Attempt " + (completed + 1));
            }
        } else {
            holder.testAttemptText.setText("Questions are grouped under this test");
        }

        holder.deleteTestText.setVisibility(showDeleteAction ? View.VISIBLE : View.GONE);
        // The handler is removed when the action is hidden or has no listener, so a recycled row
        // cannot request deletion of an earlier test.
        holder.deleteTestText.setOnClickListener(showDeleteAction && deleteListener != null
                ? view -> deleteListener.onTestDeleteRequested(test)
                : null);
        // The listener field is read at tap time, so a listener set later still works on existing
        // rows. The count passed is the one computed at this bind.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onTestClicked(test, completed);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    static class TestViewHolder extends RecyclerView.ViewHolder {

        TextView testNameText;
        TextView testSubjectText;
        TextView testAttemptText;
        TextView deleteTestText;

        TestViewHolder(@NonNull View itemView) {
            super(itemView);
            testNameText = itemView.findViewById(R.id.testNameText);
            testSubjectText = itemView.findViewById(R.id.testSubjectText);
            testAttemptText = itemView.findViewById(R.id.testAttemptText);
            deleteTestText = itemView.findViewById(R.id.deleteTestText);
        }
    }
}
