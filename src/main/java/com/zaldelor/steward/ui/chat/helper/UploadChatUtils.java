/*
 * Uploads locally picked chat images to Qiniu cloud storage one at a time, then hands the remote
 * keys back to the caller. startImageUpload resets the shared state and posts COMPRESS_SUCCESS to
 * the handler, which queues each local picture as an uploadItem and calls uploadfiles. uploadfiles
 * sends the item at nCurIndex on a worker thread, and its completion posts back to the handler.
 * The success branch marks the item, moves nCurIndex forward and calls uploadfiles again, so the
 * list is walked strictly in order. Past the end, the HUD is dismissed and appendOssFileName
 * reports through OnOSSFileUploadFinish; a failure shows a toast and stops the chain without a
 * callback.
 */
package com.zaldelor.steward.ui.chat.helper;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zaldelor.steward.R;
import com.zaldelor.steward.bean.uploadItem;
import com.zaldelor.steward.ui.chat.bean.ChatMsgBean;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.util.Utils;
import com.zaldelor.steward.widget.ZProgressHUD;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class UploadChatUtils {

    /**
     * 照片集合
     */
    private List<LocalMedia> mImageList;
    /**
     * Handler message codes: COMPRESS_SUCCESS starts queueing, and the other three report the
     * outcome or progress of the single upload in flight.
     */
    private final int COMPRESS_SUCCESS = 2;
    private final int MSG_UPLOAD_SUCCESS = 3;
    private final int MSG_UPLOAD_FAILED = 4;
    private final int MSG_UPLOAD_PROGRES = 5;
    /**
     * 本地图片
     */
    private String localiamg, video, videoIamg, token;
    /**
     * 七牛云
     */
    private UploadManager uploadManager;

    /**
     * Files to send, in upload order; nCurIndex points at the one currently uploading, and each
     * startImageUpload call resets both.
     */
    private ArrayList<uploadItem> uploadlist;
    private OnOSSFileUploadFinish mOnOSSFileUploadFinish;
    private int nCurIndex = 0;
    /**
     * Created from the first context passed in and reused by later uploads on this instance.
     */
    public ZProgressHUD pd = null;


    private List<String> compressedFiles;

    public void startImageUpload(Context context, String upadteImgToken, List<LocalMedia> mImageList, OnOSSFileUploadFinish mOnOSSFileUploadFinish) {
        // Resets the index and lists so a repeated call starts from an empty queue; one token
        // serves every file of the batch.
        nCurIndex = 0;
        uploadlist = new ArrayList<uploadItem>();
        compressedFiles = new ArrayList<>();
        this.token = upadteImgToken;
        this.mImageList = mImageList;
        this.mOnOSSFileUploadFinish = mOnOSSFileUploadFinish;
        if (pd == null) {
            pd = ZProgressHUD.getInstance(context);
        }

        pd.setCanceledOnTouchOutside(false);
        pd.show();

        // Items are queued and the first upload is started inside the handler's COMPRESS_SUCCESS
        // branch, after the HUD is already showing.
        handler.sendEmptyMessage(COMPRESS_SUCCESS);
    }

    /**
     * 添加图片
     *
     * @param src 照片地址
     */
    public void AddPhoto(LocalMedia src) {

        // Photos whose path starts with "http" are already remote and are dropped, so only local
        // files get a remote key; a path shorter than four characters makes substring throw.
        uploadItem item = new uploadItem("image");
        item.setLocalfile(src.getPath());
        String tmp = src.getPath().substring(0, 4);
        if (!tmp.equals("http")) {  //手机上
            // Key example: random letters "qWert" and millisecond time 1234 give
            // "img/chat/android/productqWert1234.jpg"; in most cases the random prefix keeps two
            // photos queued in the same millisecond from sharing a key.
            String remoteString = "img/chat/android/product" + getStringNow() + ".jpg";
            item.setIsUploaded(false);
            item.setRemotefile(remoteString);
            // Width and height travel with the item so appendOssFileName can put them on the
            // outgoing message.
            item.setHeight(src.getHeight());
            item.setWidth(src.getWidth());
            uploadlist.add(item);
        }
    }

    private void addvideofile(String files) {
        // Same filtering rule as AddPhoto, but for a video path: keys go under "videos/", end in
        // ".mp4" and carry no size.
        uploadItem item = new uploadItem("video");
        item.setLocalfile(files);
        String tmp = files.substring(0, 4);
        if (!tmp.equals("http")) {  //手机上
            String remoteString = "videos/" + getStringNow() + ".mp4";
            item.setIsUploaded(false);
            item.setRemotefile(remoteString);

            uploadlist.add(item);

        }
    }

    /**
     * Sends the item at nCurIndex, or finishes the batch once the index has passed the last item;
     * an empty queue therefore goes straight to the finish step.
     */
    private void uploadfiles() {
        String remoteString;
        if (nCurIndex < uploadlist.size()) {
            String localfile = uploadlist.get(nCurIndex).getLocalfile();
            remoteString = uploadlist.get(nCurIndex).getRemotefile();
            Boolean isupload = uploadlist.get(nCurIndex).getIsUploaded();
            // Items already uploaded are skipped by recursing with the next index, one stack frame
            // per skipped item.
            if (isupload) { //已上传则跳过
                nCurIndex = nCurIndex + 1;
                uploadfiles();
            } else {
                // Only one upload runs at a time; the next call comes from the handler after this
                // one succeeds.
                uploadFile(localfile, remoteString);
            }
        } else {
            if (null != pd) {
                pd.dismiss();
            }
            appendOssFileName();
        }
    }

    /**
     * Builds one ChatMsgBean per image item, in queue order, carrying its remote key and size. A
     * video item only sets the video field, so with several videos the last one wins, and with
     * none the field keeps its earlier value. The callback is called unconditionally, so
     * startImageUpload must have set it first.
     */
    public void appendOssFileName() {
        List<ChatMsgBean> msgList = new ArrayList<>();
        // A null queue, as before any batch has started, yields an empty image list.
        if (uploadlist != null) {
            for (int i = 0; i < uploadlist.size(); i++) {
                uploadItem item = uploadlist.get(i);
                if (item.getType().equals("image")) {
                    ChatMsgBean model = new ChatMsgBean();
                    model.setpWidth(item.getWidth());
                    model.setpHeight(item.getHeight());
                    model.setPath(item.getRemotefile());
                    msgList.add(model);
                } else if (item.getType().equals("video")) {
                    video = item.getRemotefile();
                }
            }
        }
        mOnOSSFileUploadFinish.OnUploadFinish(msgList, video, videoIamg);
    }

    private void uploadFile(final String localFile, final String ossName) {
        /** 默认uploadManager为空 **/
        if (uploadManager == null) {
            // The manager is built once and reused for every later file on this instance.
            uploadManager = com.zaldelor.steward.util.UploadUtils.newUploadManager();
        }
        // Only a progress handler is supplied; the other UploadOptions arguments are null and CRC
        // checking is off.
        UploadOptions uploadOptions = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // Progress values are forwarded as messages so the HUD is only touched on
                        // the handler's thread.
                        Message msg = Message.obtain();
                        Bundle mBundle = new Bundle();
                        mBundle.putDouble("currentSize", percent);
                        msg.setData(mBundle);
                        msg.what = MSG_UPLOAD_PROGRES;
                        handler.sendMessage(msg);
                    }
                }, null);
        // Each file's put runs on its own new thread; results reach the shared index and list only
        // through handler messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                uploadManager.put(localFile, ossName, token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key,
                                                 ResponseInfo info,
                                                 JSONObject res) {
                                if (info.isOK()) {
                                    // Success carries no data because the handler finds the
                                    // finished item through nCurIndex.
                                    handler.sendEmptyMessage(MSG_UPLOAD_SUCCESS);
                                } else {
                                    Message msg = Message.obtain();
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("error", "上传失败");
                                    msg.setData(mBundle);
                                    msg.what = MSG_UPLOAD_FAILED;
                                    handler.sendMessage(msg);
                                }
                            }
                        }, uploadOptions);
            }
        }).start();
    }

    /**
     * Called once per completed batch with the image messages, the last video key and videoIamg.
     */
    public interface OnOSSFileUploadFinish {
        void OnUploadFinish(List<ChatMsgBean> imgList, String video, String videoIamg);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates this object, so the
     * instance must be built on a looper thread, normally the main one; every index and list
     * update happens there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COMPRESS_SUCCESS: { //压缩完成
                    // mImageList must be non-null; each element goes through AddPhoto's filtering.
                    for (int i = 0; i < mImageList.size(); i++) {
                        AddPhoto(mImageList.get(i));
                    }
                    uploadfiles();
                }
                break;

                case MSG_UPLOAD_SUCCESS:
                    // Uploads run one after another, so nCurIndex still points at the item that
                    // just finished.
                    uploadItem item = uploadlist.get(nCurIndex);
                    item.setIsUploaded(true);
                    nCurIndex = nCurIndex + 1;
                    uploadfiles();
                    break;
                case MSG_UPLOAD_FAILED:
                    // A failure leaves nCurIndex on the failed item and skips the callback; only a
                    // new startImageUpload call begins again.
                    String errors = msg.getData().getString("error");
                    T.show(errors);
                    if (null != pd) {
                        pd.dismiss();
                    }
                    break;
                case MSG_UPLOAD_PROGRES:
                    if (null != pd) {
                        double currentSize = msg.getData().getDouble(
                                "currentSize");
                        double progress = currentSize;
                        // Two decimal places, for example 0.5 becomes "0.50".
                        DecimalFormat df = new DecimalFormat("######0.00");
                        String tmp = uploadlist.get(nCurIndex).getType();
                        String msginfo = Utils.getContext().getString(R.string.uploading);
                        int number = nCurIndex + 1;
                        if (tmp.equals("image")) {
                            msginfo = "上传第" + number + "张图片  ";
                        } else if (tmp.equals("video")) {
                            msginfo = "上传视频文件  ";
                        }
                        String usertext = msginfo + df.format(progress) + "%";
                        // The HUD shows a fixed sending text on every progress tick.
                        pd.setMessage("发送中");

                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 获取5位随机字母+当前时间戳
     */
    public static String getStringNow() {
        // Key suffix: five random letters followed by the decimal millisecond time, for example
        // "abcde" and 1234 give "abcde1234".
        String RandomStr = getRandomString(5);

        String nowDate = String.valueOf(System.currentTimeMillis());

        String userStr = RandomStr + nowDate;

        return userStr;
    }

    /**
     * 产生一个任意长度的字符串(大小写字母)
     *
     * @param length 任意长度int
     * @return String
     */
    public static String getRandomString(int length) {
        // Picks uniformly from the 52 ASCII letters; a length of zero or less gives an empty
        // string.
        StringBuffer buffer = new StringBuffer(
                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");

        StringBuffer sb = new StringBuffer();

        Random r = new Random();
        int range = buffer.length();
        for (int i = 0; i < length; i++) {
            sb.append(buffer.charAt(r.nextInt(range)));
        }
        return sb.toString();
    }
}
