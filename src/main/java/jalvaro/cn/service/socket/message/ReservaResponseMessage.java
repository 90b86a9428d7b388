/*
 * Holds a reservation reply message with car, order and client-name strings alongside the type
 * inherited from Message. The constructor or the setters set the values, and the getters read them
 * back.
 */
package jalvaro.cn.service.socket.message;

import jalvaro.cn.service.socket.message.base.Message;

public class ReservaResponseMessage extends Message {

    private String car_id;
    private String order_id;
    private String client_name;

    public String getCar_id() {
        return car_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    /**
     * Sets the type through setType instead of a superclass constructor, so the implicit super()
     * call relies on Message having a no-argument constructor.
     */
    public ReservaResponseMessage(String type, String car_id, String order_id, String client_name) {
        setType(type);
        this.car_id = car_id;
        this.order_id = order_id;
        this.client_name = client_name;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Only car_id is printed; the order id and client name do not appear in the text.
     */
    @Override
    public String toString() {
        return "ReservaResponseMessage{" +
                "car_id='" + car_id + '\'' +
                '}';
    }
}
