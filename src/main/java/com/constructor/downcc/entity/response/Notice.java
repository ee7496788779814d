/*
 * Holds the four strings of a push notice: the target page type, an id, a status and a URL. Its
 * toString prints all four, each quoted.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;

/**
 * The "notice" object of a push notification's extra JSON, parsed with Gson. type selects the
 * page to open (CustomerService, E_Maintenance, E_Inspection, E_KeepFit, OA_Approve or other).
 */
public class Notice implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * Compared as text. A value that matches none of the named types takes the other branch.
     */
    private String type;
    private String status;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * String concatenation turns a null field into the text null, e.g. id='null', so the method
     * never throws on missing fields.
     */
    @Override
    public String toString() {
        return "Notice{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
