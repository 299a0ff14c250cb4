/*
 * Checks that each of the home screen's three buttons starts its own screen, pairing each button
 * with its expected activity by array index.
 */
package kmw.quiz.KMC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccueilTest {

	@Test
	public void chaqueBoutonOuvreSonEcran() {
		Accueil accueil = Robolectric.buildActivity(Accueil.class).setup().get();
		int[] boutons = { R.id.jouer, R.id.statistiques, R.id.preferences };
		Class<?>[] ecrans = { Quiz.class, Statistik.class, Pref.class };
		for (int i = 0; i < boutons.length; i++) {
			accueil.findViewById(boutons[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// launch caused by its own click.
			assertEquals(ecrans[i].getName(), shadowOf(accueil).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
