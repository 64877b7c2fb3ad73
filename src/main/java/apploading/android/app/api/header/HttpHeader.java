package apploading.android.app.api.header;

/**
 * One request header with a fixed key and a value that may change between requests.
 */
public abstract class HttpHeader {

    private final String key;
    private String value;

    protected HttpHeader(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return key;
    }
}
