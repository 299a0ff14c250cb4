/*
 * Small working replacement for the RChart library's Android view: it draws a Chart's title, one
 * bar per XAXIS_LABELS entry with SERIE_DATA_2 stacked on SERIE_DATA_1, as Statistik asks with
 * BARCHART_CUMULATIVE, in the SERIE_BAR_STYLE_1 and _2 colours, and the x labels under the bars.
 * Other parameters are kept unused.
 */
package com.java4less.rchart.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.java4less.rchart.Chart;

public class ChartPanel extends View {

	private Chart chart = null;
	private final Paint pinceau = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ChartPanel(Context context) {
		super(context);
	}

	public void setChart(Chart chart) {
		this.chart = chart;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int wMeasureSpec, int hMeasureSpec) {
		int largeur = chart == null ? 0 : chart.getWidth();
		int hauteur = chart == null ? 0 : chart.getHeight();
		setMeasuredDimension(resolveSize(largeur, wMeasureSpec), resolveSize(hauteur, hMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (chart == null) {
			return;
		}
		float l = getWidth(), h = getHeight();
		float texte = 12 * getResources().getDisplayMetrics().density;
		canvas.drawColor(couleur(chart.getParameter("CHART_FILL"), Color.WHITE));

		pinceau.setTextSize(texte);
		pinceau.setTextAlign(Paint.Align.CENTER);
		pinceau.setColor(Color.BLACK);
		canvas.drawText(chart.getParameter("TITLECHART"), l / 2, texte * 1.2f, pinceau);

		String[] etiquettes = chart.getParameter("XAXIS_LABELS").split("\\|");
		if (etiquettes.length == 1 && etiquettes[0].length() == 0) {
			return;
		}
		float[] serie1 = valeurs(chart.getParameter("SERIE_DATA_1"), etiquettes.length);
		float[] serie2 = valeurs(chart.getParameter("SERIE_DATA_2"), etiquettes.length);
		float max = 0;
		for (int i = 0; i < etiquettes.length; i++) {
			max = Math.max(max, serie1[i] + serie2[i]);
		}
		if (max == 0) {
			max = 1;
		}

		// Zone des barres : sous le titre, au-dessus des étiquettes, avec une marge de chaque côté.
		float gauche = l * 0.05f, haut = texte * 2, base = h - texte * 1.5f;
		float echelle = (base - haut) / max;
		float case_ = (l - 2 * gauche) / etiquettes.length;
		float barre = case_ * 0.6f;
		int couleur1 = couleur(chart.getParameter("SERIE_BAR_STYLE_1"), Color.RED);
		int couleur2 = couleur(chart.getParameter("SERIE_BAR_STYLE_2"), Color.GREEN);
		for (int i = 0; i < etiquettes.length; i++) {
			float x = gauche + case_ * i + (case_ - barre) / 2;
			float haut1 = base - serie1[i] * echelle;
			pinceau.setColor(couleur1);
			canvas.drawRect(x, haut1, x + barre, base, pinceau);
			pinceau.setColor(couleur2);
			canvas.drawRect(x, haut1 - serie2[i] * echelle, x + barre, haut1, pinceau);
			pinceau.setColor(Color.BLACK);
			canvas.drawText(etiquettes[i], gauche + case_ * i + case_ / 2, h - texte * 0.3f, pinceau);
		}
		canvas.drawLine(gauche, base, l - gauche, base, pinceau);
	}

	/**
	 * Les nombres séparés par '|' ; une valeur absente ou illisible compte pour 0.
	 */
	private static float[] valeurs(String serie, int nombre) {
		float[] resultat = new float[nombre];
		String[] morceaux = serie.split("\\|");
		for (int i = 0; i < nombre && i < morceaux.length; i++) {
			try {
				resultat[i] = Float.parseFloat(morceaux[i].trim());
			} catch (NumberFormatException e) {
				resultat[i] = 0;
			}
		}
		return resultat;
	}

	/**
	 * Un nom comme "RED", ou une valeur hexadécimale comme "0xff00" (rendue opaque).
	 */
	private static int couleur(String valeur, int parDefaut) {
		try {
			if (valeur.startsWith("0x")) {
				return 0xff000000 | Integer.decode(valeur);
			}
			return Color.parseColor(valeur);
		} catch (IllegalArgumentException e) {
			return parDefaut;
		}
	}
}
