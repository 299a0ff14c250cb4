/*
 * Checks that the splash opens the home screen once its wait ends, and that going Back and then
 * destroying it opens nothing. Both tests wait in real time with Thread.sleep rather than
 * advancing the looper clock.
 */
package kmw.quiz.KMC;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void leSplashOuvreAccueil() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Une attente nulle abrège le splash.
		splash.splashtime = 0;
		Intent suivant = null;
		// Polls every 100 ms for at most 50 tries, about five seconds, and stops as soon as an
		// intent appears.
		for (int attente = 0; suivant == null && attente < 50; attente++) {
			Thread.sleep(100);
			suivant = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(Accueil.class.getName(), suivant.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leSplashQuitteParRetourNOuvrePasAccueil() throws Exception {
		ActivityController<Splash> controleur = Robolectric.buildActivity(Splash.class).setup();
		Splash splash = controleur.get();
		splash.onBackPressed();
		controleur.pause().stop().destroy();
		// The wait is zeroed only after Back and destroy, so a missing intent after one second
		// shows that those steps, not a long wait, kept Accueil closed.
		splash.splashtime = 0;
		Thread.sleep(1000);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
