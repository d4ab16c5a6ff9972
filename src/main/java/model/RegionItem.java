package model;

public class RegionItem {
}
