package jalvaro.cn.date.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The cars available at one pick-up station (getStationCars).
 */
public class PointCarsEntity implements Serializable {

    private List<CarEntity> cars;

    public List<CarEntity> getCars() {
        return cars;
    }

    public void setCars(List<CarEntity> cars) {
        this.cars = cars;
    }
}
