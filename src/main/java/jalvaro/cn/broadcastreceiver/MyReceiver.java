/*
 * Handles JPush broadcasts by action. Registration, rich-push callbacks and connection changes are
 * only logged, custom messages go to onCustomMessage, and notification events lead to a
 * MessageCheckActivity launch. For a received notification it posts a FlaggedMessage on the
 * default EventBus, then either sets the EMUI badge or builds its own notification and hands it to
 * DesktopNumberUtil. parsePushMsg reads the fields both notification paths need from the JSON in
 * the EXTRA string, and describeBundle renders all extras for the log.
 */
package jalvaro.cn.broadcastreceiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.messages.FlaggedMessage;

import app.log.util.Logger;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.PushMsgEntity;
import jalvaro.cn.model.menu.message.MessageCheckActivity;
import jalvaro.cn.utils.DesktopNumberUtil;
import jalvaro.cn.utils.StatusBarUtil;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JIGUANG-Example";
	private int count = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any exception in the handling below is caught and ignored, so the receiver returns
		// without logging it. One example is the NullPointerException from an intent with no
		// extras.
		try{
		Bundle bundle = intent.getExtras();
		Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + describeBundle(bundle));


		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
			
		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
			onCustomMessage(context, bundle);
			
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
			Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
			// This is posted for every received notification before the badge or notification
			// work, so subscribers learn of it even if building the notification fails later.
			EventBus.getDefault().post(new FlaggedMessage(1));
			// On EMUI 4.1 or later only the badge count is set; other systems get a locally built
			// notification.
			if(StatusBarUtil.isEMUI4point1Later()) {
				DesktopNumberUtil.getInstance().setEMUINumber(context);
			}else{
				NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
				builder.setSmallIcon(R.mipmap.logo);
				builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo));
				builder.setWhen(System.currentTimeMillis());
				PushMsgEntity pushMsgEntity = parsePushMsg(bundle);
				Intent intentOpen = new Intent(context, MessageCheckActivity.class);
				// msg_id is always empty here; the push message id travels as pushmsg_id.
				intentOpen.putExtra("msg_id", "");
				intentOpen.putExtra("pushmsg_id", pushMsgEntity.getPushmsg_id());
				intentOpen.putExtra("ad_id", pushMsgEntity.getAd_id());
				intentOpen.putExtra("ad_url", pushMsgEntity.getAd_url());
				intentOpen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Using the notification id as the request code keeps one PendingIntent per
				// notification. FLAG_UPDATE_CURRENT refreshes the extras when an id repeats.
				PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intentOpen, PendingIntent.FLAG_UPDATE_CURRENT);
				builder.setContentIntent(pendingIntent);
				builder.setContentTitle(pushMsgEntity.getTitle());
				builder.setContentText(pushMsgEntity.getContent());
				Notification note = builder.build();
				// Sound, vibration and lights use the system defaults; FLAG_AUTO_CANCEL removes
				// the notification once it is tapped.
				note.defaults = Notification.DEFAULT_SOUND;
				note.defaults |= Notification.DEFAULT_VIBRATE;
				note.defaults |= Notification.DEFAULT_LIGHTS;
				note.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
				// The built notification and its id are passed to DesktopNumberUtil rather than
				// posted here.
				DesktopNumberUtil.getInstance().setMIUINumber(context, note, notificationId);	}
			
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
			PushMsgEntity pushMsgEntity = parsePushMsg(bundle);
			Intent intentOpen = new Intent(context, MessageCheckActivity.class);
			intentOpen.putExtra("msg_id", "");
			intentOpen.putExtra("pushmsg_id", pushMsgEntity.getPushmsg_id());
			intentOpen.putExtra("ad_id", pushMsgEntity.getAd_id());
			intentOpen.putExtra("ad_url", pushMsgEntity.getAd_url());
			// FLAG_ACTIVITY_NEW_TASK is needed because a receiver context has no activity task.
			// CLEAR_TOP finishes any activities above an existing MessageCheckActivity so that
			// instance is reused.
			intentOpen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intentOpen);
			
		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
			
		} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			// Defaults to false when the extra is missing.
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			Logger.log(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
		}catch (Exception e){

		}
	}
	
	// 打印所有的 intent extra 数据
	private static String describeBundle(Bundle bundle) {
		// Builds one log line per extra, reading the notification id as an int and the connection
		// flag as a boolean. The EXTRA JSON is expanded into one line per inner key, each still
		// labelled with the EXTRA key. An empty EXTRA is logged as an error and skipped, and
		// unparseable JSON adds no lines.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}else if(key.equals("cn.jpush.android.EXTRA")){
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					Logger.e(TAG, "This message has no Extra data");
					continue;
				}
				
				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Logger.d(TAG, "Get message extra JSON error!");
				}
				
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.get(key));
			}
		}
		return sb.toString();
	}

	/**
	 * 解析推送来的数据
	 * @param bundle
	 * @return PushMsgEntity
	 */
	private PushMsgEntity parsePushMsg(Bundle bundle) {
		// Only the EXTRA entry is read, and five JSON keys are mapped: ad_id, msg_id (stored as
		// pushmsg_id), ad_url, content and title. Other keys are ignored and absent ones stay
		// unset. For {"msg_id":"7","title":"Hi"} the entity gets pushmsg_id 7 and title Hi. Empty
		// or unparseable JSON returns the entity with none of these fields set.
		PushMsgEntity pushMsgEntity = new PushMsgEntity();

		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.EXTRA")) {
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					continue;
				}
				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						if (myKey.equals("ad_id")) {
							Logger.d("" + json.optString(myKey));
							pushMsgEntity.setAd_id(json.optString("ad_id"));
						} else if (myKey.equals("msg_id")) {
							Logger.d("msg_id是" + json.optString(myKey));
							pushMsgEntity.setPushmsg_id(json.optString("msg_id"));
						} else if (myKey.equals("ad_url")) {
							Logger.d("ad_url是" + json.optString(myKey));
							pushMsgEntity.setAd_url(json.optString("ad_url"));
						} else if (myKey.equals("content")) {
							Logger.d("content是" + json.optString(myKey));
							pushMsgEntity.setContent(json.optString("content"));
						} else if (myKey.equals("title")) {
							Logger.d("title是" + json.optString(myKey));
							pushMsgEntity.setTitle(json.optString("title"));
						}
					}
				} catch (JSONException e) {
					continue;
				}

			}
		}
		return pushMsgEntity;
	}

	/**
	 * 自定义消息逻辑处理
	 * @param context
	 * @param bundle
	 */
	private void onCustomMessage(Context context,Bundle bundle){
	}
}
