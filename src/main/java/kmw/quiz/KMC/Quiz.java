/*
 * Runs one quiz screen. Questions come from Contenu, are copied into the database through
 * Questionsmanager, and appear as a row of numbered buttons, with locked ones disabled. Picking a
 * number loads that question's label, hint and picture, and spreads the shuffled letters of its
 * answer as buttons; tapping a letter moves it into the answer row, and tapping it there sends it
 * back. Once as many letters as the answer has are placed, the row is compared with the answer and
 * coloured green or red, a stats row is written, and a correct answer unlocks the next question.
 * The fields question, reponse and comptemp carry the current question's state between these
 * listeners, and they are only filled once initmaQuestion has run.
 */
package kmw.quiz.KMC;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Random;

public class Quiz extends Activity  {

	private  Button qBouton;
	private LinearLayout Qlinearlayout;// variable pour l'affichage des question à gauche
	private Button pBouton;// variable pour les proposition de reponse en bas
	private LinearLayout plinearlayout;// variable pour l'affichage des propositions à droite
	private LinearLayout mlinearlayout;
	private LinearLayout rlinearlayout;//pour l'affichage de la reponse au millieu
	private TextView libTextView;//descript de la question
	private VerticalMarqueeTextView indice;//indice sur le descript
	private TextView commentaire ;//pour les commentaire de reponse
	ImageView photo;
	private ButtonAnim buttonAnim;
	 
	
	/**
	 * i is a field shared as the loop counter by initmesQuestions and initmaQuestion; nbreenr
	 * holds the database row count after chargementsi, and the answer check compares against it to
	 * detect the last question.
	 */
	int i = 0,nbreenr=0;
	/**
	 * Number of letters in the current answer; the answer row accepts letters until its size
	 * reaches this value, and reaching it triggers the check.
	 */
	private int comptemp = 0;
	 private ArrayList<Button> mesQuestions= null;
	 private ArrayList<Button> proposition= null;
	 /**
	  * Letters placed in the answer row, in tap order; verification joins them in this order.
	  */
	 private ArrayList<ButtonAnim> reponse = null;
	/**
	 * Current question; it stays null until a number is picked, which allersite checks before
	 * using it.
	 */
	private Question question; 
	/**
	 * Questions as read from the database; number button n opens listeQ.get(n-1), and the answer
	 * check also indexes it by question oid.
	 */
	ArrayList<Question> listeQ = null ;
	 ArrayList<Question> questions =new ArrayList<Question>() ; 
	String url ="";
	Contenu contenu;
	Questionsmanager db;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz);
		Qlinearlayout = (LinearLayout)findViewById(R.id. Qlinearlayout);
		plinearlayout = (LinearLayout)findViewById(R.id.plinearlayout);
		mlinearlayout = (LinearLayout)findViewById(R.id.mLinearLayout);
		rlinearlayout = (LinearLayout)findViewById(R.id.rlinearlayout);
		libTextView = (TextView)findViewById(R.id.libel);
		indice = (VerticalMarqueeTextView)findViewById(R.id.description);
		commentaire=(TextView)findViewById(R.id.commentaire);
		photo = (ImageView)findViewById(R.id.photo);
		photo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				allersite();
			}});
		
		contenu=new Contenu(this);
		/** gestion de la base de donnees */ 
		db=new Questionsmanager(this);   
		// Must run before initmesQuestions, which builds one button per entry of listeQ.
		chargementsi();
		/****************************************/	
		initmesQuestions();
		indice.setTextSize(getResources().getDimension(R.dimen.TailleTexteIndice));
		indice.setMovementMethod(new ScrollingMovementMethod());
		// Starts paused; onResume, which follows onCreate, resumes it when isPaused reports true.
		indice.pauseMarquee() ; 
	}

	/**
	 * cette fonction compare le nombre de questions en base avec le contenu ;
	 * s'il en manque elle
	 * 1_insère les questions manquantes et déverrouille la première
	 * 2_récupère la liste des questions de la base de données pour l'utiliser
	 */
	public void chargementsi(){
		Log.d("ouverture base de donnee", "debut");
        db.open();
        
        // The count is read before any insert so that the loop below starts at the first missing
        // index.
        nbreenr=db.getQuestionsCount();
        questions=new ArrayList<Question>();
        questions=contenu.getListquest();        
        if(nbreenr<questions.size()){
        	
        	// Example: with 3 rows stored and 10 entries in the content, entries 3 to 9 are
        	// inserted, while earlier rows keep their stored lock state.
        	for (int i = nbreenr; i <questions.size(); i++) {
        		db.insertQuestion(questions.get(i));
        		Log.d("insertion base de donnee", String.valueOf(i).toString());
			}
        	// Rebuilds the first entry with id 0 and verou 1, so the first question is unlocked
        	// whenever rows had to be inserted.
        	Question question = new Question();
			question.setOid(0);
			question.setOlib(questions.get(0).getOlib());
			question.setOphoto(questions.get(0).getOphoto());
			question.setOreponse(questions.get(0).getOreponse());
			question.setVerou(1);
			question.setIndice(questions.get(0).getIndice());
			question.setSite(questions.get(0).getSite());
			db.updateQuestion(question);  
        	listeQ = (ArrayList<Question>) db.getAllQuestions();
       	 	Log.d("recuperation base de donnee", "question");  
		}else{
			Log.d("recuperation base de donnee", "question");  
			listeQ=(ArrayList<Question>)db.getAllQuestions() ; 
		}
        	
        // Recounted after the inserts; moteur uses this value as the total number of questions.
        nbreenr=db.getQuestionsCount(); 
        db.close();        
        Log.d("ouverture base de donnee", "fermeture");
	} 
	
	/**
	 * cette fonction affiche les boutons des questions
	 */
	public void initmesQuestions () { 
		 Log.d("initialisation", "question");
		mesQuestions = new ArrayList<Button>();
		  for (i = 0; i < listeQ.size(); i++) { 
			qBouton = new Button(this); 
			qBouton.setLayoutParams(new LinearLayout.LayoutParams(
					(int)this.getResources().getDimension(R.dimen.QlinearLayout), 
					(int)this.getResources().getDimension(R.dimen.QlinearLayout))); 
			// Labels are 1-based; the click handler parses this text back into a number, and
			// initmaQuestion subtracts 1 from it.
			qBouton.setText(String.valueOf(i+1).toString());
			qBouton.setTextSize((int)this.getResources().getDimension(R.dimen.TailleTextBq));
			 
		   // verou 0 means locked: the button is disabled, so that question cannot be opened.
		   if(listeQ.get(i).getVerou()==0){
			   qBouton.setEnabled(false);
			   qBouton.setBackgroundResource(R.drawable.lock_orangei);
			   }else{qBouton.setBackgroundResource(R.drawable.unlock_orange);}	   
					mesQuestions.add(qBouton);					
					Qlinearlayout.addView(mesQuestions.get(i));	
					mesQuestions.get(i).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				question=new Question();				
				// Example: the button labelled "4" calls initmaQuestion(4), which reads
				// listeQ.get(3).
				int f=Integer.parseInt(((Button)v).getText().toString());
				Log.d("initialisation", "maquestion debut");
				question=initmaQuestion(f);
				Log.d("initialisation", "maquestion fin");
				}});	
			}
		 }
	/**
	 * Fonction permettant de mettre à jour les elements à chaque question 
	 * et de melanger les proposition
	 * @param idquestion
	 * @return question
	 */
	public Question initmaQuestion(int idquestion){
		System.gc();
		// Fresh lists and cleared layouts drop the previous question's letters before the new ones
		// are built.
		reponse = new ArrayList<ButtonAnim>();
		proposition= new ArrayList<Button> ();
		commentaire.setText("");
		comptemp=0;
		rlinearlayout.removeAllViews();
        plinearlayout.removeAllViews();
		Log.d("initialisation ma question", "maquestion bd");
		question=listeQ.get(idquestion-1);
		Log.d("initialisation ma question" ,question.getOreponse().toString());
		Log.d("initialisation ma question", "maquestion bd fin");	        
		Log.d("recuperation taille reponse", " debu");
		// Example: an answer of "abidjan" sets comptemp to 7, so the check fires once 7 letters
		// are placed.
		comptemp=question.getOreponse().length() ;	      
		libTextView.setText(question.getOlib().toString());
		libTextView.setTextSize(this.getResources().getDimension(R.dimen.TailleTexteLibel));
		libTextView.setHorizontallyScrolling(true);
		indice.setText(question.getIndice());
		 
		Field field = null ;
		int res=0;
		Class<R.drawable> c=R.drawable.class ;
		
		
		 //On supprime l'extension du nom de fichier stocké dans la BDD.
		 //Le "4" correspond à la longueur de l'extension que l'on enleve,
		 //ici 4 pour ".png".
		try {
			// Example: a stored photo "Baobab.png" gives "baobab", so the public static field
			// R.drawable.baobab is looked up.
			field = c.getField(question.getOphoto().toString().substring(0, (question.getOphoto().toString().length())-4).
			        toLowerCase().trim());
		} catch (NoSuchFieldException e1) {			
			e1.printStackTrace();
		}//".trim()" sert a enlever les espaces
		//dans le cas où y'en aurait.
         try {
			// getInt on a static field ignores its object argument; the int read is the drawable
			// resource id.
			res = field.getInt(field);
		} catch (IllegalAccessException e) {			
			e.printStackTrace();
		} catch (IllegalArgumentException e) {			
			e.printStackTrace();
		}
         Drawable d4=getResources().getDrawable(res);          
        photo.setImageDrawable(d4);
        
		/*Chargement dans la zone melangé la reponse puis on change le bouton en button anime */
		Log.d("melange", "debut"); 
		// Only the order changes; each letter gets its own button below, so repeated letters give
		// separate buttons.
		String me=melange(question.getOreponse().toString());
		Log.d("melange", "fin");	      
		for (i = 0; i < me.length(); i++) {
			 pBouton = new Button(this); 
			 pBouton.setLayoutParams(new LinearLayout.LayoutParams( 
					 (int)this.getResources().getDimension(R.dimen.TailleBp),
					 	LinearLayout.LayoutParams.WRAP_CONTENT)); 
		     pBouton.setText(String.valueOf(me.charAt(i)).toString());
		     pBouton.setTextSize(this.getResources().getDimension(R.dimen.TailleTextBp));			     
		     proposition.add(pBouton); 
		     // Each letter button gets its own listener from moteur.
		     proposition.get(i).setOnClickListener(moteur()); 
						plinearlayout.addView(pBouton);	 	
		}
	    return question;
	} 
	  
	/**
	 * la fonction verification prend en paramettre la reponse une fois construite et la question
	 * @param reponse1
	 * @param question
	 * @return test
	 */
	private boolean verification(ArrayList<ButtonAnim> reponse1, Question question) {
		boolean test = false;
	    StringBuffer rep = new StringBuffer();
		
		int taillereponse1=reponse1.size();
		Log.d("valeur de reponse reponse1" , ""+reponse1.size());
		// Joins the placed letters in row order and compares them with the answer ignoring case;
		// example: "A", "b", "c" give "Abc", which matches "abc".
		for (int f = 0; f < taillereponse1; f++) {
			rep.append(reponse1.get(f).getText());
		}
		Log.d("valeurj de  rep1",rep.toString());
		Log.d("valeur de reponse" , question.getOreponse().toString().toLowerCase());
		if (rep.toString().toLowerCase().equals(question.getOreponse().toString().toLowerCase())){
			test=true;
		}		

		return test;
	}	

	 
	/**
	 * fonction melange reçoi la reponse sous presque d'un String
	 * et en ressort le même String  mais melangé
	 * @param valeur
	 * @return
	 */
	private String melange(String valeur) {
		String propos ="";
		Log.d("melange",  "f");
		StringBuilder stringbuilder = new StringBuilder(valeur);
		Log.d("melange",  "fi");
		Log.d("melange",  "random debut");
		Random aleatoir = new Random();
		Log.d("melange",  "random fin");
		 // Each pass moves one random remaining character to the output, so every character is
		 // used exactly once; example: "abc" with picks 1, 1, 0 gives "b", then "c", then "a", so
		 // "bca". An empty input skips the loop and returns "".
		 while(stringbuilder.length()>0) {
			 Log.d("boucle",  "debut");
			 int a = aleatoir.nextInt(stringbuilder.length()); 
			 
			 propos = propos + stringbuilder.charAt(a);
			 stringbuilder.deleteCharAt(a);
			 Log.d("melange",  "boucle "+stringbuilder.length() );
	     }
        Log.d("melange",  "boucle fin" + propos.toString());
        
		return propos.toString();
	}

	 @Override
	    protected void onResume() {	          
	        if(indice.isPaused()) {
	            indice.resumeMarquee();
	        }
	        super.onResume();
	    }
	 
	    @Override
	    protected void onPause() {
	        indice.pauseMarquee();
	        
	        super.onPause();	      
	        }
	 
	    @Override
	    protected void onDestroy() {
	        indice.stopMarquee();
	        super.onDestroy();
	    }
 
	    public void allersite(){
			// Nothing happens until a question has been opened.
			if (question!=null) {
				url = question.getSite();
				// Only an exact match with this search prefix gets the answer appended as the
				// query; any other site is opened as stored.
				if(url.equals("www.google.ci/search?q=")){
					url=url+question.getOreponse();
				}
				final Intent i=new Intent(Intent.ACTION_VIEW);
				AlertDialog ad = new AlertDialog.Builder(this)
				.setTitle("Obtenir plus d'info pour répondre")
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("continuer", new DialogInterface.OnClickListener() { 
					  
				      public void onClick(DialogInterface arg0, int arg1) {   
				  
				    	  Uri u = Uri.parse("http://"+url);   
				          i.setData(u);  
				          startActivity(i);
				       
				   }} ) 
				.show();
			 
		 }
}
	    /**
	     * moteurs contient toutes le communication entre les bouton anim et le bloc réponse
	     * @return
	     */
		private View.OnClickListener moteur() {
			// A new listener is built on each call, so buttons re-created when a letter is sent
			// back can get their own.
			return new View.OnClickListener(){
			public void onClick(View v) { 
				// Letters are accepted only while the answer row is not full; once it is full,
				// taps skip this block.
				if(reponse.size()<comptemp){
					Log.d("testdeverification", "comptemp"+comptemp);
					// The tapped proposal is greyed out, made unclickable and removed from the
					// proposals row; the ButtonAnim built from it is what appears in the answer
					// row.
					v.setBackgroundColor(getResources().getColor(R.color.grey));
					v.setClickable(false);
					buttonAnim = new ButtonAnim(Quiz.this, (Button) v);
					buttonAnim.setLayoutParams(new LinearLayout.LayoutParams( 
							(int)getResources().getDimension(R.dimen.TailleBp), 
							LinearLayout.LayoutParams.WRAP_CONTENT));		 	
					buttonAnim.setTextSize(getResources().getDimension(R.dimen.TailleTextBp));			 			
					reponse.add(buttonAnim);					
						rlinearlayout.addView(reponse.get(reponse.size()-1));
						plinearlayout.removeViewInLayout(v);	
						reponse.get(reponse.size()-1).setOnClickListener(new View.OnClickListener() {
		 					public void onClick(View arg0) {
		 						// Tapping a placed letter undoes the move: a new plain Button with
		 						// the same text and a fresh moteur listener is appended at the end
		 						// of the proposals row, so the letter's earlier position is not
		 						// kept.
		 						reponse.remove(arg0);
		 						rlinearlayout.removeView(arg0);		
		 						Button bouton =new Button(Quiz.this);
		 						bouton.setLayoutParams(new LinearLayout.LayoutParams((int)getResources().getDimension(R.dimen.TailleBp), 
			 					LinearLayout.LayoutParams.WRAP_CONTENT));
		 						bouton.setText(((Button) arg0).getText());
		 						bouton.setTextSize(getResources().getDimension(R.dimen.TailleTextBp));	
		 						bouton.setOnClickListener(moteur());
							        plinearlayout.addView(bouton); //rajoute le bouton dans la vue
							      //ainsi que son listener
	 						  
	 						}});	
						}
					
					// The check runs on every tap that leaves the row full.
					if(reponse.size()==comptemp){
					boolean test = verification (reponse,question);
					Log.d("testdeverification", "ok");
					int ff=reponse.size();				 
					Log.d("testdeverification", "comptemp"+ ff);
					if (test==true){ 
						for (int f = 0; f < ff; f++) {
							reponse.get(f).setBackgroundColor(getResources().getColor(R.color.green));
							reponse.get(f).setClickable(false);}
						commentaire.setText(R.string.felicitation); 
						db.open();
						Log.d("valeur nbreenr", String.valueOf(nbreenr));
						// Treats oid as the position in listeQ and mesQuestions. Example: with 10
						// rows, solving oid 3 gives 4, which differs from 10, so index 4 (the
						// button labelled "5") is unlocked; solving oid 9 gives 10, which equals
						// nbreenr, so the final dialog is shown instead.
						if(nbreenr!=(listeQ.get(question.getOid()).getOid()+1)){
								listeQ.get((question.getOid()+1)).setVerou(1);
								 // The unlock is written to the database, so chargementsi reads it
								 // back on the next start.
								 db.updateQuestion(listeQ.get((question.getOid()+1)));
								mesQuestions.get((question.getOid()+1)).setEnabled(true);
								mesQuestions.get((question.getOid()+1)).setBackgroundResource(R.drawable.unlocked_orange);

							
						}else{
							
							ArrayList<String> i= new ArrayList<String> () ;
							  i.add ( getResources().getString(R.string.felicitationFin)) ;
							    ArrayAdapter<String> adapter = new ArrayAdapter<String>(Quiz.this,  android.R.layout.simple_list_item_1, i);  
								AlertDialog ad=new AlertDialog.Builder(Quiz.this) 
							     
							    .setTitle("BRAVO!!!")   
							    
							    .setAdapter( adapter, null)
							    .setIcon(R.drawable.ic_launcher)  
							                               
							    .show(); 
						}
						
						/**
						 * cette partie enregistre la statistique
						 * de cette question
						 */
						
						Stats stat=new Stats (); 
						// A correct answer stores a stats row carrying only the question oid.
						stat.setOid(question.getOid());
						db.insertStats(stat);

						db.close(); 
						}else{				 
							// A wrong answer colours every placed letter red and makes them
							// unclickable.
							int f2 = reponse.size(); 
							Log.d("testdeverification", "comptemp"+f2);
							for (int f1 = 0; f1 < f2; f1++) {
								reponse.get(f1).setBackgroundColor(getResources().getColor(R.color.red));
								reponse.get(f1).setClickable(false);}
							db.open();
							commentaire.setText("Réessayer vous devez connaître votre pays. Tout citoyen est ambassadeur de son pays!! Liser l'astuce");
							Stats stat=new Stats ();
							stat.setOid(question.getOid());
							// A wrong answer's stats row also carries nbrfaux set to 1.
							stat.setNbrfaux(1);
							db.insertStats(stat);

							db.close();
							 }	
						}
			}
		};
		 
		}


}
