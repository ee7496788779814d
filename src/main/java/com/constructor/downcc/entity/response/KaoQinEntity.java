/*
 * Holds one attendance record: its photos as one comma-joined string and its people as a nested
 * list of KaoQinBean. The list getter replaces null with an empty list. Each person carries coded
 * type fields that the list view switches on.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * One attendance record: the images taken for it and the people it lists.
 */
public class KaoQinEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Comma-separated image paths relative to the image host; empty pieces are skipped.
     */
    private String images;
    private List<KaoQinBean> personList;

    /**
     * Returned raw and not split here. Example: "a.jpg,,b.jpg" splits into three pieces, and the
     * empty middle one is skipped, leaving two images.
     */
    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * Never null: a record without people reads as an empty list, because the record list adds it
     * with addAll.
     */
    public List<KaoQinBean> getPersonList() {
        // Collections.emptyList is immutable, so adding to the list returned for a record without
        // people throws UnsupportedOperationException. Call setPersonList with a new list instead.
        return personList == null ? Collections.<KaoQinBean>emptyList() : personList;
    }

    public void setPersonList(List<KaoQinBean> personList) {
        this.personList = personList;
    }

    /**
     * One person of an attendance record.
     */
    public static class KaoQinBean implements Serializable {
        /**
         * Each Serializable class keeps its own version id, separate from the outer class's.
         */
        private static final long serialVersionUID = 1L;

        private String name;
        private String remark;
        /**
         * Null when not given; the list then shows the bare label.
         */
        private String vehicleTimes;
        /**
         * Text, because it goes straight into TextView.setText (an int there would be taken for a
         * resource id).
         */
        private String workNum;
        /**
         * Amount of work as text; its unit comes from workTimeType.
         */
        private String workTime;
        /**
         * 1 hours, 2 days. A primitive, because the list switches on it.
         */
        private int workTimeType;
        /**
         * 1 site supervisor, 2 card signer, 3 excavator, 4 cleaner, 5 other. A primitive, because
         * the list switches on it.
         */
        private int workerType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getVehicleTimes() {
            return vehicleTimes;
        }

        public void setVehicleTimes(String vehicleTimes) {
            this.vehicleTimes = vehicleTimes;
        }

        public String getWorkNum() {
            return workNum;
        }

        public void setWorkNum(String workNum) {
            this.workNum = workNum;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        /**
         * Returns 0 when the reply omits it, which is neither 1 nor 2, so a switch on it falls to
         * its default.
         */
        public int getWorkTimeType() {
            return workTimeType;
        }

        public void setWorkTimeType(int workTimeType) {
            this.workTimeType = workTimeType;
        }

        /**
         * Returns 0 when missing. 0 is none of the codes 1 to 5, so a switch falls to its default
         * branch.
         */
        public int getWorkerType() {
            return workerType;
        }

        public void setWorkerType(int workerType) {
            this.workerType = workerType;
        }
    }
}
