package model;

/**
 * The server's warning about a sent text (empty when it is fine).
 */
public class TextCheckResult {
    public String warnHint;
}
