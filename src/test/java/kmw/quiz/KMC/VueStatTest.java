/*
 * Builds VueStat directly from a stats list, a total of 43 questions and optional attributes, then
 * checks its paint colours, its measured size and that it draws. The paint fields are private, so
 * the test reads them by reflection.
 */
package kmw.quiz.KMC;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VueStatTest {

	ArrayList<Stats> joue = new ArrayList<Stats>();

	VueStat vue(AttributeSet attrs) {
		// The list is shared by the test instance, so each call adds one played row (oid 0, one
		// fault, played twice), and a second call in the same test sees two rows.
		joue.add(new Stats(new String[] { "0", "1", "2" }));
		return new VueStat(RuntimeEnvironment.getApplication(), joue, 43, attrs);
	}

	int couleur(VueStat vue, String pinceau) throws Exception {
		// A misspelt field name makes getDeclaredField throw NoSuchFieldException, which fails the
		// test.
		Field champ = VueStat.class.getDeclaredField(pinceau);
		champ.setAccessible(true);
		return ((Paint) champ.get(vue)).getColor();
	}

	@Test
	public void lesCouleursViennentDesAttributsOuRetombentSurNoirVertRouge() throws Exception {
		// With only couleurVerte given, even that value goes unused: all three paints keep black,
		// green and red.
		VueStat parDefaut = vue(Robolectric.buildAttributeSet().addAttribute(R.attr.couleurVerte, "#ffffffff").build());
		assertEquals(Color.BLACK, couleur(parDefaut, "mPaintOne"));
		assertEquals(Color.GREEN, couleur(parDefaut, "mPaintTwo"));
		assertEquals(Color.RED, couleur(parDefaut, "mPaintThree"));

		VueStat donnees = vue(Robolectric.buildAttributeSet().addAttribute(R.attr.couleurNoire, "#ff0000ff")
				.addAttribute(R.attr.couleurVerte, "#ff00ff00").addAttribute(R.attr.couleurRouge, "#ffff0000").build());
		assertEquals(0xff0000ff, couleur(donnees, "mPaintOne"));
		assertEquals(0xff00ff00, couleur(donnees, "mPaintTwo"));
		assertEquals(0xffff0000, couleur(donnees, "mPaintThree"));
	}

	@Test
	public void laVuePrendLaTailleDonneeOuLaMoitieDeLEcran() {
		VueStat vue = vue(null);
		// EXACTLY 200 fixes the width, and AT_MOST 100 caps the height, which ends at exactly 100.
		vue.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST));
		assertEquals(200, vue.getMeasuredWidth());
		assertEquals(100, vue.getMeasuredHeight());

		int libre = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		// With no constraint on either axis, the view takes half the display in each direction; a
		// 320-pixel-wide display, for example, gives a width of 160.
		vue.measure(libre, libre);
		assertEquals(vue.getResources().getDisplayMetrics().widthPixels / 2, vue.getMeasuredWidth());
		assertEquals(vue.getResources().getDisplayMetrics().heightPixels / 2, vue.getMeasuredHeight());
	}

	@Test
	public void laVueSeDessineAvecOuSansQuestionJouee() {
		VueStat vue = vue(null);
		vue.layout(0, 0, 200, 100);
		vue.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
		// After layout at 200×100, the grid length equals the full width, and the step is the
		// integer division 200 / 43 = 4 pixels per question.
		assertEquals(200f, vue.getLgrille(), 0);
		assertEquals(200 / 43, vue.getStep());

		// An empty stats list must draw without throwing; the test has no assertion, so any
		// exception fails it.
		VueStat sansJeu = new VueStat(RuntimeEnvironment.getApplication(), new ArrayList<Stats>(), 43, null);
		sansJeu.layout(0, 0, 200, 100);
		sansJeu.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
	}
}
