/*
 * Shared strings for user roles and an admin account, plus lookups that turn a year code of "1",
 * "2" or "3" into its subject name or display label; any other code, and null, give an empty
 * string.
 */
package com.quarivio.examupdate.Utils;

public class ExamConstants {
    public static final String ROLE_STUDENT = "student";
    public static final String ROLE_ADMIN  = "admin";
    public static final String ADMIN_EMAIL = "admin@mail.example";

    // Year → Subject mapping
    public static final String SUBJECT_DIGITAL = "Digital Electronics";
    public static final String SUBJECT_JAVA    = "Java";
    public static final String SUBJECT_LINUX   = "Linux";

    public static String getSubjectForYear(String year) {
        if (year == null) return "";
        switch (year) {
            case "1": return SUBJECT_DIGITAL;
            case "2": return SUBJECT_JAVA;
            case "3": return SUBJECT_LINUX;
            default:  return "";
        }
    }

    /**
     * Used for the marksheet's Year row, for example "2" gives "2nd Year".
     */
    public static String getYearLabel(String year) {
        if (year == null) return "";
        switch (year) {
            case "1": return "1st Year";
            case "2": return "2nd Year";
            case "3": return "3rd Year";
            default:  return "";
        }
    }
}
