/*
 * Collects text lines, each tagged with a page index, under a novel id, chapter id and index, and
 * tracks a position within them as a percentage of their characters. Lines are appended with
 * addLine; getContent joins their text, and the first and last page indexes show which pages the
 * unit spans. findProgressByPage and findProgress derive the percentage from a page or from a
 * reference percentage, setting the skip flag when they pick a position. getProgress never reports
 * more than 85, and findProgress stops recomputing once that is reached.
 */
package com.garrolin.appread.server.bean;

import com.garrolin.appread.server.bean.reading.Line;

import com.garrolin.libbase.utils.text.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class ListenUnit {


    private String novelId;
    private String chapterId;
    private int index;
    private List<Line> lines;
    //当前朗读的progress
    private int progress;
    /**
     * Set to true when a finder method picks a position from the lines; findProgressByPage clears
     * it first.
     */
    private boolean skip;

    public ListenUnit(String novelId, String chapterId, int index) {
        this.novelId = novelId;
        this.chapterId = chapterId;
        this.index = index;
        // Starts empty and non-null, which getFirstPageIndex and getLastPageIndex rely on when
        // they call isEmpty.
        this.lines = new ArrayList<>();
    }

    /**
     * Moves progress to the start of the first page whose character share differs from temp by
     * more than 5 points, or to the first page boundary when temp is 0.
     */
    public void findProgress(int temp) {
        // Once progress has reached 85, the cap getProgress reports, nothing is recomputed.
        if (progress >= 85) {
            return;
        }
        if (lines != null && lines.size() > 0) {
            int all = 0;
            for (int i = 0; i < lines.size(); i++) {
                all += TextFormatter.countText(lines.get(i).getText());
            }
            // All lines empty: no share can be computed, so progress is left alone.
            if (all == 0) {
                return;
            }
            int temPage = lines.get(0).getPageIndex();
            int count = 0;
            for (int i = 0; i < lines.size(); i++) {
                Line line = lines.get(i);
                if (line.getPageIndex() != temPage) {
                    // Characters on pages before this line, as a percentage; this local shadows
                    // the field, which is written through this.progress. E.g. with 40 characters
                    // on page 3 and 60 on page 4, the first page-4 line gives 40.
                    int progress = count * 100 / all;
                    // When taken, count and temPage stay put, so later lines recompute the same
                    // value and the first qualifying boundary is kept; e.g. temp 0 stores 40,
                    // while temp 38 is within 5 and moves on.
                    if (Math.abs(progress - temp) > 5 || temp == 0) {
                        this.progress = progress;
                        skip = true;
                    } else {
                        // Close to temp: count this page's first line and make its page current,
                        // so the next boundary is tested.
                        count += TextFormatter.countText(line.getText());
                        temPage = line.getPageIndex();
                    }
                } else {
                    count += TextFormatter.countText(line.getText());
                }
            }
        }
    }

    /**
     * Sets progress to the share of characters on pages up to and including page.
     */
    public void findProgressByPage(int page) {
        skip = false;
        if (lines != null && lines.size() > 0) {
            // On the unit's first page, progress is kept and skip stays false.
            if (lines.get(0).getPageIndex() == page) {
                return;
            }
            // The last page counts as finished: progress 100, which getProgress reports as 85.
            if (lines.get(lines.size() - 1).getPageIndex() == page) {
                progress = 100;
                return;
            }
            int all = 0;
            int read = 0;
            for (int i = 0; i < lines.size(); i++) {
                Line line = lines.get(i);
                all += TextFormatter.countText(line.getText());
                // Lines on earlier pages and on page itself count as read; e.g. 40, 30 and 30
                // characters on pages 3, 4 and 5 with page 4 give 70.
                if (line.getPageIndex() <= page) {
                    read += TextFormatter.countText(line.getText());
                }
            }
            // No countable characters: treat the unit as finished without marking a skip.
            if (all == 0) {
                progress = 100;
                skip = false;
            } else {
                progress = read * 100 / all;
                skip = true;
            }
        }
    }

    public String getContent() {
        StringBuilder builder = new StringBuilder();
        if (lines != null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                // Texts are joined with no separator between lines.
                builder.append(lines.get(i).getText());
            }
            return builder.toString();
        }
        // An empty unit yields a single space rather than an empty string.
        return " ";
    }

    public int getFirstPageIndex() {
        if (!lines.isEmpty()) {
            return lines.get(0).getPageIndex();
        }
        // An empty unit reports page 0, the same as a unit that starts on page 0; getLastPageIndex
        // does likewise.
        return 0;
    }

    public int getLastPageIndex() {
        if (!lines.isEmpty()) {
            return lines.get(lines.size() - 1).getPageIndex();
        }
        return 0;
    }

    public void addLine(Line line) {
        lines.add(line);
    }

    public String getChapterId() {
        return chapterId;
    }

    public int getIndex() {
        return index;
    }

    public List<Line> getLines() {
        // Returns the held list itself, so changes made to it change this unit.
        return lines;
    }

    public String getNovelId() {
        return novelId;
    }

    public int getProgress() {
        // Caps at 85, so a stored 100 reads as 85 even though setProgress and findProgressByPage
        // can store more.
        return Math.min(progress, 85);
    }

    public boolean isSkip() {
        return skip;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSkip(boolean skip) {
        this.skip = skip;
    }
}
