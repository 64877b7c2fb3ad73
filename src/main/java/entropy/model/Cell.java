/*
 * Holds one cell reading, or one error entry, as a mutable bean with a getter and setter per
 * field. BasicCellService.getData creates one for each cell the telephony service reports. It
 * fills only the fields that cell's type supplies and leaves the rest at their defaults, which is
 * zero for numbers. When the scan fails it appends a Cell whose only set field is error. The label
 * fields carry display names for the measurements and start from fixed defaults, and toString
 * joins the values for logging.
 */
package entropy.model;

public class Cell {

    /**
     * Boxed and null until setId runs, so getId, which returns int, throws NullPointerException if
     * it is called first.
     */
    private Integer id;
    private long sampleId;
    /**
     * For LTE cells, the last two hex digits of the cell identity, while node holds the first
     * five. Both stay 0 unless that hex form has exactly seven digits, and they also stay 0 for
     * every other cell type.
     */
    private int identity;
    private int mobileCountryCode;
    private String mobileCountryCodeName;
    private int mobileNetworkCode;
    private String mobileNetworkCodeName;
    /**
     * Tracking area code for LTE cells and location area code for WCDMA cells; GSM cells leave it
     * 0.
     */
    private int locationAreaCode;
    /**
     * LTE only: the RSSI from Android Q on, and the signal dBm before it.
     */
    private int totalBandPower;
    /**
     * The dBm value for GSM and WCDMA cells; for LTE, the RSRP from Android O on and dBm before
     * it.
     */
    private int level;
    /**
     * LTE RSSNR from Android O on, with the unavailable value Integer.MAX_VALUE stored as 0;
     * channelQualityIndicator gets the same mapping.
     */
    private int signalNoiseRatio;
    /**
     * LTE RSRQ from Android O on, stored as read, with no mapping of the unavailable value.
     */
    private int quality;
    private int channelQualityIndicator;
    private int node;
    /**
     * EARFCN for LTE cells and UARFCN for WCDMA cells, both read only from Android N on.
     */
    private int earfcn;

    /**
     * Levels de referência
     */
    private String levelLabel = "Level";
    private String signalNoiseRatioLabel = "SINR";
    private String qualityLabel = "Quality";
    private String channelQualityIndicatorLabel = "CQI";
    private String nodeLabel = "Node";
    private String earfcnLabel = "EARFCN";


    /**
     * Set only on entries created for a failed scan; it is null on normal readings.
     */
    private String error;


    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getSampleId() {
        return sampleId;
    }

    public void setSampleId(long sampleId) {
        this.sampleId = sampleId;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getMobileCountryCode() {
        return mobileCountryCode;
    }

    public void setMobileCountryCode(int mobileCountryCode) {
        this.mobileCountryCode = mobileCountryCode;
    }

    public String getMobileCountryCodeName() {
        return mobileCountryCodeName;
    }

    public void setMobileCountryCodeName(String mobileCountryCodeName) {
        this.mobileCountryCodeName = mobileCountryCodeName;
    }

    public int getMobileNetworkCode() {
        return mobileNetworkCode;
    }

    public void setMobileNetworkCode(int mobileNetworkCode) {
        this.mobileNetworkCode = mobileNetworkCode;
    }

    public String getMobileNetworkCodeName() {
        return mobileNetworkCodeName;
    }

    public void setMobileNetworkCodeName(String mobileNetworkCodeName) {
        this.mobileNetworkCodeName = mobileNetworkCodeName;
    }

    public int getLocationAreaCode() {
        return locationAreaCode;
    }

    public void setLocationAreaCode(int locationAreaCode) {
        this.locationAreaCode = locationAreaCode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSignalNoiseRatio() {
        return signalNoiseRatio;
    }

    public void setSignalNoiseRatio(int signalNoiseRatio) {
        this.signalNoiseRatio = signalNoiseRatio;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getChannelQualityIndicator() {
        return channelQualityIndicator;
    }

    public void setChannelQualityIndicator(int channelQualityIndicator) {
        this.channelQualityIndicator = channelQualityIndicator;
    }

    public int getNode() {
        return node;
    }

    public void setNode(int node) {
        this.node = node;
    }

    public int getEarfcn() {
        return earfcn;
    }

    public void setEarfcn(int earfcn) {
        this.earfcn = earfcn;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    public String getSignalNoiseRatioLabel() {
        return signalNoiseRatioLabel;
    }

    public void setSignalNoiseRatioLabel(String signalNoiseRatioLabel) {
        this.signalNoiseRatioLabel = signalNoiseRatioLabel;
    }

    public String getQualityLabel() {
        return qualityLabel;
    }

    public void setQualityLabel(String qualityLabel) {
        this.qualityLabel = qualityLabel;
    }

    public String getChannelQualityIndicatorLabel() {
        return channelQualityIndicatorLabel;
    }

    public void setChannelQualityIndicatorLabel(String channelQualityIndicatorLabel) {
        this.channelQualityIndicatorLabel = channelQualityIndicatorLabel;
    }

    public String getNodeLabel() {
        return nodeLabel;
    }

    public void setNodeLabel(String nodeLabel) {
        this.nodeLabel = nodeLabel;
    }

    public String getEarfcnLabel() {
        return earfcnLabel;
    }

    public void setEarfcnLabel(String earfcnLabel) {
        this.earfcnLabel = earfcnLabel;
    }

    /**
     * Leaves out id, so the null id is never unboxed here; null strings print as the word null.
     */
    @Override
    public String toString() {
        return "Info:" +
                " {" +
                "sampleId=" + sampleId +
                ", identity=" + identity +
                ", mobileCountryCode=" + mobileCountryCode +
                ", mobileCountryCodeName='" + mobileCountryCodeName + '\'' +
                ", mobileNetworkCode=" + mobileNetworkCode +
                ", mobileNetworkCodeName='" + mobileNetworkCodeName + '\'' +
                ", locationAreaCode=" + locationAreaCode +
                ", level=" + level +
                ", signalNoiseRatio=" + signalNoiseRatio +
                ", quality=" + quality +
                ", channelQualityIndicator=" + channelQualityIndicator +
                ", node=" + node +
                ", earfcn=" + earfcn +
                ", levelLabel='" + levelLabel + '\'' +
                ", signalNoiseRatioLabel='" + signalNoiseRatioLabel + '\'' +
                ", qualityLabel='" + qualityLabel + '\'' +
                ", channelQualityIndicatorLabel='" + channelQualityIndicatorLabel + '\'' +
                ", nodeLabel='" + nodeLabel + '\'' +
                ", earfcnLabel='" + earfcnLabel + '\'' +
                ", error='" + error + '\'' +
                ", totalBandPower='" + totalBandPower + '\'' +
                '}';
    }

    public int getTotalBandPower() {
        return totalBandPower;
    }

    public void setTotalBandPower(int totalBandPower) {
        this.totalBandPower = totalBandPower;
    }
}
