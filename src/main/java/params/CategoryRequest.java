package params;

public class CategoryRequest {
}
