package unnamed;

import androidx.annotation.NonNull;

/**
 * Represents an operation that accepts a single non-null input argument and returns no result.
 */

public interface StringConsumer {

    /**
     * Consume the given message.
     *
     * @param message Non-null message content.
     */

    void accept(@NonNull String message);

}
