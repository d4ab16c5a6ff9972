package app.model;

import java.util.List;

/**
 * One answer offered by a question (QuestionAttachment, Gson-filled): its text and the ids sent
 * back with it.
 */
public class AnswerOption {
    /**
     * Null when the JSON has no answer field, since Gson leaves it unset.
     */
    public String answer;
    public List<Integer> ids;
}
