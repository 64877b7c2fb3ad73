package entropy.model;

/**
 * Enumerador para tipos de rádio do sinal.
 */
public enum RadioTypes {
    NONE(0),
    GSM(1),
    CDMA(2),
    SIP(3);

    /**
     * The code is kept apart from ordinal(), so it survives reordering the constants.
     */
    private final int radioType;

    RadioTypes(int radioType) {
        this.radioType = radioType;
    }

    public int getRadioType() {
        return radioType;
    }}
