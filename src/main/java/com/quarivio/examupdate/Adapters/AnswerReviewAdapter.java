/*
 * Renders a read-only list of answered exam questions, one row per AnswerReviewModel. setReviews
 * copies the given items into the adapter's own list and redraws everything. Each bind compares
 * the trimmed selected and correct letters to choose the CORRECT or INCORRECT label and
 * background. getAnswerText turns each letter into display text using that item's option fields.
 */
package com.quarivio.examupdate.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarivio.examupdate.Models.AnswerReviewModel;
import com.quarivio.examupdate.R;

import java.util.ArrayList;
import java.util.List;

public class AnswerReviewAdapter extends RecyclerView.Adapter<AnswerReviewAdapter.AnswerReviewViewHolder> {

    /**
     * Owned by the adapter and filled only through setReviews, so later changes to the caller's
     * list are not seen.
     */
    private final List<AnswerReviewModel> reviews = new ArrayList<>();

    public void setReviews(List<AnswerReviewModel> newReviews) {
        reviews.clear();
        if (newReviews != null) {
            reviews.addAll(newReviews);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AnswerReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_answer_review, parent, false);
        return new AnswerReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerReviewViewHolder holder, int position) {
        AnswerReviewModel review = reviews.get(position);
        // This is an exact, case-sensitive match after trimming: " A" against "A" counts as
        // correct, but "a" against "A" does not.
        boolean correct = safeText(review.getSelectedAnswer()).equals(safeText(review.getCorrectAnswer()));

        // Numbering follows list position, so the row at position 0 shows QUESTION 1.
        holder.questionNumberText.setText("QUESTION " + (position + 1));
        holder.questionText.setText(safeText(review.getQuestionText()));
        holder.selectedAnswerText.setText("Your answer: " + getAnswerText(review, review.getSelectedAnswer()));
        holder.correctAnswerText.setText("Correct answer: " + getAnswerText(review, review.getCorrectAnswer()));
        holder.statusText.setText(correct ? "CORRECT" : "INCORRECT");
        holder.statusText.setBackgroundResource(correct
                ? R.drawable.answer_status_correct
                : R.drawable.answer_status_incorrect);
    }

    /**
     * Example: answer " C " with option C "Oxygen" gives "C. Oxygen". If option C is null or blank
     * it gives just "C". A letter outside A to D leaves optionText empty and also returns the
     * letter alone. Null or blank input gives "Not answered".
     */
    private String getAnswerText(AnswerReviewModel review, String answer) {
        String prefix = safeText(answer);
        if (prefix.isEmpty()) {
            return "Not answered";
        }

        String optionText = "";
        if ("A".equals(prefix)) {
            optionText = review.getOptionA();
        } else if ("B".equals(prefix)) {
            optionText = review.getOptionB();
        } else if ("C".equals(prefix)) {
            optionText = review.getOptionC();
        } else if ("D".equals(prefix)) {
            optionText = review.getOptionD();
        }

        if (optionText == null || optionText.trim().isEmpty()) {
            return prefix;
        }
        return prefix + ". " + optionText;
    }

    /**
     * Maps null to an empty string so the equals and isEmpty checks never run on null.
     */
    private String safeText(String value) {
        return value == null ? "" : value.trim();
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    static class AnswerReviewViewHolder extends RecyclerView.ViewHolder {

        TextView questionNumberText;
        TextView statusText;
        TextView questionText;
        TextView selectedAnswerText;
        TextView correctAnswerText;

        AnswerReviewViewHolder(@NonNull View itemView) {
            super(itemView);
            questionNumberText = itemView.findViewById(R.id.questionNumberText);
            statusText = itemView.findViewById(R.id.statusText);
            questionText = itemView.findViewById(R.id.questionText);
            selectedAnswerText = itemView.findViewById(R.id.selectedAnswerText);
            correctAnswerText = itemView.findViewById(R.id.correctAnswerText);
        }
    }
}
