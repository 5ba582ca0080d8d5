/*
 * Builds encrypted, signed request parameters and runs server calls through an RxJava pipeline
 * that unwraps their responses. A caller passes any object and a mapper to create. The object
 * becomes a JSONObject, gets a timestamp, is encrypted by the ServerManager encryptor and is
 * signed. The resulting four-entry map goes to the mapper, which issues the call. The response
 * stream moves from the io threads to the main thread, transport failures become ServerException
 * codes, and each ServerResult is reduced to its data or to a ServerException.
 */
package com.garrolin.libbase.server

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.util.IOUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.garrolin.libbase.exceptions.ServerException

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.TimeoutException

import retrofit2.HttpException

class RxUtilsKtx {
    companion object {
        private const val KEY_PARAM: String = "YOUR_SIGN_KEY"

        /**
         * Because subscribeOn reaches the source, everything above this transformer runs on the io
         * scheduler, including the signing in create. Operators after it, such as the result
         * unwrapping, run on the main thread.
         */
        private fun <T> applyScheduler(): ObservableTransformer<T, T> {
            return ObservableTransformer { upstream: Observable<T> ->
                upstream.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }

        private fun getId(): String {
            // A UUID string is 36 characters with four dashes, so the request id is 32 hexadecimal
            // characters.
            return UUID.randomUUID().toString().replace("-".toRegex(), "")
        }

        private fun formatParams(): Function<JSONObject, Map<String, String>> {
            return Function { params: JSONObject ->
                val result: MutableMap<String, String> = HashMap()
                val timestamp = System.currentTimeMillis()
                // The timestamp is written into the caller's JSONObject before encryption. The
                // same value therefore appears inside the encrypted param, in the signature input
                // and in the timestamp field.
                params.put("timestamp", timestamp)
                //加密param
                val encryptedParams = ServerManager.get().serverEncrypt?.encrypt(params.toString())
                val requestId = getId()
                // The signature input joins param, requestId, timestamp and KEY_PARAM in this
                // fixed order. Any change to the order or the separators changes every sign value.
                val beforeSign = """param=${encryptedParams}&requestId=${requestId}&timestamp=${timestamp}&key=${KEY_PARAM}"""
                // The digest is taken over the Base64 encoding of the joined string, not the raw
                // string. The 16-byte MD5 becomes 32 hex characters, which are uppercased on the
                // next line.
                val bytes: ByteArray =
                    EncryptUtils.encryptMD5(EncodeUtils.base64Encode2String(beforeSign.toByteArray()).toByteArray())
                val sign = String(encodeHex(bytes)).uppercase()
                result["param"] = encryptedParams!!
                result["sign"] = sign
                result["requestId"] = requestId
                result["timestamp"] = timestamp.toString()
                result
            }
        }

        /**
         * Each byte yields two characters, high nibble first. The 0xf0 and 0x0f masks strip the
         * sign extension from toInt, so for the byte 0xAB (-85) the indexes are 10 and 11 and
         * never negative.
         */
        private fun encodeHex(bs: ByteArray): CharArray {
            var len = bs.size
            val c = CharArray(len shl 1)
            var i = 0
            var j = 0
            while (i < len) {
                c[j++] = IOUtils.DIGITS[(0xf0 and bs[i].toInt()) ushr 4]
                c[j++] = IOUtils.DIGITS[0x0f and bs[i].toInt()]
                i++
            }
            return c
        }

        /**
         * Timeouts become 1024, a refused connection 2048, Gson errors 4096 and an unknown host
         * 16384. Every other exception is re-emitted unchanged.
         */
        private fun <T> errorResult(): Function<Throwable, ObservableSource<ServerResult<T>>> {
            return Function { throwable: Throwable ->
                if (throwable is SocketTimeoutException
                    || throwable is TimeoutException
                ) {
                    return@Function Observable.error(
                        ServerException(
                            1024,
                            "连接超时，请检查网络！"
                        )
                    )
                } else if (throwable is ConnectException) {
                    return@Function Observable.error(
                        ServerException(
                            2048,
                            "连接服务器失败，请稍后再试！"
                        )
                    )
                } else if (throwable is JsonIOException || throwable is JsonSyntaxException) {
                    return@Function Observable.error(
                        ServerException(
                            4096,
                            "Json解析错误"
                        )
                    )
                } else if (throwable is UnknownHostException) {
                    return@Function Observable.error(
                        ServerException(
                            16384,
                            "数据加载失败，请检查网络设置"
                        )
                    )
                } else if (throwable is HttpException) {
                    // Only an HttpException whose message starts with HTTP 504 is converted,
                    // reusing code 16384. Other statuses, or an empty message, fall through to the
                    // unchanged error.
                    if (!TextUtils.isEmpty(throwable.message)) {
                        val msg = throwable.message!!
                        if (msg.startsWith("HTTP 504")) {
                            return@Function Observable.error(
                                ServerException(
                                    16384,
                                    "数据加载失败，请检查网络设置"
                                )
                            )
                        }
                    }
                }
                Observable.error(throwable)
            }
        }

        private fun <T> scheduleResult(): ObservableTransformer<ServerResult<T>, T> {
            return ObservableTransformer { upstream: Observable<ServerResult<T>> ->
                upstream.compose(applyScheduler<ServerResult<T>>())
                    .onErrorResumeNext(errorResult<T>())
                    .map(serverResult<T>())
            }
        }

        private fun <T> serverResult(): Function<ServerResult<T>, T> {
            // Codes 0, 200, 101 and 102 count as success and must carry non-null data; otherwise
            // code 256 is thrown. 401 becomes 8192, 402 becomes 512, and any other code is thrown
            // as is, with the server msg or an empty string.
            return Function { apiResult: ServerResult<T> ->
                if (apiResult.code == 0 || apiResult.code == 200
                    || apiResult.code == 101 || apiResult.code == 102) {
                    if (apiResult.data == null)
                        throw ServerException(256, "数据为空")
                    return@Function apiResult.data
                } else if (apiResult.code == 401)
                    throw ServerException(8192, "没有权限")
                else if (apiResult.code == 402)
                    throw ServerException(512, "用户未登录")
                throw ServerException(apiResult.code, apiResult.msg ?: "")
            }
        }

        private fun getJsonObject(params: Any?): JSONObject {
            // The object is serialized by Gson and reparsed by fastjson. When parsing yields null,
            // an empty JSONObject is used instead, so formatParams still has an object to add the
            // timestamp to.
            return JSON.parseObject(GsonUtils.toJson(params)) ?: JSONObject()
        }

        /**
         * Only the timestamp ends up encrypted into param here.
         */
        fun <T> create(mapper: Function<Map<String, String>, ObservableSource<ServerResult<T>>>): Observable<T> {
            return Observable.just(JSONObject())
                .map(formatParams())
                .flatMap(mapper)
                .compose(scheduleResult<T>())
        }

        fun <T> create(
            params: Any?,
            mapper: Function<Map<String, String>, ObservableSource<ServerResult<T>>>
        ): Observable<T> {
            // getJsonObject runs when create is called, on the caller's thread. Everything after
            // just runs only once the stream is subscribed.
            return Observable.just(getJsonObject(params))
                .map(formatParams())
                .flatMap(mapper)
                .compose(scheduleResult<T>())
        }
    }
}
