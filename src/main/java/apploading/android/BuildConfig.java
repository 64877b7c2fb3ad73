package apploading.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.apploading.meteoclim";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pro";
  public static final int VERSION_CODE = 14800;
  public static final String VERSION_NAME = "1.1.38-release";
  public static final String BASE_URL = "https://api.forecast-service.example/";
  public static final boolean ENABLE_MOCK = false;
  public static final boolean ENABLE_CRASHLYTICS = true;
  public static final boolean QA_TESTING = false;
}
