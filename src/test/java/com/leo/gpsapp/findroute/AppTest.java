/*
 * Robolectric tests open each screen and drive it through its views, sensors, location,
 * permissions and activity results. They then check the intents it starts and the toasts, dialogs
 * and fields it leaves. The helpers keep one order. First, app-wide state such as grants, fixes,
 * sensors or resolvable intents is set before a screen opens, because screens read it in onCreate.
 * Then the test acts, and then idles the main looper so posted work runs before asserting. waitFor
 * handles work that finishes on a background thread, and click returns the next started intent,
 * taking it off the queue.
 */
package com.leo.gpsapp.findroute;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.*;
import android.graphics.*;
import android.hardware.*;
import android.location.*;
import android.net.Uri;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.*;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import app.places.PlaceAutocompleteAdapter;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.*;
import com.leo.gpsapp.findroute.activities.*;
import com.leo.gpsapp.findroute.fragments.RouteSecondActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.*;

import java.io.*;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

/** Each screen's jobs, through the screen as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The share text must contain this store page; its id is this app's package.
     */
    private static final String PLAY_PAGE = "https://play.google.com/store/apps/details?id=com.leo.gpsapp.findroute";

    /** Robolectric's geocoder answers per instance, and the screens make their own. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        /**
         * Every lookup returns the same single address, whatever the coordinates or maxResults,
         * and the screens show its first line.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.UK);
            address.setAddressLine(0, "221B Baker Street, London");
            return List.of(address);
        }
    }

    private static void grantLocation() {
        // Grants fine location only. Call it before opening a screen, since screens check the
        // permission in onCreate.
        shadowOf(getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void idle() {
        // Runs all work already due on the main looper without moving its clock forward; delayed
        // work needs idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until what a background thread hands on makes the condition hold. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 tries 20 ms apart, about five seconds, before the final assert fails.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Idling after each sleep delivers results that the background thread posted to the
            // main thread.
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Sets the provider's last known location and passes it to registered listeners; the idle
        // runs their callbacks.
        shadowOf(getApplication().getSystemService(LocationManager.class)).simulateLocation(location);
        idle();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        // Returns null when nothing was started. Otherwise the intent is taken off the queue, so
        // each click is checked against its own intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertNavigation(String destination, Intent intent) {
        // Data and package are compared as one string, for example q=Paris%2C%20France followed by
        // the Maps package, so a failure shows both.
        assertEquals("google.navigation:q=" + Uri.encode(destination) + " com.google.android.apps.maps", intent.getDataString() + " " + intent.getPackage());
    }

    private static String sharedText(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // createChooser puts the wrapped intent under EXTRA_INTENT, so the shared text is read
        // from there.
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // Takes the screen through create, start and resume and makes it visible; the idle then
        // runs what those steps posted.
        T activity = Robolectric.setupActivity(screen);
        idle();
        return activity;
    }

    // The start (README)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAppStartsAtTheSplashAndReachesTheMenu() throws Exception {
        // The launcher activity as the manifest declares it, so the test starts where the app
        // starts.
        Intent launch = getApplication().getPackageManager().getLaunchIntentForPackage("com.leo.gpsapp.findroute");
        Activity splash = start(launch, "splash");
        // Advances the looper clock by one second so the splash's delayed step fires and starts
        // the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ScreenOneActivity.class.getName(), next.getComponent().getClassName());
        start(next, "menu");
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent, String name) throws Exception {
        // The class comes from the intent's component, so each screen is built with the intent
        // that started it.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        View window = activity.getWindow().getDecorView();
        // Native graphics mode lets this draw real pixels of the laid-out window at its own size.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The picture is saved under target with the given name, for example splash.png, and the
        // full path is printed.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
        return activity;
    }

    // Splash, menu and hub

    @Test
    public void theSplashAsksForLocationAndLeavesAfterOneSecond() {
        Splashscreen splash = Robolectric.setupActivity(Splashscreen.class);
        // In onCreate the splash asks, with request code 1, for fine and then coarse location.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, request.requestedPermissions);
        // The splash stays open until the looper clock passes one second.
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theMenuButtonsOpenTheHubShareRatingAndPolicy() {
        ScreenOneActivity menu = open(ScreenOneActivity.class);
        // Each click takes its own intent off the queue, so the four checks do not see each
        // other's intents.
        assertEquals(ScreenSecondActivity.class.getName(), click(menu, R.id.lets_start).getComponent().getClassName());
        assertTrue(sharedText(click(menu, R.id.share_app)).contains(PLAY_PAGE));
        assertEquals("market://details?id=com.leo.gpsapp.findroute", click(menu, R.id.rate_us).getDataString());
        assertEquals("https://privacy.example/policy.html", click(menu, R.id.privacy_policy).getDataString());

        // Where nothing takes market:, the Play page opens; where nothing opens the policy, nothing happens.
        shadowOf(getApplication()).checkActivities(true);
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_PAGE)), new ResolveInfo());
        assertEquals(PLAY_PAGE, click(menu, R.id.rate_us).getDataString());
        assertNull(click(menu, R.id.privacy_policy));
    }

    @Test
    public void theHubTilesOpenTheirScreensAndAskNothingOnceGranted() {
        grantLocation();
        ScreenSecondActivity hub = open(ScreenSecondActivity.class);
        assertNull(shadowOf(hub).getLastRequestedPermission());
        // Tiles and screens pair up by index, so both arrays must stay in the same order.
        int[] tiles = {R.id.imgeVoiceNav, R.id.imgeRootFinder, R.id.imgeNearbyPlaces, R.id.imgeAddressShare, R.id.imgeCompass, R.id.imgeTraffic};
        Class<?>[] screens = {VoiceNavigationActivity.class, RouteFinderActivity.class, NearByPlacesActivity.class,
                LocationShareActivity.class, CompassActivity.class, TrafficActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i].getName(), click(hub, tiles[i]).getComponent().getClassName());
        }
    }

    @Test
    public void theHubExplainsFirstWhereAndroidSaysSoAndElseAsksDirectly() {
        // With no grant and no rationale flag, the hub asks directly with code 4 and adds no
        // dialog fragment.
        ScreenSecondActivity direct = open(ScreenSecondActivity.class);
        assertEquals(4, shadowOf(direct).getLastRequestedPermission().requestCode);
        assertNull(direct.getSupportFragmentManager().findFragmentByTag("dialog"));

        // With the rationale flag, the hub shows its explanation fragment, tagged dialog, instead
        // of asking. That fragment's OK button then asks for fine location with the same code 4.
        shadowOf(direct.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        ScreenSecondActivity explained = open(ScreenSecondActivity.class);
        assertNull(shadowOf(explained).getLastRequestedPermission());
        DialogFragment dialog = (DialogFragment) explained.getSupportFragmentManager().findFragmentByTag("dialog");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(explained).getLastRequestedPermission();
        assertEquals(4, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
    }

    // Route finder and its destination autocomplete

    @Test
    public void theFirstFixPutsTheMarkerAndCameraThere() {
        grantLocation();
        RouteFinderActivity activity = open(RouteFinderActivity.class);
        GoogleMap map = activity.mMap;
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue(map.myLocationEnabled);
        // Of two fixes, only the first places the marker and moves the camera, so both stay at
        // 51.5, -0.12.
        fix(51.5, -0.12);
        fix(48.85, 2.35);
        assertEquals(1, map.markers.size());
        MarkerOptions marker = map.markers.get(0).options;
        assertEquals("Current Location", marker.title);
        assertEquals(R.drawable.ic_map_marker, marker.icon.resourceId);
        assertEquals("lat/lng: (51.5,-0.12)", marker.latLng.toString());
        CameraPosition camera = map.getCameraPosition();
        // The first fix must leave the camera at zoom 10, tilt 70 and bearing 150.
        assertEquals("lat/lng: (51.5,-0.12) 10.0 70.0 150.0", camera.target + " " + camera.zoom + " " + camera.tilt + " " + camera.bearing);
    }

    @Test
    public void withoutTheGrantNoLocationClientIsBuilt() {
        RouteFinderActivity activity = open(RouteFinderActivity.class);
        // Without the grant, the client is built without the location API, so a later fix adds no
        // marker.
        assertFalse(activity.googleApiClient.builder.apis.contains(LocationServices.API));
        fix(51.5, -0.12);
        assertTrue(activity.mMap.markers.isEmpty());
    }

    @Test
    @Config(shadows = OneAddressGeocoder.class)
    public void findPathNavigatesToTheDestinationOrAsksForOne() {
        // A screen that is only created, not started or resumed, starts nothing from Find Path
        // even with a destination set.
        RouteFinderActivity loading = Robolectric.buildActivity(RouteFinderActivity.class).create().get();
        loading.etDestination.setText("Paris, France");
        assertNull(click(loading, R.id.btnFindPath));
        RouteFinderActivity activity = open(RouteFinderActivity.class);
        // With an empty destination, no intent starts and a toast appears instead.
        assertNull(click(activity, R.id.btnFindPath));
        assertEquals("Please enter destination address!", ShadowToast.getTextOfLatestToast());
        activity.etDestination.setText("Paris, France");
        assertNavigation("Paris, France", click(activity, R.id.btnFindPath));
        assertEquals("My Location", activity.etOrigin.getText().toString());
    }

    @Test
    public void typingTheStartOfAPlaceSuggestsItAndPickingOneFillsTheField() throws Exception {
        RouteFinderActivity activity = open(RouteFinderActivity.class);
        AutoCompleteTextView field = activity.etDestination;
        // The worker's step leaves the shown rows as they are.
        ReflectionHelpers.callInstanceMethod(activity.placesAdapter.getFilter(), "performFiltering", ReflectionHelpers.ClassParameter.from(CharSequence.class, "lo"));
        assertEquals(0, field.getAdapter().getCount());
        // Typing through the field runs filtering on a worker thread and publishes the rows on the
        // main thread, so the test waits for them.
        field.setText("lo");
        waitFor(() -> field.getAdapter().getCount() == 2);
        // Row 1, the second suggestion, is read through the adapter's own row layout.
        TextView row = field.getAdapter().getView(1, null, null).findViewById(R.id.tv_google_suggestions);
        assertEquals("Los Angeles, CA, USA", row.getText().toString());
        field.showDropDown();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        assertEquals("Los Angeles, CA, USA", field.getText().toString());

        // A query with no matches publishes no rows.
        field.setText("xyz");
        waitFor(() -> field.getAdapter().getCount() == 0);
    }

    @Test
    public void aClientWithoutThePlacesApiGivesNoRows() throws Exception {
        Context context = getApplication();
        // The client is built with no APIs, so the adapter has no Places API to query.
        GoogleApiClient client = new GoogleApiClient.Builder(context).build();
        client.connect();
        PlaceAutocompleteAdapter adapter = new PlaceAutocompleteAdapter(context, R.layout.places_search_items, client, null, null);
        // A one-element array lets the listener lambda record the published count; -1 means
        // nothing has been published yet.
        int[] published = {-1};
        adapter.getFilter().filter("lo", count -> published[0] = count);
        waitFor(() -> published[0] == 0);
        assertEquals(0, adapter.getCount());
    }

    // Voice navigation and traffic

    @Test
    public void voiceNavigationNavigatesToTheBestMatchOrSaysThereIsNoRecognizer() {
        VoiceNavigationActivity activity = open(VoiceNavigationActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad).getVisibility());
        // No activity resolves speech recognition yet, so the tap starts nothing and shows a
        // toast.
        assertNull(click(activity, R.id.voice_input_btn));
        assertEquals("Your Device Don't Support Speech Input", ShadowToast.getTextOfLatestToast());

        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.applicationInfo = new ApplicationInfo();
        recognizer.activityInfo.packageName = recognizer.activityInfo.name = "speech";
        // Registering a recognizer for the speech action makes the same tap start recognition.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
        activity.voice_input_btn.performClick();
        ShadowActivity.IntentForResult speech = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, speech.requestCode);
        Intent results = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(List.of("Paris, France", "Paris, Texas")));
        // Two matches come back, and the first is taken as the best: it fills the result text and
        // becomes the navigation target.
        shadowOf(activity).receiveResult(speech.intent, Activity.RESULT_OK, results);
        assertEquals("Paris, France", activity.txtResult.getText().toString());
        assertNavigation("Paris, France", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theTrafficScreenOpensWithItsTitleUpNavigationAndMap() {
        TrafficActivity activity = open(TrafficActivity.class);
        ActionBar bar = activity.getSupportActionBar();
        assertEquals("Traffic", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertNotNull(activity.googleMap);
        // A stored request shows that the screen has asked for an interstitial.
        assertNotNull(activity.interstitialAd.request);
    }

    // Compass, nearby places, location share and destination search

    @Test
    public void theCompassShowsTheHeadingFromTheOrientationSensor() {
        ShadowSensorManager sensors = shadowOf(getApplication().getSystemService(SensorManager.class));
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // The sensor is added before opening, so the screen's lookup in onCreate finds it.
        sensors.addSensor(orientation);
        CompassActivity activity = open(CompassActivity.class);
        // An azimuth of 90 must show as 90 and turn the dial to -90.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{90, 0, 0}).build());
        assertEquals("Heading: 90°", activity.tvHeading.getText().toString());
        assertEquals(-90, activity.imgCompass.getRotation(), 0);
    }

    @Test
    public void withoutTheSensorTheCompassSaysSoAndItsButtonFinishes() {
        // No sensor was added, so the latest dialog is the one saying so.
        CompassActivity activity = open(CompassActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingAKindOfPlaceSearchesForItInMaps() {
        NearByPlacesActivity activity = open(NearByPlacesActivity.class);
        // Position 1 is the list's second entry, which must read Hospitals.
        activity.lvPlaces.performItemClick(null, 1, 1);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("geo:0,0?q=Hospitals com.google.android.apps.maps", search.getDataString() + " " + search.getPackage());
    }

    @Test
    @Config(shadows = OneAddressGeocoder.class)
    public void theLocationShareScreenSharesTheAddressOfTheLastFix() {
        grantLocation();
        // The fix is set before opening because the screen reads the last known location only in
        // onCreate.
        fix(51.5, -0.12);
        LocationShareActivity activity = open(LocationShareActivity.class);
        assertEquals("221B Baker Street, London", activity.tvAddress.getText().toString());
        // The shared text is the geocoded line, a newline, and a maps link with the fix's
        // coordinates.
        assertEquals("221B Baker Street, London\nhttps://maps.google.com/?q=51.5,-0.12", sharedText(click(activity, R.id.btnShare)));
    }

    @Test
    public void theDestinationSearchNavigatesOrAsksForADestination() {
        RouteSecondActivity activity = open(RouteSecondActivity.class);
        // With an empty field, no intent starts and a toast appears instead.
        assertNull(click(activity, R.id.btnNavigate));
        assertEquals("Please enter destination address!", ShadowToast.getTextOfLatestToast());
        activity.etDestination.setText("Tokyo, Japan");
        assertNavigation("Tokyo, Japan", click(activity, R.id.btnNavigate));
    }
}
