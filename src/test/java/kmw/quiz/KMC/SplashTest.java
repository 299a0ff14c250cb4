package kmw.quiz.KMC;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void leSplashOuvreAccueil() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// actif à faux abrège l'attente, comme le prévoit la boucle du splash.
		splash.actif = false;
		Intent suivant = null;
		for (int attente = 0; suivant == null && attente < 50; attente++) {
			Thread.sleep(100);
			suivant = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(Accueil.class.getName(), suivant.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
