/*
 * Backs the screen shown when reading ends. It loads book detail, the fans ranking, recommended
 * books and circle posts, and it sends like, share and auto-subscribe requests. Each call goes
 * through the model, is bound to the view lifecycle, and reports its result or failure through a
 * matching view callback. The like and share success callbacks echo back the list position that
 * was passed in. Recommendation failures are dropped.
 */
package com.garrolin.appread.userinterfaces.controller;

import com.garrolin.appread.server.bean.result.NovelFansResult;
import com.garrolin.appread.server.bean.result.NovelResult;
import com.garrolin.appread.server.bean.result.RecBookResult;
import com.garrolin.appread.userinterfaces.contracts.ReadEndContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.hub.Blog;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.read.model.ReadEndModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * @Description 阅读结束管理
 */
public class ReadEndPresenter extends BasePresenter<ReadEndContract.IView, ReadEndContract.IModel> {
    public ReadEndPresenter(ReadEndContract.IView v) {
        // The default model is a new ReadEndModel; the two-argument constructor lets a caller pass
        // another model.
        this(v, new ReadEndModel());
    }

    public ReadEndPresenter(ReadEndContract.IView v, ReadEndContract.IModel m) {
        super(v, m);
    }

    /**
     * 点赞
     *
     * @param commentId    评论id
     * @param position 位置
     * @param isLike   是否点赞
     */
    public void likeComment(int commentId, int position, boolean isLike) {
        // The server request always sends 1, whatever isLike says. isLike and position only travel
        // back to onLikeSucc.
        getM().likeComment(commentId, 1).compose(bindToLifecycle())
                .subscribe(nullResult -> handleLikeSuccess(position, commentId, isLike, nullResult),
                        throwable -> handleLikeError(commentId, throwable));
    }


    /**
     * 自动订阅下一章
     *
     * @param switchType 开关类型
     * @param resourceId 资源id
     * @param isOpen   是否开启
     * @param msg    是否为开启操作
     */
    public void setAutoSubscribe(String switchType, String resourceId, String isOpen, boolean msg) {
        getM().setAuto(switchType, resourceId, isOpen).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult o) throws Throwable {
                        // msg alone decides the view update and the text: true shows the "turned
                        // on" message, false the "auto-subscribe cancelled" one. isOpen is sent to
                        // the model but never inspected here.
                        getV().onAutoSubscribeReset(msg);
                        getV().showMessage(msg ?"开启成功": "取消自动订阅");
                    }
                }, this::handleAutoError);
    }

    /**
     * 分享
     *
     * @param hubId 动态id
     * @param position 位置
     */
    public void sharePost(int hubId,int position){
        // position is not sent to the server; it only comes back through onShareSucc.
        getM().share(hubId).compose(bindToLifecycle())
                .subscribe(nullResult -> handleShareSuccess(position, nullResult), this::handleShareError);
    }

    private void handleAutoError(Throwable throwable) throws Throwable {
        getV().showMessage(throwable.getMessage());
    }

    /**
     * 加载圈子动态
     *
     * @param circleId 圈子id
     */
    public void loadBlogs(String circleId) {
        // Only circleId varies between calls; the four numbers are the same every time.
        getM().getBlog(circleId, 1, 1, 3, 3).compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<Blog>>() {
                    @Override
                    public void accept(ListResult<Blog> blogListResult) throws Exception {
                        // The list from getData goes to the view with no null or empty check.
                        getV().onListResult(blogListResult.getData());
                    }
                }, this::handleListError);
    }

    /**
     * 获取书籍详情
     *
     * @param bookId 书籍id
     */
    public void loadNovelDetail(String bookId) {
        getM().getDetail(bookId).compose(bindToLifecycle()).subscribe(new Consumer<NovelResult>() {
            @Override
            public void accept(NovelResult novelResult) throws Throwable {
                // When the result or its book is null, the view gets neither detail nor an error
                // callback.
                if (null != novelResult && null != novelResult.getBook()) {
                    getV().onNovelDetail(novelResult.getBook());
                }
            }
        }, this::handleNovelError);
    }

    /**
     * 加载粉丝榜
     *
     * @param bookId 书籍id
     */
    public void loadFans(String bookId) {
        getM().getFans(bookId).compose(bindToLifecycle()).subscribe(new Consumer<NovelFansResult>() {
            @Override
            public void accept(NovelFansResult novelFansResult) throws Exception {
                // When the result or its list is null, onFansList is skipped and onFansError is
                // not called either.
                if (null != novelFansResult && null != novelFansResult.getFansRankList()) {
                    getV().onFansList(novelFansResult.getFansRankList());
                }
            }
        }, this::handleFansError);
    }

    /**
     * 获取推荐阅读
     *
     * @param bookId 书籍id
     */
    public void loadRecBooks(String bookId) {
        getM().getRec(bookId).compose(bindToLifecycle()).subscribe(new Consumer<RecBookResult>() {
            @Override
            public void accept(RecBookResult recBookResult) throws Exception {
                // When the result or its list is null, nothing reaches the view.
                if (null != recBookResult && null != recBookResult.getRecommendBookList()) {
                    getV().onRecBooks(recBookResult.getRecommendBookList());
                }
            }
        }, ReadEndPresenter::ignoreError);
    }

    private void handleListError(Throwable throwable) throws Throwable {
        // The view learns only that loading failed; the throwable is not passed on.
        getV().onListError();
    }

    private void handleNovelError(Throwable throwable) throws Throwable {
        getV().onNovelError(throwable);
    }

    private void handleFansError(Throwable throwable) throws Throwable {
        getV().onFansError();
    }

    /**
     * Recommendation failures end here with no view callback, so that area gets neither data nor
     * an error signal.
     */
    private static void ignoreError(Throwable throwable) throws Throwable {

    }

    private void handleLikeSuccess(int position, int commentId, boolean isLike, NullResult nullResult) throws Throwable {
        getV().onLikeSucc(position, String.valueOf(commentId), isLike);
    }

    /**
     * On failure only the comment id reaches the view; position and isLike are not passed on.
     */
    private void handleLikeError(int commentId, Throwable throwable) throws Throwable {
        getV().onLikeError(String.valueOf(commentId));
    }

    private void handleShareSuccess(int position, NullResult nullResult) throws Throwable {
        getV().onShareSucc(position);
    }

    private void handleShareError(Throwable throwable) throws Throwable {
        // Like the auto-subscribe handler, this shows only the exception message, which may be
        // null.
        getV().showMessage(throwable.getMessage());
    }

}
