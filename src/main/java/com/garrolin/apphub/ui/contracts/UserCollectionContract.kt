/*
 * Declares the view and model contracts for a user's game collection list. Model methods return
 * nullable Observables for paging, collecting, uncollecting, sharing, deleting and reporting
 * collections. onCollect and onCancelCollect identify an item by id, while onDelete and
 * onShareSucc identify it by list position, so the view needs both lookups.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import com.garrolin.libservice.server.bean.hub.CollectionList
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

/**
 * 游戏库界面
 */
interface UserCollectionContract {

    interface IView: IBaseV {

        fun onResult(list: ArrayList<CollectionList>?)

        /**
         * onError is the only callback that takes a Throwable. The other outcomes deliver a
         * message string, an id or a position.
         */
        fun onError(e: Throwable?)

        fun onCollect(id: Int, message: String?)

        fun onMessage(message: String?)

        fun onCancelCollect(id: Int, message: String?)

        fun onDelete(position: Int)

        fun onReportSucc()

        fun onShareSucc(position: Int)

    }

    interface IModel: IBaseM {

        /**
         * Loads one page of collections for the given user.
         */
        fun getCollections(userId: Int, page: Int): Observable<ListResult<CollectionList>>?

        /**
         * 收藏游戏库
         * @param id 游戏库ID
         */
        fun collect(id: Int): Observable<NullResult>?

        /**
         * 分享游戏库
         * @param id 游戏库ID
         */
        fun share(id: Int): Observable<NullResult>?

        /**
         * 取消收藏游戏库
         * @param id 游戏库ID
         */
        fun cancelCollect(id: Int): Observable<NullResult>?

        /**
         * 删除收藏库
         * @param id 游戏库ID
         */
        fun deleteCollection(id: Int): Observable<NullResult>?

        /**
         * 举报
         * @param commentId 评论id
         * @param id  游戏库id
         * @param type  举报类型
         */
        fun reportCollection(commentId: Int, id: Int, taskId: Int, type: Int): Observable<NullResult>?
    }

}
