package model;

/**
 * A translated text.
 */
public class TranslateResult {
    public String text;
}
