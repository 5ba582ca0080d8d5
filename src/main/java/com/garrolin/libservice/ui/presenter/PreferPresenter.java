/*
 * Loads and saves reading preferences. Each method starts a lifecycle-bound model call.
 * fetchPrefer hands the main and girls' lists to the view. loadSortParams passes classify lists
 * back along with the type that was requested. The three save methods all end in onPrefer on
 * success. Only loadSortParams and savePrefer report failures to the view. The other three calls
 * have empty error handlers, so the view hears nothing when they fail.
 */
package com.garrolin.libservice.ui.presenter;

import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.ui.contract.PreferContract;

import app.model.PreferModel;

public class PreferPresenter extends BasePresenter<PreferContract.IView, PreferContract.IModel> {

  public PreferPresenter(PreferContract.IView view) {
    super(view, new PreferModel());
  }

  public PreferPresenter(PreferContract.IView v, PreferContract.IModel m) {
    super(v, m);
  }

  public void fetchPrefer() {
    getM()
        .getPrefer()
            .compose(bindToLifecycle())
            .subscribe(
            result -> getV().onPrefers(result.getList(), result.getGirlList()),
            PreferPresenter::ignoreFetchError);
  }

  public void loadSortParams(String type) {
    getM()
        .getSortParam(type)
        .compose(bindToLifecycle())
            .subscribe(
            result -> {
              // A missing result or classify list returns without calling onParams or
              // onParamError.
              if (result == null || result.getClassifyList() == null) {
                return;
              }
              // The requested type is passed back so the view can tell which request this list
              // answers when several are in flight.
              getV().onParams(result.getClassifyList(), type);
            },
            this::handleParamError);
  }

  /**
   * Sends a boolean for the gender, while submitPrefer sends a sex string and submitSexPrefer
   * sends only the ids.
   */
  public void savePrefer(String ids, boolean isBoy) {
    getM()
        .setNovelPrefer(ids, isBoy)
        .compose(bindToLifecycle())
            .subscribe(result -> getV().onPrefer(), this::handlePreferError);
  }

  public void submitPrefer(String ids, String sex) {
    getM()
        .setPrefer(ids, sex)
        .compose(bindToLifecycle())
            .subscribe(result -> getV().onPrefer(), PreferPresenter::ignoreSubmitError);
  }

  public void submitSexPrefer(String ids) {
    getM()
        .setSexPrefer(ids)
        .compose(bindToLifecycle())
            .subscribe(result -> getV().onPrefer(), PreferPresenter::ignoreSexSubmitError);
  }

  private static void ignoreFetchError(Throwable throwable) throws Throwable {
  }

  private void handleParamError(Throwable throwable) throws Throwable {
    getV().onParamError(throwable);
  }

  private void handlePreferError(Throwable throwable) throws Throwable {
    // Only the exception message reaches the view, not the throwable itself.
    getV().showMessage(throwable.getMessage());
  }

  private static void ignoreSubmitError(Throwable throwable) throws Throwable {
  }

  private static void ignoreSexSubmitError(Throwable throwable) throws Throwable {
  }

}
