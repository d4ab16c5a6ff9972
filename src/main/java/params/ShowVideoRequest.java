package params;

public class ShowVideoRequest {
}
