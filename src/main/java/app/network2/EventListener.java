package app.network2;

import kotlin.jvm.JvmField;

/**
 * Listener for call events.
 */
public abstract class EventListener {
    /**
     * 既定実装。
     */
    @JvmField
    public static final EventListener NONE = new EventListener() {
    };

    /**
     * Creates an instance of a {@link EventListener} for a particular {@link Call}.
     */
    public interface Factory {
        /**
         * Returns a listener for monitoring events on {@code call}.
         */
        EventListener create(Call call);
    }
}
