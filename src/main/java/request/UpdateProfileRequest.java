package request;

/**
 * The signed-in user's own profile fields that the user can edit.
 */
public class UpdateProfileRequest {
    public String name;
    public String signature;
    public int height;
    public int weight;

    public UpdateProfileRequest(String name, String signature, int height, int weight) {
        this.name = name;
        this.signature = signature;
        this.height = height;
        this.weight = weight;
    }
}
