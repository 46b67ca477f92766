// Stand-in for Play Core's Task: a finished result or failure that is handed to each listener
// as it is added.
package com.google.android.play.core.tasks;

import java.util.function.Consumer;

public final class Task<T> {
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() { return exception == null; }

    public T getResult() { return result; }

    public Exception getException() { return exception; }

    public Task<T> addOnSuccessListener(Consumer<? super T> listener) {
        if (isSuccessful()) listener.accept(result);
        return this;
    }

    public Task<T> addOnFailureListener(Consumer<Exception> listener) {
        if (!isSuccessful()) listener.accept(exception);
        return this;
    }

    public Task<T> addOnCompleteListener(Consumer<Task<T>> listener) {
        listener.accept(this);
        return this;
    }
}
