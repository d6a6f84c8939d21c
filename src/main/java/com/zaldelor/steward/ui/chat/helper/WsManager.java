/*
 * Keeps one process-wide WebSocket connection to the chat server and turns incoming text frames
 * into ChatEvent posts on the main thread. getInstance returns the shared manager. init resolves
 * the endpoint, creates the socket with a fresh listener, starts an asynchronous connect and
 * records CONNECTING. The listener then sets the status to success or failure, and once connected
 * it sends an init frame for the current user through initWebSocket.
 */
package com.zaldelor.steward.ui.chat.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.eventbus.ChatEvent;
import com.zaldelor.steward.ui.chat.bean.ChatMsgBean;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WsManager {

    private static final String DEF_URL = "wss://chat.example/socket/webSocket/chat";
    private static final String DEF_TEST_URL = "测试服地址";
    private static final String DEF_RELEASE_URL = "正式服地址";
    private WsListener mListener;
    private final String TAG = getClass().getSimpleName();
    private static WsManager mInstance;
    private WebSocket ws;
    private static final int CONNECT_TIMEOUT = 5000;//连接超时
    private WsStatus mStatus;//连接状态
    /**
     * Caps the number of frames waiting to be sent; when the queue is full, the library's send
     * calls wait until frames drain.
     */
    private static final int FRAME_QUEUE_SIZE = 5;//发送队列大小
    private String url;

    private WsManager() {
    }

    public WebSocket getWs() {
        return ws;
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls end up with one
     * instance.
     */
    public static WsManager getInstance() {
        if (mInstance == null) {
            synchronized (WsManager.class) {
                if (mInstance == null) {
                    mInstance = new WsManager();
                }
            }
        }
        return mInstance;
    }

    public void init() {
        try {
            String endpoint = com.zaldelor.steward.retrofit.ApiClient.serverUrl("ws", "socket/webSocket/chat");
            // TextUtils.isEmpty is true for both null and an empty string, so either result falls
            // back to DEF_URL.
            url = TextUtils.isEmpty(endpoint) ? DEF_URL : endpoint;
            // Each call builds a new socket and listener and replaces the stored ones.
            ws = new WebSocketFactory()
                    .createSocket(url, CONNECT_TIMEOUT)
                    .setFrameQueueSize(FRAME_QUEUE_SIZE)//设置帧队列最大值为5
                    .setMissingCloseFrameAllowed(false)//设置不允许服务端关闭连接却未发送关闭帧
                    .addListener(mListener = new WsListener())//添加回调监听
                    .connectAsynchronously();//异步连接
            // Stays CONNECTING until a listener callback records success or failure.
            setStatus(WsStatus.CONNECTING);
        } catch (IOException e) {
            // If socket creation throws, the error is only logged and the status is left
            // unchanged.
            e.printStackTrace();
        }

    }

    class WsListener extends WebSocketAdapter {

        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
            // Library callbacks do not arrive on the main thread, so the handling is posted to the
            // main looper before any event goes out.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    //接收消息
                    ChatEvent.postHasData(ChatEvent.Message.MESSAGE_CHAT, text);
                    // The same text is parsed into a ChatMsgBean after the raw text has already
                    // been posted.
                    Gson mGson = new Gson();
                    ChatMsgBean msgType = mGson.fromJson(text, new TypeToken<ChatMsgBean>() {
                    }.getType());
                    // Only frames of type "msg" whose sendId differs from the stored user id
                    // produce WOKE_STATE.
                    if (msgType.getMsgType().equals("msg") && msgType.getSendId() != SaveParamets.getUserId()) {
                        ChatEvent.postNoData(ChatEvent.Message.WOKE_STATE);
                    }
                }
            });
        }


        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            // The status is set before the init frame is sent, so it already reads success while
            // initWebSocket runs.
            setStatus(WsStatus.CONNECT_SUCCESS);
            //连接初始化
            initWebSocket();
        }


        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            super.onConnectError(websocket, exception);
            // Both a failed connect and a later disconnect end in CONNECT_FAIL; within this class,
            // only init creates a new socket.
            setStatus(WsStatus.CONNECT_FAIL);
        }


        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            setStatus(WsStatus.CONNECT_FAIL);
        }
    }

    private void setStatus(WsStatus status) {
        this.mStatus = status;
    }

    private WsStatus getStatus() {
        return mStatus;
    }

    public enum WsStatus {
        CONNECT_SUCCESS,//连接成功
        CONNECT_FAIL,//连接失败
        CONNECTING //连接中
    }

    /**
     * 连接初始化
     */
    protected void initWebSocket() {
        // The init frame carries msgType 1, init "Y" and workId set to the stored user id.
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("msgType", 1);
            mJSONObject.put("init", "Y");
            mJSONObject.put("workId", SaveParamets.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The frame is silently skipped when the socket is null or not open.
        if (ws != null && ws.isOpen()) {
            ws.sendText(mJSONObject.toString());
        }
    }
}
