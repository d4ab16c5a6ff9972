package model;

/**
 * There are no fields, so an answer read into this keeps nothing.
 */
public class AddressItem {
}
