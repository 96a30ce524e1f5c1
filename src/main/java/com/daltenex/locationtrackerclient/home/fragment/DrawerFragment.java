/*
 * Builds the drawer's rows by hand inside a LinearLayout rather than through a list adapter.
 * onCreateView inflates the layout and finds the row container, and setUp must come after it.
 * setUp wires the toolbar icon to open the drawer and adds the rows. A row tap closes the drawer
 * and then calls the listener twice in order: onDrawerItemSelected picks a fragment, and
 * replaceFragment receives it. One listener serves every row and must be set before the first tap.
 */
package com.daltenex.locationtrackerclient.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.home.model.DrawerItemBean;

import java.util.ArrayList;

/**
 * The navigation drawer: one row per DrawerItemBean. The toolbar's menu icon opens it; a tap asks
 * the listener for the row's screen and hands that screen back to the listener to show.
 */
public class DrawerFragment extends Fragment {

    private LinearLayout llDrawerItems;
    private DrawerLayout mDrawerLayout;
    private View containerView;
    private FragmentDrawerListener drawerListener;

    public interface FragmentDrawerListener {
        /**
         * Returns the screen for the tapped row. title is the row's string resource id, not its
         * text.
         */
        Fragment onDrawerItemSelected(View view, int position, int title);

        void replaceFragment(Fragment fragment);
    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        llDrawerItems = layout.findViewById(R.id.llDrawerItems);
        return layout;
    }

    /**
     * fragmentId names this drawer's view in the activity, which is both opened and closed.
     * Calling setUp twice adds every row again, because the container is never cleared.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar, final ArrayList<DrawerItemBean> items) {
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(containerView);
            }
        });
        for (int i = 0; i < items.size(); i++) {
            // A final copy of i, so each click listener keeps its own row index.
            final int position = i;
            // The container is given as parent only for layout params and the row is not attached
            // here; addView below attaches it.
            View row = LayoutInflater.from(getActivity()).inflate(R.layout.nav_drawer_row, llDrawerItems, false);
            ((TextView) row.findViewById(R.id.tvMenuTitle)).setText(items.get(i).getTitle());
            ((ImageView) row.findViewById(R.id.ivMenuIcon)).setImageResource(items.get(i).getImage());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDrawerLayout.closeDrawer(containerView);
                    // onDrawerItemSelected runs first, and its result goes straight to
                    // replaceFragment, even when that result is null.
                    drawerListener.replaceFragment(drawerListener.onDrawerItemSelected(view, position, items.get(position).getTitle()));
                }
            });
            llDrawerItems.addView(row);
        }
    }
}
