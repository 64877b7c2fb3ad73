/*
 * Each constant's integer equals its declaration position, from UNKNOWN 0 to UMTS 18.
 * BasicNetworkService maps platform network types to these constants by name, not by number.
 */
package entropy.model;

/**
 * Enumerador para tipos de tecnologias de rede.
 */
public enum TechnologyType {
    UNKNOWN(0),
    RTT(1),
    CDMA(2),
    EDGE(3),
    EHRPD(4),
    EVDO_0(5),
    EVDO_A(6),
    EVDO_B(7),
    GPRS(8),
    GSM(9),
    HSDPA(10),
    HSPA(11),
    HSPAP(12),
    HSUPA(13),
    IDEN(14),
    IWLAN(15),
    LTE(16),
    SCDMA(17),
    UMTS(18);
    private final int type;

    TechnologyType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
