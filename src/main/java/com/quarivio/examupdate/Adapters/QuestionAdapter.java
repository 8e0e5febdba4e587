/*
 * Shows a multiple-choice quiz and records which option letter the user picks for each question.
 * Answers live in a map keyed by question id rather than in the views, because row views are
 * recycled. Each bind restores the saved letter into the RadioGroup and then attaches a listener.
 * That listener writes new picks back to the map and forwards them to the optional AnswerListener.
 * setQuestions replaces the questions and wipes every recorded answer.
 */
package com.quarivio.examupdate.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarivio.examupdate.Models.QuestionModel;
import com.quarivio.examupdate.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {

    private final List<QuestionModel> questions = new ArrayList<>();
    /**
     * Maps a question id to its letter "A" to "D". Questions that share an id also share one entry
     * here.
     */
    private final Map<String, String> selectedAnswers = new HashMap<>();
    private AnswerListener answerListener;

    public interface AnswerListener {
        void onAnswerSelected(String questionId, String selectedAnswer);
    }

    public void setQuestions(List<QuestionModel> newQuestions) {
        questions.clear();
        // Answers are cleared together with the questions, so reloading the list loses all picks,
        // even when the questions are the same.
        selectedAnswers.clear();
        if (newQuestions != null) {
            questions.addAll(newQuestions);
        }
        notifyDataSetChanged();
    }

    public void setAnswerListener(AnswerListener listener) {
        answerListener = listener;
    }

    /**
     * Returns the live map itself, not a copy. The caller sees later picks, and any change it
     * makes alters what rows restore on their next bind.
     */
    public Map<String, String> getSelectedAnswers() {
        return selectedAnswers;
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_question, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        QuestionModel question = questions.get(position);

        holder.questionNumberText.setText("Question " + (position + 1));
        holder.questionText.setText(question.getQuestionText());
        holder.optionA.setText("A. " + question.getOptionA());
        holder.optionB.setText("B. " + question.getOptionB());
        holder.optionC.setText("C. " + question.getOptionC());
        holder.optionD.setText("D. " + question.getOptionD());

        // Detach first. Otherwise clearCheck and the setChecked calls below would fire the
        // listener left over from this holder's previous question, recording a wrong answer and
        // notifying the AnswerListener.
        holder.optionsGroup.setOnCheckedChangeListener(null);
        // A recycled row keeps its old check, so reset it before restoring; with no saved answer,
        // all four options stay unchecked.
        holder.optionsGroup.clearCheck();

        String savedAnswer = selectedAnswers.get(question.getQuestionId());
        if ("A".equals(savedAnswer)) {
            holder.optionA.setChecked(true);
        } else if ("B".equals(savedAnswer)) {
            holder.optionB.setChecked(true);
        } else if ("C".equals(savedAnswer)) {
            holder.optionC.setChecked(true);
        } else if ("D".equals(savedAnswer)) {
            holder.optionD.setChecked(true);
        }

        // The lambda captures this binding's question, so a pick is stored under the question
        // currently shown in the row.
        holder.optionsGroup.setOnCheckedChangeListener((group, checkedId) -> {
            String answer = "";
            if (checkedId == R.id.optionA) {
                answer = "A";
            } else if (checkedId == R.id.optionB) {
                answer = "B";
            } else if (checkedId == R.id.optionC) {
                answer = "C";
            } else if (checkedId == R.id.optionD) {
                answer = "D";
            }

            // A cleared group reports -1, which matches no option and leaves answer empty, so
            // nothing is stored or reported.
            if (!answer.isEmpty()) {
                selectedAnswers.put(question.getQuestionId(), answer);
                if (answerListener != null) {
                    answerListener.onAnswerSelected(question.getQuestionId(), answer);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder {

        TextView questionNumberText;
        TextView questionText;
        RadioGroup optionsGroup;
        RadioButton optionA;
        RadioButton optionB;
        RadioButton optionC;
        RadioButton optionD;

        QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            questionNumberText = itemView.findViewById(R.id.questionNumberText);
            questionText = itemView.findViewById(R.id.questionText);
            optionsGroup = itemView.findViewById(R.id.optionsGroup);
            optionA = itemView.findViewById(R.id.optionA);
            optionB = itemView.findViewById(R.id.optionB);
            optionC = itemView.findViewById(R.id.optionC);
            optionD = itemView.findViewById(R.id.optionD);
        }
    }
}
