package kmw.quiz.KMC;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Ecran d'accueil ouvert par le Splash : un bouton pour jouer, un pour les statistiques et un
 * pour les préférences.
 */
public class Accueil extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accueil);
		findViewById(R.id.jouer).setOnClickListener(this);
		findViewById(R.id.statistiques).setOnClickListener(this);
		findViewById(R.id.preferences).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Chaque bouton ouvre son écran.
		switch(v.getId()){
		case R.id.jouer:
			startActivity(new Intent(this, Quiz.class));
			break;
		case R.id.statistiques:
			startActivity(new Intent(this, Statistik.class));
			break;
		case R.id.preferences:
			startActivity(new Intent(this, Pref.class));
			break;
		default:
			break;
		}
	}
}
