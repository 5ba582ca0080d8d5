/*
 * Keeps five values about an author and one of their books in a mutable holder. The constructor
 * fills them all at once, and setters can change them field by field.
 */
package com.garrolin.libservice.server.bean.reading;

/**
 * 作者信息
 */
public class AuthorInfo {
    /** 书籍id */
    private String bookId;
    /** 书籍名称 */
    private String bookName;
    private String url;
    /** 作者id */
    private int authorId;
    /** 作者名字 */
    private String name;

    /**
     * The argument order is bookId, bookName, url, authorId, name; the three leading Strings can
     * be swapped without a compile error, while authorId, an int, is checked by type.
     */
    public AuthorInfo(String bookId, String bookName, String url, int authorId, String name) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.url = url;
        this.authorId = authorId;
        this.name = name;
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
