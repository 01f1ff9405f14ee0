/*
 * Shows a list of image URLs from the launching Intent as swipeable full-screen pages, one
 * ImageDetailFragment per URL, with a text indicator of the current page and the total. The start
 * page comes from the Intent on first launch and from the saved Bundle after recreation, and
 * onSaveInstanceState writes the current page back under the same key.
 */
package com.kf5.sdk.system.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.kf5.sdk.R;
import com.kf5.sdk.system.fragment.ImageDetailFragment;

import java.util.List;

public class ImageActivity extends FragmentActivity {

    private ViewPager viewPager;
    private TextView indicator;
    private int position;
    private List<String> imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kf5_image_detail_pager);
        if (savedInstanceState != null) {
            // After recreation, the saved page takes precedence over the Intent's image_index.
            position = savedInstanceState.getInt(STATE_POSITION);
        } else {
            position = getIntent().getIntExtra("image_index", 0);
        }
        imageUrls = getIntent().getStringArrayListExtra("image_urls");
        viewPager = (ViewPager) findViewById(R.id.kf5_pager);
        indicator = (TextView) findViewById(R.id.kf5_indicator);
        // The adapter gets the URLs as a new array, and its page count is that array's length.
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), imageUrls.toArray(new String[imageUrls.size()]));
        viewPager.setAdapter(adapter);
        indicator.setText(getString(R.string.kf5_viewpager_indicator, 1, viewPager.getAdapter().getCount()));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                indicator.setText(getString(R.string.kf5_viewpager_indicator, i + 1, viewPager.getAdapter().getCount()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // This runs after the listener is attached, so moving to a nonzero page fires
        // onPageSelected and replaces the initial "1 of N" text; for index 2 of 5 images, the
        // indicator is formatted with 3 and 5.
        viewPager.setCurrentItem(position);
    }

    private static final String STATE_POSITION = "STATE_POSITION";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, viewPager.getCurrentItem());
    }

    private static class ImagePagerAdapter extends FragmentStatePagerAdapter {

        private final String[] urls;

        private ImagePagerAdapter(FragmentManager fm, String[] urls) {
            super(fm);
            this.urls = urls;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a fresh fragment, since FragmentStatePagerAdapter may destroy and
            // recreate pages as the user swipes away and back.
            return ImageDetailFragment.newInstance(urls[position]);
        }

        @Override
        public int getCount() {
            return urls == null ? 0 : urls.length;
        }
    }
}
