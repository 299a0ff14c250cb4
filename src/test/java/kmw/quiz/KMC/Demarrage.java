package kmw.quiz.KMC;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Lance l'application dans Robolectric comme un téléphone : l'activité MAIN/LAUNCHER du manifeste,
 * la fin du splash, puis l'écran qu'il demande. Chaque écran est nommé et photographié dans
 * target/. Ce n'est pas un test : mvn test -Dtest=Demarrage
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Demarrage {

	@Test
	public void demarrer() throws Exception {
		Intent lanceur = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(lanceur, 0).get(0);
		Activity ecran = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), lanceur).setup().get();
		photographier(ecran);
		// Le splash dure environ cinq secondes avant de demander l'écran suivant.
		Intent suivant = null;
		for (int attente = 0; suivant == null && attente < 200; attente++) {
			Thread.sleep(100);
			suivant = shadowOf(ecran).getNextStartedActivity();
		}
		photographier(Robolectric.buildActivity(Class.forName(suivant.getComponent().getClassName()).asSubclass(Activity.class), suivant).setup().get());
	}

	static void photographier(Activity ecran) throws Exception {
		View vue = ecran.getWindow().getDecorView();
		Bitmap image = Bitmap.createBitmap(vue.getWidth(), vue.getHeight(), Bitmap.Config.ARGB_8888);
		vue.draw(new Canvas(image));
		String nom = ecran.getClass().getSimpleName();
		File fichier = new File("target/ecran-" + nom + ".png");
		try (FileOutputStream sortie = new FileOutputStream(fichier)) {
			image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		System.out.println("Écran affiché : " + nom + " (" + fichier + ")");
	}
}
