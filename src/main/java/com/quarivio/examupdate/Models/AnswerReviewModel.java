/*
 * Holds one answered question as shown when a result is reviewed: the question and its four option
 * texts, the answer the student picked beside the right one, and the marks the question carries.
 */
package com.quarivio.examupdate.Models;

/**
 * The no-argument constructor with setters lets an instance be filled field by field, while the
 * full constructor sets every field at once. Neither checks its input, so any field may be null.
 */
public class AnswerReviewModel {
    private String questionId;
    private String questionText;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    /**
     * Both answers are plain strings. Nothing here ties them to options A to D, and selectedAnswer
     * stays null unless it is set.
     */
    private String selectedAnswer;
    private String correctAnswer;
    /**
     * Marks is 0 after the empty constructor, and nothing keeps it positive.
     */
    private int marks;

    public AnswerReviewModel() {
    }

    public AnswerReviewModel(String questionId, String questionText, String optionA, String optionB, String optionC, String optionD, String selectedAnswer, String correctAnswer, int marks) {
        this.questionId = questionId;
        this.questionText = questionText;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.selectedAnswer = selectedAnswer;
        this.correctAnswer = correctAnswer;
        this.marks = marks;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }

    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public int getMarks() {
        return marks;
    }

    public void setMarks(int marks) {
        this.marks = marks;
    }
}
