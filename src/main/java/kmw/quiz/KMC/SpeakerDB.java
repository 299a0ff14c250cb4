/*
 * Defines the SQLite schema: a question table whose dispo column defaults to 0, and a stats table.
 * Both are created on first open and are dropped and recreated on any version change passed to the
 * constructor, which forwards name and version to SQLiteOpenHelper.
 */
package kmw.quiz.KMC;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SpeakerDB extends SQLiteOpenHelper {

	private static final String TABLE_QUESTIONS = "table_quest";
	private static final String COL_id = "id";
	private static final String COL_lib = "libelle";
	private static final String COL_photo = "photo";
	private static final String COL_rep = "reponse";
	/**
	 * Defaults to 0 when an insert leaves this column out.
	 */
	private static final String COL_verou = "dispo";  
	private static final String COL_indice ="indice";
	private static final String COL_site = "site";
	/**
	 * id is declared without PRIMARY KEY or UNIQUE, so rows sharing an id are accepted.
	 */
	private static final String CREATE_BDD = "CREATE TABLE " + TABLE_QUESTIONS + " ("
			+ COL_id + " INTEGER , " + COL_lib + " TEXT not null, "
			+ COL_photo + " TEXT not null, " + COL_rep + " TEXT not null, "
			+ COL_verou + " INTEGER DEFAULT 0, " + COL_indice + " TEXT not null, " 
			+COL_site + " TEXT not null);"; 
	
	private static final String TABLE_STATS  = "table_stats";
	private static final String COL_ids = "id";
	private static final String COL_nbrfaux  = "nbrfaux";
	private static final String COL_nbrjouer = "nbrjouer";
	/**
	 * This table also declares no key, so several stats rows may share an id.
	 */
	private static final String CREATE_STATS  = "CREATE TABLE " + TABLE_STATS + " ("
			+ COL_ids + " INTEGER , " + COL_nbrfaux + " INTEGER, "
			+ COL_nbrjouer +" INTEGER);";
			
	public SpeakerDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_BDD);
	
		db.execSQL(CREATE_STATS);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
		// An upgrade discards every row of both tables, including unlock flags and stats; onCreate
		// then rebuilds them empty.
		db.execSQL("DROP TABLE "+ TABLE_QUESTIONS +";");
		db.execSQL("DROP TABLE "+ TABLE_STATS +";");
		onCreate(db);
	}
}
