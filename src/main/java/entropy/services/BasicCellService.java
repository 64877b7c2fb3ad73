/*
 * Reads the cells the telephony service reports and turns each one into a Cell. getData starts a
 * fresh list and walks getAllCellInfo. For each cell type it copies the identity and signal
 * values, gating each newer API call on the SDK level. LTE cells also go through
 * calculateCellIdAndNode, which splits the cell identity. An exception outside the per-field
 * guards ends the scan: the message is logged and an error Cell is appended through addError,
 * which writes into the same list field.
 */
package entropy.services;

import android.annotation.SuppressLint;
import android.os.Build;
import android.telephony.CellIdentityLte;
import android.telephony.TelephonyManager;
import android.util.Log;

import entropy.model.Cell;
import entropy.model.TechnologyType;

import java.util.ArrayList;
import java.util.List;

/**
 * Serviço básico para serviço de Celula.
 */
public class BasicCellService {

    /**
     * Built once when the class loads, so the SDK level it reports is that of the running device.
     */
    public static final String MESSAGE_MINIMAL_CELL_INFO_4G_VERSION = "It does not have the necessary minimum version of Operating System to recover the data." +
            " Minium OREO, 26, you have " + Build.VERSION.SDK_INT + ".";
    public static final String MESSAGE_MINIMAL_CELL_INFO_3G_VERSION = "It does not have the necessary minimum version of Operating System to recover the data." +
            " Minium JELLY BEAN MR2, you have " + Build.VERSION.SDK_INT + ".";
    // Células recuperadas e eventuais erros.
    private List<Cell> cells = null;
    private int index = 0;

    /**
     * getAllCellInfo needs location permission. Without it, the SecurityException lands in the
     * outer catch and the list holds only an error entry; the annotation only silences the lint
     * check.
     */
    @SuppressLint("MissingPermission")
    public List<Cell> getData(TelephonyManager telephonyManager) {

        // A new list on each call. It must exist before the try, because the catch appends to it.
        cells = new ArrayList<>();


        try {
            // Below JELLY_BEAN_MR1, or when the service returns null, the result is an empty list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                List<android.telephony.CellInfo> allCellInfo = telephonyManager.getAllCellInfo();
                if (allCellInfo != null) {
                    for (android.telephony.CellInfo cellInfo : allCellInfo) {

                        // One Cell per reported entry. CDMA and any other unhandled type are still
                        // added, with every number left at 0.
                        Cell cell = new Cell();

                        if (cellInfo instanceof android.telephony.CellInfoGsm) {

                            android.telephony.CellInfoGsm cellInfoGsm = (android.telephony.CellInfoGsm) cellInfo;
                            android.telephony.CellSignalStrengthGsm cellSignalStrength = cellInfoGsm.getCellSignalStrength();
                            android.telephony.CellIdentityGsm cellIdentityGsm = cellInfoGsm.getCellIdentity();

                            cell.setMobileCountryCode(cellIdentityGsm.getMcc());
                            cell.setMobileNetworkCode(cellIdentityGsm.getMnc());
                            // GSM sets no area code, and level gets the dBm value.
                            cell.setLevel(cellSignalStrength.getDbm());

                        } else if (cellInfo instanceof android.telephony.CellInfoCdma) {


                        } else if (cellInfo instanceof android.telephony.CellInfoLte) {


                            android.telephony.CellInfoLte cellInfoLte = (android.telephony.CellInfoLte) cellInfo;

                            android.telephony.CellSignalStrengthLte cellSignalStrength = cellInfoLte.getCellSignalStrength();

                            // getRssi exists only from Android Q; earlier levels fall back to
                            // getDbm.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                cell.setTotalBandPower(cellSignalStrength.getRssi());
                            } else {
                                cell.setTotalBandPower(cellSignalStrength.getDbm());
                            }

                            // These identity reads and the MCC, MNC and TAC reads after them are
                            // not guarded, so a failure here ends the whole scan in the outer
                            // catch.
                            android.telephony.CellIdentityLte cellIdentityLte = cellInfoLte.getCellIdentity();

                            // Leaves identity and node at 0 unless the cell identity has exactly
                            // seven hexadecimal digits.
                            calculateCellIdAndNode(cell, cellIdentityLte);

                            cell.setMobileCountryCode(cellIdentityLte.getMcc());
                            cell.setMobileNetworkCode(cellIdentityLte.getMnc());
                            cell.setLocationAreaCode(cellIdentityLte.getTac());

                            // Each optional read sits in its own try, so a failure leaves only
                            // that field at 0 and the later reads still run.
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    cell.setEarfcn(cellIdentityLte.getEarfcn());
                                }
                            } catch (Exception e) {
                                //Erro ao recuperar earfcn.
                            }

                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // From Android O, level holds the RSRP; earlier levels fall
                                    // back to getDbm.
                                    cell.setLevel(cellSignalStrength.getRsrp());
                                } else {
                                    //Recupera de outra forma se possóvel. Atualmente: DBM
                                    cell.setLevel(cellSignalStrength.getDbm());
                                }
                            } catch (Exception e) {
                                //Erro ao recuperar level.
                            }

                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    cell.setSignalNoiseRatio(cellSignalStrength.getRssnr());
                                    // Integer.MAX_VALUE is the platform's unavailable value, and
                                    // it is stored as 0 instead, as is CQI below.
                                    if (cell.getSignalNoiseRatio() == Integer.MAX_VALUE) {
                                        cell.setSignalNoiseRatio(0);
                                    }
                                }
                            } catch (Exception e) {
                                //Erro ao recuperar signalNoiseRatio.
                            }

                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    cell.setQuality(cellSignalStrength.getRsrq());
                                }
                            } catch (Exception e) {
                                //Erro ao recuperar Quality.
                            }

                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    cell.setChannelQualityIndicator(cellSignalStrength.getCqi());
                                    if (cell.getChannelQualityIndicator() == Integer.MAX_VALUE) {
                                        cell.setChannelQualityIndicator(0);
                                    }
                                }
                            } catch (Exception e) {
                                //Erro ao recuperar ChannelQualityIndicator.
                            }

                        } else if (cellInfo instanceof android.telephony.CellInfoWcdma) {

                            //3 G
                            android.telephony.CellInfoWcdma cellInfoWcdma = (android.telephony.CellInfoWcdma) cellInfo;
                            android.telephony.CellSignalStrengthWcdma cellSignalStrength = cellInfoWcdma.getCellSignalStrength();
                            android.telephony.CellIdentityWcdma cellIdentityWcdma = cellInfoWcdma.getCellIdentity();

                            // As in the GSM branch these reads are unguarded; only UARFCN and
                            // level have their own try.
                            cell.setMobileCountryCode(cellIdentityWcdma.getMcc());
                            cell.setMobileNetworkCode(cellIdentityWcdma.getMnc());
                            cell.setLocationAreaCode(cellIdentityWcdma.getLac());

                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // WCDMA's UARFCN goes into the same earfcn field that LTE's
                                    // EARFCN uses.
                                    cell.setEarfcn(cellIdentityWcdma.getUarfcn());
                                }
                            } catch (Exception e) {
                                //Erro ao recuperar earfcn.
                            }

                            try {
                                cell.setLevel(cellSignalStrength.getDbm());
                            } catch (Exception e) {
                                //Erro ao recuperar level.
                            }
                        }

                        // Added after the type branches, so every reported entry yields exactly
                        // one Cell, whatever its type.
                        cells.add(cell);
                    }
                }

            }

        } catch (Exception e) {
            // Cells gathered before the failure stay in the list, so the caller may get readings
            // followed by one error entry.
            String msg = "Error data recover from local service. " + e.getMessage();
            Log.e("CELL_DATA_RECOVER", msg);
            addError(msg);
        }

        return cells;
    }

    /**
     * Splits the LTE cell identity in hexadecimal: the first five digits become node, the next two
     * identity. Example: 0x1a2b3c4 gives node 0x1a2b3 (107187) and identity 0xc4 (196).
     * toHexString drops leading zeros, so identities below 0x1000000 have fewer than seven digits
     * and are left alone, as is the unavailable value Integer.MAX_VALUE with its eight digits.
     */
    private void calculateCellIdAndNode(Cell cell, CellIdentityLte lte) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Example of a short identity: 0x12345 gives "12345", which has five digits, so
            // identity and node stay 0.
            String hexa = Integer.toHexString(lte.getCi());
            if (hexa != null && hexa.trim().length() > 0) {
                if (hexa.trim().length() == 7) {
                    cell.setIdentity(Integer.valueOf(hexa.substring(5, 7), 16));
                    cell.setNode(Integer.valueOf(hexa.substring(0, 5), 16));
                }
            }
        }
    }

    /**
     * The error entry has every number at 0 and the default labels; only error tells it apart from
     * a reading.
     */
    private void addError(String msg) {
        Cell cell = new Cell();
        cell.setError(msg);
        cells.add(cell);
    }

    public void calculateLabels(Cell cell, TechnologyType type) {

        switch (type) {
            case LTE: {

                break;
            }
            case GSM: {

                break;
            }
        }
    }
}
