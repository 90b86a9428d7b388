/*
 * Plain enum of two order states; its constants carry no data.
 */
package app.map.presenter;

public enum OrderStatus {
    BOOKING,
    WAITING

}
