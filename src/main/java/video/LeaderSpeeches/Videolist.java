/*
 * Fetches one category's videos from a web API into app-wide lists and shows all of them, the
 * favourites or search matches in a ListView. callApinew runs on create and fills mApp.aryList
 * with every video and mApp.aryCompare with those whose url matches an entry in mApp.aryFav. The
 * radio group and the search view swap the adapter among aryList, aryCompare and arySearch, while
 * isSearch and mApp.tabfav record which list is shown. onItemClick uses those flags to turn the
 * tapped row into an index in aryList, and callListing passes that index to DetailList, sometimes
 * after an interstitial ad.
 */
package video.LeaderSpeeches;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Videolist extends AppCompatActivity implements AdapterView.OnItemClickListener, SearchView.OnQueryTextListener {
    private ListView listview;
    SearchView searchView;
    myApp mApp;
    ListAdpter adpter;
    /**
     * Static, so every instance of this screen shares the one dialog that callApinew last created.
     */
    private static ProgressDialog progressDialog;
    /**
     * True while the list shows arySearch; picking either radio button sets it back to false.
     */
    boolean isSearch;
    private RadioGroup radioGroup1;
    private ImageView imgBg;
    private AdView mAdView;
    /**
     * Index in mApp.aryList of the tapped video. It is set before callListing runs and may be read
     * later, when the ad's close callback fires.
     */
    int retval;
    /**
     * Matches from the latest search, holding the same Model objects as mApp.aryList.
     */
    ArrayList<Model> arySearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);

        isSearch = false;
        listview = findViewById(R.id.listview);
        radioGroup1 = findViewById(R.id.radioGroup1);
        imgBg = findViewById(R.id.imgbg);
        imgBg.setImageResource(R.drawable.bg);
        mApp = (myApp) getApplicationContext();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listview.setOnItemClickListener(this);
        // The screen opens on the all-videos tab.
        mApp.tabfav = false;

        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioAllSms:
                        isSearch = false;
                        mApp.tabfav = false;
                        AllVideos();
                        break;

                    case R.id.radioFavSms:
                        isSearch = false;
                        mApp.tabfav = true;
                        favoriteVideos();
                        break;
                }
            }
        });
        callApinew();
    }

    /**
     * Runs after onCreate and again after returning from DetailList, so the shown list is rebuilt
     * from the shared lists each time. A radio index of 0 selects all videos, and any other index
     * selects favourites.
     */
    protected void onResume() {
        super.onResume();
        int x = radioGroup1.indexOfChild(findViewById(radioGroup1.getCheckedRadioButtonId()));
        Log.d("asdasasdas", String.valueOf(x));

        // A search result stays on screen across a trip to the detail screen.
        if (isSearch) {
            ListAdpter adpter = new ListAdpter(getApplicationContext(), arySearch);
            listview.invalidateViews();
            listview.setAdapter(adpter);
        } else {
            if (x == 0) {
                AllVideos();
                radioGroup1.check(R.id.radioAllSms);
            } else {
                favoriteVideos();
                radioGroup1.check(R.id.radioFavSms);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);
        return true;
    }

    /**
     * The row position only indexes the list that is shown, so each branch converts it to an index
     * in aryList. For example, row 2 of the favourites list becomes the index of that same Model
     * object in aryList.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (isSearch) {
            Model m = arySearch.get(i);
            retval = mApp.aryList.indexOf(m);

            // The counter rises once per opened video, so counts 0, 2, 4 try an ad first and
            // counts 1, 3 open the detail screen directly.
            if (mApp.adcounterGlobal % 2 == 0) {
                showInterstitial();
                // The listener is set after show, and the detail screen opens only when the ad is
                // closed.
                mApp.mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                    }

                    public void onAdClosed() {
                        Log.e("close", "close");
                        callListing();
                    }
                });
            } else {
                callListing();
            }
        } else {
            if (mApp.tabfav) {
                Model m = mApp.aryCompare.get(i);
                retval = mApp.aryList.indexOf(m);

                if (mApp.adcounterGlobal % 2 == 0) {
                    showInterstitial();
                    mApp.mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                        }

                        public void onAdClosed() {
                            Log.e("close", "close");
                            callListing();
                        }
                    });
                } else {
                    callListing();
                }
            } else {
                // The all-videos tab shows aryList itself, so the row position is already the
                // right index.
                retval = i;

                if (mApp.adcounterGlobal % 2 == 0) {
                    showInterstitial();
                    mApp.mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                        }

                        public void onAdClosed() {
                            Log.e("close", "close");
                            callListing();
                        }
                    });
                } else {
                    callListing();
                }
            }
        }
    }

    void AllVideos() {
        Log.d("arry list count =====", "" + mApp.aryList.size());
        mApp.tabfav = false;
        ListAdpter adpter = new ListAdpter(getApplicationContext(), mApp.aryList);
        listview.invalidateViews();
        listview.setAdapter(adpter);
    }

    void favoriteVideos() {
        mApp.tabfav = true;
        // With no favourites, a null adapter empties the list and a toast explains why.
        if (mApp.aryCompare.size() > 0) {
            ListAdpter adpter = new ListAdpter(getApplicationContext(), mApp.aryCompare);
            listview.invalidateViews();
            listview.setAdapter(adpter);
        } else {
            Toast.makeText(getApplicationContext(), "No Videos Found in Favorited", Toast.LENGTH_SHORT).show();
            listview.invalidateViews();
            listview.setAdapter(null);
        }

    }

    /**
     * Each call creates a new ad object and replaces the previous one in mApp, then starts loading
     * it so it may be ready by the next even count.
     */
    void loadInterAd() {
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();
        mApp.mInterstitialAd = new InterstitialAd(Videolist.this);
        mApp.mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mApp.mInterstitialAd.loadAd(adRequest);
    }

    private void showInterstitial() {
        // If the ad is not yet loaded, the detail screen opens at once instead of waiting.
        if (mApp.mInterstitialAd.isLoaded()) {
            mApp.mInterstitialAd.show();
        } else {
            callListing();
        }
    }

    /**
     * Loads the next ad and advances the counter before opening DetailList with retval under
     * "Position".
     */
    public void callListing() {
        loadInterAd();
        mApp.adcounterGlobal++;
        Intent in = new Intent(Videolist.this, DetailList.class);
        in.putExtra("Position", retval);
        startActivity(in);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filters the full aryList on each query, not the previous results. Submit also clears
        // focus, which closes the keyboard.
        arySearch = filter(mApp.aryList, query);
        isSearch = true;
        ListAdpter adpter = new ListAdpter(getApplicationContext(), arySearch);
        listview.invalidateViews();
        listview.setAdapter(adpter);
        searchView.clearFocus();
        return true;
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query matches every video, since every name contains the empty string.
        arySearch = filter(mApp.aryList, newText);
        isSearch = true;
        ListAdpter adpter = new ListAdpter(getApplicationContext(), arySearch);
        listview.invalidateViews();
        listview.setAdapter(adpter);
        return true;
    }

    private ArrayList<Model> filter(ArrayList<Model> models, String query) {
        // Case-insensitive substring match on the name. For example, "gan" matches "Gandhi
        // Speech".
        final String lowerCaseQuery = query.toLowerCase();
        final ArrayList<Model> filteredModelList = new ArrayList<>();
        for (Model model : models) {
            final String text = model.name.toLowerCase();

            if (text.contains(lowerCaseQuery)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    void callApinew() {
        // Clearing both lists first keeps a reload from adding each video twice.
        mApp.aryList.clear();
        mApp.aryCompare.clear();

        progressDialog = new ProgressDialog(Videolist.this);
        // The dialog cannot be dismissed by the user; only the response or error handler closes
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setProgress(0);
        progressDialog.show();

        // The launching intent must carry a "category" extra, which is appended to the base URL.
        String str = getIntent().getExtras().getString("category");
        String apiUrl = getString(R.string.apiUrl) + str;
        // Only spaces are encoded. For example, "World Leaders" becomes "World%20Leaders".
        apiUrl = apiUrl.replace(" ", "%20");


        StringRequest strReq = new StringRequest(Request.Method.GET,
                apiUrl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The response must be an object whose "data" array holds items with "name",
                    // "url" and "description"; a missing field throws JSONException.
                    JSONObject json = new JSONObject(response);
                    JSONArray jArray1 = json.getJSONArray("data");
                    Log.d("ary count --- ", "" + jArray1.length());

                    for (int i = 0; i < jArray1.length(); i++) {
                        Model model = new Model();
                        JSONObject jsnobj = jArray1.getJSONObject(i);
                        model.name = jsnobj.getString("name");
                        model.id = jsnobj.getString("url");
                        model.Desc = jsnobj.getString("description");

                        // Favourites are matched by id, which holds the "url" field. The break
                        // adds each video to aryCompare at most once.
                        for (int j = 0; j < mApp.aryFav.size(); j++) {
                            Model mFav = mApp.aryFav.get(j);
                            if (mFav.id.equals(model.id)) {
                                Log.d("Exist in Fav", "==========");
                                mApp.aryCompare.add(model);
                                break;
                            } else {
                                Log.d("not Exist in Fav", "=======");
                            }
                        }
                        // Every video goes into aryList whether or not it is a favourite, so after
                        // a load aryCompare holds only entries that are also in aryList.
                        mApp.aryList.add(model);
                    }

                    Log.d("arry list count =====", "" + mApp.aryList.size());
                    // The list is first shown here because onResume may already have run while
                    // aryList was still empty.
                    adpter = new ListAdpter(getApplicationContext(), mApp.aryList);
                    listview.setAdapter(adpter);
                    progressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse error, entries read before the bad item stay in the shared lists.
                    progressDialog.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the dialog closes and the lists stay empty.
                progressDialog.dismiss();
            }
        });

        // One queue serves every opening of this screen.
        if (mApp.queue == null) {
            mApp.queue = Volley.newRequestQueue(getApplicationContext());
        }
        mApp.queue.add(strReq);
    }
}
