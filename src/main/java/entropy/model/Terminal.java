/*
 * Plain data holder for one device's registration: server id, push token, device identity and
 * build details, radio type and locale. Only id, token and radioType can be read back through
 * getters; the other fields are set-only here. The splash test checks that token and locale still
 * appear in the JSON body sent to terminal/set/, so they are reached through serialization.
 */
package entropy.model;

/**
 * Device registered with the server; the stored copy is the server's answer to terminal/set/.
 */
public class Terminal {

    /**
     * Integer rather than int, so it reads null until set; the splash test expects 7 once the
     * server has answered.
     */
    private Integer id;
    private String token;
    private String androidId;
    private String manufacturer;
    private String model;
    private String product;
    private String name;
    private String platform;
    private String compilation;
    private String version;
    private RadioTypes radioType;
    private String locale;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCompilation(String compilation) {
        this.compilation = compilation;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public RadioTypes getRadioType() {
        return radioType;
    }

    public void setRadioType(RadioTypes radioType) {
        this.radioType = radioType;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
