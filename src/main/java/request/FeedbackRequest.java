package request;

public class FeedbackRequest {
}
