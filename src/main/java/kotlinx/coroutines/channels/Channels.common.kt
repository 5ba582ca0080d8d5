/*
 * Defines a stateless function object that pairs two values into a Pair.
 */
package kotlinx.coroutines.channels

internal object `ChannelsKt__Channels_commonKt$zip$1` : (Any?, Any?) -> Pair<Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Pair<Any?, Any?> {
        return first to second
    }
}
