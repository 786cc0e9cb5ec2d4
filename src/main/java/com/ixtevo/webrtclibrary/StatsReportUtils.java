package com.ixtevo.webrtclibrary;

import org.webrtc.StatsReport;

/**
 * Reads entries of a legacy stats report.
 */
public class StatsReportUtils {

    private StatsReportUtils() {
    }

    /**
     * Value of the first entry called name, or "" when there is none (never null).
     */
    public static String getValue(StatsReport.Value[] values, String name) {
        if (values != null) {
            for (StatsReport.Value value : values) {
                if (name.equals(value.name)) {
                    return value.value == null ? "" : value.value;
                }
            }
        }
        return "";
    }
}
