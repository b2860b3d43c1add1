/*
 * Opens each of the three detail screens with a JSON model in its intent and checks that every
 * labelled field shows the model's value. The state and territory screens also load a map image,
 * with DataServer acting as the HTTP proxy. Key and view arrays are matched by index, and
 * showPlace runs the checks the two place screens share. A last test opens each screen with no
 * extra and expects empty fields.
 */
package com.garvorio.raj.indiagk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import gkdata.DataServer;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    /**
     * Entry i of PLACE_KEYS is expected in view i of PLACE_VIEWS, so both arrays must keep the
     * same order and length; "totaldistrict" pairs with R.id.district.
     */
    private static final String[] PLACE_KEYS = {"statename", "capital", "cm", "rulingparty", "governor",
            "largestcity", "population", "literacy", "area", "officiallanguage", "density", "sexratio",
            "totaldistrict", "arearank", "populationrank"};
    private static final int[] PLACE_VIEWS = {R.id.statename, R.id.capital, R.id.cm, R.id.rulingparty, R.id.governor,
            R.id.largestcity, R.id.population, R.id.literacy, R.id.area, R.id.officiallanguage, R.id.density,
            R.id.sexratio, R.id.district, R.id.arearank, R.id.populationrank};
    /**
     * Paired by index like the place arrays; "originatesfrom" pairs with R.id.originates.
     */
    private static final String[] RIVER_KEYS = {"rivername", "length", "originatesfrom", "ends", "touchingstates"};
    private static final int[] RIVER_VIEWS = {R.id.rivername, R.id.length, R.id.originates, R.id.ends, R.id.touchingstates};

    @Test
    public void stateDetailShowsTheStateTheListSends() throws Exception {
        // Takes the second entry (index 1) of the "india" array in the same file DataServer
        // serves, so the screen is checked against the served data.
        JSONObject state = new JSONObject(new String(Files.readAllBytes(
                Paths.get("stubs/data/india_gk/state/india_states.json")), "UTF-8")).getJSONArray("india").getJSONObject(1);
        AppCompatActivity activity = showPlace(StateDetailActivity.class, state);
        assertEquals(state.getString("statehood"), text(activity, R.id.statehood));
        // The Up button arrives as android.R.id.home, and the screen must report it as handled.
        assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home)));
    }

    @Test
    public void unionDetailShowsTheTerritory() throws Exception {
        // The url's path names a file under stubs/data, which DataServer answers whatever the
        // host, so the map image can load.
        JSONObject territory = json(PLACE_KEYS, "Puducherry", "Puducherry", "N. Rangasamy", "AINRC",
                "K. Kailashnathan", "Puducherry", "1,247,953", "85.85%", "479 km²", "Tamil", "2,598/km²", "1037",
                "4", "6", "4").put("url", "http://gk-data.example/india_gk/state/img/tamilnadu.png");
        showPlace(UnionDetailActivity.class, territory);
    }

    @Test
    public void riverDetailShowsTheRiver() throws Exception {
        JSONObject river = json(RIVER_KEYS, "Godavari", "1,465 km", "Trimbakeshwar, Maharashtra", "Bay of Bengal",
                "Maharashtra, Telangana, Andhra Pradesh");
        // No map is checked for a river, so no server is started.
        AppCompatActivity activity = start(RiverDetailActivity.class, river);
        assertEquals("Godavari", activity.getSupportActionBar().getTitle());
        assertShows(activity, river, RIVER_KEYS, RIVER_VIEWS);
    }

    @Test
    public void detailScreensWithoutExtrasOpenEmpty() {
        for (Class<? extends Activity> screen : new Class[] {StateDetailActivity.class, UnionDetailActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            for (int id : PLACE_VIEWS) {
                assertEquals("", text(activity, id));
            }
        }
        Activity river = Robolectric.buildActivity(RiverDetailActivity.class).setup().get();
        for (int id : RIVER_VIEWS) {
            assertEquals("", text(river, id));
        }
    }

    private AppCompatActivity showPlace(Class<? extends AppCompatActivity> screen, JSONObject place) throws Exception {
        // The proxy is set before the activity starts because the image fetch can begin during
        // setup, and the server is stopped only once the map has a drawable.
        DataServer server = new DataServer().useAsProxy();
        AppCompatActivity activity = start(screen, place);
        ImageView map = (ImageView) activity.findViewById(R.id.mapicon);
        Screens.waitUntil(() -> map.getDrawable() != null);
        server.stop();

        assertEquals(place.getString("statename"), activity.getSupportActionBar().getTitle());
        assertShows(activity, place, PLACE_KEYS, PLACE_VIEWS);
        assertEquals(40, ((BitmapDrawable) map.getDrawable()).getBitmap().getWidth());
        return activity;
    }

    private static AppCompatActivity start(Class<? extends AppCompatActivity> screen, JSONObject model) {
        // The model travels as JSON text under the "restaurantModel" extra key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("restaurantModel", model.toString());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * values[i] goes under keys[i]; fewer values than keys throws ArrayIndexOutOfBoundsException,
     * and extra values are ignored.
     */
    private static JSONObject json(String[] keys, String... values) throws Exception {
        JSONObject object = new JSONObject();
        for (int i = 0; i < keys.length; i++) {
            object.put(keys[i], values[i]);
        }
        return object;
    }

    private static void assertShows(Activity activity, JSONObject model, String[] keys, int[] views) throws Exception {
        for (int i = 0; i < keys.length; i++) {
            // The key is the failure message, so a mismatch names the field.
            assertEquals(keys[i], model.getString(keys[i]), text(activity, views[i]));
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
