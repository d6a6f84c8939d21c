package com.zaldelor.steward.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The backend stand-in: a small replacement for the app's server, which can't be had here.
 * This is its chat socket: frames msgType 1 (init, binds workId to this connection), 2 (text or
 * image from the worker) and 5 (read receipts: msgIdList); each message is kept in the data's
 * chatMsgs and pushed to the worker as {"msgType":"msg", ...}. The customer-service party
 * (sendId 0) speaks through {@link StewardServer#sendAsService}.
 */
class ChatSocket extends WebSocketServer {
    private final StewardData data;
    private final Map<WebSocket, Integer> workers = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    ChatSocket(InetSocketAddress address, StewardData data) {
        super(address);
        this.data = data;
        setReuseAddr(true);
    }

    void startAndWait() {
        start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        workers.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) started.countDown();
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject f = JsonParser.parseString(text).getAsJsonObject();
        int type = f.get("msgType").getAsInt();
        synchronized (data) {
            if (type == 1) {
                // a worker talks over its latest socket (the app opens a new one per screen without closing the last)
                int workId = f.get("workId").getAsInt();
                workers.values().removeIf(id -> id == workId);
                workers.put(conn, workId);
            } else if (type == 2 && workers.containsKey(conn)) {
                int workId = workers.get(conn);
                JsonObject w = data.byId("workers", workId);
                keep(workId, workId, w == null ? "" : w.get("name").getAsString(), f.get("type").getAsString(),
                        f.get("content").getAsString(), f.has("quoteId") ? f.get("quoteId").getAsInt() : 0);
            } else if (type == 5) {
                for (JsonElement id : f.getAsJsonArray("msgIdList")) {
                    JsonObject m = data.byId("chatMsgs", id.getAsInt());
                    if (m != null) m.addProperty("readFlag", "Y");
                }
            }
        }
    }

    /** A message from the customer-service party to the worker workId. */
    void fromService(int workId, String content) {
        synchronized (data) {
            keep(workId, 0, "洁衣客服", "1", content, 0);
        }
    }

    private void keep(int workId, int sendId, String name, String type, String content, int quoteId) {
        JsonObject m = new JsonObject();
        m.addProperty("workId", workId);
        m.addProperty("sendId", sendId);
        m.addProperty("name", name);
        m.addProperty("type", type);
        m.addProperty("content", content);
        m.addProperty("readFlag", sendId == workId ? "Y" : "N");
        m.addProperty("createTime", System.currentTimeMillis());
        JsonObject quote = quoteId == 0 ? null : data.byId("chatMsgs", quoteId);
        if (quote != null) {
            m.addProperty("quoteContent", quote.get("content").getAsString());
            m.addProperty("quoteName", quote.get("name").getAsString());
            m.addProperty("quoteType", quote.get("type").getAsString());
        }
        data.add("chatMsgs", m);
        JsonObject frame = m.deepCopy();
        frame.addProperty("msgType", "msg");
        for (Map.Entry<WebSocket, Integer> e : workers.entrySet()) {
            if (e.getValue() == workId && e.getKey().isOpen()) e.getKey().send(StewardServer.GSON.toJson(frame));
        }
    }
}
