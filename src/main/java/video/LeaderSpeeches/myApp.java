/*
 * Holds state that lasts for the whole app process: the favourite, matched and full video lists,
 * the tab flag, the current ad, the tap counter and the request queue.
 */
package video.LeaderSpeeches;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class myApp extends Application {

    public ArrayList<Model> aryFav = new ArrayList<Model>();
    public ArrayList<Model> aryCompare = new ArrayList<Model>();
    public ArrayList<Model> aryList = new ArrayList<Model>();

    public boolean tabfav;
    public InterstitialAd mInterstitialAd;
    public int adcounterGlobal;
    public RequestQueue queue;

}
