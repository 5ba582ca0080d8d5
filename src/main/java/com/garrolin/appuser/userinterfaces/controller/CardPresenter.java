/*
 * Presenter that asks the card model for the user's cards and for a change of card, and forwards
 * each outcome to the view. Both requests are composed with bindToLifecycle before subscribing.
 * Each one ends in either a success callback or a failure callback on the view.
 */
package com.garrolin.appuser.userinterfaces.controller;

import com.garrolin.appuser.userinterfaces.contracts.CardContracts;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.bean.mine.UserCard;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

import app.user.model.CardModel;

public class CardPresenter extends BasePresenter<CardContracts.IView, CardContracts.IModel> {

    /**
     * The one-argument form wires in a new CardModel; the two-argument form lets the caller supply
     * any model.
     */
    public CardPresenter(CardContracts.IView iView) {
        this(iView, new CardModel());
    }

    public CardPresenter(CardContracts.IView iView, CardContracts.IModel iModel) {
        super(iView, iModel);
    }

    public void loadCards() {
        getM().getCards().compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<UserCard>>() {
                    @Override
                    public void accept(ListResult<UserCard> result) throws Throwable {
                        // A null data list reaches the view as an empty list, so onListResult
                        // never receives null.
                        if (result.getData() != null) {
                            getV().onListResult(result.getData());
                        } else {
                            getV().onListResult(new ArrayList<>());
                        }
                    }
                }, e -> showCardListError(e));
    }

    public void setCard(int cardId) {
        getM().setCard(cardId).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Throwable {
                        // The NullResult carries nothing used here; the success signal alone
                        // triggers onUpdateSucc.
                        getV().onUpdateSucc();
                    }
                }, e -> showUpdateError(e));
    }

    private void showCardListError(Throwable e) {
        getV().onListError(e);
    }

    private void showUpdateError(Throwable e) {
        getV().onUpdateFailed(e);
    }
}
