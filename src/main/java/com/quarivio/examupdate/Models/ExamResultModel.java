/*
 * Describes one finished attempt at a test by one student: who took it, the test with its subject
 * and year, the score beside the total marks and question count, a timestamp, the attempt number
 * and, optionally, the per-question review. It carries the student's name and email and the test
 * name next to their ids, so a result can be listed without looking those up.
 */
package com.quarivio.examupdate.Models;

import java.util.List;

/**
 * All fields are plain values with no checks. Score is not bounded by totalMarks, and
 * attemptNumber is whatever the caller sets; the review screen shows it as, e.g., Attempt 1.
 */
public class ExamResultModel {
    private String resultId;
    private String studentId;
    private String studentName;
    private String studentEmail;
    private String subject;
    private String year;
    private int score;
    private int totalMarks;
    private int totalQuestions;
    /**
     * A long with no unit fixed here; this type neither sets nor checks it.
     */
    private long timestamp;
    private String testId;
    private String testName;
    private int attemptNumber;
    /**
     * Not part of the full constructor, so it stays null until setAnswerReviews is called. Readers
     * must handle a null list as well as an empty one.
     */
    private List<AnswerReviewModel> answerReviews;

    public ExamResultModel() {
    }

    /**
     * Takes every field except answerReviews, in this order. Several neighbouring parameters share
     * a type, so swapping, e.g., subject and year still compiles.
     */
    public ExamResultModel(String resultId, String studentId, String studentName, String studentEmail, String subject, String year, int score, int totalMarks, int totalQuestions, long timestamp, String testId, String testName, int attemptNumber) {
        this.resultId = resultId;
        this.studentId = studentId;
        this.studentName = studentName;
        this.studentEmail = studentEmail;
        this.subject = subject;
        this.year = year;
        this.score = score;
        this.totalMarks = totalMarks;
        this.totalQuestions = totalQuestions;
        this.timestamp = timestamp;
        this.testId = testId;
        this.testName = testName;
        this.attemptNumber = attemptNumber;
    }

    public String getResultId() {
        return resultId;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentEmail() {
        return studentEmail;
    }

    public void setStudentEmail(String studentEmail) {
        this.studentEmail = studentEmail;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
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

    public int getAttemptNumber() {
        return attemptNumber;
    }

    public void setAttemptNumber(int attemptNumber) {
        this.attemptNumber = attemptNumber;
    }

    public List<AnswerReviewModel> getAnswerReviews() {
        return answerReviews;
    }

    public void setAnswerReviews(List<AnswerReviewModel> answerReviews) {
        this.answerReviews = answerReviews;
    }
}
