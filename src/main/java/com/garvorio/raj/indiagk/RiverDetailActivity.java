/*
 * Shows one river's details. onCreate takes the JSON string stored under the "restaurantModel"
 * extra and turns it into a RiverModel with Gson. It then copies the name, length, origin, end and
 * touching states into text views, and also uses the name as the toolbar title. The view lookups
 * must come after setContentView, and every later step runs only when the intent carries extras.
 */
package com.garvorio.raj.indiagk;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;

public class RiverDetailActivity extends AppCompatActivity {

    /**
     * Each view shows the RiverModel getter of the same meaning; all of them stay empty if the
     * activity starts without extras.
     */
    TextView rivername, touchingstates, length, originates, ends;

    RiverModel riverModel;

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_river_detail);

        rivername = (TextView) findViewById(R.id.rivername);
        length = (TextView) findViewById(R.id.length);
        originates = (TextView) findViewById(R.id.originates);
        ends = (TextView) findViewById(R.id.ends);
        touchingstates = (TextView) findViewById(R.id.touchingstates);


        Bundle bundle = getIntent().getExtras();

        // Without extras the views stay blank and the toolbar is never made the action bar, so
        // getSupportActionBar is only called inside this branch.
        if (bundle != null) {

            String modelJson = bundle.getString("restaurantModel");
            Log.d("MODEL", modelJson);

            riverModel = new Gson().fromJson(modelJson, RiverModel.class);

            Log.d("URL", String.valueOf(riverModel.getRivername()));


            toolbar = (Toolbar) findViewById(R.id.toolbar);
            // The toolbar has to become the action bar before the title and the up arrow below are
            // set through getSupportActionBar.
            setSupportActionBar(toolbar);

            getSupportActionBar().setTitle(riverModel.getRivername());

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            rivername.setText(riverModel.getRivername());
            length.setText(riverModel.getLength());
            originates.setText(riverModel.getOriginatesfrom());
            touchingstates.setText(riverModel.getTouchingstates());
            ends.setText(riverModel.getEnds());

        }
    }
}
