/*
 * Runs the home screen of the vehicle tracking client: a navigation drawer, a four-page view pager
 * of vehicle lists (total, running, idle, no communication), and a toolbar picker that selects a
 * group or a vehicle. Every server request goes through APIRequest and comes back to the single
 * callBack. callBack sorts answers by class: vehicle data fills the page shown at that moment and
 * writes its tab count, group or vehicle lists refill the picker, and a successful logout clears
 * the stored profile. The fields fragment (the drawer's screen) and fragmentViewpager (the pager's
 * page) decide where picks and answers go. A Timer polls the shown page every 9 seconds until
 * onDestroy cancels it.
 */
package com.daltenex.locationtrackerclient.home.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.APIRequest;
import com.daltenex.locationtrackerclient.api.BaseDataResponse;
import com.daltenex.locationtrackerclient.api.Request.LogoutRequest;
import com.daltenex.locationtrackerclient.api.Request.UserGroupRequest;
import com.daltenex.locationtrackerclient.api.Request.UserVehicleDialogRequest;
import com.daltenex.locationtrackerclient.api.Request.VehicleDetailsRequest;
import com.daltenex.locationtrackerclient.api.Response.UserGroupDataResponse;
import com.daltenex.locationtrackerclient.api.Response.UserVehiclesDialogResponse;
import com.daltenex.locationtrackerclient.api.Response.VehicleDataResponse;
import com.daltenex.locationtrackerclient.api.Response.VehicleDetailsResponse;
import com.daltenex.locationtrackerclient.api.ResponseCallback;
import com.daltenex.locationtrackerclient.base.BaseActivity;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.depomanager.activities.ListTimeTableActivity;
import com.daltenex.locationtrackerclient.depomanager.fragments.MyRoutesFragment;
import com.daltenex.locationtrackerclient.depomanager.fragments.MyVehiclesFragment;
import com.daltenex.locationtrackerclient.distancereport.DistanceFragment;
import com.daltenex.locationtrackerclient.home.adapter.ViewPagerAdapter;
import com.daltenex.locationtrackerclient.home.fragment.DrawerFragment;
import com.daltenex.locationtrackerclient.home.fragment.IdleFragment;
import com.daltenex.locationtrackerclient.home.fragment.NoCommFragment;
import com.daltenex.locationtrackerclient.home.fragment.RunningFragment;
import com.daltenex.locationtrackerclient.home.fragment.TotalFragment;
import com.daltenex.locationtrackerclient.home.listener.APICallListener;
import com.daltenex.locationtrackerclient.home.model.DrawerItemBean;
import com.daltenex.locationtrackerclient.home.model.SearchDialogBean;
import com.daltenex.locationtrackerclient.login.activities.ChangePasswordActivity;
import com.daltenex.locationtrackerclient.map.fragment.LivetrackingFragment;
import com.daltenex.locationtrackerclient.map.fragment.RouteReplayFragment;
import com.daltenex.locationtrackerclient.movementreport.fragment.MovementFragment;
import com.daltenex.locationtrackerclient.stoppagereport.fragment.StoppageFragment;
import com.daltenex.locationtrackerclient.travelhistory.fragment.TravelHistoryFragment;
import com.daltenex.locationtrackerclient.view.CustomBoldTextView;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The drawer reports choices through FragmentDrawerListener. The tab fragments ask for data
 * through APICallListener's onSwipeRefresh and callVehicleAPI.
 */
public class HomeActivity extends BaseActivity implements DrawerFragment.FragmentDrawerListener, APICallListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    CustomBoldTextView tvTitle;
    @BindView(R.id.ivAreaType)
    public ImageView ivAreaType;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.llSelectGroup)
    LinearLayout llSelectGroup;
    /**
     * Shows the name of the picked group or vehicle and opens the picker when tapped; displayView
     * and HideTablayoutViewpager reset it to a hint.
     */
    @BindView(R.id.tvSelectVehicle)
    public CustomBoldTextView tvSelectVehicle;
    @BindView(R.id.rlToolbar)
    RelativeLayout rlToolbar;
    /**
     * Custom tab views built in setupTab rather than bound. callBack and the timer write each one
     * as its label followed by ":- " and a count.
     */
    CustomBoldTextView tvTotal;
    CustomBoldTextView tvRunning;
    CustomBoldTextView tvIdle;
    CustomBoldTextView tvNoComm;
    /**
     * The picker last opened by SearchDialog; it is replaced on each tap.
     */
    public SimpleSearchDialogCompat dialog;
    /**
     * Title of the picker. It is the group hint on the home screen and the vehicle title on report
     * screens, switched by displayView and HideTablayoutViewpager.
     */
    private String Dialogtitle;
    /**
     * Picker entries. Each group or vehicle answer replaces the list as a whole, so it holds
     * whichever kind arrived last. It is null until the first answer, and SearchDialog does
     * nothing while it is null.
     */
    private ArrayList<SearchDialogBean> dialogGroupList;
    private Activity activity;
    /**
     * Last lists received for each page, kept so that a load-more can report their size. The
     * vehicle-list answer for the picker also overwrites totalVehicleList.
     */
    private ArrayList<VehicleDetailsResponse.VehicleInfo> totalVehicleList;
    private ArrayList<VehicleDetailsResponse.VehicleInfo> runningList;
    private ArrayList<VehicleDetailsResponse.VehicleInfo> idleList;
    private ArrayList<VehicleDetailsResponse.VehicleInfo> noCommList;
    Unbinder unbinder;
    /**
     * Drawer entries built once by setupMenus and handed to DrawerFragment.
     */
    private ArrayList<DrawerItemBean> item = new ArrayList<>();
    /**
     * Entries are string resource ids. displayView switches on these same ids, so an id added here
     * needs a matching case there.
     */
    private int[] menuTitlesAdmin = { R.string.menu_home,
            R.string.menu_change_password, R.string.menu_logout };

    /**
     * Set in onCreate to the depot or admin titles; menuIcons is picked the same way.
     */
    private int[] menu;
    private int[] menuTitlesDepo = { R.string.menu_home, R.string.menu_movement_report,
            R.string.menu_my_routes, R.string.menu_my_vehicles,
            R.string.menu_change_password, R.string.menu_logout };
    private int[] menuIcons;
    private int[] menuIconsAdmin = { R.drawable.home_menu_selector,
            R.drawable.change_password_selector,
            R.drawable.logout_menu_selector };


    private int[] menuIconsDepo = { R.drawable.home_menu_selector, R.drawable.movement_menu_selector,
            R.drawable.my_routes_menu_selector, R.drawable.my_vehicles_menu_selector,
            R.drawable.change_password_selector,
            R.drawable.logout_menu_selector };

    private int prevousPosition;
    /**
     * Stays 0 in this class; the timer and the picker pass it to callVehicleDetailsRequest.
     */
    int offset = 0;
    int limit = 10;
    /**
     * The four page fragments are created once in setupViewPager. callBack feeds them through
     * setList.
     */
    private RunningFragment fragmentRunning;
    private TotalFragment fragmentTotal;
    private NoCommFragment fragmentNocomm;
    private IdleFragment fragmentIdle;

    /**
     * Id of the last picked group or vehicle. onCreate seeds it from Preferences.getUserId.
     */
    public String selected_id = "";
    /**
     * Overwritten by every callVehicleDetailsRequest. While it is true the pager is hidden behind
     * the loader until a vehicle answer arrives. A pick in the picker sets it to true.
     */
    private boolean show_firsttime_dialog = false;
    /**
     * Set by onSwipeRefresh so that callBack can stop that layout's spinner once an answer
     * arrives.
     */
    private SwipeRefreshLayout swipetoRefreshLayout;
    /**
     * Recycler of the page shown when callVehicleAPI asked for a load-more; callBack ends the load
     * on it.
     */
    private LuRecyclerView homeRecycleview;

    /**
     * Screen chosen in the drawer. The picker's handler decides between group mode and each report
     * by its type. If onCreate finds no network it stays null, and a pick then only changes the
     * label and selected_id.
     */
    public Fragment fragment = null;
    /**
     * Page of the pager that answers and picks act on. It stays null until the first vehicle
     * answer or pick, and the timer does nothing while it is null.
     */
    public Fragment fragmentViewpager = null;
    /**
     * Set by each callVehicleAPI and left as is until the next one, so later answers, including
     * the timer's, read the same value.
     */
    private boolean isLoadMore=false;
    /**
     * Created by autoApiCallwithTimer and cancelled in onDestroy.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Binds the @BindView fields; every setup call below uses them, so this must come first.
        unbinder = ButterKnife.bind(this);
        activity = this;
        // A depot manager gets the depot menu, every other user the admin menu. menu and
        // menuIcons are indexed together in setupMenus, so the two arrays must match in length
        // and order.
        boolean depoManager = Constants.USER_TYPE_ID_DEPO_MANAGER.equals(Preferences.getUserProfile().getType_id());
        menu = depoManager ? menuTitlesDepo : menuTitlesAdmin;
        menuIcons = depoManager ? menuIconsDepo : menuIconsAdmin;

        // setupToolbar has to run before setupMenus, which hands toolbar to the drawer. pagerSetup
        // builds the pages and tab views before the timer's first tick writes to them.
        setupToolbar();
        setupMenus();
        pagerSetup();
        Dialogtitle = getString(R.string.hint_select_group);
        try {
            // A non-blank profile user id restores the last group title. A null profile throws
            // here, and the catch below then skips both first requests.
            if (!Utils.getTrimmedString(Preferences.getUserProfile().getUserId()).equals("")) {
                selected_id = Preferences.getUserId();
                tvSelectVehicle.setText(Preferences.getGroupDialogTitle());
            }
            if (Utils.isNetworkAvailable(activity, true, false)) {
                // Marks home mode for SearchDialog. This instance is never added to a container
                // here; the pager shows fragmentTotal.
                fragment=new TotalFragment();
                // First load of the vehicle list, without the loader (false).
                callVehicleDetailsRequest(offset, false,Constants.TOTAL_VEHICLE);
                // The groups fill the toolbar's group picker.
                callUserGroupRequest();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the toolbar views again after ButterKnife has bound them. The action bar's own title
     * is turned off because tvTitle shows the title.
     */
    public void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = toolbar.findViewById(R.id.tvTitle);
        ivAreaType = toolbar.findViewById(R.id.ivAreaType);
        setSupportActionBar(toolbar);
        tvTitle.setText(getString(R.string.title_home));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icn_menu);

    }

    public void pagerSetup() {
        setupViewPager(viewpager);
        tabs.setupWithViewPager(viewpager);
        // With four pages, a limit of 4 keeps every page fragment alive. The tag lookups in
        // callBack and callVehicleAPI rely on that.
        viewpager.setOffscreenPageLimit(4);
        // Tabs exist only after setupWithViewPager, so setupTab must follow it; getTabAt returns
        // null for a missing tab, which the checks there skip.
        setupTab();
        // Started last, because its first tick at 0 ms posts work that writes to the tab views
        // made just above.
        autoApiCallwithTimer();
    }

    private void setupTab() {
        // Positions 0 to 3 match the addFrag order in setupViewPager. Each tab gets its own view
        // inflated from custom_tab without a parent.
        tvTotal = (CustomBoldTextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tvTotal.setText(getString(R.string.total));
        TabLayout.Tab tabtotal = tabs.getTabAt(0);
        if (tabtotal != null) {
            tabtotal.setCustomView(tvTotal);
        }

        tvRunning = (CustomBoldTextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tvRunning.setText(getString(R.string.running));
        TabLayout.Tab tabrunning = tabs.getTabAt(1);
        if (tabrunning != null) {
            tabrunning.setCustomView(tvRunning);
        }

        tvIdle = (CustomBoldTextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tvIdle.setText(getString(R.string.idle));
        TabLayout.Tab tabidle = tabs.getTabAt(2);
        if (tabidle != null) {
            tabidle.setCustomView(tvIdle);
        }

        tvNoComm = (CustomBoldTextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tvNoComm.setText(getString(R.string.nocomm));
        TabLayout.Tab tabnocomm = tabs.getTabAt(3);
        if (tabnocomm != null) {
            tabnocomm.setCustomView(tvNoComm);
        }
    }

    /**
     * The Timer runs on its own thread. Its task posts to a Handler created here on the main
     * thread, so requests and view updates run on the main thread. Each tick asks again for
     * vehicle data and relabels only the tab of fragmentViewpager, using the count stored by the
     * previous answer. For example, if the last answer set idle_count to 7, the Idle tab shows its
     * label followed by ":- 7".
     */
    private void autoApiCallwithTimer() {
        final Handler handler = new Handler();
        timer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    try {
                        if (fragmentViewpager != null) {
                            if (fragmentViewpager instanceof TotalFragment) {
                                callVehicleDetailsRequest(offset, false, Constants.TOTAL_VEHICLE);
                                tvTotal.setText(getString(R.string.total) + ":- " + Constants.total_count);
                            } else if (fragmentViewpager instanceof NoCommFragment) {
                                callVehicleDetailsRequest(offset, false,Constants.NO_COMM);
                                tvNoComm.setText(getString(R.string.nocomm) + ":- " + Constants.nocom_count);
                            } else if (fragmentViewpager instanceof IdleFragment) {
                                callVehicleDetailsRequest(offset, false,Constants.IDLE_VEHICLE);
                                tvIdle.setText(getString(R.string.idle) + ":- " + Constants.idle_count);
                            } else if (fragmentViewpager instanceof RunningFragment) {
                                callVehicleDetailsRequest(offset, false,Constants.RUNNING_VEHICLE);
                                tvRunning.setText(getString(R.string.running) + ":- " + Constants.running_count);
                            }
                        }
                        // Logged on every tick, even when fragmentViewpager is null and nothing
                        // was sent.
                        Log.e("autoApiCallwithTimer()", "Refreshing.....");
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        };
        // First run after 0 ms, then every 9000 ms until onDestroy cancels the Timer.
        timer.schedule(doAsynchronousTask, 0, 9000); //execute in every 9000 ms
    }

    /**
     * The addFrag order fixes the page positions: 0 total, 1 running, 2 idle, 3 no communication.
     * setupTab and the checks for page 0 elsewhere depend on this order.
     */
    private void setupViewPager(final ViewPager viewPager) {
        fragmentTotal = new TotalFragment();
        fragmentRunning = new RunningFragment();
        fragmentIdle = new IdleFragment();
        fragmentNocomm = new NoCommFragment();

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(fragmentTotal, getString(R.string.total));
        adapter.addFrag(fragmentRunning, getString(R.string.running));
        adapter.addFrag(fragmentIdle, getString(R.string.idle));
        adapter.addFrag(fragmentNocomm, getString(R.string.nocomm));
        viewPager.setAdapter(adapter);
    }

    @Override
    public Fragment onDrawerItemSelected(View view, int position, int title) {
        fragment = displayView(title);
        return fragment;
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        replaceFragmentInDrawer(fragment);
    }

    /**
     * Setup menu for navigation drawer
     */
    private void setupMenus() {

        // Pairs menu[i] with menuIcons[i]. If the icon array is shorter, the index error is caught
        // and the drawer gets only the entries built so far.
        try {
            for (int i = 0; i < menu.length; i++) {
                DrawerItemBean itemBean = new DrawerItemBean();
                itemBean.setTitle(menu[i]);
                itemBean.setImage(menuIcons[i]);
                item.add(itemBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Assumes the layout holds the drawer fragment; a missing one would fail on the cast
        // result.
        DrawerFragment drawerFragment = (DrawerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer,
                (DrawerLayout) findViewById(R.id.drawer), toolbar, item);
        drawerFragment.setDrawerListener(this);
    }

    /**
     * Diaplaying fragment view for selected nav drawer list item
     */
    private Fragment displayView(int title) {

        // Chooses by the string resource id of the entry's title. Report cases go through
        // HideTablayoutViewpager, which switches the picker to vehicle mode. They then ask for the
        // vehicle list, which replaces the picker's entries.
        switch (title) {
            case R.string.menu_home:
                tvTitle.setText(getString(title));
                // Home shows the progress bar, tabs and pager again, all of which
                // HideTablayoutViewpager hid.
                progress.setVisibility(View.VISIBLE);
                tabs.setVisibility(View.VISIBLE);
                viewpager.setVisibility(View.VISIBLE);
                tvSelectVehicle.setText(getText(R.string.hint_select_group));
                rlToolbar.setBackgroundColor(getResources().getColor(R.color.edt_bg));
                Dialogtitle=getString(R.string.hint_select_group);
                // Returning Home resets the dialog to group mode, asks for the groups again (a
                // report screen leaves vehicles in the dialog) and swaps in a new TotalFragment.
                // The vehicle list is not reloaded here.
                fragment = new TotalFragment();

                // The saved group title overrides the hint set just above, when one is stored.
                if (!Utils.getTrimmedString(Preferences.getGroupDialogTitle()).equals("")){
                    tvSelectVehicle.setText(Preferences.getGroupDialogTitle());
                }
                if (Utils.isNetworkAvailable(activity, true, false)) {
                    callUserGroupRequest();
                }

                break;
            case R.string.menu_change_password:
                // Opens a separate activity; fragment keeps its previous value.
                activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
                break;
            case R.string.menu_logout:
                // Only shows a confirmation; the sign-out itself happens when the server answers.
                logout();
                break;
            case R.string.menu_my_routes:
                HideTablayoutViewpager(getString(title));
                fragment = new MyRoutesFragment();
                break;
            case R.string.menu_my_vehicles:
                HideTablayoutViewpager(getString(title));
                fragment = new MyVehiclesFragment();
                break;
            case R.string.menu_movement_report:
                // Opens a separate activity rather than a fragment, so fragment is left unchanged.
                activity.startActivity(new Intent(activity, ListTimeTableActivity.class));
            break;
            case R.string.menu_distance_report:
                // Hides the pager first, so the tabs stop acting on picks; picks now go to the
                // report in fragment.
                HideTablayoutViewpager(getString(title));
                fragment = new DistanceFragment();
                if (Utils.isNetworkAvailable(activity, true, false)) {
                    callUserVehicleDialogRequest();
                }
                break;
            case R.string.menu_live_tracking:
                HideTablayoutViewpager(getString(title));
                fragment = new LivetrackingFragment();
                if (Utils.isNetworkAvailable(activity, true, false)) {
                    callUserVehicleDialogRequest();
                }
                break;
            case R.string.menu_travel_history:
                HideTablayoutViewpager(getString(title));
                fragment=new TravelHistoryFragment();
                if (Utils.isNetworkAvailable(activity, true, false)) {
                    callUserVehicleDialogRequest();
                }
                break;
            case R.string.menu_route_replay:
                HideTablayoutViewpager(getString(title));
                fragment=new RouteReplayFragment();
                if (Utils.isNetworkAvailable(activity, true, false)) {
                    callUserVehicleDialogRequest();
                }
                break;
            case R.string.menu_stoppage_report:
                HideTablayoutViewpager(getString(title));
                fragment=new StoppageFragment();
                if (Utils.isNetworkAvailable(activity, true, false)) {
                    callUserVehicleDialogRequest();
                }
                break;
            default:
                break;

        }
        // Runs for every choice, home included, so the area type icon is always hidden after a
        // drawer pick.
        ivAreaType.setVisibility(View.GONE);
        return fragment;
    }

    /**
     * Asks for confirmation and then sends the server logout; its answer signs out (see
     * callLogoutRequest).
     */
    private void logout() {
        AlertDialog.Builder alert = new AlertDialog.Builder(HomeActivity.this, R.style.AppCompatAlertDialogStyle);
        alert.setTitle(getString(R.string.logout_title));
        alert.setMessage(getString(R.string.logout_alert));
        alert.setPositiveButton(activity.getString(R.string.yes), new
                DialogInterface.OnClickListener() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();
                            if (Utils.isNetworkAvailable(activity, true, false)) {
                                // The server's answer signs out, in the BaseDataResponse branch of
                                // callBack.
                                callLogoutRequest();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        alert.setNegativeButton(
                activity.getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alert.show();
    }

    /**
     * The new screen replaces whatever is in fragment_container; commit() applies it
     * asynchronously. A null fragment leaves the container as it was.
     */
    private void replaceFragmentInDrawer(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Public so that other screens can switch the toolbar too. It hides the pager, tabs and
     * loader, gives the toolbar a white background and puts the picker in vehicle mode.
     */
    public void HideTablayoutViewpager(String title) {
        tabs.setVisibility(View.GONE);
        viewpager.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        tvTitle.setText(title);
        tvSelectVehicle.setText(getText(R.string.title_vehicle));
        rlToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        Dialogtitle=  getString(R.string.title_vehicle);
    }

    @OnClick(R.id.llSelectGroup)
    void SearchDialog() {
        if (dialogGroupList != null) {
            dialog = new SimpleSearchDialogCompat(HomeActivity.this, Dialogtitle, "Search...", null, dialogGroupList, new SearchResultListener<SearchDialogBean>() {
                @Override
                public void onSelected(BaseSearchDialogCompat baseSearchDialogCompat, SearchDialogBean searchDialogBean, int i) {
                    show_firsttime_dialog = true;
                    tvSelectVehicle.setText(searchDialogBean.getTitle());
                    selected_id = searchDialogBean.getGroup_id();
                    // Looks up the current page by the "android:switcher:<view id>:<position>" tag
                    // that the support FragmentPagerAdapter gives its pages. Page 0 is then forced
                    // to fragmentTotal, so position 0 resolves even if the lookup finds nothing.
                    fragmentViewpager = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + viewpager.getCurrentItem());
                    if (viewpager.getCurrentItem() == 0) {
                        fragmentViewpager = fragmentTotal;
                    }
                    // Home mode. The group is saved to Preferences only when a page was found;
                    // otherwise nothing is requested.
                    if (fragment instanceof TotalFragment) {
                        if (fragmentViewpager instanceof TotalFragment) {
                            Preferences.setGroupDialogTitle(searchDialogBean.getTitle());
                            Preferences.setDialogGroupId(searchDialogBean.getGroup_id());
                            // show_firsttime_dialog is true here, so the pager hides behind the
                            // loader until the answer arrives.
                            callVehicleDetailsRequest(offset, show_firsttime_dialog, Constants.TOTAL_VEHICLE);
                        } else if (fragmentViewpager instanceof RunningFragment) {
                            Preferences.setGroupDialogTitle(searchDialogBean.getTitle());
                            Preferences.setDialogGroupId(searchDialogBean.getGroup_id());
                            callVehicleDetailsRequest(offset, show_firsttime_dialog, Constants.RUNNING_VEHICLE);
                        } else if (fragmentViewpager instanceof IdleFragment) {
                            Preferences.setGroupDialogTitle(searchDialogBean.getTitle());
                            Preferences.setDialogGroupId(searchDialogBean.getGroup_id());
                            callVehicleDetailsRequest(offset, show_firsttime_dialog, Constants.IDLE_VEHICLE);
                        } else if (fragmentViewpager instanceof NoCommFragment) {
                            Preferences.setGroupDialogTitle(searchDialogBean.getTitle());
                            Preferences.setDialogGroupId(searchDialogBean.getGroup_id());
                            callVehicleDetailsRequest(offset, show_firsttime_dialog, Constants.NO_COMM);
                        }

                    }
                    else if (fragment instanceof StoppageFragment){
                        // In vehicle mode the entry's group id holds the vehicle's VEHID and its
                        // title the VEHNO, because callBack built the entries that way.
                        Preferences.setDialogVehicleId(searchDialogBean.getGroup_id());
                        Preferences.setVehicleDialogTitle(searchDialogBean.getTitle());
                        ((StoppageFragment) fragment).clearAdapterData();
                        ((StoppageFragment)fragment).callStoppageReportRequest(show_firsttime_dialog,searchDialogBean.getGroup_id());
                    }
                    else if (fragment instanceof DistanceFragment){
                        Preferences.setDialogVehicleId(searchDialogBean.getGroup_id());
                        Preferences.setVehicleDialogTitle(searchDialogBean.getTitle());
                        ((DistanceFragment) fragment).clearAdapterData();
                        ((DistanceFragment)fragment).callDistanceReportRequest(show_firsttime_dialog,searchDialogBean.getGroup_id());
                    }
                    else if (fragment instanceof MovementFragment){
                        Preferences.setDialogVehicleId(searchDialogBean.getGroup_id());
                        Preferences.setVehicleDialogTitle(searchDialogBean.getTitle());
                        ((MovementFragment) fragment).clearAdapterData();
                        ((MovementFragment)fragment).callMovementReport(show_firsttime_dialog,searchDialogBean.getGroup_id());
                    }
                    else if (fragment instanceof LivetrackingFragment){
                        // The live tracking screen is not cleared first; the other reports clear
                        // their adapter before asking again.
                        Preferences.setDialogVehicleId(searchDialogBean.getGroup_id());
                        Preferences.setVehicleDialogTitle(searchDialogBean.getTitle());
                        ((LivetrackingFragment)fragment).callLivetrackRequest(show_firsttime_dialog,searchDialogBean.getGroup_id());
                    }
                    else if (fragment instanceof TravelHistoryFragment){
                        Preferences.setDialogVehicleId(searchDialogBean.getGroup_id());
                        Preferences.setVehicleDialogTitle(searchDialogBean.getTitle());
                        ((TravelHistoryFragment)fragment).clearAdapterData();
                        ((TravelHistoryFragment)fragment).callTravelHistoryRequest(show_firsttime_dialog,searchDialogBean.getGroup_id());
                    }
                    else if (fragment instanceof RouteReplayFragment){
                        Preferences.setDialogVehicleId(searchDialogBean.getGroup_id());
                        Preferences.setVehicleDialogTitle(searchDialogBean.getTitle());
                        ((RouteReplayFragment)fragment).ClearMapTimerTask();
                        ((RouteReplayFragment)fragment).callRouteReplayRequest(show_firsttime_dialog,searchDialogBean.getGroup_id());
                    }
                    // Dismissed only after the request has been sent.
                    baseSearchDialogCompat.dismiss();
                }
            });
            dialog.show();
            dialog.getSearchBox().setTypeface(Typeface.SERIF);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without cancel the Timer thread would keep posting requests and tab updates after the
        // views are gone. It runs before unbind, which releases the bound views.
        timer.cancel();
        unbinder.unbind();
    }

    /**
     * Sends nothing when no user id is stored. The progress dialog shown here is closed by
     * callBack on either outcome.
     */
    public void callLogoutRequest() {
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("")) {
            ShowProgressDialog(activity, getString(R.string.please_wait));
            LogoutRequest request = new LogoutRequest();
            request.setUserId(Preferences.getUserProfile().getUserId());
            request.setCompId(Preferences.getCompany_id());
            new APIRequest().logout(request, callBack);
        }
    }

    /**
     * Needs a stored user id and a profile. The answer replaces the picker's entries with groups,
     * whatever screen is shown.
     */
    public void callUserGroupRequest() {
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("")) {
            if (Preferences.getUserProfile() != null) {

                UserGroupRequest request = new UserGroupRequest();
                request.setUserId(Preferences.getUserProfile().getUserId());
                request.setCompId(Preferences.getCompany_id());
                new APIRequest().getUserGroup(request, callBack);
            }
        }
    }

    /**
     * The request carries only user, company and login ids. Which page's list the answer fills is
     * decided in callBack from the page shown when it arrives. The dialog flag overwrites
     * show_firsttime_dialog: when true, the pager hides behind the loader until any vehicle answer
     * succeeds.
     */
    public void callVehicleDetailsRequest(int offset, boolean dialog,String vehicleType) {
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("")) {
            if (Preferences.getUserProfile() != null) {

                show_firsttime_dialog = dialog;
                if (show_firsttime_dialog) {
                    viewpager.setVisibility(View.GONE);
                    showLoader(progress);
                }
                VehicleDetailsRequest request = new VehicleDetailsRequest();
                request.setUserId(Preferences.getUserProfile().getUserId());
                request.setCompId(Preferences.getCompany_id());
                request.setLoginId(Preferences.getUserProfile().getLoginid());
                new APIRequest().getVehicleData(request, callBack);
            }
        }
    }

    /**
     * The answer fills the picker with vehicles; the report screens call this when they open.
     */
    public void callUserVehicleDialogRequest() {
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("")) {
            if (Preferences.getUserProfile() != null) {

                UserVehicleDialogRequest request = new UserVehicleDialogRequest();
                request.setUserId(Preferences.getUserProfile().getUserId());
                request.setCompId(Preferences.getCompany_id());
                request.setLoginId(Preferences.getUserProfile().getLoginid());
                new APIRequest().getUserVehicle(request, callBack);
            }
        }
    }

    /****
     * CallBack for API response
     **/
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object result) {
            // Called for every success, even when no progress dialog was shown.
            hideProgressDialog();
            Log.e("Object::", "" + result);
            if (result instanceof VehicleDataResponse) {
                try {
                    // The loader is hidden and the pager shown for every vehicle answer, including
                    // ones whose status is not 1.
                    hideLoader(progress);
                    viewpager.setVisibility(View.VISIBLE);
                    VehicleDataResponse response = (VehicleDataResponse) result;
                    // Only status 1 with data updates counts and lists.
                    if (response.getStatus() == 1) {
                        if (response.getData() != null) {
                            // The timer's ticks show these counts until their own answer comes.
                            Constants.total_count = response.getData().all_vehicle_details_count;
                            Constants.running_count = response.getData().running_vehicle_details_count;
                            Constants.idle_count = response.getData().idle_vehicle_details_count;
                            Constants.nocom_count = response.getData().no_communication_vehicle_details_count;
                            // Same page lookup as in SearchDialog, repeated because the user may
                            // have swiped since the request.
                            fragmentViewpager = getSupportFragmentManager().findFragmentByTag("android:switcher:" +
                                    R.id.viewpager + ":" + viewpager.getCurrentItem());
                            if (viewpager.getCurrentItem() == 0) {
                                fragmentViewpager = fragmentTotal;
                            }
                            // Only the page being shown gets its list and count; the other tabs
                            // keep their old text until they are shown and polled.
                            if (fragmentViewpager instanceof TotalFragment) {
                                totalVehicleList=response.getData().getAll_vehicle_details();
                                fragmentTotal.setList(totalVehicleList);
                               tvTotal.setText(getString(R.string.total) + ":- " + response.getData().all_vehicle_details_count);
                                // Ends a pending load-more with the size of the new list. For
                                // example, 25 running vehicles call refreshComplete(25).
                                if (isLoadMore){
                                    homeRecycleview.refreshComplete(totalVehicleList.size());
                                    tvTotal.setText(getString(R.string.total) + ":- " + response.getData().all_vehicle_details_count);
                                }
                            } else if (fragmentViewpager instanceof RunningFragment) {
                                runningList=response.getData().getRunning_vehicle_details();
                                fragmentRunning.setList(runningList);
                                tvRunning.setText(getString(R.string.running) + ":- " + response.getData().running_vehicle_details_count);
                                if (isLoadMore){
                                    homeRecycleview.refreshComplete(runningList.size());
                                    tvRunning.setText(getString(R.string.running) + ":- " + response.getData().running_vehicle_details_count);
                                }
                            } else if (fragmentViewpager instanceof IdleFragment) {
                                idleList=response.getData().getIdle_vehicle_details();
                                fragmentIdle.setList(idleList);
                                tvIdle.setText(getString(R.string.idle) + ":- " + response.getData().idle_vehicle_details_count);
                                if (isLoadMore){
                                    homeRecycleview.refreshComplete(idleList.size());
                                    tvIdle.setText(getString(R.string.idle) + ":- " + response.getData().idle_vehicle_details_count);
                                }
                            } else if (fragmentViewpager instanceof NoCommFragment) {
                                noCommList=response.getData().getNo_communication_vehicle_details();
                                fragmentNocomm.setList(noCommList);
                                tvNoComm.setText(getString(R.string.nocomm) + ":- " + response.getData().no_communication_vehicle_details_count);
                                if (isLoadMore){
                                    homeRecycleview.refreshComplete(noCommList.size());
                                    tvNoComm.setText(getString(R.string.nocomm) + ":- " + response.getData().no_communication_vehicle_details_count);
                                }
                            }
                            if (swipetoRefreshLayout != null && swipetoRefreshLayout.isRefreshing()) {
                                swipetoRefreshLayout.setRefreshing(false);
                            }
                        }
                    }
                    else {
                        // Failure status: stops any swipe spinner and ends a pending load-more
                        // with 0 items.
                        if (swipetoRefreshLayout != null && swipetoRefreshLayout.isRefreshing()) {
                            swipetoRefreshLayout.setRefreshing(false);
                        }
                        if (isLoadMore){
                            homeRecycleview.refreshComplete(0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (result instanceof UserGroupDataResponse) {
                try {
                    UserGroupDataResponse response = (UserGroupDataResponse) result;
                    if (response.getStatus() == 1) {
                        if (response.getData() != null) {

                            // One entry per group, titled with the group name and carrying the
                            // group id.
                            dialogGroupList = new ArrayList<SearchDialogBean>();
                            for (int i = 0; i < response.getData().size(); i++) {
                                dialogGroupList.add(new SearchDialogBean(response.getData().get(i).getGroup_name(), response.getData().get(i).getId_group()));
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (result instanceof UserVehiclesDialogResponse) {
                try {
                    UserVehiclesDialogResponse response = (UserVehiclesDialogResponse) result;
                    if (response.getStatus() == 1) {
                        if (response.getData() != null) {
                            // One entry per vehicle, titled VEHNO and carrying VEHID. For example,
                            // an answer with 3 vehicles leaves the picker with 3 entries.
                            dialogGroupList = new ArrayList<SearchDialogBean>();
                            totalVehicleList = response.getData().getAll_vehicle_details();
                            for (int i = 0; i < totalVehicleList.size(); i++) {
                                dialogGroupList.add(new SearchDialogBean(totalVehicleList.get(i).getVEHNO(), totalVehicleList.get(i).getVEHID()));
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (result instanceof BaseDataResponse) {
                try {
                    BaseDataResponse response = (BaseDataResponse) result;
                    // On status 1 the stored user id, profile and company id are cleared, in that
                    // order, and the login screen opens.
                    if (response.getStatus() == 1) {
                        Preferences.getUserProfile().setUserId(null);
                        Preferences.setUserProfile(null);
                        Preferences.setCompanyId(0);
                        Intent login = new Intent(activity, Company_LoginActivity.class);
                        startActivity(login);
                        // Ends this screen so that Back does not return to it after signing out.
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void ResponseFailCallBack(Object result) {
            hideProgressDialog();
            if (result instanceof VehicleDataResponse) {
                VehicleDataResponse response = (VehicleDataResponse) result;
                Utils.showAlert(activity, getString(R.string.app_name), response.getMessage() + "");

            } else if (result instanceof UserVehiclesDialogResponse) {
                UserVehiclesDialogResponse response = (UserVehiclesDialogResponse) result;
                Utils.showAlert(activity, getString(R.string.app_name), response.getMessage() + "");

            } else if (result instanceof UserGroupDataResponse) {
                UserGroupDataResponse response = (UserGroupDataResponse) result;
                Utils.showAlert(activity, getString(R.string.app_name), response.getMessage() + "");

            } else if (result instanceof BaseDataResponse) {
                BaseDataResponse response = (BaseDataResponse) result;
                Utils.showAlert(activity, getString(R.string.app_name), response.getMessage() + "");

            }
        }
    };

    @Override
    public void onSwipeRefresh(int offset, boolean dialog, SwipeRefreshLayout swipetorefresh, String vehicleType) {
        // Kept so that callBack can stop this layout's spinner when the answer comes.
        swipetoRefreshLayout = swipetorefresh;
        if (Utils.isNetworkAvailable(activity, true, false)) {
            callVehicleDetailsRequest(offset, dialog,vehicleType);
        }
    }

    @Override
    public void callVehicleAPI(int offset, boolean dialog, String vehicleType,boolean isLoadMore) {
        if (Utils.isNetworkAvailable(activity, true, false)) {
            this.isLoadMore=isLoadMore;
            if (isLoadMore) {
                // The answer completes the load-more of the shown tab's list.
                homeRecycleview = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":"
                        + viewpager.getCurrentItem()).getView().findViewById(R.id.rvHome);
            }
            callVehicleDetailsRequest(offset, dialog,vehicleType);
        }
    }
}
