/*
 * Wraps one Retrofit client so that each public method turns a request object or plain Strings
 * into a single asynchronous call on APIInterface. The constructor builds the OkHttp stack and the
 * proxy once, and every method then shares them. Each method pulls fields from its argument in a
 * fixed order, enqueues the call, and sends the outcome to the caller's ResponseCallback, either
 * through deliverResponse or from onFailure. A success hands over the parsed body as a plain
 * Object, so the caller must cast it to the response type of the method it called. If building or
 * enqueueing a call throws, the exception is caught and printed, and no callback fires at all.
 */
package com.daltenex.locationtrackerclient.api;

import android.util.Log;

import com.daltenex.locationtrackerclient.api.Request.ChangePasswordRequest;
import com.daltenex.locationtrackerclient.api.Request.CompLoginDataResponce;
import com.daltenex.locationtrackerclient.api.Request.CompanyLoginRequest;
import com.daltenex.locationtrackerclient.api.Request.DistanceRepoerrequest;
import com.daltenex.locationtrackerclient.api.Request.ForgotPasswordRequest;
import com.daltenex.locationtrackerclient.api.Request.LiveTrackingRequest;
import com.daltenex.locationtrackerclient.api.Request.LoginRequest;
import com.daltenex.locationtrackerclient.api.Request.LogoutRequest;
import com.daltenex.locationtrackerclient.api.Request.MovementReportRequest;
import com.daltenex.locationtrackerclient.api.Request.RouteReplayRequest;
import com.daltenex.locationtrackerclient.api.Request.StoppageInfoRequest;
import com.daltenex.locationtrackerclient.api.Request.StoppageReportRequest;
import com.daltenex.locationtrackerclient.api.Request.TravelHistoryRequest;
import com.daltenex.locationtrackerclient.api.Request.UserGroupRequest;
import com.daltenex.locationtrackerclient.api.Request.UserVehicleDialogRequest;
import com.daltenex.locationtrackerclient.api.Request.VehicleDetailsRequest;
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
import com.daltenex.locationtrackerclient.common.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * On Android, Retrofit runs the onResponse and onFailure methods below on the main thread by
 * default, so the ResponseCallback methods can touch views directly.
 */
public class APIRequest {
    /**
     * Assigned once in the constructor and never replaced, so every request made through one
     * APIRequest shares the same timeouts, logging and base URL.
     */
    private APIInterface apiInterface;

    public APIRequest() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request line and the response code, size and time, not headers or
        // bodies, so passwords sent in bodies do not show in the log.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.addInterceptor(interceptor);
        // If the server is slower than these limits (30 s to connect, 60 s between reads), the
        // call ends in onFailure with the timeout exception's message, not in deliverResponse.
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        // Retrofit's builder throws IllegalArgumentException if this URL does not end in "/". That
        // would happen here in the constructor, outside any try, so the exception reaches whoever
        // creates an APIRequest.
        String baseUrl = Constants.BASE_URL;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        // Returns a dynamic proxy; each method called on it builds a Call from APIInterface's
        // annotations, and nothing reaches the network until enqueue.
        apiInterface = retrofit.create(APIInterface.class);
    }

    /**
     * A 2xx answer's body goes to the success callback. Any other status has a null body, so its
     * status message goes to the fail callback, as onFailure hands over its error message.
     */
    private static void deliverResponse(Response<?> response, ResponseCallback callBack) {
        if (response.isSuccessful()) {
            // A 2xx with no content, such as 204, reaches here with a null body, so success
            // callbacks can receive null.
            callBack.ResponseSuccessCallBack(response.body());
        } else {
            // Over HTTP/2 OkHttp gives an empty reason phrase, so the fail callback may get ""
            // rather than text such as "Not Found".
            callBack.ResponseFailCallBack(response.message());
        }
    }

    /**
     * Sends company id, user name and password in that order. A null loginRequest throws inside
     * the try and is only printed, so callBack is never called and a caller waiting on it waits
     * forever.
     */
    public void getLogin(LoginRequest loginRequest, ResponseCallback callBack) {

        try {
            Call<LoginDataResponse> call = apiInterface.getLogin(loginRequest.getCompId(), loginRequest.getUserName(), loginRequest.getPassword());
            call.enqueue(new Callback<LoginDataResponse>() {
                @Override
                public void onResponse(Call<LoginDataResponse> call, Response<LoginDataResponse> response) {

                    // onResponse also fires for HTTP error codes; deliverResponse hands those to the
                    // fail callback.
                    deliverResponse(response, callBack);
                }

                @Override
                public void onFailure(Call<LoginDataResponse> call, Throwable t) {
                    // Throwable.getMessage can be null, for example for some I/O errors, so
                    // ResponseFailCallBack may receive null here and in every other onFailure
                    // below.
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            // Only the stack trace is printed; neither callback method runs, so any loading state
            // the caller set up is never cleared.
            e.printStackTrace();
        }

    }
    /**
     * Unlike getLogin, sends only user name and password, with no company id, and the body is
     * parsed as CompLoginDataResponce.
     */
    public void getCmpLogin(CompanyLoginRequest loginRequest, ResponseCallback callBack) {

        try {

            Call<CompLoginDataResponce> call = apiInterface.getCompLogin(loginRequest.getUserName(), loginRequest.getPassword());
            call.enqueue(new Callback<CompLoginDataResponce>() {
                @Override
                public void onResponse(Call<CompLoginDataResponce> call, Response<CompLoginDataResponce> response) {
                    deliverResponse(response, callBack);
                    // Runs after the callback has already been given the result; on a non-2xx
                    // status the body is null and this logs the text "null".
                    Log.e("responce=",""+ response.body());
                }

                @Override
                public void onFailure(Call<CompLoginDataResponce> call, Throwable t) {
                    callBack.ResponseFailCallBack(t.getMessage());
                    // Logs the same message that was just handed to the fail callback, which may
                    // be null.
                    Log.e("responcefail=",""+ t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getChangePassword(ChangePasswordRequest changePasswordRequest, ResponseCallback callBack) {

        try {
            // Passes user id, then the new password, then the old one; this order must match
            // getChangePassword in APIInterface, and swapping the two passwords would still
            // compile.
            Call<ChangePasswordResponse> call = apiInterface.getChangePassword(changePasswordRequest.getUser_id(), changePasswordRequest.getNew_password(), changePasswordRequest.getOld_password());
            call.enqueue(new Callback<ChangePasswordResponse>() {
                @Override
                public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {

                    deliverResponse(response, callBack);
                }

                @Override
                public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getForgotPassword(ForgotPasswordRequest forgotPasswordRequest, ResponseCallback callBack) {

        try {
            // The email is the only field sent; the answer is parsed as ForgotPasswordResponse.
            Call<ForgotPasswordResponse> call = apiInterface.getForgotPassword(forgotPasswordRequest.getEmail());
            call.enqueue(new Callback<ForgotPasswordResponse>() {
                @Override
                public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {

                    deliverResponse(response, callBack);
                }

                @Override
                public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void logout(LogoutRequest logoutRequest, ResponseCallback callBack) {

        try {
            // User id goes before company id here, the reverse of getLogin, which sends company id
            // first.
            Call<BaseDataResponse> call = apiInterface.logout(logoutRequest.getUserId(), logoutRequest.getCompId());
            call.enqueue(new Callback<BaseDataResponse>() {
                @Override
                public void onResponse(Call<BaseDataResponse> call, Response<BaseDataResponse> response) {

                    deliverResponse(response, callBack);
                }

                @Override
                public void onFailure(Call<BaseDataResponse> call, Throwable t) {
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getLivetrackData(LiveTrackingRequest liveTrackingRequest, ResponseCallback callBack) {

        try {
            // Sends user id, company id and vehicle id; each poll the caller makes enqueues a
            // fresh call, with no caching in this class.
            Call<LiveTrackDataResponse> call = apiInterface.getTrackingData(liveTrackingRequest.getUser_id(), liveTrackingRequest.getCompId(), liveTrackingRequest.getVehid());
            call.enqueue(new Callback<LiveTrackDataResponse>() {
                @Override
                public void onResponse(Call<LiveTrackDataResponse> call, Response<LiveTrackDataResponse> response) {
                    deliverResponse(response, callBack);
                    // Logs after delivery, so even slow logging cannot hold up the callback; on an
                    // error status it logs "null".
                    Log.e("success",""+response.body());
                }

                @Override
                public void onFailure(Call<LiveTrackDataResponse> call, Throwable t) {
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getStoppageReportData(StoppageReportRequest stoppageReportRequest, ResponseCallback callBack) {

        try {
            // Takes no user id: company id, vehicle id, start date and end date are passed as the
            // request object holds them, with no check that start comes before end.
            Call<StoppageDataResponse> call = apiInterface.getStoppageReportData(stoppageReportRequest.getCompId(), stoppageReportRequest.getVehid(), stoppageReportRequest.getStartDate(), stoppageReportRequest.getEndDate());
            call.enqueue(new Callback<StoppageDataResponse>() {
                @Override
                public void onResponse(Call<StoppageDataResponse> call, Response<StoppageDataResponse> response) {

                    deliverResponse(response, callBack);
                }

                @Override
                public void onFailure(Call<StoppageDataResponse> call, Throwable t) {
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getVehicleData(VehicleDetailsRequest vehicleDetailsRequest, ResponseCallback callBack) {

        try {
            // Login id goes third, after user id and company id; the result is parsed as
            // VehicleDataResponse.
            Call<VehicleDataResponse> call = apiInterface.getVehicleDetails(vehicleDetailsRequest.getUserId(), vehicleDetailsRequest.getCompId(),vehicleDetailsRequest.getLoginId());
            call.enqueue(new Callback<VehicleDataResponse>() {
                @Override
                public void onResponse(Call<VehicleDataResponse> call, Response<VehicleDataResponse> response) {
                    deliverResponse(response, callBack);
                }

                @Override
                public void onFailure(Call<VehicleDataResponse> call, Throwable t) {
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void getUserVehicle(UserVehicleDialogRequest userVehicleDialogRequest, ResponseCallback callBack) {

        try {
            // Reads the same three ids as getVehicleData but calls a different endpoint and parses
            // UserVehiclesDialogResponse, so callers must not cast one result to the other.
            Call<UserVehiclesDialogResponse> call = apiInterface.getUserVehicle(userVehicleDialogRequest.getUserId(), userVehicleDialogRequest.getCompId(),userVehicleDialogRequest.getLoginId());
            call.enqueue(new Callback<UserVehiclesDialogResponse>() {
                @Override
                public void onResponse(Call<UserVehiclesDialogResponse> call, Response<UserVehiclesDialogResponse> response) {
                    deliverResponse(response, callBack);
                }

                @Override
                public void onFailure(Call<UserVehiclesDialogResponse> call, Throwable t) {
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getUserGroup(UserGroupRequest userGroupRequest, ResponseCallback callBack) {

        try {
            // String.valueOf turns the company id into text for the call, so a company id of 12 is
            // sent as "12".
            Call<UserGroupDataResponse> call = apiInterface.getUserGroup(userGroupRequest.getUserId(), String.valueOf(userGroupRequest.getCompId()));
            call.enqueue(new Callback<UserGroupDataResponse>() {
                @Override
                public void onResponse(Call<UserGroupDataResponse> call, Response<UserGroupDataResponse> response) {
                    deliverResponse(response, callBack);
                }

                @Override
                public void onFailure(Call<UserGroupDataResponse> call, Throwable t) {
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getMovementReport(MovementReportRequest movementReportRequest, ResponseCallback callBack) {

        try {
            // Same four leading values as the stoppage report, plus the type id fifth.
            Call<MovementDataResponse> call = apiInterface.getMovementReport(movementReportRequest.getCompId(), movementReportRequest.getVehid(), movementReportRequest.getStartDate(), movementReportRequest.getEndDate(), movementReportRequest.getType_id());
            call.enqueue(new Callback<MovementDataResponse>() {
                @Override
                public void onResponse(Call<MovementDataResponse> call, Response<MovementDataResponse> response) {

                    deliverResponse(response, callBack);
                }

                @Override
                public void onFailure(Call<MovementDataResponse> call, Throwable t) {
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getStoppageInfo(StoppageInfoRequest stoppageInfoRequest, ResponseCallback callBack) {

        try {
            // Takes the same four arguments as getStoppageReportData but returns
            // StoppageInfoDataResponse, a different endpoint and shape.
            Call<StoppageInfoDataResponse> call = apiInterface.getStoppageInfo(stoppageInfoRequest.getCompId(), stoppageInfoRequest.getVehid(),
                    stoppageInfoRequest.getStartDate(), stoppageInfoRequest.getEndDate());
            call.enqueue(new Callback<StoppageInfoDataResponse>() {
                @Override
                public void onResponse(Call<StoppageInfoDataResponse> call, Response<StoppageInfoDataResponse> response) {

                    deliverResponse(response, callBack);
                }

                @Override
                public void onFailure(Call<StoppageInfoDataResponse> call, Throwable t) {
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getTravelHistory(TravelHistoryRequest travelHistoryRequest, ResponseCallback callBack) {

        try {
            // Seven arguments, with offset and limit placed before the dates; the caller pages
            // through results by changing offset and limit on the request object between calls.
            Call<TravelHistoryDataResponse> call = apiInterface.getTravelHistory(travelHistoryRequest.getUserId(), travelHistoryRequest.getCompId(), travelHistoryRequest.getVehid(), travelHistoryRequest.getOffset(), travelHistoryRequest.getLimit(), travelHistoryRequest.getStartDate(), travelHistoryRequest.getEndDate());
            call.enqueue(new Callback<TravelHistoryDataResponse>() {
                @Override
                public void onResponse(Call<TravelHistoryDataResponse> call, Response<TravelHistoryDataResponse> response) {

                    // Printed to standard output before delivery, so the body, or "null" for an
                    // error status, appears even if the callback then throws.
                    System.out.println("tv123:" + response.body());
                    deliverResponse(response, callBack);
                }

                @Override
                public void onFailure(Call<TravelHistoryDataResponse> call, Throwable t) {
                    System.out.println("tv123:" + t.getMessage());
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void getDistanceReport(DistanceRepoerrequest distanceRepoerrequest, ResponseCallback callBack) {

        try {
            // Eight arguments; unlike getTravelHistory, login id sits fourth, between vehicle id
            // and offset, and the result is parsed as DistanceReportResponce.
            Call<DistanceReportResponce> call = apiInterface.getDistanceReport(distanceRepoerrequest.getUserId(), distanceRepoerrequest.getCompId(), distanceRepoerrequest.getVehid(),  distanceRepoerrequest.getLoginId(),distanceRepoerrequest.getOffset(), distanceRepoerrequest.getLimit(), distanceRepoerrequest.getStartDate(), distanceRepoerrequest.getEndDate());
            call.enqueue(new Callback<DistanceReportResponce>() {
                @Override
                public void onResponse(Call<DistanceReportResponce> call, Response<DistanceReportResponce> response) {

                    // Same "tv123:" prefix as the travel history call, so both reports' output is
                    // interleaved under one tag.
                    System.out.println("tv123:" + response.body());
                    deliverResponse(response, callBack);
                }

                @Override
                public void onFailure(Call<DistanceReportResponce> call, Throwable t) {
                    System.out.println("tv123:" + t.getMessage());
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void getRouteReplayData(RouteReplayRequest routeReplayRequest, ResponseCallback callBack) {

        try {
            // Company id, vehicle id, start date, end date: the same shape as the stoppage and
            // movement reports, and the Running (1) / All (0) choice.
            Call<RouteReplayResponse> call = apiInterface.getRoute(routeReplayRequest.getCompId(), routeReplayRequest.getVehid(), routeReplayRequest.getStartDate(), routeReplayRequest.getEndDate(), routeReplayRequest.getVehicleflag());
            call.enqueue(new Callback<RouteReplayResponse>() {
                @Override
                public void onResponse(Call<RouteReplayResponse> call, Response<RouteReplayResponse> response) {
                    // Route points come back parsed as RouteReplayResponse; the playback itself is
                    // the caller's job.
                    deliverResponse(response, callBack);
                }

                @Override
                public void onFailure(Call<RouteReplayResponse> call, Throwable t) {
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends user id and depot id; the result has the same DepoTripsResponse type as
     * getMyDepoTrips, so one success handler can cast either.
     */
    public void getDepoTrips(String userId, String depoId,ResponseCallback callBack) {

        try {
            Call<DepoTripsResponse> call = apiInterface.getDepoTrips(userId, depoId);
            call.enqueue(new Callback<DepoTripsResponse>() {
                @Override
                public void onResponse(Call<DepoTripsResponse> call, Response<DepoTripsResponse> response) {
                    deliverResponse(response, callBack);
                }

                @Override
                public void onFailure(Call<DepoTripsResponse> call, Throwable t) {
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Filters only by depot id, with no user id, yet parses into the same DepoTripsResponse as
     * getDepoTrips.
     */
    public void getMyDepoTrips(String depoId,ResponseCallback callBack) {

        try {
            Call<DepoTripsResponse> call = apiInterface.getMyDepoTrips(depoId);
            call.enqueue(new Callback<DepoTripsResponse>() {
                @Override
                public void onResponse(Call<DepoTripsResponse> call, Response<DepoTripsResponse> response) {
                    deliverResponse(response, callBack);
                }

                @Override
                public void onFailure(Call<DepoTripsResponse> call, Throwable t) {
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Depot id is the only input; getAvailableVehicles reuses this DepoVehiclesResponse shape.
     */
    public void getDepoVehicles(String depoId, ResponseCallback callBack) {

        try {
            Call<DepoVehiclesResponse> call = apiInterface.getDepoVehicles(depoId);
            call.enqueue(new Callback<DepoVehiclesResponse>() {
                @Override
                public void onResponse(Call<DepoVehiclesResponse> call, Response<DepoVehiclesResponse> response) {
                    deliverResponse(response, callBack);
                }

                @Override
                public void onFailure(Call<DepoVehiclesResponse> call, Throwable t) {
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Depot id alone selects the routes, which are parsed as DepoRoutesResponse.
     */
    public void getDepoRoutes(String depoId, ResponseCallback callBack) {

        try {
            Call<DepoRoutesResponse> call = apiInterface.getDepoRoutes(depoId);
            call.enqueue(new Callback<DepoRoutesResponse>() {
                @Override
                public void onResponse(Call<DepoRoutesResponse> call, Response<DepoRoutesResponse> response) {
                    deliverResponse(response, callBack);
                }

                @Override
                public void onFailure(Call<DepoRoutesResponse> call, Throwable t) {
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Eight positional Strings. Any two swapped, such as outDate and outTime, compile and are
     * sent silently.
     */
    public void addTrip(String userId, String vehicleId, String routeId, String outDate, String outTime, String senderWaypointId, String receiverWaypointId, String senderRemarks,ResponseCallback callBack) {

        try {
            // The Strings are forwarded unchanged and in the same order as this method's
            // parameters, so APIInterface.addTrip must declare them in that order too.
            Call<AddTripResponse> call = apiInterface.addTrip(userId, vehicleId, routeId, outDate, outTime, senderWaypointId, receiverWaypointId, senderRemarks);
            call.enqueue(new Callback<AddTripResponse>() {
                @Override
                public void onResponse(Call<AddTripResponse> call, Response<AddTripResponse> response) {
                    deliverResponse(response, callBack);
                }

                @Override
                public void onFailure(Call<AddTripResponse> call, Throwable t) {
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Route id, trip date and trip time narrow the depot's vehicles; the result is parsed as
     * DepoVehiclesResponse, like getDepoVehicles.
     */
    public void getAvailableVehicles(String depoId, String routeId, String tripDate, String tripTime, ResponseCallback callBack) {

        try {
            Call<DepoVehiclesResponse> call = apiInterface.getAvailableVehicles(depoId, routeId, tripDate, tripTime);
            call.enqueue(new Callback<DepoVehiclesResponse>() {
                @Override
                public void onResponse(Call<DepoVehiclesResponse> call, Response<DepoVehiclesResponse> response) {
                    deliverResponse(response, callBack);
                }

                @Override
                public void onFailure(Call<DepoVehiclesResponse> call, Throwable t) {
                    callBack.ResponseFailCallBack(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
