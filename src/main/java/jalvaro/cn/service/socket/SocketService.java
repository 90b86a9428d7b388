/*
 * Android service that keeps a WebSocket connection to socketUrl alive, logs in over it and turns
 * server messages into SocketEvent posts on EventBus. Other components drive it through the static
 * start, startSocketService and stop methods, and setSocketUrl has to be called before the service
 * connects, since connect reads the static URL. onCreate registers on EventBus, injects
 * repositories and connects, after which a handler task runs every 20 seconds (first after 15) and
 * reconnects when the client is not logged in or data stops arriving. The inner SocketClient sends
 * a login on open, answers ping, acknowledges push and notify messages, and maps their content to
 * event codes.
 */
package jalvaro.cn.service.socket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;

import app.map.presenter.HomeUIManager;
import app.map.presenter.OrderAction;
import app.map.presenter.OrderStatus;
import app.order.repository.OrderRepository;
import app.user.UserRepository;
import app.messages.SocketEvent;

import app.log.util.Logger;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.model.login.LoginActivity;
import jalvaro.cn.service.socket.message.HeartRequestMessage;
import jalvaro.cn.service.socket.message.HeartResponseMessage;
import jalvaro.cn.service.socket.message.LoginRequestMessage;
import jalvaro.cn.service.socket.message.LoginResposeMessage;
import jalvaro.cn.service.socket.message.NotifyResponseMessage;
import jalvaro.cn.service.socket.message.PushMessage;
import jalvaro.cn.service.socket.message.ReservaResponseMessage;
import jalvaro.cn.service.socket.message.base.Message;
import jalvaro.cn.utils.RxUtil;

import org.java_websocket.handshake.ServerHandshake;

import java.io.IOException;
import java.net.URI;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocketService extends Service {

    /**
     * Created with the looper of the thread that builds the service, so the heartbeat task runs on
     * the main thread.
     */
    private Handler handler = new Handler();

    /**
     * SocketService对象
     */
    private static SocketService instance;

    /**
     * socketUrl连接地址
     */
    private static String socketUrl = "";// 连接地址

    /**
     * Static, so it outlives service instances; it is called in onCreate and, when the service is
     * already running, straight from start.
     */
    private static StartCallback startCallback;

    /**
     * These three fields stay null until the inject call in onCreate.
     */
    @Inject
    UserRepository userManager;

    @Inject
    OrderRepository orderManager;

    @Inject
    HomeUIManager navigator;

    /**
     * WebSocketClient继承类
     */
    private SocketClient socketClient;//websocket连接客户端

    private String sessionToken;//连接令牌

    private String sessionId;//会话

    /**
     * 长链接状态，为1时不处理推送消息
     */
    private int socketStatus = 0;

    /**
     * 订单号
     */
    private String orderId;

    /**
     * 设置长链接地址
     */
    public static void setSocketUrl(String url) {
        socketUrl = url;
    }

    /**
     * 长连接是否正在运行
     */
    public static boolean isRunning() {
        // True from onCreate until onDestroy.
        return instance != null;
    }

    /**
     * 获取长连接的实例
     */
    public static SocketService getInstance() {
        if (!isRunning()) {
            throw new RuntimeException("SocketService还没有初始化！");
        }
        return instance;
    }


    /**
     * 长链接启动
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("lv","SocketService 已启动！");
        instance = SocketService.this;
        // Runs before EventBus registration and injection, so code in onReady must not rely on the
        // injected repositories.
        if (null != startCallback) {
            startCallback.onReady();          // 长链接开启成功
        }
        EventBus.getDefault().register(this);           // 注册监听
        // 注入依赖
        MyApplication.getAppComponent().inject(this);
        connect();
    }

    /**
     * 销毁长链接
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("lv","SocketService 已销毁！");
        EventBus.getDefault().unregister(this);
        closeConnection();
        socketClient = null;
        instance = null;
    }

    /**
     * 消息接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        // Code 1 opens a connection, 2 closes it and 204 sets socketStatus; any other code is
        // ignored.
        switch (event.code) {
            case 1:// 打开长链接请求
                Logger.d("SocketEvent eventbus接收消息CONNECT");
                // Skips reconnecting when a client exists and is open, so a live connection is not
                // replaced.
                if (null == socketClient || false == socketClient.isOpen()) {
                    connect();
                }
                break;
            case 2:// 断开长链接
                closeConnection();
                break;
            case 204:// 长链接状态
                // A value of 1 makes handlePushMessage drop push messages. The event payload must be
                // an Integer for this cast.
                socketStatus = (int) event.payload;
                break;

        }
    }

    /**
     * 解绑时关闭长链接
     */
    @Override
    public boolean onUnbind(Intent intent) {
        closeConnection();
        return super.onUnbind(intent);
    }

    public static void stop(Context context) {//注销
        Logger.d("SocketService 关闭服务！");
        // Posting 2 closes the connection through the running service before stopService makes it
        // run onDestroy.
        EventBus.getDefault().post(new SocketEvent(2));// 断开长链接
        context.stopService(
                new Intent(Intent.ACTION_MAIN)
                        .setClass(context, SocketService.class));
    }


    public static void startSocketService(Context context) {
        Logger.d("SocketService 尝试服务！");
        context.startService(
                new Intent(Intent.ACTION_MAIN)
                        .setClass(context, SocketService.class));
    }

    /**
     * 关闭长链接
     */
    private void closeConnection() {
        // The heartbeat is cancelled first; otherwise its next run would find no logged-in client
        // and reconnect.
        cancelHeartbeat();
        if (socketClient != null) {
            socketClient.close();
        }
        socketClient = null;
        sessionToken = null;
        sessionId = null;
    }


    // 建立新的长链接
    private void connect() {
        // The old client is closed before it is replaced, so only one connection stays open.
        if (socketClient != null) {
            socketClient.close();
        }
        try {
            Logger.d("lv","建立新的长链接！！！" + socketUrl);
            URI uri = new URI(socketUrl);
            Map<String, String> headers = new HashMap<>();// 连接请求头
            headers.put("Authorization",getResources().getString(R.string.SOCKET_AUTHORIZATION_RELEASE));

            // wss://链接需要设置SSLSocket
            socketClient = new SocketClient(uri, new org.java_websocket.drafts.Draft_6455(), headers,0);
            SSLContext sslContext = null;
            try {
                sslContext = SSLContext.getInstance("TLS");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            try {
                // 使用系统默认的证书校验
                sslContext.init(null, null, new SecureRandom());
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
            SSLSocketFactory factory = sslContext.getSocketFactory();
            try {
                // Only wss URLs get a TLS socket from the SSL factory; other schemes keep the
                // library's default socket.
                if ("wss".equals(uri.getScheme())) socketClient.setSocket(factory.createSocket());//支持wss 采用特殊处理
            } catch (IOException e) {
                e.printStackTrace();
            }
            // WebSocketClient.connect() returns without waiting, and the outcome arrives later in
            // onOpen, onError or onClose.
            socketClient.connect();
        } catch (Exception e) {
            // Any failure here is only printed; the heartbeat scheduled below retries the
            // connection.
            e.printStackTrace();
        }
        cancelHeartbeat();
        // Each connect cancels any pending run and schedules the first check 15 seconds later.
        handler.postDelayed(heartbeatTask, 15000);

    }

    // 心跳
    private Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            // Removing before reposting keeps one pending run; if connect() below has already
            // posted one at 15 s, the post at 20 s is dropped when that run starts.
            handler.removeCallbacks(heartbeatTask);
            // A client that has not received the server's login reply is treated as dead and
            // replaced.
            if (null != socketClient && socketClient.loggedIn) {// 登录成功
                socketClient.checkHeartbeat();
            } else {                                                // 未登录
                connect();
            }
            handler.postDelayed(heartbeatTask, 20000);
        }
    };

    private void cancelHeartbeat() {
        if (null != heartbeatTask) {
            handler.removeCallbacks(heartbeatTask);
        }
    }

    /**
     * 设置监听
     */
    public static void start(Context context, StartCallback callback) {
        // The callback is stored before starting, so onCreate can call it if the service is not
        // yet running.
        SocketService.startCallback = callback;
        if (isRunning() && null != SocketService.startCallback) {
            callback.onReady();
        }
        // 启动service
        startSocketService(context);
    }

    /**
     * WebSocketClient继承类
     * 继承WebSocketClient
     * 重写父类方法Override
     *
     */
    private class SocketClient extends org.java_websocket.client.WebSocketClient {

        private boolean loggedIn;

        /**
         * Starts at 0, so until the first message arrives the elapsed time is very large and
         * checkHeartbeat counts a miss.
         */
        private long lastMessageTime;

        /**
         * Reset by every incoming message; a new client created by connect starts again at 0.
         */
        private int missedHeartbeats;

        private static final int HEARTBEAT_TIMEOUT_MS = 20000;

        private String carInfo;

        private String authToken = "";



        public SocketClient(URI uri, org.java_websocket.drafts.Draft draft, Map<String, String> headers, int connectTimeout) {
            super(uri, draft,headers,connectTimeout);
        }

        private SocketClient(URI uri) {
            super(uri);
        }

        private long elapsedSinceLastMessage() {
            return System.currentTimeMillis() - lastMessageTime;
        }

        /**
         * 跳转到登录页面
         */
        private void redirectToLogin(){
            Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getInstance().startActivity(intent);
        }

        /**
         * 发送心跳
         */
        private void sendHeartbeat() {//心跳
            HeartRequestMessage mes = new HeartRequestMessage("pong");
            send(JSON.toJSONString(mes));//pong
            Logger.d("发送心跳mes:" + JSON.toJSONString(mes));
        }

        /**
         * 发送登录报文
         */
        private void sendLogin() {//登陆
            // The order read at login sets orderId, which later acknowledgements reuse.
            OrderEntity order = orderManager.getOrder();
            orderId = null;
            if (order != null) {//有未完成的订单
                // Without an unfinished order, orderId is cleared,
                // while carInfo stays null for this client.
                orderId = order.getId() + "";
                // 避免carNo为null
                if (null != order.getCar_info()) {
                    carInfo = orderManager.getCarId();
                } else {
                    Logger.d("socket 没有获取到车信息");
                }
            }
            // 构造登录报文
            LoginRequestMessage message = new LoginRequestMessage(carInfo, orderId,"android");
            String loginMessage = JSON.toJSONString(message);
            Logger.d("lv","登录报文：" + loginMessage);
            send(loginMessage);
        }

        /**
         *  收到消息后向服务端回执
         */
        private void sendReservationReply() { // 收到消息回执
            // Sends the current car id with the orderId from the last login.
            ReservaResponseMessage mes = new ReservaResponseMessage(
                    "reply", orderManager.getCarId(), orderId,"android");
            send(JSON.toJSONString(mes));
            Logger.d("发送收到消息Reservames:" + JSON.toJSONString(mes));
        }

        // 判断是否需要重新连接：连续超时未收到数据时重新连接
        private void checkHeartbeat() {
            //超过20秒未收到服务器数据
            if (elapsedSinceLastMessage() > 20000) {
                //超过两次没收到心跳数据就重新开启链接。
                if (missedHeartbeats < 2) {
                    // With checks every 20 seconds and no data, the first two checks raise the
                    // count to 1 and 2, and the third reconnects.
                    missedHeartbeats++;
                } else {
                    // connect closes this client and builds a new one, so its counters start
                    // fresh.
                    SocketService.this.connect();
                }
            }
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            Logger.d("lv","-----> 长链接onOpen <-----");
            // Stays false until the server answers the login, and the heartbeat reconnects in the
            // meantime.
            loggedIn = false;
            sendLogin();//登录报文
        }

        /**
         * 消息处理
         */
        @Override
        public void onMessage(String text) {//监听接收消息
            // Any message, including an empty one, counts as a sign of life for checkHeartbeat.
            lastMessageTime = System.currentTimeMillis(); //确认socket是否在连接中
            missedHeartbeats = 0;
            Logger.d("lv","-----> onMessage <-----");

            Logger.d("lv","接收原始socketData:" + text);
            if (TextUtils.isEmpty(text)) return;
                // Parsed first only to read the type, and then parsed again into the class for
                // that type; unknown types are ignored.
                Message message = JSON.parseObject(text, Message.class);//Message
                if ("login".equals(message.getType())){//登录成功返回
                    loggedIn = true;
                    LoginResposeMessage mes = JSON.parseObject(text, LoginResposeMessage.class);

                }else if ("ping".equals(message.getType())) {//servers心跳pong
                    HeartResponseMessage mes = JSON.parseObject(text, HeartResponseMessage.class);
                    sendHeartbeat();//回复心跳

                } else if ("message".equals(message.getType())) {
                    PushMessage mes = JSON.parseObject(text, PushMessage.class);//获取解析实体类
                    handlePushMessage(mes);//收到通知
                } else if ("notify".equals(message.getType())) {
                    NotifyResponseMessage mes = JSON.parseObject(text, NotifyResponseMessage.class);
                    handleNotify(mes);
                }

        }

        /**
         *  处理推送消息
         */
        private void handlePushMessage(PushMessage message) {

            // With socketStatus at 1 a push message is dropped without an acknowledgement.
            if (null != message && 1 != socketStatus) {
                sendReservationReply();//收到消息回执
                String content = message.getContent();
                dispatchCommand(content);//判定指令内容
            }
        }

        private void handleNotify(NotifyResponseMessage message) {
            sendReservationReply();//收到消息回执
            // Content "1" becomes event 202 and "2" becomes 203; any other content is acknowledged
            // but not forwarded.
            if ("1".equals(message.getContent())) {
                EventBus.getDefault().post(new SocketEvent(202, message.getContent()));
            }else if("2".equals(message.getContent())){
                EventBus.getDefault().post(new SocketEvent(203, message.getContent()));
            }
        }

        @Override
        public void onClose(int i, String s, boolean b) {
            Logger.d("-----> onClose <-----");
            Logger.d("code = " + i + ", reason = " + s + ", remote = " + b);
            // Only an abnormal close (1006) reported as remote starts the session check through
            // getUser.
            if (i == 1006 && b) {
                userManager.getUser().compose(RxUtil.applySchedulers())
                        .subscribe(frontProfileEntity -> {
                            // 请求成功
                        }, throwable -> {
                            // Only a RequestError with code 100001 starts the logout path; other
                            // errors and successful replies change nothing.
                            if (throwable instanceof RequestError && ((RequestError) throwable).getCode() == 100001) {
                                // 跳转登录
                                MyApplication.getInstance().finishAllExcept(MainActivity.class);
                                redirectToLogin();
                                userManager.clearLogin();
                                navigator.setOrderAction(OrderAction.GO);
                                navigator.setOrderStatus(OrderStatus.BOOKING);
                                orderManager.setOrderNo("");
                                orderManager.setOrder(null);
                                // 停止服务
                                stopSelf();
                            }
                        });
            }
        }

        @Override
        public void onError(Exception e) {
            // Errors are only logged; recovery is left to the heartbeat task.
            Logger.d("-----> onError <-----" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * 发送获取订单信息的指令到界面
     * 判定指令内容
     * @param command 例：C01,8110
     */
    public void dispatchCommand(String command) {//发送消息
        if (TextUtils.isEmpty(command)) {
            return;
        }
        // Each recognised prefix needs a whole number after the first comma, e.g. "C01,8110" posts
        // SocketEvent(101, 8110); unrecognised prefixes post nothing.
        String[] split = command.split(",");
        if ("C01".equals(split[0])) {
            EventBus.getDefault().post(new SocketEvent(101,
                    Integer.parseInt(split[1])));
        } else if ("C81".equals(split[0])) {
            EventBus.getDefault().post(new SocketEvent(102,
                    Integer.parseInt(split[1])));
        } else if ("C06".equals(split[0])) {
            EventBus.getDefault().post(new SocketEvent(103,
                    Integer.parseInt(split[1])));
        } else if ("3".equals(split[0])) {
            EventBus.getDefault().post(new SocketEvent(104,
                    Integer.parseInt(split[1])));
        } else if ("4".equals(split[0])) {
            EventBus.getDefault().post(new SocketEvent(201,
                    Integer.parseInt(split[1])));
        }
    }


    /**
     * 初始化回调
     */
    public interface StartCallback {
        /**
         * 长链接服务启动时调用
         */
        void onReady();
    }

    /**
     * 不支持绑定，返回null
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is only started and stopped.
        return null;
    }
}
