/*
 * Bundles one filter change: a type tag, the target tab, and the new start, end and keyword. All
 * are fixed once the event is built.
 */
package com.constructor.downcc.eventbus;

/**
 * A filter change for the list pages. position is the tab it targets; null means every tab. Any
 * of the other values may be null.
 */
public class TimeEvent {
    private String type;
    /**
     * Boxed, so null can mean every tab. Compare it with equals, or unbox after a null check,
     * because == on Integer compares identity outside the cached range -128 to 127.
     */
    private Integer position;
    private String timeStart;
    private String timeEnd;
    private String keyWord;

    public TimeEvent(String type, Integer position, String timeStart, String timeEnd, String keyWord) {
        this.type = type;
        this.position = position;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.keyWord = keyWord;
    }

    public String getType() {
        return type;
    }

    public Integer getPosition() {
        return position;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
