/*
 * Stores four optional callbacks for a result of type T: success and complete take the value,
 * error and exception take an Exception. The holder never invokes them; callers read them through
 * the getters and call whichever are set. Each slot has a non-null setter, a nullable OrNull
 * setter and a DSL-named method that delegates to the non-null setter.
 */
package app.callback

open class CallbackHolder<T> {
    private var onSuccess: ((T) -> Unit)? = null
    private var onComplete: ((T) -> Unit)? = null
    private var onError: ((Exception) -> Unit)? = null
    private var onException: ((Exception) -> Unit)? = null

    /**
     * Each getter returns null until its slot is set, or after an OrNull setter stored null.
     */
    fun getOnSuccess(): ((T) -> Unit)? = onSuccess
    fun getOnError(): ((Exception) -> Unit)? = onError
    fun getOnException(): ((Exception) -> Unit)? = onException
    fun getOnComplete(): ((T) -> Unit)? = onComplete

    fun setOnSuccess(action: (T) -> Unit) {
        onSuccess = action
    }

    fun setOnError(action: (Exception) -> Unit) {
        onError = action
    }

    fun setOnException(action: (Exception) -> Unit) {
        onException = action
    }

    fun setOnComplete(action: (T) -> Unit) {
        onComplete = action
    }

    /**
     * Passing null clears the slot, which the non-null setters cannot do.
     */
    fun setOnSuccessOrNull(action: ((T) -> Unit)?) {
        onSuccess = action
    }

    fun setOnErrorOrNull(action: ((Exception) -> Unit)?) {
        onError = action
    }

    fun setOnExceptionOrNull(action: ((Exception) -> Unit)?) {
        onException = action
    }

    fun setOnCompleteOrNull(action: ((T) -> Unit)?) {
        onComplete = action
    }

    /**
     * The DSL form of the setters, for blocks written as `{ onSuccess { } onError { } }`.
     */
    fun onSuccess(action: (T) -> Unit) = setOnSuccess(action)

    fun onError(action: (Exception) -> Unit) = setOnError(action)

    fun onException(action: (Exception) -> Unit) = setOnException(action)

    fun onComplete(action: (T) -> Unit) = setOnComplete(action)
}
