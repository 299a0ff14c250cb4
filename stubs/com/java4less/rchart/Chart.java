/*
 * Small working replacement for the RChart library's chart: the parameters it was built from
 * and its size in pixels. ChartPanel draws it.
 */
package com.java4less.rchart;

import java.util.Map;

public class Chart {

	private final Map<String, String> parametres;
	private int largeur = 0;
	private int hauteur = 0;

	Chart(Map<String, String> parametres) {
		this.parametres = parametres;
	}

	/**
	 * La valeur du paramètre, ou "" s'il n'a pas été donné.
	 */
	public String getParameter(String nom) {
		String valeur = parametres.get(nom);
		return valeur == null ? "" : valeur;
	}

	public int getWidth() {
		return largeur;
	}

	public void setWidth(int largeur) {
		this.largeur = largeur;
	}

	public int getHeight() {
		return hauteur;
	}

	public void setHeight(int hauteur) {
		this.hauteur = hauteur;
	}
}
