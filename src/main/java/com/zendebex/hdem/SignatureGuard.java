package com.zendebex.hdem;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

public class SignatureGuard {
	// Exits the app after a random 2-6 second delay if the signing certificate's hash does not match the expected one.
	public static void enforceSignature(Context context) {
		Signature[] signatures = null;
		try {
			signatures = context.getPackageManager().getPackageInfo(context
					.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
		} catch (Exception e) {
			// Do nothing
		}
		// If the lookup threw or returned null, no exit is ever scheduled.
		if (signatures != null && signatures[0] != null) {
			String appCertStr = signatures[0].toCharsString();
			if (appCertStr != null && appCertStr.hashCode() != Integer
					.valueOf("1064545897")) {
				// Posting to the main looper lets callers on any thread schedule the exit.
				Handler handler = new Handler(Looper.getMainLooper());
				// nextInt(5) yields 0 to 4, so the delay is 2 to 6 seconds.
				int sleepSecond = new Random().nextInt(5) + 2;
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						System.exit(0);
					}
				};
				handler.postDelayed(runnable, sleepSecond * 1000);
			}
		}

	}
}
