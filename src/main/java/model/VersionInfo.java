package model;

public class VersionInfo {
    public String content;
}
