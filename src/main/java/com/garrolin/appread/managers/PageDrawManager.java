package com.garrolin.appread.managers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.garrolin.appread.components.ScrollDot;
import com.garrolin.appread.components.ScrollDraws;
import com.garrolin.appread.server.bean.reading.Line;
import com.garrolin.appread.server.bean.reading.SegmentMode;
import com.garrolin.appread.server.bean.reading.SegmentNum;
import com.garrolin.appread.server.bean.reading.TxtPage;
import com.garrolin.appread.userinterfaces.adapters.ReadAdapter;
import com.garrolin.libservice.server.bean.reading.NovelDraw;

import java.util.List;

/**
 * Draws the pages of the scroll list (ReadAdapter rows) with the reading settings, as PageLoader
 * lays them out: title lines in the title size, body lines with the line step and the wider
 * paragraph step after a paragraph's last line (the one ending in "\n"), the illustrations of a
 * paragraph below it. It also gives a row its height and puts the paragraph-comment counts
 * (ScrollDot, one at the end of each paragraph) and the illustrations (ScrollDraws) beside and into it. refresh() reads the
 * settings again after they change.
 */
public class PageDrawManager {
    private static PageDrawManager instance;
    private final Paint contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int contentTextSize;
    private int titleTextSize;
    private int lineStep;
    private int paraStep;
    private int titleStep;
    private int titleParaStep;
    private int padding;

    private PageDrawManager() {
        refresh();
    }

    public static synchronized PageDrawManager getInstance() {
        if (instance == null) {
            instance = new PageDrawManager();
        }
        return instance;
    }

    public void refresh() {
        ReadSettings settings = ReadSettings.getInstance();
        contentTextSize = SizeUtils.sp2px(settings.getReadFontSize());
        titleTextSize = (int) (contentTextSize * 1.4f);
        int paraLine = Math.max(0, Math.min(4, settings.getParaLine()));
        int lineSpacing = paraLine == 0 ? contentTextSize / 2 : paraLine == 1 ? contentTextSize * 2 / 3
                : paraLine == 2 ? contentTextSize * 3 / 4 : paraLine == 3 ? contentTextSize : contentTextSize * 6 / 5;
        int titleSpacing = lineSpacing * titleTextSize / Math.max(1, contentTextSize);
        lineStep = lineSpacing + contentTextSize;
        paraStep = lineSpacing * 2 + contentTextSize;
        titleStep = titleSpacing + titleTextSize;
        titleParaStep = lineSpacing * 2 + titleSpacing * 2 + titleTextSize;
        int[] paddings = {22, 25, 28, 31, 33};
        padding = SizeUtils.dp2px(paddings[Math.max(0, Math.min(4, settings.getParaPage()))]);
        int color = Utils.getApp().getResources().getColor(settings.getReadBgStyle().getFontColor());
        contentPaint.setColor(color);
        contentPaint.setTextSize(contentTextSize);
        contentPaint.setTypeface(Typeface.DEFAULT);
        titlePaint.setColor(color);
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private int imageHeight(NovelDraw draw) {
        int max = ScreenUtils.getScreenWidth() * 3 / 5;
        if (draw.isVertical() || draw.getWidthInt() == 0) return max;
        return max * draw.getHeightInt() / draw.getWidthInt();
    }

    private static NovelDraw findDraw(List<NovelDraw> draws, int paragraph) {
        if (draws == null) return null;
        for (NovelDraw draw : draws) {
            if (draw.getParagraphIndex() == paragraph) return draw;
        }
        return null;
    }

    /** Walks the page's lines as they are drawn; the visitor gets each line's top (or a picture's). */
    private int layout(List<Line> lines, int titleLines, List<NovelDraw> draws, List<NovelDraw> preDraws, LineVisitor visitor) {
        int y = SizeUtils.dp2px(titleLines > 0 ? 24 : 8);
        if (lines == null) return y;
        for (int i = 0; i < titleLines && i < lines.size(); i++) {
            if (visitor != null) visitor.line(lines.get(i), y, true);
            y += i == titleLines - 1 ? titleParaStep : titleStep;
        }
        if (preDraws != null && !preDraws.isEmpty()) {
            if (visitor != null) visitor.draw(preDraws.get(0), y);
            y += imageHeight(preDraws.get(0)) + SizeUtils.dp2px(40);
        }
        for (int i = titleLines; i < lines.size(); i++) {
            Line line = lines.get(i);
            if (visitor != null) visitor.line(line, y, false);
            if (line.getText().endsWith("\n")) {
                y += paraStep;
                NovelDraw draw = findDraw(draws, line.getCommentIndex());
                if (draw != null) {
                    if (visitor != null) visitor.draw(draw, y);
                    y += imageHeight(draw) + SizeUtils.dp2px(40);
                }
            } else {
                y += lineStep;
            }
        }
        return y;
    }

    public void drawPage(TxtPage page, Canvas canvas) {
        if (page == null || page.getType() == 1) return;
        layout(page.getLines(), page.getTitleLines(), page.getDraws(), page.getPreDraws(), new LineVisitor() {
            @Override
            public void line(Line line, int top, boolean title) {
                Paint paint = title ? titlePaint : contentPaint;
                Paint.FontMetrics m = paint.getFontMetrics();
                canvas.drawText(line.getFormatText(), padding, top - m.top, paint);
            }
        });
    }

    public int calculateHeight(List<Line> lines, int position, int titleLines, List<NovelDraw> draws, List<NovelDraw> preDraws,
                               boolean isLast, boolean isFirst, View lineRight, boolean isLock, boolean isFrame, boolean member) {
        if (isFrame) {
            return ScreenUtils.getScreenHeight();
        }
        int height = layout(lines, titleLines, draws, preDraws, null);
        if (isLast) {
            height += SizeUtils.dp2px(isLock ? 24 : 48);
        }
        return height;
    }

    public void drawMarks(int chapterId, List<Line> lines, int position, int titleLines, boolean isFrame, List<NovelDraw> draws,
                          List<NovelDraw> preDraws, LinearLayout dots, RelativeLayout drawViews, List<SegmentNum> segments,
                          Context context, ReadAdapter.OnDotClickListener listener) {
        drawViews.removeAllViews();
        if (!isFrame) {
            int width = ScreenUtils.getScreenWidth() * 3 / 5;
            layout(lines, titleLines, draws, preDraws, new LineVisitor() {
                @Override
                public void draw(NovelDraw draw, int top) {
                    drawViews.addView(new ScrollDraws(context, top, draw, width));
                }
            });
        }
        refreshMarks(chapterId, lines, draws, preDraws, position, titleLines, dots, segments, context, listener);
    }

    public void refreshMarks(int chapterId, List<Line> lines, List<NovelDraw> draws, List<NovelDraw> preDraws, int position, int titleLines,
                             LinearLayout dots, List<SegmentNum> segments, Context context, ReadAdapter.OnDotClickListener listener) {
        dots.removeAllViews();
        if (ReadSettings.getInstance().getSegmentMode() == SegmentMode.HIDE) return;
        RelativeLayout layer = new RelativeLayout(context);
        dots.addView(layer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        StringBuilder paragraph = new StringBuilder();
        layout(lines, titleLines, draws, preDraws, new LineVisitor() {
            @Override
            public void line(Line line, int top, boolean title) {
                if (title) return;
                paragraph.append(line.getText());
                if (!line.getText().endsWith("\n")) return;
                SegmentNum num = null;
                for (int i = 0; segments != null && i < segments.size(); i++) {
                    if (segments.get(i).getParagraphIndex() == line.getCommentIndex()) num = segments.get(i);
                }
                String text = paragraph.toString().trim();
                paragraph.setLength(0);
                int total = num == null ? 0 : num.getTotal();
                int paragraphId = num == null ? 0 : num.getParagraphId();
                ScrollDot dot = new ScrollDot(context, total);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(SizeUtils.dp2px(24), SizeUtils.dp2px(24));
                params.topMargin = top;
                int index = line.getCommentIndex();
                dot.setOnClickListener(v -> {
                    if (listener != null) listener.onDotClick(paragraphId, index, total, text, chapterId);
                });
                layer.addView(dot, params);
            }
        });
    }

    private interface LineVisitor {
        default void line(Line line, int top, boolean title) {
        }

        default void draw(NovelDraw draw, int top) {
        }
    }
}
