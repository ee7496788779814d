/*
 * Pairs a work place's text id with its name, each with a plain getter and setter and no checks.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;

/**
 * One work place (工地 / 营业厅). id is what selectWorkPlace sends.
 */
public class ProgramBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A String, so ids must be compared with equals.
     */
    private String id;
    private String workPlaceName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkPlaceName() {
        return workPlaceName;
    }

    public void setWorkPlaceName(String workPlaceName) {
        this.workPlaceName = workPlaceName;
    }
}
