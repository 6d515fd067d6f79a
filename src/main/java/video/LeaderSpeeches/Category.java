/*
 * Shows a fixed list of three speaker names; tapping one opens Videolist with that name as the
 * "category" extra and advances the shared ad counter, while the Up arrow just finishes the
 * screen.
 */
package video.LeaderSpeeches;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class Category extends AppCompatActivity  implements AdapterView.OnItemClickListener{
	private ListView listview;
	CategoryAdpter adpter;
	ArrayList<String> aryList;
	myApp mApp;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category);
		listview=findViewById(R.id.listviewCategory);
		listview.setOnItemClickListener(this);
		mApp=(myApp)getApplicationContext();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The list is kept in a field because onItemClick maps the tapped position back to the
		// same label, so the order here is the order shown.
		aryList=new ArrayList<String>(){{
			add("APJ Abdul Kalam Speech");
			add("Donald Trump Speech");
			add("Narendra Modi's Speech");
		}};
		adpter=new CategoryAdpter(getApplicationContext(),aryList);
		listview.setAdapter(adpter);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent=new Intent(this,Videolist.class);
		intent.putExtra("category",aryList.get(position));
		// Incrementing here flips the parity that Home and DetailList test before trying an
		// interstitial.
		mApp.adcounterGlobal++;
		startActivity(intent);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}
}
