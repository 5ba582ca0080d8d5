package com.garrolin.libservice.server.request;

/**
 * Reports something (comment/addCommengReport): its id, what it is (reportType "2" comment,
 * "3" post, "5" user, "7" book, "8" chapter, "9" book list) and the reason code.
 */
public class ReportRequest {
    private String id;
    private String reportType;
    private String reason;
    private Integer source;

    public ReportRequest(String id, String reportType, String reason) {
        this.id = id;
        this.reportType = reportType;
        this.reason = reason;
    }

    public ReportRequest(String id, String reportType, String reason, int source) {
        this.id = id;
        this.reportType = reportType;
        this.reason = reason;
        this.source = source;
    }
}
