/*
 * Builds a Terminal snapshot that describes the current device. It takes the Android ID from
 * secure settings, several Build fields, a platform constant, the OS version, the radio type
 * derived from the phone type, and the default locale's language. getData is the entry point, and
 * getRadioType is its helper for the phone-type mapping. Each call fills a fresh Terminal, and
 * nothing is kept between calls.
 */
package entropy.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import apploading.android.utils.Constants;

import entropy.model.RadioTypes;
import entropy.model.Terminal;

import java.util.Locale;

public class BasicTerminalService {

    /**
     * Lint permission and API-level checks are suppressed here. The caller must pass a non-null
     * manager, because getPhoneType is called on it directly.
     */
    @SuppressLint({"MissingPermission", "NewApi"})
    public Terminal getData(Context context, TelephonyManager manager){
        Terminal terminal = new Terminal();
        terminal.setAndroidId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        terminal.setManufacturer(Build.MANUFACTURER);
        terminal.setModel(Build.MODEL);
        terminal.setProduct(Build.PRODUCT);
        terminal.setName(Build.DEVICE);
        terminal.setPlatform(Constants.PLATFORM);
        terminal.setCompilation(Build.ID);
        // The release and SDK level are joined with no separator, so release "11" with SDK 30
        // becomes "1130".
        terminal.setVersion(Build.VERSION.RELEASE + Build.VERSION.SDK_INT);
        terminal.setRadioType(getRadioType(manager.getPhoneType()));
        // The two-letter language code, e.g. "en", or "es" for Spanish.
        terminal.setLocale(Locale.getDefault().getLanguage());
        return terminal;
    }

    /**
     * Converts a TelephonyManager phone-type constant into the app's RadioTypes value.
     */
    private RadioTypes getRadioType(int phoneType) {
        // There is no default branch, so this starting value is returned for any phone type not
        // listed below. For example, an unrecognised value of 7 yields NONE.
        RadioTypes radioTypes = RadioTypes.NONE;
        switch (phoneType) {
            case TelephonyManager.PHONE_TYPE_NONE:
                radioTypes = RadioTypes.NONE;
                break;
            case TelephonyManager.PHONE_TYPE_GSM:
                radioTypes = RadioTypes.GSM;
                break;
            case TelephonyManager.PHONE_TYPE_CDMA:
                radioTypes = RadioTypes.CDMA;
                break;
            case TelephonyManager.PHONE_TYPE_SIP:
                radioTypes = RadioTypes.SIP;
                break;
        }
        return radioTypes;
    }

}
