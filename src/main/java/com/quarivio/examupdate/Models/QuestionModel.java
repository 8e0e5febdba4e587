/*
 * Holds one multiple-choice question: four option texts, the letter of the right one, its marks,
 * and the test it belongs to, by id and by name, along with that test's subject.
 */
package com.quarivio.examupdate.Models;

public class QuestionModel {
    private String questionId;
    private String questionText;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    /**
     * Saved questions hold a single letter from A to D that matches the option fields, e.g. B for
     * optionB; nothing here enforces that.
     */
    private String correctAnswer;
    private String subject;
    /**
     * An int with no checks here. When the add-question form is left at its default, the saved
     * question carries 1.
     */
    private int marks;
    /**
     * testId links the question to a TestModel, and deleting a test is expected to remove exactly
     * the questions whose link points at it. testName and subject are stored beside it, so a
     * question can be shown without reading its test.
     */
    private String testId;
    private String testName;

    public QuestionModel() {
    }

    public QuestionModel(String questionId, String questionText, String optionA, String optionB, String optionC, String optionD, String correctAnswer, String subject, int marks, String testId, String testName) {
        this.questionId = questionId;
        this.questionText = questionText;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.correctAnswer = correctAnswer;
        this.subject = subject;
        this.marks = marks;
        this.testId = testId;
        this.testName = testName;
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

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getMarks() {
        return marks;
    }

    public void setMarks(int marks) {
        this.marks = marks;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }
}
