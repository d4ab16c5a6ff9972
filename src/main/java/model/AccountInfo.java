package model;

/**
 * There are no fields, so nothing of a response is kept here.
 */
public class AccountInfo {
}
