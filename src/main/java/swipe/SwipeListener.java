package swipe;

/**
 * Callback interface for swipe gesture events.
 */
public interface SwipeListener {

    /**
     * Called when the user completes the swipe gesture.
     */
    void onSwipeConfirmed();

    /**
     * Called when the user initiates a touch on the swipe button.
     */
    void onSwipePressed();

    /**
     * Called when a completed swipe is about to be confirmed.
     *
     * @return {@code true} if swipe confirmation is allowed; {@code false} otherwise.
     */
    boolean canConfirmSwipe();

    /**
     * Called when the user releases the swipe button.
     */
    void onSwipeCancelled();
}
