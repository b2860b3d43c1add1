/*
 * Shows the details of one union territory, using the same StateModel and the same
 * "restaurantModel" JSON extra as the state detail screen, but with its own layout and no
 * statehood view. onCreate finds fifteen text views and a map image after setContentView. Then,
 * only if the intent has extras, it parses the JSON with Gson, puts the name in the toolbar and
 * copies each field into its view, with Picasso loading the image from the url. Without extras the
 * views stay empty and the toolbar is never made the action bar.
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

public class UnionDetailActivity extends AppCompatActivity {

    /**
     * district shows getTotaldistrict; each other view shows the getter of the same name.
     */
    TextView statename, capital, cm, rulingparty, governor, largestcity, population, literacy, area, officiallanguage, density, sexratio, district, arearank, populationrank;

    StateModel stateModel;

    Toolbar toolbar;

    ImageView mapicon;

    String stateName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_detail);

        statename = (TextView) findViewById(R.id.statename);
        capital = (TextView) findViewById(R.id.capital);
        cm = (TextView) findViewById(R.id.cm);
        rulingparty = (TextView) findViewById(R.id.rulingparty);
        governor = (TextView) findViewById(R.id.governor);
        largestcity = (TextView) findViewById(R.id.largestcity);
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

            // Any JSON that uses StateModel's key names works here; fields missing from it stay
            // null, and their views show empty text.
            stateModel = new Gson().fromJson(modelJson, StateModel.class);

            Log.d("URL", String.valueOf(stateModel.getUrl()));


            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            getSupportActionBar().setTitle(stateModel.getStatename());

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // The image loads asynchronously, so it may appear after the text fields below are
            // already filled.
            Picasso.with(this).load(stateModel.getUrl()).into(mapicon);
            statename.setText(stateModel.getStatename());
            capital.setText(stateModel.getCapital());
            cm.setText(stateModel.getCm());
            rulingparty.setText(stateModel.getRulingparty());
            governor.setText(stateModel.getGovernor());
            largestcity.setText(stateModel.getLargestcity());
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
