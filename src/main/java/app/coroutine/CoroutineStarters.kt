/*
 * Starts suspend lambdas in the caller's thread without dispatching, and completes scope
 * coroutines that were started that way. The four start functions share startCoroutineDirect,
 * which runs the block, resumes the completion with a direct result or thrown failure, and does
 * nothing more if the block suspended. The undispatched variants also install the completion's
 * thread context around that first run. The ScopeCoroutine helpers go through undispatchedResult,
 * which passes a direct result to makeCompletingOnce and then returns the value, throws, or
 * reports suspension.
 */
package app.coroutine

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

/**
 * Starts the coroutine in the current thread, with the thread context of [completion] installed.
 */
fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
    startCoroutineDirect(completion) { actualCompletion ->
        val context = completion.context
        // The returned old value is what restoreThreadContext needs; restoring in finally keeps
        // the thread's context correct even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    }
}

fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    startCoroutineDirect(completion) { actualCompletion ->
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    }
}

/**
 * Unlike the undispatched forms, these do not install the completion's thread context.
 */
fun <T> (suspend () -> T).startCoroutineUnintercepted(completion: Continuation<T>) {
    startCoroutineDirect(completion) { actualCompletion ->
        startCoroutineUninterceptedOrReturn(actualCompletion)
    }
}

fun <R, T> (suspend R.() -> T).startCoroutineUnintercepted(receiver: R, completion: Continuation<T>) {
    startCoroutineDirect(completion) { actualCompletion ->
        startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
    }
}

/**
 * Runs [block] directly and resumes the completion with its result or failure,
 * unless the block suspended.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <T> startCoroutineDirect(completion: Continuation<T>, block: (Continuation<T>) -> Any?) {
    // The continuation returned by probeCoroutineCreated, not the original completion, is the one
    // resumed below.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        block(actualCompletion)
    } catch (e: Throwable) {
        // A failure thrown before the first suspension goes to the completion rather than to the
        // caller; the return skips the normal resume.
        actualCompletion.resumeWithException(e)
        return
    }
    // A suspended block resumes the completion itself later, so resuming here would complete it
    // twice.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resume(value as T)
    }
}

fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    return undispatchedResult({ true }) {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    }
}

/**
 * Like [startUndispatchedOrReturn], but a timeout of this very coroutine does not rethrow
 * unless the block itself failed.
 */
fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturnIgnoreTimeout(receiver: R, block: suspend R.() -> T): Any? {
    // shouldThrow is false only for a TimeoutCancellationException raised by this same coroutine,
    // so that timeout falls through to the check on the block's own result.
    return undispatchedResult({ e -> !(e is TimeoutCancellationException && e.coroutine === this) }) {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    }
}

/**
 * Completes this scope with the result of [startBlock]; returns [COROUTINE_SUSPENDED]
 * when the block suspended or the scope still waits for its children.
 */
private inline fun <T> ScopeCoroutine<T>.undispatchedResult(
        shouldThrow: (Throwable) -> Boolean,
        startBlock: () -> Any?
): Any? {
    val result = try {
        startBlock()
    } catch (e: Throwable) {
        // Wrapping the failure lets makeCompletingOnce record it as the scope's final state
        // instead of it escaping.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // Children are still running, so the final state arrives later through normal resumption.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    return if (state is CompletedExceptionally) {
        when {
            shouldThrow(state.cause) -> throw recoverStackTrace(state.cause, uCont)
            // When shouldThrow refuses, the block's own failure is still rethrown; if the block
            // returned a value, say 5, while its own timeout fired, 5 is returned.
            result is CompletedExceptionally -> throw recoverStackTrace(result.cause, uCont)
            else -> result
        }
    } else {
        // unboxState unwraps the completed state into the plain result value.
        state.unboxState()
    }
}
