package model;

public class PasswordResult {
}
