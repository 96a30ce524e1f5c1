package com.daltenex.locationtrackerclient.api;

import com.daltenex.locationtrackerclient.api.Request.CompLoginDataResponce;
import com.daltenex.locationtrackerclient.api.Response.ChangePasswordResponse;
import com.daltenex.locationtrackerclient.api.Response.DistanceReportResponce;
import com.daltenex.locationtrackerclient.api.Response.ForgotPasswordResponse;
import com.daltenex.locationtrackerclient.api.Response.LiveTrackDataResponse;
import com.daltenex.locationtrackerclient.api.Response.LoginDataResponse;
import com.daltenex.locationtrackerclient.api.Response.MovementDataResponse;
import com.daltenex.locationtrackerclient.api.Response.RouteReplayResponse;
import com.daltenex.locationtrackerclient.api.Response.StoppageDataResponse;
import com.daltenex.locationtrackerclient.api.Response.StoppageInfoDataResponse;
import com.daltenex.locationtrackerclient.api.Response.TravelHistoryDataResponse;
import com.daltenex.locationtrackerclient.api.Response.UserGroupDataResponse;
import com.daltenex.locationtrackerclient.api.Response.UserVehiclesDialogResponse;
import com.daltenex.locationtrackerclient.api.Response.VehicleDataResponse;
import com.daltenex.locationtrackerclient.api.Response.addtrip.AddTripResponse;
import com.daltenex.locationtrackerclient.api.Response.deporoutes.DepoRoutesResponse;
import com.daltenex.locationtrackerclient.api.Response.depovehicles.DepoVehiclesResponse;
import com.daltenex.locationtrackerclient.api.Response.mydepotrips.DepoTripsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

//  * Retrofit interface and our business methods
public interface APIInterface {

    // login service
    @FormUrlEncoded
    @POST("UserLogin")
    Call<LoginDataResponse> getLogin(@Field("CompId") int CompId,
                                     @Field("userName") String userName,
                                     @Field("password") String password
    );


    //Company login service
    @FormUrlEncoded
    @POST("CompanyLogin")
    Call<CompLoginDataResponce> getCompLogin(
            @Field("userName") String UserName,
            @Field("password") String password
    );

    // Change password service
    @FormUrlEncoded
    @POST("change_password")
    Call<ChangePasswordResponse> getChangePassword(@Field("user_id") final String user_id, @Field("new_password") final String new_password,
                                                   @Field("old_password") final String old_password);


    // Forgot password service
    @FormUrlEncoded
    @POST("forgot_password")
    Call<ForgotPasswordResponse> getForgotPassword(@Field("email") final String forgot_email);


    //     @name Vehicle management services

    // User Vehicles services service
    @FormUrlEncoded
    @POST("vehicle_details")
    Call<VehicleDataResponse> getVehicleDetails(@Field("UserId") final String userId,
                                                @Field("CompId") int compId,
                                                @Field("LoginId") String loginId);


    //     @name Tracking services

    // Track Vehicle service
    @FormUrlEncoded
    @POST("live_tracking")
    Call<LiveTrackDataResponse> getTrackingData(@Field("user_id") String userId,
                                                @Field("CompId") int companyID,
                                                @Field("vehid") String vehId);


    //      @name Distance report callbacks

    // Distance report service
    @FormUrlEncoded
    @POST("distance_report")
    Call<DistanceReportResponce> getDistanceReport(@Field("UserId") String userId,
                                                   @Field("CompId") int compId,
                                                   @Field("Vehid") String VehId,
                                                   @Field("LoginId") String LoginId,
                                                   @Field("offset") String offset,
                                                   @Field("limit") String limit,
                                                   @Field("StartDate") String Start_Date,
                                                   @Field("EndDate") String End_Date);


    //      @name Travel history callbacks

    // Travel History service
    @FormUrlEncoded
    @POST("TravelHistory")
    Call<TravelHistoryDataResponse> getTravelHistory(@Field("UserId") String userId,
                                                     @Field("CompId") int compId,
                                                     @Field("Vehid") String VehId,
                                                     @Field("offset") String offset,
                                                     @Field("limit") String limit,
                                                     @Field("StartDate") String Start_Date,
                                                     @Field("EndDate") String End_Date);


    //      @name Route replay callbacks

    // Route replay service
    @FormUrlEncoded
    @POST("route_replay")
    Call<RouteReplayResponse> getRoute(@Field("CompId") int companyId, @Field("vehid") String VehId,
                                       @Field("StartDate") String Start_Date, @Field("EndDate") String End_Date,
                                       @Field("vehicleflag") int vehicleflag);


    //      @name Movement report callbacks

    // Movement report service
    @FormUrlEncoded
    @POST("movement_report")
    Call<MovementDataResponse> getMovementReport(@Field("CompId") int companyId, @Field("vehid") String VehId,
                                                 @Field("StartDate") String Start_Date, @Field("EndDate") String End_Date,
                                                 @Field("type_id") String typeId);


    //      @name Stoppage report callbacks

    // Stoppage report service
    @FormUrlEncoded
    @POST("stoppage_report")
    Call<StoppageDataResponse> getStoppageReportData(@Field("CompId") int companyId, @Field("vehid") String vehId,
                                                     @Field("StartDate") String startDate, @Field("EndDate") String enDate);


    //      @name Stoppage information callbacks

    // Stoppage information service
    @FormUrlEncoded
    @POST("stoppage_information")
    Call<StoppageInfoDataResponse> getStoppageInfo(@Field("CompId") int CompId,
                                                   @Field("vehid") String vehId,
                                                   @Field("StartDate") String startDate, @Field("EndDate") String endDate);


    //      @name User Vehicle multi select Dialog callbacks

    // Vehicle information  service
    @FormUrlEncoded
    @POST("vehicle_details")
    Call<UserVehiclesDialogResponse> getUserVehicle(@Field("UserId") String userId, @Field("CompId") int companyId, @Field("LoginId") String loginID);


    //      @name Logout callbacks

    // Logout service
    @FormUrlEncoded
    @POST("log_out")
    Call<BaseDataResponse> logout(@Field("UserId") String userId, @Field("CompId") int companyId);


    //      @name User group callbacks

    // User group service
    @FormUrlEncoded
    @POST("get_user_group")
    Call<UserGroupDataResponse> getUserGroup(@Field("user_id") String user_id,
                                             @Field("company_id") String company_id);


    //      @name My Depot callbacks

    // to get depot vehicles
    @FormUrlEncoded
    @POST("get_depo_vehicles")
    Call<DepoVehiclesResponse> getDepoVehicles(@Field("waypoint_id") String waypointId);


    //  To get depot trips of a user
    @FormUrlEncoded
    @POST("get_depo_trips")
    Call<DepoTripsResponse> getDepoTrips(@Field("user_id") String user_id,
                                         @Field("waypoint_id") String waypoint_id);

    //  To get my depot trips
    @FormUrlEncoded
    @POST("get_Mydepo_trips")
    Call<DepoTripsResponse> getMyDepoTrips(@Field("waypoint_id") String waypoint_id);

    //      @name Add trip callbacks

    // to get routes
    @FormUrlEncoded
    @POST("get_depo_routes")
    Call<DepoRoutesResponse> getDepoRoutes(@Field("waypoint_id") String waypointId);


    //  To get available vehicles
    @FormUrlEncoded
    @POST("get_available_vehicles")
    Call<DepoVehiclesResponse> getAvailableVehicles(@Field("waypoint_id") String waypointId,
                                                    @Field("route_id") String route_id,
                                                    @Field("trip_date") String trip_date,
                                                    @Field("trip_time") String trip_time);


    //  to add the trip
    @FormUrlEncoded
    @POST("add_send_depo_trips")
    Call<AddTripResponse> addTrip(@Field("user_id") String user_id,
                                  @Field("id_vehicle") String id_vehicle,
                                  @Field("id_route") String id_route,
                                  @Field("out_date") String out_date,
                                  @Field("out_time") String out_time,
                                  @Field("sender_waypoint_id") String sender_waypoint_id,
                                  @Field("receiver_waypoint_id") String receiver_waypoint_id,
                                  @Field("sender_remarks") String sender_remarks);
}
