package request;

public class CouponRequest {
}
