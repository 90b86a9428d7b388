/*
 * Holds a login result: a first_login int and a token string. Both fields are package-private and
 * are also reached through getters and setters.
 */
package jalvaro.cn.date.entity;

public class LoginEntity {

    int first_login;
    String token;

    public int getFirst_login() {
        return first_login;
    }

    public String getToken() {
        return token;
    }

    public void setFirst_login(int first_login) {
        this.first_login = first_login;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
