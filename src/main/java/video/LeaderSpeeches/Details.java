package video.LeaderSpeeches;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Plays the selected video and shows its description; "Position" indexes mApp.aryList.
 */
public class Details extends AppCompatActivity {
	Model model1;
	myApp mApp;
	int value;
	TextView txtTitle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		mApp=(myApp)getApplicationContext();
		txtTitle=findViewById(R.id.txtTitle);
		value=getIntent().getExtras().getInt("Position");
		model1=mApp.aryList.get(value);
		txtTitle.setText(model1.Desc);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(model1.name);
		setYoutubeVideo();

	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}

	private void setYoutubeVideo() {
		// The model id serves as the player's video id. A recreated screen gets its player back
		// from the fragment manager, so only a new one is added.
		CustomYoutubeFragment playerFragment=(CustomYoutubeFragment)getSupportFragmentManager().findFragmentById(R.id.frameYouTube);
		if (playerFragment==null){
			playerFragment=CustomYoutubeFragment.newInstance(model1.id);
			getSupportFragmentManager().beginTransaction().add(R.id.frameYouTube,playerFragment).commit();
		}
		playerFragment.init();
	}
}
