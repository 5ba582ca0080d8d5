/*
 * Creates, edits, loads and deletes a novel collection through the model, with one view callback
 * for each success. Every failure is reduced to its message and sent to onMessage, so the view
 * cannot tell which operation failed.
 */
package com.garrolin.apphub.ui.controller;

import com.garrolin.apphub.ui.contracts.NewCollectionContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.reading.NovelFrame;

import app.community.model.NewCollectionModel;

import java.util.ArrayList;
import java.util.List;

public class NewCollectionPresenter extends BasePresenter<NewCollectionContract.IView, NewCollectionContract.IModel> {
    public NewCollectionPresenter(NewCollectionContract.IView view) {
        this(view, new NewCollectionModel());
    }

    public NewCollectionPresenter(NewCollectionContract.IView view, NewCollectionContract.IModel model) {
        super(view, model);
    }

    public void addCollection(String title, String desc, List<NovelFrame> novelList) {
        // Copies the novel list into a new ArrayList, so later changes to the caller's list do not
        // alter what the model receives. A null list throws a NullPointerException before any
        // request starts.
        getM().addCollection(title, desc, new ArrayList<>(novelList))
                .compose(bindToLifecycle())
                .subscribe(result -> getV().onAddSucc(), this::handleAddError);
    }

    private void handleAddError(Throwable throwable) {
        // getMessage can be null for some throwables, and that null is passed on as is.
        getV().onMessage(throwable.getMessage());
    }

    public void editCollection(int id, String title, String desc, List<NovelFrame> novelList) {
        // Copies the list the same way as addCollection, with the collection id passed to the
        // model first.
        getM().editCollection(id, title, desc, new ArrayList<>(novelList))
                .compose(bindToLifecycle())
                .subscribe(result -> getV().onEditSucc(), this::handleEditError);
    }

    private void handleEditError(Throwable throwable) {
        getV().onMessage(throwable.getMessage());
    }

    public void loadCollectionDetail(int id) {
        // The whole result object goes to onDetail rather than an unwrapped data list.
        getM().getCollectionDetail(id)
                .compose(bindToLifecycle())
                .subscribe(result -> getV().onDetail(result), this::handleDetailError);
    }

    private void handleDetailError(Throwable throwable) {
        getV().onMessage(throwable.getMessage());
    }

    public void removeCollection(int id) {
        getM().deleteCollection(id)
                .compose(bindToLifecycle())
                .subscribe(result -> getV().onDelete(), this::handleDeleteError);
    }

    private void handleDeleteError(Throwable throwable) {
        getV().onMessage(throwable.getMessage());
    }
}
