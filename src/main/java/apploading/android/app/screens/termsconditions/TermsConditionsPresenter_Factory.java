/*
 * Supplies TermsConditionsPresenter instances: the factory itself is a stateless singleton, but
 * each get() builds a fresh presenter, so callers share nothing.
 */
package apploading.android.app.screens.termsconditions;

import dagger.internal.Factory;

public final class TermsConditionsPresenter_Factory
    implements Factory<TermsConditionsPresenter> {
  private static final TermsConditionsPresenter_Factory INSTANCE =
      new TermsConditionsPresenter_Factory();

  @Override
  public TermsConditionsPresenter get() {
    return new TermsConditionsPresenter();
  }

  public static Factory<TermsConditionsPresenter> create() {
    return INSTANCE;
  }
}
