package mn.uscc.umoney;

import android.app.Application;

import mn.uscc.umoney.service.AppConfig;
import mn.uscc.umoney.service.AppConfigHolder;
import mn.uscc.umoney.service.AppManager;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.util.ExceptionHandler;
import mn.uscc.umoney.util.UserSettings;

import timber.log.Timber;

/**
 * Start-up work, done once per process before any screen: server config, stored settings,
 * captions of the stored language, logging and the crash handler.
 */
public class UmoneyApplication extends Application {

    /**
     * When set (e.g. "http://127.0.0.1:8080"), the web service and images come from that server
     * instead of the profile's.
     */
    public static final String LOCAL_SERVER = "umoney.server";

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfigHolder.changeAppConfig(AppConfigHolder.Profile.PROD);
        String localServer = System.getProperty(LOCAL_SERVER);
        if (localServer != null) {
            AppConfigHolder.appConfig = new AppConfig(localServer + "/", localServer, false);
        }
        AppManager.INSTANCE.init(this);
        UserSettings.INSTANCE.init(this);
        String language = AppManager.INSTANCE.getLanguage();
        // RegisterActivity's tabs load either language's file, so both are in place from the start.
        Captions.init(Captions.MN, this);
        Captions.init(Captions.EN, this);
        Captions.init(language, this);
        Captions.loadCaptions(language, this);
        Timber.plant(new Timber.DebugTree());
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(getApplicationContext(),
                Thread.getDefaultUncaughtExceptionHandler(), this));
    }
}
