/*
 * Backs a screen of followed circles. Each public method starts one model request, passes it
 * through `bindToLifecycle()`, and sends the outcome to the view. `loadFollows` forwards a page of
 * `TagCircles` entries. `followCircle` and `unfollowCircle` both call the model's `follow` with
 * the topic id as a String and report back through `onFollowSucc` with true or false.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.server.bean.TagCircles;
import com.garrolin.apphub.ui.contracts.CircleFollowContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.community.model.CircleFollowModel;

import io.reactivex.rxjava3.functions.Consumer;

public class CircleFollowPresenter extends BasePresenter<CircleFollowContract.IView, CircleFollowContract.IModel> {
    /**
     * Builds a new `CircleFollowModel` for the view. The two-argument constructor accepts any
     * `IModel` instead.
     */
    public CircleFollowPresenter(CircleFollowContract.IView iView) {
        this(iView, new CircleFollowModel());
    }

    public CircleFollowPresenter(CircleFollowContract.IView iView, CircleFollowContract.IModel iModel) {
        super(iView, iModel);
    }

    public void loadFollows(int type, int page) {
        getM().getFollows(type, page)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<TagCircles>>() {
                    @Override
                    public void accept(ListResult<TagCircles> result) throws Exception {
                        // A null result or null data list is dropped, so the view receives neither
                        // `onResult` nor `onError` for that request.
                        if (result != null && result.getData() != null) {
                            getV().onResult(result.getData());
                        }
                    }
                }, e -> onLoadFollowsError(e));
    }

    private void onLoadFollowsError(Throwable e) throws Throwable {
        getV().onError(e);
    }

    /**
     * `topicId` is turned into a String for the model, e.g. 42 becomes "42". On success the view
     * gets `onFollowSucc` with the position, false and the numeric `topicId`.
     */
    public void unfollowCircle(int topicId, int position, boolean isImg) {
        getM().follow(String.valueOf(topicId), isImg)
                .compose(bindToLifecycle())
                .subscribe(result -> onUnfollowResult(position, topicId, result), e -> onUnfollowError(e));
    }

    private void onUnfollowResult(int position, int topicId, NullResult result) throws Throwable {
        getV().onFollowSucc(position, false, topicId);
    }

    /**
     * Shows a fixed unfollow-failed message, and the throwable itself is not handed to the view.
     */
    private void onUnfollowError(Throwable e) throws Throwable {
        getV().showMessage("取消关注失败！");
    }

    public void followCircle(int topicId, int position, boolean isImg) {
        getM().follow(String.valueOf(topicId), isImg)
                .compose(bindToLifecycle())
                .subscribe(result -> onFollowResult(position, topicId, result), e -> onFollowError(e));
    }

    private void onFollowResult(int position, int topicId, NullResult result) throws Throwable {
        getV().onFollowSucc(position, true, topicId);
    }

    /**
     * Like the unfollow path, this shows a fixed message and does not pass the throwable on.
     */
    private void onFollowError(Throwable e) throws Throwable {
        getV().showMessage("关注失败！");
    }
}
