package request;

import java.util.List;

/**
 * Asks for the users with these ids.
 */
public class QaRequest {
    public List<String> ids;

    public QaRequest(List<String> ids) {
        this.ids = ids;
    }
}
