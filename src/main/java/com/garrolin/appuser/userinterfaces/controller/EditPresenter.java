/*
 * Drives a profile edit screen with two independent requests: loadUserPage fetches a user's page
 * and updateUserInfo saves changed fields. Each passes its result or failure to its own pair of
 * view callbacks, and both streams are composed with bindToLifecycle before subscribing. The
 * one-argument constructor uses an EditModel.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.userinterfaces.contracts.EditContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.mine.UserPage;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

import app.user.model.EditModel;

public class EditPresenter extends BasePresenter<EditContracts.IView, EditContracts.IModel> {

    public EditPresenter(EditContracts.IView view){
        this(view,new EditModel());
    }
    public EditPresenter(EditContracts.IView view,EditContracts.IModel model){
        super(view,model);
    }

    public void loadUserPage(String userId){
        getM().getUserPage(userId).compose(this.bindToLifecycle())
                .subscribe(new Consumer<UserPage>() {
                    @Override
                    public void accept(UserPage userPage) throws Exception {
                        getV().onUserPage(userPage);
                    }
                }, error -> onUserPageError(error));
    }
    public void updateUserInfo(String avatarUrl,int sex,String nickName,String desc,String background,int frameId){
        getM().updateUser(avatarUrl,sex,nickName,desc,background,frameId)
                .compose(this.bindToLifecycle()).subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        // Any emitted NullResult counts as success; its contents are not read.
                        getV().onEditSucc();
                    }
                }, error -> onUpdateInfoError(error));
    }

    /**
     * The failure's details are dropped; the view is only told that the page could not be loaded.
     */
    private void onUserPageError(Throwable error) throws Throwable {
        getV().onUserError();
    }

    /**
     * The view gets only the Throwable's message text.
     */
    private void onUpdateInfoError(Throwable error) throws Throwable {
        getV().onEditFailed(error.getMessage());
    }
}
