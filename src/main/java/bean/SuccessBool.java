package bean;

/**
 * A plain yes/no answer.
 */
public class SuccessBool {
    /**
     * false when the answer lacks the field.
     */
    public boolean success;
}
