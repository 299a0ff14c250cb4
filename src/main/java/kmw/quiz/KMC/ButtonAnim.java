/*
 * A Button that copies another button's text and slides into view when it is created. deplacer
 * makes the view visible, runs a 350 ms accelerating move from vertical offset d1 to d2 and paints
 * the background with the orange color resource. The constructor passes -800 and 0, so the copy
 * drops in from 800 pixels above its place.
 */
package kmw.quiz.KMC;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

@SuppressLint("ResourceAsColor")
public class ButtonAnim extends Button {

	RotateAnimation rAnim=new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

	protected final static int vitesse=350;

	Animation.AnimationListener affiche=new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {

		}
	};

	public ButtonAnim(Context context,Button btn) {

		super(context);
		this.setText(btn.getText());
		deplacer(-800,0);
	}

	public void deplacer (float d1, float d2){

		this.setVisibility(View.VISIBLE);

		// Only the Y offsets come from the arguments; both X values are 0, so the button moves
		// straight up or down.
		TranslateAnimation tAnim =new TranslateAnimation(0,0,d1,d2);
		tAnim.setFillEnabled(true);

		tAnim.setAnimationListener(affiche);
		tAnim.setDuration(vitesse);
		tAnim.setInterpolator(new AccelerateInterpolator());

		this.startAnimation(tAnim);

		this.setBackgroundColor(getResources().getColor(R.color.orange)) ;
	}

}
