/*
 * Builds the login frame from three strings given to the constructor, which also fixes the frame
 * type; the setters allow the ids to be replaced afterwards. No value is checked for null or
 * empty.
 */
package jalvaro.cn.service.socket.message;

import jalvaro.cn.service.socket.message.base.Message;
import jalvaro.cn.service.socket.message.base.MessageType;

/**
 * The login frame the client sends on every open: the order's car, the order and the client name.
 */
public class LoginRequestMessage extends Message {

    private String car_id;
    private String order_id;
    private String client_name;

    public LoginRequestMessage(String car_id, String order_id, String client_name) {
        // Passes the login type up to Message so this frame carries it alongside the three ids.
        super(MessageType.LOGIN);
        this.car_id = car_id;
        this.order_id = order_id;
        this.client_name = client_name;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }
}
