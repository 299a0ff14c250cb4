/*
 * Holds one quiz question as plain fields with getters and setters: an id, its text, a photo, the
 * answer, an availability flag, a hint and a site. Questionsmanager copies these fields to and
 * from the table_quest columns, one column per field.
 */
package kmw.quiz.KMC;

public class Question {

	/**
	 * id de la question
	 */
	int oid;
	/**
	 * libelle de la question
	 */
	String olib;
	/**
	 * photo de la question
	 */
	String ophoto;
	/**
	 * reponse de la question
	 */
	String oreponse;
	/**
	 * disponibilité de la question
	 */
	int verou;
	String indice;

	String site;

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getIndice() {
		return indice;
	}

	public void setIndice(String indice) {
		this.indice = indice;
	}

	/**
	 * défintion d'une question complète
	 */
	Question(String[] donnee) {
		// Expects at least five entries, in the order id, text, photo, answer, availability. The
		// id and the availability must be numeric, or parseInt throws NumberFormatException. The
		// hint and the site stay null.
		this.oid = Integer.parseInt(donnee[0]);
		this.olib = donnee[1];
		this.ophoto = donnee[2];
		this.oreponse = donnee[3];
		this.verou = Integer.parseInt(donnee[4]);
	}

	/**
	 * Leaves every field at its default value, 0 or null, so that Questionsmanager can fill them
	 * through the setters.
	 */
	Question() {
	}

	public int getVerou() {
		return verou;
	}

	public void setVerou(int verou) {
		this.verou = verou;
	}

	public int getOid() {
		return oid;
	}

	public void setOid(int oid) {
		this.oid = oid;
	}

	public String getOlib() {
		return olib;
	}

	public void setOlib(String olib) {
		this.olib = olib;
	}

	public String getOphoto() {
		return ophoto;
	}

	public void setOphoto(String ophoto) {
		this.ophoto = ophoto;
	}

	public String getOreponse() {
		return oreponse;
	}

	public void setOreponse(String oreponse) {
		this.oreponse = oreponse;
	}

}
