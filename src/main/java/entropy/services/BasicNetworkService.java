/*
 * Builds a Network snapshot from the telephony service. getData maps the current network type to a
 * TechnologyType and derives a generation from that type and the terminal's radio type. It also
 * parses the SIM operator into a number and turns the data state into a name. From Android O, and
 * only with phone state permission, it names the service state too. The lookups are public and
 * keep no state, so each can be called alone. Every switch falls back to a default (UNKNOWN, G0 or
 * an empty string) for codes it does not list.
 */
package entropy.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.util.Log;

import apploading.android.utils.PermissionsUtils;

import entropy.model.Generations;
import entropy.model.Network;
import entropy.model.RadioTypes;
import entropy.model.TechnologyType;
import entropy.model.Terminal;

/**
 * Serviço básico para serviço de redes móveis.
 */
public class BasicNetworkService {

    /**
     * Exceptions are not caught here: a non-numeric SIM operator makes parseInt throw
     * NumberFormatException to the caller.
     */
    @SuppressLint("MissingPermission")
    public Network getData(Context context, Terminal terminal, TelephonyManager telephonyManager) {

        Network network = new Network();

        TechnologyType technologyType = getTechnologyType(telephonyManager);
        network.setTechnologyType(technologyType);
        // The generation depends on the radio type as well, because LTE and IWLAN count as 3G on a
        // CDMA radio.
        network.setGeneration(getGeneration(technologyType, terminal.getRadioType()));

        String simOperator = telephonyManager.getSimOperator();
        // A null or empty operator gives 0 rather than a parse error.
        if (simOperator != null && simOperator.length() > 0) {
            network.setOperatorId(Integer.parseInt(simOperator));
        } else {
            //Nulo -> vazio
            network.setOperatorId(0);
        }

        network.setOperatorName(telephonyManager.getNetworkOperatorName());
        // An unlisted data state gives an empty status string.
        network.setStatus(getStatusName(telephonyManager.getDataState()));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // getServiceState exists from Android O, and it is called only when the
            // READ_PHONE_STATE check passes; otherwise statusService stays null.
            if (PermissionsUtils.checkExternalPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                network.setStatusService(getServiceStatusName(telephonyManager.getServiceState().getState()));
            }
        } else {
            // Below Android O the service status is only logged at verbose level, and
            // statusService stays null.
            String msg = "Status Service not available. It does not have the necessary minimum version of Operating System to recover the data." +
                    " Minium OREO, 26, you have " + Build.VERSION.SDK_INT + ".";
            Log.v(this.getClass().getName(), msg);
        }

        return network;
    }

    /**
     * Codes that are not listed, such as NETWORK_TYPE_NR, keep the UNKNOWN default, the same as
     * NETWORK_TYPE_UNKNOWN.
     */
    public TechnologyType getTechnologyType(TelephonyManager telephonyManager) {
        TechnologyType tech = TechnologyType.UNKNOWN;
        // Matches the platform's integer codes; the enum's own numbers play no part here.
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                tech = TechnologyType.RTT;
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                tech = TechnologyType.CDMA;
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                tech = TechnologyType.EDGE;
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                tech = TechnologyType.EHRPD;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                tech = TechnologyType.EVDO_0;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                tech = TechnologyType.EVDO_A;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                tech = TechnologyType.EVDO_B;
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                tech = TechnologyType.GPRS;
                break;
            case TelephonyManager.NETWORK_TYPE_GSM:
                tech = TechnologyType.GSM;
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                tech = TechnologyType.HSDPA;
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                tech = TechnologyType.HSPA;
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                tech = TechnologyType.HSPAP;
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                tech = TechnologyType.HSUPA;
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                tech = TechnologyType.IDEN;
                break;
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                tech = TechnologyType.IWLAN;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                tech = TechnologyType.LTE;
                break;
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                tech = TechnologyType.SCDMA;
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                tech = TechnologyType.UMTS;
                break;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                tech = TechnologyType.UNKNOWN;
                break;
        }
        return tech;
    }

    /**
     * Example: LTE with a GSM radio gives G4, and with a CDMA radio G3; UNKNOWN matches no case
     * and stays G0. A null radio type counts as not CDMA, while a null tech makes the switch throw
     * NullPointerException.
     */
    public Generations getGeneration(TechnologyType tech, RadioTypes radioTypes) {

        Generations generation = Generations.G0;

        // HSPA, HSPAP, HSDPA, HSUPA, UMTS, EHRPD and the EVDO types give G3, while EDGE, GPRS,
        // CDMA, IDEN, GSM and RTT give G2.
        switch (tech) {
            case LTE:

                generation = (radioTypes == RadioTypes.CDMA) ? Generations.G3 : Generations.G4;

                break;
            case IWLAN:

                generation = (radioTypes == RadioTypes.CDMA) ? Generations.G3 : Generations.G4;

                break;
            case HSPA:

                generation = Generations.G3;

                break;
            case HSPAP:

                generation = Generations.G3;

                break;
            case HSDPA:

                generation = Generations.G3;

                break;
            case HSUPA:

                generation = Generations.G3;

                break;
            case EDGE:

                generation = Generations.G2;

                break;
            case GPRS:

                generation = Generations.G2;

                break;
            case CDMA:

                generation = Generations.G2;

                break;
            case EVDO_0:

                generation = Generations.G3;

                break;
            case EVDO_A:

                generation = Generations.G3;

                break;
            case EVDO_B:

                generation = Generations.G3;

                break;
            case EHRPD:

                generation = Generations.G3;

                break;
            case IDEN:

                generation = Generations.G2;

                break;
            case UMTS:

                generation = Generations.G3;

                break;
            case GSM:

                generation = Generations.G2;

                break;
            case RTT:

                generation = Generations.G2;

                break;
        }

        return generation;
    }

    /**
     * Maps ServiceState codes to names; any other code gives an empty string, not null.
     */
    public String getServiceStatusName(int id) {
        String status = "";

        switch (id) {
            case ServiceState.STATE_IN_SERVICE:
                status = "IN_SERVICE";
                break;
            case ServiceState.STATE_OUT_OF_SERVICE:
                status = "OUT_OF_SERVICE";
                break;
            case ServiceState.STATE_EMERGENCY_ONLY:
                status = "EMERGENCY_ONLY";
                break;
            case ServiceState.STATE_POWER_OFF:
                status = "POWER_OFF";
                break;
        }

        return status;
    }

    /**
     * Same pattern for TelephonyManager data states: any other value gives an empty string.
     */
    public String getStatusName(int id) {
        String result = "";

        switch (id) {
            case TelephonyManager.DATA_CONNECTED:
                result = "CONNECTED";
                break;
            case TelephonyManager.DATA_CONNECTING:
                result = "CONNECTING";
                break;
            case TelephonyManager.DATA_SUSPENDED:
                result = "SUSPENDED";
                break;
            case TelephonyManager.DATA_DISCONNECTED:
                result = "DISCONNECTED";
                break;
        }

        return result;
    }
}
