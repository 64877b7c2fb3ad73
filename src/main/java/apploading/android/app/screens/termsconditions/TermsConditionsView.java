/*
 * Contract the presenter uses to make its screen open a web address.
 */
package apploading.android.app.screens.termsconditions;

import apploading.android.base.mvp.BaseView;

public interface TermsConditionsView extends BaseView {
    void loadUrl(String url);
}
