/*
 * Plays the quiz as a user would. Each test opens it from the home screen's Play button, picks a
 * question number, and taps letter buttons into the answer row. State flows through the shared
 * store, which tests change directly to unlock questions before relaunching. The tests cover
 * seeding of the 43 questions, shuffled letters, moving letters between rows, right and wrong
 * answers with their colours, stats and unlocks, the final congratulation dialog, the photo's link
 * to the open question's site, and the hint's scrolling.
 */
package kmw.quiz.KMC;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// Le texte mesuré comme sur un téléphone : l'indice dépasse sa zone et peut défiler.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizTest {

	/**
	 * This is the test's own handle on the store; the activity's writes are visible here, as the
	 * assertions made after each launch depend on.
	 */
	Questionsmanager db = new Questionsmanager(RuntimeEnvironment.getApplication());

	/** Le quiz tel que le bouton Jouer de l'accueil l'ouvre. */
	ActivityController<Quiz> lancer() {
		Accueil accueil = Robolectric.buildActivity(Accueil.class).setup().get();
		accueil.findViewById(R.id.jouer).performClick();
		// Quiz is built from the exact intent Accueil started, so it receives whatever that intent
		// carries.
		return Robolectric.buildActivity(Quiz.class, shadowOf(accueil).getNextStartedActivity()).setup();
	}

	LinearLayout zone(Quiz quiz, int id) {
		return (LinearLayout) quiz.findViewById(id);
	}

	Quiz ouvrirQuestion(int numero) {
		Quiz quiz = lancer().get();
		// On-screen question numbers start at 1 while child indexes start at 0: numero 1 clicks
		// child 0, which is question id 0.
		zone(quiz, R.id.Qlinearlayout).getChildAt(numero - 1).performClick();
		return quiz;
	}

	void deverrouiller(int oid) {
		Question question = db.getQuestions(oid);
		question.setVerou(1);
		// Sets the unlock flag on the row with this 0-based id, then closes the test's handle
		// before the next launch reads the row.
		db.updateQuestion(question);
		db.close();
	}

	/** Touche, dans l'ordre, une lettre proposée pour chaque caractère du mot. */
	void taper(Quiz quiz, String mot) {
		LinearLayout lettres = zone(quiz, R.id.plinearlayout);
		for (char c : mot.toCharArray()) {
			for (int i = 0; i < lettres.getChildCount(); i++) {
				Button lettre = (Button) lettres.getChildAt(i);
				// Letters are compared ignoring case. The first match is clicked and the inner
				// loop stops; because a clicked letter leaves this row, the two o's of sanogo land
				// on two different buttons.
				if (lettre.getText().toString().equalsIgnoreCase(String.valueOf(c))) {
					lettre.performClick();
					break;
				}
			}
		}
	}

	int couleurDe(Quiz quiz, int rang) {
		// This is the background of the answer letter at this position, which the tests expect to
		// be a ColorDrawable once the answer has been judged.
		return ((ColorDrawable) zone(quiz, R.id.rlinearlayout).getChildAt(rang).getBackground()).getColor();
	}

	@Test
	public void lePremierLancementRemplitLaBaseEtLeSecondGardeLesDeblocages() {
		// On first launch the store gets 43 questions, with id 0 unlocked and id 42 locked. There
		// is one number button per question inside a ScrollView, and a locked button is disabled
		// and shows the lock drawable.
		LinearLayout numeros = zone(lancer().get(), R.id.Qlinearlayout);
		assertEquals(43, db.getQuestionsCount());
		assertEquals(1, db.getQuestions(0).getVerou());
		assertEquals(0, db.getQuestions(42).getVerou());
		assertEquals(43, numeros.getChildCount());
		assertTrue(numeros.getParent() instanceof ScrollView);
		assertTrue(numeros.getChildAt(0).isEnabled());
		assertFalse(numeros.getChildAt(1).isEnabled());
		assertEquals(R.drawable.lock_orangei, shadowOf(numeros.getChildAt(1).getBackground()).getCreatedFromResId());

		// On a second launch after unlocking id 1, the count stays at 43 and the unlock survives,
		// so seeding is expected to leave existing rows as they are.
		deverrouiller(1);
		numeros = zone(lancer().get(), R.id.Qlinearlayout);
		assertEquals(43, db.getQuestionsCount());
		assertEquals(1, db.getQuestions(1).getVerou());
		assertTrue(numeros.getChildAt(1).isEnabled());
		assertFalse(numeros.getChildAt(2).isEnabled());
	}

	@Test
	public void ouvrirUneQuestionMontreSonLibelleSonIndiceSaPhotoEtSesLettresMelangees() {
		Quiz quiz = ouvrirQuestion(1);
		assertEquals("Qui est-ce?", ((TextView) quiz.findViewById(R.id.libel)).getText().toString());
		assertEquals(db.getQuestions(0).getIndice(), ((TextView) quiz.findViewById(R.id.description)).getText().toString());
		assertEquals(R.drawable.a1sanogo, shadowOf(((ImageView) quiz.findViewById(R.id.photo)).getDrawable()).getCreatedFromResId());
		LinearLayout lettres = zone(quiz, R.id.plinearlayout);
		char[] proposees = new char[lettres.getChildCount()];
		for (int i = 0; i < proposees.length; i++) {
			proposees[i] = ((Button) lettres.getChildAt(i)).getText().charAt(0);
		}
		char[] attendues = "sanogo".toCharArray();
		// Sorting both arrays compares the letters as multisets, so the shuffled order of the
		// buttons does not matter.
		Arrays.sort(proposees);
		Arrays.sort(attendues);
		assertEquals(new String(attendues), new String(proposees));
	}

	@Test
	public void uneLettreVaDansLaReponseEtEnRevientSansDepasserLaLongueur() {
		Quiz quiz = ouvrirQuestion(1);
		LinearLayout lettres = zone(quiz, R.id.plinearlayout), reponse = zone(quiz, R.id.rlinearlayout);
		taper(quiz, "s");
		assertTrue(reponse.getChildAt(0) instanceof ButtonAnim);
		assertEquals("s", ((Button) reponse.getChildAt(0)).getText().toString());
		// Of the six letters of sanogo, five remain proposed, and the answer row now holds a
		// ButtonAnim showing the letter that moved.
		assertEquals(5, lettres.getChildCount());

		// Clicking a letter in the answer row sends it back, leaving the answer empty and all six
		// letters proposed again.
		reponse.getChildAt(0).performClick();
		assertEquals(0, reponse.getChildCount());
		assertEquals(6, lettres.getChildCount());

		Button premiere = (Button) lettres.getChildAt(0);
		taper(quiz, "sanogo");
		// With the whole word typed, one more click on a button taken earlier from the proposals
		// leaves the answer at six letters, the length of sanogo.
		premiere.performClick();
		assertEquals(6, reponse.getChildCount());
	}

	@Test
	public void uneBonneReponseDebloqueLaSuivanteEtCompteUnSucces() {
		Quiz quiz = ouvrirQuestion(1);
		taper(quiz, "sanogo");
		// Index 5 is the sixth and last letter of sanogo.
		assertEquals(quiz.getResources().getColor(R.color.green), couleurDe(quiz, 5));
		assertEquals(quiz.getString(R.string.felicitation), ((TextView) quiz.findViewById(R.id.commentaire)).getText().toString());
		assertEquals(1, db.getQuestions(1).getVerou());
		assertTrue(zone(quiz, R.id.Qlinearlayout).getChildAt(1).isEnabled());
		List<Stats> stats = db.getAllStat();
		assertEquals(1, stats.size());
		assertEquals(0, stats.get(0).getOid());
		assertEquals(0, stats.get(0).getNbrfaux());
	}

	@Test
	public void laDerniereBonneReponseFeliciteDansUneBoite() {
		// The first launch seeds the store, so id 42, the 43rd and last question, exists when it
		// is unlocked.
		lancer();
		deverrouiller(42);
		Quiz quiz = ouvrirQuestion(43);
		taper(quiz, "fakhoury");
		// The dialog's first list item holds the end-of-game congratulation text.
		AlertDialog boite = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("BRAVO!!!", shadowOf(boite).getTitle().toString());
		assertEquals(quiz.getString(R.string.felicitationFin), boite.getListView().getAdapter().getItem(0));
	}

	@Test
	public void uneMauvaiseReponseCompteUneFauteEtNeDebloqueRien() {
		Quiz quiz = ouvrirQuestion(1);
		// These are the same letters as sanogo in another order, so the answer fills to its full
		// length and is judged wrong.
		taper(quiz, "ogonas");
		assertEquals(quiz.getResources().getColor(R.color.red), couleurDe(quiz, 0));
		assertTrue(((TextView) quiz.findViewById(R.id.commentaire)).getText().toString().startsWith("Réessayer"));
		assertEquals(0, db.getQuestions(1).getVerou());
		assertFalse(zone(quiz, R.id.Qlinearlayout).getChildAt(1).isEnabled());
		assertEquals(1, db.getAllStat().get(0).getNbrfaux());
	}

	String siteParLaPhoto(Quiz quiz) {
		quiz.findViewById(R.id.photo).performClick();
		AlertDialog boite = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Obtenir plus d'info pour répondre", shadowOf(boite).getTitle().toString());
		boite.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets pending main-looper work run before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent vue = shadowOf(quiz).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, vue.getAction());
		return vue.getDataString();
	}

	@Test
	public void laPhotoMeneAuSiteDeLaQuestionOuverte() {
		Quiz quiz = lancer().get();
		quiz.findViewById(R.id.photo).performClick();
		// Before any question is chosen, a click on the photo opens no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		zone(quiz, R.id.Qlinearlayout).getChildAt(0).performClick();
		assertEquals("http://www.construction.gouv.ci", siteParLaPhoto(quiz));

		// Question 8 (id 7, unlocked first) links to a different site than question 1, so the link
		// follows the open question.
		deverrouiller(7);
		assertEquals("http://www.google.ci/search?q=ahoure", siteParLaPhoto(ouvrirQuestion(8)));
	}

	@Test
	public void lIndiceDefileSaufEnPause() {
		ActivityController<Quiz> controleur = lancer();
		zone(controleur.get(), R.id.Qlinearlayout).getChildAt(0).performClick();
		TextView indice = (TextView) controleur.get().findViewById(R.id.description);
		// Advancing the looper clock by 500 ms lets the scroll callbacks run; at one pixel per 50
		// ms, the hint has moved about ten pixels.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		int position = indice.getScrollY();
		assertTrue(position > 0);

		// The test expects pausing the activity to stop the scrolling, so the position holds
		// through another 500 ms.
		controleur.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(position, indice.getScrollY());

		// After resume, 200 ms is about four 50 ms steps; a wrap back to 0 at the end of the text
		// would also pass.
		controleur.resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertNotEquals(position, indice.getScrollY());
	}
}
