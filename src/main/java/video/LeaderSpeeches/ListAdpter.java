/*
 * Binds each Model to a freshly inflated row; one checked-change listener serves both boxes and
 * finds the row's model through the position stored as the box tag. getItem and getItemId return
 * null and 0, so callers must read models from the list directly. The context passed to the
 * constructor has to be the myApp application, because it is cast to that type.
 */
package video.LeaderSpeeches;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Rows for videos with favourite and share check boxes; this list's favourites live in
 * mApp.aryCompare, and with those of other categories are saved as JSON on every change.
 */
public class ListAdpter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener{
	private ArrayList<Model>ArySearch;
	/**
	 * Overwritten on every getView, so these only hold the last bound row's boxes; the handlers
	 * use the button passed in instead.
	 */
	CheckBox checkFav,checkShare;
	Context context;
	ArrayList<Model>arrayList;
	myApp mApp;
	public ListAdpter(Context context, ArrayList<Model> arylist) {
		this.context=context;
		arrayList=arylist;
		mApp=(myApp)context;
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The recycled view is ignored, so each call builds and binds a new row.
		view=LayoutInflater.from(context).inflate(R.layout.design,parent,false);
		Model model1=arrayList.get(position);
		ImageView imgThumb=view.findViewById(R.id.imgthumb);
		ImageView imgfline=view.findViewById(R.id.imageFirstline);
		ImageView imglline=view.findViewById(R.id.imagelastLine);
		imgfline.setImageResource(R.drawable.line);
		imglline.setImageResource(R.drawable.line);
		imgThumb.setImageResource(R.drawable.thm);
		String imgUrl="https://img.youtube.com/vi/"+model1.id+"/0.jpg";
		if (!imgUrl.isEmpty()){
			Picasso.with(context)
					.load(imgUrl)
					.placeholder(R.drawable.thm)
					.fit()
					.error(R.drawable.thm)
					.into(imgThumb);
		}

		TextView txt1=view.findViewById(R.id.txttitle);
		txt1.setText(model1.name);

		TextView txt2=view.findViewById(R.id.txtDesc);
		txt2.setText(model1.Desc);

		checkFav=view.findViewById(R.id.btnCheckFav);
		checkFav.setOnCheckedChangeListener(this);
		checkFav.setTag(position);

		checkShare=view.findViewById(R.id.btnCheckShare);
		checkShare.setOnCheckedChangeListener(this);
		checkShare.setTag(position);
		// Model has no equals override, so this matches only the same instance; Splash puts
		// identical instances in aryList and aryCompare.
		if (mApp.aryCompare.contains(model1) ){
			System.out.println("Data Exist(s) in scroll");
			// The listener is already attached, so checking a favourite here fires
			// setCheckFav(true), which sets the " Favorited" label, finds the model present and
			// rewrites the saved JSON; setChecked(false) on a new unchecked box changes nothing
			// and fires nothing.
			checkFav.setChecked(true);
		}
		else {
			checkFav.setChecked(false);//set it false, this condition reuired because it maintaing the checked
		}


		return view;
	}

	/**
	 * Only the app-wide list is replaced; getCount and getView keep reading the list passed to the
	 * constructor.
	 */
	public void refreshListItem(ArrayList<Model> videoDatas) {
		mApp.aryList=videoDatas;
		notifyDataSetChanged();
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		if (compoundButton.getId() == R.id.btnCheckFav) {
			setCheckFav(compoundButton, b);
		} else if(compoundButton.getId() == R.id.btnCheckShare){
			Log.d("Share","smsmsmsmsmsmsms");
			// Runs on both checking and unchecking the share box, since the new state is ignored.
			shareVideo(compoundButton);
		}
	}

	void shareVideo(CompoundButton compoundButton){
		Model model1=arrayList.get((Integer) compoundButton.getTag());

		final String shareApp=context.getString(R.string.shareApp);
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		// The chooser is started from the adapter's context, which callers give as the application
		// context, so the new-task flag is required.
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		shareIntent.setType("text/plain");
		String strShare="https://www.youtube.com/watch?v="+model1.id;

		shareIntent.putExtra(Intent.EXTRA_TEXT,strShare +"\nApp: "+ shareApp);
		Intent new_intent=Intent.createChooser(shareIntent, "Share via");
		new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(new_intent);
	}

	void setCheckFav(CompoundButton compoundButton,boolean b)
	{
		if(b){
			compoundButton.setText(" Favorited");
			Model model1=arrayList.get((Integer) compoundButton.getTag());
			if (mApp.aryCompare.contains(model1)){
				System.out.println("Data Exist(s)");
			}else{
				System.out.println("Not Exist(s)");
				mApp.aryCompare.add(model1);
			}

		}else{
			compoundButton.setText(" Favorite");
			Model model1=arrayList.get((Integer) compoundButton.getTag());
			// Unchecking needs the model in aryCompare: indexOf returns -1 otherwise, and
			// remove(-1) throws IndexOutOfBoundsException.
			int mainPosition=mApp.aryCompare.indexOf(model1);

			Log.d("Postion",""+mainPosition);

			mApp.aryCompare.remove(mainPosition);
			if (mApp.tabfav){

				notifyDataSetChanged();
			}
		}

		// Persist the favourites list
		SharedPreferences sharedPrefs;
		SharedPreferences.Editor editor;

		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
		editor=sharedPrefs.edit();
		Gson gson=new Gson();
		// aryFav keeps the favourites of other categories, those whose id is not in aryList, and
		// takes this list's from aryCompare. Videolist rebuilds aryCompare from aryFav on each load.
		ArrayList<Model> aryAllFav=new ArrayList<Model>();
		// Example: aryFav ids {a, x}, aryList ids {a, b} and aryCompare {b} keep x, drop a as
		// unfavourited here, then add b, giving {x, b}.
		for (Model mFav : mApp.aryFav){
			boolean shown=false;
			for (Model m : mApp.aryList){
				shown=shown || m.id.equals(mFav.id);
			}
			if (!shown){
				aryAllFav.add(mFav);
			}
		}
		aryAllFav.addAll(mApp.aryCompare);
		mApp.aryFav=aryAllFav;
		String json=gson.toJson(mApp.aryFav);
		editor.putString("PrefFavAryList",json);
		// commit writes synchronously, so the JSON is saved before the handler returns.
		editor.commit();
	}
}
