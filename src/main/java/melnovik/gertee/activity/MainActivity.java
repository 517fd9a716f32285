/*
 * Hosts the main screen as four fragment pages in a ViewPager, joined to a TabLayout that shows
 * custom icon views instead of titles. initDisplay creates the four fragments, keeps them in
 * fields and registers them with the adapter in tab order. The same fields are used to scroll a
 * page to the top when its tab is tapped again, and to reload the second and third pages each time
 * the activity resumes. onCreate also subscribes to the "newfood" Firebase Cloud Messaging topic.
 */
package melnovik.gertee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import melnovik.gertee.R;
import melnovik.gertee.databinding.ActivityMainBinding;
import melnovik.gertee.fragment.FourFragment;
import melnovik.gertee.fragment.OneFragment;
import melnovik.gertee.fragment.ThreeFragment;
import melnovik.gertee.fragment.TwoFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private ActivityMainBinding binding;
    private OneFragment fragmentOne;
    private TwoFragment fragmentTwo;
    private ThreeFragment fragmentThree;
    private FourFragment fragmentFour;
    /**
     * Gray icons for unselected tabs and coloured ones for the selected tab, indexed by tab
     * position. Both arrays must match the four pages added in initDisplay.
     */
    private int imgs[] = {R.drawable.ic_tab_1_gray, R.drawable.ic_tab_2_gray, R.drawable.ic_tab_3_gray, R.drawable.ic_tab_4_gray};
    private int selectedImgs[] = {R.drawable.ic_tab_1, R.drawable.ic_tab_2, R.drawable.ic_tab_3, R.drawable.ic_tab_4};

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initDisplay();
        FirebaseMessaging.getInstance().subscribeToTopic("newfood");
    }

    private void initDisplay() {
        fragmentOne = new OneFragment();
        fragmentTwo = new TwoFragment();
        fragmentThree = new ThreeFragment();
        fragmentFour = new FourFragment();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(fragmentOne, "ONE");
        adapter.addFrag(fragmentTwo, "TWO");
        adapter.addFrag(fragmentThree, "THREE");
        adapter.addFrag(fragmentFour, "FOUR");
        binding.viewPager.setAdapter(adapter);
        // A limit of count minus one, here 3, keeps all four pages alive rather than letting the
        // pager drop distant ones.
        binding.viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        binding.tabs.setupWithViewPager(binding.viewPager);
        // setupWithViewPager creates the tabs, so the custom icon views can only be attached after
        // it; tab 0 starts selected.
        setupTabIcons(0);

        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setupTabIcons(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab again scrolls the first three pages to the top;
                // reselecting the fourth tab does nothing.
                if (tab.getPosition() == 0 && fragmentOne != null)
                    fragmentOne.scrollToTop();
                else if (tab.getPosition() == 1 && fragmentTwo != null)
                    fragmentTwo.scrollToTop();
                else if (tab.getPosition() == 2 && fragmentThree != null)
                    fragmentThree.scrollToTop();
            }
        });
    }

    /**
     * Puts a freshly inflated custom view on every tab each time it runs. The tab at position gets
     * its coloured icon and the others get gray ones, and the last tab hides its right divider
     * line. For position 2, tab 2 shows ic_tab_3 while tabs 0, 1 and 3 are gray.
     */
    private void setupTabIcons(int position) {
        for (int i = 0; i < selectedImgs.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
            ImageView ivTabItem = view.findViewById(R.id.ivTabItem);
            View rightLine = view.findViewById(R.id.rightLine);
            ivTabItem.setImageResource(position == i ? selectedImgs[i] : imgs[i]);
            if (i == selectedImgs.length - 1) rightLine.setVisibility(View.INVISIBLE);
            else rightLine.setVisibility(View.VISIBLE);
            TabLayout.Tab tab = binding.tabs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(null);
                tab.setCustomView(view);
            }
        }
    }

    /**
     * Reloads the third and second fragments. It is called from onResume, so it runs on first
     * display and on every return to this screen.
     */
    public void refresh() {
        if (fragmentThree != null) fragmentThree.getData();
        if (fragmentTwo != null) fragmentTwo.getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onBackPressed() {
        // Back from any other page first returns to page 0; only back on page 0 leaves the
        // activity.
        if (binding.viewPager.getCurrentItem() == 0) super.onBackPressed();
        else binding.viewPager.setCurrentItem(0);
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }
}
