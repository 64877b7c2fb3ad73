/*
 * Dagger factory that shares one stateless instance of itself but constructs a new MockResponse on
 * every get() call.
 */
package apploading.android.app.api.mock;

import dagger.internal.Factory;

public final class MockResponse_Factory implements Factory<MockResponse> {
  private static final MockResponse_Factory INSTANCE = new MockResponse_Factory();

  @Override
  public MockResponse get() {
    return new MockResponse();
  }

  public static Factory<MockResponse> create() {
    return INSTANCE;
  }
}
