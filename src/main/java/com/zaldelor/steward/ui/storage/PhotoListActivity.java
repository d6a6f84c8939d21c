/*
 * Full-screen pager of product images, opened with a list of image beans and a starting index from
 * the launching Intent. initView builds a fragment pager over that list, keeps every page alive
 * and jumps to the start page. A page-change listener updates an "n/total" indicator. Each page is
 * a PhotoDetailFragment built from the bean's camera image; the back button closes the screen.
 */
package com.zaldelor.steward.ui.storage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseActivity;
import com.zaldelor.steward.bean.ProductRelImgBean;
import com.zaldelor.steward.listener.MyOnPageChangeListener;

import java.util.ArrayList;

public class PhotoListActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.index_tv)
    TextView indexTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    /**
     * Start page index read from the Intent extra "param2", 0 when absent.
     */
    private int pagerPosition;
    /**
     * Image list read from the Intent extra "param1"; shared by the adapter and the page
     * indicator.
     */
    private ArrayList<ProductRelImgBean> urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    protected void initView() {
        urls = getIntent().getParcelableArrayListExtra("param1");
        pagerPosition = getIntent().getIntExtra("param2", 0);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        mViewPager.setAdapter(mAdapter);
        // Off-screen limit of size - 1 keeps every other page alive around the current one; with 5
        // images the limit is 4, so swiping never rebuilds a page.
        mViewPager.setOffscreenPageLimit(urls.size() - 1);
        // false jumps straight to the requested page without a scroll animation.
        mViewPager.setCurrentItem(pagerPosition, false);

        mViewPager.addOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // ViewPager positions are zero-based, so 1 is added for display: position 0 of 5
                // images shows "1/5".
                int index = position + 1;
                indexTv.setText(index + "/" + urls.size());
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_photo_list;
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        }
    }

    /**
     * Holds the same list the activity reads; as a FragmentPagerAdapter it keeps each page
     * fragment in memory rather than destroying it.
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {
        public ArrayList<ProductRelImgBean> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<ProductRelImgBean> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A null list yields an empty pager rather than an exception.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Only the camera image of each bean is passed to the detail page; the second argument
            // is always empty here.
            return PhotoDetailFragment.newInstance(fileList.get(position).getCameraImg(), "");
        }
    }


}
