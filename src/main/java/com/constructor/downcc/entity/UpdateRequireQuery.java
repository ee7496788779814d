/*
 * Serializable request shape for updating a requirement. It holds a load place and a work place,
 * each by id and name, a pause value, and a list of UnloadPlaceCargoFreightQuery entries that each
 * carry their own cargo freight list. Callers fill it through setters, and nothing here validates
 * or links the ids.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;
import java.util.List;

public class UpdateRequireQuery implements Serializable {
    private static final long serialVersionUID = 1L;
    private String loadPlaceId;

    public String getWorkPlaceId() {
        return workPlaceId;
    }

    public void setWorkPlaceId(String workPlaceId) {
        this.workPlaceId = workPlaceId;
    }

    public String getWorkPlaceName() {
        return workPlaceName;
    }

    public void setWorkPlaceName(String workPlaceName) {
        this.workPlaceName = workPlaceName;
    }

    /**
     * Two setPause overloads exist; this boxed one accepts null, while the int one below always
     * stores a value.
     */
    public void setPause(Integer pause) {
        this.pause = pause;
    }

    private String workPlaceId;
    private String workPlaceName;

    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    public String getLoadPlaceName() {
        return loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }

    public List<UnloadPlaceCargoFreightQuery> getUnloadPlaceCargoFreightQueryList() {
        return unloadPlaceCargoFreightQueryList;
    }

    public void setUnloadPlaceCargoFreightQueryList(List<UnloadPlaceCargoFreightQuery> unloadPlaceCargoFreightQueryList) {
        this.unloadPlaceCargoFreightQueryList = unloadPlaceCargoFreightQueryList;
    }

    private String loadPlaceName;
    private List<UnloadPlaceCargoFreightQuery> unloadPlaceCargoFreightQueryList;
    private Integer pause;

    /**
     * Unboxes the Integer field, so pause must be set before this is called; on a fresh object it
     * is null and unboxing throws NullPointerException.
     */
    public int getPause() {
        return pause;
    }

    public void setPause(int pause) {
        this.pause = pause;
    }
}
