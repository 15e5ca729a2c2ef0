/*
 * Gives the current Unix time in seconds and the absolute gap to a given seconds timestamp, as
 * whole seconds, minutes or hours rounded down.
 */
package com.lanlatro.smart_tasbeeh.Classes;

public class TimeService {
    public long getNowTimestamp() {
        return System.currentTimeMillis() / 1000L;
    }

    public long getSecondDifference(long interval) {
        return Math.abs(getNowTimestamp() - interval);
    }

    public long getMinuteDifference(long interval) {
        // Example: now 10000 and interval 6400 give 3600 s, 60 minutes and 1 hour; abs makes the
        // order of the two times irrelevant.
        return Math.abs(getNowTimestamp() - interval) / 60;
    }

    public long getHourDifference(long interval) {
        return Math.abs(getNowTimestamp() - interval) / 60 / 60;
    }
}
