/*
 * Shows every detail of one state. onCreate reads the JSON string under the "restaurantModel"
 * extra, which StateActivity writes with Gson, and parses it back into a StateModel. It then fills
 * sixteen text views and a map image that Picasso loads from the model's url. The view lookups
 * must follow setContentView. The screen is filled only when the intent carries extras, so a
 * launch without them leaves empty views and no action bar title.
 */
package com.garvorio.raj.indiagk;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

public class StateDetailActivity extends AppCompatActivity {

    /**
     * Each view shows the StateModel getter of the same name, except district, which shows
     * getTotaldistrict.
     */
    TextView statename, capital, cm, rulingparty, governor, largestcity, statehood, population, literacy, area, officiallanguage, density, sexratio, district, arearank, populationrank;

    StateModel stateModel;

    Toolbar toolbar;

    ImageView mapicon;

    String stateName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_detail);

        statename = (TextView) findViewById(R.id.statename);
        capital = (TextView) findViewById(R.id.capital);
        cm = (TextView) findViewById(R.id.cm);
        rulingparty = (TextView) findViewById(R.id.rulingparty);
        governor = (TextView) findViewById(R.id.governor);
        largestcity = (TextView) findViewById(R.id.largestcity);
        statehood = (TextView) findViewById(R.id.statehood);
        population = (TextView) findViewById(R.id.population);
        literacy = (TextView) findViewById(R.id.literacy);
        area = (TextView) findViewById(R.id.area);
        officiallanguage = (TextView) findViewById(R.id.officiallanguage);
        density = (TextView) findViewById(R.id.density);
        sexratio = (TextView) findViewById(R.id.sexratio);
        district = (TextView) findViewById(R.id.district);
        arearank = (TextView) findViewById(R.id.arearank);
        populationrank = (TextView) findViewById(R.id.populationrank);
        mapicon = (ImageView) findViewById(R.id.mapicon);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            String modelJson = bundle.getString("restaurantModel");
            Log.d("MODEL", modelJson);

            // Gson fills the fields whose names match the JSON keys. Keys written by StateActivity
            // from a StateModel always match, and a field that was null there is left out of the
            // JSON and stays null here.
            stateModel = new Gson().fromJson(modelJson, StateModel.class);

            Log.d("URL", String.valueOf(stateModel.getUrl()));


            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            getSupportActionBar().setTitle(stateModel.getStatename());

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // The map image loads asynchronously; the text views below are filled without waiting
            // for it.
            Picasso.with(this).load(stateModel.getUrl()).into(mapicon);
            statename.setText(stateModel.getStatename());
            capital.setText(stateModel.getCapital());
            cm.setText(stateModel.getCm());
            rulingparty.setText(stateModel.getRulingparty());
            governor.setText(stateModel.getGovernor());
            largestcity.setText(stateModel.getLargestcity());
            statehood.setText(stateModel.getStatehood());
            population.setText(stateModel.getPopulation());
            literacy.setText(stateModel.getLiteracy());
            officiallanguage.setText(stateModel.getOfficiallanguage());
            area.setText(stateModel.getArea());
            density.setText(stateModel.getDensity());
            sexratio.setText(stateModel.getSexratio());
            district.setText(stateModel.getTotaldistrict());
            arearank.setText(stateModel.getArearank());
            populationrank.setText(stateModel.getPopulationrank());
            density.setText(stateModel.getDensity());
        }
    }
}
