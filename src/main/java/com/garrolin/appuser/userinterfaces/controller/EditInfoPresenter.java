/*
 * Sends edited profile fields to the model in one update call and reports the outcome to the view
 * as either success or a failure message. The single-argument constructor builds an EditInfoModel.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.userinterfaces.contracts.EditInfoContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

import app.user.model.EditInfoModel;

public class EditInfoPresenter extends BasePresenter<EditInfoContracts.IView, EditInfoContracts.IModel> {

    public EditInfoPresenter(EditInfoContracts.IView view) {
        this(view, new EditInfoModel());
    }

    public EditInfoPresenter(EditInfoContracts.IView view, EditInfoContracts.IModel model) {
        super(view, model);
    }

    /**
     * All six values go to the model unchanged; the contents of the NullResult are never read, so
     * any emitted item counts as success.
     */
    public void updateUserInfo(String avatarUrl, int sex, String nickName, String desc, String background, int frameId) {
        getM().updateUser(avatarUrl, sex, nickName, desc, background,frameId)
                .compose(this.bindToLifecycle()).subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getV().onEditSucc();
                    }
                }, error -> onUpdateInfoError(error));
    }

    /**
     * Only the message string reaches the view, and it may be null if the Throwable carries no
     * message.
     */
    private void onUpdateInfoError(Throwable error) throws Throwable {
        getV().onEditFailed(error.getMessage());
    }

}
