package kmw.quiz.KMC;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.java4less.rchart.Chart;
import com.java4less.rchart.ChartLoader;
import com.java4less.rchart.android.ChartPanel;

import java.util.ArrayList;

/**
 * Shows per-question results as a stacked bar chart, ten questions per page, with Previous/Next
 * paging and a button that shares the score through a Facebook feed dialog.
 */
public class Statistik extends Activity implements View.OnClickListener{
		

	final static private String TABLE_STATS = "table_stats";
	final static private String COL_ids = "id";
	final static private String COL_nbrfaux = "nbrfaux";
	final static private String COL_nbrjouer = "nbrjouer";

//Déclaration des variables du graphique
	ChartLoader cha;
	ChartPanel chartPanel;
	String SERIE_DATA_1 ="";
	String SERIE_DATA_2 ="";
	String XAXIS_LABELS ="";
	String XLABEL ="Questions";
	String XSCALE_MAX ="";
	String YLABEL ="Nombre de fois joué";
	int  taille =0;
	int  Total_jeux =0;
	int  Total_faux =0;
	int vueActuel=0;
	int nbreQuest=0; // variable servant à garder la valeur du nombre de questions
	String result="";
	Button partager,suivant,precedent;
    private String[][] paramValeur;
    SharedPreferences sp;
    TextView commentaire;
	Questionsmanager db;
	ArrayList<Stats> donneesStat ;
    Stats stat;
    LinearLayout vuestat;
    Facebook fb;
    Bundle param;
      
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_statistik);
		String APP_ID =getString(R.string.app_id);
		
		
		//Initialise l'objet bouton
		suivant =new Button(this);
		precedent= new Button(this);
		
		
		//Récupération des boutons
		precedent= (Button)findViewById(R.id.precedent);
		suivant =(Button)findViewById(R.id.suivant);
		
		
		//Initialisation du textView de commentaire
		commentaire=new TextView(this);
		commentaire= (TextView)findViewById(R.id.commentaire);
		
		//Ecouteur de click sur suivant
	    suivant.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				defiler(v);
			}
		});
	    //Ecouteur de click sur précédent
	    precedent.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				defiler(arg0);
			}
		});
		//facebook
	
		fb= new Facebook(APP_ID);	
		sp=getPreferences(MODE_PRIVATE);
			//Recupperation  des acess token
		String  access_token =sp.getString("access_token", null);
		long expires =sp.getLong("access_expires", 0);	
		//Recuperation des token enregistres
			if(access_token!=null){
				fb.setAccessToken(access_token);
			}
			if(expires!=0){
				fb.setAccessExpires(expires);
				
			}

		vuestat =(LinearLayout)findViewById(R.id.vueStat);
		 donneesStat =new ArrayList<Stats> ();

		 
		 //Creation du bouton partager
		partager=new Button(this);
		partager =(Button)findViewById(R.id.publier2);
		// Ajout du listener sur le bouton partager
		partager.setOnClickListener(this);
		db =new Questionsmanager(this);
		
	
		//Chargement des statistiques
		chargementStat();
		
		// Example: 23 questions gives reste 3 and indexPage 20, so the first page shown is
		// questions 20 to 22. 30 questions gives reste 0, handled below.
		reste=vueActuel%10; // Nombre d'éléments de la dernière page incomplète

		indexPage=vueActuel-reste;
		// With an exact multiple of ten the last full page is shown: 30 gives (3-1)*10 = 20, so
		// the range is 20 to 30. With no rows this gives -10, but recuperation ignores an empty
		// list, so that index is never read.
		if(reste==0){
			indexPage=(vueActuel/10-1)*10;	
		}

		// Affichage du graphique.les parametres (Valeur de debut , valeur de fin)
						affichage(indexPage,vueActuel);
	
	  // Row 0 holds the keys and row 1 the values, paired by position, so both rows must keep the
	  // same length. result is read here, so affichage must already have run.
	  paramValeur= new String[][] {{"name","caption", "description", "link","picture"}, {" QuizIvoire Know My Country","By Auteur-X", result,
	            "http://www.facebook.com/games/quizzivoire", "http://images.example/QuizIvoire/Images/QuizIvoire.jpg"}};
	   //Ajout des valeur dans un bundle pour les envoyer à facebook.	
         param= new Bundle();
		// param is filled once, here, so the text shared is the one computed for the first page
		// shown.
		for (int i = 0; i < paramValeur[0].length; i++) {
			param.putString(paramValeur[0][i], paramValeur[1][i]);
			Log.d(paramValeur[0][i], paramValeur[1][i]);
		}
      
	        
	}
	
	/**
	 * Instance fields are initialised before onCreate runs, even though they are declared after
	 * it.
	 */
	int  indexPage=0; //index servant défiler dans le tabeau afin d'avoir le nombres d'éléments exacte à chaque affichage
	int  reste=0; //reste de la division du nombre de questions par 10
	//Méthode d'affichage des graphiques
	
	public void affichage(int depart,int arrivee	){

		/*Recuperation des valeurs dans la arraylist
 		 * de depart a arrivee.
 		 */
		recuperation(donneesStat,depart,arrivee);
		// recuperation has just rebuilt the series strings. paramVue below reads them, so it must
		// run after it.
		Log.d("Valeur max",String.valueOf(maxjeux(donneesStat)));
		
	 	//Récuperation des parametre
		paramVue();
		
		//Ajout des parametres dans chaque graphique
		Chart	previewcha = cha.build(false,false);
		
		//Mesure du scree et retour dans int du résultat
		int[] dimension= mesure();
		
		//largeur et longueur du chart
		previewcha.setWidth(dimension[0]);
		previewcha.setHeight(dimension[1]);
		//Création du panneau du graphique
		chartPanel= new ChartPanel(this);
		
		
		//Ajout des graphique à chaque chartlayout
		chartPanel.setChart(previewcha);
		
	
		//Ajout des vue à chaque conteneurviews
		vuestat.addView(chartPanel);
			 
		 // The totals cover every question, not only the page on screen. donneesStat.size() is the
		 // number of questions that have at least one stat row.
		 result="Vous êtes à la question n°"+donneesStat.size()+"!!Votre pourcentage de réussite est de : "
					+reussite(Total_jeux,Total_faux)+" % pour "+Total_jeux+" réponse(s)  donnée(s)!!!Merci de Partager  vos résultats sur facebook pour inciter vos amis à connaitre la Côte d'Ivoire.";
		 commentaire.setText(result);
	
	}
	
	/**
	 * Fills donneesStat with one Stats per question id found in table_stats and sums the totals.
	 * Each call appends to donneesStat.
	 */
	private void chargementStat(){
	
		db.open();
		// Column 2 (COUNT) is the number of rows for that id, taken as the number of times the
		// question was played.
		Cursor curseur1 =db.getBDD().rawQuery("select "+COL_ids+" , "+ COL_nbrfaux+" ,COUNT("+COL_ids+") Total  from "+TABLE_STATS+" GROUP By "+COL_ids+"", null);
		// select * is read by position below: column 0 must be the id and column 1 the nbrfaux
		// flag.
		Cursor curseur =db.getBDD().rawQuery("select * from "+TABLE_STATS+"", null);
		curseur1.moveToFirst();
		while (!curseur1.isAfterLast()){
			stat=new Stats ();	
			stat.setOid(curseur1.getInt(0));
			stat.setNbrjouer(curseur1.getInt(2));

			curseur.moveToFirst();
			int faux=0;
			while (!curseur.isAfterLast()){

				// Counts the rows for this id whose flag is 1. A question with no such row keeps
				// the default nbrfaux of 0.
				if (curseur1.getInt(0)==curseur.getInt(0) && curseur.getInt(1)==1){
					faux++;
					stat.setNbrfaux(faux);
				
				}
				curseur.moveToNext();
			}
			
			//Ajout des valeurs  au tableau
			donneesStat.add(stat);
			curseur1.moveToNext();
		}
	//Initialisation du nombre de jeux et de faux
				  Total_jeux=0;
				  // The totals are reset so that the sums below count only this load.
				  Total_faux=0;
			   // Calcul total donnees  pour les pouvoir afficher après.
		for(int i=0;i<donneesStat.size();i++){
			Total_jeux=Total_jeux+donneesStat.get(i).nbrjouer;
			Total_faux=Total_faux+donneesStat.get(i).nbrfaux;

		}
		//Visibilité du bouton précédent
		if(donneesStat.size()>10){
			precedent.setVisibility(1);
		}
		curseur.close();
		curseur1.close();
	
		for(int i=0;i<donneesStat.size();i++){
			Log.d(String.valueOf(donneesStat.get(i).getOid()),String.valueOf(donneesStat.get(i).getNbrfaux())+" et "+donneesStat.get(i).getNbrjouer());

		}
		
		//Enregistrement dans vueActuel du nombre de tableaux
		vueActuel=donneesStat.size();
	
		db.getBDD().rawQuery("select "+COL_ids+" , "+ COL_nbrfaux+" ,COUNT("+COL_ids+") Total  from "+TABLE_STATS+" GROUP By "+COL_ids+"", null).close();
			
		
	}
	
	//méthode de retour du nombre de foi joué
	public int maxjeux(ArrayList<Stats> list_statistik){
		// Returns the largest nbrjouer, or 0 for an empty list.
		int max=0;
		for(int i=0;i<list_statistik.size();i++){
			
			if(max<=list_statistik.get(i).nbrjouer){
				max	= list_statistik.get(i).nbrjouer;
			}
		
		}
		
		return max;
		
	}
	// Recupperation des valeurs à mettre en zigzag.
	public void recuperation(ArrayList<Stats> stats,int donneeDebut,int donneeFin){
		
		// For an empty list nothing is built and the series strings keep their previous values.
		if(stats.size()==0){
		}
		
		else{
			XSCALE_MAX=String.valueOf(stats.size());
			nbreQuest=nbrQ();
			
			// Builds pipe-separated values for ChartLoader covering indices donneeDebut
			// (inclusive) to donneeFin (exclusive). Both must lie within the list.
			SERIE_DATA_1="";
			SERIE_DATA_2="";
			XAXIS_LABELS="";
			int i=donneeDebut;
			// The first value is written before the loop so that no string starts with a
			// separator. Labels are oid+1, so id 0 shows as 1.
			XAXIS_LABELS=String.valueOf(stats.get(i).oid+1);
			SERIE_DATA_1 =(String.valueOf(stats.get(i).nbrfaux));
			// Series 2 is played minus wrong, i.e. correct answers. Example: oid 0, faux 1, jouer
			// 3 and oid 1, faux 0, jouer 2 give labels "1|2", series 1 "1|0" and series 2 "2|2".
			SERIE_DATA_2 =(String.valueOf(stats.get(i).nbrjouer-stats.get(i).nbrfaux));
			i++;
			for(;i<donneeFin;i++){
				SERIE_DATA_1 =SERIE_DATA_1+"|"+(stats.get(i).nbrfaux);
			
				SERIE_DATA_2 =SERIE_DATA_2+"|"+(stats.get(i).nbrjouer-stats.get(i).nbrfaux);

				XAXIS_LABELS=XAXIS_LABELS+"|"+String.valueOf(stats.get(i).oid+1);
			
			}
			Log.d("XAXIS_LABELS",XAXIS_LABELS);
			Log.d("Serie 1", SERIE_DATA_1);
			Log.d("Serie 2", SERIE_DATA_2);
			
		}
		
		
	}
	/**
	 * Opens the database before counting.
	 */
	public int nbrQ(){
		db.open();
		return db.getQuestionsCount();
	}
	//Calcul du décallage du nombres de pas
	public int changement(int nombres){
		// Rounds down to a multiple of ten: 23 gives 20, and 9 gives 0.
		int a=(nombres/10)*10;
		
		Log.d("changement d et a",String.valueOf(a)+" et "+nombres);

		return a;
	}
	// Paramétre du graphiue
	public void paramVue(){
		//Paramètre du graphique
		cha = new ChartLoader();
		
		//Nommer du graphique.
		cha.setParameter( "TITLECHART","Quiz Ivoir KMC By Auteur-X +22500000000");
		
		// Cumul 
		cha.setParameter( "BARCHART_CUMULATIVE","TRUE");
		
		//Type de la police et ajout d'un espace à la fin du nom
		cha.setParameter( "TITLE_FONT","Serif|BOLD|  ");
		
		cha.setParameter( "LEGEND","YES");
		
		//Ajout de l'echelle sans oublier que le minimun sur l'axe x est 0
		cha.setParameter( "XSCALE_MIN","0");
		cha.setParameter( "XSCALE_MAX","12.5");
		cha.setParameter( "YSCALE_MIN","0");
		
		//Nom de l'axe x et y
		cha.setParameter( "XLABEL",XLABEL);//Titre de l'axe des abcisses
		cha.setParameter( "YLABEL",YLABEL); //Titre de l'axe des ordonnees
		
		//parametrage les champs
		
			 cha.setParameter( "BIG_TICK_INTERVALX","1");
	
		// Pour avoir les petites barres.
		
		cha.setParameter( "BIG_TICK_INTERVALY","1");

		//On ajoute l'attribut pour repertorier toute les questions
	
		cha.setParameter( "TICK_INTERVALY","2");
		cha.setParameter( "XAXIS_LABELS",XAXIS_LABELS);
		cha.setParameter( "CERO_XAXIS","LINE");
		cha.setParameter( "YAXIS_INTEGER","TRUE");
			
		
		// Paramètre de la serie1
		cha.setParameter( "SERIE_1","Mauvaises réponses");
		cha.setParameter( "SERIE_2","Bonnes réponses");		
		
		// Type des serie 1 et 2
		cha.setParameter( "SERIE_TYPE_1","BAR");
		cha.setParameter( "SERIE_TYPE_2","BAR");
			
		//Typedes  la police  de la serie 1 et 2
		cha.setParameter( "SERIE_FONT_1","Arial|PLAIN|7");
		cha.setParameter( "SERIE_FONT_2","Arial|BOLD|7");
				
		
		// La marge  du bas, gauche ,droite
		cha.setParameter( "BOTTOM_MARGIN","0.18");
		cha.setParameter( "LEFT_MARGIN","0.1");
		cha.setParameter( "RIGHT_MARGIN","0.1");	
		cha.setParameter( "LEGEND_MARGIN","0");
			//Data
		cha.setParameter( "SERIE_DATA_2",SERIE_DATA_2);
			
		//bordure
		cha.setParameter( "SERIE_BORDER_TYPE_1","RAISED");
		cha.setParameter( "SERIE_BORDER_TYPE_2","RAISED");
			
		// Style
		cha.setParameter( "SERIE_BAR_STYLE_1","RED");
		cha.setParameter( "SERIE_BAR_STYLE_2","0xff00");
			
		//espacement entre les bar
		cha.setParameter( "BARCHART_BARSPACE","0");
		cha.setParameter( "CHART_FILL","0xffffff");
		cha.setParameter( "YLABEL_VERTICAL","TRUE");
		// With BARCHART_CUMULATIVE the wrong (series 1) and correct (series 2) bars are stacked,
		// so each bar's full height equals nbrjouer.
		cha.setParameter( "SERIE_DATA_1",SERIE_DATA_1);
			cha.setParameter( "BARCHART_BARSPACE","2");
		cha.setParameter( "SERIE_FORMAT_1","0");
	}
	 
	
	 /**
	  * Returns the full screen width and half the height. Example: 1080x1920 gives {1080, 960}.
	  */
	 public int[] mesure(){
		 //Permet d'avoir des informations sur l'affichage.
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			
			//Récuperation de la largeur et de la longeur de l'affichage
			int width = metrics.widthPixels;
			int length = metrics.heightPixels;
			int[] dimension={width,length/2};
			
			return dimension;	
		}
	 
	 float reussite(int total_jeux,int total_faux){
		 float resultat; 
		 // With no answers the result is 0, which avoids dividing by zero.
		 if(total_jeux==0)return 0;
		 else{
		
		  // Percentage of correct answers. Example: 20 played and 5 wrong gives 75.0.
		  resultat =(float)(total_jeux-total_faux)/(float)total_jeux*100;
		 return resultat;
		 }
	 }

	@Override
	public void onClick(View v) {
		
		  // A token restored in onCreate can make the session valid, which skips the login step.
		  if (fb.isSessionValid())	{			  
			   	  Log.d("clicksur partager", "......");
			   	  fb.dialog(this, "feed", param, new Facebook.DialogListener() {
						
						@Override
						public void onFacebookError(FacebookError arg0) {
						}
						
						@Override
						public void onError(DialogError arg0) {
						}
						
						@Override
						public void onComplete(Bundle arg0) {
						}
						
						@Override
						public void onCancel() {
						}
					});
			  }
			  else{
				
			  // Not logged in: authorize first. The feed dialog opens only after authorization
			  // completes.
			  fb.authorize(this, new String[]{"email"}, new Facebook.DialogListener() {
					
					@Override
					public void onFacebookError(FacebookError arg0) {
					Toast.makeText(Statistik.this, "Erreur de connexion  facebook",Toast.LENGTH_SHORT).show();
					}
					
					@Override
					public void onError(DialogError arg0) {
					Toast.makeText(Statistik.this, "Problème de connexion",Toast.LENGTH_SHORT).show();
					}
					
					@Override
					public void onComplete(Bundle arg0) {
						//enregistrement du Acess token.
						SharedPreferences.Editor editor=sp.edit();
						// Saves the token and expiry so that onCreate can restore them on the next
						// launch.
						editor.putString("access_token", fb.getAccessToken());
						editor.putLong("access_expires", fb.getAccessExpires());
						editor.commit();
						
					   	  fb.dialog(Statistik.this, "feed", param, new Facebook.DialogListener() {
									
									@Override
									public void onFacebookError(FacebookError arg0) {
									}
									
									@Override
									public void onError(DialogError arg0) {
									}
									
									@Override
									public void onComplete(Bundle arg0) {
									}
									
									@Override
									public void onCancel() {
									}
								});
						
					}
					
					@Override
					public void onCancel() {
						Toast.makeText(Statistik.this, "Impossible d'accéder à internet",Toast.LENGTH_SHORT).show();
					}
				});}
	}
	  /**
	   * Passes the activity result to the Facebook SDK, which is how the authorize listener
	   * receives its outcome.
	   */
	  @Override
	  protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		  super.onActivityResult(requestCode, resultCode, data);
		 
			fb.authorizeCallback(requestCode, resultCode, data);
		}
	  
	 // Action pour l'evenement click du bouton suivant et précedent
		public void defiler(View v){
				// Pages through the list ten questions at a time. indexPage is the first index
				// shown.
				switch(v.getId()){
				case R.id.precedent:
				//A chaque recul le graphique passe de 10 en 10
				if(indexPage>=10&&10<donneesStat.size()){
					suivant.setVisibility(1);
					// affichage appends a new chart panel, so the old one is removed first.
					vuestat.removeAllViews();
					indexPage=indexPage-10;
					affichage(indexPage,indexPage+10);
					if(vueActuel<10) precedent.setVisibility(View.VISIBLE);	
				}
				
				else{
					
				precedent.setVisibility(View.INVISIBLE);
			
				}
				break;
			
				case R.id.suivant:
			//A chaque avancée le graphique passe de 10 en 10
			if(indexPage+10<donneesStat.size()){
				
				precedent.setVisibility(View.VISIBLE);
				vuestat.removeAllViews();
			// The page after the one shown: from 0, this shows indices 10 to 20 and leaves
			// indexPage at 10.
			indexPage=indexPage+10;
			if(indexPage+reste<donneesStat.size()){
				affichage(indexPage,indexPage+10);
				if(donneesStat.size()/vueActuel==1){
					suivant.setVisibility(View.VISIBLE);
				}
			}
			else{
				// Shows the last partial page of reste items.
				affichage(indexPage,(indexPage+reste));
			}
			}
			else{
				suivant.setVisibility(View.INVISIBLE);
			}
				break;
				default:
				break;
			}
			
		}
		ArrayList<Stats> listprovisoire;
		/**
		 * Acts only when max is 1. It overwrites listprov from its last index up to listdoc's last
		 * index, so listprov must be non-empty and at least as long as listdoc, or set throws
		 * IndexOutOfBoundsException.
		 */
		public void chargeListProvisoire(ArrayList<Stats> listdoc,ArrayList<Stats> listprov,int max){
			
			int i =0;
			if(max==1){
				
				for(i=(listprov.size()-1);i<listdoc.size();i++){
					listprov.set(i,listdoc.get(i));
					
				}
				
			}
		
		}
}
