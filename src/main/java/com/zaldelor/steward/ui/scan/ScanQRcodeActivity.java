/*
 * Full-screen barcode/QR scanner screen that returns the first decoded text to its caller. The
 * camera runs only between onResume and onPause, and this activity registers itself as the result
 * handler each time it resumes. On a decode it plays a beep, puts the trimmed text in the "param1"
 * extra with RESULT_OK, and finishes. The beep player is created lazily on resume and released in
 * onDestroy.
 */
package com.zaldelor.steward.ui.scan;

import android.content.Intent;

import butterknife.BindView;

import com.google.zxing.Result;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseActivity;
import com.zaldelor.steward.widget.FGToolbar;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanQRcodeActivity extends BaseActivity implements ZXingScannerView.ResultHandler {


    @Override
    protected int getLayout() {
        return R.layout.activity_scan_qrcode;
    }

    @BindView(R.id.ZXingScannerView)
    ZXingScannerView mScannerView;

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs again after each pause, but initBeepSound only builds the player while the
        // field is still null.
        initBeepSound();

        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera(); // Start camera on resume.
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;

    @Override
    protected void initView() {
        viewTitleBar.setTitleText("二维码/条码");
        viewTitleBar.setBackOnText(this, "返回");


    }

    @Override
    public void handleResult(Result result) {
        // The preview is resumed before the result is handled. The activity then finishes in the
        // same call, so only one result is delivered.
        mScannerView.resumeCameraPreview(this);

        playBeepSoundAndVibrate();
        Intent mIntent = new Intent();
        // Callers read the result from "param1". Leading and trailing whitespace is trimmed, so "
        // 123 " is returned as "123".
        mIntent.putExtra("param1", result.getText().trim());
        // 设置结果，并进行传送
        this.setResult(RESULT_OK, mIntent);
        finish();
    }

    private void playBeepSoundAndVibrate() {
        // This is null until the first onResume, so the guard skips the beep if no player exists.
        if(soundUtils!=null){
            soundUtils.playSound(0,0);
        }
    }

    private void initBeepSound() {
        if (soundUtils == null) {
            soundUtils = new SoundUtils(this, 2);
            soundUtils.putSound(0, R.raw.beep);
        }
    }

    /**
     * This is created in initBeepSound with sound slot 0 loaded and is released in onDestroy.
     */
    SoundUtils soundUtils;

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // The player may never have been created if the activity is destroyed before its first
        // resume.
        if(soundUtils!=null){
            soundUtils.release();
        }
    }
}
