/*
 * Carries an image address through the fragment arguments, inflates a layout holding one
 * ImageView, and loads the address into it through ImageUtils.
 */
package com.zaldelor.steward.ui.storage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.util.ImageUtils;

/**
 * One page of PhotoListActivity: the image at the given address, fitted to the screen.
 */
public class PhotoDetailFragment extends BaseFragment {
    private String imageUrl;
    private ImageView photoImg;

    /**
     * Keeping the address in the arguments bundle instead of a plain field lets onCreate read it
     * back when the system recreates the fragment.
     */
    public static PhotoDetailFragment newInstance(String imageUrl, String param2) {
        PhotoDetailFragment fragment = new PhotoDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, imageUrl);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, imageUrl stays null and initView hands null to ImageUtils.
        if (getArguments() != null) {
            imageUrl = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_photo_detail, container, false);
        photoImg = view.findViewById(R.id.photo_img);
        return view;
    }

    @Override
    protected void initView() {
        // photoImg is assigned only in onCreateView, so this needs the view to have been created
        // first.
        ImageUtils.loadImage(getContext(), imageUrl, photoImg, R.drawable.default_img);
    }
}
