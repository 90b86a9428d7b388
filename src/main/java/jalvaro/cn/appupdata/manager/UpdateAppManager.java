package jalvaro.cn.appupdata.manager;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import jalvaro.cn.appupdata.service.DownloadService;

/**
 * Starts the download of a new app version: it starts and binds DownloadService and hands it the
 * version bean, the network handler and the caller's callback. Built with UpdateBuilder.
 */
public class UpdateAppManager {

    private final Activity activity;
    private final UpdateAppBean updateApp;
    private final boolean silent;
    private final UpdateHandler updateHandler;

    private UpdateAppManager(UpdateBuilder builder) {
        this.activity = builder.activity;
        this.updateApp = builder.updateApp;
        this.silent = builder.silent;
        this.updateHandler = builder.updateHandler != null ? builder.updateHandler : new UpdateHandler();
    }

    /**
     * Downloads the bean's APK and reports through callback. The service is started as well as bound, so
     * the download goes on after the binding is dropped and after the activity closes.
     */
    public void download(final DownloadService.DownloadCallback callback) {
        final Context context = activity.getApplicationContext();
        Intent intent = new Intent(context, DownloadService.class);
        context.startService(intent);
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                ((DownloadService.DownloadBinder) service).start(updateApp, updateHandler, silent, callback);
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    public static class UpdateBuilder {
        private Activity activity;
        private UpdateAppBean updateApp;
        private boolean silent;
        private UpdateHandler updateHandler;

        public UpdateBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public UpdateBuilder setUpdateAppBean(UpdateAppBean updateApp) {
            this.updateApp = updateApp;
            return this;
        }

        /** A silent download shows no progress notification. */
        public UpdateBuilder setSilent(boolean silent) {
            this.silent = silent;
            return this;
        }

        public UpdateBuilder setUpdateHandler(UpdateHandler updateHandler) {
            this.updateHandler = updateHandler;
            return this;
        }

        public UpdateAppManager build() {
            if (activity == null) {
                throw new IllegalStateException("UpdateBuilder needs setActivity");
            }
            return new UpdateAppManager(this);
        }
    }
}
