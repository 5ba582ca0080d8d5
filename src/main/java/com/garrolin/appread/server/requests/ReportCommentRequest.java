/*
 * Reports one comment by int id with an int report type. Both values are stored as given, so an
 * unknown type code or a zero id is not rejected here.
 */
package com.garrolin.appread.server.requests;

public class ReportCommentRequest {
    private int commentId;
    private int reportType;

    public ReportCommentRequest(int commentId, int reportType) {
        this.commentId = commentId;
        this.reportType = reportType;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getReportType() {
        return reportType;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }
}
