package kmw.quiz.KMC;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class Splash extends Activity {
    protected boolean actif=true;
    protected int splashtime=10000;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		 Thread splashthread= new Thread(){
	          @Override
	          public void run(){
	        	 try {
	        	  int attente=0;		        	
	              try{
	                   // Sleeps 50 ms but adds 100 per pass, so 10000 is reached after about 100
	                   // passes, roughly 5 seconds. onDestroy clears actif, which ends the wait.
	                   while(actif && (attente<splashtime)){
	                       sleep(50);
	                       if(actif){
	                    	   attente+=100;
	                       }
	                 }
                                  
	              }catch(Exception e) { 
	                  Toast.makeText(getBaseContext(), "une erreur est survenue", Toast.LENGTH_LONG).show();
	                  return;
	              }
	             }
	              finally{
	                 // The finally block also runs after the return in catch, so Accueil is
	                 // started in every case but a splash left before the end of the wait.
	                 if(actif){
	                 Intent i= new Intent(Splash.this,Accueil.class);
	                 startActivity(i);
	                 finish();
	                 }
	              } 
	          } 
	         }; 
	         splashthread.start();
	}

	@Override
	protected void onDestroy() {
		// Le splash quitté avant la fin de l'attente n'ouvre pas l'accueil.
		actif=false;
		super.onDestroy();
	}
	
	File myFile =null, myDir = null;
	FileOutputStream output = null; 
	String  nomFichier = "testco";
	
	 
	/**
	 * cette fonction teste si le dossier ou le fichier
	 * existe dans le telephone.
	 * @return
	 */
	private boolean testfile() {
        return myDir.exists()||myFile.exists();
    } 
}
