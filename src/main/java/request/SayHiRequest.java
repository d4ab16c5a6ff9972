package request;

import java.util.ArrayList;

/**
 * Greets each of these users at once.
 */
public class SayHiRequest {
    public ArrayList<String> userStringIds;

    public SayHiRequest(ArrayList<String> userStringIds) {
        // The list is kept, not copied, so later changes to it show in the request.
        this.userStringIds = userStringIds;
    }
}
