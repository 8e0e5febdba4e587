/*
 * Lists exam results as tappable cards that expand to show details, with optional
 * marksheet-download and answer-analysis actions. Expansion state is kept as a set of result keys
 * rather than positions, so it follows a result when the list is replaced or reordered. setResults
 * drops keys whose results are gone. Each bind reads the shared flags and listeners. The show-flag
 * setters redraw all rows but the listener setters do not, so set listeners before results are
 * shown; otherwise they only reach rows bound later.
 */
package com.quarivio.examupdate.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarivio.examupdate.Models.ExamResultModel;
import com.quarivio.examupdate.R;
import com.quarivio.examupdate.Utils.ExamConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {

    public interface OnMarksheetDownloadListener {
        void onDownloadMarksheet(ExamResultModel result);
    }

    public interface OnAnswerReviewListener {
        void onReviewAnswers(ExamResultModel result);
    }

    private final List<ExamResultModel> results = new ArrayList<>();
    /**
     * Holds the getResultKey values of the results whose details are currently open.
     */
    private final Set<String> expandedResultIds = new HashSet<>();
    private boolean showMarksheetDownload = false;
    private OnMarksheetDownloadListener marksheetDownloadListener;
    private boolean showAnswerReview = false;
    private OnAnswerReviewListener answerReviewListener;

    public void setShowMarksheetDownload(boolean showMarksheetDownload) {
        this.showMarksheetDownload = showMarksheetDownload;
        notifyDataSetChanged();
    }

    public void setOnMarksheetDownloadListener(OnMarksheetDownloadListener listener) {
        this.marksheetDownloadListener = listener;
    }

    public void setShowAnswerReview(boolean showAnswerReview) {
        this.showAnswerReview = showAnswerReview;
        notifyDataSetChanged();
    }

    public void setOnAnswerReviewListener(OnAnswerReviewListener listener) {
        this.answerReviewListener = listener;
    }

    public void setResults(List<ExamResultModel> newResults) {
        results.clear();
        if (newResults != null) {
            results.addAll(newResults);
        }
        // Keeps only keys that still match a result. A key for a removed result is dropped, so a
        // later result with the same key starts collapsed.
        expandedResultIds.retainAll(resultKeys(results));
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_result, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        ExamResultModel result = results.get(position);

        holder.studentNameText.setText(result.getStudentName());
        holder.studentEmailText.setText(result.getStudentEmail());
        // A null or blank test name is shown as "General exam".
        String testLabel = result.getTestName() == null || result.getTestName().trim().isEmpty()
                ? "General exam"
                : result.getTestName();
        // An attempt number of zero or below is displayed as Attempt 1.
        int attemptNumber = result.getAttemptNumber() > 0 ? result.getAttemptNumber() : 1;
        holder.subjectText.setText(testLabel
                + " · Attempt " + attemptNumber
                + "\n" + ExamConstants.getYearLabel(result.getYear()) + " - " + result.getSubject());

        // The timestamp is read as epoch milliseconds and formatted as day, short month, year and
        // 12-hour time with an AM/PM marker in the device's default locale. The same string is
        // used in both the score line and the details.
        String date = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
                .format(new Date(result.getTimestamp()));
        holder.scoreText.setText("Score: " + result.getScore() + " / " + result.getTotalMarks()
                + "  (" + date + ")");

        String resultKey = getResultKey(result);
        boolean isExpanded = expandedResultIds.contains(resultKey);
        holder.resultDetailsText.setText(
                "Questions answered: " + result.getTotalQuestions()
                        + "\nSubmitted: " + date);
        holder.resultDetailsText.setVisibility(isExpanded
                ? View.VISIBLE
                : View.GONE);
        holder.tapHintText.setText(isExpanded ? "Tap to hide details" : "Tap to view details");
        holder.downloadMarksheetText.setVisibility(showMarksheetDownload
                ? View.VISIBLE
                : View.GONE);
        // Without the flag or a listener the click handler is removed, so a recycled row never
        // keeps a handler from an earlier result.
        holder.downloadMarksheetText.setOnClickListener(showMarksheetDownload && marksheetDownloadListener != null
                ? view -> marksheetDownloadListener.onDownloadMarksheet(result)
                : null);

        // Results with a null or empty review list cannot be analyzed. When showAnswerReview is
        // on, the action still appears but is disabled, dimmed to 55% opacity, relabelled and
        // given no click handler.
        boolean canReview = result.getAnswerReviews() != null && !result.getAnswerReviews().isEmpty();
        holder.reviewAnswersText.setVisibility(showAnswerReview
                ? View.VISIBLE
                : View.GONE);
        holder.reviewAnswersText.setEnabled(canReview);
        holder.reviewAnswersText.setAlpha(canReview ? 1.0f : 0.55f);
        holder.reviewAnswersText.setText(canReview
                ? "Analyze answers"
                : "Analysis unavailable for old attempt");
        holder.reviewAnswersText.setOnClickListener(showAnswerReview && canReview && answerReviewListener != null
                ? view -> answerReviewListener.onReviewAnswers(result)
                : null);
        holder.itemView.setOnClickListener(view -> {
            // Reads the position at click time, because the position captured at bind time may be
            // stale after inserts or removals. NO_POSITION means the holder no longer maps to an
            // item, so the tap is ignored.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            if (expandedResultIds.contains(resultKey)) {
                expandedResultIds.remove(resultKey);
            } else {
                expandedResultIds.add(resultKey);
            }
            // Only this row is redrawn. Its rebind reads expandedResultIds again and flips the
            // detail visibility and hint text.
            notifyItemChanged(adapterPosition);
        });
    }

    private Set<String> resultKeys(List<ExamResultModel> items) {
        Set<String> keys = new HashSet<>();
        for (ExamResultModel item : items) {
            keys.add(getResultKey(item));
        }
        return keys;
    }

    /**
     * Uses the result id when it has non-blank text. Otherwise it joins student id and timestamp
     * with an underscore: student "s7" at timestamp 1000 gives "s7_1000". Two results from one
     * student with the same timestamp therefore share a key and expand together.
     */
    private String getResultKey(ExamResultModel result) {
        if (result.getResultId() != null && !result.getResultId().trim().isEmpty()) {
            return result.getResultId();
        }
        return result.getStudentId() + "_" + result.getTimestamp();
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    static class ResultViewHolder extends RecyclerView.ViewHolder {

        TextView studentNameText;
        TextView studentEmailText;
        TextView subjectText;
        TextView scoreText;
        TextView resultDetailsText;
        TextView tapHintText;
        TextView downloadMarksheetText;
        TextView reviewAnswersText;

        ResultViewHolder(@NonNull View itemView) {
            super(itemView);
            studentNameText = itemView.findViewById(R.id.studentNameText);
            studentEmailText = itemView.findViewById(R.id.studentEmailText);
            subjectText = itemView.findViewById(R.id.subjectText);
            scoreText = itemView.findViewById(R.id.scoreText);
            resultDetailsText = itemView.findViewById(R.id.resultDetailsText);
            tapHintText = itemView.findViewById(R.id.tapHintText);
            downloadMarksheetText = itemView.findViewById(R.id.downloadMarksheetText);
            reviewAnswersText = itemView.findViewById(R.id.reviewAnswersText);
        }
    }
}
