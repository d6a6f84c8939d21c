/*
 * Shows the photos attached to one clothing item in a four-column grid, and lets the user add
 * photos by camera or gallery and delete them. The item arrives as a parcelable argument, and its
 * id drives the photo list request, the camera intent and the save call. A gallery pick is
 * resized, saved as a JPEG in a local folder and queued in uploadData. The presenter then fetches
 * an upload token, loadQiLitoken uploads the queue, the finish callback passes the returned image
 * string to addphotoOrder, and addphotoSucceed clears the folder and reloads the grid. On toolbar
 * back or system back, the item with its updated picture count is returned as the fragment result.
 */
package com.zaldelor.steward.ui.function.storagePhoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.PhotoAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.ProductRelImgBean;
import com.zaldelor.steward.bean.StorageListBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.pesenter.storagePhoto.StorageSelectPhotoPresenter;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.BitmapUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DensityUtils;
import com.zaldelor.steward.util.FileUtils;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.util.UploadUtils;
import com.zaldelor.steward.view.StorageSelectPhotoView;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StorageSelectPhotoFragment extends MvpFragment<StorageSelectPhotoPresenter> implements StorageSelectPhotoView {
    /**
     * Request code for the gallery pick; the camera screen uses 111 instead.
     */
    private static final int PHOTO_WITH_DATA = 0x02;// 从相册获取图片

    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;

    private PhotoAdapter mPhotoAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private String orderProId;
    private Unbinder unbinder;
    /**
     * 屏幕宽
     */
    private int screenWidth;
    /**
     * 屏幕高
     */
    private int screenHeight;

    /**
     * Local file paths waiting for the next upload. The list is cleared on each gallery pick, so
     * each upload carries the one image just picked.
     */
    private List uploadData = new ArrayList<>();
    private UploadUtils mUploadUtils;

    /**
     * Only the image string from the upload is used, and it is saved against orderProId. The video
     * arguments are not used here.
     */
    private UploadUtils.OnOSSFileUploadFinish mOnOSSFileUpload = new UploadUtils.OnOSSFileUploadFinish() {
        @Override
        public void OnUploadFinish(String imgs, String videos, String videoImg) {
            mvpPresenter.addphotoOrder(orderProId, imgs);
        }
    };

    @BindView(R.id.empty_view)
    View mEmptyView;

    public StorageSelectPhotoFragment() {

    }

    /**
     * The item travels as a parcelable argument, and onCreate reads it back into mProBean.
     */
    public static StorageSelectPhotoFragment newInstance(StorageListBean.ProListBean mProBean) {
        StorageSelectPhotoFragment fragment = new StorageSelectPhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, mProBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Item whose photos are shown. Its picture count is updated in place and handed back to the
     * list screen on exit.
     */
    private StorageListBean.ProListBean mProBean;

    @Override
    protected StorageSelectPhotoPresenter createPresenter() {
        return new StorageSelectPhotoPresenter(this, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProBean = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_storage_photo, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // Only the title is guarded against a null item. The lines after it read mProBean
        // directly, so an item argument is expected.
        if (mProBean != null)
            viewTitleBar.setTitleText(CheckUtils.isEmptyString(mProBean.getProductName()));
        // Resizing bounds for picked images: the screen width minus 20dp and the screen height
        // minus 120dp.
        screenWidth = DensityUtils.getScreenW() - DensityUtils.dip2px(20);
        screenHeight = DensityUtils.getScreenH() - DensityUtils.dip2px(120);
        // The upload callback reads orderProId, so it is set here before any upload can start.
        orderProId = mProBean.getId();
        viewTitleBar.setBackOnText(this, "");
        initGridRecyclerView(lrecyclerView, 4);
        mPhotoAdapter = new PhotoAdapter(getActivity(), new ArrayList<>());

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mPhotoAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Every refresh reloads the photo list from the server. Forced refreshes after a delete, a
        // save or the camera's return all end up here.
        lrecyclerView.setOnRefreshListener(() -> productImagelist(mProBean.getId()));

        lrecyclerView.forceToRefresh();
    }

    @Override
    protected void initListener() {
        // Tapping a photo opens the full-screen photo list at that position, with the adapter's
        // whole list passed along.
        mLRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            ActivityUtils.JumpPhotoListActivity(getActivity(), position, (ArrayList<ProductRelImgBean>) mPhotoAdapter.getDataList());
        });
        // Only the remove button's child click is handled. If getItem returns null for the
        // position, nothing is deleted.
        mPhotoAdapter.setOnItemChildClickListener((id, pos, item) -> {
            switch (id) {
                case R.id.remove_image:
                    ProductRelImgBean mItem = mPhotoAdapter.getItem(pos);
                    if (mItem != null) {
                        deleteRelImg(mItem);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    private void productImagelist(String id) {
        // The request carries the item id and the saved access token, wrapped by
        // Constant.createParameter.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderProId", id);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().productlist(Constant.createParameter(mHashMap)), new ApiCallback<ProductRelImgBean>(TAG) {
            @Override
            public void onSuccess(ProductRelImgBean model) {
                // A body httpCode of 200 is the success test. Any other value shows the server
                // message and leaves the grid as it was.
                if (model.getHttpCode() == 200) {
                    mPhotoAdapter.setDataList(model.getData());
                    int photoCnt = model.getData().size();
                    // Keeps the item's picture count equal to the number of photos listed, so the
                    // value returned on exit matches the grid.
                    mProBean.setPicCnt(photoCnt);
                    mEmptyView.setVisibility(CheckUtils.isEmpty(model.getData()) ? View.VISIBLE : View.GONE);
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Stops the refresh indicator when the request ends.
                lrecyclerView.refreshFinish();
            }
        });
    }

    /**
     * Deletes a photo on the server and reloads the grid on success. The request is sent only when
     * the stored image path is empty or its first four characters are "http". The progress dialog
     * is shown before that check is made.
     */
    public void deleteRelImg(ProductRelImgBean item) {
        showProgressDialog();
        String cameraImg = item.getCameraImg();
        if (CheckUtils.isEmpty(cameraImg) || cameraImg.substring(0, 4).equals("http")) {
            HashMap<String, String> mHashMap = new HashMap<>();
            mHashMap.put("id", String.valueOf(item.getId()));
            mHashMap.put("accessToken", SaveParamets.getToken());
            addSubscription(apiStores().deleteRelImg(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
                @Override
                public void onSuccess(StringBean model) {
                    if (model.getHttpCode() == 200) {
                        lrecyclerView.forceToRefresh();
                    } else {
                        T.show(model.getMsg());
                    }
                }

                @Override
                public void onFinish() {
                    // Hides the progress dialog that deleteRelImg showed, once the request ends.
                    dismissProgressDialog();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both handled cases read data, so only OK results are processed.
        if (resultCode == RESULT_OK) {
            String img_path;
            Bitmap saveBitmap;
            switch (requestCode) {
                case PHOTO_WITH_DATA:
                    try {
                        // The picked content URI is converted to a file path so the image can be
                        // decoded and resized.
                        Uri originalUri = data.getData(); //获得图片的uri
                        String path = ImageUtils.getRealFilePath(getActivity(), originalUri);
                        // The queue is emptied before the new path is added, so only the newly
                        // picked image is uploaded.
                        uploadData.clear();
                        try {
                            // Decodes the image scaled to the screenWidth and screenHeight bounds
                            // set in initView.
                            saveBitmap = BitmapUtils.getimage(path, screenWidth, screenHeight);//重新计算尺寸
                            // The file name is the current time in milliseconds, so successive
                            // picks are saved under different names in the photo folder.
                            img_path = getPhotoSavePath() + System.currentTimeMillis() + ".jpeg";
                            BitmapUtils.saveJPGE_After(getActivity(), saveBitmap, img_path, 100);
                            // The bitmap is recycled once saved, because only the file path is
                            // used from here on.
                            if (!saveBitmap.isRecycled()) {
                                saveBitmap.recycle();
                            }

                            uploadData.add(img_path);
                            // Asks the presenter for an upload token. The reply arrives in
                            // loadQiLitoken, which uploads uploadData.
                            mvpPresenter.qiniutoken();
                        } catch (Exception e) {
                            e.printStackTrace();
                            T.show("图片处理失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        T.show("图片处理失败");
                    }
                    break;
                case 111:
                    try {
                        // The camera screen returns the new picture count under ARG_PARAM1, with 0
                        // if it is absent. The reload that follows sets the count again from the
                        // server list.
                        int photoCnt = data.getIntExtra(ARG_PARAM1, 0);
                        mProBean.setPicCnt(photoCnt);
                        lrecyclerView.forceToRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void loadQiLitoken(String token) {
        // A single UploadUtils is created on the first upload and reused for later ones.
        if (mUploadUtils == null) {
            mUploadUtils = new UploadUtils();
        }
        mUploadUtils.startImageUpload(getActivity(), token, uploadData, mOnOSSFileUpload);

    }

    @Override
    public void addphotoSucceed() {
        // Once the server has stored the photo, the local resized copies are deleted and the grid
        // is reloaded.
        FileUtils.deleteAllInDir(getPhotoSavePath());
        lrecyclerView.forceToRefresh();
    }

    /**
     * Returns the folder for resized photos, creating it if needed. It sits under the public DCIM
     * directory when that exists and under a fixed external path otherwise. The path ends with a
     * slash so a file name can be appended directly.
     */
    public String getPhotoSavePath() {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        String pathString;
        if (dcim.exists()) {
            pathString = dcim + "/ukaoPOS/XKXPhoto/";
        } else {
            pathString = "/sdcard/ukaoPOS/XKXPhoto/";
        }
        File videoPathFile = new File(pathString);
        if (!videoPathFile.exists()) {
            videoPathFile.mkdirs();
        }
        return pathString;
    }

    /**
     * 连接相册
     */
    private void doPickPhotoFromGallery() {
        // ACTION_PICK on the external images collection opens the gallery. The chosen image's URI
        // comes back in onActivityResult under PHOTO_WITH_DATA.
        final Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO_WITH_DATA);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toolbar back goes through setFragmentResult, so the caller receives the updated
            // item.
            case R.id.toolbar_back_ll:
                setFragmentResult();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        setFragmentResult();
        return true;
    }

    /**
     * Returns the item with RESULT_OK and closes the screen. The list screen's onFragmentResult
     * reloads its list on this result.
     */
    void setFragmentResult() {
        Bundle mBundle = new Bundle();
        mBundle.putParcelable(ARG_PARAM1, mProBean);
        setFragmentResult(RESULT_OK, mBundle);
        finish();
    }

    @OnClick({R.id.take_picture_btn, R.id.select_photo_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.take_picture_btn:
                // The camera screen receives the item id, the current photos and the picture
                // count, and reports back under request code 111.
                Intent intent = ActivityUtils.JumpCameraActivity(getActivity());
                intent.putExtra(ARG_PARAM1, mProBean.getId());
                intent.putExtra(ARG_PARAM2, (ArrayList<ProductRelImgBean>) mPhotoAdapter.getDataList());
                intent.putExtra("param3", mProBean.getPicCnt());
                startActivityForResult(intent, 111);
                break;
            case R.id.select_photo_btn:
                doPickPhotoFromGallery();
                break;
        }
    }
}
