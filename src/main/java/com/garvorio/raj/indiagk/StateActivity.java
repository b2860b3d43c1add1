/*
 * Lists states fetched from a remote JSON file and opens a detail screen for the tapped one.
 * onCreate sets up the RecyclerView and starts a JSONTask. Its doInBackground downloads and parses
 * the file off the main thread, and its onPostExecute runs back on the main thread. There it
 * either builds a StateAdapter over the parsed list and wires a tap handler, or shows a toast when
 * the result is null. The adapter rows and the tap handler use the same list, so a tapped position
 * maps straight to its StateModel, which is then passed on as JSON.
 */
package com.garvorio.raj.indiagk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StateActivity extends AppCompatActivity {

    Context context;
    /**
     * Loading indicator; it is hidden only when a non-null list arrives, so after a failed fetch
     * it stays on screen.
     */
    AVLoadingIndicatorView avi;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;

    /**
     * This is the address of the json data we will fetch from
     */
    private final String URL_TO_HIT = "http://gk-data.example/india_gk/state/india_states.json";

    String email = null;

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state);

        context = this;

        avi = (AVLoadingIndicatorView) findViewById(R.id.avi);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Lets the RecyclerView skip re-measuring itself when item contents change, since its size
        // does not depend on them.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Starts the download once the view exists. The results land in onPostExecute, which uses
        // recyclerView and avi, so those are assigned above first.
        new JSONTask().execute(URL_TO_HIT);


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("States");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }


    /**
     * Takes the URL as its first argument and hands the parsed list, or null on failure, to
     * onPostExecute on the main thread.
     */
    public class JSONTask extends AsyncTask<String, String, ArrayList<StateModel>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<StateModel> doInBackground(String... params) {

            HttpURLConnection connection = null;
            BufferedReader reader = null;



            try {
                // Only params[0] is read; onCreate executes the task with exactly one URL.
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();


                InputStream stream = connection.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));

                StringBuilder buffer = new StringBuilder();

                String line = "";
                // Lines are joined with no separator, which keeps the JSON valid because line
                // breaks between tokens are only whitespace.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }

                String finalJson = buffer.toString();
                Log.d("JSON",finalJson);

                //parent json object
                JSONObject parentObject = new JSONObject(finalJson);

                //parent json array
                JSONArray parentArray = parentObject.getJSONArray("india");

                // The file must be an object whose "india" key holds an array of objects, and a
                // missing key or a non-object element throws JSONException. Each element is
                // re-serialised with toString and read by Gson, so its keys map onto StateModel
                // fields by name. An empty array gives an empty list, not null.
                ArrayList<StateModel> stateModels
                        = new ArrayList<>();

                //Gson object
                Gson gson = new Gson();

                //traversing through the JSON array
                for (int i = 0; i < parentArray.length(); i++) {

                    //initializing state model object
                    StateModel stateModel = gson.fromJson(parentArray.getJSONObject(i).toString(), StateModel.class);

                    //adding the state model object to the list
                    stateModels.add(stateModel);
                }

                // Returning here still runs the finally block, which disconnects and closes the
                // reader.
                return stateModels;

            } catch (MalformedURLException e) {
                // Each handler only prints the trace and falls through, after the finally block,
                // to the null return.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Either may still be null if the failure came before it was assigned, hence the
                // checks.
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Null is the failure signal that onPostExecute tests to choose the toast branch.
            return null;
        }

        @Override
        protected void onPostExecute(final ArrayList<StateModel> result) {
            super.onPostExecute(result);

            // An empty but non-null list also takes this branch: the adapter gets zero rows, the
            // indicator hides and no toast appears.
            if(result != null) {
                // The adapter and the click handler share result, so row n on screen is
                // result.get(n).
                StateAdapter adapter = new StateAdapter(StateActivity.this, result);
                recyclerView.setAdapter(adapter);

                avi.hide();

                adapter.notifyDataSetChanged();
                // The touch listener is added once, because onCreate executes one task and
                // onPostExecute runs once for it.
                recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new ClickListener() {
                    @Override
                    public void onClick(View view, int position) {

                        StateModel stateModel = result.get(position);

                        Intent intent = new Intent(StateActivity.this, StateDetailActivity.class);
                        // The state travels as a JSON string under the "restaurantModel" key,
                        // which StateDetailActivity parses back into a new StateModel with Gson.
                        intent.putExtra("restaurantModel", new Gson().toJson(stateModel));

                        startActivity(intent);
                    }

                    @Override
                    public void onLongClick(final View view, final int position) {

                    }
                }));
            } else {
                // Reached when doInBackground returned null; the loading indicator is left visible
                // in this case.
                Toast toast = Toast.makeText(getApplicationContext(), "Not able to fetch data from server, please check connection.", Toast.LENGTH_SHORT);
                View toastView = toast.getView();

                //Replaces the background of the Toast
                toastView.setBackgroundResource(R.drawable.toast);

                toast.setView(toastView);
                toast.show();
            }
        }
    }

    /**
     * Binds each StateModel to a row that shows a circular icon loaded from its url and the state
     * name.
     */
    private class StateAdapter extends RecyclerView.Adapter<StateAdapter.ViewHolder> {

        private ArrayList<StateModel> itemsArrayList;
        private final Context context;
        /**
         * Highest position animated so far by setAnimation; -1 means none yet, so position 0
         * qualifies on the first call.
         */
        private int lastPosition = -1;

        private LayoutInflater inflater;
        private int resource;

        public StateAdapter(Context context, ArrayList<StateModel> itemsArrayList) {
            this.itemsArrayList = itemsArrayList;
            this.context = context;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Because it is inflated with a null parent, the row's root layout parameters from XML
            // are not applied, and the layout manager's defaults are used.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row, null);
            ViewHolder viewHolder = new ViewHolder(view,context,itemsArrayList);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {

            StateModel model = itemsArrayList.get(position);

            // Picasso loads the icon asynchronously, and a new load into the same view of a
            // recycled holder replaces any request still pending for it.
            Picasso.with(StateActivity.this).load(model.getUrl()).into(holder.stateicon);
            holder.tvstatename.setText(model.getStatename());

            // With this flag set true, each bind plays slide_in_left on the row, including a
            // recycled row rebound while scrolling.
            boolean on_attach = true;

            if (on_attach) {
                Animation animation
                        = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                holder.itemView.startAnimation(animation);
            } else {
                Animation animation
                        = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
                holder.itemView.startAnimation(animation);
            }

        }

        @Override
        public int getItemCount() {
            // The row count is the size of the list passed to the constructor; the adapter never
            // changes that list.
            return itemsArrayList.size();
        }


        /**
         * Animates a row only the first time a position beyond lastPosition shows up. For example,
         * after positions 0 to 5 have shown (lastPosition 5), rebinding 3 does nothing, while 6
         * slides in and raises lastPosition to 6.
         */
        private void setAnimation(View viewToAnimate, int position) {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition) {
                Animation animation
                        = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }


        /**
         * Keeps the row's icon and name views so onBindViewHolder does not look them up on every
         * bind; it also holds the context and list given by onCreateViewHolder.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            public CircleImageView stateicon;
            public TextView tvstatename;

            ArrayList<StateModel> itemsArrayList = new ArrayList<>();
            Context mContext;

            public ViewHolder(View itemView,Context mContext,ArrayList<StateModel> itemsArrayList) {
                super(itemView);
                this.itemsArrayList = itemsArrayList;
                this.mContext = mContext;

                stateicon = (CircleImageView) itemView.findViewById(R.id.ivIcon);
                tvstatename = (TextView) itemView.findViewById(R.id.tvsoftwarename);
            }
        }
    }
}
