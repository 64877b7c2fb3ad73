/*
 * Reads a bundled JSON asset of screen texts, parses it with Gson into Literals and hands the
 * result to LiteralsDatasource.save. Only the datasource and the context are kept from the
 * injected arguments.
 */
package apploading.android.app.literals;

import android.content.Context;

import apploading.android.app.api.ApiService;
import apploading.android.app.api.RequestManager;
import apploading.android.app.api.mock.MocksJSON;
import apploading.android.director.ActivityContextOwner;
import apploading.android.utils.JSONUtils;
import apploading.domain.Literals;

import com.google.gson.Gson;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Loads the bundled texts for the device language (Spanish or, by default, English) into the
 * datastore.
 */
public class DoGetLiterals {

    private LiteralsDatasource literalsDatasource;
    private Context context;

    @Inject
    public DoGetLiterals(ApiService apiService, LiteralsDatasource literalsDatasource, Context context,
            RequestManager requestManager, ActivityContextOwner activityContextOwner) {
        this.literalsDatasource = literalsDatasource;
        this.context = context;
    }

    public void getMockLiterals() {
        // The choice looks only at the language of the default locale. A device set to es-MX also
        // gets the Spanish asset, and any other language, such as fr, falls back to English.
        String asset = "es".equals(Locale.getDefault().getLanguage())
                ? MocksJSON.JSON_LITERALS_MOCK_ES : MocksJSON.JSON_LITERALS_MOCK_EN;
        Literals literals = new Gson().fromJson(JSONUtils.loadJSONFromAsset(context, asset), Literals.class);
        literalsDatasource.save(literals);
    }
}
