/*
 * Shows a discover screen with a toolbar, a horizontal row of five chips and a ViewPager of
 * category pages, with a TabLayout bound to that pager. ButterKnife binds the views in
 * onCreateView, and initViews relies on those bindings to install the toolbar as the action bar
 * and to build both adapters. Tapping a chip moves the pager to the page with the same index and
 * redraws the row so that only the tapped chip uses the selected colors. The back key and the home
 * button pop the fragment back stack, and onResume shows the host MainActivity's custom toolbar
 * and bottom navigation again.
 */
package com.telvovex.x.youtube.fragments.discover;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.base.BaseFragment;
import com.telvovex.x.youtube.fragments.BackPressable;
import com.telvovex.x.youtube.fragments.discover.adapter.ExploreViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class DiscoverFragment extends BaseFragment implements BackPressable {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tabs_recyclerview)
    public RecyclerView tabs_recyclerview;
    /**
     * Created in initAdapter, which sets the RecyclerView's adapter to it.
     */
    TabsAdapter adapter;
    @BindView(R.id.default_toolbar)
    Toolbar toolbar;

    public DiscoverFragment() {
        // Required empty public constructor
    }


    /**
     * Returns a new instance with no arguments, because this fragment reads none.
     */
    public static DiscoverFragment getInstance() {
        return new DiscoverFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_discover, container, false);
        // Binding must happen before initViews, which uses toolbar, tabs_recyclerview, viewPager
        // and tabLayout; each of them is null until this call.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        // Making this toolbar the support action bar means the getSupportActionBar call in
        // onCreateOptionsMenu configures this same toolbar.
        activity.getDelegate().setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.discover);
        toolbar.setNavigationIcon(null);


        initAdapter();
    }


    private void initAdapter() {

        // A label's index is also the pager page its chip selects, so "Gaming" at index 3 calls
        // setCurrentItem(3); reordering this list changes which page each chip opens.
        ArrayList<String> tabArray = new ArrayList<>();
        tabArray.add("All");
        tabArray.add("Trending");
        tabArray.add("Music");
        tabArray.add("Gaming");
        tabArray.add("Movies");
        adapter = new TabsAdapter(requireActivity(), tabArray);
        // Horizontal and not reversed, so the chips are laid out left to right in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        tabs_recyclerview.setLayoutManager(layoutManager);
        tabs_recyclerview.setAdapter(adapter);


        // The child fragment manager makes this fragment the owner of the page fragments.
        ExploreViewPagerAdapter viewPagerAdapter = new ExploreViewPagerAdapter(
                getChildFragmentManager(), activity);
        viewPager.setAdapter(viewPagerAdapter);

        // The TabLayout follows pager swipes, but the chip row does not: selectedPosition changes
        // only when a chip is tapped.
        tabLayout.setupWithViewPager(viewPager);

    }




    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // getSupportActionBar returns null when no action bar is set, so the flags are applied
        // only when one exists.
        final ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up button, which pops the back stack like the back key; the
        // item is still passed on to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true whether or not a fragment manager exists, so the caller treats the back
        // press as handled in both cases.
        if (getFM() != null)
            getFM().popBackStack();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both casts require the host activity to be a MainActivity; any other host throws a
        // ClassCastException here.
        if(requireActivity()!=null){
            ((MainActivity)requireActivity()).custom_toolbar.setVisibility(View.VISIBLE);
            ((MainActivity)requireActivity()).bottom_navigation.setVisibility(View.VISIBLE);
        }
    }

    
    /**
     * Adapter for the chip row; the chip at selectedPosition uses the selected colors.
     */
    public class TabsAdapter extends RecyclerView.Adapter<TabsAdapter.MyViewHolder> {

        Activity activity;
        ArrayList<String> tabNameList;
        /**
         * Starts at 0, so the first chip ("All") is drawn as selected before any tap.
         */
        int selectedPosition = 0;


        public TabsAdapter(Activity activity, ArrayList<String> tabNameList) {
            this.activity = activity;
            this.tabNameList = tabNameList;
        }


        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View listItem = LayoutInflater.from(activity).inflate(R.layout.item_tabs_recyclerview, parent, false);
            return new MyViewHolder(listItem);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


            // Holders are recycled, so tab_view has to be set in both branches; otherwise a
            // recycled holder could leave it visible at a position other than 0.
            if (position == 0) {
                holder.tab_view.setVisibility(View.VISIBLE);
            } else {
                holder.tab_view.setVisibility(View.GONE);
            }

            holder.tab_txt.setText(tabNameList.get(position));


            // The lambda captures the position at bind time; this stays correct because every tap
            // calls notifyDataSetChanged, which rebinds every chip. Positions 0 to 4 each move the
            // pager to the page with the same number; any other position only updates the
            // selection.
            holder.itemView.setOnClickListener(v -> {
                if (position == 0) {
                    viewPager.setCurrentItem(0);
                } else if (position == 1) {
                    viewPager.setCurrentItem(1);
                } else if (position == 2) {
                    viewPager.setCurrentItem(2);
                } else if (position == 3) {
                    viewPager.setCurrentItem(3);
                } else if (position == 4) {
                    viewPager.setCurrentItem(4);
                }

                selectedPosition = position;

                // Rebinding every row puts the previously selected chip back into the unselected
                // colors.
                notifyDataSetChanged();
            });


            final TypedValue backgroundColorValue = new TypedValue();
            int backgroundColor;

            final TypedValue textColorValue = new TypedValue();
            int textcolor;

            // Colors are looked up from the current theme's attributes on each bind, so they
            // follow the active theme; the selected pair and the unselected pair come from
            // different attributes.
            if (selectedPosition == position) {
                requireActivity().getTheme().resolveAttribute(R.attr.nav_menu_icon_color, backgroundColorValue, true);
                backgroundColor = backgroundColorValue.data;

                requireActivity().getTheme().resolveAttribute(R.attr.subscribeTextColor, textColorValue, true);
                textcolor = textColorValue.data;

                holder.tab_cardview.setCardBackgroundColor(backgroundColor);
                holder.tab_txt.setTextColor(textcolor);

            } else {
                requireActivity().getTheme().resolveAttribute(R.attr.searchBackground, backgroundColorValue, true);
                backgroundColor = backgroundColorValue.data;

                requireActivity().getTheme().resolveAttribute(R.attr.subscribeTextColor1, textColorValue, true);
                textcolor = textColorValue.data;

                holder.tab_txt.setTextColor(textcolor);
                holder.tab_cardview.setCardBackgroundColor(backgroundColor);

            }

        }

        @Override
        public int getItemCount() {
            // Equals the size of the label list, which is five.
            return tabNameList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            CardView tab_cardview;
            TextView tab_txt;
            View tab_view;

            /**
             * The three child views are looked up once for each holder and reused on every later
             * bind.
             */
            public MyViewHolder(View itemView) {
                super(itemView);


                tab_cardview = itemView.findViewById(R.id.tab_cardview);
                tab_txt = itemView.findViewById(R.id.tab_txt);
                tab_view = itemView.findViewById(R.id.tab_view);

            }
        }
    }


}
