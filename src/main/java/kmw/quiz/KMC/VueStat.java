package kmw.quiz.KMC;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

/**
 * View that builds three paints from XML attributes, then measures itself and logs a walk over a
 * step grid.
 */
public class VueStat extends View {

	/**
	 * Positions within R.styleable.Vue passed to getColor. They must follow the attribute order of
	 * that styleable.
	 */
	private static final int ROUGE = 2;
	private static final int VERT = 1;
	private static final int BLACK = 0;
      ArrayList<Stats> liststat=null;
	private static final int nbrecol = 7;
	private static final int nbreligne = 6;
	private static final int MARGIN = 4;
	private float lgrille;

	public static int getNbrecol() {
		return nbrecol;
	}

	public static int getNbreligne() {
		return nbreligne;
	}

	private Paint mPaintOne = null;
	private Paint mPaintTwo = null;
	private Paint mPaintThree = null;

	
	private int step = 0;
	private int numerocol = 0;

	/**
	 * A 7x6 grid (nbrecol by nbreligne), filled with zeros.
	 */
	int[][] grille = new int[nbrecol][nbreligne];
	int nbrQuest=0;

	/**
	 * Affectation de la grille.
	 */
	public void setGrille(int[][] grille) {
		this.grille = grille;
		invalidate();
	}

	public static int getMargin() {
		return MARGIN;
	}

	public int getStep() {
		return step;
	}

	public float getLgrille() {
		return lgrille;
	}

	/**
	 * Récupération des couleurs dans le XML.
	 */
	private void init(AttributeSet attrs) {
		TypedArray attr = getContext().obtainStyledAttributes(attrs,
				R.styleable.Vue);
		int three = attr.getColor(ROUGE, Color.WHITE);
		int one = attr.getColor(BLACK, Color.WHITE);
		int two = attr.getColor(VERT, Color.WHITE);
		attr.recycle();
		init(one, two, three);

	}

	/**
	 * 
	 Initialisation des couleurs utilisées.
	 */
	private void init(int one, int two, int three) {

		
		mPaintOne = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaintTwo = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaintThree = new Paint(Paint.ANTI_ALIAS_FLAG);
	

		// Color.WHITE is the default above, so a missing attribute, or one set to white, falls back
		// to black, green or red.
		if (one == Color.WHITE) {
			mPaintOne.setColor(Color.BLACK);
		} else {
			mPaintOne.setColor(one);
		}

		if (two == Color.WHITE) {
			mPaintTwo.setColor(Color.GREEN);
		} else {
			mPaintTwo.setColor(two);
		}

		if (three == Color.WHITE) {
			mPaintThree.setColor(Color.RED);
		} else {
			mPaintThree.setColor(three);
		}

		initialise(grille);
	}

	/**
	 * initialisation des véritables dimensions. Si la dimension ne sera pas
	 * précisé dans le XML, on prendra la moitié de l'ecran
	 */
	private int singleMeasure(int mesure, int dim) {
		// EXACTLY and AT_MOST take the given size. UNSPECIFIED takes half the screen dimension, so
		// 1080 gives 540.
		int res = 0;
		int mode = MeasureSpec.getMode(mesure);
		int size = MeasureSpec.getSize(mesure);
		switch (mode) {

		case MeasureSpec.EXACTLY: {
			res = size;
			break;
		}
		case MeasureSpec.AT_MOST: {
			res = size;
			break;
		}
		case MeasureSpec.UNSPECIFIED: {
			res = dim / 2;
			break;
		}
		}
		return res;
	}

	/**
	 * On initialise les hauteurs et largeurs par rapport à la mesure précédente
	 */
	@Override
	protected void onMeasure(int wMeasureSpec, int hMeasureSpec) {

		// On mesure la dimension de l'ecran.
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();

		// Largeur et hauteur de l'écran
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;

		// context is assigned in the constructor, which finishes before any measure pass.
		int retourWidth = singleMeasure(wMeasureSpec, width);
		int retourHeight = singleMeasure(hMeasureSpec, height);

		setMeasuredDimension(retourWidth, retourHeight);
	}

	

	public VueStat(Context context, ArrayList<Stats> list,int i,AttributeSet attrs) {
		super(context);
		// init reads getContext(), not the context field, so it can run before that field is
		// assigned.
		init(attrs);
		this.context=context;
		this.liststat=list;
		nbrQuest=i;
		
	}
	  Context context;
	/**
	 * Calcul des dimensions de la vue et journalisation du parcours de la grille.
	 */
	@Override
	protected void onDraw(Canvas canvas) {

		
		int i = this.getWidth();
		Log.d("Largeur de la vue", String.valueOf(i));

		lgrille=i;
		int j = this.getHeight();
		Log.d("Largeur de la vue", String.valueOf(j));

		int k = 0, f, v, max;
		 max=Math.max(i, j);
		  // nbrQuest must be non-zero and no larger than the longer side. Otherwise the division
		  // throws, or step becomes 0 and the loop below never ends. Example: 1920 and 40 give 48.
		  step =max/nbrQuest;

		Log.d("largeur fenetre", String.valueOf(i).toString());
		Log.d("longuer fenetre", String.valueOf(j).toString());
		Log.d("min fenetre", String.valueOf(max).toString());
		// With no play at all maxjeux gives 0, so the division takes 1 instead.
		int y_axe=max/Math.max(maxjeux(liststat),1);

		Log.d("valeur step", String.valueOf(step).toString());
		 f = 0; v=0;
		for(int ligne = 0; ligne <max ; ligne += step) {
			Log.d("k", String.valueOf(k).toString());
			for(v = 0, f = 0; v < max-(step*2); v += step, f++) {
				Log.d("f", String.valueOf(f).toString());
			}f=0;
			k++;
		}
		
		
	}

	
	static void initialise(int[][] grille) {
		for (int i = 0; i < grille.length; i++) {
			for (int j = 0; j < grille[i].length; j++) {
				grille[i][j] = 0;
			}
		}
	}
	
	public int maxjeux(ArrayList<Stats> list_statistik ){
		// Returns the largest nbrjouer, or 0 for an empty list.
		int max=0;
		for(int i=0;i<list_statistik.size();i++){
			
			if(max<=list_statistik.get(i).nbrjouer){
				max	= list_statistik.get(i).nbrjouer;
			}
		
		}
		
		return max;
		
	}
	
}
