package event;

/**
 * The signed-in user greeted this user: lists mark them as greeted.
 */
public class SayHiEvent {
    /**
     * This is the greeted user's id, which lists use to mark that user.
     */
    public String userId;

    public SayHiEvent(String userId) {
        this.userId = userId;
    }
}
