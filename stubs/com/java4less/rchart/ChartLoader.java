/*
 * Small working replacement for the RChart chart library, which no registry serves: it keeps
 * the parameters that Statistik sets and builds a Chart of them.
 */
package com.java4less.rchart;

import java.util.HashMap;
import java.util.Map;

public class ChartLoader {

	private final Map<String, String> parametres = new HashMap<String, String>();

	public void setParameter(String nom, String valeur) {
		parametres.put(nom, valeur);
	}

	/**
	 * Les deux drapeaux sont acceptés et laissés de côté.
	 */
	public Chart build(boolean a, boolean b) {
		return new Chart(new HashMap<String, String>(parametres));
	}
}
