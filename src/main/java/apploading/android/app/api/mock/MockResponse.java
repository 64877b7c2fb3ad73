/*
 * Replaces the body of responses from the sync-app-data endpoint with JSON read from the app's
 * assets and forces status 200; any other response is returned unchanged.
 */
package apploading.android.app.api.mock;

import android.content.Context;

import apploading.android.app.api.ApiConstants;
import apploading.android.utils.JSONUtils;

import javax.inject.Inject;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MockResponse {

	@Inject
	public MockResponse() {
	}

	public okhttp3.Response getMockResponse(Request request, okhttp3.Response response, Context context) {
		// The query is dropped before matching, so BASE_URL + SYNC_APP_DATA + "?x=1" still hits
		// the mocked case.
		String url = request.url().toString().split("\\?")[0];
		switch (url) {
			case ApiConstants.BASE_URL + ApiConstants.SYNC_APP_DATA:
				// The replaced body is closed so its connection is released.
				response.close();
				// newBuilder keeps the original request and headers; only the body and code
				// change.
				return response.newBuilder()
						.body(ResponseBody.create(
								response.body().contentType(),
								JSONUtils.loadJSONFromAsset(
										context,
										"mock/app_data_mock.json")))
						.code(200)
						.build();
			}
		return response;
	}
}
