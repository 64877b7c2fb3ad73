/*
 * Holds the asset paths, under the mock folder, of the English and Spanish literals JSON files.
 */
package apploading.android.app.api.mock;

public class MocksJSON {

	private static final String JSON_MOCK_FOLDER = "mock/";
	public static final String JSON_LITERALS_MOCK_EN = JSON_MOCK_FOLDER + "literals_mock_en.json";
	public static final String JSON_LITERALS_MOCK_ES = JSON_MOCK_FOLDER + "literals_mock_es.json";

}
