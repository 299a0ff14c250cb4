/*
 * Holds one question's statistics: an id, a wrong-answer count and a play count, filled from a
 * string array or through setters.
 */
package kmw.quiz.KMC;

public class Stats {
  int oid;
    int nbrfaux;
    int nbrjouer;

   /**
    * Reads id, wrong count and play count from entries 0 to 2; a non-numeric entry throws
    * NumberFormatException.
    */
   Stats(String [] c){
	oid=Integer.parseInt(c[0]);
	nbrfaux=Integer.parseInt(c[1]);
	nbrjouer=Integer.parseInt(c[2]);
	   
	   
   }
       
    Stats(){
    	
    	
    }

	public int getOid() {
		return oid;
	}

	public void setOid(int oid) {
		this.oid = oid;
	}

	public int getNbrfaux() {
		return nbrfaux;
	}

	public void setNbrfaux(int nbrfaux) {
		this.nbrfaux = nbrfaux;
	}

	public int getNbrjouer() {
		return nbrjouer;
	}

	public void setNbrjouer(int nbrjouer) {
		this.nbrjouer = nbrjouer;
	}


}
