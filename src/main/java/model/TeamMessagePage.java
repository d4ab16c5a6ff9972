package model;

import java.util.List;

/**
 * A page of team messages.
 */
public class TeamMessagePage {
    /**
     * The list is null until filled, so check it before iterating.
     */
    public List<TeamMessage> list;
}
