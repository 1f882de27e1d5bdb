/*
 * Holds four string fields for one job entry, read and written through plain getters and setters
 * with no checks, and can be serialized.
 */
package com.daltalia.model;

import java.io.Serializable;

public class JobModel  implements Serializable {
/**
 * Fixed version id, so serialized instances still load after compatible edits to this class.
 */
private static final long serialVersionUID = 1L;


/**
 * Each field starts as null, and setters accept null, so a getter returns null until its field is
 * set.
 */
private String job_title=null, posted_date=null, short_des=null, detail_link=null;

    public String getJob_title() {
        return job_title;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public String getPosted_date() {
        return posted_date;
    }

    public void setPosted_date(String posted_date) {
        this.posted_date = posted_date;
    }

    public String getShort_des() {
        return short_des;
    }

    public void setShort_des(String short_des) {
        this.short_des = short_des;
    }

    public String getDetail_link() {
        return detail_link;
    }

    public void setDetail_link(String detail_link) {
        this.detail_link = detail_link;
    }
}
