package app.point;

import app.api.StationService;

import jalvaro.cn.date.entity.OperatingEntity;
import jalvaro.cn.date.entity.PointCarsEntity;
import jalvaro.cn.date.entity.PointParksEntity;
import jalvaro.cn.date.entity.PointsEntity;

import javax.inject.Inject;

import rx.Observable;

/**
 * Station ("point") repository over StationService. It also keeps the last operating area in
 * memory, so a screen can show it before asking the server again.
 */
public class PointRepositoryImpl {
    private final StationService stationService;
    private OperatingEntity operating;

    @Inject
    public PointRepositoryImpl(StationService stationService) {
        this.stationService = stationService;
    }

    /**
     * Stations around the given point, within the province and city of the current fix.
     */
    public Observable<PointsEntity> loadPoints(String lat, String lon, String provCode, String cityCode) {
        return stationService.getStationList(lat, lon, provCode, cityCode);
    }

    public Observable<PointCarsEntity> loadCars(String stationId, String cityCode) {
        return stationService.getStationCars(stationId, cityCode);
    }

    /**
     * Free parking spaces at a station.
     */
    public Observable<PointParksEntity> loadParks(String stationId) {
        return stationService.getPackableCount(stationId);
    }

    public Observable<PointsEntity.DotsBean> loadDots(String id) {
        return stationService.getStation(id);
    }

    public Observable<OperatingEntity> loadOperating(String cityCode) {
        return stationService.getOperatingScope(cityCode);
    }

    /**
     * The cached operating area, or nothing when none has been stored yet.
     */
    public Observable<OperatingEntity> getOperating() {
        if (operating == null) return Observable.empty();
        return Observable.just(operating);
    }

    public void setOperating(OperatingEntity operating) {
        this.operating = operating;
    }
}
