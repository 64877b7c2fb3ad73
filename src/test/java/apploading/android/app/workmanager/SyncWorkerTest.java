/*
 * Runs SyncWorker through WorkManager against routes on the mock server, then reads back the
 * requests it sent and the values it stored. setUp stores the literals, grants location
 * permissions, sets the SIM operator and reports one LTE cell, so each test starts from the same
 * network and cell. A test stores a terminal (or leaves it out), routes the endpoints, calls
 * runSync, and then takes the recorded requests. The sample id 31 that /sample/set answers is
 * expected back in the network and cell bodies, which is what links those requests.
 */
package apploading.android.app.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import apploading.android.testing.AppTestBase;
import apploading.domain.weather.WeatherData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import entropy.model.Sample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;

@RunWith(RobolectricTestRunner.class)
public class SyncWorkerTest extends AppTestBase {

    @Before
    public void setUp() {
        // The alarm assertion in the first test compares its name with currentAlarmTitle from
        // these stored literals.
        storeLiterals();
        // Robolectric's application starts with no permissions granted, so location access is
        // granted before every test.
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // This operator string is expected back as the integer operatorCode 21407 in the
        // /network/set body.
        shadowOf(telephony()).setSimOperator("21407");
        // The default cell: its CI 0x1234567 is what the first test expects to be split into node
        // 0x12345 and identity 0x67.
        reportLteCell(0x1234567);
    }

    /**
     * Each call looks up the telephony service of the current test Application, so shadowOf on it
     * sets what the app will read.
     */
    private static TelephonyManager telephony() {
        return (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Replaces the reported cell list with exactly one LTE cell with fixed MCC, MNC and TAC and
     * the given CI, so a test that calls it again overrides the cell from setUp.
     */
    private static void reportLteCell(int cellIdentity) {
        shadowOf(telephony()).setAllCellInfo(Collections.<CellInfo>singletonList(CellInfoLteBuilder.newBuilder()
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("214").setMnc("07").setCi(cellIdentity).setTac(9).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().build())
                .build()));
    }

    /** Answers the sample with an id, and the network data, so the cell data follow them. */
    private void routeSampleAndNetwork() {
        Sample sample = new Sample();
        sample.setId(31);
        // Routes match by path prefix, so the request is answered even when it carries a query
        // string.
        route("/sample/set", 200, sample);
        route("/network/set", 200, new JsonObject());
    }

    /** Runs SyncWorker as WorkManager does and lets the device report a fix. */
    private void runSync() throws Exception {
        OneTimeWorkRequest request = OneTimeWorkRequest.from(SyncWorker.class);
        WorkManager.getInstance(context()).enqueue(request);
        // waitFor idles the main looper between checks so WorkManager can move the request on, and
        // fails after ten seconds.
        waitFor(() -> state(request) == WorkInfo.State.SUCCEEDED);
        // The position 40.5, -3.5 reported here is what the first test later finds as the alarm
        // latitude and in lastPositionSent.
        simulateFix(40.5, -3.5);
    }

    /**
     * Blocks up to one second on the WorkInfo future and rethrows any failure unchecked, because
     * it is called inside a BooleanSupplier lambda, which cannot throw checked exceptions.
     */
    private static WorkInfo.State state(OneTimeWorkRequest request) {
        try {
            return WorkManager.getInstance(context()).getWorkInfoById(request.getId()).get(1, TimeUnit.SECONDS).getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void syncSendsSampleNetworkAndCellsAndStoresTheWeather() throws Exception {
        storeTerminal(7, "tok");
        routeSampleAndNetwork();
        route("/cell/set", 200, new JsonObject());
        route("/meteo/widget", 200, new WeatherData(null, null, null, null, "Madrid"));
        route("/alarm/set/", 200, new JsonObject());
        // The stored alarm id 5 is expected back as the id in the /alarm/set/ body.
        datastore().currentAlarmId().put(5);

        runSync();

        List<String> order = new ArrayList<>();
        JsonObject network = null;
        JsonObject cell = null;
        JsonObject alarm = null;
        // Exactly five requests are taken (sample, network, cell, meteo, alarm); if fewer arrive,
        // takeRequest times out and the test fails.
        while (order.size() < 5) {
            RecordedRequest request = takeRequest();
            // Query strings are stripped, so order holds bare paths such as "/meteo/widget" that
            // can be compared with the routed prefixes.
            String path = request.getPath().replaceAll("\\?.*", "");
            order.add(path);
            if (path.equals("/network/set")) network = new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class);
            if (path.equals("/alarm/set/")) alarm = new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class);
            if (path.equals("/cell/set")) cell = new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class);
        }
        // Only sample before network before cell is checked; the weather and alarm requests may
        // arrive anywhere in the sequence.
        assertTrue(order.toString(), order.indexOf("/sample/set") < order.indexOf("/network/set"));
        assertTrue(order.toString(), order.indexOf("/network/set") < order.indexOf("/cell/set"));
        assertTrue(order.contains("/meteo/widget"));
        assertEquals(31, network.get("sampleId").getAsInt());
        assertEquals(21407, network.get("operatorCode").getAsInt());
        assertEquals(31, cell.get("sampleId").getAsInt());
        // The expected values split CI 0x1234567: shifted right by 8 bits it gives node 0x12345,
        // and its low 8 bits give identity 0x67.
        assertEquals(0x12345, cell.get("node").getAsInt());
        assertEquals(0x67, cell.get("identity").getAsInt());
        assertEquals(5, alarm.get("id").getAsInt());
        assertEquals("CURRENT", alarm.get("type").getAsString());
        assertEquals(datastore().literals().get().currentAlarmTitle, alarm.get("name").getAsString());
        assertEquals(40.5, alarm.get("latitude").getAsDouble(), 0);
        // The weather is stored after its response arrives, so the test polls for it instead of
        // reading it at once.
        waitFor(() -> datastore().weatherData().get() != null);
        assertEquals("Madrid", datastore().weatherData().get().getLocation());
        // The last position is stored as latitude and longitude joined by "|".
        assertEquals("40.5|-3.5", datastore().lastPositionSent().get());
    }

    @Test
    public void unavailableLteCellIdentityLeavesNodeAndIdentityAtZero() throws Exception {
        storeTerminal(7, "tok");
        // Integer.MAX_VALUE is the value Android uses for an unavailable cell field; both node and
        // identity are then expected as 0.
        reportLteCell(Integer.MAX_VALUE);
        // /cell/set has no route here, so its request gets a 404, but it is still recorded, which
        // is all this test reads.
        routeSampleAndNetwork();

        runSync();

        // takeRequest with a prefix skips the sample and network requests that come first.
        JsonObject cell = new Gson().fromJson(takeRequest("/cell/set").getBody().readUtf8(), JsonObject.class);
        assertEquals(0, cell.get("node").getAsInt());
        assertEquals(0, cell.get("identity").getAsInt());
    }

    @Test
    public void withoutTerminalNothingIsSent() throws Exception {
        runSync();

        // The pause leaves time for any late request to reach the server before the count, which
        // covers every request since the server started.
        Thread.sleep(200);
        assertEquals(0, server.getRequestCount());
    }
}
