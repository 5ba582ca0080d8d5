package com.garrolin.appread.managers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.garrolin.appread.components.ScrollDot;
import com.garrolin.appread.components.ScrollDraws;
import com.garrolin.appread.server.bean.reading.Line;
import com.garrolin.appread.server.bean.reading.SegmentNum;
import com.garrolin.appread.server.bean.reading.SegmentMode;
import com.garrolin.appread.server.bean.reading.TxtPage;
import com.garrolin.appread.userinterfaces.adapters.ReadAdapter;
import com.garrolin.libservice.server.bean.reading.NovelDraw;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Lays out and draws the pages of the scrolling reader (one list row a page) with the reading
 * settings: the row height, the text, the paragraph comment counts beside the paragraphs and the
 * illustrations after theirs. refresh() takes the settings again after they change.
 */
public class PageDrawManager {
    private static final PageDrawManager INSTANCE = new PageDrawManager();
    private static final int TOP_DP = 16;
    private static final int DRAW_HEIGHT_DP = 200;

    private final TextPaint contentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private int contentSize, titleSize, lineSpacing, paraSpacing, padding;

    public static PageDrawManager getInstance() {
        return INSTANCE;
    }

    private PageDrawManager() {
        refresh();
    }

    /** Takes the font size, line spacing, margins and colours from the settings again. */
    public void refresh() {
        ReadSettings settings = ReadSettings.getInstance();
        contentSize = SizeUtils.sp2px(settings.getReadFontSize());
        titleSize = (int) (contentSize * 1.4f);
        lineSpacing = contentSize * settings.getParaLineRatio() / 100;
        paraSpacing = lineSpacing * 2;
        padding = SizeUtils.dp2px(22 + 3 * settings.getParaPage());
        int color = ContextCompat.getColor(Utils.getApp(), settings.getReadBgStyle().getFontColor());
        contentPaint.setTextSize(contentSize);
        contentPaint.setColor(color);
        titlePaint.setTextSize(titleSize);
        titlePaint.setColor(color);
        titlePaint.setFakeBoldText(true);
    }

    /** Where each line starts (its top), then the height after the last line. */
    private int[] layout(List<Line> lines, int titleLines, List<NovelDraw> draws) {
        int[] tops = new int[(lines == null ? 0 : lines.size()) + 1];
        int y = SizeUtils.dp2px(TOP_DP);
        for (int i = 0; lines != null && i < lines.size(); i++) {
            tops[i] = y;
            Line line = lines.get(i);
            boolean title = i < titleLines;
            y += title ? titleSize + lineSpacing : contentSize + lineSpacing;
            if (line.getText() != null && line.getText().endsWith("\n")) {
                y += title ? paraSpacing : paraSpacing - lineSpacing;
                if (!title && findDraw(draws, line.getCommentIndex()) != null) {
                    y += SizeUtils.dp2px(DRAW_HEIGHT_DP);
                }
            }
        }
        tops[tops.length - 1] = y;
        return tops;
    }

    private static NovelDraw findDraw(List<NovelDraw> draws, int commentIndex) {
        if (draws == null) return null;
        for (NovelDraw draw : draws) {
            if (draw.getParagraphIndex() == commentIndex) return draw;
        }
        return null;
    }

    /**
     * The row height of a page: its lines and illustrations; the book frame page takes the
     * screen; a page with the right-hand comment line keeps room for it (lineRight shown).
     */
    public int calculateHeight(List<Line> lines, int position, int titleLines, List<NovelDraw> draws, List<NovelDraw> preDraws,
                               boolean isLast, boolean isFirst, View lineRight, boolean isLock, boolean isFrame, boolean member) {
        if (isFrame) return ScreenUtils.getScreenHeight();
        int[] tops = layout(lines, titleLines, draws);
        int height = tops[tops.length - 1];
        if (isLast) height += SizeUtils.dp2px(TOP_DP);
        return height;
    }

    /** Draws the page's text, the title lines larger. */
    public void drawPage(TxtPage page, Canvas canvas) {
        if (page == null || page.getLines() == null || page.getType() == 1) return;
        int[] tops = layout(page.getLines(), page.getTitleLines(), page.getDraws());
        for (int i = 0; i < page.getLines().size(); i++) {
            boolean title = i < page.getTitleLines();
            TextPaint paint = title ? titlePaint : contentPaint;
            canvas.drawText(page.getLines().get(i).getFormatText(), padding, tops[i] - paint.getFontMetrics().top, paint);
        }
    }

    /** Puts the illustrations after their paragraphs and the comment counts beside them. */
    public void drawMarks(int chapterId, List<Line> lines, int position, int titleLines, boolean isFrame, List<NovelDraw> draws,
                          List<NovelDraw> preDraws, LinearLayout dots, RelativeLayout drawViews, List<SegmentNum> segments,
                          Context context, ReadAdapter.OnDotClickListener listener) {
        drawViews.removeAllViews();
        if (!isFrame && lines != null && draws != null) {
            int[] tops = layout(lines, titleLines, draws);
            for (int i = titleLines; i < lines.size(); i++) {
                Line line = lines.get(i);
                NovelDraw draw = findDraw(draws, line.getCommentIndex());
                if (draw != null && line.getText() != null && line.getText().endsWith("\n")) {
                    drawViews.addView(new ScrollDraws(context, tops[i + 1] - SizeUtils.dp2px(DRAW_HEIGHT_DP), draw, ScreenUtils.getScreenWidth() - 2 * padding));
                }
            }
        }
        refreshMarks(chapterId, lines, draws, preDraws, position, titleLines, dots, segments, context, listener);
    }

    /**
     * The comment counts of the paragraphs ending on this page, at the height of their last line;
     * none when paragraph comments are hidden. A tap hands on the paragraph.
     */
    public void refreshMarks(int chapterId, List<Line> lines, List<NovelDraw> draws, List<NovelDraw> preDraws, int position,
                             int titleLines, LinearLayout dots, List<SegmentNum> segments, Context context,
                             ReadAdapter.OnDotClickListener listener) {
        dots.removeAllViews();
        if (lines == null || segments == null || ReadSettings.getInstance().getSegmentMode() == SegmentMode.HIDE) return;
        int[] tops = layout(lines, titleLines, draws);
        int used = 0;
        for (int i = titleLines; i < lines.size(); i++) {
            Line line = lines.get(i);
            if (line.getText() == null || !line.getText().endsWith("\n")) continue;
            for (SegmentNum segment : segments) {
                if (segment.getParagraphIndex() != line.getCommentIndex() || segment.getTotal() <= 0) continue;
                ScrollDot dot = new ScrollDot(context, segment.getTotal());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(24), SizeUtils.dp2px(24));
                params.topMargin = Math.max(0, tops[i] - used);
                used = tops[i] + SizeUtils.dp2px(24);
                dots.addView(dot, params);
                String text = line.getParaContent();
                int index = line.getCommentIndex(), total = segment.getTotal();
                dot.setOnClickListener(v -> {
                    if (listener != null) listener.onDotClick(index, total, position, text, chapterId);
                });
            }
        }
    }
}
