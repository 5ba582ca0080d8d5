/*
 * Backs a fan list screen. It loads a user's fans page by page and lets the view remove a follow
 * or follow a user, forwarding each outcome to the view. Every request passes through
 * `bindToLifecycle()` before subscribing.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.ui.contracts.CommunityFansContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.community.model.CommunityFansModel;

import io.reactivex.rxjava3.functions.Consumer;

public class CommunityFansPresenter extends BasePresenter<CommunityFansContract.IView, CommunityFansContract.IModel> {
    public CommunityFansPresenter(CommunityFansContract.IView iView) {
        // Builds a new `CommunityFansModel`; the two-argument constructor takes any `IModel`.
        this(iView, new CommunityFansModel());
    }

    public CommunityFansPresenter(CommunityFansContract.IView iView, CommunityFansContract.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * `page` and `cmUserId` go to `getFans` in that order.
     */
    public void loadFans(int page, int cmUserId) {
        getM().getFans(page, cmUserId)
                .compose(bindToLifecycle())
                .subscribe(result -> onFansResult(result), e -> onFansError(e));
    }

    /**
     * A null result or null data list ends the request with no callback to the view.
     */
    private void onFansResult(ListResult result) throws Throwable {
        if (result != null && result.getData() != null) {
            getV().onResult(result.getData());
        }
    }

    private void onFansError(Throwable e) throws Throwable {
        getV().onError(e);
    }

    /**
     * Only `cmUserId` is sent to the model, while `position` comes back through `onRemoveFollow`.
     */
    public void removeFollow(int cmUserId, int position) {
        getM().removeFollow(cmUserId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getV().onRemoveFollow(position);
                    }
                }, e -> onRemoveFollowError(e));
    }

    /**
     * Passes a fixed failure message and drops the throwable.
     */
    private void onRemoveFollowError(Throwable e) throws Throwable {
        getV().onRemoveFollowError("取消关注失败");
    }

    /**
     * Success reports `position` only, and `userId` is not returned. Failure passes a fixed
     * message rather than the throwable.
     */
    public void followUser(int userId, int position) {
        getM().follow(userId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                        @Override
                        public void accept(NullResult nullResult) throws Exception {
                            getV().onFollowSucc(position);
                        }
                    }
                    , e -> onFollowError(e));
    }

    private void onFollowError(Throwable e) throws Throwable {
        getV().onFollowError("关注失败");
    }
}
