package model;

public class BindResult {
}
