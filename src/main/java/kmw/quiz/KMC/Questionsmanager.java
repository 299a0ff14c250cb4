/*
 * Stores quiz questions and their play statistics in the SQLite database quizz.db, through a
 * SpeakerDB helper, using the tables table_quest and table_stats. All access goes through the
 * single field bdd: open() sets it to a writable handle and close() closes it. Most public methods
 * call open() themselves, and many close the handle before returning. insertQuestion, insertStats
 * and updateQuestion(Question) leave it open, while updateQuestion(int, Question),
 * removeQuestionWithID, updateStats and removeStatsWithID never open it, so callers must call
 * open() before those. Rows are turned into Question and Stats objects by reading columns at fixed
 * positions.
 */
package kmw.quiz.KMC;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class Questionsmanager {

	private static final int VERSION_BDD = 1;
	private static final String NOM_BDD = "quizz.db";

	private static final String TABLE_QUESTIONS = "table_quest";
	private static final String COL_id = "id";
	/**
	 * These are column positions in a question cursor, matching the projection order used by
	 * getQuestions and getAllQuestions: id 0, libelle 1, photo 2, reponse 3, dispo 4, indice 5 and
	 * site 6.
	 */
	private static final int NUM_COL_ID = 0;
	private static final int NUM_COL_LIB = 1;
	private static final String COL_nbrfaux = "nbrfaux";
	/**
	 * This is the position in a stats cursor, where id is 0, nbrfaux 1 and nbrjouer 2. Index 1 is
	 * shared with NUM_COL_LIB because each set is only read from its own table's cursor.
	 */
	private static final int NUM_COL_nbrfaux = 1;
	private static final String COL_nbrjouer = "nbrjouer";
	private static final int NUM_COL_nbrjouer = 2;

	private static final String COL_lib = "libelle";
	private static final String COL_photo = "photo";
	private static final int NUM_COL_photo = 2;
	private static final String COL_rep = "reponse";
	private static final int NUM_COL_rep = 3;
	private static final String COL_verou = "dispo";
	private static final int NUM_COL_verou = 4;
	private static final String COL_indice = "indice";
	private static final int NUM_COL_indice = 5;
	private static final String COL_site = "site";
	private static final int NUM_COL_site = 6;

	private static final String TABLE_STATS = "table_stats";
	/**
	 * Shared database handle. It is null until open() first runs, and it is closed again by
	 * close(), deleteQuestion and deleteStat.
	 */
	private SQLiteDatabase bdd;

	private SpeakerDB maBaseSQLite;

	public Questionsmanager(Context context) {
		// Only builds the helper; no database is opened until open() is called.
		maBaseSQLite = new SpeakerDB(context, NOM_BDD, null, VERSION_BDD);
	}

	public void open() {
		// Each call replaces bdd with the helper's current writable database.
		bdd = maBaseSQLite.getWritableDatabase();
	}

	public void close() {
		// Throws NullPointerException if open() has never been called.
		bdd.close();
	}

	public SQLiteDatabase getBDD() {
		return bdd;
	}

	public long insertQuestion(Question question) {
		// The handle opened here is still open after the insert. insert returns the new row id, or
		// -1 if the row could not be inserted.
		open();
		ContentValues values = new ContentValues();
		values.put(COL_id, question.getOid());
		values.put(COL_verou, question.getVerou());
		values.put(COL_lib, question.getOlib());
		values.put(COL_photo, question.getOphoto());
		values.put(COL_rep, question.getOreponse());
		values.put(COL_indice, question.getIndice());
		values.put(COL_site, question.getSite());

		return bdd.insert(TABLE_QUESTIONS, null, values);
	}

	/**
	 * Does not call open(), so bdd must already be open. The row is chosen by the id argument, and
	 * its id column is rewritten with question's oid. Returns the number of rows changed.
	 */
	public int updateQuestion(int id, Question question) {

		ContentValues values = new ContentValues();
		values.put(COL_id, question.getOid());
		values.put(COL_lib, question.getOlib());
		values.put(COL_photo, question.getOphoto());

		values.put(COL_rep, question.getOreponse());
		values.put(COL_verou, question.getVerou());
		values.put(COL_indice, question.getIndice());
		values.put(COL_site, question.getSite());
		// The id is an int joined into the where clause, so the clause holds only digits and an
		// optional minus sign.
		return bdd.update(TABLE_QUESTIONS, values, COL_id + " = " + id, null);
	}

	public int removeQuestionWithID(int id) {
		// Needs an open bdd. Returns the number of deleted rows, which is 0 when no row has that
		// id.
		return bdd.delete(TABLE_QUESTIONS, COL_id + " = " + id, null);
	}

	private ArrayList<Question> cursorToQuestions(Cursor c) {
		ArrayList<Question> questions = new ArrayList<Question>();
		// An empty cursor yields null, not an empty list, so callers must check for null.
		if (c.getCount() == 0) {
			questions = null;
		} else {
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToFirst();
				Question question = new Question();

				question.setOid(c.getInt(NUM_COL_ID));
				question.setOlib(c.getString(NUM_COL_LIB));
				question.setOphoto(c.getString(NUM_COL_photo));
				question.setOreponse(c.getString(NUM_COL_rep));
				question.setVerou(c.getInt(NUM_COL_verou));
				question.setIndice(c.getString(NUM_COL_indice));
				question.setSite(c.getString(NUM_COL_site));
				questions.add(question);
				c.close();
			}
		}
		return questions;
	}

	public Question getQuestions(int id) {
		open();

		// Binds id as a parameter and asks for the columns in the order the NUM_COL constants
		// expect.
		Cursor cursor = getBDD().query(TABLE_QUESTIONS,
				new String[] { COL_id, COL_lib, COL_photo, COL_rep, COL_verou,
						COL_indice, COL_site }, COL_id + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		Question question = new Question();
		// If no row matches, the cursor stays before the first row and these reads throw. Each
		// text column must also be non-null, since toString() is called on it. For the row (7,
		// "Q", "a.png", "r", 1, "h", "s"), index 4 gives verou 1 and index 6 gives site "s".
		question.setOid(Integer.parseInt(cursor.getString(NUM_COL_ID)));
		question.setOlib(cursor.getString(NUM_COL_LIB).toString());
		question.setOphoto(cursor.getString(NUM_COL_photo).toString());
		question.setOreponse(cursor.getString(NUM_COL_rep).toString());
		question.setVerou((Integer.parseInt(cursor.getString(NUM_COL_verou))));
		question.setIndice(cursor.getString(NUM_COL_indice).toString());
		question.setSite(cursor.getString(NUM_COL_site).toString());

		// Both the cursor and the handle are closed, so bdd is closed when this method returns.
		cursor.close();
		close();
		return question;
	}

	public List<Question> getAllQuestions() {
		open();
		// build the query
		List<Question> questiontList = new ArrayList();
		String[] colonnes = new String[] { COL_id, COL_lib, COL_photo, COL_rep,
				COL_verou, COL_indice, COL_site };

		// There is no selection, so every row of table_quest is read. An empty table gives an
		// empty list, not null.
		Cursor cursor = getBDD().query(TABLE_QUESTIONS, colonnes, null, null,
				null, null, null);
		// go over each row, build question and add it to list
		if (cursor.moveToFirst()) {
			do {
				Question question = new Question();
				question.setOid(Integer.parseInt(cursor.getString(NUM_COL_ID)));
				question.setOlib(cursor.getString(NUM_COL_LIB));
				question.setOphoto(cursor.getString(NUM_COL_photo));
				question.setOreponse(cursor.getString(NUM_COL_rep));
				question.setVerou((cursor.getInt(NUM_COL_verou)));
				question.setIndice(cursor.getString(NUM_COL_indice));
				question.setSite(cursor.getString(NUM_COL_site));
				questiontList.add(question);
			} while (cursor.moveToNext());
		}
		cursor.close();
		close();
		return questiontList;
	}

	public int getQuestionsCount() {
		open();
		// Counts by selecting every row and taking the cursor's row count; three stored questions
		// give 3.
		String countQuery = "SELECT  * FROM " + TABLE_QUESTIONS;

		Cursor cursor = getBDD().rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();
		close();
		return count;
	}

	public int updateQuestion(Question question) {
		open();
		ContentValues values = new ContentValues();
		values.put(COL_id, question.getOid());
		values.put(COL_lib, question.getOlib());
		values.put(COL_photo, question.getOphoto());

		values.put(COL_rep, question.getOreponse());
		values.put(COL_verou, question.getVerou());
		values.put(COL_indice, question.getIndice());
		values.put(COL_site, question.getSite());

		// The row is matched by the question's own oid, so this method cannot change a question's
		// id, and the handle stays open afterwards. Returns 0 when no row has that oid.
		return getBDD().update(TABLE_QUESTIONS, values, COL_id + " = ?",
				new String[] { String.valueOf(question.getOid()) });

	}

	public void deleteQuestion(Question question) {
		open();
		bdd.delete(TABLE_QUESTIONS, COL_id + " = ?",
				new String[] { String.valueOf(question.getOid()) });
		// Closing bdd directly has the same effect as close().
		bdd.close();
	}

	/**
	 * The handle is still open after the insert. Returns the new row id, or -1 on failure.
	 */
	public long insertStats(Stats stat) {
		// Place un lock sur la base de données en écriture et retourne une
		// instance de la base de données (bdd) pour pouvoir l'éditer
		open();
		// Création d'un ContentValues (fonctionne comme une HashMap)
		ContentValues values = new ContentValues();
		// on lui ajoute une valeur associé à une clé (qui est le nom de la
		// colonne dans laquelle on veut mettre la valeur)
		values.put(COL_id, stat.getOid());
		values.put(COL_nbrfaux, stat.getNbrfaux());
		values.put(COL_nbrjouer, stat.getNbrjouer());

		// on insère l'objet dans la BDD via le ContentValues
		return bdd.insert(TABLE_STATS, null, values);
	}

	public int updateStats(int id, Stats stat) {
		// La mise à jour d'une stat dans la BDD fonctionne plus ou moins comme
		// une insertion
		// il faut simple préciser quelle stat on doit mettre à jour grâce à
		// l'ID
		ContentValues values = new ContentValues();
		values.put(COL_id, stat.getOid());
		values.put(COL_nbrfaux, stat.getNbrfaux());
		values.put(COL_nbrjouer, stat.getNbrjouer());
		// Needs an open bdd. The row is chosen by id, and its id column is overwritten with the
		// stat's oid. Returns the number of rows changed.
		return bdd.update(TABLE_STATS, values, COL_id + " = " + id, null);
	}

	/**
	 * Needs an open bdd. Returns the number of deleted rows.
	 */
	public int removeStatsWithID(int id) {
		// Suppression d'une stat de la BDD grâce à l'ID
		return bdd.delete(TABLE_STATS, COL_id + " = " + id, null);
	}

	private ArrayList<Stats> cursorToStats(Cursor c) {
		ArrayList<Stats> stats = new ArrayList<Stats>();

		// As with questions, an empty cursor yields null rather than an empty list.
		if (c.getCount() == 0) {
			stats = null;

		} else {
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToFirst();
				Stats stat = new Stats();
				stat.setOid(c.getInt(NUM_COL_ID));
				stat.setNbrfaux((c.getInt(NUM_COL_nbrfaux)));
				stat.setNbrjouer((c.getInt(NUM_COL_nbrjouer)));
				stats.add(stat);
				c.close();

			}
		}

		return stats;
	}

	public Stats getStat(int id) {
		open();
		Cursor cursor = getBDD().query(TABLE_STATS,
				new String[] { COL_id, COL_nbrfaux, COL_nbrjouer }, COL_id + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();
		Stats stat = new Stats();
		// The counts are read as strings and parsed, so a non-numeric value throws
		// NumberFormatException. A missing id leaves the cursor before the first row, and these
		// reads throw.
		stat.setOid(Integer.parseInt(cursor.getString(NUM_COL_ID)));
		stat.setNbrfaux((Integer.parseInt(cursor.getString(NUM_COL_nbrfaux)
				.toString())));
		stat.setNbrjouer((Integer.parseInt(cursor.getString(NUM_COL_nbrjouer)
				.toString())));

		cursor.close();
		close();
		return stat;
	}

	public List<Stats> getAllStat() {
		open();
		List<Stats> statList = new ArrayList<Stats>();
		// build query
		String selectQuery = "SELECT  * FROM " + TABLE_STATS;

		// SELECT * returns the table's own column order, which must put id, nbrfaux and nbrjouer
		// at positions 0, 1 and 2 for the reads below to match.
		Cursor cursor = getBDD().rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				Stats stat = new Stats();
				stat.setOid(Integer.parseInt(cursor.getString(NUM_COL_ID)));
				stat.setNbrfaux((Integer.parseInt(cursor.getString(
						NUM_COL_nbrfaux).toString())));
				stat.setNbrjouer((Integer.parseInt(cursor.getString(
						NUM_COL_nbrjouer).toString())));
				statList.add(stat);
			} while (cursor.moveToNext());
		}
		cursor.close();
		close();
		return statList;
	}

	public int getStatCount() {
		open();
		// Counts rows by fetching all of them, as getQuestionsCount does.
		String countQuery = "SELECT  * FROM " + TABLE_STATS;

		Cursor cursor = getBDD().rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();

		close();
		return count;
	}

	public int updateStat(Stats stat) {
		open();
		ContentValues values = new ContentValues();
		values.put(COL_id, stat.getOid());
		values.put(COL_nbrfaux, stat.getNbrfaux());
		values.put(COL_nbrjouer, stat.getNbrjouer());

		// updating row
		int count = getBDD().update(TABLE_STATS, values, COL_id + " = ?",
				new String[] { String.valueOf(stat.getOid()) });
		// Unlike updateQuestion(Question), this method closes the handle before returning the
		// number of rows changed. The row is matched by the stat's oid.
		close();
		return count;

	}

	public void deleteStat(Stats stat) {
		open();
		// The deleted-row count is discarded, so callers cannot tell whether any row had that oid.
		bdd.delete(TABLE_STATS, COL_id + " = ?",
				new String[] { String.valueOf(stat.getOid()) });
		bdd.close();
	}

}
