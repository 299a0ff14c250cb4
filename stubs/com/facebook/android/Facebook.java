/*
 * Stand-in for the Facebook sign-in and feed service, which is not rebuilt here: it holds the
 * members that Statistik calls. It reaches no server: authorize never opens a session.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class Facebook {

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	private String accessToken = null;
	private long accessExpires = 0;

	public Facebook(String appId) {
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	/**
	 * Vrai tant qu'un jeton est posé et n'a pas expiré ; une expiration de 0 n'expire jamais.
	 */
	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	/**
	 * Aucun service de connexion n'est joignable ici : la demande est annulée.
	 */
	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		listener.onCancel();
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Journalise la boîte demandée et ses paramètres, puis répond onComplete avec ces paramètres.
	 */
	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		for (String cle : parameters.keySet()) {
			Log.d("Facebook", action + " " + cle + "=" + parameters.getString(cle));
		}
		listener.onComplete(parameters);
	}
}
