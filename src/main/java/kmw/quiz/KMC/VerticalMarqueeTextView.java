package kmw.quiz.KMC;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView dont le texte défile lentement vers le haut, en boucle, tant qu'il n'est pas en pause.
 */
public class VerticalMarqueeTextView extends TextView {

	/**
	 * Délai en ms entre deux pas d'un pixel.
	 */
	protected final static int vitesse=50;

	private boolean enPause=false;

	private final Runnable defilement=new Runnable() {
		public void run() {
			defiler();
		}
	};

	public VerticalMarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Avance d'un pixel, revient au début une fois tout le texte passé, puis se reprogramme.
	 */
	private void defiler() {
		removeCallbacks(defilement);
		if(enPause){
			return;
		}
		Layout layout=getLayout();
		if(layout!=null){
			int fin=layout.getHeight()-(getHeight()-getTotalPaddingTop()-getTotalPaddingBottom());
			if(getScrollY()>=fin){
				scrollTo(0, 0);
			}else{
				scrollBy(0, 1);
			}
		}
		postDelayed(defilement, vitesse);
	}

	public void pauseMarquee() {
		enPause=true;
		removeCallbacks(defilement);
	}

	public void resumeMarquee() {
		enPause=false;
		defiler();
	}

	public boolean isPaused() {
		return enPause;
	}

	/**
	 * Remet le texte au début. TextView appelle aussi une méthode de ce nom à chaque nouvelle mise en
	 * page (sous Robolectric, c'est celle-ci qui répond) : elle ne met donc pas en pause. Le
	 * défilement s'arrête par pauseMarquee, que Quiz appelle dans onPause, avant onDestroy.
	 */
	public void stopMarquee() {
		scrollTo(0, 0);
	}
}
