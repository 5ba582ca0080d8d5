/*
 * Publishes a post: the model sends a PublishBuilder and returns a nullable Observable of
 * PostResult. The view learns of success together with an isTop flag, of failure, or through a
 * message.
 */
package com.garrolin.apphub.ui.contracts

import com.garrolin.apphub.server.bean.PublishBuilder
import com.garrolin.apphub.server.results.PostResult
import com.garrolin.libbase.base.interfaces.IBaseM
import com.garrolin.libbase.base.interfaces.IBaseV
import io.reactivex.rxjava3.core.Observable

interface PublishContract {
    interface IModel : IBaseM {
        fun publish(publishBuilder: PublishBuilder?): Observable<PostResult>?
    }

    interface IView : IBaseV {
        fun showMessage(message: String?)

        fun onPublishSucc(isTop: Boolean)

        fun onPublishFailed()
    }
}
