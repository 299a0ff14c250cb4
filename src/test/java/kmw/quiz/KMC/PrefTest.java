/*
 * Drives the preference screen through its list: a click on a row opens that row's dialog, and a
 * click on a dialog button closes it. The tests check that there are exactly two rows, the About
 * dialog's title, text and icon, that its value is stored only on the positive button, and the
 * How-to-play text.
 */
package kmw.quiz.KMC;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrefTest {

	/**
	 * JUnit creates a new instance for each test method, so every test gets a freshly built
	 * activity.
	 */
	Pref pref = Robolectric.buildActivity(Pref.class).setup().get();

	AlertDialog ouvrir(int rang) {
		shadowOf(pref.getListView()).performItemClick(rang);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void fermer(AlertDialog boite, int bouton) {
		boite.getButton(bouton).performClick();
		// Runs pending main-looper work so that whatever the button click queued has finished
		// before the preferences are read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void lEcranListeAProposEtCommentJouer() {
		ListAdapter liste = pref.getListView().getAdapter();
		assertEquals(2, liste.getCount());
		assertTrue(liste.getItem(0) instanceof AproposPreferenceDialog);
		assertTrue(liste.getItem(1) instanceof HTPPreferenceDialog);
	}

	@Test
	public void aProposMontreSonTexteEtNEnregistreQueSurConfirmation() {
		SharedPreferences valeurs = PreferenceManager.getDefaultSharedPreferences(pref);
		AlertDialog boite = ouvrir(0);
		assertEquals(pref.getString(R.string.apropos), shadowOf(boite).getTitle().toString());
		assertEquals(pref.getString(R.string.textApropos), boite.getListView().getAdapter().getItem(0));
		assertEquals(R.drawable.ic_launcher, shadowOf(((ImageView) boite.findViewById(android.R.id.icon)).getDrawable()).getCreatedFromResId());
		fermer(boite, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(valeurs.contains("apropos"));

		fermer(ouvrir(0), DialogInterface.BUTTON_POSITIVE);
		// After the positive button the key holds 0; the -1 fallback shows the key was actually
		// written rather than defaulted.
		assertEquals(0, valeurs.getInt("apropos", -1));
	}

	@Test
	public void commentJouerMontreLaRegle() {
		assertEquals(pref.getString(R.string.textaccueil), ouvrir(1).getListView().getAdapter().getItem(0));
	}
}
