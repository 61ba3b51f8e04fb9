package landaZo.core.utils;

import androidx.annotation.Nullable;

/**
 * A value posted through LiveData that is to be handled once (a navigation, a dialog, a toast).
 */
public class LiveEvent<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public LiveEvent(T content) {
        this.content = content;
    }

    /**
     * The content the first time; null on later calls.
     */
    @Nullable
    public synchronized T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /**
     * The content, whether handled or not.
     */
    public T peekContent() {
        return content;
    }
}
