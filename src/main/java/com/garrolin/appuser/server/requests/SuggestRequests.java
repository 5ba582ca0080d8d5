/*
 * Holds two strings, feedback content and a mail address, with accessors and no format or null
 * checks.
 */
package com.garrolin.appuser.server.requests;

public class SuggestRequests {

    private String feedbackContent;
    private String userMail;

    /**
     * Content comes before the mail address; both are String, so swapped arguments compile
     * silently.
     */
    public SuggestRequests(String feedbackContent, String userMail) {
        this.feedbackContent = feedbackContent;
        this.userMail = userMail;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public String getUserMail() {
        return userMail;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public void setUserMail(String userMail) {
        this.userMail = userMail;
    }
}
