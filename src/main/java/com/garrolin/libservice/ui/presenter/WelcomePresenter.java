/*
 * Fetches startup data for the welcome screen: a login-active record, the channel list, one
 * channel's library data for preloading, a bili link and a pop-up ad. Each request goes through
 * the model, is composed with bindToLifecycle(), and is answered through a matching view callback.
 * The requests are independent of one another. The only shared state written is the user id, which
 * handleActive stores in UserInfoManager. Errors from the channel and preload requests are
 * swallowed without telling the view. The other three requests report failure to the view.
 */
package com.garrolin.libservice.ui.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.helpers.manager.UserInfoManager;
import com.garrolin.libservice.server.bean.LoginActive;
import com.garrolin.libservice.server.bean.common.result.PopAdResult;
import com.garrolin.libservice.server.bean.main.ChannelResult;
import com.garrolin.libservice.server.bean.main.LibraryResult;
import com.garrolin.libservice.server.bean.reading.result.BiliResult;
import com.garrolin.libservice.ui.contract.WelcomeContract;

import io.reactivex.rxjava3.functions.Consumer;

import app.model.WelcomeModel;

public class WelcomePresenter extends BasePresenter<WelcomeContract.IView, WelcomeContract.IModel> {

    public WelcomePresenter(WelcomeContract.IView iView) {
        this(iView, new WelcomeModel());
    }

    public WelcomePresenter(WelcomeContract.IView iView, WelcomeContract.IModel iModel) {
        super(iView, iModel);
    }

    public void requestLoginActive() {
        // On success the user id is stored before the view is notified. On failure the error
        // message is shown first and onActiveError follows.
        getM().loginActive().compose(bindToLifecycle()).subscribe(this::handleActive, this::handleActiveError);
    }

    public void requestChannel() {
        // The empty error consumer discards failures. Together with handleChannels skipping null
        // or empty lists, this means the view may get no callback at all.
        getM().getChannel("2").compose(bindToLifecycle()).subscribe(this::handleChannels, e -> {
        });
    }

    /**
     * channelList is not read here; it is passed back to the view beside the serialized library
     * result.
     */
    public void requestPreload(int channelId, String channelList) {
        getM().getChannelResult(channelId).compose(bindToLifecycle())
                .subscribe(libraryResult -> handlePreloadData(channelList, libraryResult), e -> {
                });
    }

    public void requestBili() {
        getM().biliLink().compose(bindToLifecycle()).subscribe(new Consumer<BiliResult>() {
            @Override
            public void accept(BiliResult biliResult) throws Throwable {
                // A null result or a missing app book leads to the same onBiliError that a network
                // failure produces.
                if(biliResult!=null&&biliResult.getAppBook()!=null){
                    getV().onBiliSucc(biliResult.getAppBook());
                }else {
                    getV().onBiliError();
                }
            }
        }, this::handleBiliError);
    }

    public void requestAd() {
        getM().getAd().compose(bindToLifecycle()).subscribe(this::handlePopResult, this::handlePopError);
    }

    private void handlePopResult(PopAdResult popAdResult) throws Throwable {
        // Only the first pop entry is shown. A null or empty list is reported as onPopError, just
        // like a request failure.
        if(popAdResult!=null&&popAdResult.getPopList()!=null&&!popAdResult.getPopList().isEmpty()){
            getV().onPop(popAdResult.getPopList().get(0));
        }else {
            getV().onPopError();
        }
    }

    private void handleActive(LoginActive loginActive) throws Throwable {
        // The cm user id is stored in string form, for example 42 becomes "42". loginActive is not
        // null-checked here.
        UserInfoManager.getInstance().setUserId(String.valueOf(loginActive.getCmUserId()));
        getV().onActiveSucc(loginActive);
    }

    private void handleActiveError(Throwable throwable) throws Throwable {
        getV().showMessage(throwable.getMessage());
        getV().onActiveError();
    }

    private void handleChannels(ChannelResult result) throws Throwable {
        if (result != null && result.getChannelList() != null && !result.getChannelList().isEmpty()) {
            getV().onChannelList(result.getPage(), result.getChannelList(), result);
        }
    }

    private void handlePreloadData(String channelList, LibraryResult result) throws Throwable {
        // The library result is handed to the view as a JSON string produced by GsonUtils, not as
        // the object.
        getV().onPreloadData(GsonUtils.toJson(result), channelList);
    }

    private void handleBiliError(Throwable throwable)throws Throwable{
        getV().onBiliError();
    }

    private void handlePopError(Throwable throwable)throws Throwable{
        getV().onPopError();
    }
}
