/*
 * Describes one test that questions and results point at: its id, display name, subject, year as
 * text, and a long timestamp.
 */
package com.quarivio.examupdate.Models;

public class TestModel {
    private String testId;
    private String testName;
    private String subject;
    /**
     * Year is text such as "2" or "3", and subject a name such as Java; results and questions
     * carry the same forms.
     */
    private String year;
    private long createdAt;

    public TestModel() {
    }

    public TestModel(String testId, String testName, String subject, String year, long createdAt) {
        this.testId = testId;
        this.testName = testName;
        this.subject = subject;
        this.year = year;
        this.createdAt = createdAt;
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

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
