package model;

public class OrderDetail {
}
