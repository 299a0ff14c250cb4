/*
 * Exercises the question and stats stores of Questionsmanager on the Robolectric application
 * context: insert, count, read by id, list all, update by id or by object, and remove by id or by
 * object. Counts are asserted from zero, so each test relies on an empty store at its start.
 */
package kmw.quiz.KMC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QuestionsmanagerTest {

	Questionsmanager db = new Questionsmanager(RuntimeEnvironment.getApplication());

	/**
	 * Photo and hint are derived from the answer, so reads can be matched against it: reponse
	 * "kablan" gives photo "a1kablan.jpg" and hint "indice kablan".
	 */
	Question question(int oid, String reponse, int verou) {
		Question question = new Question();
		question.setOid(oid);
		question.setOlib("Qui est-ce?");
		question.setOphoto("a1" + reponse + ".jpg");
		question.setOreponse(reponse);
		question.setVerou(verou);
		question.setIndice("indice " + reponse);
		question.setSite("www.site.ci");
		return question;
	}

	Stats stat(int oid, int nbrfaux, int nbrjouer) {
		// The string row is read in the order oid, nbrfaux, nbrjouer, as the later getOid,
		// getNbrfaux and getNbrjouer assertions confirm.
		return new Stats(new String[] { "" + oid, "" + nbrfaux, "" + nbrjouer });
	}

	@Test
	public void lesQuestionsSInserentSeLisentSeMettentAJourEtSeSuppriment() {
		db.insertQuestion(question(0, "sanogo", 1));
		db.insertQuestion(question(1, "kablan", 0));
		assertEquals(2, db.getQuestionsCount());
		Question lue = db.getQuestions(1);
		assertEquals("kablan", lue.getOreponse());
		assertEquals("a1kablan.jpg", lue.getOphoto());
		assertEquals("indice kablan", lue.getIndice());
		assertEquals("www.site.ci", lue.getSite());
		assertEquals(0, lue.getVerou());
		List<Question> toutes = db.getAllQuestions();
		assertEquals("sanogo", toutes.get(0).getOreponse());
		assertEquals(1, toutes.get(0).getVerou());

		// Par id, la ligne prend aussi l'id de la question donnée.
		db.open();
		assertEquals(1, db.updateQuestion(1, question(5, "kablan", 1)));
		assertEquals(1, db.getQuestions(5).getVerou());
		Question maj = question(0, "sanogo", 0);
		assertEquals(1, db.updateQuestion(maj));
		assertEquals(0, db.getQuestions(0).getVerou());

		db.open();
		assertEquals(1, db.removeQuestionWithID(5));
		// After id 5 is removed and the object with id 0 is deleted, the count is back to zero.
		db.deleteQuestion(maj);
		assertEquals(0, db.getQuestionsCount());
	}

	@Test
	public void lesStatsSInserentSeLisentSeMettentAJourEtSeSuppriment() {
		db.insertStats(stat(3, 1, 2));
		db.insertStats(stat(4, 0, 1));
		assertEquals(2, db.getStatCount());
		Stats lue = db.getStat(3);
		assertEquals(1, lue.getNbrfaux());
		assertEquals(2, lue.getNbrjouer());
		assertEquals(4, db.getAllStat().get(1).getOid());

		db.open();
		// As with questions, updating stats row 4 with oid 6 makes the row readable under 6; the
		// return value is the number of rows changed.
		assertEquals(1, db.updateStats(4, stat(6, 1, 5)));
		assertEquals(5, db.getStat(6).getNbrjouer());
		assertEquals(1, db.updateStat(stat(3, 0, 7)));
		assertEquals(0, db.getStat(3).getNbrfaux());

		db.open();
		assertEquals(1, db.removeStatsWithID(6));
		// Deletion by object matches on the oid alone: the stored row for 3 holds 0 and 7, and the
		// counts passed here differ.
		db.deleteStat(stat(3, 0, 0));
		assertEquals(0, db.getStatCount());
	}
}
