/*
 * Static helpers for an Android vehicle-tracking client, grouped as follows. Network checks can
 * show an alert, and a "more options" dialog sends the chosen report to HomeMoreDialogActivity.
 * Date and time strings are reformatted and compared, and "null" text is normalised. Map marker
 * icons load through Glide, addresses come from a reverse-geocoding lookup, and screen size is
 * read from the display. Several public static fields hold the most recent date picker, map
 * marker, geocoder and address list, so each call overwrites what an earlier caller left there.
 */
package com.daltenex.locationtrackerclient.common;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.home.activities.HomeMoreDialogActivity;
import com.daltenex.locationtrackerclient.home.adapter.HomeAdapter;
import com.daltenex.locationtrackerclient.home.model.VehicleDetailBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds only static members, so its fields are shared by every screen that calls it; any code that
 * reads dialog or markerPin sees whatever the latest call stored.
 */
public class Utils {
    /**
     * Index of the width entry in the two-element array built by getScreenSize.
     */
    private static final int WIDTH_INDEX = 0;
    /**
     * Index of the height entry in the same array.
     */
    private static final int HEIGHT_INDEX = 1;
    static String Response;
    public static Dialog pDialog;
    public static AlertDialog alert;
    /**
     * Date picker built by the most recent call to any of the three showDatePicker methods; each
     * call replaces the previous reference.
     */
    public static DatePickerDialog dialog;
    private static String TAG = "Utils";

    /**
     * The one marker loadMarkerIcon keeps on a map; the next icon load removes it and stores the
     * new marker here.
     */
    public static Marker markerPin;
    /**
     * Result list from the most recent getAddresGeocoder lookup.
     */
    public static List<Address> addresses;
    /**
     * Geocoder created on every getAddresGeocoder call rather than reused.
     */
    public static Geocoder geocoder;
    /**
     * Builds a new Typeface from the given asset path on each call, so callers that reuse a font
     * should keep the returned object.
     */
    public static Typeface SetCustomFont(String Custom_Font,Context mContext)
    {
        return  Typeface.createFromAsset(mContext.getAssets(), Custom_Font);
    }

    public static void ShowToast(Context c, String msg) {
        Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Treats null, "" and the text "null" in any letter case (for example "NULL" or "nUlL") as
     * empty; other whitespace-only text counts as non-empty.
     */
    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str) || str.toString().equalsIgnoreCase("null");
    }

    /**
     * Null or empty input returns false before the matcher runs; otherwise the whole text must
     * match Patterns.EMAIL_ADDRESS.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    public static void hideKeyBoard(View view, Activity activity) {
        // Uses the view's window token, so the view must be attached to a window for the hide
        // request to apply.
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // to show keyboard
    public static void showKeyBoard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * Reports online only when at least one of mobile or Wi-Fi is available and that same network
     * is connected or connecting. When offline and showErrorMessage is true, an alert is posted
     * only for Activity contexts. isFinish decides whether pressing OK also closes that activity.
     * A null context skips everything and returns false.
     */
    public static boolean isNetworkAvailable(final Context context, boolean showErrorMessage, final boolean isFinish) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo netInfoMobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo netInfoWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // A missing mobile NetworkInfo counts as unavailable rather than throwing.
                boolean mobileDataEnabled = netInfoMobile != null ? netInfoMobile.isAvailable() : false;
                // Connection flags are read only when some network is available; for example,
                // Wi-Fi unavailable but mobile available and connecting gives haveConnectedMobile
                // true and the method returns true.
                if ((netInfoWifi != null && netInfoWifi.isAvailable()) || mobileDataEnabled) {
                    haveConnectedMobile = netInfoMobile != null ? netInfoMobile
                            .isConnectedOrConnecting() : false;
                    haveConnectedWifi = netInfoWifi != null ? netInfoWifi.isConnectedOrConnecting() : false;
                }
            }
            // Sets the application theme on the given context on every non-null call, whatever the
            // network result.
            context.setTheme(R.style.AppTheme);
            boolean isOnline = haveConnectedMobile || haveConnectedWifi;
            if (!isOnline && showErrorMessage) {
                Log.v("TAG", "context : " + context.toString());
                // Non-Activity contexts get no alert even when showErrorMessage is true;
                // runOnUiThread lets this check be called from a background thread.
                if (context instanceof Activity) {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        public void run() {
                            showAlertWithFinish((Activity) context, context.getString(R.string.app_name),
                                    context.getString(R.string.network_alert), isFinish);
                        }
                    });
                }
            }
            return isOnline;
        }
        // Only reached when context is null, where both flags are still false.
        return haveConnectedMobile || haveConnectedWifi;
    }

    public static void showAlertWithFinish(final Activity activity, String title, String message, final boolean isFinish) {
        // Only the OK button runs the listener, so closing the dialog another way never finishes
        // the activity even when isFinish is true.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isFinish) {
                    dialog.dismiss();
                    activity.finish();
                } else {
                    dialog.dismiss();
                }
            }

        }).show();
    }

    /**
     * To show alert with custom message
     */
    public static void showAlert(Activity activity, String title, String message) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(message);
        // A null listener means OK simply dismisses the dialog.
        builder.setPositiveButton(activity.getString(R.string.ok), null);
        builder.show();
    }

    /**
     * Formats the calendar with Android's DateFormat pattern syntax and returns the text as a
     * String.
     */
    public static String getDateFormat(Calendar calendar, String formate) {
        new DateFormat();
        CharSequence ch = DateFormat.format(formate, calendar);
        String day = ch.toString();
        return day;

    }

    /**
     * Parses dateString with the input pattern in the device's locale and time zone, then writes
     * it with the output pattern. For example, the pattern pair "yyyy-MM-dd" to "dd/MM/yyyy" swaps
     * the order of day and year. Any failure, including unparsable or null input, returns "".
     */
    public static String getDateFormatData(String dateString,String input,String output) {
        try {

            java.text.DateFormat formatter;
            formatter = new SimpleDateFormat(input,Locale.getDefault());
            TimeZone t = TimeZone.getDefault();
            formatter.setTimeZone(t);
            Date date = formatter.parse(dateString);
            SimpleDateFormat sdf = new SimpleDateFormat(output,Locale.getDefault());
            return sdf.format(date);

        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            return "";
        }
    }

    /**
     * The calendar argument caps the selectable date, so days after it cannot be picked; month
     * follows DatePickerDialog's zero-based numbering.
     */
    public static void showDatePickerDialog(Context mContext, DatePickerDialog.OnDateSetListener callback, int
            year, int month, int day, Calendar calendar) {
        dialog = new DatePickerDialog(mContext, callback, year, month, day);
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }

    /**
     * Same behaviour as showDatePickerDialog, including replacing the shared dialog field.
     */
    public static void showDatePickerDialogStart(Context mContext, DatePickerDialog.OnDateSetListener callback, int  year, int
                                            month, int day, Calendar calendar) {
        dialog = new DatePickerDialog(mContext, callback, year, month, day);
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }

    /**
     * Same behaviour again; the start and end variants differ only in name.
     */
    public static void showDatePickerDialogEnd(Context mContext, DatePickerDialog.OnDateSetListener callback, int  year, int
            month, int day, Calendar calendar) {
        dialog = new DatePickerDialog(mContext, callback, year, month, day);
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }


    /**
     * To set the text as underline in hyperlink text style
     */
    public static void getStringwithUnderline(TextView textView, String text_val) {
        SpannableString spanString = new SpannableString(text_val);
        // Spans the whole text, so an empty string gets a zero-length span and shows nothing
        // underlined.
        spanString.setSpan(new UnderlineSpan(), 0, text_val.length(), 0);
        textView.setText(spanString);
    }

    /**
     * Converts a time string between two patterns in the default locale. For example, "14:30" read
     * with "HH:mm" and written with "hh:mm a" becomes "02:30 PM" in an English locale. Text that
     * does not parse is returned unchanged rather than as "".
     */
    public static String getTime(String time, String sdfin, String sdfout) {
        try {
            Date parsed = null;
            java.text.DateFormat formaterin = new SimpleDateFormat(sdfin, Locale.getDefault());
            java.text.DateFormat formaterout = new SimpleDateFormat(sdfout, Locale.getDefault());
            try {
                // The ParseException is swallowed so parsed stays null and the original text falls
                // through to the return.
                parsed = formaterin.parse(time);
            } catch (ParseException pe) {
            }

            if (parsed != null) {
                time = formaterout.format(parsed);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Expects text such as a weekday, month name, day, year and 12-hour time, and returns it as
     * "dd/MM/yyyy hh:mm a". Both formatters use the device's default locale, so weekday and month
     * names must be in the device language to parse.
     */
    public static String getFormattedDateFromTimestamp(String dateAndTime) throws ParseException
    {
        java.text.DateFormat FORMATTER = new SimpleDateFormat("EEE MMM dd yyyy hh:mm aaa");
        java.text.DateFormat FORMATTER1 = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
        Date date = null;

        try {
            // The whole text is parsed with FORMATTER, and parse failures return "".
            date = FORMATTER.parse(dateAndTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date != null) {
            dateAndTime = FORMATTER1.format(date);

            return dateAndTime;
        }
        return "";
    }

    /**
     * Returns true when date1 falls on or before date2 at the precision of
     * Constants.DATE_FORMATE_DISPLAY. A later date1 returns false, and so does any parse failure,
     * because result starts false.
     */
    public static boolean checkDates(String date1, String date2) {
        boolean result = false;
        SimpleDateFormat sdf = new SimpleDateFormat(Constants.DATE_FORMATE_DISPLAY);
        try {
            if (sdf.parse(date1).before(sdf.parse(date2))) {
                result = true;// If start date is before end date
            } else if (sdf.parse(date1).equals(sdf.parse(date2))) {
                result = true;// If two dates are equal
            } else if (sdf.parse(date2).after(sdf.parse(date1))) {
                result = true;
            }

        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * To check two dates with the format
     *
     * @return result is false if the end date comes after the start date.
     */

    public static boolean isAfterDate(String startDate, String endDate) {
        // Starting at true means equal dates and unparsable input also return true; only a
        // strictly later end date gives false.
        boolean result = true;
        SimpleDateFormat sdf = new SimpleDateFormat(Constants.DATE_FORMATE_DISPLAY);
        try {
            if (sdf.parse(endDate).after(sdf.parse(startDate))) {
                result = false;
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return result;
    }


    /**
     * To Trim the 'null 'or empty string
     *
     * @param str
     * @return
     */
    public static String getTrimmedString(String str) {
        // Only the exact spellings "null", "Null" and "NULL" map to ""; text such as "nUll" or "
        // null" is returned unchanged, and surrounding spaces are kept.
        if (str == null)
            return "";

        else if (str.equals("null") || str.equals("Null") || str.equals("NULL"))
            return "";
        else if (str.equals(""))
            return "";
        return str;
    }

    public static void getDialogTitle(TextView tvTitle, String title) {
        // A null, empty or "null" title leaves whatever text the TextView already shows.
        if (!Utils.getTrimmedString(title).equals(""))
            tvTitle.setText(title);

    }

    /**
     * Glide loads the icon asynchronously at 50 by 50 pixels. The callback then sets it on the
     * passed MarkerOptions, removes the previous shared marker and adds the new one. The returned
     * value is markerPin as it stood before this load finished, which may be null or the old,
     * soon-removed marker. Read markerPin after the load completes to get the current marker.
     */
    public static Marker loadMarkerIcon(final Activity activity, final MarkerOptions marker, String icon, final GoogleMap map) {
        Glide.with(activity)
                .asBitmap()
                .load(icon)
                .into(new SimpleTarget<Bitmap>(50, 50) {

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
                        marker.icon(markerIcon);
                        if (markerPin != null) {
                            markerPin.remove();
                        }
                        markerPin = map.addMarker(marker);
                    }
                });
        return markerPin;
    }

    /**
     * Shows a bottom-less options dialog sized to 90% of the screen width; on a 1080-pixel-wide
     * screen, (int)(1080 * 0.9) gives 972. Each of the six report options dismisses the dialog and
     * opens HomeMoreDialogActivity with its own title string, while the close button only
     * dismisses.
     */
    public static void OnItemClickMore(final Activity activity, final HomeAdapter baseAdp, final int position) {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int dialogWidth = (int) (screenWidth * 0.9);
        final Dialog dialog = new Dialog(activity, R.style.dialog_theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout visible around the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_more_option);
        dialog.getWindow().setLayout(dialogWidth, LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        ((TextView) dialog.findViewById(R.id.tvTitle)).setText(activity.getString(R.string.title_select_more));
        ImageButton ibtnClose = (ImageButton) dialog.findViewById(R.id.ibtnClose);
        TextView tvdistance = (TextView) dialog.findViewById(R.id.tvdistance);
        TextView tvStoppageReport = (TextView) dialog.findViewById(R.id.tvStoppageReport);
        TextView tvMovementReport = (TextView) dialog.findViewById(R.id.tvMovementReport);
        TextView tvTravelHistory = (TextView) dialog.findViewById(R.id.tvTravelHistory);
        TextView tvRouteReplay = (TextView) dialog.findViewById(R.id.tvRouteReplay);
        TextView tvLiveTracking = (TextView) dialog.findViewById(R.id.tvLiveTracking);

        // position must be a valid index into the adapter's list, otherwise get throws
        // IndexOutOfBoundsException before any listener is set.
        final VehicleDetailBean bean = baseAdp.getDataList().get(position);

        // The vehicle id and number are saved to Preferences as soon as the dialog opens, even if
        // the user then closes it without choosing.
        Preferences.setDialogVehicleId(bean.getVehicle_id());
        Preferences.setVehicleDialogTitle(bean.getVehicle_no());

        tvStoppageReport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startIntentActivity(activity, bean, activity.getString(R.string.title_stoppage));
            }
        });

        tvdistance.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startIntentActivity(activity, bean, activity.getString(R.string.title_distance));
            }
        });

        tvMovementReport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startIntentActivity(activity, bean, activity.getString(R.string.title_movement));
            }
        });

        tvTravelHistory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startIntentActivity(activity, bean, activity.getString(R.string.title_travel));
            }
        });

        tvRouteReplay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startIntentActivity(activity, bean, activity.getString(R.string.title_route));
            }
        });

        tvLiveTracking.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startIntentActivity(activity, bean, activity.getString(R.string.title_tracking));
            }
        });

        ibtnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public static void startIntentActivity(Activity activity, VehicleDetailBean bean, String fragmentName) {
        // The screen to open is passed as a localized title string under Constants.FRAGMENT, not
        // as a fixed key, together with the vehicle's id and number.
        Intent intent = new Intent(activity, HomeMoreDialogActivity.class);
        intent.putExtra(Constants.SELECTED_VEHICLE_ID, bean.getVehicle_id());
        intent.putExtra(Constants.VEHICLE_TITLE, bean.getVehicle_no());
        intent.putExtra(Constants.FRAGMENT, fragmentName);
        activity.startActivity(intent);
    }

    /**
     * Geocoder lookup runs synchronously on the calling thread and may use the network. Only the
     * first line of the first result is returned, an empty result list throws
     * IndexOutOfBoundsException, and a failed lookup returns "".
     */
    public static String getAddresGeocoder(Activity activity, Double lattitude, Double longitute) {
        try{
            geocoder = new Geocoder(activity, Locale.getDefault());
            // A null latitude or longitude fails while unboxing inside this try, so it returns ""
            // like any other lookup failure.
            addresses = geocoder.getFromLocation(lattitude, longitute, 1);
        }catch(Exception e){
            e.printStackTrace();
            return "";
        }
        return addresses.get(0).getAddressLine(0);
    }

    /**
     * Returns {width, height} in pixels and tries three ways to get them, each only when the
     * previous one left either dimension at zero: Display.getSize, then DisplayMetrics, then the
     * deprecated getWidth and getHeight.
     */
    public static int[] getScreenSize(Context context) {
        // Create an array to return
        int[] screenSize = {0,0};

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        Point fakeScreenSize = new Point();
        display.getSize(fakeScreenSize);
        screenSize[WIDTH_INDEX] = fakeScreenSize.x;
        screenSize[HEIGHT_INDEX] = fakeScreenSize.y;

        // Check to see if that way did not work
        if (!isScreenSizeRetrieved(screenSize)) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            screenSize[WIDTH_INDEX] = metrics.widthPixels;
            screenSize[HEIGHT_INDEX] = metrics.heightPixels;
        }

        // Check to see if that way did not work
        if (!isScreenSizeRetrieved(screenSize)) {
            // Deprecated accessors, used as last resort only
            @SuppressWarnings("deprecation")
            int[] screenSizeTemp = {display.getWidth(), display.getHeight()};
            // This last fallback is returned as-is, even if it still contains a zero.
            screenSize = screenSizeTemp;
        }

        return screenSize;
    }

    // True when both width and height are non-zero
    private static boolean isScreenSizeRetrieved(int[] screenSize) {
        return screenSize[WIDTH_INDEX] != 0 && screenSize[HEIGHT_INDEX] != 0;
    }
}
