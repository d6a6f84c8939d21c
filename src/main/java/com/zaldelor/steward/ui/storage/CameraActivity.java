/*
 * Runs a full-screen camera screen that takes up to ten photos for one order product, saves and
 * compresses each shot, and uploads the local ones when the finish button is pressed. onResume
 * opens the camera and starts the preview on the SurfaceView. The surface callbacks restart the
 * preview when the surface is created or changes. onPause and surfaceDestroyed release the camera,
 * so mCamera is null whenever the screen is not in front. Each capture is rotated, scaled to the
 * size computed in initData, saved under getPhotoSavePath and compressed into getPath, and the
 * result is put at the front of mPhotoData. Finishing asks the presenter for a token, uploads
 * through UploadUtils, records the images for orderProId, clears both local folders and returns
 * the photo count.
 */
package com.zaldelor.steward.ui.storage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpActivity;
import com.zaldelor.steward.bean.ProductRelImgBean;
import com.zaldelor.steward.pesenter.CameraPesenter;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.BitmapUtils;
import com.zaldelor.steward.util.CameraUtil;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DensityUtils;
import com.zaldelor.steward.util.FileUtils;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.util.UploadUtils;
import com.zaldelor.steward.view.CameraView;
import com.zaldelor.steward.widget.StateButton;
import com.zaldelor.steward.widget.StateImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the presenter's CameraView, which receives loadQiLitoken and addphotoSucceed, and as
 * the callback of the preview surface.
 */
public class CameraActivity extends MvpActivity<CameraPesenter> implements CameraView, SurfaceHolder.Callback {

    @BindView(R.id.img_camera)
    StateImageView imgCamera;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.photo_count)
    TextView photoCount;
    @BindView(R.id.back_btn)
    StateButton backBtn;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.finish_btn)
    StateImageView finishBtn;

    /**
     * Camera index passed to Camera.open and to both CameraUtil orientation calls, so the preview
     * rotation and the saved photo rotation follow the same camera.
     */
    private int mCameraId = 0;
    private int light_num = 0;
    private Camera mCamera;
    private SoundPool mSoundPool;
    /**
     * Folder for full-size captures, set in initData; it ends with a slash so a file name can be
     * appended directly.
     */
    private String photoPath;
    private int outgoing;
    /**
     * Key 1 maps to the SoundPool id of the shutter sound that captrue plays.
     */
    private HashMap<Integer, Integer> soundID = new HashMap<>();
    /**
     * Pixel size every saved photo is forced to: screen width minus 20dp, and screen height minus
     * 120dp.
     */
    private int screenWidth;
    private int screenHeight;
    private SurfaceHolder mHolder;
    private String orderProId;
    /**
     * Newest photo at index 0; starts with the photos passed in, grows by one per compressed
     * capture, and its size enforces the ten-photo limit.
     */
    private ArrayList<ProductRelImgBean> mPhotoData;
    private Context context;
    /**
     * Local paths to upload, rebuilt on each finish press and handed to UploadUtils.
     */
    private List uploadData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        // Kept so the picture callback, where this refers to the anonymous callback, can still
        // reach the activity.
        context = this;
        // The pool is built here so the sound is loading before the first capture can play it.
        takeCamerPhotoSoundPool();
    }

    @Override
    protected CameraPesenter createPresenter() {
        return new CameraPesenter(this, TAG);
    }

    @Override
    protected void initView() {
        // param1 is the order product id later sent with addphotoOrder; param2 holds the photos
        // already taken.
        orderProId = getIntent().getStringExtra("param1");
        mPhotoData = getIntent().getParcelableArrayListExtra("param2");
        // A missing list becomes an empty one, so the later size checks and add(0, ...) calls
        // never see null; a non-empty list shows its first photo and count at once.
        if (!CheckUtils.isEmpty(mPhotoData)) {
            ImageUtils.loadImage(this, mPhotoData.get(0).getCameraImg(), photo);
            photoCount.setText(mPhotoData.size() + "");
        } else {
            mPhotoData = new ArrayList<>();
        }

        // Registering the callback lets surface creation, changes and destruction drive the
        // preview.
        mHolder = surfaceView.getHolder();
        mHolder.addCallback(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_camera;
    }

    /**
     * 获取照片路径
     *
     * @return 照片路径
     */
    public String getPhotoSavePath() {
        // Falls back to a fixed /sdcard path when the public DCIM folder does not exist, and
        // creates the folder when it is missing. addphotoSucceed also uses it to empty the folder
        // after upload.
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

    @Override
    protected void initData() {
        photoPath = getPhotoSavePath();
        // For example, a 1080x1920 screen at density 3 gives 1080-60 = 1020 by 1920-360 = 1560.
        screenWidth = DensityUtils.getScreenW() - DensityUtils.dip2px(20f);
        screenHeight = DensityUtils.getScreenH() - DensityUtils.dip2px(120f);
    }

    /**
     * 音效
     */
    public void takeCamerPhotoSoundPool() {
        // The Builder API exists from API 21; older devices use the legacy constructor with two
        // streams and the system stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//版本号21
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频数量
            builder.setMaxStreams(2);
            //AudioAttributes是一个封装音频各种属性的类
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            mSoundPool = builder.build();
        } else {
            /**
             * 第一个参数：int maxStreams：SoundPool对象的最大并发流数
             * 第二个参数：int streamType：AudioManager中描述的音频流类型
             * 第三个参数：int srcQuality：采样率转换器的质量
             */
            mSoundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
        }
        /**
         * 加载拍照音效，返回的int类型的数字为该声音文件的音频ID
         */
        soundID.put(1, mSoundPool.load(this, R.raw.success, 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens only when no camera is held. After onPause has released it, a resume reopens it.
        // When opening fails, the screen shows a message and closes.
        if(mCamera == null) {
            mCamera = getCamera(mCameraId);
            if(mCamera != null){
                if (mHolder != null) {
                    startPreview(mCamera, mHolder);
                }
            }else{
                showError();
            }
        }
    }

    private void showError() {
        T.show(getResources().getString(R.string.unconnected_camera));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    /**
     * Returns null instead of throwing when Camera.open fails, and onResume turns that null into
     * showError.
     */
    private Camera getCamera(int id) {
        Camera camera = null;
        try {
            camera = Camera.open(id);
        } catch (Exception e) {

        }
        return camera;
    }

    private void startPreview(Camera camera, SurfaceHolder holder) {
        // Parameters and display orientation are applied before startPreview. An IOException from
        // setPreviewDisplay is only logged and leaves the preview off.
        try {
            setupCamera(camera);
            camera.setPreviewDisplay(holder);
            CameraUtil.getInstance().setCameraDisplayOrientation(this, mCameraId, camera);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the shutter sound and requests a JPEG. The callback runs once the shot is taken and
     * the preview has stopped, so it restarts the preview at the end.
     */
    private void captrue() {
        /* 播放拍照声音 */
        mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
        // 执行拍照
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Decodes the full JPEG, then rotates it to match the camera id's orientation.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Bitmap saveBitmap = CameraUtil.getInstance().setTakePicktrueOrientation(mCameraId, bitmap);
                // Scaling ignores the aspect ratio and stretches the rotated photo to exactly
                // screenWidth by screenHeight, so the next crop from 0,0 takes the whole image.
                saveBitmap = Bitmap.createScaledBitmap(saveBitmap, screenWidth, screenHeight, true);
                Bitmap saveBitmap1 = Bitmap.createBitmap(saveBitmap, 0, 0, screenWidth, screenHeight);
                // A millisecond timestamp names each file, and it is saved at JPEG quality 100.
                String img_path = photoPath + System.currentTimeMillis() + ".jpeg";
                BitmapUtils.saveJPGE_After(context, saveBitmap1, img_path, 100);
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();//回收bitmap空间
                }
                if (!saveBitmap1.isRecycled()) {
                    saveBitmap1.recycle();//回收bitmap空间
                }
                // Compression runs asynchronously; the photo enters mPhotoData only in its
                // callback.
                compressWithLs(img_path);
                // onPause may have released the camera while the picture was being processed.
                if (mCamera != null) {
                    startPreview(mCamera, mHolder);
                }
            }
        });
    }

    /**
     * 添加时间水印
     */
    private static Bitmap AddTimeWatermark(Bitmap mBitmap) {
        int mBitmapWidth = mBitmap.getWidth();
        int mBitmapHeight = mBitmap.getHeight();

        Bitmap mNewBitmap = Bitmap.createBitmap(mBitmapWidth, mBitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mNewBitmap);
        mCanvas.drawBitmap(mBitmap, 0, 0, null);

        Paint mPaint = new Paint();
        String mFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss EEEE").format(new Date());

        mPaint.setColor(0xffff0000);
        mPaint.setTextSize(20);
        mCanvas.drawText(mFormat, mBitmapWidth * 1 / 10, mBitmapHeight * 14 / 15, mPaint);

        mCanvas.save();
        mCanvas.restore();
        return mNewBitmap;
    }

    /**
     * 利用Luban第三方库对拍摄的照片进行压缩
     */
    private void compressWithLs(final String photos) {
        // Luban leaves files under the ignoreBy size of 100 KB uncompressed and writes the others
        // into getPath. Either outcome adds exactly one entry.
        Luban.with(this)
                .load(photos)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Inserted at the front, so the thumbnail and the count show the newest
                        // photo.
                        mPhotoData.add(0, new ProductRelImgBean(file.getPath()));
                        ImageUtils.loadImage(CameraActivity.this, mPhotoData.get(0).getCameraImg(), photo);
                        photoCount.setText(mPhotoData.size() + "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When compression fails, the uncompressed original path is kept instead,
                        // so the shot is not lost.
                        mPhotoData.add(0, new ProductRelImgBean(photos));
                        ImageUtils.loadImage(CameraActivity.this, mPhotoData.get(0).getCameraImg(), photo);
                        photoCount.setText(mPhotoData.size() + "");
                    }
                }).launch();
    }

    /**
     * Works like getPhotoSavePath but for the compressed copies; addphotoSucceed empties it after
     * a successful upload.
     */
    public String getPath() {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        String pathString;
        if (dcim.exists()) {
            pathString = dcim + "/Ukaosteward/compressImage/";
        } else {
            pathString = "/sdcard/Ukaosteward/compressImage/";
        }

        File videoPathFile = new File(pathString);
        if (!videoPathFile.exists()) {
            videoPathFile.mkdirs();
        }
        return pathString;
    }

    /**
     * Continuous focus is set only when the device lists it. Preview and picture sizes are each
     * chosen by CameraUtil from the supported lists with the value 800. Any exception here shows
     * the error and closes the screen.
     */
    private void setupCamera(Camera camera) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            //设置预览分辨率
            Camera.Size previewSize = CameraUtil.getInstance().getPropPictureSize(parameters.getSupportedPreviewSizes(), 800);
            parameters.setPreviewSize(previewSize.width, previewSize.height);

            Camera.Size pictrueSize = CameraUtil.getInstance().getPropPictureSize(parameters.getSupportedPictureSizes(), 800);
            parameters.setPictureSize(pictrueSize.width, pictrueSize.height);
            camera.setParameters(parameters);
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * The null check and the reset to null let both onPause and surfaceDestroyed call this; the
     * second call does nothing.
     */
    private void releaseCamera() {
        if(mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Starts the preview once the surface exists; onResume may have called startPreview before
        // the surface was ready.
        if(holder != null){
            // No camera when opening it failed in onResume; that already shows the error.
            if (mCamera == null) return;
            startPreview(mCamera, holder);
        }else{
            showError();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview is stopped before the restart so the new surface size and orientation take
        // effect.
        if(holder != null){
            if (mCamera == null) return;
            mCamera.stopPreview();
            startPreview(mCamera, holder);
        }else{
            showError();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Reopening happens only in onResume, not in surfaceCreated.
        releaseCamera();
    }


    @OnClick({R.id.img_camera, R.id.back_btn, R.id.finish_btn, R.id.photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.img_camera:
                surfacePhoto(view);
                break;
            case R.id.finish_btn:
                // Collects the entries CheckUtils.isLocalPath accepts. With none, the screen closes
                // without a result; otherwise a token request starts the upload chain:
                // loadQiLitoken, then OnUploadFinish, then addphotoSucceed.
                uploadData.clear();
                for (ProductRelImgBean mImgBean : mPhotoData) {
                    if (CheckUtils.isLocalPath(mImgBean.getCameraImg())){
                        uploadData.add(mImgBean.getCameraImg());
                    }
                }
                if (CheckUtils.isEmpty(uploadData)){
                    finish();
                }else {
                    mvpPresenter.qiniutoken();
                }
                break;
            // Index size-1 is the last entry, which is the oldest photo, because new photos go in
            // at index 0.
            case R.id.photo:
                if (CheckUtils.isEmpty(mPhotoData))return;
                ActivityUtils.JumpPhotoListActivity(this, mPhotoData.size()-1, mPhotoData);
                break;
        }
    }

    /**
     * False until the first throttled click event reaches onNext; until then onSubscribe takes the
     * photo itself.
     */
    private boolean tabkeType = false;

    public void surfacePhoto(View view) {
        // onSubscribe runs immediately, so the tap that called this method takes a photo. Further
        // clicks arrive in onNext, where throttleFirst passes at most one per second.
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                    if (!tabkeType) {
                        // Blocks a capture once ten photos exist, counting the ones passed in.
                        if (mPhotoData.size() == 10 || mPhotoData.size() > 10) {
                            T.show(getResources().getString(R.string.maximum_ten));
                            return;
                        }
                        if (mHolder != null && mCamera != null) {
                            captrue();
                        }
                    }
            }

            @Override
            public void onNext(Object o) {
                tabkeType = true;
                if (mPhotoData.size() == 10 || mPhotoData.size() > 10) {
                    T.show(getResources().getString(R.string.maximum_ten));
                    return;
                }
                if (mHolder != null && mCamera != null) {
                    captrue();
                }
            }

            @Override
            public void onError(Throwable e) {
                T.show("操作过于频繁");
            }

            @Override
            public void onComplete() {
            }
        });
    }
    private UploadUtils mUploadUtils;

    @Override
    public void loadQiLitoken(String token) {
        if (mUploadUtils == null){
            mUploadUtils = new UploadUtils();
        }
        mUploadUtils.startImageUpload(this, token, uploadData, mOnOSSFileUpload);
    }

    @Override
    public void addphotoSucceed() {
        // Local files are deleted only after the server has recorded the images. The result then
        // reports the full list size.
        FileUtils.deleteAllInDir(getPhotoSavePath());
        FileUtils.deleteAllInDir(getPath());
        setPhotoResult(mPhotoData.size());
    }

    /**
     * When the upload completes, the image value is sent with orderProId to addphotoOrder; the
     * video values are not used here.
     */
    private UploadUtils.OnOSSFileUploadFinish mOnOSSFileUpload = new UploadUtils.OnOSSFileUploadFinish() {

        @Override
        public void OnUploadFinish(String image, String video, String videoImage) {
            mvpPresenter.addphotoOrder(orderProId, image);
        }
    };

    /**
     * Returns RESULT_OK with the total count, including the photos passed in, under param1, then
     * closes.
     */
    private void setPhotoResult(int photoCount) {
        Intent mIntent = new Intent();
        mIntent.putExtra("param1", photoCount);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the sound pool created in onCreate.
        mSoundPool.release();
    }
}
