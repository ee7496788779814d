/*
 * Carries an attendance submission: one images string shared by the whole request, plus a list of
 * per-person entries. Each KaoQinCurrentBean is built through its eight-argument constructor.
 * workTimeText is the only field left out of that constructor and is filled in afterwards through
 * its setter. Both classes are plain holders, and their toString methods print every field, with
 * the outer one handing its entries to the list's own toString.
 */
package com.constructor.downcc.entity.request;

import java.util.List;

/**
 * Attendance request made of a shared images value plus one entry per person in personList. The
 * JSON sample below shows the field names expected for each entry.
 */
public class KaoQinRequset {

    /**
     * images : ["http://localhost"]
     * personList : [{"name":"1","remark":"1","vehicleTimes":"1","workName":"1","workNum":"1","workTime":"1","workTimeType":"000003,0000067","workerType":"1"}]
     */

    private String images;
    /**
     * Null until setPersonList is called; toString then prints personList=null.
     */
    private List<KaoQinCurrentBean> personList;


    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public List<KaoQinCurrentBean> getPersonList() {
        return personList;
    }

    public void setPersonList(List<KaoQinCurrentBean> personList) {
        this.personList = personList;
    }

    @Override
    public String toString() {
        // Prints the list through List.toString, which calls KaoQinCurrentBean.toString on each
        // entry in turn.
        return "KaoQinRequset{" +
                "images='" + images + '\'' +
                ", personList=" + personList +
                '}';
    }

    /**
     * Static nested, so entries can be created without an outer KaoQinRequset instance. It
     * declares only the eight-argument constructor, so there is no no-argument constructor.
     */
    public static class KaoQinCurrentBean {
        /**
         * name : 1
         * remark : 1
         * vehicleTimes : 1
         * workName : 1
         * workNum : 1
         * workTime : 1
         * workTimeType : 0000003,0000067
         * workerType : 1
         */

        private String name;
        private String remark;
        private String vehicleTimes;
        private String workName;
        private String workNum;
        private String workTime;
        /**
         * A comma-separated code string, as in the sample above; it is stored as given and is not
         * split or checked here.
         */
        private String workTimeType;
        /**
         * Not set by the constructor; stays null until setWorkTimeText is called, and toString
         * shows null until then.
         */
        private String workTimeText;
        private String workerType;

        /**
         * Takes every field except workTimeText, in the order name, remark, vehicleTimes,
         * workName, workNum, workTime, workTimeType, workerType. All are Strings, so swapping two
         * arguments still compiles.
         */
        public KaoQinCurrentBean(String name, String remark, String vehicleTimes, String workName, String workNum, String workTime, String workTimeType, String workerType) {
            this.name = name;
            this.remark = remark;
            this.vehicleTimes = vehicleTimes;
            this.workName = workName;
            this.workNum = workNum;
            this.workTime = workTime;
            this.workTimeType = workTimeType;
            this.workerType = workerType;
        }

        public String getWorkTimeText() {
            return workTimeText;
        }

        public void setWorkTimeText(String workTimeText) {
            this.workTimeText = workTimeText;
        }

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

        public String getWorkName() {
            return workName;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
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

        public String getWorkTimeType() {
            return workTimeType;
        }

        public void setWorkTimeType(String workTimeType) {
            this.workTimeType = workTimeType;
        }

        public String getWorkerType() {
            return workerType;
        }

        public void setWorkerType(String workerType) {
            this.workerType = workerType;
        }

        @Override
        public String toString() {
            // Includes workTimeText, so the printed form shows whether it has been filled in after
            // construction.
            return "KaoQinCurrentBean{" +
                    "name='" + name + '\'' +
                    ", remark='" + remark + '\'' +
                    ", vehicleTimes='" + vehicleTimes + '\'' +
                    ", workName='" + workName + '\'' +
                    ", workNum='" + workNum + '\'' +
                    ", workTime='" + workTime + '\'' +
                    ", workTimeType='" + workTimeType + '\'' +
                    ", workTimeText='" + workTimeText + '\'' +
                    ", workerType='" + workerType + '\'' +
                    '}';
        }
    }
}
