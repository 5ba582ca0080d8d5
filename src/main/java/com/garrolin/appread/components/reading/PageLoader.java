/*
 * Splits chapter text into pages and draws the current page onto bitmaps owned by PageView. After
 * the constructor reads the reading settings and builds the paints, onSizeChanged fixes the page
 * geometry and opens the first chapter. Opening a chapter calls loadChapterPages, which reads text
 * from the subclass's openChapterReader and passes it to parseChapterPages; that method cuts
 * paragraphs into lines and pages, places inline images and appends pages of author words. Three
 * page lists (previous, current, next chapter) rotate on chapter moves, and listeners hear of
 * page, chapter and load events. drawPage paints the header and footer, then the body, then the
 * segment badges; the badges depend on paragraph rectangles the body pass records.
 */
package com.garrolin.appread.components.reading;

import com.garrolin.libbase.utils.text.TextFormatter;
import com.garrolin.libservice.helpers.manager.ScreenHelper;
import com.garrolin.libbase.utils.text.DateUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.util.IOUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.appread.R;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.NovelDetail;
import com.garrolin.appread.server.bean.reading.Line;
import com.garrolin.appread.server.bean.reading.PageParaRect;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.appread.server.bean.reading.ParaRect;
import com.garrolin.appread.server.bean.reading.SegmentClick;
import com.garrolin.appread.server.bean.reading.SegmentMode;
import com.garrolin.appread.server.bean.reading.SegmentNum;
import com.garrolin.appread.server.bean.reading.TxtPage;
import com.garrolin.libbase.utils.logger.L;
import com.garrolin.libservice.helpers.manager.DrawCacheManager;
import com.garrolin.libservice.helpers.manager.AuthorWordCache;
import com.garrolin.libservice.helpers.manager.ReadRecordCache;
import com.garrolin.libservice.server.bean.reading.AuthorWord;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.bean.reading.NovelDraw;
import com.garrolin.libservice.server.bean.reading.ReadRecord;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PageLoader {
    /**
     * Text size in sp for the header paint, which draws the page counter and the clock.
     */
    private static final int HEADER_TEXT_SP = 12;
    /**
     * Used only as the fallback horizontal padding (25dp) in getHorizontalPadding when the padding
     * setting is outside 0..4.
     */
    private static final int TOP_PADDING_DP = 25;
    /**
     * Footer height in dp; availableHeight subtracts it twice, once for the top band and once for
     * the bottom band.
     */
    private static final int FOOTER_HEIGHT_DP = 44;
    protected static final String TAG = "PageLoader";
    //绘制页面状态
    public static final int STATUS_LOADING = 1;
    /**
     * canTurnPage refuses to turn while the status is PENDING, FAILED or LOADING; drawContent
     * shows a centered tip instead of text for every status except READY.
     */
    public static final int STATUS_READY = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_EMPTY = 4;
    public static final int STATUS_PENDING = 5;
    //PageView
    private final PageView pageView;
    private final Context context;
    //书籍信息
    protected String bookId;
    /**
     * Gap after a body paragraph: twice lineSpacing, set in applyTextSize and updateLayout.
     */
    private int paraLineSpacing;
    /**
     * Twice titleLineSpacing; added after the last title line when pages are laid out and drawn.
     */
    private int paraSpacing;
    /**
     * Chapter index held before the latest chapter move; resolveCurrentPage compares it with
     * chapterIndex to tell whether that move went forward or backward.
     */
    private int prevChapterIndex;
    /**
     * Battery charge as a percentage; drawHeaderFooter fills batteryLevel/100 of the battery
     * outline.
     */
    private int batteryLevel;
    /**
     * Set once the first chapter has been laid out, so onFirstChapterLoaded fires once;
     * onSizeChanged also uses it to choose between opening the chapter and only re-laying out.
     */
    private boolean firstChapterLoaded;//第一轮首章加载完成标志
    /**
     * Becomes true when the full chapter list arrives in onCategoryLoaded; until then canTurnPage
     * refuses to turn past the last page of the current chapter.
     */
    protected boolean inCategoryMode;
    protected String bookName;
    protected NovelDetail novelDetail;
    protected boolean autoRead;
    //画笔对象
    private Paint headerPaint;
    private Paint bgPaint;
    private Paint shadowPaint;
    private Paint batteryPaint;
    private Paint tipPaint;
    private Paint selectPaint;
    private Paint segmentLinePaint, segmentBgPaint, segmentMaxPaint;
    private TextPaint segmentCountPaint, chapterNamePaint;
    private TextPaint titlePaint;
    private TextPaint contentPaint;
    private TextPaint authorWordPaint;
    /**
     * The segment count paint uses 9sp and the author-word paint 15sp; content and chapter-name
     * sizes come from applyTextSize.
     */
    private int contentTextSize, chapterNameTextSize, segmentCountTextSize = SizeUtils.sp2px(9), authorTextSize = SizeUtils.sp2px(15);
    private int bgColor, selectColor, segmentLineColor, segmentBgColor, segmentMaxBgColor, segmentCountColor, fontColor, timeColor;
    //配置参数
    private int textWidth;
    /**
     * Width of the right-hand segment bar; it matches the bar line drawn from viewWidth - 23dp in
     * drawContent.
     */
    private int segmentBarWidth = SizeUtils.dp2px(23);
    private int lineSpacing;
    private int titleLineSpacing;
    private int titleTextSize;
    private int horizontalPadding;
    private int footerHeight;
    /**
     * Vertical budget for text on one page, used by parseChapterPages and getRemainingHeight;
     * computed in onSizeChanged and updateLayout.
     */
    private int availableHeight;
    /**
     * Tallest height an inline image may take: three fifths of the view width, e.g. 648px on a
     * 1080px-wide view.
     */
    private int imageMaxHeight;
    /**
     * Extra top inset added to positions and subtracted from availableHeight only when the
     * read-area setting is 2.
     */
    private int extraTopOffset;
    /**
     * Display cutout height read in onSizeChanged; used clamped at zero when laying out, and
     * chosen over 16dp as the header top when positive.
     */
    private int notchHeight;
    /**
     * Baseline shift for the segment count text, computed in initPaints from the count paint's
     * font metrics.
     */
    private float segmentTextOffset;
    //书籍数据
    protected List<Chapter> chapters = new ArrayList<>();
    /**
     * Per-paragraph segment totals from setSegmentNums; drawSegments and drawSegmentCount look
     * them up by paragraph index.
     */
    private List<SegmentNum> segmentNums = new ArrayList<>();
    /**
     * Paragraph indexes that end on the current page, in order of appearance; drawSegments
     * rebuilds it and pairs position i with paraRects.get(i).
     */
    private List<Integer> segmentIndexes = new ArrayList<>();
    /**
     * Tap areas for the segment badges of the current page, rebuilt on every drawSegments call and
     * returned by getSegmentClicks.
     */
    private List<SegmentClick> segmentClicks = new ArrayList<>();
    /**
     * Rectangles of each paragraph drawn on the current page, cleared and refilled by drawContent;
     * drawSegments and drawHighlight read them.
     */
    public List<ParaRect> paraRects = new ArrayList<>();
    /**
     * Copies of paraRects keyed by page position, each tagged with the chapter id; written by
     * drawContent whenever a page produces any rectangles.
     */
    public Map<Integer, PageParaRect> pageParaRects = new HashMap<>();
    /**
     * Saved reading position for this book; loaded from ReadRecordCache and overwritten in
     * drawSegments with the first paragraph that ends on the shown page.
     */
    private ReadRecord readRecord;
    /**
     * While true, opening or reloading the current chapter jumps to the recorded paragraph;
     * openCurrentChapter and reloadCurrentChapter clear it after one jump and jumpToChapter sets
     * it.
     */
    private boolean needRecordJumpFlag = true;


    //当前章
    private Chapter currentChapter;
    /**
     * Index into chapters; the constructor and onCategoryLoaded fill it from getSortNum, so a
     * chapter's sort number must equal its position in the list.
     */
    protected int chapterIndex;
    private int contentWidth;
    //当前页面的状态
    protected int pageStatus = STATUS_LOADING;
    //页面列表 - 上一页
    private ArrayList<TxtPage> prevPages;
    /**
     * Pages of the current chapter; prevPages and nextPages hold the neighbouring chapters, and
     * null means that chapter has not been paginated.
     */
    private ArrayList<TxtPage> curPages;
    //页面列表 - 下一页
    private ArrayList<TxtPage> nextPages;
    //当前显示的页面
    private TxtPage curPage;
    /**
     * Page shown before the latest turn; resolveCurrentPage can put it back as curPage.
     */
    private TxtPage lastPage;
    protected OnPageChangeListener pageChangeListener;
    private int viewWidth;
    private int viewHeight;

    protected OnChapterChangeListener chapterChangeListener;

    /**
     * Needs a PageView that already has a Context and a bookId that parses as an int, since
     * loadSettings calls Integer.parseInt on it.
     */
    public PageLoader(PageView pageView, String bookId, Chapter firstChapter) {
        this.pageView = pageView;
        this.context = pageView.getContext();
        this.bookId = bookId;
        // 初始化当前章节信息
        chapters.add(firstChapter);
        this.currentChapter = firstChapter;
        this.chapterIndex = firstChapter.getSortNum();
        // Settings must load before initPaints because the paints take their sizes from the fields
        // applyTextSize fills here.
        loadSettings();//初始化阅读配置
        initPaints();
        pageView.initAnimation();
    }

    /**
     * 根据阅读配置计算正文区域左右内边距
     *
     * @param pagePara 当前的间距配置
     * @return 内边距px值
     */
    private int getHorizontalPadding(int pagePara) {
        // Maps the padding setting 0..4 to 22, 25, 28, 31 or 33 dp and converts to pixels; e.g.
        // setting 2 gives 28dp, which is 84px at density 3.
        int padding;
        switch (pagePara) {
            case 0:
                padding = 22;
                break;
            case 1:
                padding = 25;
                break;
            case 2:
                padding = 28;
                break;
            case 3:
                padding = 31;
                break;
            case 4:
                padding = 33;
                break;
            default:
                padding = TOP_PADDING_DP;
                break;
        }
        return SizeUtils.dp2px(padding);
    }

    /**
     * Reports the first page to the listener, then returns it; curPages must hold at least one
     * page or get(0) throws.
     */
    private TxtPage getFirstPage() {
        if (pageChangeListener != null) {
            if (curPages.size() > 0 && curPages.get(0) != null) {
                pageChangeListener.onPageChange(0, currentChapter, curPages.get(0));
                String pageContent = getPageText(curPages.get(0));
                pageChangeListener.onPageContent(pageContent);
            }
        }
        return curPages.get(0);
    }

    /**
     * Returns null when the current page is the chapter's last; nextPage treats that null as the
     * signal to move into the next chapter.
     */
    private TxtPage getNextPage() {
        int pos = curPage.getPosition() + 1;
        if (pos >= curPages.size()) {
            return null;
        }
        if (pageChangeListener != null) {
            if (pos >= 0 && pos < curPages.size() && curPages.get(pos) != null) {
                pageChangeListener.onPageChange(pos, currentChapter, curPages.get(pos));
                String pageContent = getPageText(curPages.get(pos));
                pageChangeListener.onPageContent(pageContent);
            }
        }
        return curPages.get(pos);
    }

    /**
     * Returns the chapter's final page and reports it; used after moving back into a previous
     * chapter so reading resumes at its end.
     */
    private TxtPage getLastPage() {
        int pos = curPages.size() - 1;
        if (pageChangeListener != null) {
            if (pos >= 0 && pos < curPages.size() && curPages.get(pos) != null) {
                pageChangeListener.onPageChange(pos, currentChapter, curPages.get(pos));
                String pageContent = getPageText(curPages.get(pos));
                pageChangeListener.onPageContent(pageContent);
            }
        }
        return curPages.get(pos);
    }

    /**
     * Returns null on the first page, which sends prevPage into the previous chapter; otherwise
     * reports and returns the page before.
     */
    private TxtPage getPrevPage() {
        int pos = curPage.getPosition() - 1;
        if (pos < 0) {
            return null;
        }
        if (pageChangeListener != null) {
            if (pos < curPages.size() && curPages.get(pos) != null) {
                pageChangeListener.onPageChange(pos, currentChapter, curPages.get(pos));
                String pageContent = getPageText(curPages.get(pos));
                pageChangeListener.onPageContent(pageContent);
            }
        }
        return curPages.get(pos);
    }

    /**
     * 行间距距离根据阅读配置动态改变
     *
     * @return 按正文字体大小计算的行间距
     */
    private int getLineSpacing(int paraLine) {
        // Line gap as a fraction of the content text size, using integer division; e.g. with 48px
        // text, setting 1 gives 32px and setting 4 gives 57px, and unknown settings fall back to
        // half the size.
        switch (paraLine) {
            case 0:
                return contentTextSize / 2;
            case 1:
                return contentTextSize * 2 / 3;
            case 2:
                return contentTextSize * 3 / 4;
            case 3:
                return contentTextSize;
            case 4:
                return contentTextSize * 6 / 5;
            default:
                return contentTextSize / 2;
        }
    }

    /**
     * Same ratios as getLineSpacing but based on the title text size; with 67px titles, setting 2
     * gives 50px.
     */
    private int getTitleLineSpacing(int paraLine) {
        switch (paraLine) {
            case 0:
                return titleTextSize / 2;
            case 1:
                return titleTextSize * 2 / 3;
            case 2:
                return titleTextSize * 3 / 4;
            case 3:
                return titleTextSize;
            case 4:
                return titleTextSize * 6 / 5;
            default:
                return titleTextSize / 2;
        }
    }

    /**
     * 使用源字体
     */
    private void applyTypeface() {
        // Resets every text paint to the default typeface; called last in initPaints.
        contentPaint.setTypeface(Typeface.DEFAULT);
        titlePaint.setTypeface(Typeface.DEFAULT);
        chapterNamePaint.setTypeface(Typeface.DEFAULT);
        authorWordPaint.setTypeface(Typeface.DEFAULT);
        segmentCountPaint.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Besides answering, tells the chapter listener through onLastChapter whenever no chapter
     * follows chapterIndex.
     */
    private boolean hasNextChapter() {
        if (chapterIndex + 1 >= chapters.size()) {
            if (chapterChangeListener != null) {
                chapterChangeListener.onLastChapter();
            }
            return false;
        }
        return true;
    }

    /**
     * Shows a short toast when already at the first chapter, so callers need no message of their
     * own.
     */
    private boolean hasPrevChapter() {
        if (chapterIndex - 1 < 0) {
            ToastUtils.showShort("当前已是第一章");
            return false;
        }
        return true;
    }

    private void loadSettings() {
        // Loads the book's saved record first so the first open can jump to the recorded
        // paragraph.
        readRecord = ReadRecordCache.getInstance().getRecordByNovelId(Integer.parseInt(bookId));
        horizontalPadding = getHorizontalPadding(ReadSettings.getInstance().getParaPage());
        footerHeight = SizeUtils.dp2px(FOOTER_HEIGHT_DP);
        extraTopOffset = ScreenHelper.getTopMargin();
        // Fills the text sizes and all spacing fields from the current font size setting.
        applyTextSize(ReadSettings.getInstance().getReadFontSize());
    }

    private boolean isBlankText(String content) {
        if (content == null || TextUtils.isEmpty(content)) {
            return false;
        }

        String contentNoN = content.replaceAll("\n", "");
        if (content.length() == 0) {
            return true;
        }

        String contentNoRN = contentNoN.replaceAll("\r\n", "");
        if (contentNoRN.length() == 0) {
            return true;
        }

        // Only whitespace remains when this is empty, so e.g. "  \n" gives true while " a" gives
        // false.
        String contentNoEmptyChar = contentNoRN.replaceAll("\\s", "");
        return contentNoEmptyChar.length() == 0;
    }

    /**
     * Creates every paint; the colors read here are overwritten when applyPageStyle runs at the
     * end.
     */
    private void initPaints() {
        //绘制页眉的画笔
        headerPaint = new Paint();
        headerPaint.setColor(fontColor);
        headerPaint.setTextAlign(Paint.Align.LEFT);
        headerPaint.setTextSize(SizeUtils.sp2px(HEADER_TEXT_SP));
        headerPaint.setAntiAlias(true);
        headerPaint.setSubpixelText(true);
        //绘制正文的画笔
        contentPaint = new TextPaint();
        contentPaint.setColor(fontColor);
        contentPaint.setTextSize(contentTextSize);
        contentPaint.setAntiAlias(true);
        //绘制标题的画笔
        titlePaint = new TextPaint();
        titlePaint.setColor(fontColor);
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setAntiAlias(true);

        chapterNamePaint = new TextPaint();
        chapterNamePaint.setColor(timeColor);
        chapterNamePaint.setTextSize(chapterNameTextSize);
        chapterNamePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        chapterNamePaint.setTypeface(Typeface.DEFAULT);
        chapterNamePaint.setAntiAlias(true);

        batteryPaint = new Paint();
        batteryPaint.setColor(ContextCompat.getColor(context, R.color.text_333));
        batteryPaint.setAntiAlias(true);
        batteryPaint.setDither(true);

        tipPaint = new Paint();
        tipPaint.setColor(ContextCompat.getColor(context, R.color.text_333));

        selectPaint = new Paint();
        selectPaint.setColor(ContextCompat.getColor(context, ReadSettings.getInstance().getReadBgStyle().getSelectColor()));

        segmentLinePaint = new Paint();
        segmentLinePaint.setColor(segmentLineColor);
        segmentLinePaint.setAntiAlias(true);
        segmentLinePaint.setDither(true);

        segmentBgPaint = new Paint();
        segmentBgPaint.setColor(segmentBgColor);
        segmentBgPaint.setAntiAlias(true);
        segmentBgPaint.setDither(true);

        segmentMaxPaint = new Paint();
        segmentMaxPaint.setColor(segmentMaxBgColor);
        segmentMaxPaint.setAntiAlias(true);
        segmentMaxPaint.setDither(true);

        segmentCountPaint = new TextPaint();
        segmentCountPaint.setColor(segmentCountColor);
        segmentCountPaint.setTextSize(segmentCountTextSize);
        segmentCountPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        segmentCountPaint.setTypeface(Typeface.DEFAULT);
        segmentCountPaint.setFakeBoldText(true);
        segmentCountPaint.setAntiAlias(true);

        authorWordPaint = new TextPaint();
        authorWordPaint.setColor(fontColor);
        authorWordPaint.setTextSize(authorTextSize);
        authorWordPaint.setAntiAlias(true);
        // Font metrics are read after the text size is set, because they depend on it.
        Paint.FontMetrics metrics = segmentCountPaint.getFontMetrics();
        // Distance from the middle of the text box to its baseline plus half the text size; e.g.
        // top -30, bottom 8 and size 27 give 19 - 8 + 13 = 24.
        segmentTextOffset = (metrics.bottom - metrics.top) / 2 - metrics.bottom + segmentCountTextSize / 2;
        bgPaint = new Paint();
        shadowPaint = new Paint();
        // Runs after every paint exists because it recolors all of them; it also stores the style
        // in ReadSettings and asks the view to refresh.
        applyPageStyle(ReadSettings.getInstance().getReadBgStyle());
        applyTypeface();

    }

    /**
     * Asks the listener to fetch the chapter at chapterIndex and marks the page LOADING, which
     * stops canTurnPage until a later load sets another status.
     */
    private void requestCurrentChapter(boolean isNext) {
        if (chapterChangeListener != null && chapterIndex >= 0 && chapterIndex < chapters.size()) {
            pageStatus = STATUS_LOADING;
            // 通知回调
            chapterChangeListener.requestChapters(
                    chapters.get(chapterIndex),
                    isNext,
                    false
            );
        }
    }

    /**
     * Lays out a chapter: a title, then body paragraphs read line by line from br, cut into
     * TxtPages by measured height, with inline images and author-word pages appended. Every exit
     * closes br in the finally block.
     */
    private ArrayList<TxtPage> parseChapterPages(Chapter chapter, BufferedReader br) {
        // draws stays null when the cache has no images; findDraw treats null as no images for any
        // paragraph.
        List<NovelDraw> cacheDraws = DrawCacheManager.getInstance().getDraws(chapter.getChapterId());
        List<NovelDraw> draws = null;
        if (cacheDraws != null && !(cacheDraws.size() <= 0)) {
            draws = new ArrayList<>(cacheDraws);
        }
        String realParagraph;
        ArrayList<TxtPage> pages = new ArrayList<>();
        ArrayList<Line> lines = new ArrayList<>();
        ArrayList<Line> tempLines = new ArrayList<>();
        ArrayList<NovelDraw> useDraws = new ArrayList<>();
        ArrayList<NovelDraw> preDraws = new ArrayList<>();
        ArrayList<String> paragraphs = new ArrayList<>();
        StringBuilder paragraphBuilder = new StringBuilder();
        // Remaining height on the page being built; each line subtracts its text size and spacing,
        // and the page is closed when it drops to zero or below.
        int rHeight = availableHeight;
        String paragraph = chapter.getChapterName();
        // The chapter name is the first paragraph laid out, before any line of br is read.
        paragraphs.add(chapter.getChapterName());
        try {
            // Frame chapters get a leading type 1 page with no lines when novelDetail is set;
            // drawContent draws a double border for it and passes it to PageView.
            if (chapter.isFrame()) {
                if (novelDetail != null) {
                    TxtPage frameTxtPage = new TxtPage();
                    frameTxtPage.setChapter_id(chapter.getChapterId());
                    frameTxtPage.setType(1);
                    frameTxtPage.setPosition(0);
                    frameTxtPage.setTitle(new Line(chapter.getChapterName(), 0));
                    frameTxtPage.setLines(new ArrayList<>(lines));
                    frameTxtPage.setTitleLines(0);
                    pages.add(frameTxtPage);
                }
            }

            //当前是否在处理章节标题
            boolean showTitle = true;
            int titleLineCount = 0;
            //段落序号，从1开始，用于匹配插图
            int paragraphIndex = 1;
            //行所属的段落序号，标题为0
            int commentIndex = 0;
            int offset = 0;
            //需要先绘制上一页遗留插图的段落序号
            int preDrawParaIndex = 0;
            // After the title, each non-empty line of br becomes one paragraph with two leading
            // spaces and a trailing newline, so the breaker below can find where the paragraph
            // ends.
            while (true) {
                if (!showTitle) {
                    paragraph = br.readLine();
                    if (paragraph == null) {
                        break;
                    }
                    if (TextUtils.isEmpty(paragraph)) {
                        continue;
                    }
                    // Character 12288 is replaced by character 32 before trimming, then
                    // TextFormatter.cleanNotes processes the result.
                    paragraph = TextFormatter.cleanNotes("  " + paragraph.replace((char) 12288, (char) 32).trim() + "\n");
                } else {
                    // The title costs an extra 28dp of height beyond its lines.
                    rHeight -= SizeUtils.dp2px(28);
                    if (!TextUtils.isEmpty(paragraph)) {
                        paragraph = paragraph.replace((char) 12288, (char) 32).trim();
                    }
                }

                while (true) {
                    // An empty remainder means the paragraph is used up; when it was the title,
                    // its last line's title spacing is swapped for paraLineSpacing + paraSpacing,
                    // matching how drawContent spaces after the last title line, and commentIndex
                    // moves to 1 for the first body paragraph.
                    if (paragraph.length() <= 0) {
                        if (showTitle) {
                            rHeight -= paraLineSpacing + paraSpacing - titleLineSpacing;
                            commentIndex++;
                            tempLines.clear();
                            showTitle = false;
                        }
                        break;
                    }

                    // An image carried over from the previous page reserves its height at the top
                    // of this page once the following paragraph starts: imageMaxHeight if taller
                    // than wide, else scaled, e.g. 648 * 600 / 800 = 486px for an 800x600 image,
                    // plus two paragraph gaps and 40dp.
                    if (paragraphIndex == preDrawParaIndex) {
                        if (!preDraws.isEmpty()) {
                            NovelDraw preNovelDraw = preDraws.get(0);
                            int drawOriginWidth = preNovelDraw.getWidthInt();
                            int drawOriginHeight = preNovelDraw.getHeightInt();
                            int drawHeight;
                            if (drawOriginHeight > drawOriginWidth) {
                                drawHeight = imageMaxHeight;
                            } else {
                                drawHeight = imageMaxHeight * drawOriginHeight / drawOriginWidth;
                            }
                            if (rHeight >= drawHeight + paraLineSpacing) {
                                rHeight -= drawHeight + paraLineSpacing * 2 + SizeUtils.dp2px(40);
                            }
                            preDrawParaIndex = 0;
                        }
                    }
                    //计算空间
                    int complete = rHeight;
                    rHeight -= showTitle ? titleTextSize : contentTextSize;
                    //不能超过阅读界面高度
                    if (rHeight <= 0) {
                        TxtPage txtPage = new TxtPage();
                        txtPage.setChapter_id(chapter.getChapterId());
                        txtPage.setChapter(chapter);
                        txtPage.setChapter_name(chapter.getChapterName());
                        txtPage.setLock(chapter.isLock());
                        txtPage.setChapterSort(chapter.getSortNum());
                        // A page's position is its index in pages, which getNextPage and
                        // getPrevPage rely on.
                        txtPage.setPosition(pages.size());
                        txtPage.setTitle(new Line(chapter.getChapterName(), 0));
                        txtPage.setLines(new ArrayList<>(lines));
                        txtPage.setDraws(new ArrayList<>(useDraws));
                        if (!preDraws.isEmpty()) {
                            txtPage.setPreDraws(new ArrayList<>(preDraws));
                            preDraws.clear();
                        }

                        txtPage.setTitleLines(titleLineCount);
                        txtPage.setOffset(offset);
                        pages.add(txtPage);
                        lines.clear();
                        useDraws.clear();
                        offset = complete < 0 ? Math.abs(complete) : 0;
                        rHeight = availableHeight - SizeUtils.dp2px(7);
                        titleLineCount = 0;
                        continue;
                    }

                    int reserveNum;
                    if (showTitle) {
                        // Counts how many characters fit in textWidth; body text is measured on at
                        // most its first 100 characters to keep the measuring short.
                        reserveNum = titlePaint.breakText(paragraph, true, textWidth, null);
                    } else {
                        reserveNum = paragraph.length() > 100 ? contentPaint.breakText(paragraph.substring(0, 100), true, (float) textWidth, null) : contentPaint.breakText(paragraph, true, (float) textWidth, null);
                    }

                    //标点不放在行首
                    if (paragraph.length() >= reserveNum + 1) {
                        if (paragraph.substring(0, reserveNum + 1).endsWith("，") || paragraph.substring(0, reserveNum + 1).endsWith("。") || paragraph.substring(0, reserveNum + 1).endsWith("？") || paragraph.substring(0, reserveNum + 1).endsWith("……") || paragraph.substring(0, reserveNum + 1).endsWith("…") || paragraph.substring(0, reserveNum + 1).endsWith("—") || paragraph.substring(0, reserveNum + 1).endsWith("——") || paragraph.substring(0, reserveNum + 1).endsWith("”") || paragraph.substring(0, reserveNum + 1).endsWith("“") || paragraph.substring(0, reserveNum + 1).endsWith("！") || paragraph.substring(0, reserveNum + 1).endsWith("：") || paragraph.substring(0, reserveNum + 1).endsWith("、") || paragraph.substring(0, reserveNum + 1).endsWith("【") || paragraph.substring(0, reserveNum + 1).endsWith("】") || paragraph.substring(0, reserveNum + 1).endsWith("；") || paragraph.substring(0, reserveNum + 1).endsWith("·") || paragraph.substring(0, reserveNum + 1).endsWith("～") || paragraph.substring(0, reserveNum + 1).endsWith("（") || paragraph.substring(0, reserveNum + 1).endsWith("》") || paragraph.substring(0, reserveNum + 1).endsWith("）")) {
                            reserveNum = reserveNum + 1;
                        }
                    }

                    //换行符并入当前行
                    if (paragraph.length() >= reserveNum + 1) {
                        if (paragraph.substring(0, reserveNum + 1).endsWith("\r")) {
                            reserveNum += 2;
                        } else if (paragraph.substring(0, reserveNum + 1).endsWith("\n")) {
                            reserveNum += 1;
                        }
                    }

                    realParagraph = paragraph.substring(0, reserveNum);
                    // A lone newline left after the text is consumed without adding a Line.
                    if (TextUtils.equals(realParagraph, "\n")) {
                        // 单独的换行不占行
                    } else if (isBlankText(realParagraph)) {
                        // Whitespace-only text gives back the height taken above, so it uses no
                        // room.
                        rHeight += showTitle ? titleTextSize : contentTextSize;
                    } else if (!realParagraph.contains("\n") && !realParagraph.contains("\r\n")) {
                        if (commentIndex != 0) {
                            paragraphBuilder.append(realParagraph);
                        }
                        tempLines.add(new Line(realParagraph, commentIndex));
                        lines.add(new Line(realParagraph, commentIndex));
                        if (showTitle) {
                            ++titleLineCount;
                            rHeight -= titleLineSpacing;
                        } else {
                            rHeight -= lineSpacing;
                        }
                    } else {
                        Line line;
                        paragraphBuilder.append(realParagraph);
                        paragraphs.add(paragraphBuilder.toString());
                        paragraphBuilder = new StringBuilder();
                        line = new Line(realParagraph, commentIndex);
                        tempLines.add(line);
                        if (!tempLines.isEmpty()) {
                            line.setParaContent(joinParaText(tempLines));
                        }
                        lines.add(line);
                        tempLines.clear();
                        commentIndex++;
                        if (!showTitle) {
                            rHeight -= paraLineSpacing;
                            // For body paragraphs, the image whose paragraph index matches is
                            // placed right after the paragraph when its height plus one gap fits;
                            // the space charged is the image height, two gaps and 40dp.
                            NovelDraw novelDraw = findDraw(draws, paragraphIndex);
                            if (novelDraw != null) {
                                int nDrawOriginWidth = novelDraw.getWidthInt();
                                int nDrawOriginHeight = novelDraw.getHeightInt();
                                int nDrawHeight;
                                if (nDrawOriginHeight <= nDrawOriginWidth) {
                                    nDrawHeight = imageMaxHeight * nDrawOriginHeight / nDrawOriginWidth;
                                } else {
                                    nDrawHeight = imageMaxHeight;
                                }
                                if (rHeight >= nDrawHeight + paraLineSpacing) {
                                    rHeight -= nDrawHeight + paraLineSpacing * 2 + SizeUtils.dp2px(40);
                                    useDraws.add(novelDraw);
                                } else {
                                    // 放不下插图，换页后在下一页顶部绘制
                                    preDrawParaIndex = paragraphIndex + 1;
                                    TxtPage txtPage = new TxtPage();
                                    txtPage.setChapter_id(chapter.getChapterId());
                                    txtPage.setChapter(chapter);
                                    txtPage.setChapter_name(chapter.getChapterName());
                                    txtPage.setLock(chapter.isLock());
                                    txtPage.setChapterSort(chapter.getSortNum());
                                    txtPage.setPosition(pages.size());
                                    txtPage.setTitle(new Line(chapter.getChapterName(), 0));
                                    txtPage.setLines(new ArrayList<>(lines));
                                    txtPage.setDraws(new ArrayList<>(useDraws));
                                    if (!preDraws.isEmpty()) {
                                        txtPage.setPreDraws(new ArrayList<>(preDraws));
                                    }

                                    txtPage.setTitleLines(titleLineCount);
                                    txtPage.setOffset(offset);
                                    pages.add(txtPage);
                                    lines.clear();
                                    useDraws.clear();
                                    offset = complete < 0 ? Math.abs(complete) : 0;
                                    rHeight = availableHeight - SizeUtils.dp2px(7);
                                    preDraws.clear();
                                    preDraws.add(novelDraw);
                                    titleLineCount = 0;
                                }
                            }
                            // Counts body paragraphs from 1, so the title never matches an image;
                            // commentIndex advances in the same branch.
                            paragraphIndex++;
                        }
                    }
                    // Drops the characters just placed; the inner loop goes on with the rest of
                    // the paragraph.
                    paragraph = paragraph.substring(reserveNum);
                }
            }

            // Closes the last page; it is also made when only a carried-over image is waiting, so
            // that image is not lost.
            if (lines.size() != 0 || !preDraws.isEmpty()) {
                TxtPage txtPage = new TxtPage();
                txtPage.setChapter_id(chapter.getChapterId());
                txtPage.setChapter(chapter);
                txtPage.setChapter_name(chapter.getChapterName());
                txtPage.setLock(chapter.isLock());
                txtPage.setChapterSort(chapter.getSortNum());
                txtPage.setPosition(pages.size());
                txtPage.setTitle(new Line(chapter.getChapterName(), 0));
                txtPage.setLines(new ArrayList<>(lines));
                txtPage.setDraws(new ArrayList<>(useDraws));
                if (!preDraws.isEmpty()) {
                    txtPage.setPreDraws(new ArrayList<>(preDraws));
                    preDraws.clear();
                }

                txtPage.setTitleLines(titleLineCount);
                pages.add(txtPage);
                lines.clear();
            }

            // Author words for the chapter are sorted by index; unless hidden, book entries are
            // wrapped in title brackets and user entries get an @ prefix.
            List<AuthorWord> list = AuthorWordCache.getInstance().getChapterWords(chapter.getChapterId());
            List<AuthorWord> topWords = null;

            if (list != null && !list.isEmpty()) {
                topWords = new ArrayList<>(list);
                Collections.sort(topWords, (left, right) -> compareByIndex(left, right));
                if (!ReadSettings.getInstance().isHideAuthorWords() && topWords.size() > 0) {
                    for (int i = 0; i < topWords.size(); i++) {
                        AuthorWord author = topWords.get(i);
                        if (author.isBook()) {
                            author.setFormatContent("《" + author.getContent() + "》");
                        } else if (author.isUser()) {
                            author.setFormatContent("@" + author.getContent());
                        }
                    }
                }
            }
            // With author words hidden, only the last page is flagged; the sorted words are still
            // attached to it for unlocked chapters.
            if (ReadSettings.getInstance().isHideAuthorWords()) {
                if (pages.size() >= 1) {
                    pages.get(pages.size() - 1).setLast(true);
                    if (!chapter.isLock() && topWords != null && !topWords.isEmpty()) {
                        pages.get(pages.size() - 1).setAuthorWords(topWords);
                    }
                }
                return pages;
            }

            if (pages.size() <= 0) {
                return pages;
            }

            // Locked chapters and chapters without author words end here with the last text page
            // flagged.
            if (chapter.isLock() || topWords == null || topWords.isEmpty()) {
                pages.get(pages.size() - 1).setLast(true);
                return pages;
            }

            TxtPage txtPage = pages.get(pages.size() - 1);
            // Author-word lines that fit below the text of the last page after keeping 98dp free;
            // e.g. 600px left, 98dp = 294px and 45px text with 12px gaps give (600 - 294) / 57 = 5
            // lines.
            int surplusLineCount = (getRemainingHeight(txtPage) - SizeUtils.dp2px(98)) / (authorTextSize + SizeUtils.dp2px(4));
            // Author-word lines a fresh page can hold, with 5dp gaps; e.g. a 1996px budget gives
            // (1996 - 294) / 60 = 28 lines.
            int pageLineCount = (availableHeight - SizeUtils.dp2px(98)) / (authorTextSize + SizeUtils.dp2px(5));
            int wordContentWidth = viewWidth - SizeUtils.dp2px(72);
            try {
                List<AuthorWord> divideAuthorWords = new ArrayList<>();
                List<AuthorWord> newLineAuthorWords = new ArrayList<>();
                newLineAuthorWords.addAll(topWords);
                long start = System.currentTimeMillis();
                boolean divide = true;

                // 按行宽拆分作者的话，直到不再需要拆分或耗时超过200ms
                while (divide) {
                    divideAuthorWords.clear();
                    String textAuthors = joinAuthorWords(newLineAuthorWords);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(textAuthors.getBytes(Charset.forName("utf8"))), Charset.forName("utf8")));
                    boolean hasSplit = false;
                    int readNum = 0;
                    int divideIndex = -1;
                    String paraLine;

                    // readNum counts characters wrapped so far; a word whose cumulative length
                    // reaches readNum straddles or ends that line, and splitIndex is how many of
                    // its characters fall past the line end.
                    while ((paraLine = reader.readLine()) != null) {
                        while (!TextUtils.isEmpty(paraLine)) {
                            int breakTextSize = authorWordPaint.breakText(paraLine, true, (float) wordContentWidth, (float[]) null);
                            readNum += breakTextSize;
                            if (!newLineAuthorWords.isEmpty()) {
                                int j = 0;
                                int wordLength = 0;

                                while (j < newLineAuthorWords.size()) {
                                    wordLength += newLineAuthorWords.get(j).getFormatContent().length();
                                    if (wordLength < readNum) {
                                        if (!divideAuthorWords.contains(newLineAuthorWords.get(j)) && j > divideIndex) {
                                            divideAuthorWords.add(newLineAuthorWords.get(j));
                                            ++divideIndex;
                                        }

                                        ++j;
                                        continue;
                                    }
                                    if (!divideAuthorWords.contains(newLineAuthorWords.get(j)) && j > divideIndex) {
                                        // E.g. words of 2 and 5 characters with 4 fitting on the
                                        // line: the second word ends at 7, so splitIndex is 3 and
                                        // 3 characters move to the next line.
                                        int splitIndex = wordLength - readNum;
                                        newLineAuthorWords.get(j).setDivide(true);
                                        newLineAuthorWords.get(j).setSplit(splitIndex > 0);
                                        newLineAuthorWords.get(j).setSplitIndex(splitIndex);
                                        divideAuthorWords.add(newLineAuthorWords.get(j));
                                        if (!hasSplit && splitIndex > 0) {
                                            hasSplit = true;
                                        }

                                        ++divideIndex;
                                    }
                                    break;
                                }
                            }

                            paraLine = paraLine.substring(breakTextSize);
                        }
                    }
                    // When the cut list is empty the words stay as they were; the loop then ends
                    // because no split was found.
                    List<AuthorWord> splitedAuthorWord = splitAuthorWords(divideAuthorWords);
                    if (!splitedAuthorWord.isEmpty()) {
                        newLineAuthorWords.clear();
                        newLineAuthorWords.addAll(splitedAuthorWord);
                        divideAuthorWords.clear();
                    }

                    divide = System.currentTimeMillis() - start <= 200L && hasSplit;
                }

                if (newLineAuthorWords.isEmpty()) {
                    return pages;
                }

                List<AuthorWord> topAuthorWords = new ArrayList<>();
                List<AuthorWord> pageAuthorWords = new ArrayList<>();
                // The last text page has room: words are counted into lines and as many as fit
                // stay on it, the rest go onto one new last page.
                if (surplusLineCount > 0) {
                    // 优先放入本章最后一页的剩余空间
                    int lineCount = 0;
                    for (int i = 0; i < newLineAuthorWords.size(); i++) {
                        int wordLine = lineCount + 1;
                        AuthorWord word = newLineAuthorWords.get(i);
                        int wordParagraphIndex = word.getParagraphIndex();
                        // A word ends a line when the next word belongs to another paragraph and
                        // it has no newline yet, or when it is flagged left or divided; such words
                        // get a trailing newline and raise the line count.
                        if (i + 1 < newLineAuthorWords.size() && (wordParagraphIndex != newLineAuthorWords.get(i + 1).getParagraphIndex() && !word.getFormatContent().endsWith("\n")) || (word.isLeft() || word.isDivide())) {
                            if (!word.getFormatContent().endsWith("\n")) {
                                newLineAuthorWords.get(i).setFormatContent(word.getFormatContent() + "\n");
                            }

                            lineCount = wordLine;
                        }

                        // The final word always ends a line, so lineCount counts it too.
                        if (i == newLineAuthorWords.size() - 1) {
                            if (!word.getFormatContent().endsWith("\n")) {
                                newLineAuthorWords.get(i).setFormatContent(word.getFormatContent() + "\n");
                            }

                            lineCount++;
                        }

                        if (wordLine <= surplusLineCount) {
                            topAuthorWords.add(newLineAuthorWords.get(i));
                        } else {
                            pageAuthorWords.add(newLineAuthorWords.get(i));
                        }
                    }

                    // Every line fits, so all words go onto the last text page and no extra page
                    // is added.
                    if (surplusLineCount >= lineCount) {
                        txtPage.setAuthorWords(newLineAuthorWords);
                        txtPage.setAuthor(true);
                        return pages;
                    }

                    if (!topAuthorWords.isEmpty()) {
                        txtPage.setAuthorWords(topAuthorWords);
                        txtPage.setAuthor(true);
                    }

                    // The overflow becomes one extra page flagged last, holding only author words.
                    if (!pageAuthorWords.isEmpty()) {
                        TxtPage authorLastTxtPage = new TxtPage();
                        authorLastTxtPage.setAuthor(true);
                        authorLastTxtPage.setChapter_id(txtPage.getChapter_id());
                        authorLastTxtPage.setChapter(txtPage.getChapter());
                        authorLastTxtPage.setChapterSort(txtPage.getChapterSort());
                        authorLastTxtPage.setChapter_name(txtPage.getChapter_name());
                        authorLastTxtPage.setLock(chapter.isLock());
                        authorLastTxtPage.setTitle(new Line(chapter.getChapterName(), 0));
                        authorLastTxtPage.setLast(true);
                        authorLastTxtPage.setPosition(pages.size());
                        authorLastTxtPage.setAuthorWords(pageAuthorWords);
                        authorLastTxtPage.setTitleLines(0);
                        authorLastTxtPage.setLines(new ArrayList<>());
                        pages.add(authorLastTxtPage);
                    }

                    return pages;
                } else {
                    // 剩余空间不足，放到新的页面
                    int lineCount = 0;
                    for (int i = 0; i < newLineAuthorWords.size(); i++) {
                        int wordLine = lineCount + 1;
                        AuthorWord word = newLineAuthorWords.get(i);
                        int wordParagraphIndex = word.getParagraphIndex();
                        if (i + 1 < newLineAuthorWords.size() && (wordParagraphIndex != newLineAuthorWords.get(i + 1).getParagraphIndex() && !word.getFormatContent().endsWith("\n")) || (word.isLeft() || word.isDivide())) {
                            if (!word.getFormatContent().endsWith("\n")) {
                                newLineAuthorWords.get(i).setFormatContent(word.getFormatContent() + "\n");
                            }

                            lineCount = wordLine;
                        }

                        if (i == newLineAuthorWords.size() - 1) {
                            if (!word.getFormatContent().endsWith("\n")) {
                                newLineAuthorWords.get(i).setFormatContent(word.getFormatContent() + "\n");
                            }

                            lineCount++;
                        }

                        if (wordLine <= pageLineCount) {
                            topAuthorWords.add(newLineAuthorWords.get(i));
                        } else {
                            pageAuthorWords.add(newLineAuthorWords.get(i));
                        }
                    }

                    TxtPage nextAuthorTxtPage;
                    if (pageAuthorWords.isEmpty()) {
                        nextAuthorTxtPage = new TxtPage();
                        nextAuthorTxtPage.setAuthor(true);
                        nextAuthorTxtPage.setChapter_id(txtPage.getChapter_id());
                        nextAuthorTxtPage.setChapter(txtPage.getChapter());
                        nextAuthorTxtPage.setChapterSort(txtPage.getChapterSort());
                        nextAuthorTxtPage.setChapter_name(txtPage.getChapter_name());
                        nextAuthorTxtPage.setLock(chapter.isLock());
                        nextAuthorTxtPage.setTitle(new Line(chapter.getChapterName(), 0));
                        nextAuthorTxtPage.setLast(true);
                        nextAuthorTxtPage.setPosition(pages.size());
                        nextAuthorTxtPage.setAuthorWords(newLineAuthorWords);
                        nextAuthorTxtPage.setTitleLines(0);
                        nextAuthorTxtPage.setLines(new ArrayList<>());
                        pages.add(nextAuthorTxtPage);
                        return pages;
                    }

                    nextAuthorTxtPage = new TxtPage();
                    nextAuthorTxtPage.setAuthor(true);
                    nextAuthorTxtPage.setChapter_id(txtPage.getChapter_id());
                    nextAuthorTxtPage.setChapter(txtPage.getChapter());
                    nextAuthorTxtPage.setChapterSort(txtPage.getChapterSort());
                    nextAuthorTxtPage.setChapter_name(txtPage.getChapter_name());
                    nextAuthorTxtPage.setLock(chapter.isLock());
                    nextAuthorTxtPage.setTitle(new Line(chapter.getChapterName(), 0));
                    nextAuthorTxtPage.setLast(false);
                    nextAuthorTxtPage.setPosition(pages.size());
                    nextAuthorTxtPage.setAuthorWords(topAuthorWords);
                    nextAuthorTxtPage.setTitleLines(0);
                    nextAuthorTxtPage.setLines(new ArrayList<>());
                    pages.add(nextAuthorTxtPage);

                    TxtPage lastAuthorTxtPage = new TxtPage();
                    lastAuthorTxtPage.setAuthor(true);
                    lastAuthorTxtPage.setChapter_id(txtPage.getChapter_id());
                    lastAuthorTxtPage.setChapter(txtPage.getChapter());
                    lastAuthorTxtPage.setChapterSort(txtPage.getChapterSort());
                    lastAuthorTxtPage.setChapter_name(txtPage.getChapter_name());
                    lastAuthorTxtPage.setLock(chapter.isLock());
                    lastAuthorTxtPage.setTitle(new Line(chapter.getChapterName(), 0));
                    lastAuthorTxtPage.setLast(true);
                    lastAuthorTxtPage.setPosition(pages.size());
                    lastAuthorTxtPage.setAuthorWords(pageAuthorWords);
                    lastAuthorTxtPage.setTitleLines(0);
                    lastAuthorTxtPage.setLines(new ArrayList<>());
                    pages.add(lastAuthorTxtPage);

                    return pages;
                }
            } catch (Exception e) {
                return pages;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the reader on every path, including the early returns above.
            IOUtils.close(br);
        }
        return pages;
    }

    /**
     * 通知页面列表变化
     *
     * @param readParagraph 阅读记录所在页
     */
    private void notifyPageListChanged(int readParagraph) {
        // The page count is reported even when curPages is null (as 0); the page list itself only
        // when there are pages.
        if (pageChangeListener != null) {
            int size = curPages != null ? curPages.size() : 0;
            pageChangeListener.onPageCountChange(size);
            if (curPages != null && !curPages.isEmpty()) {
                pageChangeListener.onPageListChanged(curPages, currentChapter.getSortNum(), currentChapter.getChapterName(), readParagraph);
            }
        }
    }

    /**
     * Orders author words by ascending index.
     */
    private static int compareByIndex(AuthorWord left, AuthorWord right) {
        return left.getIndex() - right.getIndex();
    }

    /**
     * 是否可以翻页,判断是否有下一页越界问题
     *
     * @return true：可以翻页；false：不可以翻页
     */
    private boolean canTurnPage() {
        // Before the chapter list is loaded, the last page of the chapter cannot be turned.
        if (!inCategoryMode && curPage != null && !curPages.isEmpty()) {
            if (curPage.getPosition() == curPages.size() - 1) {
                return false;
            }
        }

        if (pageStatus == STATUS_PENDING) {
            return false;
        } else if (pageStatus == STATUS_FAILED) {
            return false;
        } else {
            return !(pageStatus == STATUS_LOADING);
        }
    }

    /**
     * Reverts a move into the next chapter: swaps chapterIndex back with prevChapterIndex, makes
     * the previous pages current again and shows their last page.
     */
    private void switchToPrevChapter() {
        int preIndex = prevChapterIndex;
        prevChapterIndex = chapterIndex;
        chapterIndex = preIndex;
        nextPages = curPages;
        curPages = prevPages;
        prevPages = null;
        refreshChapter();
        curPage = getLastPage();
        lastPage = null;
    }

    /**
     * Reverts a move into the previous chapter the same way, ending on the first page of the
     * chapter it returns to.
     */
    private void switchToNextChapter() {
        int preIndex = prevChapterIndex;
        prevChapterIndex = chapterIndex;
        chapterIndex = preIndex;
        prevPages = curPages;
        curPages = nextPages;
        nextPages = null;
        refreshChapter();
        curPage = getFirstPage();
        lastPage = null;
    }

    /**
     * Refreshes currentChapter from the list when chapterIndex is in range, then reports it.
     */
    private void notifyChapterChange(int readParagraph) {
        if (currentChapter != null) {
            if (!chapters.isEmpty() && chapterIndex < chapters.size()) {
                currentChapter = chapters.get(chapterIndex);
            }
            if (chapterChangeListener != null) {
                chapterChangeListener.onChapterChange(currentChapter, readParagraph);
            }
        }
    }

    /**
     * Returns the first image whose paragraph index matches, or null for a null or empty list.
     */
    private NovelDraw findDraw(List<NovelDraw> draws, int paragraphIndex) {
        if (draws != null && draws.size() > 0) {

            for (int i = 0; i < draws.size(); ++i) {
                NovelDraw prePageNovelDraw = draws.get(i);
                int preDrawIndex = prePageNovelDraw.getParagraphIndex();
                if (preDrawIndex == paragraphIndex) {
                    return prePageNovelDraw;
                }
            }
        }

        return null;
    }

    /**
     * Reports the chapter change with paragraph 0.
     */
    private void refreshChapter() {
        notifyChapterChange(0);
    }

    /**
     * True only when a page with a nonzero chapter id is shown and some segment total has this
     * paragraph index.
     */
    private boolean hasSegmentNum(int id) {
        if (this.curPage != null && this.curPage.getChapter_id() != 0 && this.segmentNums != null && this.segmentNums.size() > 0) {
            for (int i = 0; i < this.segmentNums.size(); ++i) {
                SegmentNum segmentNum = this.segmentNums.get(i);
                if (id == segmentNum.getParagraphIndex()) {
                    return true;
                }
            }
        }

        return false;
    }

    private String getPageText(TxtPage page) {
        StringBuilder pageContent = new StringBuilder();
        if (page == null) {
            return "";
        }
        Line title = page.getTitle();
        List<Line> lines = page.getLines();
        if (title != null && TextUtils.isEmpty(title.getText())) {
            pageContent.append(title.getText());
        }
        if (lines != null && !lines.isEmpty()) {
            for (int i = 0; i < lines.size(); i++) {
                pageContent.append(lines.get(i).getText());
            }
        }
        return pageContent.toString();
    }

    /**
     * Paints the page chrome onto the background bitmap: chapter name at the top, page counter,
     * battery and clock at the bottom. With isSkyUpdate set, the background is not cleared and
     * only the right half of the footer is repainted before the battery and clock are drawn again.
     */
    private void drawHeaderFooter(Bitmap bitmap, boolean isSkyUpdate) {
        int readPageType = ReadSettings.getInstance().getReadArea();
        Canvas canvas = new Canvas(bitmap);
        int marginTop = SizeUtils.dp2px(16);
        // The header top sits below the cutout when there is one, else 16dp down.
        int headerTop = notchHeight > 0 ? notchHeight : SizeUtils.dp2px(16);
        if (readPageType == 2) {
            headerTop += extraTopOffset;
        }
        //绘制背景
        if (!isSkyUpdate) {
            bgPaint.setColor(bgColor);
            canvas.drawColor(bgColor);
        }


        // Only ordinary pages (type 0) get header and footer; frame pages keep just the
        // background.
        if (curPage != null && curPage.getType() == 0) {
            //绘制头
            if (!isSkyUpdate) {
                if (!chapters.isEmpty()) {
                    // fontMetrics.top is negative, so the text's top sits at headerTop.
                    float top = headerTop - headerPaint.getFontMetrics().top;
                    // Until the chapter is ready, the name comes from the chapter list and is
                    // drawn only once that list is loaded.
                    if (pageStatus != STATUS_READY) {
                        if (inCategoryMode && chapterIndex < chapters.size() && chapterIndex > -1 && !TextUtils.isEmpty(chapters.get(chapterIndex).getChapterName())) {
                            canvas.drawText(chapters.get(chapterIndex).getChapterName().replace((char) 12288, (char) 32).trim(), (float) horizontalPadding, top, chapterNamePaint);
                        }
                    } else if (curPage != null && curPage.getTitle() != null && !TextUtils.isEmpty(curPage.getTitle().getText())) {
                        canvas.drawText(curPage.getTitle().getText().replace((char) 12288, (char) 32).trim(), (float) horizontalPadding, top, chapterNamePaint);
                    }
                    float bottom = viewHeight - headerPaint.getFontMetrics().bottom - (float) marginTop;
                    if (pageStatus == STATUS_READY) {
                        // Page counter as position + 1 over the page count, e.g. "3/12" on the
                        // third of twelve pages.
                        String percent = (curPage.getPosition() + 1) + "/" + curPages.size();
                        canvas.drawText(percent, (float) horizontalPadding, bottom, headerPaint);
                    }
                }
            } else {
                bgPaint.setColor(bgColor);
                int top = this.viewHeight - this.footerHeight + SizeUtils.dp2px(7);
                canvas.drawRect(viewWidth / 2, top, viewWidth, viewHeight, bgPaint);
            }

            //绘制电池
            int batteryRight = viewWidth - horizontalPadding;
            int bottom = viewHeight - marginTop;
            // The battery body is as wide as "xxx" and as tall as the header text size; a smaller
            // head sits at its right edge.
            int batteryWidth = (int) headerPaint.measureText("xxx");
            int batteryHeight = (int) headerPaint.getTextSize();
            int headHeight = SizeUtils.dp2px(6);
            int headLeft = batteryRight - SizeUtils.dp2px(2);
            int headTop = bottom - (batteryHeight + headHeight) / 2;
            Rect tipHeadRect = new Rect(headLeft, headTop, batteryRight, headHeight + headTop - SizeUtils.dp2px(2));
            batteryPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(tipHeadRect, batteryPaint);
            int batteryLeft = headLeft - batteryWidth;
            int batteryTop = bottom - batteryHeight;
            int batteryBottom = bottom - SizeUtils.dp2px(2);
            Rect batteryRect = new Rect(batteryLeft, batteryTop, headLeft, batteryBottom);
            batteryPaint.setStyle(Paint.Style.STROKE);
            batteryPaint.setStrokeWidth(1);
            canvas.drawRect(batteryRect, batteryPaint);
            // Fill width is the inner width times the charge, e.g. a 40px body at 50% gives (40 -
            // 3) * 0.5 = 18.5px, inset 2px from the left edge.
            float levelWidth = (batteryRect.width() - 2 - 1) * (batteryLevel / 100.0F);
            float levelLeft = batteryLeft + 1 + 1;
            RectF batteryViewRectf = new RectF(levelLeft, batteryTop + 1 + 1, levelWidth + levelLeft, batteryBottom - 1 - 1);
            batteryPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(batteryViewRectf, batteryPaint);

            //绘制时间
            float tipBottom = viewHeight - headerPaint.getFontMetrics().bottom - (float) marginTop;
            String timeString = DateUtils.format(System.currentTimeMillis(), "HH:mm");
            // The time goes left of the battery with a 4dp gap, sharing the page counter's
            // baseline.
            canvas.drawText(timeString, batteryLeft - headerPaint.measureText(timeString) - SizeUtils.dp2px(4), tipBottom, headerPaint);

        }

    }


    /**
     * Draws the page body onto bitmap. Rows are placed by their top (canvasY) and shifted to a
     * baseline per paint; each drawn line adds its rectangle to the ParaRect of its paragraph so
     * drawSegments can place badges. isListen suppresses the onPageDraw callback.
     */
    private void drawContent(Bitmap bitmap, boolean isListen) {
        int readType = ReadSettings.getInstance().getReadArea();
        SegmentMode segmentMode = ReadSettings.getInstance().getSegmentMode();
        Canvas canvas = new Canvas(bitmap);
        if (this.pageStatus != STATUS_READY) {
            String tip;
            switch (this.pageStatus) {
                case STATUS_LOADING:
                    tip = "正在拼命加载中...";
                    break;
                case STATUS_FAILED:
                    tip = "加载失败";
                    break;
                case STATUS_EMPTY:
                    tip = "文章内容为空";
                    break;
                default:
                    tip = "";
                    break;
            }
            Paint.FontMetrics fontMetrics = contentPaint.getFontMetrics();
            // fontHeight is negative (top minus bottom), so the tip's baseline lands half a font
            // height below the vertical center.
            float fontHeight = fontMetrics.top - fontMetrics.bottom;
            float tipWidth = contentPaint.measureText(tip);
            float pivotX = (viewWidth - tipWidth) / 2;
            float pivotY = (viewHeight - fontHeight) / 2;
            canvas.drawText(tip, pivotX, pivotY, contentPaint);
        } else {
            Paint.FontMetrics pagingFontMetrics = contentPaint.getFontMetrics();
            Paint.FontMetrics titleFontMetrics = titlePaint.getFontMetrics();
            // Offset from a row's top to its baseline, the same formula as segmentTextOffset.
            float pagingTextPivotY = (pagingFontMetrics.bottom - pagingFontMetrics.top) / 2 - pagingFontMetrics.bottom + contentTextSize / 2;//用Rect绘制Text重心
            float titleFontFontPivotY = (titleFontMetrics.bottom - titleFontMetrics.top) / 2 - titleFontMetrics.bottom + titleTextSize / 2;
            // Row steps: a mid-paragraph line, a paragraph-ending line, a title line and the last
            // title line; getRemainingHeight uses the same steps.
            int lineSpacingHeight = lineSpacing + contentTextSize;
            int paraSpacingHeight = paraLineSpacing + contentTextSize;
            int titleLineLeight = titleLineSpacing + titleTextSize;
            int titleParaLineHeight = paraSpacing + titleTextSize;
            paraRects.clear();
            // Collects the rectangles of the title lines.
            ParaRect paraRect = new ParaRect();
            if (curPage == null) {
                return;
            }
            if (curPage.getType() == 1) {
                Rect outRect = new Rect(SizeUtils.dp2px(11), SizeUtils.dp2px(11), viewWidth - SizeUtils.dp2px(11), viewHeight - SizeUtils.dp2px(11));
                Rect inRect = new Rect(SizeUtils.dp2px(15), SizeUtils.dp2px(15), viewWidth - SizeUtils.dp2px(15), viewHeight - SizeUtils.dp2px(15));
                batteryPaint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(outRect, batteryPaint);
                canvas.drawRect(inRect, batteryPaint);
                pageView.addNovelFrame(bitmap, novelDetail);
            } else {
                //绘制正文内容
                List<NovelDraw> draws = curPage.getDraws();
                List<NovelDraw> preDraws = curPage.getPreDraws();
                float canvasY;
                // Pages with title lines start 72dp below the cutout, others 51dp below it; read
                // area 2 adds extraTopOffset in both cases.
                if (curPage.getTitleLines() > 0) {
                    canvasY = SizeUtils.dp2px(72) + Math.max(notchHeight, 0);
                    if (readType == 2) {
                        canvasY += extraTopOffset;
                    }
                } else {
                    canvasY = 0.0f;
                }
                // In RIGHT mode a 1dp-wide vertical line is drawn at viewWidth - 23dp from the
                // first row down to the footer; paragraph dots sit on it.
                if (segmentMode == SegmentMode.RIGHT) {
                    bgPaint.setColor(bgColor);
                    canvas.drawRect(viewWidth - SizeUtils.dp2px(23), canvasY, viewWidth - SizeUtils.dp2px(22), viewHeight - footerHeight, segmentLinePaint);
                }
                // The first getTitleLines() lines of a page are title lines; the last adds
                // paraLineSpacing + paraSpacing + title size, matching the layout pass.
                for (int i = 0; i < curPage.getTitleLines(); i++) {
                    String paragraphStr = curPage.getLines().get(i).getFormatText();
                    canvas.drawText(paragraphStr, horizontalPadding, canvasY + titleFontFontPivotY, titlePaint);
                    Rect bounds = new Rect();
                    titlePaint.getTextBounds(paragraphStr, 0, paragraphStr.length(), bounds);
                    Rect rect = new Rect();
                    rect.left = bounds.left + horizontalPadding;
                    rect.right = horizontalPadding + bounds.right;
                    rect.top = (int) canvasY;
                    rect.bottom = rect.top + titleTextSize;
                    paraRect.getList().add(rect);
                    if (i == curPage.getTitleLines() - 1) {
                        canvasY += paraLineSpacing + titleParaLineHeight;
                    } else {
                        canvasY += titleLineLeight;
                    }
                }
                if (paraRect.getList() != null && paraRect.getList().size() > 0) {
                    paraRects.add(paraRect);
                }
                if (curPage.getTitleLines() == 0) {
                    canvasY = SizeUtils.dp2px(51) + Math.max(notchHeight, 0);
                    if (readType == 2) {
                        canvasY += extraTopOffset;
                    }
                }
                // A carried-over image is handed to PageView at the current y, and the rows below
                // move down by its scaled height, one gap and 40dp.
                if (preDraws != null && preDraws.size() > 0) {
                    NovelDraw novelDraw = preDraws.get(0);
                    if (curPage != null) {
                        pageView.addScrollDraws((int) canvasY, bitmap, novelDraw, imageMaxHeight);
                    }
                    canvasY += (novelDraw.isVertical() ? imageMaxHeight : imageMaxHeight * novelDraw.getHeightInt() / novelDraw.getWidthInt()) + paraLineSpacing + SizeUtils.dp2px(40);
                }
                ParaRect nextParaRect = null;
                // Body lines follow the title lines; a line ending with a newline closes its
                // paragraph, draws its dot, places its image and starts a new ParaRect.
                for (int i = curPage.getTitleLines(); i < curPage.getLines().size(); i++) {
                    Line line = curPage.getLines().get(i);
                    String paragraph = line.getText();
                    //获取内容文本
                    String paragraphText = line.getFormatText();

                    Rect boundsContent = new Rect();
                    contentPaint.getTextBounds(paragraphText, 0, paragraphText.length(), boundsContent);
                    if (i == curPage.getTitleLines()) {
                        nextParaRect = new ParaRect();
                    }
                    if (nextParaRect != null) {
                        Rect rect = new Rect();
                        rect.left = boundsContent.left + horizontalPadding;
                        rect.right = horizontalPadding + boundsContent.right;
                        rect.top = (int) canvasY;
                        rect.bottom = rect.top + contentTextSize;
                        nextParaRect.getList().add(rect);
                    }
                    nextParaRect.setCommentIndex(line.getCommentIndex());
                    if (paragraph.endsWith("\n")) {
                        if (segmentMode == SegmentMode.RIGHT) {
                            canvas.drawCircle(viewWidth - SizeUtils.dp2px(22.5F), contentTextSize / 2 + canvasY, SizeUtils.dp2px(5), segmentLinePaint);
                        } else if (segmentMode == SegmentMode.END) {
                            canvas.drawCircle(boundsContent.right + horizontalPadding + SizeUtils.dp2px(12), contentTextSize / 2 + canvasY, SizeUtils.dp2px(5), segmentLinePaint);
                        }

                        canvas.drawText(paragraphText, (float) horizontalPadding, canvasY + pagingTextPivotY, contentPaint);
                        canvasY += paraSpacingHeight;
                        // Images are matched by the line's commentIndex; for body text it advances
                        // together with the paragraph index used in parseChapterPages.
                        NovelDraw novelDraw = findDraw(draws, line.getCommentIndex());
                        if (novelDraw != null) {
                            if (curPage != null) {
                                pageView.addScrollDraws((int) canvasY, bitmap, novelDraw, imageMaxHeight);
                            }
                            // On author pages, when the image follows the page's last line, a
                            // background-colored rectangle is painted over the bar line below it.
                            if (curPage != null && curPage.getLines() != null && i == curPage.getLines().size() - 1 && curPage.isAuthor()) {
                                bgPaint.setColor(bgColor);
                                canvas.drawRect(viewWidth - SizeUtils.dp2px(23), canvasY, viewWidth - SizeUtils.dp2px(22), viewHeight - footerHeight, bgPaint);
                            }
                            canvasY += (novelDraw.isVertical() ? imageMaxHeight : imageMaxHeight * novelDraw.getHeightInt() / novelDraw.getWidthInt()) + paraLineSpacing + SizeUtils.dp2px(40);
                        }

                        nextParaRect.setNeedConcat(false);
                        paraRects.add(nextParaRect);
                        nextParaRect = new ParaRect();
                    } else {
                        canvas.drawText(paragraphText, (float) horizontalPadding, canvasY + pagingTextPivotY, contentPaint);
                        canvasY += lineSpacingHeight;
                    }

                }
                // Author pages hide the segment bar line from just below the text to the footer.
                if (curPage.isAuthor()) {
                    bgPaint.setColor(bgColor);
                    canvas.drawRect(viewWidth - SizeUtils.dp2px(23), canvasY + SizeUtils.dp2px(15), viewWidth - SizeUtils.dp2px(22), viewHeight - footerHeight, bgPaint);
                }
                if (curPage.isAuthor()) {
                    // A page of only author words hides the whole bar; otherwise the words start
                    // 32dp below the text.
                    if (curPage.getLines().isEmpty() && curPage.getTitleLines() <= 0) {
                        bgPaint.setColor(bgColor);
                        canvas.drawRect(viewWidth - SizeUtils.dp2px(23), 0, viewWidth - SizeUtils.dp2px(22), viewHeight - footerHeight, bgPaint);
                    } else {
                        canvasY += SizeUtils.dp2px(32);
                    }
                    List<AuthorWord> words = curPage.getAuthorWords();
                    boolean hasTop = curPage.hasTop();
                    pageView.addWords((int) canvasY, words, hasTop, bookId, bitmap, bookName);
                }
                // A paragraph still running onto the next page is added last, so paraRects covers
                // every paragraph drawn.
                if (nextParaRect != null && nextParaRect.getList() != null && !nextParaRect.getList().isEmpty() && !paraRects.contains(nextParaRect)) {
                    paraRects.add(nextParaRect);
                }
                if (!paraRects.isEmpty() && curPage != null) {
                    // Stores a copy so later redraws, which clear paraRects, do not alter it.
                    pageParaRects.put(curPage.getPosition(), new PageParaRect(curPage.getPosition(), new ArrayList<>(paraRects), curPage.getChapter_id()));
                }
            }
        }
        if (curPage != null && !isListen) {
            pageChangeListener.onPageDraw(curPage.getPosition(), currentChapter, curPage);
        }
    }

    /**
     * Builds the tap areas and count badges for paragraphs ending on the current page. It reads
     * paraRects, so drawContent must have drawn the same page first.
     */
    private void drawSegments(Bitmap bitmap) {
        if (pageStatus != STATUS_READY) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        segmentClicks.clear();
        segmentIndexes.clear();
        SegmentMode segmentMode = ReadSettings.getInstance().getSegmentMode();
        if (curPage != null) {
            List<Line> lines = curPage.getLines();
            if (lines == null) {
                return;
            }
            if (lines.size() > 0) {
                for (int i = 0; i < lines.size(); i++) {
                    int commentIndex = lines.get(i).getCommentIndex();
                    // Title lines (commentIndex 0) and paragraph-ending lines each register their
                    // paragraph once; its position in segmentIndexes picks the matching ParaRect.
                    if (lines.get(i).getText().endsWith("\r\n") || lines.get(i).getText().endsWith("\r") || lines.get(i).getText().endsWith("\n") || commentIndex == 0) {
                        if (!segmentIndexes.contains(commentIndex)) {
                            segmentIndexes.add(commentIndex);
                        }
                        int rectIndex = segmentIndexes.indexOf(commentIndex);
                        if (rectIndex != -1 && rectIndex < paraRects.size()) {
                            List<Rect> rects = paraRects.get(rectIndex).getList();
                            if (rects != null && rects.size() > 0) {
                                Rect lastRect = rects.get(rects.size() - 1);
                                Rect segmentRect = new Rect();
                                // Tap areas are 24dp wide and 18dp high, centered on the middle of
                                // the paragraph's last row: just right of the text in END mode,
                                // around viewWidth - 22.5dp otherwise.
                                if (segmentMode == SegmentMode.END) {
                                    segmentRect.left = lastRect.right + SizeUtils.dp2px(12);
                                    segmentRect.right = lastRect.right + SizeUtils.dp2px(24) + SizeUtils.dp2px(12);
                                } else {
                                    segmentRect.left = viewWidth - SizeUtils.dp2px(22.5F) - SizeUtils.dp2px(12);
                                    segmentRect.right = viewWidth - SizeUtils.dp2px(22.5F) + SizeUtils.dp2px(12);
                                }
                                segmentRect.top = (int) (lastRect.top + contentPaint.getTextSize() / 2 - (float) SizeUtils.dp2px(9));
                                segmentRect.bottom = (int) (lastRect.top + contentPaint.getTextSize() / 2 + (float) SizeUtils.dp2px(9));
                                SegmentClick segmentClick;
                                // Paragraphs with a known total get it in their tap area and a
                                // drawn badge; the rest get a total of 0.
                                if (this.hasSegmentNum(commentIndex)) {
                                    SegmentNum segment = this.findSegmentNum(commentIndex, segmentNums);
                                    if (segment != null) {
                                        segmentClick = new SegmentClick(commentIndex, segmentRect, segment.getTotal(), lines.get(i).getParaContent(), curPage.getChapter_id());
                                        segmentClick.setSegmentId(segment.getParagraphId());
                                        drawSegmentCount(lastRect, segmentRect, commentIndex, canvas, curPage);
                                    } else {
                                        segmentClick = new SegmentClick(commentIndex, segmentRect, 0, lines.get(i).getParaContent(), curPage.getChapter_id());
                                    }
                                } else {
                                    segmentClick = new SegmentClick(commentIndex, segmentRect, 0, lines.get(i).getParaContent(), curPage.getChapter_id());
                                }

                                segmentClicks.add(segmentClick);
                            }
                        }
                    }
                }
            }
            // Saves the first paragraph registered on this page as the reading position; a page
            // that begins with the title saves 0.
            if (currentChapter != null && !segmentIndexes.isEmpty()) {
                readRecord = new ReadRecord(Integer.parseInt(bookId), currentChapter.getChapterId(), segmentIndexes.get(0));
                ReadRecordCache.getInstance().saveRecord(readRecord);
            }
        }
    }

    /**
     * 更新绘制字体的size
     *
     * @param textSizeIndex 文本字体配置
     */
    private void applyTextSize(int textSizeIndex) {
        // E.g. font setting 18 at density 3 gives 54px content and (int)(54 * 1.4) = 75px titles;
        // the chapter-name size stays 12sp.
        contentTextSize = SizeUtils.sp2px(textSizeIndex);// 正文字体大小
        titleTextSize = (int) (contentTextSize * 1.4f);// 标题字体大小
        chapterNameTextSize = SizeUtils.sp2px(12);
        lineSpacing = getLineSpacing(ReadSettings.getInstance().getParaLine());
        titleLineSpacing = getTitleLineSpacing(ReadSettings.getInstance().getParaLine());
        // Paragraph gaps are double the line gaps, for body and title alike.
        paraLineSpacing = lineSpacing * 2;
        paraSpacing = titleLineSpacing * 2;
        horizontalPadding = getHorizontalPadding(ReadSettings.getInstance().getParaPage());
        footerHeight = SizeUtils.dp2px(FOOTER_HEIGHT_DP);
    }

    /**
     * Draws a circle with the paragraph's total, or "99+" on the max color above 99; nothing is
     * drawn in HIDE mode or for the title (index 0).
     */
    private void drawSegmentCount(Rect textRect, Rect rect, int segmentNumIndex, Canvas canvas, TxtPage curTxtPage) {
        SegmentMode segmentMode = ReadSettings.getInstance().getSegmentMode();
        if (segmentMode == SegmentMode.HIDE) {
            return;
        }
        if (segmentNumIndex == 0) {
            return;
        }
        SegmentNum segment = findSegmentNum(segmentNumIndex, segmentNums);
        if (segment != null) {
            if (segmentMode == SegmentMode.RIGHT) {
                if (segment.getTotal() > 99) {
                    // RIGHT mode centers the badge on the bar at viewWidth - 22.5dp, level with
                    // the middle of the paragraph's last row.
                    canvas.drawCircle(viewWidth - SizeUtils.dp2px(22.5F),
                            textRect.top + contentPaint.getTextSize() / 2, SizeUtils.dp2px(9), segmentMaxPaint);
                } else {
                    canvas.drawCircle(viewWidth - SizeUtils.dp2px(22.5F),
                            textRect.top + contentPaint.getTextSize() / 2, SizeUtils.dp2px(9), segmentBgPaint);
                }
                String text = segment.getTotal() > 99 ? "99+" : String.valueOf(segment.getTotal());
                canvas.drawText(text, viewWidth - SizeUtils.dp2px(22.5F) - segmentCountPaint.measureText(text) / 2, (int) (textRect.top + contentPaint.getTextSize() / 2 - SizeUtils.sp2px(9) / 2) + segmentTextOffset, segmentCountPaint);
            } else if (segmentMode == SegmentMode.END) {
                if (segment.getTotal() > 99) {
                    // END mode centers the badge on the left edge of the tap area, just after the
                    // text.
                    canvas.drawCircle((float) rect.left, textRect.top + contentPaint.getTextSize() / 2, SizeUtils.dp2px(9), segmentMaxPaint);
                } else {
                    canvas.drawCircle((float) rect.left, textRect.top + contentPaint.getTextSize() / 2, SizeUtils.dp2px(9), segmentBgPaint);
                }
                String text = segment.getTotal() > 99 ? "99+" : String.valueOf(segment.getTotal());
                canvas.drawText(text, rect.left - segmentCountPaint.measureText(text) / 2, (int) (textRect.top + contentPaint.getTextSize() / 2 - SizeUtils.sp2px(9) / 2) + segmentTextOffset, segmentCountPaint);
            }
        }
    }

    /**
     * Concatenates the lines of one paragraph, removes line breaks and trims; the result is the
     * paragraph text stored for segment taps.
     */
    private String joinParaText(List<Line> tempLines) {
        StringBuilder paraText = new StringBuilder();
        if (tempLines != null && tempLines.size() > 0) {
            for (int i = 0; i < tempLines.size(); i++) {
                paraText.append(tempLines.get(i).getText());
            }
        }
        String streamText = paraText.toString().replaceAll("\n", "").replaceAll("\r\n", "").trim();
        return streamText;
    }

    /**
     * Replaces each word marked split by two words cut at length - splitIndex; words not marked,
     * or with a cut point out of range, stay whole. E.g. "CDEFG" with splitIndex 3 becomes "CD"
     * and "EFG"; the first piece gets true for the final constructor flag, the second false.
     */
    private List<AuthorWord> splitAuthorWords(List<AuthorWord> authorWords) {
        List<AuthorWord> mSplitAuthorWords = new ArrayList<>();
        if (authorWords != null && !authorWords.isEmpty()) {
            for (int i = 0; i < authorWords.size(); i++) {
                AuthorWord authorWord = authorWords.get(i);
                if (!authorWord.isSplit()) {
                    mSplitAuthorWords.add(authorWord);
                } else {
                    int right = authorWord.getFormatContent().length() - authorWord.getSplitIndex();
                    if (right <= 0 || right > authorWord.getFormatContent().length()) {
                        mSplitAuthorWords.add(authorWord);
                    } else {
                        String rightContent = authorWord.getFormatContent().substring(right);
                        String leftContent = authorWord.getFormatContent().substring(0, right);
                        AuthorWord tempRightWord = new AuthorWord(authorWord.getNovelId(), authorWord.getChapterId(), authorWord.getIsJump(), authorWord.getConnType(), authorWord.getJumpParam(), authorWord.getConnUrl(), authorWord.getSendDoorType(), authorWord.getTargetId(), leftContent, authorWord.getImgUrl(), authorWord.getParagraphIndex(), authorWord.getIndex(), false, false, right != authorWord.getFormatContent().length());
                        mSplitAuthorWords.add(tempRightWord);
                        AuthorWord tempLeftWord = new AuthorWord(authorWord.getNovelId(), authorWord.getChapterId(), authorWord.getIsJump(), authorWord.getConnType(), authorWord.getJumpParam(), authorWord.getConnUrl(), authorWord.getSendDoorType(), authorWord.getTargetId(), rightContent, authorWord.getImgUrl(), authorWord.getParagraphIndex(), authorWord.getIndex(), false, false, false);
                        mSplitAuthorWords.add(tempLeftWord);
                    }
                }

            }
        }

        return mSplitAuthorWords;
    }

    /**
     * Redraws the current page unless a turn animation is running.
     */
    public void ensureViewReady() {
        if (!pageView.isAnimating()) {
            pageView.refreshCurrent(true);
        }
    }

    /**
     * Reports the page for a valid position; any position outside curPages throws at get.
     */
    public TxtPage getPage(int pos) {
        if (pageChangeListener != null) {
            if (pos >= 0 && pos < curPages.size() && curPages.get(pos) != null) {
                pageChangeListener.onPageChange(pos, currentChapter, curPages.get(pos));
                String pageContent = getPageText(curPages.get(pos));
                pageChangeListener.onPageContent(pageContent);
            }
        }
        return curPages.get(pos);
    }

    /**
     * Strips newlines from every word's formatContent, changing the words in place, and puts one
     * newline between words of different paragraphs; the result is what the wrapping loop
     * measures.
     */
    public String joinAuthorWords(List<AuthorWord> authorWords) {
        StringBuilder textAuthors = new StringBuilder();
        for (int i = 0; i < authorWords.size(); i++) {
            AuthorWord word = authorWords.get(i);
            String format = word.getFormatContent().replaceAll("\n", "");
            word.setFormatContent(format);
            authorWords.get(i).setFormatContent(format);
            textAuthors.append(word.getFormatContent());
            if (i + 1 < authorWords.size() && authorWords.get(i).getParagraphIndex() != authorWords.get(i + 1).getParagraphIndex() && !word.getFormatContent().endsWith("\n")) {
                textAuthors.append("\n");
            }
        }

        return textAuthors.toString();
    }

    /**
     * Linear search; returns the first total with this paragraph index, or null.
     */
    public SegmentNum findSegmentNum(int paragraphIndex, List<SegmentNum> segmentNums) {
        for (int i = 0; i < segmentNums.size(); i++) {
            if (segmentNums.get(i).getParagraphIndex() == paragraphIndex) {
                return segmentNums.get(i);
            }
        }
        return null;
    }

    /**
     * Exceptions from openChapterReader reach the caller, which treats them as the chapter not
     * being available locally; the first author page found is flagged hasTop.
     */
    public ArrayList<TxtPage> loadChapterPages(Chapter chapter) throws Exception {
        BufferedReader br = openChapterReader(chapter, bookId);
        ArrayList<TxtPage> pages = parseChapterPages(chapter, br);
        if (pages != null && !pages.isEmpty()) {
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i).isAuthor()) {
                    pages.get(i).setHasTop(true);
                    return pages;
                }
            }
        }
        return pages;
    }

    /**
     * Turns within the chapter when possible; otherwise moves to the next chapter, showing its
     * first page if paginated or an empty placeholder while it loads, then preloads the one after.
     */
    public boolean nextPage() {
        if (!canTurnPage()) {
            return false;
        } else if (pageStatus == STATUS_READY) {
            TxtPage page = getNextPage();
            if (page != null) {
                lastPage = curPage;
                curPage = page;
                pageView.resetAnimation();
                return true;
            }
        }
        if (!hasNextChapter()) return false;
        lastPage = curPage;
        boolean cached = advanceToNextChapter();
        if (cached) {
            curPage = getFirstPage();
        } else {
            curPage = new TxtPage();
        }
        pageView.resetAnimation();
        preloadNextChapter();
        return true;
    }

    /**
     * Fires onFirstChapterLoaded at most once, sharing the flag with the chapter loaders.
     */
    public void notifyFirstChapterLoaded() {
        if (!firstChapterLoaded) {
            firstChapterLoaded = true;
            if (chapterChangeListener != null) {
                chapterChangeListener.onFirstChapterLoaded();
            }
        }
    }

    /**
     * Does nothing until the view is ready; then shows LOADING, paginates the current chapter and
     * picks the page to show.
     */
    public void openCurrentChapter() {
        if (!pageView.isReady()) {
            return;
        }
        pageStatus = STATUS_LOADING;
        pageView.refreshCurrent(false);
        try {
            curPages = loadChapterPages(currentChapter);
            int readParagraph = -1;
            // An empty chapter keeps one blank page so curPages is never empty for the getters.
            if (curPages.isEmpty()) {
                pageStatus = STATUS_EMPTY;
                // 创建一个空页面
                TxtPage page = new TxtPage();
                page.setLines(new ArrayList<>(1));

                curPages.add(page);
            } else {
                pageStatus = STATUS_READY;
                // Scans every page and keeps the last one holding a line of the recorded
                // paragraph, so a paragraph split across two pages opens on the later one;
                // readParagraph carries that page index to onPageListChanged.
                if (readRecord != null && currentChapter != null && readRecord.getChapter_id() == currentChapter.getChapterId() && readRecord.getPara() != 0 && needRecordJumpFlag) {
                    int recordPage = -1;
                    for (int i = 0; i < curPages.size(); i++) {
                        TxtPage page = curPages.get(i);
                        if (page.getLines() != null && !page.getLines().isEmpty()) {
                            List<Line> lines = page.getLines();
                            if (lines != null && !lines.isEmpty()) {
                                for (int j = 0; j < lines.size(); j++) {
                                    if (lines.get(j).getCommentIndex() == readRecord.getPara()) {
                                        recordPage = i;
                                    }
                                }
                            }
                        }
                    }
                    if (recordPage != -1 && recordPage < curPages.size()) {
                        curPage = getPage(recordPage);
                        readParagraph = recordPage;
                    } else {
                        curPage = getPage(0);
                    }
                    // The record is used once; later loads start at page 0 until jumpToChapter
                    // sets the flag again.
                    needRecordJumpFlag = false;
                } else {
                    curPage = getPage(0);
                }
                lastPage = curPage;
            }
            if (currentChapter != null) {
                // A locked chapter asks the listener to fetch it again instead of reporting the
                // change.
                if (currentChapter.isLock()) {
                    if (chapterChangeListener != null) {
                        chapterChangeListener.requestChapters(currentChapter, false, false);
                    }
                } else {
                    if (!firstChapterLoaded) {
                        firstChapterLoaded = true;
                        if (chapterChangeListener != null) {
                            chapterChangeListener.onFirstChapterLoaded();
                        }
                    }
                    notifyChapterChange(curPage == null ? 0 : curPage.getPosition());
                    notifyPageListChanged(readParagraph);
                }
            }
        } catch (Exception e) {
            // A failed read asks the listener to fetch the chapter.
            if (chapterChangeListener != null) {
                chapterChangeListener.requestChapters(currentChapter, false, false);
            }
        }
        pageView.refreshCurrent(false);
    }

    /**
     * Settles curPage after a turn was not completed: from the first page of a chapter just
     * entered going forward it returns to the previous chapter's end; otherwise it restores
     * lastPage or completes the move into the next chapter.
     */
    void resolveCurrentPage() {
        if (curPage.getPosition() == 0 && chapterIndex > prevChapterIndex) {
            if (prevPages != null) {
                switchToPrevChapter();
            } else if (retreatToPrevChapter(false)) {
                curPage = getLastPage();
            } else {
                curPage = new TxtPage();
            }
        } else if (curPages != null && (curPage.getPosition() != curPages.size() - 1 || chapterIndex >= prevChapterIndex)) {
            curPage = lastPage;
        } else if (nextPages != null) {
            switchToNextChapter();
        } else if (advanceToNextChapter()) {
            curPage = getFirstPage();
        } else {
            curPage = new TxtPage();
        }
    }

    /**
     * Replaces all segment totals with the given list.
     */
    public void setSegmentNums(int chapterId, List<SegmentNum> segmentNums) {
        this.segmentNums.clear();
        this.segmentNums.addAll(segmentNums);
    }

    /**
     * Shifts the buffers forward: current pages become previous, and the preloaded next pages
     * become current when present. Locked or unloaded chapters are requested from the listener;
     * nextPage and nextChapter check hasNextChapter before calling.
     */
    boolean advanceToNextChapter() {
        int nextIndex = chapterIndex + 1;
        prevChapterIndex = chapterIndex;
        chapterIndex = nextIndex;

        prevPages = curPages;
        if (nextPages != null) {
            curPages = nextPages;
            nextPages = null;
            if (chapters.get(nextIndex).isLock()) {
                requestCurrentChapter(false);
            }
        } else {
            requestCurrentChapter(false);
        }


        refreshChapter();
        return curPages != null;
    }

    /**
     * Mirror of advanceToNextChapter going back; the request's isNext flag is the opposite of
     * fromClick.
     */
    boolean retreatToPrevChapter(boolean fromClick) {
        int prevIndex = chapterIndex - 1;
        prevChapterIndex = chapterIndex;
        chapterIndex = prevIndex;

        nextPages = curPages;
        if (prevPages != null) {
            curPages = prevPages;
            prevPages = null;
            if (chapters.get(prevIndex).isLock()) {
                requestCurrentChapter(!fromClick);
            }
        } else {
            requestCurrentChapter(!fromClick);
        }

        refreshChapter();
        return curPages != null;
    }

    /**
     * Paginates the next chapter from local data; on failure asks the listener to download it, and
     * onNextChapterDownloaded paginates it later if the reader has not moved.
     */
    public void preloadNextChapter() {
        if (chapterIndex == chapters.size() - 1) return;
        L.e(TAG, "预先加载下一章");
        try {
            nextPages = loadChapterPages(chapters.get(chapterIndex + 1));
            L.e(TAG, "下一章本地有");
        } catch (Exception e) {
            e.printStackTrace();
            nextPages = null;
            if (chapters != null && chapters.size() > chapterIndex + 1 && chapterIndex >= 0) {
                if (chapterChangeListener != null) {
                    chapterChangeListener.preloadNext(chapters.get(chapterIndex + 1), chapterIndex);
                    L.e(TAG, "下一章本地没有，去下载");
                }
            }
        }
        chapterChangeListener.onNextChapter(chapters.get(chapterIndex + 1), chapterIndex);
    }

    /**
     * Same as preloadNextChapter for the previous chapter; nothing happens at the first chapter.
     */
    public void preloadPrevChapter() {
        L.e(TAG, "预先加载上一章");
        if (chapterIndex == 0) return;
        try {
            prevPages = loadChapterPages(chapters.get(chapterIndex - 1));
            L.e(TAG, "上一章本地有");
        } catch (Exception e) {
            e.printStackTrace();
            prevPages = null;
            if (chapters != null && chapters.size() > chapterIndex - 1 && chapterIndex > 0) {
                if (chapterChangeListener != null) {
                    chapterChangeListener.preloadPrev(chapters.get(chapterIndex - 1), chapterIndex);
                    L.e(TAG, "上一章本地没有，去下载");
                }
            }
        }

    }

    /**
     * Fixes the page geometry from the new size; e.g. 1080px wide with 75px padding gives
     * textWidth 930, or 861 in RIGHT mode at density 3, and 2340px high with a 132px footer and
     * 80px cutout gives availableHeight 1996.
     */
    void onSizeChanged(int w, int h) {
        int readType = ReadSettings.getInstance().getReadArea();
        notchHeight = ImmersionBar.getNotchHeight((Activity) context);
        viewWidth = w;
        viewHeight = h;
        textWidth = w - horizontalPadding * 2;
        contentWidth = w - horizontalPadding * 2;
        imageMaxHeight = w * 3 / 5;
        if (ReadSettings.getInstance().getSegmentMode() == SegmentMode.RIGHT) {
            textWidth = textWidth - segmentBarWidth;
        }
        availableHeight = viewHeight - footerHeight * 2 - Math.max(notchHeight, 0);
        if (readType == 2) {
            availableHeight = availableHeight - extraTopOffset;
        }
        pageView.initAnimation();
        // The first sizing opens the chapter; later sizings repaginate through updateLayout.
        if (!firstChapterLoaded) {
            pageView.refreshCurrent(false);
            openCurrentChapter();
        } else {
            updateLayout();
        }
    }

    /**
     * Turns back within the chapter when possible; otherwise moves to the previous chapter's last
     * page, or an empty placeholder while it loads, then preloads the one before.
     */
    public boolean prevPage() {
        if (!canTurnPage()) {
            return false;
        } else if (pageStatus == STATUS_READY) {
            TxtPage page = getPrevPage();
            if (page != null) {
                lastPage = curPage;
                curPage = page;
                pageView.resetAnimation();
                return true;
            }
        }
        if (!hasPrevChapter()) return false;
        lastPage = curPage;
        boolean cached = retreatToPrevChapter(false);
        if (cached) {
            curPage = getLastPage();
        } else {
            curPage = new TxtPage();
        }
        pageView.resetAnimation();
        preloadPrevChapter();
        return true;
    }


    /**
     * Recomputes spacing, padding and geometry from the settings and drops both preloaded
     * chapters, since they were paginated with the old sizes; only a READY chapter is repaginated.
     */
    public void updateLayout() {
        int readType = ReadSettings.getInstance().getReadArea();
        if (pageView != null) {
            pageView.initAnimation();
        }
        lineSpacing = getLineSpacing(ReadSettings.getInstance().getParaLine());
        titleLineSpacing = getTitleLineSpacing(ReadSettings.getInstance().getParaLine());
        paraLineSpacing = lineSpacing * 2;
        paraSpacing = titleLineSpacing * 2;
        horizontalPadding = getHorizontalPadding(ReadSettings.getInstance().getParaPage());
        footerHeight = SizeUtils.dp2px(FOOTER_HEIGHT_DP);
        textWidth = viewWidth - horizontalPadding * 2;
        contentWidth = viewWidth - horizontalPadding * 2;
        imageMaxHeight = viewWidth * 3 / 5;
        if (ReadSettings.getInstance().getSegmentMode() == SegmentMode.RIGHT) {
            textWidth = textWidth - segmentBarWidth;
        }
        availableHeight = viewHeight - footerHeight * 2 - Math.max(notchHeight, 0);
        if (readType == 2) {
            availableHeight = availableHeight - extraTopOffset;
        }
        this.prevPages = null;
        this.nextPages = null;
        if (pageStatus == STATUS_READY) {
            loadChapter(false, null, false);
        }
        if (pageView != null) {
            pageView.refreshCurrent(false);
        }
    }

    /**
     * Repaginates currentChapter, or the given chapter, and chooses the page: the last one when
     * isLast, the recorded paragraph's page unless isSkip, else the first. On failure curPages
     * becomes null and the status FAILED.
     */
    public void loadChapter(boolean isLast, Chapter chapter, boolean isSkip) {
        try {
            if (chapter != null) {
                currentChapter = chapter;
            }
            readRecord = ReadRecordCache.getInstance().getRecordByNovelId(Integer.parseInt(bookId));
            curPages = loadChapterPages(currentChapter);
            int readParagraph = -1;
            if (curPages.isEmpty()) {
                pageStatus = STATUS_EMPTY;

                // 创建一个空页面
                TxtPage page = new TxtPage();
                page.setLines(new ArrayList<>(1));
                curPages.add(page);
            } else {
                pageStatus = STATUS_READY;
                if (isLast) {
                    curPage = getPage(curPages.size() - 1);
                } else if (readRecord != null && currentChapter != null && readRecord.getChapter_id() == currentChapter.getChapterId() && readRecord.getPara() != 0 && !isSkip) {
                    int recordPage = -1;
                    for (int i = 0; i < curPages.size(); i++) {
                        TxtPage page = curPages.get(i);
                        if (page.getLines() != null && !page.getLines().isEmpty()) {
                            List<Line> lines = page.getLines();
                            if (lines != null && !lines.isEmpty()) {
                                for (int j = 0; j < lines.size(); j++) {
                                    if (lines.get(j).getCommentIndex() == readRecord.getPara()) {
                                        recordPage = i;
                                    }
                                }
                            }
                        }
                    }
                    if (recordPage != -1 && recordPage < curPages.size()) {
                        curPage = getPage(recordPage);
                        readParagraph = recordPage;
                    } else {
                        curPage = getPage(0);
                    }
                } else {
                    curPage = getPage(0);
                }

                lastPage = curPage;
            }

            if (!firstChapterLoaded) {
                firstChapterLoaded = true;
                if (chapterChangeListener != null) {
                    chapterChangeListener.onFirstChapterLoaded();
                }
            }
            notifyChapterChange(curPage == null ? 0 : curPage.getPosition());
            notifyPageListChanged(isSkip ? 0 : readParagraph);
        } catch (Exception e) {
            curPages = null;
            pageStatus = STATUS_FAILED;
        }

        pageView.refreshCurrent(false);
    }


    /**
     * Walks the page's rows with the same steps as drawContent, adds a 32dp gap, and returns
     * availableHeight minus that height, never below 0.
     */
    public int getRemainingHeight(TxtPage curTxtPage) {
        int canvasY = 0;
        int lineSpacingHeight = lineSpacing + contentTextSize;
        int paraSpacingHeight = paraLineSpacing + contentTextSize;
        int titleLineLeight = titleLineSpacing + titleTextSize;
        int titleParaLineHeight = paraSpacing + titleTextSize;
        List<NovelDraw> draws = curTxtPage.getDraws();
        List<NovelDraw> preDraws = curTxtPage.getPreDraws();
        int drawOriginWidth;
        int drawOriginHeight;
        int drawHeightInt;
        if (curTxtPage.getTitleLines() > 0) {
            canvasY = SizeUtils.dp2px(72) + Math.max(notchHeight, 0);
        }
        for (int i = 0; i < curTxtPage.getTitleLines(); i++) {
            if (i == curTxtPage.getTitleLines() - 1) {
                canvasY += titleParaLineHeight + paraLineSpacing;
            } else {
                canvasY += titleLineLeight;
            }
        }
        if (curTxtPage.getTitleLines() == 0) {
            canvasY = SizeUtils.dp2px(51) + Math.max(notchHeight, 0);
        }
        if (preDraws != null && preDraws.size() > 0) {
            NovelDraw novelDraw = preDraws.get(0);
            drawOriginWidth = novelDraw.getWidthInt();
            drawOriginHeight = novelDraw.getHeightInt();
            if (novelDraw.isVertical()) {
                drawHeightInt = this.imageMaxHeight;
            } else {
                drawHeightInt = this.imageMaxHeight * drawOriginHeight / drawOriginWidth;
            }

            canvasY += drawHeightInt + paraLineSpacing + SizeUtils.dp2px(40);
        }
        for (int i = curTxtPage.getTitleLines(); i < curTxtPage.getLines().size(); i++) {
            Line line = curTxtPage.getLines().get(i);
            String paragraph = line.getText();
            if (paragraph.endsWith("\n")) {
                canvasY += paraSpacingHeight;
                NovelDraw novelDraw = findDraw(draws, line.getCommentIndex());
                if (novelDraw != null) {
                    drawOriginWidth = novelDraw.getWidthInt();
                    drawOriginHeight = novelDraw.getHeightInt();
                    if (novelDraw.isVertical()) {
                        drawHeightInt = this.imageMaxHeight;
                    } else {
                        drawHeightInt = this.imageMaxHeight * drawOriginHeight / drawOriginWidth;
                    }
                    canvasY += drawHeightInt + paraLineSpacing + SizeUtils.dp2px(40);
                }
            } else {
                canvasY += lineSpacingHeight;
            }
        }
        canvasY += SizeUtils.dp2px(32);
        canvasY = availableHeight - canvasY;
        return Math.max(canvasY, 0);
    }

    /**
     * Jumps without the reload being treated as a refresh.
     */
    public void skipToChapter(int chapter, boolean needChangeRecord) {
        jumpToChapter(chapter, needChangeRecord, false);
    }

    /**
     * Discards both preloaded chapters; with needChangeRecord the saved record is read again and
     * the reload jumps to it.
     */
    public void jumpToChapter(int chapter, boolean needChangeRecord, boolean change) {
        chapterIndex = chapter;
        prevPages = null;
        nextPages = null;
        if (chapters != null && chapter > -1 && chapter < chapters.size()) {
            currentChapter = chapters.get(chapter);
            needRecordJumpFlag = needChangeRecord;
            if (needChangeRecord) {
                readRecord = ReadRecordCache.getInstance().getRecordByNovelId(Integer.parseInt(bookId));
            }
            reloadCurrentChapter(change);
        }
    }

    /**
     * 重新加载当前章节
     *
     * @param isChange 是否为刷新，刷新时不跳转到阅读记录所在页
     */
    public void reloadCurrentChapter(boolean isChange) {
        if (!pageView.isReady()) {
            return;
        }
        pageStatus = STATUS_LOADING;
        pageView.refreshCurrent(false);
        try {
            curPages = loadChapterPages(currentChapter);
            int readParagraph = -1;
            if (curPages.isEmpty()) {
                pageStatus = STATUS_EMPTY;
                TxtPage page = new TxtPage();
                page.setLines(new ArrayList<>(1));
                curPages.add(page);
            } else {
                pageStatus = STATUS_READY;
                if (readRecord != null && currentChapter != null && readRecord.getChapter_id() == currentChapter.getChapterId() && readRecord.getPara() != 0 && needRecordJumpFlag) {
                    int recordPage = -1;
                    for (int i = 0; i < curPages.size(); i++) {
                        TxtPage page = curPages.get(i);
                        if (page.getLines() != null && !page.getLines().isEmpty()) {
                            List<Line> lines = page.getLines();
                            if (lines != null && !lines.isEmpty()) {
                                for (int j = 0; j < lines.size(); j++) {
                                    if (lines.get(j).getCommentIndex() == readRecord.getPara()) {
                                        recordPage = i;
                                    }
                                }
                            }
                        }
                    }
                    if (recordPage != -1 && recordPage < curPages.size()) {
                        curPage = getPage(recordPage);
                        readParagraph = recordPage;
                    } else {
                        curPage = getPage(0);
                    }
                    needRecordJumpFlag = false;
                } else {
                    curPage = getPage(0);
                }
                lastPage = curPage;
            }
            notifyChapterChange(curPage == null ? 0 : curPage.getPosition());
            notifyPageListChanged(isChange ? 0 : readParagraph);
        } catch (Exception e) {
            if (chapterChangeListener != null) {
                chapterChangeListener.requestChapters(currentChapter, false, isChange);
            }
        }
        pageView.refreshCurrent(false);
    }

    /**
     * Refuses while loading; lands on the first page of the next chapter or on a placeholder.
     */
    public boolean nextChapter() {
        if (!hasNextChapter()) return false;
        if (pageStatus == STATUS_LOADING) return false;
        boolean cached = advanceToNextChapter();
        if (cached) {
            curPage = getPage(0);
        } else {
            curPage = new TxtPage();
        }
        pageView.refreshCurrent(false);
        return true;
    }

    /**
     * Lands on the first page of the previous chapter, not its last, unlike prevPage.
     */
    public boolean prevChapter(boolean fromClick) {
        if (!hasPrevChapter()) {
            return false;
        }
        if (pageStatus == STATUS_LOADING) return false;
        boolean cached = retreatToPrevChapter(fromClick);
        if (cached) {
            curPage = getPage(0);
        } else {
            curPage = new TxtPage();
        }
        pageView.refreshCurrent(false);
        return true;
    }

    /**
     * 设置当前的电量
     */
    public void setBatteryLevel(int level) {
        this.batteryLevel = level;
        if (!pageView.isAnimating()) {
            pageView.refreshCurrent(true);
        }
    }

    /**
     * current is the chapterIndex sent with the download request; the result is dropped if the
     * reader has moved since. The chapter's purchase and version fields are updated before it is
     * paginated.
     */
    public void onNextChapterDownloaded(int current, String isFree, String isBuy, int version) {
        if (current != chapterIndex) {
            return;
        }
        try {
            Chapter next = chapters.get(current + 1);
            next.setIsBuy(isBuy);
            next.setIsFee(isFree);
            next.setVersion(version);
            nextPages = loadChapterPages(next);
            L.e(TAG, "解析下载后的下一章");
        } catch (Exception e) {
            nextPages = null;
            L.e(TAG, "解析下载后的下一章失败");
        }
    }

    /**
     * The index follows the chapter's sort number only once the full chapter list is loaded.
     */
    public void setCurrentChapter(Chapter chapter) {
        currentChapter = chapter;
        if (chapters.size() > 1) {
            chapterIndex = currentChapter.getSortNum();
        }
    }

    public void onPrevChapterDownloaded(int current, String isFree, String isBuy, int version) {
        if (current != chapterIndex) {
            return;
        }
        try {
            Chapter prev = chapters.get(current - 1);
            prev.setIsFee(isFree);
            prev.setIsBuy(isBuy);
            prev.setVersion(version);
            prevPages = loadChapterPages(prev);
            L.e(TAG, "解析下载后的上一章");
        } catch (Exception e) {
            prevPages = null;
            L.e(TAG, "解析下载后的上一章失败");
        }
    }

    /**
     * Installs the full chapter list, taking chapterIndex from the current chapter's sort number,
     * then preloads both neighbours.
     */
    public void onCategoryLoaded(List<Chapter> newChapters) {
        inCategoryMode = true;
        chapterIndex = currentChapter.getSortNum();
        inCategoryMode = true;
        chapters.clear();
        chapters.addAll(newChapters);
        if (chapterChangeListener != null) {
            chapterChangeListener.onCategoryFinish(chapters);
        }
        preloadPrevChapter();
        preloadNextChapter();
    }

    /**
     * Body and segments are skipped for isSkyUpdate, which only refreshes the footer; segments
     * come after the body because they read paraRects.
     */
    void drawPage(Bitmap bitmap, boolean isSkyUpdate, boolean isListen) {
        drawHeaderFooter(pageView.getBgBitmap(), isSkyUpdate);
        if (!isSkyUpdate) {
            drawContent(bitmap, isListen);
            drawSegments(bitmap);
        }
        pageView.invalidate();
    }

    /**
     * Saves the style, resolves its colors and recolors every paint; new pages are not laid out
     * because only colors change.
     */
    public void applyPageStyle(PageStyle style) {
        ReadSettings.getInstance().setReadBgStyle(style);
        // 配置Style Color
        fontColor = ContextCompat.getColor(context, style.getFontColor());
        timeColor = ContextCompat.getColor(context, style.getTimeColor());
        segmentCountColor = ContextCompat.getColor(context, R.color.white);
        bgColor = ContextCompat.getColor(context, style.getBgColor());
        selectColor = ContextCompat.getColor(context, style.getSelectColor());
        segmentLineColor = ContextCompat.getColor(context, style.getSegmentLine());
        segmentBgColor = ContextCompat.getColor(context, style.getSegmentBg());
        segmentMaxBgColor = ContextCompat.getColor(context, style.getSegmentMaxBg());
        segmentMaxBgColor = ContextCompat.getColor(context, style.getSegmentMaxBg());

        headerPaint.setColor(timeColor);
        titlePaint.setColor(fontColor);
        contentPaint.setColor(fontColor);
        batteryPaint.setColor(timeColor);
        tipPaint.setColor(timeColor);
        chapterNamePaint.setColor(timeColor);
        segmentCountPaint.setColor(segmentCountColor);
        segmentLinePaint.setColor(segmentLineColor);
        segmentBgPaint.setColor(segmentBgColor);
        segmentMaxPaint.setColor(segmentMaxBgColor);
        selectPaint.setColor(selectColor);
        pageView.refreshWithListen(false, true);
    }

    /**
     * Pushes the new sizes into the content and title paints, drops the preloaded chapters and
     * repaginates a READY chapter.
     */
    public void setTextSize(int textSize) {

        applyTextSize(textSize);
        contentPaint.setTextSize((float) contentTextSize);
        titlePaint.setTextSize((float) titleTextSize);

        prevPages = null;
        nextPages = null;
        if (pageStatus == STATUS_READY) {
            loadChapter(false, null, false);
            if (curPages != null && curPage.getPosition() >= curPages.size()) {
                curPage.setPosition(curPages.size() - 1);
            }

            if (curPages != null && curPage != null && curPage.getPosition() < curPages.size()) {
                curPage = curPages.get(curPage.getPosition());
            }
        }

        pageView.refreshCurrent(false);
    }

    public void clearSegmentNums() {
        this.segmentNums.clear();
    }

    public List<SegmentClick> getSegmentClicks() {
        return segmentClicks;
    }

    /**
     * Redraws the background with rectangles grown 6px on each side behind the selected paragraph,
     * then redraws text and segments onto the next bitmap with isListen set so no onPageDraw is
     * sent.
     */
    void drawHighlight(ParaRect pageRect) {
        drawHeaderFooter(pageView.getBgBitmap(), false);
        List<Rect> rects = pageRect.getList();
        if (rects != null && !rects.isEmpty()) {
            Canvas canvas = new Canvas(pageView.getBgBitmap());
            for (int i = 0; i < rects.size(); i++) {
                Rect rect = rects.get(i);
                Rect backgroundRect = new Rect(rect.left - 6, rect.top - 6, rect.right + 6, rect.bottom + 6);
                canvas.drawRect(backgroundRect, selectPaint);
            }

        }
        drawContent(pageView.getNextBitmap(), true);
        drawSegments(pageView.getNextBitmap());
        pageView.invalidate();
    }

    public void drawCurrentPage() {
        drawCurrentPage(pageView.getNextBitmap(), false);
    }

    public void setAutoRead(boolean reading) {
        this.autoRead = reading;
    }

    public TxtPage getCurPage() {
        return curPage;
    }

    public List<ParaRect> getParaRects() {
        return paraRects;
    }

    /**
     * 书名
     *
     * @param bookName 书名
     */
    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setNovelDetail(NovelDetail novelDetail) {
        this.novelDetail = novelDetail;
    }

    public void setChapterChangeListener(OnChapterChangeListener chapterChangeListener) {
        this.chapterChangeListener = chapterChangeListener;
    }

    /**
     * Draws without suppressing onPageDraw.
     */
    void drawCurrentPage(Bitmap bitmap, boolean isSkyUpdate) {
        drawPage(bitmap, isSkyUpdate, false);
    }

    public void setPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public ArrayList<TxtPage> getCurPages() {
        return curPages;
    }

    /**
     * Returns the chapter text one paragraph per line; throwing signals that the chapter is not
     * available locally.
     */
    protected abstract BufferedReader openChapterReader(Chapter chapter, String bookId) throws Exception;

    /**
     * Receives page events: the page shown, each draw, the plain text of the page, the page count
     * and the whole page list.
     */
    public interface OnPageChangeListener {
        void onPageChange(int pos, Chapter chapter, TxtPage page);

        void onPageDraw(int pos, Chapter chapter, TxtPage page);

        void onPageContent(String content);

        void onPageCountChange(int count);

        void onPageListChanged(List<TxtPage> curPage, int chapterIndex, String chapterName, int readParagraph);
    }

    /**
     * Receives chapter events and handles fetching chapters that could not be read locally.
     */
    public interface OnChapterChangeListener {
        void onChapterChange(Chapter chapter, int readParagraph);

        void requestChapters(Chapter chapter, boolean isNext, boolean isChange);

        void onCategoryFinish(List<Chapter> chapters);

        void onFirstChapterLoaded();

        void onLastChapter();

        void onNextChapter(Chapter chapter, int chapterIndex);

        void preloadNext(Chapter chapter, int chapterIndex);

        void preloadPrev(Chapter chapter, int chapterIndex);
    }

}
