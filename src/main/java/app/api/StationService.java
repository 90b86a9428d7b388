/*
 * Declares the Retrofit interface for station queries: stations near given coordinates within a
 * region, one station by id, the cars at a station, a station's parking count and a city's
 * operating scope. Each method posts a form-encoded body to a path relative to the Retrofit base
 * URL and returns an RxJava 1 Observable of the decoded entity.
 */
package app.api;

import jalvaro.cn.date.entity.OperatingEntity;
import jalvaro.cn.date.entity.PointCarsEntity;
import jalvaro.cn.date.entity.PointParksEntity;
import jalvaro.cn.date.entity.PointsEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StationService {

    @FormUrlEncoded
    @POST("stationCars")
    rx.Observable<PointCarsEntity> getStationCars(@Field("station_id") String station_id, @Field("city_code") String city_code);


    @FormUrlEncoded
    @POST("canPackNum")
    rx.Observable<PointParksEntity> getPackableCount(@Field("station_id") String station_id);

    @FormUrlEncoded
    @POST("stationList")
    rx.Observable<PointsEntity> getStationList(@Field("lat") String lat, @Field("lon") String lon, @Field("prov_code") String prov_code, @Field("city_code") String city_code);

    @FormUrlEncoded
    @POST("scope")
    rx.Observable<OperatingEntity> getOperatingScope(@Field("city_code") String city_code);

    @FormUrlEncoded
    @POST("getStation")
    rx.Observable<PointsEntity.DotsBean> getStation(@Field("id") String id);
}
