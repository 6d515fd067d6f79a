/*
 * Restores the saved favourites from default shared preferences into mApp.aryFav, then opens Home
 * and finishes itself. callApinew fetches a JSON object whose "data" array lists videos and builds
 * a Model per entry into aryList. It adds those whose id matches a saved favourite to aryCompare,
 * then opens Home the same way.
 */
package video.LeaderSpeeches;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends AppCompatActivity {
	myApp mApp;
	private final int SPLASH_DISPLAY_LENGTH =1000;
	private ImageView imgicon;
	private static ProgressDialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		mApp= (myApp) getApplicationContext();
		imgicon=findViewById(R.id.imgicon);
		imgicon.setImageResource(R.drawable.playstoreicon);

		// Restore the saved favourites
		SharedPreferences sharedPrefs1;
		sharedPrefs1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		Gson gson1=new Gson();
		// Null comes back when nothing has been saved yet; Gson also yields null for null input,
		// which the check below turns into an empty list.
		String json1=sharedPrefs1.getString("PrefFavAryList",null);
		// The TypeToken keeps the ArrayList<Model> element type that erasure would drop, so Gson
		// builds Model objects rather than maps.
		Type type = new TypeToken<ArrayList<Model>>(){}.getType();

		// Only the saved favourites are filled here; aryList and aryCompare are filled by
		// callApinew.
		mApp.aryFav=gson1.fromJson(json1,type);

		if (mApp.aryFav==null){
			mApp.aryFav=new ArrayList<Model>();
		}

		Intent mainIntent = new Intent(Splash.this, Home.class);
		startActivity(mainIntent);
		finish();
	}

	void callApinew(){
		// Spaces in the configured URL are encoded as %20 before the request is built.
		String apiUrl=getString(R.string.apiUrl).replace(" ","%20");
		StringRequest strReq = new StringRequest(Request.Method.GET,
				apiUrl, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {

				try {

					JSONObject jsnObj = new JSONObject(response);
					JSONArray jArray1 = jsnObj.getJSONArray("data");
					Log.d("ary count --- ", ""+jArray1.length());
					for (int i = 0; i < jArray1.length(); i++) {
						Model model1 = new Model();
						JSONObject jsnobj =jArray1.getJSONObject(i);
						model1.name =jsnobj.getString("name");
						// The "url" field is stored as the id, which the other screens use as a
						// YouTube video id.
						model1.id = jsnobj.getString("url");
						model1.Desc = jsnobj.getString("description");



						// An entry is a favourite when its id matches a saved one; the new
						// instance, not the saved one, goes into aryCompare so identity checks
						// against aryList match.
						for (int pos=0;pos<mApp.aryFav.size();pos++){
							Model modelFav=mApp.aryFav.get(pos);
							if (modelFav.id.equals(model1.id)){
								Log.d("Exist in Fav","==========");
								mApp.aryCompare.add(model1);
								break;
							}else{
								Log.d("not Exist in Fav","=======");
							}
						}


						mApp.aryList.add(model1);


					}

					progressDialog.dismiss();
					Intent mainIntent = new Intent(Splash.this, Home.class);
					startActivity(mainIntent);
					finish();

				} catch (JSONException e) {

					// A missing key or malformed body lands here: entries parsed before the
					// failure stay in aryList, and the screen does not move on.
					e.printStackTrace();
				}
			}
		}, null);
		RequestQueue queue = Volley.newRequestQueue(this);
		queue.add(strReq);
	}

}
