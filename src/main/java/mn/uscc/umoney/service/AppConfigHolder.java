/*
 * Holds the process-wide AppConfig; changeAppConfig replaces it with a new instance for DEV, TEST
 * or PROD, and callers read the public field directly.
 */
package mn.uscc.umoney.service;

public enum AppConfigHolder {
    ;

    public enum Profile {
        DEV, TEST, PROD
    }

    /**
     * Null until changeAppConfig runs; WebService reads it once, when it builds its client and its
     * Retrofit instance.
     */
    public static AppConfig appConfig;

    public static void changeAppConfig(Profile profile) {
        switch (profile) {
            case TEST:
                appConfig = new AppConfig(
                        "http://api.test.payments.example/",
                        "http://test.payments.example",
                        false
                );
                break;
            case DEV:
                appConfig = new AppConfig(
                        "http://192.168.100.208:9000/",
                        "http://192.168.100.208:9001",
                        false
                );
                break;
            // Only this profile passes true, which makes WebService build the client with the
            // custom trust manager and TLS 1.2.
            case PROD:
                appConfig = new AppConfig(
                        "https://api.payments.example/",
                        "https://www.payments.example",
                        true
                );
                break;
            // Not reached by the three declared profiles; a null profile throws
            // NullPointerException at the switch instead.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
