/*
 * Runs a customer-service chat screen over a shared WebSocket: it loads history pages through the
 * presenter, shows them in a RecyclerView, and sends text, image and read-receipt frames as JSON
 * text. Incoming chat messages arrive as EventBus events and are appended through updateMsg.
 * Images come from the gallery picker or the system camera, are placed in uploadData, and then
 * follow a fixed chain: token request, loadQiLitoken, UploadChatUtils upload, OnUploadFinish,
 * chatSendSocketImg. A long press on a message fills the quote bar and stores the item in mQuote,
 * and the next text send attaches its id while the bar text is non-empty.
 */
package com.zaldelor.steward.ui.chat;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpActivity;
import com.zaldelor.steward.bean.ProductRelImgBean;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.dialog.ChatQuoteDialog;
import com.zaldelor.steward.eventbus.ChatEvent;
import com.zaldelor.steward.retrofit.ApiClient;
import com.zaldelor.steward.ui.chat.adapter.ChatAdapter;
import com.zaldelor.steward.ui.chat.bean.ChatMsgBean;
import com.zaldelor.steward.ui.chat.helper.ChatUiHelper;
import com.zaldelor.steward.ui.chat.helper.PictureFileUtil;
import com.zaldelor.steward.ui.chat.helper.UploadChatUtils;
import com.zaldelor.steward.ui.chat.helper.WsManager;
import com.zaldelor.steward.ui.chat.pesenter.ChatPesenter;
import com.zaldelor.steward.ui.chat.view.ChatdetailView;
import com.zaldelor.steward.ui.storage.PhotoListActivity;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.StateButton;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends MvpActivity<ChatPesenter> implements ChatdetailView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request code for the gallery picker; onActivityResult uses it to treat the result as a list
     * of picked images.
     */
    public static final int REQUEST_CODE_IMAGE = 0;
    /**
     * Request code for the camera intent; its result is read from mTmpFile, not from the returned
     * Intent.
     */
    public static final int CAMERA = 5;
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 2;
    public static final int MY_PERMISSIONS_REQUEST_WRITESD = 3;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    private UploadChatUtils mUploadUtils;
    /**
     * Target file of the latest camera capture, set in getImageUri and read back in
     * onActivityResult.
     */
    private File mTmpFile;
    private Uri imageUri;
    private ChatAdapter mAdapter;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.btn_send)
    StateButton mBtnSend;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ivAdd)
    ImageView mIvAdd;
    @BindView(R.id.ivEmo)
    ImageView mIvEmo;
    @BindView(R.id.ivAudio)
    ImageView mIvAudio;
    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.llAdd)
    LinearLayout mLlAdd;
    @BindView(R.id.qu_item)
    LinearLayout mLlquitem;
    @BindView(R.id.chat_item_quotecontent)
    TextView mQuotecontent;
    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;
    /**
     * History in display order, oldest first; ChatSucceed uses its emptiness to tell the first
     * page from older pages.
     */
    private List<ChatMsgBean> messageList = new ArrayList<>();
    URI uri = URI.create("wss://api.laundry.example/socket/webSocket/chat");
    /**
     * Images waiting for upload; loadQiLitoken reads this list, so it must be filled before the
     * token is requested.
     */
    private  List<LocalMedia> uploadData=new ArrayList<>();
    /**
     * Message being quoted; its id goes into the next text frame only while the quote bar shows
     * text.
     */
    private ChatMsgBean mQuote=new ChatMsgBean();

    @Override
    protected boolean useEventBus() {
        return true;
    }
    /**
     * Handles only MESSAGE_CHAT events whose parsed msgType is "msg", appending them to the list;
     * all other events and types are ignored.
     */
    @Subscribe
    public void onEvent(ChatEvent event) {
        switch (event.getMessage()) {
            case MESSAGE_CHAT:
                Gson mGson = new Gson();
                ChatMsgBean msgBean = mGson.fromJson(event.getData().toString(), new TypeToken<ChatMsgBean>() {
                }.getType());
                if(msgBean.getMsgType().equals("msg")) {
                    updateMsg(msgBean);
                }
                break;
        }
    }

    public static Intent newInstance(Context activity) {
        Intent intent = new Intent(activity, ChatActivity.class);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_layout;
    }
    @Override
    protected void initData() {

    }
    @Override
    protected void initView() {
        // Sets the screen title and initialises the socket manager before the list is built, so
        // read receipts and sends have a socket to use.
        mTitle.setText("洁衣客服");
        WsManager.getInstance().init();
        // 初始化内容
        initContent();
    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    /**
     * Shows the quote bar for a message: mType 0 quotes the text content, and any other value
     * shows an image placeholder instead of content.
     */
    protected void initQuote(ChatMsgBean item,int mType) {
        mEtContent.requestFocus();
        mLlquitem.setVisibility(View.VISIBLE);
        if (mType == 0) {
            mQuotecontent.setText(CheckUtils.isEmptyString(item.getName())+": " + item.getContent());
        } else {
            mQuotecontent.setText(CheckUtils.isEmptyString(item.getName())+": [图片]");
        }
        mQuote=item;
    }

    /**
     * Requests the first history page with offset 0, builds the adapter over messageList, and
     * wires the refresh, long-press and click handlers.
     */
    protected void initContent(){
        mvpPresenter.chatMsglist(0);
        mAdapter = new ChatAdapter(this, messageList) {
            @Override
            protected void convert(BaseViewHolder helper, ChatMsgBean item) {
                super.convert(helper, item);
                // On each bind, an unread message from another sender is marked "Y" before the
                // receipt is sent, so binding it again does not send a second receipt; each
                // receipt carries just that one id.
                new Thread(new Runnable() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if(item.getReadFlag().equals("N")&&item.getSendId()!=SaveParamets.getUserId()){
                                    item.setReadFlag("Y");
                                    JSONArray  mJSONArray=new JSONArray();
                                    mJSONArray.put(item.getId());
                                    chatSendSocketText(mJSONArray);
                                }
                            }
                        });
                    }
                }).start();
            }
        };
        LinearLayoutManager mLinearLayout = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(mLinearLayout);
        mRvChat.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        // Shared scratch list for the image viewer; both click cases clear it before filling it.
        ArrayList<ProductRelImgBean> mData = new ArrayList<>();
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                switch(view.getId()) {
                    // Long press on an image quotes it as a picture and on a text bubble quotes
                    // its content; other child views do nothing.
                    case R.id.bivPic:
                        List<ChatMsgBean> picItems = adapter.getData();
                        ChatMsgBean picItem  = picItems.get(position);
                        initQuote(picItem, 1);
                        break;
                    case R.id.ll_text_send:
                        List<ChatMsgBean> textItems = adapter.getData();
                        ChatMsgBean item = textItems.get(position);
                        initQuote(item, 0);
                        break;
                }
                // Returning true consumes the long press.
                return true;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Gathers the thumbnails of every type "2" message and finds the tapped one by
                    // URL, e.g. with three images where the second is tapped, mPosition ends at 1.
                    // With no match, mPosition equals the list size.
                    case R.id.bivPic:
                        mData.clear();
                        int mPosition = 0;
                        List<ChatMsgBean> items = adapter.getData();
                        ChatMsgBean mitem = items.get(position);
                        for (ChatMsgBean item : items) {
                            if (item.getType().equals("2")) {
                                ProductRelImgBean  model = new ProductRelImgBean(item.getThumbUrl());
                                model.setId(model.getId());
                                mData.add(model);
                            }
                        }
                        for (ProductRelImgBean item : mData) {
                            if (item.getCameraImg().equals(mitem.getThumbUrl())) {
                                break;
                            }
                            mPosition++;
                        }
                        Intent intent = new Intent(getApplicationContext(), PhotoListActivity.class);
                        intent.putExtra("param1", mData);
                        intent.putExtra("param2", mPosition);
                        startActivity(intent);
                        break;

                    // quoteType "1" shows the quoted text in a dialog, "2" opens the quoted image
                    // alone at index 0, and any other value does nothing.
                    case R.id.chat_item_quotecontent:
                        List<ChatMsgBean> quoteItems = adapter.getData();
                        ChatMsgBean mitem1  = quoteItems.get(position);
                        if(mitem1.quoteType.equals("1")){
                            ChatQuoteDialog  mdialog=ChatQuoteDialog.newInstance(mitem1.getQuoteContent());
                            mdialog.show(getSupportFragmentManager(),"ChatQuoteDialog");
                        }else if(mitem1.quoteType.equals("2")){
                            mData.clear();
                            ProductRelImgBean model = new ProductRelImgBean(mitem1.getQuoteContentImg());
                            mData.add(model);
                            Intent intent1 = new Intent(getApplicationContext(), PhotoListActivity.class);
                            intent1.putExtra("param1", mData);
                            intent1.putExtra("param2", 0);
                            startActivity(intent1);
                        }

                        break;

                    default:
                        break;
                }
            }
        });
        initChatUi();
    }

    @Override
    protected ChatPesenter createPresenter() {
        return new ChatPesenter(this,TAG);
    }

    @Override
    public void onRefresh() {
        // Passes the number of messages already held as the offset, so pull-to-refresh asks for
        // the page after those, and the spinner is stopped at once without waiting for the reply.
        mvpPresenter.chatMsglist(messageList.size());
        mSwipeRefresh.setRefreshing(false);
    }

    /**
     * Binds the input, send button, bottom bar and add panel to the helper, then keeps the newest
     * message in view when the list gets shorter.
     */
    private void initChatUi() {
        ChatUiHelper mUiHelper = ChatUiHelper.with(this);
        mUiHelper.bindContentLayout(mLlContent).
                bindttToSendButton(mBtnSend).
                bindEditText(mEtContent).
                bindBottomLayout(mRlBottomLayout).
                bindAddLayout(mLlAdd).
                bindToAddButton(mIvAdd);
        // 滚动到底部
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                // The bottom edge moving up means the list shrank, for instance when the keyboard
                // opens; the scroll is posted so it runs after the new layout.
                if (bottom < oldBottom) {
                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter.getItemCount() > 0) {
                                mRvChat.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
    }
    @OnClick({R.id.back_btn, R.id.btn_send, R.id.ivAudio, R.id.rlPhoto, R.id.rlVideo, R.id.delete_btn, R.id.ivEmo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // Hides the keyboard before finishing so it does not stay open over the previous
                // screen.
                KeyBoardUtil.hideKeyboard(this);
                finish();
                break;
            case R.id.btn_send:
                // Only sends the frame; the input and quote bar are cleared later in updateMsg
                // when the message comes back with this user's id.
                chatSendSocketText();
                break;
            case R.id.delete_btn:
                // Emptying the quote text is what stops the next send from attaching quoteId;
                // mQuote keeps the old item until another long press replaces it.
                mQuotecontent.setText("");
                mLlquitem.setVisibility(View.GONE);
                break;
            case R.id.ivAudio:
                T.show("正在开发中...");
                break;
            case R.id.ivEmo:
                T.show("正在开发中...");
                break;
            case R.id.rlPhoto:
                PictureFileUtil.openGalleryPic(this, REQUEST_CODE_IMAGE);
                break;
            case R.id.rlVideo:
                takeCamera();
                break;
        }
    }
    /**
     * Needs both camera and storage permission before opening the camera; when either is missing,
     * both are requested with the same code, and a toast is shown first only when the system says
     * to show a rationale.
     */
    public void takeCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED||ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)&&!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_CAMERA);
            } else {
                T.show("请授权相机权限以及读取储存卡权限,否则无法进行拍照上传功能！");
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_CAMERA);
            }
        } else {
            openCamera();
        }
    }
    public void openCamera() {
        // The photo is written to imageUri, so the camera result Intent holds no image data to
        // read.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //通过系统打开相机的意图
        imageUri = getImageUri();                //获取文件的uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);     //与startActivityForResult 联用使用拍照完成后返回当前app
        startActivityForResult(intent, CAMERA);
    }
    /**
     * Creates a timestamped jpg path under a temp folder on external storage, making the folder if
     * needed. Below API 24 it returns a plain file Uri; from 24 it inserts a MediaStore row with
     * that path and returns the content Uri.
     */
    public Uri getImageUri() {
        mTmpFile = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!mTmpFile.getParentFile().exists()) {
            mTmpFile.getParentFile().mkdirs();
        }
        String path = mTmpFile.getPath();   //指定的决定路径
        if (Build.VERSION.SDK_INT < 24) {
            imageUri = Uri.fromFile(mTmpFile);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, path);
            imageUri = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        return imageUri;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick or capture, is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_IMAGE:
                // The picker's result replaces uploadData, and the token request then starts the
                // upload chain.
                uploadData.clear();
                List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
                uploadData=selectListPic;
                mvpPresenter.qiniutoken();
                break;

            case CAMERA:
                // Capture results are read from the file kept in mTmpFile.
                if (mTmpFile != null) {
                    showImage(mTmpFile.getAbsolutePath());
                }
                break;
        }
    }


    /**
     * Decodes the captured photo at reduced size to record its dimensions, then queues it as the
     * only item for upload.
     */
    private void showImage(String imagePath) {
        uploadData.clear();
        //通过options参数创建了一个缩小后的Bitmap
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A sample size of 2 halves each side, so a 4000x3000 photo decodes as 2000x1500, and
        // those halved values become the recorded width and height.
        opts.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opts);
        LocalMedia mm = new LocalMedia();
        mm.setWidth(bitmap.getWidth());
        mm.setHeight(bitmap.getHeight());
        mm.setPath(imagePath);
        uploadData.add(mm);
        mvpPresenter.qiniutoken();
    }

    /**
     * A message sent by this user clears the input and the quote bar; replies that arrive while
     * the user is still typing leave the draft as it is.
     */
    private void updateMsg(ChatMsgBean msgModel){
        // Appends at the end and scrolls there, because new messages are the newest and the list
        // is oldest first.
        mAdapter.addData(msgModel);
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        mAdapter.notifyItemChanged(mAdapter.getItemCount()-1);
        if (msgModel.getSendId()==SaveParamets.getUserId()) {
            mEtContent.setText("");
            mQuotecontent.setText("");
            mLlquitem.setVisibility(View.GONE);
        }
    }

    /**
     * Read receipt: a frame with msgType 5 and the list of ids read. Like the other sends, it goes
     * out only when the socket exists and is open, and it is not queued otherwise.
     */
    protected void chatSendSocketText(JSONArray mJSONArray){
        JSONObject mJSONObject=new JSONObject();
        try {
            mJSONObject.put("msgIdList", mJSONArray);
            mJSONObject.put("msgType", 5);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (WsManager.getInstance().getWs() != null
                && WsManager.getInstance().getWs().isOpen()) {
            WsManager.getInstance().getWs().sendText(mJSONObject.toString());
        }
    }

    /**
     * Text message frame: msgType 2 with type "1" and the raw input text.
     */
    protected void chatSendSocketText(){
        JSONObject mJSONObject=new JSONObject();
        try {
            mJSONObject.put("msgType", 2);
            mJSONObject.put("content", mEtContent.getText().toString());
            mJSONObject.put("type", "1");
            // Tests the quote bar text, not mQuote, so a cleared bar means no quoteId is sent even
            // though mQuote still holds the old item.
            if(!CheckUtils.isEmpty(mQuotecontent.getText().toString())){
                mJSONObject.put("quoteId", mQuote.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (WsManager.getInstance().getWs() != null
                && WsManager.getInstance().getWs().isOpen()) {
            WsManager.getInstance().getWs().sendText(mJSONObject.toString());
        }
    }

    /**
     * Sends one socket frame per uploaded image. content is itself a JSON string holding the CDN
     * path (on the steward.server host where that is set), with width and height as strings, and
     * type "2" marks an image.
     */
    protected void chatSendSocketImg(List<ChatMsgBean> imglist){
        for(ChatMsgBean item:imglist){
            JSONObject mJSONObject=new JSONObject();
            JSONObject mJSONObject1=new JSONObject();
            try {
                // When serverUrl returns an empty string, the path is put behind the fixed CDN
                // prefix instead.
                String served = ApiClient.serverUrl(null, item.getPath());
                mJSONObject.put("path", TextUtils.isEmpty(served) ? "https://cdn.laundry.example/"+item.getPath() : served);
                mJSONObject.put("width",item.getpWidth()+"");
                mJSONObject.put("height", item.getpHeight()+"");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                mJSONObject1.put("msgType", 2);
                // content is the inner object serialised to a string, so the receiver parses JSON
                // twice for an image.
                mJSONObject1.put("content", mJSONObject.toString());
                mJSONObject1.put("type", "2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (WsManager.getInstance().getWs() != null
                    && WsManager.getInstance().getWs().isOpen()) {
                WsManager.getInstance().getWs().sendText(mJSONObject1.toString());
            }
        }
    }

    /**
     * Example: a first page [5,4,3] is shown as 3,4,5. A later page [2,1] becomes [1,2] and goes
     * in front, giving 1,2,3,4,5.
     */
    @Override
    public void ChatSucceed(List<ChatMsgBean> mChatMsgBean) {
        // The server sends each page newest first: the first load is reversed before display, and
        // later pages from pull-to-refresh are reversed too and inserted at position 0.
        if(messageList.size()==0){
            messageList.clear();
            messageList.addAll(mChatMsgBean);
            Collections.reverse(messageList);
            mAdapter.notifyDataSetChanged();
        }else{
            Collections.reverse(mChatMsgBean);
            mAdapter.addData(0,mChatMsgBean);
        }
    }

    @Override
    public void ChatFail(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void loadfinish() {

    }

    /**
     * Runs when the presenter returns an upload token; the uploader is created on first use and
     * reused, and it uploads whatever uploadData holds at that moment.
     */
    @Override
    public void loadQiLitoken(String token) {
        if(mUploadUtils==null){
            mUploadUtils=new UploadChatUtils();
        }
        mUploadUtils.startImageUpload(this,token,uploadData,mOnOSSFileUpload);
    }

    /**
     * Upload callback: the uploaded image list goes straight to chatSendSocketImg, and the video
     * arguments are not used here.
     */
    private UploadChatUtils.OnOSSFileUploadFinish mOnOSSFileUpload = new UploadChatUtils.OnOSSFileUploadFinish() {
        @Override
        public void OnUploadFinish(List<ChatMsgBean> imgList, String video, String videoImage) {
            chatSendSocketImg(imgList);
        }

    };

}
