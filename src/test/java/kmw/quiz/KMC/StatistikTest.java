/*
 * Writes stats rows straight to the store, then opens the statistics screen from the home screen's
 * button. It reads the chart parameters the activity exposes as fields, its summary text, its
 * paging buttons and its share button. With no saved token, sharing ends in a no-internet toast.
 * With a token, the test rebuilds the feed request from the log lines that Facebook.dialog writes
 * under the tag Facebook.
 */
package kmw.quiz.KMC;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatistikTest {

	Context contexte = RuntimeEnvironment.getApplication();
	Questionsmanager db = new Questionsmanager(contexte);

	/** Les statistiques telles que le bouton de l'accueil les ouvre. */
	Statistik ouvrir() {
		Accueil accueil = Robolectric.buildActivity(Accueil.class).setup().get();
		accueil.findViewById(R.id.statistiques).performClick();
		return Robolectric.buildActivity(Statistik.class, shadowOf(accueil).getNextStartedActivity()).setup().get();
	}

	/**
	 * Inserts one answer for question oid with the given fault count, then closes the test's
	 * handle before the activity opens.
	 */
	void reponse(int oid, int nbrfaux) {
		Stats stat = new Stats();
		stat.setOid(oid);
		stat.setNbrfaux(nbrfaux);
		db.insertStats(stat);
		db.close();
	}

	String commentaire(Statistik statistik) {
		return ((TextView) statistik.findViewById(R.id.commentaire)).getText().toString();
	}

	@Test
	public void sansResultatLeGraphiqueEstVideEtLaReussiteAZero() {
		Statistik statistik = ouvrir();
		// With no rows, the chart holder still has one child, the label string is empty, and the
		// success rate reads 0.0 %.
		assertEquals(1, ((LinearLayout) statistik.findViewById(R.id.vueStat)).getChildCount());
		assertEquals("", statistik.XAXIS_LABELS);
		assertTrue(commentaire(statistik).contains("réussite est de : 0.0 %"));
	}

	@Test
	public void uneBarreEmpileeParQuestionEtLeBilanDeToutesLesReponses() {
		reponse(0, 1);
		reponse(0, 0);
		reponse(0, 0);
		reponse(4, 0);
		Statistik statistik = ouvrir();
		// Four answers over ids 0 and 4 give two bars labelled 1 and 5, each id plus one. Series 1
		// holds the faults per question (1 and 0), series 2 the answers without a fault (2 and 1).
		assertEquals("1|5", statistik.XAXIS_LABELS);
		assertEquals("1|0", statistik.SERIE_DATA_1);
		assertEquals("2|1", statistik.SERIE_DATA_2);
		assertEquals("TRUE", statistik.cha.build(false, false).getParameter("BARCHART_CUMULATIVE"));
		String bilan = commentaire(statistik);
		assertTrue(bilan, bilan.contains("question n°2!!"));
		// Three of the four answers have no fault, which gives 75.0 %.
		assertTrue(bilan, bilan.contains("75.0 % pour 4 réponse(s)"));
	}

	@Test
	public void lesPagesVontDeDixEnDixSansSortirDeLaListe() {
		// 23 questions answered once each fill three pages of 10, 10 and 3.
		for (int oid = 0; oid < 23; oid++) {
			reponse(oid, 0);
		}
		Statistik statistik = ouvrir();
		View precedent = statistik.findViewById(R.id.precedent), suivant = statistik.findViewById(R.id.suivant);
		assertEquals(View.VISIBLE, precedent.getVisibility());
		List<String> pages = new ArrayList<String>();
		pages.add(statistik.XAXIS_LABELS);
		// The screen opens on the last page. Three Previous clicks reach the first page, where the
		// third click changes nothing; three Next clicks then return to the last page, where the
		// third also stays put.
		for (View bouton : new View[] { precedent, precedent, precedent, suivant, suivant, suivant }) {
			bouton.performClick();
			pages.add(statistik.XAXIS_LABELS);
		}
		String debut = "1|2|3|4|5|6|7|8|9|10", milieu = "11|12|13|14|15|16|17|18|19|20", fin = "21|22|23";
		assertEquals(List.of(fin, milieu, debut, debut, milieu, fin, fin), pages);
		// Paging replaces the chart rather than adding one, so the holder keeps a single child.
		assertEquals(1, ((LinearLayout) statistik.findViewById(R.id.vueStat)).getChildCount());
	}

	@Test
	public void partagerSansSessionPreventQuInternetManque() {
		ouvrir().findViewById(R.id.publier2).performClick();
		// With no access token stored, sharing ends in the no-internet toast.
		assertEquals("Impossible d'accéder à internet", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void partagerAvecUnJetonEnregistreDemandeLaBoiteFeed() {
		// Ce qu'une autorisation réussie laisse dans les préférences de Statistik.
		contexte.getSharedPreferences("Statistik", Context.MODE_PRIVATE).edit().putString("access_token", "jeton").commit();
		Statistik statistik = ouvrir();
		statistik.findViewById(R.id.publier2).performClick();
		List<String> demande = new ArrayList<String>();
		// Facebook.dialog logs each parameter as action, key and value; the description must match
		// the summary text shown on the screen.
		for (ShadowLog.LogItem ligne : ShadowLog.getLogsForTag("Facebook")) {
			demande.add(ligne.msg);
		}
		assertTrue(demande.contains("feed name= QuizIvoire Know My Country"));
		assertTrue(demande.contains("feed caption=By Auteur-X"));
		assertTrue(demande.contains("feed description=" + commentaire(statistik)));
		assertTrue(demande.contains("feed link=http://www.facebook.com/games/quizzivoire"));
		assertTrue(demande.contains("feed picture=http://images.example/QuizIvoire/Images/QuizIvoire.jpg"));
		// No toast at all shows that sharing did not fall back to the no-internet message.
		assertEquals(null, ShadowToast.getTextOfLatestToast());
	}
}
