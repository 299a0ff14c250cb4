/*
 * A settings screen whose preferences are loaded from the activity_pref XML resource when the
 * activity is created.
 */
package kmw.quiz.KMC;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public class Pref extends PreferenceActivity {

	SharedPreferences pref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.activity_pref);

	}

}
