/*
 * Holds one account record: id, name, contact details, role, and the year and subject tied to it.
 * It implements Serializable so a whole record can go into a Bundle, as AdminHomeFragment does.
 */
package com.quarivio.examupdate.Models;

import java.io.Serializable;

/**
 * Every field is a String, which keeps the class serializable; adding a field of a
 * non-Serializable type would make writing such a Bundle fail. No serialVersionUID is declared, so
 * the default one is computed from the class shape.
 */
public class UsersModel implements Serializable {
    private String userid;
    private String username;
    private String usermobile;
    private String useremail;
    private String userpassword;
    /**
     * Holds a word such as admin or student; for the admin email it is rewritten to admin at
     * sign-in.
     */
    private String userrole;
    private String year;
    private String subject;

    public UsersModel() {
    }

    public UsersModel(String userid, String username, String usermobile, String useremail, String userpassword, String userrole, String year, String subject) {
        this.userid = userid;
        this.username = username;
        this.usermobile = usermobile;
        this.useremail = useremail;
        this.userpassword = userpassword;
        this.userrole = userrole;
        this.year = year;
        this.subject = subject;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsermobile() {
        return usermobile;
    }

    public void setUsermobile(String usermobile) {
        this.usermobile = usermobile;
    }

    public String getUseremail() {
        return useremail;
    }

    public void setUseremail(String useremail) {
        this.useremail = useremail;
    }

    public String getUserpassword() {
        return userpassword;
    }

    public void setUserpassword(String userpassword) {
        this.userpassword = userpassword;
    }

    public String getUserrole() {
        return userrole;
    }

    public void setUserrole(String userrole) {
        this.userrole = userrole;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
