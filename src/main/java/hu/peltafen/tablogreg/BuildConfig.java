package hu.peltafen.tablogreg;

public final class BuildConfig {
    public static final String API_VERSION = "1.0.0/";
    public static final String APPLICATION_ID = "hu.peltafen.tablogreg.stage";
    /** A run or a test points the backend at this machine with -Dtablogreg.backend=http://127.0.0.1:PORT. */
    public static final String BASE_URL = System.getProperty("tablogreg.backend", "https://backend.example") + "/";
    public static final String BUILD_TYPE = "stage";
    public static final String BUILD_VERSION = ".stage";
    public static final boolean DEBUG = false;
    public static final String GUEST_URL = "https://portal.example/";
    public static final String SOCKET_URL = System.getProperty("tablogreg.backend", "https://backend.example");
    public static final String SUB_URL = "";
    public static final int VERSION_CODE = 1259;
    public static final String VERSION_NAME = "1.5.0.1259";
}
