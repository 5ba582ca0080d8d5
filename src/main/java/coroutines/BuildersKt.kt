/*
 * Starts suspend lambdas on the calling thread without a dispatcher, reporting the outcome to a
 * continuation or, for ScopeCoroutine, returning it directly. The four public starters funnel
 * through runSafely, which turns a thrown exception or an immediate value into a resume call and
 * leaves suspended runs to finish on their own. The ScopeCoroutine variants instead settle the
 * scope with makeCompletingOnce, then return a value, return COROUTINE_SUSPENDED, or throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

public fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) =
    runSafely(completion) { newCompletion ->
        val context = completion.context
        // Installs the completion's thread context elements before the body runs; the finally
        // restores the saved value whether the body returns, throws or suspends.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(newCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    }

public fun <R, T> (suspend R.() -> T).startCoroutineUndispatchedWithReceiver(receiver: R, completion: Continuation<T>) =
    runSafely(completion) { newCompletion ->
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, newCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    }

/**
 * Unlike the Undispatched variants, this leaves the thread context untouched.
 */
public fun <T> (suspend () -> T).startCoroutineDirect(completion: Continuation<T>) =
    runSafely(completion) { newCompletion -> startCoroutineUninterceptedOrReturn(newCompletion) }

public fun <R, T> (suspend R.() -> T).startCoroutineDirectWithReceiver(receiver: R, completion: Continuation<T>) =
    runSafely(completion) { newCompletion -> startCoroutineUninterceptedOrReturn(receiver, newCompletion) }

/**
 * Runs given [block] and completes completion accordingly.
 */
private inline fun <T> runSafely(completion: Continuation<T>, block: (Continuation<T>) -> Any?) {
    // Wraps the completion for debug probes; every later resume goes to this wrapper, not the
    // original.
    val newCompletion = probeCoroutineCreated(completion)
    val value = try {
        block(newCompletion)
    } catch (e: Throwable) {
        newCompletion.resumeWithException(e)
        return
    }
    // COROUTINE_SUSPENDED means the body will resume newCompletion itself later, so resuming here
    // would complete it twice.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        newCompletion.resume(value as T)
    }
}

public fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    // Must run before the body starts so the scope is attached to its parent job.
    initParentJob()
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A synchronous throw becomes a failed state, so it passes through makeCompletingOnce like
        // a normal result.
        CompletedExceptionally(e)
    }

    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // Children still running keep the scope open; it finishes later through its own continuation.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // recoverStackTrace against uCont attaches the caller's frames to the rethrown cause.
        throw recoverStackTrace(cause, uCont)
    }

    return state.unboxState()
}

public fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturnIgnoreTimeout(receiver: R, block: suspend R.() -> T): Any? {
    initParentJob()
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }

    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // A timeout raised by this very scope is not rethrown
        if (cause is TimeoutCancellationException && cause.coroutine === this) {
            // The timeout is swallowed, but a failure the block itself returned is still thrown;
            // otherwise the block's raw result is returned, not the unboxed state.
            if (result is CompletedExceptionally) {
                throw recoverStackTrace(result.cause, uCont)
            }
            return result
        }

        throw recoverStackTrace(cause, uCont)
    }

    return state.unboxState()
}

private inline fun <T> ScopeCoroutine<T>.startUndispatchedOrReturnDispatch(shouldThrow: (Throwable) -> Boolean, block: () -> Any?): Any? {
    val result = try {
        block()
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }

    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        // shouldThrow decides per cause; when it declines, the fallback mirrors the timeout case
        // above.
        if (shouldThrow(state.cause)) {
            val cause = state.cause
            throw recoverStackTrace(cause, uCont)
        }
        if (result is CompletedExceptionally) {
            throw recoverStackTrace(result.cause, uCont)
        }

        return result
    }

    return state.unboxState()
}
