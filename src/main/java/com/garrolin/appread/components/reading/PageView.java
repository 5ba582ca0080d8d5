/*
 * Hosts one reading page. It paints through a PageAnimation, feeds touch gestures and programmatic
 * page turns to it, and overlays inserted child views such as author words, scroll drawings and a
 * novel frame. A PageLoader made once by createLoader supplies the content, and the animation
 * calls back through pageChangeListener, which moves the loader and notifies the TouchListener.
 * onSizeChanged marks the view ready, and the refresh and insert methods do nothing before that.
 * Drawing, touches and turns expect initAnimation and setTouchListener to have run.
 */
package com.garrolin.appread.components.reading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.appread.components.NovelFrameView;
import com.garrolin.appread.components.ScrollDraws;
import com.garrolin.appread.components.WordView;
import com.garrolin.appread.components.reading.animation.CoverAnimation;
import com.garrolin.appread.components.reading.animation.NoneAnimation;
import com.garrolin.appread.components.reading.animation.PageAnimation;
import com.garrolin.appread.components.reading.animation.ScrollAnimation;
import com.garrolin.appread.components.reading.animation.SimulationAnimation;
import com.garrolin.appread.components.reading.animation.SlideAnimation;
import com.garrolin.appread.components.reading.animation.VerticalAnimation;
import com.garrolin.appread.managers.ReadSettings;
import com.garrolin.appread.server.bean.NovelDetail;
import com.garrolin.appread.server.bean.reading.PageMode;
import com.garrolin.appread.server.bean.reading.PageStyle;
import com.garrolin.appread.server.bean.reading.ParaRect;
import com.garrolin.appread.server.bean.reading.SegmentClick;
import com.garrolin.appread.server.bean.reading.SegmentMode;
import com.garrolin.libservice.server.bean.reading.AuthorWord;
import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.bean.reading.NovelDraw;

import java.util.List;

public class PageView extends FrameLayout {
    public static final String TAG = PageView.class.getSimpleName();
    private int viewWidth;
    private int viewHeight;
    /**
     * Set in onSizeChanged; the insert and refresh methods return early until then.
     */
    private boolean ready;
    private PageLoader loader;
    private boolean touchEnabled = true;
    private PageAnimation animation;
    private TouchListener touchListener;
    private OnSegmentClickListener segmentClickListener;
    /**
     * Fetched again from insertListener on every add call; when shown, it is this view's only
     * child.
     */
    private ViewGroup insertLayout;
    private OnInsertListener insertListener;
    /**
     * When non-null, dispatchDraw renders the child views into this bitmap instead of the screen
     * canvas.
     */
    public Bitmap cacheBitmap;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * setWillNotDraw(false) is needed because a FrameLayout skips onDraw by default, and onDraw is
     * where the animation paints the page.
     */
    public PageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Shows the insert layout only when a page is loaded and the layout has children. Clearing
     * first keeps the layout as the single child.
     */
    private void refreshInsertView(){
        if (loader != null
                && loader.getCurPage() != null
                && insertLayout != null
                && insertLayout.getChildCount() > 0) {
            removeAllViews();
            addView(insertLayout);
        }
    }

    /**
     * Notifies the touch listener before asking the loader, and returns whether the loader
     * actually moved.
     */
    private boolean goNext() {
        touchListener.nextPage();
        return loader.nextPage();
    }

    private boolean goPrev() {
        touchListener.prePage();
        return loader.prevPage();
    }

    /**
     * Returns the first segment whose rectangle, widened by 8 dp on every side, strictly contains
     * the point, or null. For example, with dp2px(8) = 24, a rect spanning left 100 to right 200
     * accepts x from 77 to 223.
     */
    private SegmentClick findSegmentAt(int x, int y) {
        if (!loader.getSegmentClicks().isEmpty()) {
            List<SegmentClick> list = loader.getSegmentClicks();
            for (int i = 0; i < list.size(); i++) {
                Rect rect = list.get(i).getRect();
                if (x > rect.left - SizeUtils.dp2px(8)
                        && x < rect.right + + SizeUtils.dp2px(8)
                        && y > rect.top - SizeUtils.dp2px(8)
                        && y < rect.bottom + SizeUtils.dp2px(8)) {
                    return loader.getSegmentClicks().get(i);
                }
            }
        }
        return null;
    }

    /**
     * Answering hasNext or hasPrev already moves the loader, so each query from the animation is a
     * real page change.
     */
    private PageAnimation.OnPageChangeListener pageChangeListener = new PageAnimation.OnPageChangeListener() {
        @Override
        public boolean hasNext() {
            return goNext();
        }

        @Override
        public boolean hasPrev() {
            return goPrev();
        }

        @Override
        public void pageCancel() {
            onPageCancel();
        }

    };

    /**
     * After a cancelled turn the loader settles on its current page. Inserted views stay only for
     * pages that have drawings or are of type 1; otherwise every child is removed.
     */
    private void onPageCancel() {
        touchListener.cancel();
        loader.resolveCurrentPage();
        if (loader == null
                || loader.getCurPage() == null) {
            removeAllViews();
        } else if (loader.getCurPage().getDraws() != null
                || loader.getCurPage().getType() == 1) {
            refreshInsertView();
        } else {
            removeAllViews();
        }
    }

    /**
     * Gesture state: the down position and whether the finger has passed the touch slop.
     */
    private boolean moved;
    private int downX;
    private int downY;
    private int downRawX;
    private int downRawY;
    /**
     * While true, touches never reach the animation and any tap calls center.
     */
    private boolean listening = false;

    /**
     * Both programmatic turns report true even when there is no page to turn to.
     */
    public boolean turnNext() {
        startTurn(PageAnimation.Direction.NEXT);
        return true;
    }

    public boolean turnPrev() {
        startTurn(PageAnimation.Direction.PRE);
        return true;
    }

    /**
     * Fakes a touch at the bottom-right corner for next and the bottom-left corner for previous,
     * matching the edge a swipe would start from. If the loader has no page, the animation is
     * given its direction but not started. Without a touch listener nothing happens.
     */
    private void startTurn(PageAnimation.Direction direction) {
        if (touchListener == null) return;
        abortAnimation();
        if (direction == PageAnimation.Direction.NEXT) {
            int x = viewWidth;
            int y = viewHeight;
            animation.setStartPoint(x, y);
            animation.setTouchPoint(x, y);
            Boolean hasPage = goNext();
            animation.setDirection(direction);
            if (!hasPage) return;
        } else {
            int x = 0;
            int y = viewHeight;
            animation.setStartPoint(x, y);
            animation.setTouchPoint(x, y);
            animation.setDirection(direction);
            Boolean hasPage = goPrev();
            if (!hasPage) return;
        }
        animation.startAnim();
        postInvalidate();
    }

    public void abortAnimation() {
        if (animation != null) {
            animation.abortAnim();
        }
    }

    /**
     * The framework calls this during drawing, so the animation advances its scroller once per
     * frame.
     */
    @Override
    public void computeScroll() {
        animation.scrollAnim();
        super.computeScroll();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
       // Children are drawn only when there is a current page. Exceptions are caught and printed,
       // so a failing child draw does not escape the draw pass.
       try {
            if (cacheBitmap != null){
                canvas = new Canvas(cacheBitmap);
            }
            if (loader != null
                    && loader.getCurPage() != null){
                super.dispatchDraw(canvas);
            }
       } catch (Exception e){
           e.printStackTrace();
       }
    }

    /**
     * Stores the bitmap, appends a WordView to the insert layout and shows the layout. The call is
     * ignored before layout or when no insert listener is set, and a null layout clears all
     * children.
     */
    public void addWords(int top, List<AuthorWord> list, boolean hasTop, String bookId, Bitmap bitmap, String bookName) {
        if (!ready) return;
        if (insertListener == null) return;
        cacheBitmap = bitmap;
        insertLayout = insertListener.getInsertLayout();
        if (insertLayout == null) {
            removeAllViews();
            return;
        }
        insertLayout.addView(new WordView(getContext(), list, hasTop, bookId, top, bookName));
        refreshInsertView();
    }

    /**
     * Follows the same steps as addWords but appends a ScrollDraws view.
     */
    public void addScrollDraws(int top, Bitmap bitmap, NovelDraw novelDraw, int width) {
        if (!ready) return;
        if (insertListener == null) return;
        cacheBitmap = bitmap;
        insertLayout = insertListener.getInsertLayout();
        if (insertLayout == null) {
            removeAllViews();
            return;
        }
        insertLayout.addView(new ScrollDraws(getContext(), top, novelDraw, width));
        refreshInsertView();
    }

    /**
     * Follows the same steps as addWords but appends a NovelFrameView.
     */
    public void addNovelFrame(Bitmap bitmap, NovelDetail novelDetail) {
        if (!ready) return;
        if (insertListener == null) return;
        cacheBitmap = bitmap;
        insertLayout = insertListener.getInsertLayout();
        if (insertLayout == null) {
            removeAllViews();
            return;
        }
        insertLayout.addView(new NovelFrameView(getContext(), novelDetail));
        refreshInsertView();
    }

    public Bitmap getBgBitmap() {
        if (animation == null) return null;
        return animation.getBgBitmap();
    }

    public Bitmap getNextBitmap() {
        if (animation == null) return null;
        return animation.getNextBitmap();
    }

    /**
     * The current page is redrawn into the animation's next bitmap.
     */
    public void refreshCurrent(boolean isUpdate){
        if (!ready) return;
        loader.drawCurrentPage(getNextBitmap(), isUpdate);
    }

    public void refreshWithListen(boolean isUpdate, boolean isListen) {
        if (!ready) return;
        loader.drawPage(getNextBitmap(), isUpdate, isListen);
    }

    /**
     * Slide and scroll animations reset their bitmaps before the current page is redrawn without
     * update.
     */
    public void resetAnimation() {
        if (!ready) return;
        if (animation instanceof SlideAnimation)
        ((SlideAnimation) animation).resetBitmap();
        else if (animation instanceof ScrollAnimation) {
            ((ScrollAnimation) animation).resetBitmap();
        }
        loader.drawCurrentPage(getNextBitmap(), false);
    }

    /**
     * Highlights only the first paragraph rect whose comment index matches. Nothing is drawn if no
     * rect matches or the list is null or empty.
     */
    public void highlightComment(int commentIndex){
        List<ParaRect> rects = loader.getParaRects();
        if (rects == null || rects.size() <= 0) return;
        for (int i = 0; i < rects.size(); i++){
            ParaRect rect = rects.get(i);
            if (commentIndex == rect.getCommentIndex()){
                loader.drawHighlight(rect);
                break;
            }
        }
    }

    /**
     * Stops and clears the animation and drops both references. A later createLoader then builds a
     * new loader.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animation != null) {
            animation.abortAnim();
            animation.clear();
        }
        loader = null;
        animation = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        animation.draw(canvas);
    }

    /**
     * The stored size is used by the turn start points and the center tap area.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        ready = true;
        if (loader != null) {
            loader.onSizeChanged(w, h);
        }
        postInvalidate();
    }

    /**
     * Covers the middle third of the view on both axes. It is built on the first tap and then
     * kept; for example, 1080x1920 gives (360, 640, 720, 1280).
     */
    private RectF centerRect = null;

    /**
     * While touch is disabled, only ACTION_DOWN is handled, and it asks touchListener.onTouch
     * again whether to accept the gesture. Every event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (!touchEnabled && event.getAction() != MotionEvent.ACTION_DOWN) return true;
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                moved = false;
                touchEnabled = touchListener.onTouch();
                if (!listening) {
                    animation.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                ViewConfiguration configuration = ViewConfiguration.get(getContext());
                int slop = configuration.getScaledTouchSlop();
                // Once the finger leaves the slop square, the gesture counts as a drag until it
                // ends; moves inside the square never reach the animation.
                if (!moved) {
                    moved = Math.abs(downX - event.getX()) > slop || Math.abs(downY - event.getY()) > slop;
                }
                if (moved && !listening){
                    animation.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap with no drag is checked in this order: listening mode, then a segment
                // click, then the center area, and each of these consumes the tap. Any other tap,
                // and the end of a drag, goes to the animation.
                if (!moved) {
                    if (centerRect == null) {
                        centerRect = new RectF(viewWidth / 3, viewHeight / 3, viewWidth * 2 / 3, viewHeight * 2 / 3);
                    }
                    if (listening) {
                        if (touchListener != null) {
                            touchListener.center();
                        }
                        return true;
                    }
                    SegmentClick segmentClick = findSegmentAt((int) event.getRawX(), (int) event.getRawY());
                    // When the segment mode is HIDE or no segment listener is set, the tap falls
                    // through to the center check.
                    if (segmentClick != null && ReadSettings.getInstance().getSegmentMode() != SegmentMode.HIDE) {
                        if (segmentClickListener != null) {
                            segmentClickListener.onDialogClick(segmentClick);
                            return true;
                        }
                    }
                    if (centerRect.contains(x, y)) {
                        if (touchListener != null) {
                            touchListener.center();
                        }
                        return true;
                    }
                }
                if (!listening){
                    animation.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (moved && !listening) {
                    animation.onTouchEvent(event);
                }
                break;
        }
        return true;
    }

    /**
     * Returns the existing loader if one exists, ignoring the arguments of later calls. A size
     * that is already known is passed on at once, because onSizeChanged may have run before the
     * loader existed.
     */
    public PageLoader createLoader(final String bookId, final Chapter chapter) {
        if (loader != null) return loader;
        loader = new FilePageLoader(this, bookId, chapter);
        if (viewWidth != 0 || viewHeight != 0) {
            loader.onSizeChanged(viewWidth, viewHeight);
        }
        return loader;
    }

    public boolean isAnimating() {
        if (animation == null) return false;
        return animation.isRunning();
    }

    /**
     * Needs a known size. Page modes without a case here leave the current animation unchanged.
     */
    void initAnimation() {
        if (viewWidth == 0 || viewHeight == 0) return;
        PageMode pageMode = ReadSettings.getInstance().getReadPageMode();
        switch (pageMode) {
            case NONE:
                animation = new NoneAnimation(viewWidth, viewHeight, this, pageChangeListener);
                break;
            case SIMULATION:
                animation = new SimulationAnimation(viewWidth, viewHeight, this, pageChangeListener);
                break;
            case COVER:
                animation = new CoverAnimation(viewWidth, viewHeight, this, pageChangeListener);
                break;
            case VERTICAL:
                animation = new VerticalAnimation(viewWidth, viewHeight, this, pageChangeListener);
                break;
            default:
                break;
        }
    }

    public void removeAllPages(){
        removeAllViews();
    }

    public void setListen(boolean listen){
        listening = listen;
    }

    public void setOnInsertListener(OnInsertListener insertListener) {
        this.insertListener = insertListener;
    }

    public void setOnSegmentClickListener(OnSegmentClickListener segmentClickListener) {
        this.segmentClickListener = segmentClickListener;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * getBgColor provides a color resource id, which is resolved here into the background color.
     */
    public void setPageStyle(PageStyle pageStyle) {
        setBackgroundColor(getContext().getResources().getColor(pageStyle.getBgColor()));
    }

    public interface TouchListener {
        boolean onTouch();

        void prePage();

        void nextPage();

        void cancel();

        void center();
    }

    public interface OnSegmentClickListener {
        void onDialogClick(SegmentClick segmentClick);
    }

    public interface OnInsertListener {
        ViewGroup getInsertLayout();
    }
}
