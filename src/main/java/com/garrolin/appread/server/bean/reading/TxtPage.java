/*
 * A mutable page record that callers fill through setters; its only logic is getFormatWord, which
 * flattens the attached author's words into one string. The chapter is held both as the Chapter
 * object and as an id, name and sort in separate fields, each set on its own, so whoever builds
 * the page must keep them consistent.
 */
package com.garrolin.appread.server.bean.reading;

import android.text.SpannableString;

import com.garrolin.libservice.server.bean.reading.AuthorWord;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.bean.reading.NovelDraw;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a chapter as PageLoader lays it out: type 0 text, 1 the book frame page; the title
 * lines come first in lines (titleLines of them), the author's words after the last page.
 */
public class TxtPage {
    private int chapter_id;
    private Chapter chapter;
    private String chapter_name;
    private int chapterSort;
    private int position;
    private int type;
    private Line title;
    private List<Line> lines;
    /**
     * Counts how many entries at the head of lines are title lines, so the first body line is
     * lines.get(titleLines).
     */
    private int titleLines;
    private List<NovelDraw> draws;
    private List<NovelDraw> preDraws;
    private int offset;
    private boolean lock;
    private boolean last;
    private boolean author;
    private boolean hasTop;
    private List<AuthorWord> authorWords;
    private ArrayList<SegmentNum> segments;

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public int getChapterSort() {
        return chapterSort;
    }

    public void setChapterSort(int chapterSort) {
        this.chapterSort = chapterSort;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Line getTitle() {
        return title;
    }

    public void setTitle(Line title) {
        this.title = title;
    }

    public List<Line> getLines() {
        return lines;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public int getTitleLines() {
        return titleLines;
    }

    public void setTitleLines(int titleLines) {
        this.titleLines = titleLines;
    }

    public List<NovelDraw> getDraws() {
        return draws;
    }

    public void setDraws(List<NovelDraw> draws) {
        this.draws = draws;
    }

    public List<NovelDraw> getPreDraws() {
        return preDraws;
    }

    public void setPreDraws(List<NovelDraw> preDraws) {
        this.preDraws = preDraws;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean isAuthor() {
        return author;
    }

    public void setAuthor(boolean author) {
        this.author = author;
    }

    public boolean hasTop() {
        return hasTop;
    }

    public void setHasTop(boolean hasTop) {
        this.hasTop = hasTop;
    }

    public List<AuthorWord> getAuthorWords() {
        return authorWords;
    }

    public void setAuthorWords(List<AuthorWord> authorWords) {
        this.authorWords = authorWords;
    }

    public ArrayList<SegmentNum> getSegments() {
        return segments;
    }

    public void setSegments(ArrayList<SegmentNum> segments) {
        this.segments = segments;
    }

    /**
     * The author's words as one text: a new paragraph starts a new line, a book link stands in
     * 《》, a user link after @ (the offsets ReadAdapter puts its link spans at).
     */
    public SpannableString getFormatWord() {
        // With null or empty authorWords the loop is skipped and an empty SpannableString comes
        // back, never null.
        StringBuilder text = new StringBuilder();
        if (authorWords != null && !authorWords.isEmpty()) {
            // Seeding with the first word's paragraph index keeps a newline from being added
            // before the first word.
            int paragraph = authorWords.get(0).getParagraphIndex();
            for (AuthorWord word : authorWords) {
                // One newline is added per change of index, not per step, so indexes 1, 1, 3 give
                // a single break, and a return to an earlier index breaks as well. Example: (1,
                // "a"), (1, book "B"), (2, user "u") yield "a《B》\n@u".
                if (word.getParagraphIndex() != paragraph) {
                    paragraph = word.getParagraphIndex();
                    text.append('\n');
                }
                // Book is tested before user, so a word flagged as both is wrapped in 《》; the
                // added marks move every later offset by two characters for a book and one for a
                // user, which the link offsets must allow for.
                if (word.isBook()) {
                    text.append('《').append(word.getContent()).append('》');
                } else if (word.isUser()) {
                    text.append('@').append(word.getContent());
                } else {
                    text.append(word.getContent());
                }
            }
        }
        // No spans are set here; the caller adds any link spans on the returned text.
        return new SpannableString(text);
    }
}
