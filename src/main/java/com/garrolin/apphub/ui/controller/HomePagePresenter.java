/*
 * Backs a user home page. loadUserPage picks one of two model requests, while follow, unfollow and
 * report each fire one request whose outcome becomes a single view callback. Both page requests
 * end in the same onUserPage and onUserError callbacks, so the view cannot tell which one produced
 * the page. Follow and unfollow failures reach the view as strings: unfollow sends a fixed text
 * and follow sends the throwable's message.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.ui.contracts.HomePageContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.mine.UserPage;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.community.model.HomePageModel;

public class HomePagePresenter extends BasePresenter<HomePageContract.IView, HomePageContract.IModel> {
    public HomePagePresenter(HomePageContract.IView v) {
        this(v, new HomePageModel());
    }

    public HomePagePresenter(HomePageContract.IView v, HomePageContract.IModel m) {
        super(v, m);
    }

    /**
     * hasAuthor picks getAuthorPage over getUserPage for the same userId. For example, true sends
     * the getAuthorPage request and false sends getUserPage, and both deliver a UserPage to the
     * view.
     */
    public void loadUserPage(String userId, boolean hasAuthor) {
        if (hasAuthor) {
            getM().getAuthorPage(userId)
                    .compose(bindToLifecycle())
                    .subscribe(result -> HomePagePresenter.this.authorPageLoaded(result), HomePagePresenter.this::authorPageFailed);
        } else {
            getM().getUserPage(userId)
                    .compose(bindToLifecycle())
                    .subscribe(result -> HomePagePresenter.this.userPageLoaded(result), HomePagePresenter.this::userPageFailed);
        }
    }

    private void authorPageLoaded(UserPage result) throws Throwable {
        getV().onUserPage(result);
    }

    private void authorPageFailed(Throwable throwable) throws Throwable {
        getV().onUserError(throwable);
    }

    private void userPageLoaded(UserPage result) throws Throwable {
        getV().onUserPage(result);
    }

    private void userPageFailed(Throwable throwable) throws Throwable {
        getV().onUserError(throwable);
    }

    public void unfollow(String userId) {
        getM().removeFollow(userId)
                .compose(bindToLifecycle())
                .subscribe(result -> HomePagePresenter.this.unfollowSucceeded(result), HomePagePresenter.this::unfollowFailed);
    }

    private void unfollowSucceeded(NullResult result) throws Throwable {
        getV().onRemoveFollow();
    }

    /**
     * The throwable is discarded, so the view gets the same fixed message string whatever the
     * cause.
     */
    private void unfollowFailed(Throwable throwable) throws Throwable {
        getV().onRemoveFollowError("取消关注失败");
    }

    public void follow(String userId) {
        getM().follow(userId)
                .compose(bindToLifecycle())
                .subscribe(result -> HomePagePresenter.this.followSucceeded(result), HomePagePresenter.this::followFailed);
    }

    private void followSucceeded(NullResult result) throws Throwable {
        getV().onFollowSucc();
    }

    /**
     * Sends getMessage(), which may be null when the throwable was created without a message.
     */
    private void followFailed(Throwable throwable) throws Throwable {
        getV().onFollowError(throwable.getMessage());
    }

    public void reportUser(String targetId, int targetType, int levelCode, int reason) {
        // targetId stays a String here, as the user id does in follow and unfollow. The three int
        // codes pass to the model unchanged.
        getM().report(targetId, targetType, levelCode, reason)
                .compose(bindToLifecycle())
                .subscribe(result -> HomePagePresenter.this.reportSucceeded(result), HomePagePresenter.this::reportFailed);
    }

    private void reportSucceeded(NullResult result) throws Throwable {
        getV().onReportSucc();
    }

    private void reportFailed(Throwable throwable) throws Throwable {
        getV().onReportError(throwable);
    }
}
