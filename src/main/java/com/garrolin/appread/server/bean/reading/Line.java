package com.garrolin.appread.server.bean.reading;

/**
 * One laid-out line of a page: its text, the paragraph it belongs to (commentIndex: 0 the title,
 * body paragraphs from 1), the page it falls on, and, on a paragraph's last line, the whole
 * paragraph's text.
 */
public class Line {
    private final String text;
    private final int commentIndex;
    private int pageIndex;
    private String paraContent;

    public Line(String text, int commentIndex) {
        this.text = text;
        this.commentIndex = commentIndex;
    }

    public String getText() {
        return text;
    }

    /** The text as drawn: without its line break. */
    public String getFormatText() {
        return text == null ? "" : text.replace("\r", "").replace("\n", "");
    }

    public int getCommentIndex() {
        return commentIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getParaContent() {
        return paraContent;
    }

    public void setParaContent(String paraContent) {
        this.paraContent = paraContent;
    }
}
