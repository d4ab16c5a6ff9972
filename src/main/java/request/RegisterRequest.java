package request;

/**
 * Registers a new user with gender (1 man, 2 woman) and age.
 */
public class RegisterRequest {
    public String gender;
    public int age;

    public RegisterRequest(String gender, int age) {
        this.gender = gender;
        this.age = age;
    }
}
